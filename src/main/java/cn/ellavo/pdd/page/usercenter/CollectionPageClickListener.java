/*
 * Moves page by step and reloads only when the new page is in range.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

/**
 * Previous (step -1) or next (step 1) page of favourites; pages outside 1..pageCount are not
 * requested.
 */
class CollectionPageClickListener implements View.OnClickListener {
	final CollectionActivity activity;
	private final int step;

	CollectionPageClickListener(CollectionActivity activity, int step) {
		this.activity = activity;
		this.step = step;
	}

	@Override
	public void onClick(View view) {
		// Example: on page 1 of 3, step -1 gives 0 and nothing happens; step 1 gives 2, so page
		// becomes 2 and loadCollection runs.
		int target = activity.page + step;
		if (target >= 1 && target <= activity.pageCount) {
			activity.page = target;
			activity.loadCollection();
		}
	}
}
