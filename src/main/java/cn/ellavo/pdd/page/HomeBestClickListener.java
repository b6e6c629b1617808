/*
 * Item-click handler for the home page's grid of discounted goods: it opens the goods detail
 * screen for the tapped item.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HomeBestClickListener implements AdapterView.OnItemClickListener {
	final HomePageActivity activity;

    HomeBestClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int whichItem, long id) {
        // Sets the "sxx" user preference before navigating; commit writes it synchronously.
        activity.userEditor.putString("sxx", "sxx");
        activity.userEditor.commit();
        activity.intent = new Intent();
	    // whichItem indexes preferentialList, so the grid's adapter must be built from that same
	    // list, as HomeDataListener does.
	    activity.intent.putExtra("id", activity.preferentialList.get(whichItem).id);
		activity.intent.setClass(activity, ClassificationGoodsCart.class);
		activity.startActivity(activity.intent);
	}
}
