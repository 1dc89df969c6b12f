/*
 * Builds MainActivity with Robolectric and wraps it in a chainable helper whose input methods end
 * by drawing a frame, so each call leaves screen showing the result. frame() idles the main
 * looper, then measures and lays out the window at 800x480. It redraws into the bitmap only when
 * the content is not a clean GraphicsView. Tests then read pixels or compare rendered text through
 * shows(). Taps go to the content view, form input goes through resource ids, and next() moves a
 * deal on by confirming finished tricks.
 */
package ru.solberen.bridged;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives MainActivity under Robolectric as a person would: the game view is drawn frame by
 * frame into an 800x480 bitmap, taps go to the game view, text and clicks go to the form views
 * by id, and a screen can be written as a PNG under target/screens.
 */
public class Drive {
	public static final int W = 800, H = 480;
	public final ActivityController<MainActivity> controller;
	public final MainActivity act;
	/**
	 * One bitmap is reused for every frame, so a skipped frame leaves the previous picture in
	 * place.
	 */
	public Bitmap screen = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);

	private Drive(ActivityController<MainActivity> c) {
		controller = c;
		act = c.get();
	}

	/** Starts the activity; a non-null server is stored first as the app's own PHPPath setting. */
	public static Drive start(String server) {
		if (server != null) {
			// commit() writes synchronously, so the value is stored before setup() creates the
			// activity.
			RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE)
					.edit().putString("PHPPath", server).commit();
		}
		// setup() takes the activity through create, start and resume and makes it visible.
		return new Drive(Robolectric.buildActivity(MainActivity.class).setup());
	}

	/** Starts the app and taps "Full Version" (or "Slow Version") on the licence screen: the main menu. */
	public static Drive menu(String server, boolean slow) {
		// Two frames let the licence screen draw before the tap. y 336 picks Slow Version and 144
		// Full Version.
		return start(server).frames(2).tap(400, slow ? 336 : 144).frame();
	}

	public View content() {
		// The first child of android.R.id.content is the view the activity set as its content: the
		// game view or a form.
		return ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Draws one frame of whatever the activity shows now, as Android would: the game view only
	 * when it asked for it (invalidate() or a new layout), else the last screen stays.
	 */
	public Drive frame() {
		// Idling the main looper runs posted work before the layout.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		View root = act.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, W, H);
		// isDirty is true after invalidate() or a new layout. Returning early keeps the previous
		// screen, as a real display would.
		if (content() instanceof MainActivity.GraphicsView && !content().isDirty()) return this;
		// The screen is cleared to opaque black first, so areas the views leave unpainted do not
		// keep old pixels.
		screen.eraseColor(0xff000000);
		root.draw(new Canvas(screen));
		return this;
	}

	public Drive frames(int n) {
		for (int i = 0; i < n; i++) frame();
		return this;
	}

	/** The next frame of a deal; a finished trick waits for its "Ok", tapped as a player does. */
	public Drive next() {
		MainActivity.GraphicsView v = act.myview2;
		// XX 5 and YY 0 with Move false is a finished trick waiting; tapping inside button 7
		// confirms it.
		return v.XX == 5 && v.YY == 0 && !v.Move ? tap(v.xBtn7 + 5, v.yBtn7 + 5) : frame();
	}

	/** A tap (down and up) on the game view at x,y, followed by one frame. */
	public Drive tap(float x, float y) {
		View v = content();
		long t = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
		// Both events share the down time, and up comes 50 ms later, so the view sees one tap.
		MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
		v.dispatchTouchEvent(down);
		v.dispatchTouchEvent(up);
		down.recycle();
		up.recycle();
		return frame();
	}

	public View view(String id) {
		int res = act.getResources().getIdentifier(id, "id", act.getPackageName());
		// getIdentifier returns 0 for an unknown name. Both that case and a view missing from the
		// current layout throw, naming the id.
		View v = res == 0 ? null : act.findViewById(res);
		if (v == null) throw new IllegalStateException("no view " + id + " on screen");
		return v;
	}

	public Drive type(String id, String text) {
		((TextView) view(id)).setText(text);
		return frame();
	}

	public String text(String id) {
		return ((TextView) view(id)).getText().toString();
	}

	public Drive click(String id) {
		view(id).performClick();
		return frame();
	}

	public int pixel(int x, int y) {
		return screen.getPixel(x, y);
	}

	/** Whether text s, drawn by the view's MyWrite at the given place, stands on the last frame. */
	public boolean shows(String s, int size, int color, int y, int kak) {
		MainActivity.GraphicsView v = act.myview2;
		Bitmap b = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		// Draws the text alone onto an empty bitmap across the full width 0..Wi at size P(size).
		v.MyWrite(b, s, v.P(size), color, 0, v.Wi, y, (byte) kak);
		int n = 0;
		for (int x = 0; x < W; x++)
			for (int yy = 0; yy < H; yy++) {
				// Every pixel drawn exactly in color must also be color on screen. One mismatch
				// gives false, and so does a rendering with no such pixels.
				if (b.getPixel(x, yy) != color) continue;
				if (screen.getPixel(x, yy) != color) return false;
				n++;
			}
		return n > 0;
	}

	/** Writes the last frame as target/screens/NAME.png. */
	public File shot(String name) {
		File dir = new File("target/screens");
		dir.mkdirs();
		File f = new File(dir, name + ".png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (java.io.IOException e) {
			// The IOException is wrapped, so callers need no throws clause.
			throw new RuntimeException(e);
		}
		return f;
	}
}
