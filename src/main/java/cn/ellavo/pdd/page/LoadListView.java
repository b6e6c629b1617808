/*
 * A ListView that adds a load-more footer and acts as its own scroll listener. onScroll records
 * where the visible range ends. When scrolling stops with the last row (footer included) on screen
 * and no load in progress, the footer is shown with the more or no-more text and the listener is
 * called. The caller must register a listener with setInterface beforehand and call finishLoad to
 * hide the footer and allow the next trigger.
 */
package cn.ellavo.pdd.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ellavo.pdd.R;

public class LoadListView extends ListView implements AbsListView.OnScrollListener {

	// 定义变量
	View footerView;
	TextView loadYText, loadNText;
	ProgressBar progressBar;
	int totalCount, lastVisibleItem;
	boolean loading;
	OnLoadMoreListener listener;
	boolean noMoreData = false;

	public LoadListView(Context context) {
		super(context);
		initFooter(context);
	}

	public LoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFooter(context);
	}

	public LoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initFooter(context);
	}

	/**
	 * Inflates the footer with its inner load_layout hidden and installs this view as its own
	 * scroll listener; every constructor calls it.
	 */
	private void initFooter(Context context) {
		footerView = LayoutInflater.from(context).inflate(R.layout.footer_layout, null);
		footerView.findViewById(R.id.load_layout).setVisibility(View.GONE);
		loadYText = (TextView) footerView.findViewById(R.id.load_y);
		loadNText = (TextView) footerView.findViewById(R.id.load_n);
		this.addFooterView(footerView);
		this.setOnScrollListener(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// For example, first visible 15 plus 5 visible gives 20, which equals a total of 20 only
		// at the bottom; totalItemCount includes the footer row.
		lastVisibleItem = firstVisibleItem + visibleItemCount;
		totalCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (totalCount == lastVisibleItem
				&& scrollState == SCROLL_STATE_IDLE && !loading) {
			loading = true;
			footerView.findViewById(R.id.load_layout).setVisibility(View.VISIBLE);
			if (!noMoreData) {
				loadYText.setVisibility(View.VISIBLE);
				loadNText.setVisibility(View.GONE);
			} else {
				loadYText.setVisibility(View.GONE);
				loadNText.setVisibility(View.VISIBLE);
			}
			listener.onLoadMore();
		}
	}

	public interface OnLoadMoreListener {
		public void onLoadMore();
	}

	public void finishLoad() {
		loading = false;
		footerView.findViewById(R.id.load_layout).setVisibility(View.GONE);
	}

	/**
	 * Only changes which footer text appears on the next trigger; it does not hide a footer that
	 * is already shown.
	 */
	public void setNoMoreData(boolean noMoreData) {
		this.noMoreData = noMoreData;
	}

	public void setInterface(OnLoadMoreListener listener) {
		this.listener = listener;
	}

}
