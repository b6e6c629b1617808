/*
 * Item-click handler for the home page's new-goods grid that opens the goods detail screen for the
 * tapped product.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HomeNewClickListener implements AdapterView.OnItemClickListener {
	final HomePageActivity activity;

    HomeNewClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Sets the "sxx" user preference, just as the discount grid's handler does.
        activity.userEditor.putString("sxx", "sxx");
        activity.userEditor.commit();
        activity.intent = new Intent();
	    // position indexes productList, which must be the list behind the grid's adapter.
	    activity.intent.putExtra("id", activity.productList.get(position).id);
		activity.intent.setClass(activity, ClassificationGoodsCart.class);
		activity.startActivity(activity.intent);
	}
}
