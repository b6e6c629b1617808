/*
 * Click handler that only shows a short under-maintenance toast. It changes no state.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.Toast;

class MaintenanceClickListener implements View.OnClickListener {
	final ClassificationGoodsCart cart;

	MaintenanceClickListener(ClassificationGoodsCart cart) {
		super();
		this.cart = cart;
	}

	@Override
	public void onClick(View view) {
		Toast.makeText(cart, "抱歉，该功能正在维护！", Toast.LENGTH_SHORT).show();
	}
}
