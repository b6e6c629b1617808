/*
 * Callback a WheelView calls with the old and new indexes.
 */
package cn.ellavo.pdd.wheel.widget;

/**
 * Told when a WheelView moves to another item.
 */
public interface WheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
