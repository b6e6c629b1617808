/*
 * Shows a merchant's stock screen with eight goods-category rows; clicking a row opens ShopOrder
 * with a request URL for that category. The user id arrives as the "uid" extra of the starting
 * intent. ShopGoodsNumClickListener writes requestUrl and orderType on this activity, then calls
 * openOrderList, which passes both on to ShopOrder.
 */
package cn.ellavo.pdd.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.BaseActivity;

/**
 * 商家的商品库存界面
 * 
 */
public class ShopGoodsNum extends BaseActivity {
	private ImageButton backButton;// 返回按钮
	private RelativeLayout numButton1, numButton2, numButton3, numButton4,
			numButton5, numButton6, numButton7, numButton8;// 商品类型的按钮
	/**
	 * Package-private so the click listener can write requestUrl and orderType; userId is read by
	 * that listener when it builds the URL.
	 */
	String userId, orderType, requestUrl;// 该界面需要发送的请求数据
	private View.OnClickListener clickListener =new ShopGoodsNumClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shopgoodsnum);
		initViews();
	}

	/**
	 * Reads whatever requestUrl and orderType hold at call time, so the caller must set them
	 * first. ShopOrder picks its request kind from the "order" extra, and an empty string there
	 * selects the goods-list path.
	 */
	final void openOrderList() {
		/*
		 * 跳转到订单详情界面
		 */
		Intent intent = new Intent(this, ShopOrder.class);
		intent.putExtra("url", requestUrl);
		intent.putExtra("order", orderType);
		startActivity(intent);
	}

	private void initViews() {
		// 发送请求用的用户ID
		userId = this.getIntent().getStringExtra("uid");
		// 获取按钮对象
		numButton1 = (RelativeLayout) this.findViewById(R.id.goodNumB1);
		numButton2 = (RelativeLayout) this.findViewById(R.id.goodNumB2);
		numButton3 = (RelativeLayout) this.findViewById(R.id.goodNumB3);
		numButton4 = (RelativeLayout) this.findViewById(R.id.goodNumB4);
		numButton5 = (RelativeLayout) this.findViewById(R.id.goodNumB5);
		numButton6 = (RelativeLayout) this.findViewById(R.id.goodNumB6);
		numButton7 = (RelativeLayout) this.findViewById(R.id.goodNumB7);
		numButton8 = (RelativeLayout) this.findViewById(R.id.goodNumB8);
		// 加按钮点击事件
		numButton1.setOnClickListener(clickListener);
		numButton2.setOnClickListener(clickListener);
		numButton3.setOnClickListener(clickListener);
		numButton4.setOnClickListener(clickListener);
		numButton5.setOnClickListener(clickListener);
		numButton6.setOnClickListener(clickListener);
		numButton7.setOnClickListener(clickListener);
		numButton8.setOnClickListener(clickListener);
		// 返回按钮
		backButton = (ImageButton) this.findViewById(R.id.goodNumIB);
		backButton.setOnClickListener(new ShopGoodsNumBackListener(this));
		
	}

	@Override
	protected void onDestroy() {
		backButton = null;
		numButton1 = null;
		numButton2 = null;
		numButton3 = null;
		numButton4 = null;
		numButton5 = null;
		numButton6 = null;
		numButton7 = null;
		numButton8 = null;
		super.onDestroy();
	}
}
