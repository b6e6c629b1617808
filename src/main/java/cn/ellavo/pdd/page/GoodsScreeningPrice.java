/*
 * Shows the goods-screening price layout with the title bar hidden; the window feature is
 * requested before setContentView, as Android requires.
 */
package cn.ellavo.pdd.page;

import android.os.Bundle;
import android.view.Window;

import cn.ellavo.pdd.R;

public class GoodsScreeningPrice extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.goodsscreeningprice);

	}

}
