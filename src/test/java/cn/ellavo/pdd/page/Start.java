/*
 * Drives the app's launch inside Robolectric and turns each recorded start intent into a built
 * activity, so tests can walk from screen to screen. app() seeds a preference so the loading
 * screen hands off to the second splash, advances the main looper 800 ms for the delayed hop to
 * MainActivity, and then drops MainActivity's pending starts. tab() reads the intent the shadow
 * TabHost recorded for the current tab and builds it through open(). next() and started() each
 * take a screen's next started intent, so every intent is seen only once.
 */
package cn.ellavo.pdd.page;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTabHost;

import java.util.concurrent.TimeUnit;

/**
 * The app from its start, as the tests take it: the splash of a later start, the tabs, and each
 * tab's screen, which the TabHost here records instead of starting.
 */
final class Start {
	/**
	 * Holds only static helpers and is never instantiated.
	 */
	private Start() {
	}

	/** MainActivityLoading, then MainActivityLoading2, then (800 ms later) MainActivity. */
	static MainActivity app() {
		// Writing "oneimage" marks a later start; without it the loading screen takes the
		// first-start guide path that StartTest checks, and the next line would not get the second
		// splash.
		prefs().edit().putString("oneimage", "oneimage").commit();
		Activity splash = Robolectric.buildActivity(MainActivityLoading.class).setup().get();
		Activity splash2 = open(shadowOf(splash).getNextStartedActivity());
		// The main looper is paused, so the splash's delayed hand-off runs only when its clock
		// moves 800 ms; less time leaves splash2 with no started intent and open() fails.
		ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
		MainActivity main = (MainActivity) open(shadowOf(splash2).getNextStartedActivity());
		// Drops whatever MainActivity started while it was set up, so a later started() or next()
		// on it sees only starts the test caused.
		shadowOf(main).clearNextStartedActivities();
		return main;
	}

	/** The screen of the tab shown now, started from its intent. */
	static Activity tab(MainActivity main) {
		// The shadow TabHost records each spec's content intent instead of launching it.
		ShadowTabHost host = shadowOf(main.getTabHost());
		// Shadow.extract gives the ShadowTabSpec that holds that recorded intent.
		ShadowTabHost.ShadowTabSpec spec = Shadow.extract(host.getCurrentTabSpec());
		return open(spec.getContentAsIntent());
	}

	/** Taps a tab's button, then starts that tab's screen. */
	static Activity tab(MainActivity main, int button) {
		main.findViewById(button).performClick();
		return tab(main);
	}

	/** The app's start up to its home screen. */
	static HomePageActivity home() {
		return (HomePageActivity) tab(app());
	}

	/** Starts the activity an intent names, with that intent. */
	static Activity open(Intent intent) {
		try {
			// The intent must name an explicit component: a null intent, or one without a
			// component, throws NullPointerException here, and asSubclass throws
			// ClassCastException if the named class is not an Activity.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			// Rethrown as an AssertionError so callers need no checked exception and the test
			// simply fails.
			throw new AssertionError(e);
		}
	}

	/** The activity the screen started last, started from its intent. */
	static Activity next(Activity screen) {
		return open(shadowOf(screen).getNextStartedActivity());
	}

	/** The class name of the activity the screen started last. */
	static String started(Activity screen) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		// Returns null when the screen started nothing; reading the intent consumes it, so a
		// second call sees the one after.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	/**
	 * The "User" preferences of the test application, through which tests set and check keys such
	 * as user_id and shopSid.
	 */
	static android.content.SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE);
	}
}
