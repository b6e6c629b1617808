/*
 * Has the same click behaviour as ClassificationItemClickHandler, but reaches the adapter through
 * Owner.categoryAdapter instead of one passed in. The selected index is stored before the adapter
 * is invalidated. The content fragment is fetched fresh on each click, then setCategoryAndReload
 * receives the row's name and value in that order.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.AdapterView;

import cn.ellavo.pdd.R;

class ClassificationItemClickListener implements AdapterView.OnItemClickListener {
    final Classificationlable Owner;

    ClassificationItemClickListener(Classificationlable Owner) {
        this.Owner = Owner;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long id) {
        Owner.selectedPosition = position;
        Owner.categoryAdapter.notifyDataSetInvalidated();
        Owner.contentFragment = (Classificationcontent) Owner.getActivity()
                .getFragmentManager()
                .findFragmentById(
                        R.id.Classificationcontent);
        String string = Owner.topCategories.get(position).name;
        String column2 = Owner.topCategories.get(position).value;
        Owner.contentFragment.setCategoryAndReload(string, column2);
    }
}
