/*
 * Switches PersonalStoreActivity between its two tabs. The tapped tab's header shows, its icon and
 * label take the active red #eb4f38, and the other tab's turn grey #919191. The scroll view then
 * returns to the top. Taps from any other view id do nothing.
 */
package cn.ellavo.pdd.page;

import android.graphics.Color;
import android.view.View;

import cn.ellavo.pdd.R;

class PersonalStoreTabClickListener implements View.OnClickListener {
	final PersonalStoreActivity activity;

	PersonalStoreTabClickListener(PersonalStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lpsGsn:
			activity.header1.setVisibility(View.VISIBLE);
			activity.header2.setVisibility(View.GONE);
			activity.psGoodsNum.setImageResource(R.drawable.psally);
			activity.psGoodsNumText.setTextColor(Color.parseColor("#eb4f38"));
			activity.psCNum.setImageResource(R.drawable.psnewn);
			activity.psCNumText.setTextColor(Color.parseColor("#919191"));
			activity.scrollView.smoothScrollTo(0, 0);
			break;
		case R.id.lpsCsn:
			activity.header1.setVisibility(View.GONE);
			activity.header2.setVisibility(View.VISIBLE);
			activity.psCNum.setImageResource(R.drawable.psnewy);
			activity.psCNumText.setTextColor(Color.parseColor("#eb4f38"));
			activity.psGoodsNum.setImageResource(R.drawable.psalln);
			activity.psGoodsNumText.setTextColor(Color.parseColor("#919191"));
			activity.scrollView.smoothScrollTo(0, 0);
			break;
		}
	}
}
