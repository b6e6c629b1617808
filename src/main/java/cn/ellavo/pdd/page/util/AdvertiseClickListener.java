/*
 * Opens ShowPictureActivity when an advertisement image is tapped. It passes the image's URL in
 * the "showWebUrl" extra and uses the owning adapter's context to start the activity.
 */
package cn.ellavo.pdd.page.util;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.page.ShowPictureActivity;

class AdvertiseClickListener implements View.OnClickListener {
    final AdvertisePagerAdapter adapter;
    private final String url;

    /**
     * Each instance is bound to one page's URL when that page is instantiated.
     */
    AdvertiseClickListener(AdvertisePagerAdapter advertisePagerAdapter, String str) {
        this.adapter = advertisePagerAdapter;
        this.url = str;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("showWebUrl", this.url);
        intent.setClass(this.adapter.context, ShowPictureActivity.class);
        this.adapter.context.startActivity(intent);
    }
}
