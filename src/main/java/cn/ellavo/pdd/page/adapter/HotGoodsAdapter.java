/*
 * Lists hot goods in grid cells that show an image, a name, a shop price and a crossed-out market
 * price, all read straight from GoodsBean fields. Cells are recycled through a holder kept in each
 * view's tag, and every bind resets the image before a new load starts.
 */
package cn.ellavo.pdd.page.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.Bean.GoodsBean;
import cn.ellavo.pdd.page.ImageLoader2;
import cn.ellavo.pdd.page.util.ImageUtils;

import java.util.List;

public class HotGoodsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<GoodsBean> hotGoods;
	private ImageLoader2 imageBinder;
	private Context context;

	public HotGoodsAdapter(Context context, List<GoodsBean>hotGoods){
		inflater=LayoutInflater.from(context);
		this.hotGoods=hotGoods;
		imageBinder=new ImageLoader2();
		this.context=context;
	}

	@Override
	public int getCount() {
		return hotGoods.size();
	}

	@Override
	public Object getItem(int position) {
		return hotGoods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		HotGoodsHolder holder;

		// Only a newly inflated cell needs its child views looked up; a recycled cell brings them
		// in its tag.
		if (convertView==null){

			holder=new HotGoodsHolder();
			convertView=inflater.inflate(R.layout.griditem, null);
			holder.image=(ImageView)convertView.findViewById(R.id.gridItemImage);
			holder.name=(TextView)convertView.findViewById(R.id.gridItemName);
			holder.shopPrice=(TextView)convertView.findViewById(R.id.gridItemShopprice);
			holder.marketPrice=(TextView)convertView.findViewById(R.id.gridItemMarketprice);
			convertView.setTag(holder);
		}else{
			holder=(HotGoodsHolder)convertView.getTag();
		}
		GoodsBean hot = hotGoods.get(position);
		// Clearing to the launcher icon first keeps a recycled cell from showing the previous
		// goods' image until the new one arrives.
		holder.image.setImageResource(R.drawable.ic_launcher);
		String url=hot.thumb;
		holder.image.setTag(url);
		// The launcher icon is passed both as the loading image and as the failure image.
		ImageUtils.loadImage(context, holder.image, hot.thumb, R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0);
		holder.name.setText(hot.name);
		holder.shopPrice.setText(hot.shopPrice);
		holder.marketPrice.setText(hot.marketPrice);
		// Shows the market price crossed out next to the shop price.
		holder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		
		return convertView;
	}
	
	static class HotGoodsHolder {
		public ImageView image;
		public TextView name;
		public TextView shopPrice;
		public TextView marketPrice;
	}
}
