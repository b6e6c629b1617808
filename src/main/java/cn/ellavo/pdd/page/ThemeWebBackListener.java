/*
 * Back button for ThemeWeb: without an "sx" preference it just finishes. With one, it removes sx,
 * selects the first tab and radio button, then calls exitApp.
 */
package cn.ellavo.pdd.page;

import android.view.View;

	class ThemeWebBackListener implements View.OnClickListener {

		final ThemeWeb web;
		ThemeWebBackListener(ThemeWeb themeweb)
		{
			web = themeweb;
		}

		@Override
		public void onClick(View v)
		{
			if(web.prefs.getString("sx", "").equals(""))
				web.finish();
			else
			{
				web.prefsEditor.remove("sx");
				web.prefsEditor.commit();
				web.app.getTabHost().setCurrentTab(0);
				web.app.getRadioTab1().setChecked(true);
				web.exitApp();
			}
		}
	}
