/*
 * Stand-in for the Umeng social share SDK (not served by any registry): only the members the app calls. a(content)
 * stores the content per platform; a(Activity, boolean) opens the share board, a plain dialog "分享到" listing the
 * configured platforms, and picking one shows a Toast with the platform name and its content (nothing is sent).
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.umeng.socialize.bean.p;
import com.umeng.socialize.media.ShareContent;

import java.util.EnumMap;
import java.util.Map;

public class UMSocialService {
	private final ShareConfig config = new ShareConfig();
	private final Map<p, ShareContent> contents = new EnumMap<>(p.class);

	UMSocialService(String descriptor) {
	}

	public ShareConfig c() {
		return config;
	}

	/** Stores the content for its platform, replacing an earlier one. */
	public void a(ShareContent content) {
		contents.put(content.platform(), content);
	}

	/** Opens the share board; the flag (sign in first) is not used, as nothing signs in here. */
	public void a(final Activity activity, boolean signInFirst) {
		final p[] board = config.platforms.toArray(new p[0]);
		String[] names = new String[board.length];
		for (int i = 0; i < board.length; i++) {
			names[i] = board[i].toString();
		}
		new AlertDialog.Builder(activity).setTitle("分享到").setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				ShareContent content = contents.get(board[which]);
				String text = board[which].toString();
				if (content != null && content.toString().length() > 0) {
					text += "\n" + content;
				}
				Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
			}
		}).show();
	}
}
