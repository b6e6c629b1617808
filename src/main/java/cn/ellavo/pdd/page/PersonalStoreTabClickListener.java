package cn.ellavo.pdd.page;

import android.graphics.Color;
import android.view.View;

import cn.ellavo.pdd.R;

/**
 * Switches the store page between its two tabs. Each branch shows its own view, marks its own tab
 * red and greys out the other tab.
 */
class PersonalStoreTabClickListener implements View.OnClickListener {
	final PersonalStoreActivity activity;

	PersonalStoreTabClickListener(PersonalStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lpsGsn:
			activity.allView.setVisibility(View.VISIBLE);
			activity.newView.setVisibility(View.GONE);
			activity.goodsNumIcon.setImageResource(R.drawable.psally);
			activity.goodsNumText.setTextColor(Color.parseColor("#eb4f38"));
			activity.couponIcon.setImageResource(R.drawable.psnewn);
			activity.couponNumText.setTextColor(Color.parseColor("#919191"));
			// Both branches scroll back to the top, so the newly shown list starts at its first
			// row.
			activity.scrollView.smoothScrollTo(0, 0);
			break;
		case R.id.lpsCsn:
			activity.allView.setVisibility(View.GONE);
			activity.newView.setVisibility(View.VISIBLE);
			activity.couponIcon.setImageResource(R.drawable.psnewy);
			activity.couponNumText.setTextColor(Color.parseColor("#eb4f38"));
			activity.goodsNumIcon.setImageResource(R.drawable.psalln);
			activity.goodsNumText.setTextColor(Color.parseColor("#919191"));
			activity.scrollView.smoothScrollTo(0, 0);
			break;
		}
	}
}
