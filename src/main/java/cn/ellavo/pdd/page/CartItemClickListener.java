package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.ellavo.pdd.R;

/**
 * A row tap only arms that row's delete button. Deleting needs a second tap on it.
 */
class CartItemClickListener implements AdapterView.OnItemClickListener {
    final ShoppingCartActivity owner;

    CartItemClickListener(ShoppingCartActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // cartCount is overwritten on every tap and keeps only the last tapped row's button.
        owner.cartCount = (TextView)view.findViewById(R.id.spcddelete);
        owner.cartCount.setOnClickListener(new CartDeleteClickListener(this, position));
    }
}
