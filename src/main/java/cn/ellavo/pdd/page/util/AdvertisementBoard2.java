/*
 * Builds a second auto-scrolling banner that shows image URLs through AdvertisePagerAdapter, so a
 * tap opens the picture screen. createView inflates one page and one dot per item, attaches the
 * adapter and schedules BoardAutoScrollTask2 right away. Each tick posts the next index to
 * BoardSwitchHandler2, which moves the dot and the pager. Unlike the first board, touching a page
 * does not pause scrolling. release detaches the adapter, releases it and cancels the timer. The
 * handler is created with the board, so construction must happen on a thread with a Looper.
 */
package cn.ellavo.pdd.page.util;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ellavo.pdd.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

public class AdvertisementBoard2 implements ViewPager.OnPageChangeListener {

	Timer timer;

	TimerTask timerTask;

	ViewPager viewPager;
	private View root;
	private List<View> pageViews;
	private ImageView[] dots;
	private AdvertisePagerAdapter pagerAdapter;
	private int currentDot;

	private LayoutInflater inflater;
	private Context context;
	private boolean fitXy;
	private int intervalMs;
	/**
	 * Running tick counter shared with the task. The task takes it modulo the item count, and page
	 * selection resets it.
	 */
	int currentPage = 0;

	Handler handler = new BoardSwitchHandler2(this);

	public AdvertisementBoard2(Context context, boolean fitXy,
			LayoutInflater inflater, int intervalMs) {
		super();
		this.context = context;
		this.fitXy = fitXy;
		this.inflater = inflater;
		this.intervalMs = intervalMs;
	}

	public View createView(JSONArray items) {
		root = inflater.inflate(R.layout.advertisement_board2, null);
		viewPager = (ViewPager) root.findViewById(R.id.vpAdvertise2);
		viewPager.setOnPageChangeListener(this);
		pageViews = new ArrayList<View>();
		LinearLayout ll = (LinearLayout) root.findViewById(R.id.ll2);
		// Each item gets one page and one dot, keeping the dot indexes aligned with the page
		// indexes.
		for (int i = 0; i < items.length(); i++) {
			if (fitXy)
				pageViews.add(inflater.inflate(
						R.layout.advertisement_item_fitxy2, null));
			else
				pageViews.add(inflater.inflate(
						R.layout.advertisement_item_fitcenter2, null));
			ll.addView(inflater.inflate(R.layout.advertisement_board_dot, null));
		}
		// Throws when items is empty, because initDots marks dots[0].
		initDots(root, ll);
		pagerAdapter = new AdvertisePagerAdapter(context, pageViews, items);
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(pagerAdapter);

		// The first tick fires immediately and then repeats every intervalMs, which must be
		// positive. The task keeps its own reference to items.
		timer = new Timer();
		timerTask = new BoardAutoScrollTask2(this, items);
		timer.schedule(timerTask, 0, intervalMs);

		return root;
	}

	private void initDots(View rootView, LinearLayout dotLayout) {
		dots = new ImageView[pageViews.size()];
		for (int i = 0; i < pageViews.size(); i++) {
			dots[i] = (ImageView) dotLayout.getChildAt(i);
			dots[i].setEnabled(true);
		}
		currentDot = 0;
		dots[currentDot].setEnabled(false);
	}

	/**
	 * Ignores null pages, positions outside 0..size-1, and the dot that is already current.
	 * Otherwise it swaps which dot is disabled.
	 */
	void setCurrentDot(int position) {
		if (pageViews == null)
			return;
		if (position < 0 || position > pageViews.size() - 1
				|| currentDot == position) {
			return;
		}

		dots[position].setEnabled(false);
		dots[currentDot].setEnabled(true);

		currentDot = position;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// Syncing the counter here makes the next timer tick continue from a page the user swiped
		// to.
		currentPage = position;
		setCurrentDot(position);
	}

	public void release() {
		// The adapter is removed from the pager first, and only then does the adapter release its
		// lists.
		if (viewPager != null) {
			viewPager.setAdapter(null);
			viewPager = null;
		}
		if (pagerAdapter != null) {
			pagerAdapter.release();
		}
		if (timer != null) {
			timer.cancel();
		}
		// The timer is stopped. With handler null, its messages are no longer sent.
		context = null;
		inflater = null;
		handler = null;
		currentPage = 0;
		timer = null;
		timerTask = null;
		dots = null;
		pageViews = null;
		viewPager = null;
		root = null;
	}

}
