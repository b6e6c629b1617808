/*
 * Adds pull-to-refresh to a ListView placed as the second child of this vertical LinearLayout. The
 * header is inserted at index 0 and, after the first layout, hidden by a negative top margin equal
 * to its height. Touches on the ListView drive a status machine: dragging down from the top of the
 * list moves that margin. On release, RefreshTask slides the header to margin 0, marks it as
 * refreshing and calls the listener on a background thread, or ResetTask slides it back. Callers
 * must call onRefreshComplete, which stores the current time under a per-page key and hides the
 * header.
 */
package cn.ellavo.pdd.page;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ellavo.pdd.R;

/**
 * 提供下拉刷新功能的自定义控件，继承自LinearLayout。
 * 调用{@link #setOnRefreshListener(RefreshListener, int) setOnRefreshListener}方法来添加一个监听器。
 */
public class RefreshableView extends LinearLayout implements View.OnTouchListener {
	
	/**
	 * 下拉刷新的回调接口
	 */
	public interface RefreshListener {
		
		/**
		 * 刷新时会去回调此方法，在方法内编写具体的刷新逻辑。注意此方法是在子线程中调用的，
		 * 你可以不必另开线程来进行耗时操作。
		 */
		void onRefresh();
		
	}
	
	//本页面上次更新时间的存放Key名
	private static final String UPDATED_AT_KEY = "updated_at";
	
	//本页面上次更新时间的存放Key后缀
	private int pageId = -1;

	//Shared Preferences
	private SharedPreferences prefs;
	
	//回滚速度
	public static final int HIDE_OFFSET = -20;
	
	//下拉状态
	public static final int STATUS_PULL_TO_REFRESH = 0;
	
	//释放立即刷新状态
	public static final int STATUS_RELEASE_TO_REFRESH = 1;
	
	//正在刷新状态
	public static final int STATUS_REFRESHING = 2;
	
	//刷新完成或未刷新状态
	public static final int STATUS_DONE = 3;
	
	//当前处理什么状态，可选值有STATUS_PULL_TO_REFRESH, STATUS_RELEASE_TO_REFRESH, 
	//STATUS_REFRESHING 和 STATUS_DONE
	private int status = STATUS_DONE;
	
	//一分钟的毫秒值，用于判断上次的更新时间
	public static final long ONE_MINUTE = 60 * 1000;
	
	//一小时的毫秒值，用于判断上次的更新时间
	public static final long ONE_HOUR = 60 * ONE_MINUTE;
	
	//一天的毫秒值，用于判断上次的更新时间
	public static final long ONE_DAY = 24 * ONE_HOUR;
	
	//一月的毫秒值，用于判断上次的更新时间
	public static final long ONE_MONTH = 30 * ONE_DAY;
	
	//一年的毫秒值，用于判断上次的更新时间
	public static final long ONE_YEAR = 12 * ONE_MONTH;
	
	//下拉头的View
	private View headerView;
	
	//需要去下拉刷新的ListView
	private ListView listView;
	
	//刷新时显示的进度条
	private ProgressBar progressBar;
	
	//指示下拉和释放的箭头
	private ImageView arrowView;
	
	//指示下拉和释放的文字描述
	private TextView descriptionView;
	
	//上次更新时间的文字描述
	private TextView updatedAtView;
	
	//下拉头的布局参数
	private MarginLayoutParams headerParams;
	
	//上次更新时间的毫秒值
	private long lastUpdatedTime;
	
	//下拉头的高度
	private int hiddenMargin;
	
	//用于监听下拉刷新的回调
	private RefreshListener listener;
	
	//整个布局是否已经加载过一次
	private boolean layoutReady;
	
	//在被判定为滚动之前用户手指可以移动的最大值
	private int touchSlop;
	
	//记录手指按下时的纵坐标
	private float touchStartY;
	
	//当前是否可以下拉，只有ListView滚动到头的时候才允许下拉
	private boolean ableToPull;

	//记录上一次状态
	private int lastStatus = status;

