/*
 * Re-parses returnItems, resets loadedCount to 0, passes allLoaded to returnList as its
 * no-more-data flag, redraws the list and ends the list's loading state. Nothing happens while
 * returnItems is null.
 */
package cn.ellavo.pdd.page.usercenter;

class ReturnGoodsRefreshTask implements Runnable {
	final ReturngoodsActivity activity;
	ReturnGoodsRefreshTask(ReturngoodsActivity mainActivity) {
		activity=mainActivity;
	}

	public void run() {
		if (activity.returnItems != null) {
			// 为下一次加载做准备
			activity.parseReturnItems();
			
			activity.loadedCount = 0;
			activity.returnList.setNoMoreData(activity.allLoaded);

			// 显示新下载的退货集
			activity.showReturnList(activity.returnItems);
			activity.returnList.finishLoad();
		}
	}
}
