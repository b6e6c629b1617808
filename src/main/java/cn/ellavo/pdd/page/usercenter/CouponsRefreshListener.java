/*
 * Pull-to-refresh callback that waits 1.5 seconds, clears the all-loaded flag, reloads coupons if
 * the list view exists, and then reports completion to the refresh view, also after an interrupted
 * sleep.
 */
package cn.ellavo.pdd.page.usercenter;

import cn.ellavo.pdd.page.RefreshableView;

class CouponsRefreshListener implements RefreshableView.RefreshListener {
	final CouponsActivity activity;
	
	CouponsRefreshListener(CouponsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onRefresh() {
		try {
			Thread.sleep(1500);
			activity.allLoaded = false;
			if(activity.listView != null) {
				activity.loadCoupons();
			}			
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.refreshView.onRefreshComplete();
	}
}
