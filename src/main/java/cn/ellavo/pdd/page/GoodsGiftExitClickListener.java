/*
 * Leaves the gift screen: it sets login2 to false in loginPrefs and commits that before finishing
 * the activity.
 */
package cn.ellavo.pdd.page;

import android.content.SharedPreferences;
import android.view.View;

class GoodsGiftExitClickListener implements View.OnClickListener {
    final GoodsGiftActivity activity;

    GoodsGiftExitClickListener(GoodsGiftActivity giftactivity) {
        activity = giftactivity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = activity.loginPrefs.edit();
        editor.putBoolean("login2", false);
        editor.commit();
        activity.finish();
    }
}
