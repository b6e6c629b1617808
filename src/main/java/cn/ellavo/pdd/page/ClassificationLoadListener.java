/*
 * Parses the top-level category response into Owner.topCategories and restores a preset selection
 * by name. It saves the raw JSON and a marker string in preferences. Finally it installs a
 * CategoryAdapter on the list, with single-choice mode and a ClassificationItemClickHandler
 * sharing that adapter.
 */
package cn.ellavo.pdd.page;

import android.widget.ListView;

import cn.ellavo.pdd.page.Bean.NameValueBean;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ClassificationLoadListener implements Response.Listener<JSONObject> {

	final Classificationlable Owner;

	ClassificationLoadListener(Classificationlable Owner) {
		this.Owner = Owner;
	}

	@Override
	public void onResponse(JSONObject response) {
		parseClassList(response);
	}

	public void parseClassList(JSONObject res) {
		Owner.topCategories = new ArrayList<NameValueBean>();
		try {
			JSONArray jsonarry = res.getJSONArray("data");
			for (int i = 0; i < jsonarry.length(); i++) {
				// Each entry's id goes into name and its name into value; the click handlers pass
				// these two fields to the content fragment in this order.
				Owner.currentCategory = new NameValueBean();
				Owner.currentCategory.name = jsonarry.getJSONObject(i)
						.getString("id");
				Owner.currentCategory.value = jsonarry.getJSONObject(i)
						.getString("name");
				Owner.topCategories.add(Owner.currentCategory);
			}
			// When categoryName is set, the first entry whose name field (the id) matches becomes
			// selectedPosition. With no match, the previous position stays.
			if (Owner.categoryName != null) {
				for (int i = 0; i < Owner.topCategories.size(); i++) {
					if (Owner.categoryName
							.equals(Owner.topCategories.get(i).name)) {
						Owner.selectedPosition = i;
						break;
					}
				}
			}
			Owner.selectedName = res.toString();
			// The full response text is stored under "json"; commit writes it synchronously.
			Owner.userPrefsEditor.putString("json", Owner.selectedName);
			Owner.userPrefsEditor.commit();
			Classificationlable.CategoryAdapter categoryAdapter = Owner.new CategoryAdapter(
					Owner.context, Owner.topCategories);
			if (Owner.listView != null) {
				Owner.listView.setAdapter(categoryAdapter);
				Owner.listView
						.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				Owner.listView
						.setOnItemClickListener(
								new ClassificationItemClickHandler(this, categoryAdapter)

						);
			}
			// This line is reached only when parsing succeeded, so a JSONException skips both this
			// marker and the saved JSON.
			Owner.userPrefsEditor.putString("classlable", "classlable");
			Owner.userPrefsEditor.commit();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
