/*
 * Error callback for the home ad request. It does nothing, so after a failed load no ad view is
 * added to the board.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HomeAdsErrorListener implements Response.ErrorListener {
    final HomePageActivity homePage;

    HomeAdsErrorListener(HomePageActivity homepageactivity) {
        homePage = homepageactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
    }
}
