package cn.ellavo.pdd.page.usercenter;

class LackListUpdateTask implements Runnable {
	final MyLack_record activity;

	LackListUpdateTask(MyLack_record mylack_record) {
		activity = mylack_record;
	}

	@Override
	public void run() {
		// Does nothing while items is null; items are parsed before they are shown, and the
		// load is ended last.
		if (activity.items != null) {
			activity.parseItems();
			activity.loadedCount = 0;
			activity.lackList.setNoMoreData(activity.allLoaded);
			activity.showItems(activity.items);
			activity.lackList.finishLoad();
		}
	}
}
