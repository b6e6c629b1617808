/*
 * Text watcher for a cart row's quantity field. It records a typed count in the activity's
 * buyNumber and recId without sending it, and prints the pair to standard output.
 */
package cn.ellavo.pdd.page;

import android.text.Editable;
import android.text.TextWatcher;

// 购物车数量输入监听器
class CartQuantityTextWatcher implements TextWatcher {
    private final int position;
    CharSequence text;
    final CartQuantityFocusListener parentWatcher;

    CartQuantityTextWatcher(CartQuantityFocusListener watcher, int p) {
        this.parentWatcher = watcher;
        this.position = p;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is stored here so afterTextChanged can read it, since that method ignores its
        // own Editable argument.
        text = s;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String num = text.toString();
        if (!num.equals("")) {
            // Empty text is skipped, as is a value already equal to buyNumber, so repeated
            // notifications for the same count change nothing.
            if (!parentWatcher.adapter.activity.buyNumber.equals(num)) {
                parentWatcher.adapter.activity.buyNumber = num;
                parentWatcher.adapter.activity.recId = parentWatcher.adapter.activity.cltList.get(position).recId;
                System.out.println(new StringBuilder(String.valueOf(parentWatcher.adapter.activity.recId)).append(">>num>>").append(num).toString());
            }
        }
    }
}
