/*
 * Radio-group listener for goods specs. It records the checked option's id under the group's tag
 * in cart.map, rebuilds cart.array from all selections and re-queries the price.
 */
package cn.ellavo.pdd.page;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.json.JSONArray;

/**
 * 商品详情规格选中监听器
 *
 */
class SpecRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ClassificationGoodsCart cart;

    SpecRadioCheckedListener(ClassificationGoodsCart cart) {
        this.cart = cart;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        RadioButton checkedRadioButton = (RadioButton) cart.findViewById(checkedId);

        // The group tag is the map key, so choosing a new option in the same group replaces that
        // group's earlier id.
        String tag = group.getTag().toString();

        // Matching is by label text across every attribute, so each value whose label equals the
        // button text updates the map and calls getPrict(). Example: two attributes that both
        // offer "Red" produce two calls, and the later match's id wins.
        for (int j = 0; j < cart.attributes.size(); j++) {

            for (int k = 0; k < cart.attributes.get(j).values.size(); k++) {

                if (checkedRadioButton.getText().equals(cart.attributes.get(j).values.get(k).get("label"))) {
                    cart.map.put(tag, cart.attributes.get(j).values.get(k).
                            get("id").toString());

                    cart.entrySet = cart.map.entrySet();
                    cart.it = cart.entrySet.iterator();
                    cart.array = new JSONArray();
                    while (cart.it.hasNext()) {
                        cart.entry = cart.it.next();
                        cart.array.put(cart.entry.getValue());
                    }
                    cart.getPrict();
                }
            }
        }
    }
}
