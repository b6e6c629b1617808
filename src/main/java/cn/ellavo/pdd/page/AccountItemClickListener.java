/*
 * When a list item is tapped, saves the postscript text and the tapped item's actId to the
 * activity's preferences, sets flagA and opens GoodsGiftActivity.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AccountItemClickListener implements AdapterView.OnItemClickListener {
    final AccountActivity activity;

    AccountItemClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        // position indexes accountItems directly, so the adapter must list items in the same order
        // as that list.
        String actId = activity.accountItems.get(position).actId;
        activity.postscript = activity.postscriptEdit.getText().toString();
        activity.prefsEditor.putString("postscript", activity.postscript);
        activity.prefsEditor.putString("act_id", actId);
        // commit writes synchronously, so both values are stored before GoodsGiftActivity starts.
        activity.prefsEditor.commit();
        activity.flagA = true;
        Intent intent = new Intent();
        intent.setClass(activity, GoodsGiftActivity.class);
        activity.startActivity(intent);
    }
}