	public RefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Inflated without a parent, so its layout params come from addView below; onLayout later
		// casts them to MarginLayoutParams.
		headerView = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh, null, true);
		progressBar = (ProgressBar) headerView.findViewById(R.id.progress_bar);
		arrowView = (ImageView) headerView.findViewById(R.id.arrow);
		descriptionView = (TextView) headerView.findViewById(R.id.description);
		updatedAtView = (TextView) headerView.findViewById(R.id.updated_at);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Runs before setOnRefreshListener, so pageId is still -1 and the key read is
		// updated_at-1.
		refreshUpdatedAtValue();
		setOrientation(VERTICAL);
		addView(headerView, 0);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed && !layoutReady) {
			// The height is known only after layout; a 150-pixel header gives hiddenMargin -150,
			// and that top margin moves the header fully above the view.
			hiddenMargin = -headerView.getHeight();
			headerParams = (MarginLayoutParams) headerView.getLayoutParams();
			headerParams.topMargin = hiddenMargin;
			// Index 1 because the header occupies index 0; a second child that is not a ListView
			// fails this cast.
			listView = (ListView) getChildAt(1);
			listView.setOnTouchListener(this);
			layoutReady = true;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		setIsAbleToPull(event);
		if (ableToPull) {
			switch (event.getAction()) {
			
			case MotionEvent.ACTION_DOWN:
				touchStartY = event.getRawY();
				break;
				
			case MotionEvent.ACTION_MOVE:
				
				float currentY = event.getRawY();
				int dist = (int) (currentY - touchStartY);
				// 向上滑动且下拉头已完全隐藏，或移动距离未超过touchSlop时，不处理该事件
				if (dist <= 0 && headerParams.topMargin <= hiddenMargin) {
					return false;
				}
				// Moves shorter than touchSlop are left to the ListView as ordinary scrolling.
				if (dist < touchSlop) {
					return false;
				}
				if (status != STATUS_REFRESHING) {
					// Status comes from the margin set by the previous move, before this move
					// updates it.
					if (headerParams.topMargin > 0) {
						status = STATUS_RELEASE_TO_REFRESH;
					} else {
						status = STATUS_PULL_TO_REFRESH;
					}
					// The header moves at half the finger's speed. With hiddenMargin -150, a
					// 400-pixel drag gives margin 50, which marks release-to-refresh on the next
					// move; a 200-pixel drag gives -50, which is still pull.
					headerParams.topMargin = (dist / 2) + hiddenMargin;
					headerView.setLayoutParams(headerParams);
				}
				break;
				
			// Covers ACTION_UP and any other action, such as cancel; a refreshing or done status
			// starts no task.
			default:
				if (status == STATUS_RELEASE_TO_REFRESH) {
					new RefreshTask().execute();
				} else if (status == STATUS_PULL_TO_REFRESH) {
					new ResetTask().execute();
				}
				break;
				
			}
			// While pulling, the event is consumed and the list's pressed state and focusability
			// are turned off. lastStatus is saved after updateHeaderView, so the header texts
			// change only on transitions.
			if (status == STATUS_PULL_TO_REFRESH
					|| status == STATUS_RELEASE_TO_REFRESH) {
				updateHeaderView();
				listView.setPressed(false);
				listView.setFocusable(false);
				listView.setFocusableInTouchMode(false);
				lastStatus = status;
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 监听下拉刷新的发生
	 * 
	 * @param listener
	 *            刷新的回调接口
	 * @param id
	 * 			  用于标识不同页面的更新时间
	 */
	public void setOnRefreshListener(RefreshListener listener, int id) {
		this.listener = listener;
		pageId = id;
	}
	
	/**
	 * 当所有的刷新逻辑完成后，记录调用一下，否则你的ListView将一直处于正在刷新状态。
	 */
	public void onRefreshComplete() {
		status = STATUS_DONE;
		
		// commit writes synchronously; the key is updated_at followed by pageId, for example
		// updated_at2 for id 2.
		prefs.edit().putLong(UPDATED_AT_KEY + pageId, System.currentTimeMillis()).commit();
		new ResetTask().execute();
	}
	
	/**
	 * 根据当前ListView的滚动状态来设定 {@link #ableToPull}
	 * 的值，每次都需要在onTouch中第一个执行，这样可以判断出当前应该是滚动ListView，还是应该进行下拉。
	 * 
	 * @param event
	 */
	private void setIsAbleToPull(MotionEvent event) {
		View firstChild = listView.getChildAt(0);
		if (firstChild != null) {
			int firstVisiblePos = listView.getFirstVisiblePosition();
			// The list counts as being at its top only when item 0 is first and flush with the top
			// edge.
			if (firstVisiblePos == 0 && firstChild.getTop() == 0) {
				// On the first event after reaching the top, the start point is reset, so the pull
				// distance counts from here rather than from the original press.
				if (!ableToPull) {
					touchStartY = event.getRawY();
				}
				ableToPull = true;
			} else {
				// When the list is scrolled away from the top, the header is forced back to
				// hidden.
				if (headerParams.topMargin != hiddenMargin) {
					headerParams.topMargin = hiddenMargin;
					headerView.setLayoutParams(headerParams);
				}
				ableToPull = false;
			}
		} else {
			// An empty list has no child, so pulling is always allowed.
			ableToPull = true;
		}
	}
	
	/**
	 * 更新下拉头中的信息。
	 */
	private void updateHeaderView() {
		// Texts and icons change only when status differs from lastStatus, which only onTouch
		// updates.
		if (lastStatus != status) {
			if (status == STATUS_PULL_TO_REFRESH) {
				descriptionView.setText(getResources().getString(R.string.pull_to_refresh));
				arrowView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				rotateArrow();
			} else if (status == STATUS_RELEASE_TO_REFRESH) {
				descriptionView.setText(getResources().getString(R.string.release_to_refresh));
				arrowView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				rotateArrow();
			} else if (status == STATUS_REFRESHING) {
				descriptionView.setText(getResources().getString(R.string.refreshing));
				progressBar.setVisibility(View.VISIBLE);
				arrowView.clearAnimation();
				arrowView.setVisibility(View.GONE);
			}
			refreshUpdatedAtValue();
		}
	}
	
	/**
	 * 根据当前的状态来旋转箭头。
	 */
	private void rotateArrow() {
		float pivotX = arrowView.getWidth() / 2f;
		float pivotY = arrowView.getHeight() / 2f;
		float fromDegrees = 0f;
		float toDegrees = 0f;
		// Pull turns the arrow from 180 to 360 degrees and release turns it from 0 to 180;
		// fillAfter keeps the end angle after the 100 ms animation.
		if (status == STATUS_PULL_TO_REFRESH) {
			fromDegrees = 180f;
			toDegrees = 360f;
		} else if (status == STATUS_RELEASE_TO_REFRESH) {
			fromDegrees = 0f;
			toDegrees = 180f;
		}
		RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
		animation.setDuration(100);
		animation.setFillAfter(true);
		arrowView.startAnimation(animation);
	}
	
	/**
	 * 更新刷新的文案。
	 */
	private void refreshUpdatedAtValue() {
		lastUpdatedTime = prefs.getLong(UPDATED_AT_KEY + pageId, -1);
		long currentTime = System.currentTimeMillis();
		long timePassed = currentTime - lastUpdatedTime;
		long timeIntoFormat;
		String updateAtValue;
		// -1 is the default returned when no time has been stored for this page.
		if (lastUpdatedTime == -1) {
			updateAtValue = getResources().getString(R.string.not_updated_yet);
		} else if (timePassed < 0L) {
			updateAtValue = getResources().getString(R.string.time_error);
		} else if (timePassed < ONE_MINUTE) {
			updateAtValue = getResources().getString(R.string.updated_just_now);
		} else if (timePassed < ONE_HOUR) {
			timeIntoFormat = timePassed / ONE_MINUTE;
			String value = timeIntoFormat + "分钟";
			updateAtValue = String.format(getResources().getString(R.string.updated_at), value);
		} else if (timePassed < ONE_DAY) {
			// Integer division truncates: 9,000,000 ms (2.5 hours) is at least ONE_HOUR and below
			// ONE_DAY, so it reads 2 hours.
			timeIntoFormat = timePassed / ONE_HOUR;
			String value = timeIntoFormat + "小时";
			updateAtValue = String.format(getResources().getString(R.string.updated_at), value);
		} else if (timePassed < ONE_MONTH) {
			timeIntoFormat = timePassed / ONE_DAY;
			String value = timeIntoFormat + "天";
			updateAtValue = String.format(getResources().getString(R.string.updated_at), value);
		} else if (timePassed < ONE_YEAR) {
			timeIntoFormat = timePassed / ONE_MONTH;
			String value = timeIntoFormat + "个月";
			updateAtValue = String.format(getResources().getString(R.string.updated_at), value);
		} else {
			timeIntoFormat = timePassed / ONE_YEAR;
			String value = timeIntoFormat + "年";
			updateAtValue = String.format(getResources().getString(R.string.updated_at), value);
		}
		updatedAtView.setText(updateAtValue);
	}
	
	/**
	 * 使当前线程睡眠指定的毫秒数。
	 */
	private void sleepQuietly(int time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	class RefreshTask extends AsyncTask<Void, Integer, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Starting from margin 50, the loop publishes 30 and 10, then clamps -10 to 0; from 20
			// or less, nothing is published before the final 0.
			int topMargin = headerParams.topMargin;
			while (true) {
				topMargin = topMargin + HIDE_OFFSET;
				if (topMargin <= 0) {
					topMargin = 0;
					break;
				}
				publishProgress(topMargin);
				sleepQuietly(10);
			}
			// Status is set before the last publish, so onProgressUpdate on the main thread shows
			// the refreshing text and progress bar.
			status = STATUS_REFRESHING;
			publishProgress(topMargin);

			if (listener != null) {
				// Runs on the AsyncTask background thread; the header stays in refreshing status
				// until onRefreshComplete.
				listener.onRefresh();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... topMargin) {
			updateHeaderView();
			headerParams.topMargin = topMargin[0];
			headerView.setLayoutParams(headerParams);
		}

	}

	class ResetTask extends AsyncTask<Void, Integer, Integer> {

		@Override
		protected Integer doInBackground(Void... params) {
			int topMargin = headerParams.topMargin;
			while (true) {
				topMargin = topMargin + HIDE_OFFSET;
				// Steps down by 20 pixels every 10 ms until it reaches the hidden margin; the
				// clamped final value is not published but returned.
				if (topMargin <= hiddenMargin) {
					topMargin = hiddenMargin;
					break;
				}
				publishProgress(topMargin);
				sleepQuietly(10);
			}
			return topMargin;
		}

		@Override
		protected void onProgressUpdate(Integer... topMargin) {
			headerParams.topMargin = topMargin[0];
			headerView.setLayoutParams(headerParams);
		}

		@Override
		protected void onPostExecute(Integer topMargin) {
			// The final margin and STATUS_DONE are applied on the main thread once the slide ends.
			headerParams.topMargin = topMargin;
			headerView.setLayoutParams(headerParams);
			status = STATUS_DONE;
		}
		
	}

}
