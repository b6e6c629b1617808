/*
 * Applies the tapped shipping row of holder.Owner: it marks the row selected, keeps its id as
 * bonusId, shows its name in the coupons text and layout, and recalculates the payable price text.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.AdapterView;

class BusinessItemClickListener implements AdapterView.OnItemClickListener {
    final AccountBonusListener holder;

    BusinessItemClickListener(AccountBonusListener accountbonuslistener) {
        holder = accountbonuslistener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        holder.Owner.selectedShippingIndex = i;
        holder.Owner.shippingAdapter.notifyDataSetInvalidated();
        holder.Owner.bonusId = holder.Owner.shippingItems.get(i).id;
        String bonusName = holder.Owner.shippingItems.get(i).name;
        holder.Owner.couponsPriceText.setText(bonusName);
        // The chosen bonus is stored in both keys, replacing a stored one.
        holder.Owner.prefsEditor.putString("bID", holder.Owner.bonusId);
        holder.Owner.prefsEditor.putString("bT", bonusName);
        holder.Owner.prefsEditor.commit();
        holder.Owner.couponsLayout.setVisibility(View.VISIBLE);
        // The bonus amount is taken from the row's logo field and must parse as a float.
        holder.Owner.depositAmount = holder.Owner.shippingItems.get(i).logo;
        float bonusAmount = Float.parseFloat(holder.Owner.depositAmount);
        // The shown price is totalCount minus the bonus minus discountAmount, e.g. 100 - 10 - 5
        // gives ¥85.0元. All three values must be float strings, or parseFloat throws.
        holder.Owner.priceDText.setText((new StringBuilder("¥")).append(Float.parseFloat(holder.Owner.totalCount) - bonusAmount - Float.parseFloat(holder.Owner.discountAmount)).append("元").toString());
    }
}
