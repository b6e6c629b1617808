/*
 * Checks the screens that only show a web page. Each screen is built directly with Robolectric,
 * and the last URL its WebView loaded is compared with the expected address. The loaded helper
 * builds any activity and returns that URL for the given WebView id. The server is started before
 * each test, though the help screens load local asset files.
 */
package cn.ellavo.pdd.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.page.usercenter.UserProtocolActivity;

/** The screens that only show a page. */
@RunWith(RobolectricTestRunner.class)
public class PageScreensTest {

	@Before
	public void setUp() throws Exception {
		TestShop.server();
	}

	@Test
	public void moreInformationRowOpensItsArticlesInUserWeb() {
		MoreInformation info = Robolectric.buildActivity(MoreInformation.class).setup().get();
		// The moreinfo3 row opens UserWeb with the art_list URL for id 20 on ApiConfig.webUrl.
		// That same intent then builds a UserWeb to check its title, the URL it loaded, and that
		// its back button finishes it.
		info.findViewById(R.id.moreinfo3).performClick();
		Intent opened = shadowOf(info).getNextStartedActivity();
		assertEquals(UserWeb.class.getName(), opened.getComponent().getClassName());
		assertEquals(ApiConfig.webUrl + "index.php?&c=article&a=art_list&id=20", opened.getStringExtra("webId"));

		UserWeb web = Robolectric.buildActivity(UserWeb.class, opened).setup().get();
		assertEquals("资讯/服务", ((TextView) web.findViewById(R.id.userwebtitle)).getText().toString());
		assertEquals(opened.getStringExtra("webId"),
				shadowOf((WebView) web.findViewById(R.id.myWebView)).getLastLoadedUrl());
		web.findViewById(R.id.userwebbtn).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void helpScreensLoadTheirAssetPages() {
		// Each help screen loads a fixed file under android_asset, not a server page.
		assertEquals("file:///android_asset/Guarantee.html", loaded(HomePageActivity_Guarantee.class, R.id.guaranteeWeb));
		assertEquals("file:///android_asset/Aboutus.html", loaded(HomePageActivity_Aboutus.class, R.id.aboutusWeb));
		assertEquals("file:///android_asset/Uprotocol.html", loaded(UserProtocolActivity.class, R.id.upWeb));
		assertEquals("file:///android_asset/user_agreement.html", loaded(UserAgreement.class, R.id.uc_agreementWV));
	}

	@Test
	public void consultingToLoadsTheNewsArticle() {
		// ConsultingTo builds the newsinfo URL on ApiConfig.baseUrl from the urlId extra; urlId
		// "3" gives aid=3.
		Intent intent = new Intent().putExtra("urlId", "3");
		ConsultingTo news = Robolectric.buildActivity(ConsultingTo.class, intent).setup().get();
		assertEquals(ApiConfig.baseUrl + "index.php?c=index&a=newsinfo&aid=3",
				shadowOf((WebView) news.findViewById(R.id.consulting_web)).getLastLoadedUrl());
	}

	private static String loaded(Class<? extends android.app.Activity> screen, int webId) {
		android.app.Activity activity = Robolectric.buildActivity(screen).setup().get();
		return shadowOf((WebView) activity.findViewById(webId)).getLastLoadedUrl();
	}
}
