/*
 * Shared setup for the Robolectric tests. server() starts one ShopServer on first use, writes its
 * URL into every base URL field of ApiConfig and ApiUrls, and resets the store on every call.
 * login writes the preferences the app reads for the current user. waitFor drives the main looper,
 * where answers from other threads are posted. Tests call server() in @Before, then login, then
 * build screens and poll.
 */
package cn.ellavo.pdd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.ApiUrls;
import shop.server.ShopServer;

/**
 * What the tests share: the stub shop server on loopback, with its data back to the seed for each
 * test, a signed-in user, and waiting for the app's requests to be answered.
 */
public final class TestShop {
	private static ShopServer server;

	/** The server, started once and pointed at by ApiConfig; its data is reset to the seed. */
	public static ShopServer server() throws Exception {
		if (server == null) {
			server = new ShopServer();
			String url = server.start(0);
			ApiConfig.BASE_URL = url;
			ApiConfig.baseUrl = url;
			ApiConfig.apiUrl = url;
			ApiConfig.webUrl = url;
			ApiUrls.baseUrl = url;
		}
		server.store.reset();
		return server;
	}

	/** Stores the user as signed in, as the sign-in screen does. */
	public static void login(String userId, String name) {
		// commit writes at once, so a screen built right after reads the user.
		RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE).edit()
				.putString("user_id", userId).putString("name", name).commit();
	}

	/** Runs the main looper until the condition holds (the server's answers come on other threads). */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds of about 10 ms each, so roughly five seconds.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// A last idle lets a condition made true in the final round still pass.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("timed out", condition.getAsBoolean());
	}
}
