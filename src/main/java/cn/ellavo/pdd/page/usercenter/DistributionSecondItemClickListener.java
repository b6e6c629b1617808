package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ellavo.pdd.page.Bean.DistributionGoods;

/**
 * Opens Distribution_orderItem for a tapped orders2 row, passing orderId as "goodid" and userName
 * as "user_name".
 */
class DistributionSecondItemClickListener implements AdapterView.OnItemClickListener {
    final Distribution_order_2_3 distributionActivity;

    DistributionSecondItemClickListener(Distribution_order_2_3 context) {
        distributionActivity = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent();
        // position indexes orders2 directly, so the list must show orders2 in the same order.
        // Every element must be a DistributionGoods.
        intent.putExtra("goodid", ((DistributionGoods) distributionActivity.orders2.get(position)).orderId);
        intent.putExtra("user_name", ((DistributionGoods) distributionActivity.orders2.get(position)).userName);
        intent.setClass(distributionActivity.context, Distribution_orderItem.class);
        distributionActivity.startActivity(intent);
    }
}
