/*
 * Handles pull-to-refresh for TobeharvestedActivity. After sleeping 1.5 seconds on the calling
 * thread, it clears noMoreData and reloads orders when listView exists. It then marks the refresh
 * complete, even if the sleep was interrupted.
 */
package cn.ellavo.pdd.page.usercenter;

import cn.ellavo.pdd.page.RefreshableView;

class TobeharvestedRefreshListener implements RefreshableView.RefreshListener {
	final TobeharvestedActivity activity;
	TobeharvestedRefreshListener(TobeharvestedActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onRefresh() {
		try {
			Thread.sleep(1500);
			activity.noMoreData = false;
			if (activity.listView != null) {
				// 加载数据
				activity.loadOrders();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.refreshView.onRefreshComplete();
	}

}
