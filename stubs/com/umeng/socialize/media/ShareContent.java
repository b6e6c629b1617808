/* Stand-in for the Umeng social share SDK (not served by any registry): the content for one platform; the setters store what they get (media has no effect), toString() gives "title / text / target URL" (the parts that are set). */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.p;

public abstract class ShareContent {
	private final p platform;
	String text;
	String title;
	String targetUrl;

	protected ShareContent(p platform) {
		this.platform = platform;
	}

	public p platform() {
		return platform;
	}

	/** Text. */
	public void e(String text) {
		this.text = text;
	}

	/** Title. */
	public void b(String title) {
		this.title = title;
	}

	/** Target URL. */
	public void c(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	/** Media (e.g. an image). */
	public void a(UMediaObject media) {
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (String part : new String[] { title, text, targetUrl }) {
			if (part != null && part.length() > 0) {
				if (sb.length() > 0) {
					sb.append(" / ");
				}
				sb.append(part);
			}
		}
		return sb.toString();
	}
}
