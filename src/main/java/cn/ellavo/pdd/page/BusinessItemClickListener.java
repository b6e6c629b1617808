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
        // Marks the chosen bonus and redraws the list.
        holder.owner.selectedBonusIndex = i;
        holder.owner.bonusAdapter.notifyDataSetInvalidated();
        holder.owner.bonusId = holder.owner.bonusList.get(i).id;
        String s = holder.owner.bonusList.get(i).name;
        String s1 = holder.owner.orderPrefs.getString("bID", "");
        holder.owner.bonusNameText.setText(s);
        // A stored bID works as a toggle. If a bID exists, both keys are removed; otherwise the
        // chosen bonus is stored. A second pick therefore clears the stored bonus.
        if (!s1.equals("")) {
            holder.owner.orderEditor.remove("bID");
            holder.owner.orderEditor.remove("bT");
            holder.owner.orderEditor.commit();
        } else {
            holder.owner.orderEditor.putString("bID", holder.owner.bonusId);
            holder.owner.orderEditor.putString("bT", s);
            holder.owner.orderEditor.commit();
        }
        holder.owner.bonusLayout.setVisibility(0);
        holder.owner.bonusMoney = holder.owner.bonusList.get(i).money;
        // Total is goods minus bonus minus discount, e.g. 100 − 10 − 5 shows "¥85.0元". Each amount
        // must parse as a float.
        float f = Float.parseFloat(holder.owner.bonusMoney);
        String s2 = (new StringBuilder("¥")).append(Float.parseFloat(holder.owner.goodsAmount) - f - Float.parseFloat(holder.owner.discountAmount)).append("元").toString();
        holder.owner.totalText.setText(s2);
    }
}
