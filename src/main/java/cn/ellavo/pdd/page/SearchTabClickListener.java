/*
 * One listener serves all three suggestion views. It copies the clicked one's text into searchAuto
 * and does not start a search itself.
 */
package cn.ellavo.pdd.page;

import android.view.View;

import cn.ellavo.pdd.R;

class SearchTabClickListener implements View.OnClickListener {
    final SearchActivity owner;

    SearchTabClickListener(SearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Any other view id matches no case and changes nothing.
        switch (v.getId()) {
            case R.id.searchTV1:
                owner.searchAuto.setText(owner.searchTV1.getText().toString());
                break;
            case R.id.searchTV2:
                owner.searchAuto.setText(owner.searchTV2.getText().toString());
                break;
            case R.id.searchTV3:
                owner.searchAuto.setText(owner.searchTV3.getText().toString());
                break;
        }
    }
}
