/*
 * Click handler that finishes the ClassificationGoodsCartWeb page, returning to whichever activity
 * started it.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class WebCloseClickListener implements View.OnClickListener {
	final ClassificationGoodsCartWeb web;

	WebCloseClickListener(ClassificationGoodsCartWeb web) {
		this.web = web;
	}

	@Override
	public void onClick(View v) {
		web.finish();
	}
}
