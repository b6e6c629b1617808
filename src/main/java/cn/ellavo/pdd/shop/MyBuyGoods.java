/*
 * Shows the buyer's purchases screen: onCreate inflates the layout, registers the activity with
 * AppClose, then looks up a back button and five row layouts and wires them to listeners. All five
 * rows share one MyBuyGoodsClickListener, which picks the target screen by view id. The back
 * button gets a MyBuyGoodsBackListener that finishes this activity.
 */
package cn.ellavo.pdd.shop;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.AppClose;
import cn.ellavo.pdd.page.BaseActivity;

/**
 * 我买到的...
 */
public class MyBuyGoods extends BaseActivity {
	private ImageButton backButton;
	private RelativeLayout pendingPaymentButton, pendingReceiptButton,
			allOrdersButton, returnGoodsButton, lackRecordButton;
	/**
	 * One listener instance serves all five rows; it is created by the field initializer, so it
	 * already exists when onCreate attaches it.
	 */
	private View.OnClickListener itemClickListener =new MyBuyGoodsClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because the platform throws if
		// features are requested after content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mybuygoods);
		AppClose.getInstance().addActivity(this);
		initViews();
		// initViews must run first, or these fields are still null here.
		pendingPaymentButton.setOnClickListener(itemClickListener);
		pendingReceiptButton.setOnClickListener(itemClickListener);
		allOrdersButton.setOnClickListener(itemClickListener);
		returnGoodsButton.setOnClickListener(itemClickListener);
		lackRecordButton.setOnClickListener(itemClickListener);
	}

	private void initViews() {
		// 返回按钮
		backButton = (ImageButton) findViewById(R.id.mybuyIB);
		// 待付款等按钮
		pendingPaymentButton = (RelativeLayout) findViewById(R.id.mybuy_bution1);
		pendingReceiptButton = (RelativeLayout) findViewById(R.id.mybuy_bution2);
		allOrdersButton = (RelativeLayout) findViewById(R.id.mybuy_bution3);
		returnGoodsButton = (RelativeLayout) findViewById(R.id.mybuy_bution4);
		lackRecordButton = (RelativeLayout) findViewById(R.id.mybuy_bution5);
		// 返回按钮点击事件
		backButton.setOnClickListener(new MyBuyGoodsBackListener(this));
		
	}
}
