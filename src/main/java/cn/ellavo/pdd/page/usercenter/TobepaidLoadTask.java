/*
 * Re-parses orders, resets loadedCount to 0, passes noMoreData to listView, redraws the orders and
 * ends loading. It does nothing while orders is null.
 */
package cn.ellavo.pdd.page.usercenter;

class TobepaidLoadTask implements Runnable {
	final TobepaidActivity activity;
	TobepaidLoadTask(TobepaidActivity mainActivity) {
		activity=mainActivity;
	}

	public void run() {
		if (activity.orders != null) {
			// 为下一次加载做准备
			activity.parseOrders();
			
			activity.loadedCount = 0;
			activity.listView.setNoMoreData(activity.noMoreData);

			// 显示新下载的订单集
			activity.showOrders(activity.orders);
			activity.listView.finishLoad();
		}
	}
}
