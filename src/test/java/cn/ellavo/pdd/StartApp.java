/*
 * Brings the app up once so a person can look at it. The first TestShop.server call starts the
 * server and points the app at it, and Robolectric then creates and shows MainActivityLoading.
 * print walks the decor view and writes out the visible text, and the decor view is drawn into a
 * bitmap saved as PNG. Native graphics mode makes the drawing produce real pixels.
 */
package cn.ellavo.pdd;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import cn.ellavo.pdd.page.MainActivityLoading;

/**
 * Starts the app here: the stand-in shop server on loopback, then the launcher screen
 * MainActivityLoading under Robolectric. Prints what the screen shows and saves a picture of it
 * to target/start.png. Not one of the tests: run it with mvn -q test -Dtest=StartApp (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		System.out.println("shop server at " + TestShop.server().baseUrl());
		// visible() attaches the window, so the decor view is measured and laid out; createBitmap
		// rejects a zero width or height.
		Activity screen = Robolectric.buildActivity(MainActivityLoading.class).setup().visible().get();
		View root = screen.getWindow().getDecorView();
		System.out.println("screen " + screen.getClass().getSimpleName() + ":");
		print(root);
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: target/start.png (" + root.getWidth() + "x" + root.getHeight() + ")");
	}

	private static void print(View view) {
		// isShown is false when the view or any ancestor is not visible, so a hidden subtree is
		// skipped whole.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view.getContentDescription() != null) {
			System.out.println("  [" + view.getContentDescription() + "]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
