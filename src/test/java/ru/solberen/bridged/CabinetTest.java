/*
 * Walks the account cabinet pages with no server set and checks their drawing by sampling pixels.
 * The test taps the menu's account indicator and clicks through the form into mode 22. It then
 * taps the top right for 23 and 24, returns to the menu, and reopens 23. assertRow samples three
 * points per row to check a linear fade from the row colour to white. A red-pixel scan checks
 * where the "No Connect" text sits in each value cell.
 */
package ru.solberen.bridged;

import static org.junit.Assert.assertEquals;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.solberen.units.GAMES;

/** The account cabinet pages 22-24 without a server: gradient rows and "No Connect". */
@RunWith(RobolectricTestRunner.class)
public class CabinetTest {
	/** Asserts that pixel x,y is the colour r,g,b within tol on every channel. */
	static void assertRgb(Drive d, int x, int y, int r, int g, int b, int tol) {
		int c = d.pixel(x, y);
		String at = x + "," + y + ": " + Integer.toHexString(c);
		// Each channel is unpacked from the ARGB int and compared within tol. The message gives
		// the position and the hex colour when a pixel fails.
		assertEquals(at, r, (c >> 16) & 0xff, tol);
		assertEquals(at, g, (c >> 8) & 0xff, tol);
		assertEquals(at, b, c & 0xff, tol);
	}

	/**
	 * A table row from x0 to x2 runs from its colour r,g,b at the left to white at the right;
	 * sampled 3 px under its top line, clear of text and cell borders.
	 */
	static void assertRow(Drive d, int x0, int x2, int top, int r, int g, int b) {
		// xm sits 20 px right of the row's midpoint, and t is its fraction of the row. For
		// example, x0 10 and x2 790 give xm 420 and t about 0.526.
		int y = top + 3, xm = (x0 + x2) / 2 + 20;
		double t = (xm - x0) / (double) (x2 - x0);
		assertRgb(d, x0 + 3, y, r, g, b, 6);
		assertRgb(d, x2 - 3, y, 255, 255, 255, 8);
		// The expected middle colour moves each channel linearly toward 255 and truncates. For
		// 255,100,100 at t 0.526 that gives 255,181,181. The left end is allowed 6 of tolerance,
		// the others 8.
		assertRgb(d, xm, y, (int) (r + (255 - r) * t), (int) (g + (255 - g) * t), (int) (b + (255 - b) * t), 8);
	}

	@Test
	public void cabinetPagesDrawGradientRowsAndNoConnectWithoutAServer() {
		GAMES.PHPPath = "";
		Drive d = Drive.menu(null, false);
		d.tap(770, 150); // the account indicator at the right of the menu
		assertEquals(21, d.act.Mode);
		d.click("buttonA1"); // shows the macc form
		d.click("buttonA2"); // "Cabinet >>"
		assertEquals(22, d.act.Mode);
		MainActivity.GraphicsView v = d.act.myview2;

		// page 22: nine rows, yellow and red in turn, each fading to white
		int x0 = v.P(10), x1 = v.Wi / 2, x2 = v.Wi - v.P(10), y11 = v.P(70), h = v.P(33);
		for (int i = 0; i <= 8; i++) {
			// Even rows 0, 2 … 8 are yellow 255,255,100; odd rows are red 255,100,100.
			if (i % 2 == 0) assertRow(d, x0, x2, y11 + h * i, 255, 255, 100);
			else assertRow(d, x0, x2, y11 + h * i, 255, 100, 100);
		}
		// rows 1-8 carry "No Connect" right-aligned in the value column
		Paint p = new Paint();
		p.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		p.setTextSize(v.P(24));
		Rect b = new Rect();
		p.getTextBounds("No Connect", 0, 10, b);
		for (int i = 1; i <= 8; i++) {
			int min = 9999, max = -1;
			// The scan stays inside each row: from 2 px below its top to 1 px above the next row,
			// and from 2 px right of x1 to 1 px left of x2.
			for (int y = y11 + h * i + 2; y < y11 + h * (i + 1) - 1; y++)
				for (int x = x1 + 2; x < x2 - 1; x++) {
					int c = d.pixel(x, y);
					if (((c >> 16) & 0xff) > 200 && ((c >> 8) & 0xff) < 60 && (c & 0xff) < 60) {
						min = Math.min(min, x);
						max = Math.max(max, x);
					}
				}
			assertEquals("row " + i, b.width(), max - min + 1, 4);
			// Right alignment: the rightmost red pixel must lie within 3 px of x2 - P(30).
			assertEquals("row " + i, x2 - v.P(30), max, 3);
		}

		// page 23: the header row red, then green and yellow rows in turn
		d.tap(745, 35);
		assertEquals(23, d.act.Mode);
		x2 = v.Wi - v.P(10);
		// Page 23 rows are P(28) tall rather than P(33), but they start at the same y11.
		h = v.P(28);
		assertRow(d, x0, x2, y11, 255, 100, 100);
		for (int i = 1; i <= 10; i++) {
			// After the red header, odd rows are green 100,255,100 and even rows are yellow.
			if (i % 2 == 1) assertRow(d, x0, x2, y11 + h * i, 100, 255, 100);
			else assertRow(d, x0, x2, y11 + h * i, 255, 255, 100);
		}

		// page 24 (DiDs), back to 23, Ok to the menu; the indicator then resumes page 23
		d.tap(745, 35);
		assertEquals(24, d.act.Mode);
		d.tap(50, 35);
		assertEquals(23, d.act.Mode);
		// The tap at 400,450 acts as Ok and gives mode 6. The next indicator tap goes straight
		// back to 23, with AcOpen reading 1.
		d.tap(400, 450);
		assertEquals(6, d.act.Mode);
		d.tap(770, 150);
		assertEquals(23, d.act.Mode);
		assertEquals(1, GAMES.AcOpen);
	}
}
