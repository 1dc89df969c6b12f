/*
 * Checks the About page by reading pixels. The test opens the menu through Drive and taps into
 * menu mode 2, then measures where red or blue pixels fall on each text row. bounds() sizes a
 * string with the same bold paint the view uses. assertText() compares that width, and the
 * scroll's centre, with the extent of the matching pixels. The test then scans a few rows under
 * the link caption for the longest blue run to confirm the underline. Finally it taps the caption
 * and reads the intent that Robolectric recorded.
 */
package ru.solberen.bridged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

/** The About page: version (with Demo), date and author centred on the scroll, and the underlined link. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
	/**
	 * Tests a packed ARGB int: red channel above 200, green and blue both below 60; alpha is
	 * ignored.
	 */
	static boolean red(int c) {
		return ((c >> 16) & 0xff) > 200 && ((c >> 8) & 0xff) < 60 && (c & 0xff) < 60;
	}

	static boolean blue(int c) {
		return (c & 0xff) > 200 && ((c >> 16) & 0xff) < 60 && ((c >> 8) & 0xff) < 60;
	}

	/** Bounds of S as the view draws it: bold default typeface at the given size. */
	static Rect bounds(String S, int size) {
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		p.setTextSize(size);
		Rect b = new Rect();
		p.getTextBounds(S, 0, S.length(), b);
		return b;
	}

	/** Asserts that a text of colour red/blue fills rows y..y+h, as wide as S and centred on the scroll. */
	static void assertText(Drive d, String S, int size, boolean isRed, int y) {
		MainActivity.GraphicsView v = d.act.myview2;
		Rect b = bounds(S, size);
		// min starts above any x and max below it. If no pixel matches, max - min + 1 is negative
		// and the width check fails.
		int min = 9999, max = -1;
		// Scans from the text's top row y down through its bounds height, only between the
		// scroll's edges aSvitok and cSvitok.
		for (int yy = y; yy <= y + b.height(); yy++)
			for (int x = v.aSvitok; x < v.cSvitok; x++) {
				int c = d.pixel(x, yy);
				if (isRed ? red(c) : blue(c)) {
					min = Math.min(min, x);
					max = Math.max(max, x);
				}
			}
		// Width is allowed 4 px of slack and centre 3 px. For example, a scroll from 100 to 700
		// has centre 400, so pixels from 330 to 472 (centre 401) still pass.
		assertEquals(S, b.width(), max - min + 1, 4);
		assertEquals(S, (v.aSvitok + v.cSvitok) / 2, (min + max) / 2, 3);
	}

	@Test
	public void aboutShowsVersionDateAuthorAndAnUnderlinedLinkThatOpens() {
		GAMES.PHPPath = "";
		Drive d = Drive.menu(null, false);
		d.tap(100, 240);
		assertEquals(2, d.act.ModeMenu);
		MainActivity.GraphicsView v = d.act.myview2;
		// Sizes scale by KK with truncation; at KK 1.5, big is 39 and small is 18.
		int big = (int) (26.0F * v.KK), small = (int) (12.0F * v.KK);
		assertTrue(GAMES.Demo);
		assertText(d, v.Version_G + " Demo", big, true, v.bAbVer);
		assertText(d, v.L_Date[d.act.W_L], big, false, v.bAbDate);
		assertText(d, v.L_Me[d.act.W_L], big, true, v.bAbMe);
		// The caption and its expected address both follow N_Link: value 2 picks the L_Link2x
		// pair, and any other value picks the L_Link1x pair.
		boolean two = GAMES.N_Link == 2;
		String caption = two ? CARDS.L_Link22 : CARDS.L_Link12;
		assertText(d, caption, small, false, v.bAbLink1);
		// the underline: one unbroken blue row under the caption, as wide as it
		Rect b = bounds(caption, small);
		int best = 0;
		// Searches five rows, starting one below the caption's bounds height, and keeps the
		// longest unbroken blue run found in any of them.
		for (int y = v.bAbLink1 + b.height() + 1; y <= v.bAbLink1 + b.height() + 5; y++) {
			int run = 0;
			for (int x = v.aSvitok; x < v.cSvitok; x++) {
				// A non-blue pixel resets run, so a gap in the line shortens the measured length.
				run = blue(d.pixel(x, y)) ? run + 1 : 0;
				best = Math.max(best, run);
			}
		}
		assertEquals(b.width(), best, 4);
		// tapping the caption opens its own address
		d.tap(400, v.bAbLink1 + b.height() / 2);
		// getNextStartedActivity returns the intent recorded for the tap, and its data string must
		// be the matching address. ModeMenu staying 2 shows the page was not left.
		assertEquals(two ? CARDS.L_Link21 : CARDS.L_Link11, Shadows.shadowOf(d.act).getNextStartedActivity().getDataString());
		assertEquals(2, d.act.ModeMenu);
	}
}
