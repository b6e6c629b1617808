/*
 * Feeds an expandable list in which each CategoryGroupBean is a group and each goodsList entry is
 * a child, read by keys such as goods_name and rank_price. Every group and child view is a new
 * CustomImageButton2 from newButton, and convertView is never reused. getChildView reads
 * childCount, which only getChildrenCount sets, so it depends on that call having been made for
 * the same group. On the last child it copies the group's package price, subtotal and saving into
 * the extra fields passed to bindGiftBag.
 */
package cn.ellavo.pdd.page.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.CustomImageButton2;
import cn.ellavo.pdd.page.vo.CategoryGroupBean;

import java.util.List;

public class CategoryGoodsAdapter extends BaseExpandableListAdapter {

	private List<CategoryGroupBean> groups;
	private CustomImageButton2 im;

	/** 自定义展开项的高度 */
	public static int groupHeight = 120;
	private Context context;

	public CategoryGoodsAdapter(Context context, List<CategoryGroupBean> groups) {
		LayoutInflater.from(context);
		this.groups = groups;
		this.context = context;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).goodsList.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are positions within their group, so the same id recurs in each group.
		return childPosition;
	}

	/**
	 * The current group's package price, subtotal and saving, refreshed when its last child is
	 * bound and passed to bindGiftBag for every child.
	 */
	private String extra1, extra2, extra3;

	@Override
	public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// Example: a group of 3 goods sets childCount to 3, so the extras are refreshed at
		// childPosition 2, while earlier children receive the values already held.
		if (childPosition == childCount - 1) {
			extra1 = groups.get(groupPosition).packagePrice.toString();
			extra2 = groups.get(groupPosition).subtotal.toString();
			extra3 = groups.get(groupPosition).saving.toString();
		}

		// Child rows use this fixed height, and group rows use groupHeight.
		int height = 220;

		im = newButton(context, height);

		String url = groups.get(groupPosition).goodsList.get(childPosition).get("goods_thumb").toString();
		im.loadThumb(url, context);

		im.bindGiftBag(

		groups.get(groupPosition).goodsList.get(childPosition).get("goods_name").toString(),

		groups.get(groupPosition).goodsList.get(childPosition).get("rank_price").toString(),

		groups.get(groupPosition).goodsList.get(childPosition).get("market_price").toString(),

		groups.get(groupPosition).goodsList.get(childPosition).get("goods_attr_str").toString(),

		extra1, extra2, extra3,

		groups.get(groupPosition).goodsList.get(childPosition).get("goods_number").toString()

		);
		im.setTextSize(13.0F);
		im.setBgResource(Color.parseColor("#ffffff"));
		im.setImageViewArrow(R.drawable.arrow);
		im.setImageViewArrowVisibility(false);
		im.setTextColors(Color.parseColor("#666666"), Color.parseColor("#ff6600"));
		return im;
	}

	private int childCount = 0;

	@Override
	public int getChildrenCount(int groupPosition) {
		// Stored as a side effect for getChildView's last-child test.
		childCount = groups.get(groupPosition).goodsList.size();
		return groups.get(groupPosition).goodsList.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		CustomImageButton2 bt = newButton(context, groupHeight);
		// A group row shows only its act name; every other bindGiftBag argument is null.
		bt.bindGiftBag(groups.get(groupPosition).actName.toString(), null, null, null, null, null, null, null);
		bt.setTextSize(14.0F);
		bt.setVisibility(true);
		bt.setBgResource(Color.parseColor("#f4f4f4"));
		if (isExpanded) {
			bt.setImageViewArrow(R.drawable.arrowdown);
			bt.setTextColors(Color.parseColor("#5CACEE"), 0);
		} else {
			bt.setImageViewArrow(R.drawable.arrow);
			bt.setTextColors(Color.parseColor("#333333"), 0);
		}
		return bt;
	}

	/**
	 * Whether the child at the specified position is selectable.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	/** 自已定义展开项View */
	public static CustomImageButton2 newButton(Context context, int height) {
		// AbsListView.LayoutParams is used because the button is returned directly as a list row;
		// the height is in pixels.
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, height);
		CustomImageButton2 bt = new CustomImageButton2(context, null);
		bt.setLayoutParams(lp);
		// center vertically, align left
		int gravity = 16;
		gravity = gravity + 3;
		bt.setGravity(gravity);
		return bt;
	}
}
