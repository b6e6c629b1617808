/*
 * Lists the goods of one paid order, showing each item's image, name, price, quantity and
 * subtotal. The order's status, date, serial number, id and sub-status come in once through the
 * constructor and apply to every row. ReturnButtonListener reads the date, serial number and id
 * from these package-private fields when a row's return button is tapped.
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
import cn.ellavo.pdd.page.Bean.CartItemBean;
import cn.ellavo.pdd.page.ImageLoader2;
import cn.ellavo.pdd.page.util.ImageUtils;

import java.util.List;

public class PaidInfoAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<CartItemBean> items;
	Context context;
	
	/**
	 * Compared with "5" in getView to decide whether returns are offered.
	 */
	String status;
	String date;
	String sn;
	String orderId;
	/**
	 * Checked against the two return-progress labels, so a return that is already under way or
	 * done shows no button.
	 */
	String subStatus;

	public PaidInfoAdapter(Context context, List<CartItemBean>items,
			String status,String date,String sn,String orderId,String substatus) {
		inflater=LayoutInflater.from(context);
		this.items=items;
		new ImageLoader2();
		this.context=context;
		
		this.status=status;
		this.date=date;
		this.sn=sn;
		this.orderId=orderId;
		this.subStatus=substatus;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PaidInfoHolder holder;

		if (convertView==null){

			holder=new PaidInfoHolder();
			convertView=inflater.inflate(R.layout.uc_paidinfoitem, null);
			holder.image=(ImageView)convertView.findViewById(R.id.piImg);
			holder.name=(TextView)convertView.findViewById(R.id.piname);
			holder.price=(TextView)convertView.findViewById(R.id.piprice);
			holder.num=(TextView)convertView.findViewById(R.id.pinum);
			holder.sub=(TextView)convertView.findViewById(R.id.pisub);
			holder.returnButton=(TextView)convertView.findViewById(R.id.pireturn);
			convertView.setTag(holder);
		}else{
			holder=(PaidInfoHolder)convertView.getTag();
		}
		CartItemBean item = items.get(position);
		// Reset to the launcher icon so a recycled row drops the old goods image while the new one
		// loads.
		holder.image.setImageResource(R.drawable.ic_launcher);
		String url=item.goodsImg;
		holder.image.setTag(url);
		ImageUtils.loadImage(context, holder.image, item.goodsImg, R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0);
		holder.name.setText(item.goodsName);
		holder.price.setText(item.goodsPrice);
		holder.num.setText(item.goodsNumber);
		holder.sub.setText(item.subtotal);
		
		// Status "5" with any other sub-status label shows the button; status "4", or status "5"
		// with either listed label, leaves the visibility as it was.
		if(status.equals("5")&&!subStatus.equals("退货处理中")&&!subStatus.equals("退货成功")){
			holder.returnButton.setVisibility(View.VISIBLE);
		}
		
		// The listener is bound to this row's item, so a tap starts a return for the goods in this
		// row.
		holder.returnButton.setOnClickListener(new ReturnButtonListener(this,item));
		
		return convertView;
	}
	
	static class PaidInfoHolder {
		public ImageView image;
		public TextView name;
		public TextView price;
		public TextView num;
		public TextView sub;
		public TextView returnButton;
	}
}
