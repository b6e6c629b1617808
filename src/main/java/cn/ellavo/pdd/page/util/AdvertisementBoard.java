/*
 * Drives an auto-scrolling banner carousel. createView inflates one page and one indicator dot per
 * JSON item, attaches BoardPagerAdapter and starts a Timer. Each timer tick computes the next
 * index and hands it to BoardSwitchHandler, which moves the dot and the pager on the handler's
 * thread. Touching a banner cancels the timer, and lifting the finger restarts it. A click opens a
 * screen chosen from the item's ID. The handler field is created along with the board, so the
 * board must be built on a thread with a Looper, normally the main thread.
 */
package cn.ellavo.pdd.page.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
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

public class AdvertisementBoard implements ViewPager.OnPageChangeListener {
	/**
	 * For each page, reads the head_img URL and the ID from the JSON object at that index. board
	 * gives the listeners access to the timer, the editor and startAutoScroll.
	 */
	public class BoardPagerAdapter extends PagerAdapter {
		Context context;
		JSONArray items;
		private List<View> pageViews;
		// Enclosing board, reached by the banner listeners
		final AdvertisementBoard board = AdvertisementBoard.this;

		public BoardPagerAdapter() {
			super();
		}

		public BoardPagerAdapter(Context context, List<View> pageViews,
				JSONArray items) {
			super();
			this.context = context;
			this.pageViews = pageViews;
			this.items = items;
		}

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(pageViews.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(pageViews.get(position), 0);
			View view = pageViews.get(position);
			try {
				// optJSONObject yields null for a missing or non-object entry, so optString then
				// throws. The catch prints the error and the page is shown without an image.
				String imageUrl = items.optJSONObject(position).optString("head_img");
				
				final String banner_id=items.optJSONObject(position).optString("ID");
				
				ImageView imageView = (ImageView) view.findViewById(R.id.ivAdvertise);
				imageView.setTag(imageUrl);
				ImageUtils.loadImage(context, imageView, imageUrl, R.drawable.ic_launcher,
						R.drawable.ic_launcher, 0, 0);

				// The touch listener pauses scrolling while the banner is held. It returns false,
				// so the click listener below still fires.
				imageView.setOnTouchListener(new BoardPauseTouchListener(this));
				imageView.setOnClickListener(new BoardBannerClickListener(this,banner_id));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return view;
		}
	}

	Timer timer;

	TimerTask timerTask;

	ViewPager viewPager;
	private View root;
	private List<View> pageViews;
	private ImageView[] dots;
	private int currentDot;

	private LayoutInflater inflater;
	private Context context;
	private boolean fitXy;
	private int intervalMs;
	/**
	 * Advanced by the timer task on every tick and reduced modulo the item count there, so the raw
	 * value can exceed the last index. onPageSelected resets it to the page actually shown.
	 */
	int currentPage = 0;
	JSONArray items;
	SharedPreferences.Editor editor;

	/**
	 * Set on touch down, so that only a touch up following a pause restarts the timer.
	 */
	boolean autoScrollPaused;

	Handler handler = new BoardSwitchHandler(this);

	public AdvertisementBoard(Context context, boolean fitXy,
			LayoutInflater inflater, int intervalMs, SharedPreferences.Editor editor) {
		super();
		this.context = context;
		this.fitXy = fitXy;
		this.inflater = inflater;
		this.intervalMs = intervalMs;
		this.editor = editor;
	}

	public View createView(JSONArray items) {
		root = inflater.inflate(R.layout.advertisement_board, null);
		viewPager = (ViewPager) root.findViewById(R.id.vpAdvertise);
		viewPager.setOnPageChangeListener(this);
		pageViews = new ArrayList<View>();
		LinearLayout ll = (LinearLayout) root.findViewById(R.id.ll);
		// One page view and one dot per item, so initDots can pair dot i with page i.
		for (int i = 0; i < items.length(); i++) {
			if (fitXy)
				pageViews.add(inflater.inflate(R.layout.advertisement_item_fitxy,
						null));
			else
				pageViews.add(inflater.inflate(R.layout.advertisement_item_fitcenter,
						null));
			ll.addView(inflater.inflate(R.layout.advertisement_board_dot, null));
		}
		// initDots reads dots[0], so an empty items array throws here.
		initDots(root, ll);
		BoardPagerAdapter pagerAdatper = new BoardPagerAdapter(context,
				pageViews, items);
		// Keeps up to three pages on each side of the current one attached instead of destroyed.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(pagerAdatper);
		// items is stored before the timer starts, because the task reads board.items on its first
		// run, which happens immediately.
		this.items = items;
		startAutoScroll();
		return root;
	}

	/**
	 * A fresh Timer is created on each call because a cancelled Timer cannot be scheduled again.
	 * The first tick runs at once, then one tick every intervalMs, which must be positive or
	 * schedule throws.
	 */
	final void startAutoScroll() {
		timer = new Timer();
		timerTask = new BoardAutoScrollTask(this);
		timer.schedule(timerTask, 0, intervalMs);
	}

	/**
	 * A disabled dot marks the current page. Every dot starts enabled, and then dot 0 is disabled.
	 */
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
	 * Out-of-range and unchanged positions are ignored. For example, with currentDot 0 and
	 * position 2, dot 2 is disabled, dot 0 is re-enabled and currentDot becomes 2.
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
		// Both user swipes and timer-driven switches land here, so the timer's counter follows the
		// page the user chose.
		currentPage = position;
		setCurrentDot(position);
	}

	/**
	 * The timer is cancelled here. A run already under way posts nothing because handler is null.
	 */
	public void release() {
		context = null;
		inflater = null;
		handler = null;
		currentPage = 0;
		if (timer != null)
			timer.cancel();
		timer = null;
		timerTask = null;
		dots = null;
		pageViews = null;
		viewPager = null;
		root = null;
	}
}
