/*
 * Checks that at 640x400 the app stays on its error page after the licence screen's Full Version
 * tap and draws the red Ok there. frame renders the window into its own W by H bitmap, and tap
 * sends a down and an up to the content view and then renders again, so every check reads the
 * latest drawing.
 */
package ru.solberen.bridged;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A screen under 800x440 gets the error page (Mode 0) instead of the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h400dp-land-mdpi")
public class SmallScreenTest {
	static final int W = 640, H = 400;
	final Bitmap screen = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);

	/** Drive.frame at the screen's own size. */
	void frame(Drive d) {
		// Runs queued main-looper work first, so the drawing reflects what the last event changed.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		View root = d.act.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, W, H);
		root.draw(new Canvas(screen));
	}

	void tap(Drive d, float x, float y) {
		long t = SystemClock.uptimeMillis();
		for (int a : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent e = MotionEvent.obtain(t, t, a, x, y, 0);
			d.content().dispatchTouchEvent(e);
			e.recycle();
		}
		frame(d);
	}

	// The page's Ok calls System.exit(Res) and is not tapped here.
	@Test
	public void theErrorPageShowsItsOkAndKeepsItsPlace() {
		Drive d = Drive.start(null);
		// Two frames are needed: as StartTest shows, the first draws the wait screen and the
		// second the licence screen that the tap then hits.
		frame(d);
		frame(d);
		tap(d, W / 2, H * 3 / 10); // Full Version
		assertEquals(0, d.act.Mode);
		MainActivity.GraphicsView v = d.act.myview2;
		// (640 - 190) / 2 = 225 for the Ok's left edge.
		assertEquals((W - 190) / 2, v.xBtnEr);
		assertEquals(0xffaa2828, screen.getPixel(v.xBtnEr + 30, v.yBtnEr + 15)); // the red Ok
		tap(d, W / 2, 300); // beside the Ok: nothing
		frame(d);
		assertEquals(0, d.act.Mode);
	}
}
