package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.ellavo.pdd.httpdate.BackgroundExecutor;

/**
 * Handles a tap in the payment-method list. It stores the choice, checks it against the delivery
 * type, then runs MessageSendTask in the background.
 */
class PaymentMethodClickListener implements AdapterView.OnItemClickListener {
	final ShippingListResponseListener paymentPage;

	PaymentMethodClickListener(ShippingListResponseListener paymentPage) {
		this.paymentPage = paymentPage;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		paymentPage.accountActivity.selectedPosition = position;
		// Invalidating makes the rows redraw against the new selectedPosition.
		paymentPage.accountActivity.adapter.notifyDataSetInvalidated();
		paymentPage.accountActivity.selectedCode = paymentPage.accountActivity.paymentMethods.get(position).code;
		String t = paymentPage.accountActivity.paymentMethods.get(position).name;
		// The saved choice toggles. If spID is already stored it is cleared; otherwise this tap's
		// code and name are saved. A second tap therefore clears the choice rather than replacing
		// it.
		if (!paymentPage.accountActivity.prefs.getString("spID", "").equals("")) {
			paymentPage.accountActivity.editor.remove("spID");
			paymentPage.accountActivity.editor.remove("spT");
			paymentPage.accountActivity.editor.commit();
		} else {
			paymentPage.accountActivity.editor.putString("spID", paymentPage.accountActivity.selectedCode);
			paymentPage.accountActivity.editor.putString("spT", t);
			paymentPage.accountActivity.editor.commit();
		}
		// Code 265 is refused with delivery type 6, and code 266 with delivery type 10.
		// selectedCode is then emptied.
		if (paymentPage.accountActivity.selectedCode.equals("265") && paymentPage.accountActivity.deliveryType.equals("6")) {
			paymentPage.accountActivity.selectedCode = "";
			paymentPage.accountActivity.paymentText.setText("选择物流方式");
			Toast.makeText(paymentPage.accountActivity, "不支持货到付款，请选择其他付款方式", Toast.LENGTH_LONG).show();
		} else if (paymentPage.accountActivity.selectedCode.equals("266") && paymentPage.accountActivity.deliveryType.equals("10")) {
			paymentPage.accountActivity.selectedCode = "";
			paymentPage.accountActivity.paymentText.setText("选择物流方式");
			Toast.makeText(paymentPage.accountActivity, "不支持到店付款，请选择其他付款方式", Toast.LENGTH_LONG).show();
		} else {
			paymentPage.accountActivity.paymentText.setText(t);
		}
		BackgroundExecutor.execute(new MessageSendTask(this));
	}
}
