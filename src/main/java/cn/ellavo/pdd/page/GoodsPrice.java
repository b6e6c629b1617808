/*
 * Shows the goods_price layout only, keeping the title bar and skipping AppClose registration.
 */
package cn.ellavo.pdd.page;

import android.os.Bundle;

import cn.ellavo.pdd.R;

public class GoodsPrice extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_price);
	}

}
