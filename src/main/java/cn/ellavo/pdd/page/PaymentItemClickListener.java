/*
 * Reacts to a tap on the payment grid: records and saves the tapped payment, clears it again for
 * two blocked shipping and payment pairs, hides the deposit layout unless the id is 9, then queues
 * a refresh.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.ellavo.pdd.httpdate.BackgroundExecutor;

/**
 * 支付方式项点击监听器
 */
class PaymentItemClickListener implements AdapterView.OnItemClickListener {
    /** 父级支付方式列表监听器 */
    final PaymentListListener parent;
    
    PaymentItemClickListener(PaymentListListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes distributionItems, the list the adapter was built from in
        // PaymentListListener, so the two must stay in step.
        parent.activity.selectedDistributionIndex = position;
        parent.activity.distributionAdapter.notifyDataSetInvalidated();
        parent.activity.paymentId = parent.activity.distributionItems.get(position).payId;
        String paymentName = parent.activity.distributionItems.get(position).payName;
        // The chosen id and name are saved, replacing a saved choice.
        parent.activity.payChooseButton.setText(paymentName);
        // The commit happens before the shipping check, so the preferences keep the tapped id and
        // name even when the check below clears paymentId.
        parent.activity.prefsEditor.putString("pID", parent.activity.paymentId);
        parent.activity.prefsEditor.putString("pT", paymentName);
        parent.activity.prefsEditor.commit();
        // 部分配送方式不支持对应的付款方式，此时清空已选支付方式
        if (parent.activity.shippingId.equals("265") && parent.activity.paymentId.equals("6")) {
            // For example shippingId "265" with payId "6": paymentId becomes empty, the button
            // resets, and since "" is not "9" the deposit layout is then hidden.
            parent.activity.paymentId = "";
            parent.activity.payChooseButton.setText("选择支付方式");
            Toast.makeText(parent.activity, "不支持货到付款，请选择其他付款方式", Toast.LENGTH_LONG).show();
        } else if (parent.activity.shippingId.equals("266") && parent.activity.paymentId.equals("10")) {
            parent.activity.paymentId = "";
            parent.activity.payChooseButton.setText("选择支付方式");
            Toast.makeText(parent.activity, "不支持到店付款，请选择其他付款方式", Toast.LENGTH_LONG).show();
        } else {
            parent.activity.payChooseButton.setText(paymentName);
        }
        // Only id 9 leaves depositLayout's visibility untouched; every other id hides it.
        if (!parent.activity.paymentId.equals("9")) {
            parent.activity.depositLayout.setVisibility(View.GONE);
        }
        // The refresh runs through BackgroundExecutor and reaches the activity through its handler.
        BackgroundExecutor.execute(new PaymentRefreshRunnable(this));
    }
}
