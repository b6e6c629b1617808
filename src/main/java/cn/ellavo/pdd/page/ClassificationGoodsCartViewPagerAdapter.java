/*
 * Feeds a fixed list of fragments to a ViewPager: the page count is the list size, and each
 * position returns the fragment at that index.
 */
package cn.ellavo.pdd.page;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

//适配类
public class ClassificationGoodsCartViewPagerAdapter extends FragmentPagerAdapter {

	 //定义集合变量
	 ArrayList<Fragment> fragments;

	 //构造
	 public ClassificationGoodsCartViewPagerAdapter(FragmentManager fm,ArrayList<Fragment> fragments) {
	  super(fm);
	  // Stores the caller's list itself, not a copy, so changes to that list change the pages.
	  this.fragments=fragments;
	 }


	 @Override
	 public int getCount() {
	  return fragments.size();
	 }

	 @Override
	 public Fragment getItem(int position) {
	  // position must be in 0..size-1, or ArrayList throws IndexOutOfBoundsException.
	  return fragments.get(position);
	 }
}
