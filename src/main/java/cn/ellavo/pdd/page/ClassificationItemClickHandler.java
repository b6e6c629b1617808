/*
 * Handles a tap in the top-category list that ClassificationLoadListener sets up. It records the
 * tapped row as selectedPosition and makes the list rebuild. It then looks up the content fragment
 * by its layout id and asks it to reload with the tapped entry's name and value.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.AdapterView;

import cn.ellavo.pdd.R;

class ClassificationItemClickHandler implements AdapterView.OnItemClickListener {
    final ClassificationLoadListener outer;
    /**
     * This is the adapter the load listener installed on the list, kept so each click refreshes
     * that same instance.
     */
    private final Classificationlable.CategoryAdapter categoryAdapter;

    ClassificationItemClickHandler(ClassificationLoadListener outer, Classificationlable.CategoryAdapter categoryAdapter) {
        this.outer = outer;
        this.categoryAdapter = categoryAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long id) {

        outer.Owner.selectedPosition = position;
        // Invalidating after selectedPosition is updated makes the list rebuild its rows.
        categoryAdapter.notifyDataSetInvalidated();
        // The fragment is looked up again on every click and stored on the owner before it is
        // used.
        outer.Owner.contentFragment = (Classificationcontent) outer.Owner
                .getActivity()
                .getFragmentManager()
                .findFragmentById(
                        R.id.Classificationcontent);
        String string = outer.Owner.topCategories.get(position).name;
        String column2 = outer.Owner.topCategories.get(position).value;
        outer.Owner.contentFragment.setCategoryAndReload(string, column2);
    }
}
