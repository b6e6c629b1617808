/*
 * Gives WheelView a fixed array as a count and per-index text; getItemText throws for an index
 * outside the array or a null item.
 */
package cn.ellavo.pdd.wheel.widget.adapters;

import android.content.Context;

/**
 * The items of a WheelView, shown by their toString().
 */
public class ArrayWheelAdapter<T> {
	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public String getItemText(int index) {
		return items[index].toString();
	}
}
