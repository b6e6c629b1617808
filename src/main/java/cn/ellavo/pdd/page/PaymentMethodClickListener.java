/*
 * Handles a tap in the shipping list. It marks the row selected and stores the row's values in the
 * activity and in preferences. It rejects two shipping and payment pairings with a toast, then
 * starts MessageSendTask in the background.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.ellavo.pdd.httpdate.BackgroundExecutor;

class PaymentMethodClickListener implements AdapterView.OnItemClickListener {
	final ShippingListResponseListener paymentPage;

	PaymentMethodClickListener(ShippingListResponseListener paymentPage) {
		this.paymentPage = paymentPage;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		paymentPage.accountActivity.selectedCouponIndex = position;
		// Invalidating makes the adapter redraw, so the row at selectedCouponIndex shows as
		// chosen.
		paymentPage.accountActivity.couponAdapter.notifyDataSetInvalidated();
		paymentPage.accountActivity.shippingId = paymentPage.accountActivity.bonusItems.get(position).time;
		String t = paymentPage.accountActivity.bonusItems.get(position).id;
		// The chosen code and name are saved, replacing a saved choice.
		paymentPage.accountActivity.prefsEditor.putString("spID", paymentPage.accountActivity.shippingId);
		paymentPage.accountActivity.prefsEditor.putString("spT", t);
		paymentPage.accountActivity.prefsEditor.commit();
		// Only the in-memory shippingId is cleared by these branches; the values committed above
		// stay in preferences.
		if (paymentPage.accountActivity.shippingId.equals("265") && paymentPage.accountActivity.paymentId.equals("6")) {
			paymentPage.accountActivity.shippingId = "";
			paymentPage.accountActivity.chooseButton.setText("选择物流方式");
			Toast.makeText(paymentPage.accountActivity, "不支持货到付款，请选择其他付款方式", Toast.LENGTH_LONG).show();
		} else if (paymentPage.accountActivity.shippingId.equals("266") && paymentPage.accountActivity.paymentId.equals("10")) {
			paymentPage.accountActivity.shippingId = "";
			paymentPage.accountActivity.chooseButton.setText("选择物流方式");
			Toast.makeText(paymentPage.accountActivity, "不支持到店付款，请选择其他付款方式", Toast.LENGTH_LONG).show();
		} else {
			paymentPage.accountActivity.chooseButton.setText(t);
		}
		// Runs on every tap, whether or not the pair was rejected.
		BackgroundExecutor.execute(new MessageSendTask(this));
	}
}
