/*
 * Lists the user's lack-goods records, each as an image with four text lines: goods name, number,
 * booking time and description. The list can be swapped at any time with setData, which also tells
 * the attached view to rebind. Images are shown through an ImageLoader2 that the adapter holds.
 */
package cn.ellavo.pdd.page.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.Bean.LackGoodsItem;
import cn.ellavo.pdd.page.ImageLoader2;

import java.util.List;

public class LackRecordAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<LackGoodsItem> records;
	private ImageLoader2 imageBinder;

	public LackRecordAdapter(Context context,List<LackGoodsItem> records) {
		inflater=LayoutInflater.from(context);
		this.records=records;
		new ImageLoader2();
		this.imageBinder=new ImageLoader2();
	}
	
	/**
	 * Replacing the reference alone would leave the view showing stale rows, so
	 * notifyDataSetChanged follows at once; the new list must be non-null because getCount calls
	 * size on it.
	 */
	public void setData(List<LackGoodsItem> records){
		this.records=records;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LackRecordHolder holder;

		if (convertView==null){

			holder=new LackRecordHolder();
			convertView=inflater.inflate(R.layout.mylack_record_list, null);
			holder.image=(ImageView)convertView.findViewById(R.id.mylack_record_iv);
			holder.firstLine=(TextView)convertView.findViewById(R.id.mylack_record_tv1);
			holder.secondLine=(TextView)convertView.findViewById(R.id.mylack_record_tv2);
			holder.thirdLine=(TextView)convertView.findViewById(R.id.mylack_record_tv3);
			holder.fourthLine=(TextView)convertView.findViewById(R.id.mylack_record_tv4);
			convertView.setTag(holder);
		}else{
			holder=(LackRecordHolder)convertView.getTag();
		}
		LackGoodsItem record = records.get(position);
		String url=record.goodsImg;
		// The view carries the URL it was last bound to as its tag when display is asked to fill
		// it.
		holder.image.setTag(url);
		imageBinder.display(holder.image, url);
		holder.firstLine.setText(record.goodsName);
		holder.secondLine.setText(record.goodsNumber);
		holder.thirdLine.setText(record.bookingTime);
		holder.fourthLine.setText(record.goodsDesc);
		
		return convertView;
	}
	
	/**
	 * Holds the five views looked up once per inflated row, so recycled rows skip the id lookups.
	 */
	static class LackRecordHolder {
		public ImageView image;
		public TextView firstLine;
		public TextView secondLine;
		public TextView thirdLine;
		public TextView fourthLine;
	}
}
