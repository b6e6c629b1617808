/*
 * Load-more step that, while coupons is non-null, parses the next batch, resets the batch counter,
 * updates the no-more-data footer and redraws the list.
 */
package cn.ellavo.pdd.page.usercenter;

class CouponsRefreshTask implements Runnable {
	final CouponsActivity activity;
	
	CouponsRefreshTask(CouponsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		if(activity.coupons != null) {
			activity.parseCoupons();
			activity.loadedCount = 0;
			activity.listView.setNoMoreData(activity.allLoaded);
			activity.showCoupons(activity.coupons);
			activity.listView.finishLoad();
		}
	}
}
