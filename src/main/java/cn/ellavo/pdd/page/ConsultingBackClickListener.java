/*
 * Finishes the ConsultingTo screen on any click of the back control.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class ConsultingBackClickListener implements View.OnClickListener {
    final ConsultingTo Owner;

    ConsultingBackClickListener(ConsultingTo Owner) {
        this.Owner = Owner;
    }

    @Override
    public void onClick(View v) {
        Owner.finish();
    }
}
