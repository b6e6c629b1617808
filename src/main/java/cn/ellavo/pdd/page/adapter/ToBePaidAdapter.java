/*
 * Lists orders awaiting payment, each row showing a goods thumbnail, order time, serial number,
 * total fee and status text from an OrderItem. The list can be replaced through setData.
 * Thumbnails go through the adapter's own ImageLoader2 after the image is reset to the launcher
 * icon.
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
import cn.ellavo.pdd.page.Bean.OrderItem;
import cn.ellavo.pdd.page.ImageLoader2;

import java.util.List;

public class ToBePaidAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<OrderItem> toBePaid;
	private ImageLoader2 imageBinder;
	private Context context;

	public ToBePaidAdapter(Context context,List<OrderItem> toBePaid) {
		inflater=LayoutInflater.from(context);
		this.toBePaid=toBePaid;
		imageBinder=new ImageLoader2();
		this.context=context;
	}
	
	/**
	 * Swaps the whole list and notifies the view so every row rebinds; getCount calls size on the
	 * list, so a null list cannot be passed.
	 */
	public void setData(List<OrderItem> toBePaid){
		this.toBePaid=toBePaid;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return toBePaid.size();
	}

	@Override
	public Object getItem(int position) {
		return toBePaid.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ToBePaidHolder holder;

		if (convertView==null){

			holder=new ToBePaidHolder();
			convertView=inflater.inflate(R.layout.uc_tobepaiditem, null);
			holder.image=(ImageView)convertView.findViewById(R.id.tbpImg);
			holder.time=(TextView)convertView.findViewById(R.id.tbptime);
			holder.sn=(TextView)convertView.findViewById(R.id.tbpsn);
			holder.total=(TextView)convertView.findViewById(R.id.tbptotal);
			holder.status=(TextView)convertView.findViewById(R.id.tbpstatus);
			convertView.setTag(holder);
		}else{
			holder=(ToBePaidHolder)convertView.getTag();
		}
		OrderItem order = toBePaid.get(position);
		// Clearing first means a recycled row shows the placeholder, not the previous order's
		// thumbnail, until display fills it.
		holder.image.setImageResource(R.drawable.ic_launcher);
		String url=order.goodsThumb;
		holder.image.setTag(url);
		imageBinder.display(holder.image, order.goodsThumb);
		holder.time.setText(order.orderTime);
		holder.sn.setText(order.orderSn);
		holder.total.setText(order.totalFee);
		holder.status.setText(order.orderStatus);
		
		return convertView;
	}
	
	/**
	 * Holds the five row views found on first inflation, so rebinding skips the findViewById
	 * calls.
	 */
	static class ToBePaidHolder {
		public ImageView image;
		public TextView time;
		public TextView sn;
		public TextView total;
		public TextView status;
	}
}
