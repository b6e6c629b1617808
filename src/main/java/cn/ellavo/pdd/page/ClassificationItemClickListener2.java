/*
 * Opens ClassificationGoodsCart for the tapped entry of disList and passes that entry's id as the
 * string extra "id". disList must stay in step with the adapter rows.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ClassificationItemClickListener2 implements AdapterView.OnItemClickListener {
    final ShoppingCartActivity owner;

    ClassificationItemClickListener2(ShoppingCartActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent i = new Intent();
        // position indexes disList directly. A null id throws here.
        i.putExtra("id", owner.disList.get(position).id.toString());
        i.setClass(owner, ClassificationGoodsCart.class);
        owner.startActivity(i);
    }
}
