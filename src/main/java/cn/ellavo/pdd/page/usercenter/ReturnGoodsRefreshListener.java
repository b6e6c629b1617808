/*
 * Handles pull-to-refresh for ReturngoodsActivity. After sleeping 1.5 seconds on the calling
 * thread, it clears allLoaded and re-requests the list when returnList exists. It then tells
 * refreshView that the refresh is complete, even if the sleep was interrupted.
 */
package cn.ellavo.pdd.page.usercenter;

import cn.ellavo.pdd.page.RefreshableView;

class ReturnGoodsRefreshListener implements RefreshableView.RefreshListener {
	final ReturngoodsActivity activity;
	ReturnGoodsRefreshListener(ReturngoodsActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onRefresh() {
		try {
			Thread.sleep(1500);
			activity.allLoaded = false;
			if (activity.returnList != null) {
				// 加载数据
				activity.requestReturnList();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.refreshView.onRefreshComplete();
	}

}
