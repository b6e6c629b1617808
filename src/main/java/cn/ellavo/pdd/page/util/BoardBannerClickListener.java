/*
 * Handles a tap on a banner from the first board. An ID longer than ten characters is treated as a
 * web address: it is joined with the stored user_id and opened in ThemeWeb. A shorter ID, such as
 * "12345", is passed as "id" to ClassificationGoodsCart after a marker is written through the
 * board's editor.
 */
package cn.ellavo.pdd.page.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.page.ClassificationGoodsCart;
import cn.ellavo.pdd.page.ThemeWeb;

class BoardBannerClickListener implements View.OnClickListener {
    final AdvertisementBoard.BoardPagerAdapter adapter;
    private final String url;

    BoardBannerClickListener(AdvertisementBoard.BoardPagerAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override // android.view.View.OnClickListener
    @SuppressLint({"ShowToast"})
    public void onClick(View view) {
        // Falls back to an empty string when no user_id has been saved.
        String userId = this.adapter.context.getSharedPreferences("User", Context.MODE_PRIVATE).getString("user_id", "");
        Intent intent = new Intent();
        if (this.url.length() > 10) {
            intent.putExtra("webIdT", String.valueOf(this.url) + userId);
            intent.putExtra("titleT", "主题活动");
            intent.setClass(this.adapter.context, ThemeWeb.class);
        } else {
            intent.putExtra("id", this.url);
            // commit writes the preference synchronously before the new screen starts.
            adapter.board.editor.putString("sxx", "sxx");
            adapter.board.editor.commit();
            intent.setClass(this.adapter.context, ClassificationGoodsCart.class);
        }
        this.adapter.context.startActivity(intent);
    }
}
