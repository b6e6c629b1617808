/*
 * Runnable that, when run, asks the home activity to show its city picker.
 */
package cn.ellavo.pdd.page;

class HomeRefreshRunnable implements Runnable {
	final HomePageActivity activity;

    HomeRefreshRunnable(HomePageActivity activity) {
        this.activity = activity;
    }

	@Override
	public void run() {
		activity.showCityPicker();
	}
}
