/*
 * Draws adapter items as rows of a fixed height centred on the current item, and turns vertical
 * touches into a new current index. A drag moves the index by whole rows from where the touch
 * began, and the leftover pixels are kept in offset for drawing. On release, a fling distance
 * worked out from the tracker's velocity is added, offset is cleared and the wheel rests on a row.
 * Every index change goes through setCurrentItem, which clamps the index and notifies listeners.
 */
package cn.ellavo.pdd.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.ellavo.pdd.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * A vertical picker: shows its adapter's items around the current one, moves to another item on a
 * drag or fling and tells its listeners the old and new index.
 */
public class WheelView extends View {
	private ArrayWheelAdapter<?> adapter;
	private int visibleItems = 5;
	private int currentItem;
	private final List<WheelChangedListener> listeners = new ArrayList<WheelChangedListener>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * 40 dp in pixels, which is also the drag distance per item.
	 */
	private final int itemHeight;
	/**
	 * 4000 dp per second squared; it turns the release speed into extra distance.
	 */
	private final float deceleration;
	private VelocityTracker tracker;
	private float downY;
	/**
	 * Index at touch down; scroll measures every move from it, not from the previous move.
	 */
	private int downItem;
	/** Pixels of the drag not taken up by whole items. */
	private float offset;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
		paint.setTextAlign(Paint.Align.CENTER);
		itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
		deceleration = 4000 * getResources().getDisplayMetrics().density;
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		// Clamps the old index to the new item count: with currentItem 5 and three items it
		// becomes 2, and listeners hear 5 to 2.
		setCurrentItem(currentItem);
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void addChangedListener(WheelChangedListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	/** Moves to the item (kept within the items) and tells the listeners, if it is another one. */
	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		// With seven items, 9 becomes 6 and -2 becomes 0; listeners are told only when the clamped
		// index differs.
		index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			invalidate();
			for (WheelChangedListener listener : listeners) {
				listener.onChanged(this, old, index);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height asks for visibleItems rows, 5 × 40 dp = 200 dp by default, and resolveSize
		// lets the parent's spec cap it.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(visibleItems * itemHeight, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int center = getHeight() / 2;
		paint.setColor(0x33E53935);
		canvas.drawRect(0, center - itemHeight / 2, getWidth(), center + itemHeight / 2, paint);
		if (adapter == null) {
			return;
		}
		// One extra row is drawn beyond each edge so rows sliding in by offset still appear: with
		// five visible and current 4, items 1 to 6 are drawn.
		int from = Math.max(0, currentItem - visibleItems / 2 - 1);
		int to = Math.min(adapter.getItemsCount(), currentItem + visibleItems / 2 + 2);
		for (int i = from; i < to; i++) {
			float y = center + (i - currentItem) * itemHeight + offset;
			paint.setColor(i == currentItem ? Color.BLACK : Color.GRAY);
			// Subtracting half of ascent plus descent centres the glyphs on y instead of resting
			// them on it.
			canvas.drawText(adapter.getItemText(i), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (tracker == null) {
			tracker = VelocityTracker.obtain();
		}
		tracker.addMovement(event);
		// Worked out before the switch, so on ACTION_DOWN it uses the old downY and is not used.
		float moved = event.getY() - downY;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			downItem = currentItem;
			// Keeps a scrolling parent from taking over the vertical drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			scroll(moved);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			tracker.computeCurrentVelocity(1000);
			float velocity = tracker.getYVelocity();
			// A fling runs on as if slowed by a constant friction.
			scroll(moved + velocity * Math.abs(velocity) / (2 * deceleration));
			offset = 0;
			tracker.recycle();
			tracker = null;
			break;
		}
		// Consuming every event, the down included, is what makes the later moves and the release
		// reach this view.
		return true;
	}

	/** Shows the items dragged the given pixels from where the touch began (down: earlier items). */
	private void scroll(float pixels) {
		// Dragging up gives negative pixels and later items: with 40 px rows, −90 px rounds to −2,
		// giving downItem + 2.
		setCurrentItem(downItem - Math.round(pixels / itemHeight));
		// The remainder after whole rows: −90 − (−2 · 40) = −10, drawn 10 px above rest. When the
		// index is clamped at an end, the whole overrun shows here.
		offset = pixels - (downItem - currentItem) * itemHeight;
		invalidate();
	}
}
