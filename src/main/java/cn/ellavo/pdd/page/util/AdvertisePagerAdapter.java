/*
 * Feeds pre-inflated page views to a ViewPager. As each page is instantiated, the string at the
 * same index of the JSON array is loaded as that page's image, and a tap on it opens the picture
 * screen. Pages are added and removed by position, so views and items must line up index for
 * index. release clears the lists and detaches the image view that was bound last.
 */
package cn.ellavo.pdd.page.util;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import cn.ellavo.pdd.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AdvertisePagerAdapter extends PagerAdapter {
	
	private List<View> views;
	JSONArray items;
	Context context;
	private ImageView imageView;
	private List<String> urls;
	Dialog dialog;

	public AdvertisePagerAdapter() {
		super();
	}

	public AdvertisePagerAdapter(Context context, List<View> views, JSONArray items) {
		super();
		this.context = context;
		this.views = views;
		this.items=items;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Each page view is its own key object, because instantiateItem returns the view itself.
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	/**
	 * The page is attached to the container before its image is bound, and the same view is
	 * returned as the page key.
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position), 0);
		View view=views.get(position);
			try {
		// Any failure here, such as an index past the end of the array or a page without
		// ivAdvertise, is printed, and the page is still returned without an image.
		String pic_url = items.get(position).toString();
		imageView=(ImageView) view.findViewById(R.id.ivAdvertise);
		imageView.setTag(pic_url);
		ImageUtils.loadImage(context,imageView, pic_url,R.drawable.ic_launcher,R.drawable.ic_launcher, 0, 0);
		
		// urls is rebuilt from every item each time any page is instantiated.
		urls = new ArrayList<String>();
		for(int i=0;i<items.length();i++){
			urls.add(items.get(i).toString());
		}
		 
		// 图片点击事件
		imageView.setOnClickListener(new AdvertiseClickListener(this,pic_url));
			
		} catch (Exception e) {
					e.printStackTrace();
				}
		return view;
	}
	
	public void release() {
		if (views != null)
			views.clear();
		if (urls != null) {
			urls.clear();
			urls = null;
		}
		// imageView refers only to the most recently instantiated page, so only that page's
		// listener and bitmap are cleared.
		if (imageView != null) {
			imageView.setOnClickListener(null);
			imageView.setImageBitmap(null);
			imageView = null;
		}
		items = null;
	}
	
}
