/*
 * Responds to any network error on the category request by issuing the request again through
 * requestTopCategories on the owner.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ClassificationErrorListener implements Response.ErrorListener {
    final Classificationlable Owner;

    ClassificationErrorListener(Classificationlable Owner) {
        this.Owner = Owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Owner.requestTopCategories();
    }
}
