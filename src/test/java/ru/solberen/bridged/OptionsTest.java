/*
 * Steps through the five options pages with taps at fixed points. Each choice is checked three
 * ways: through the view's field, through the pixels drawn after Ok, and through the "Champions"
 * preferences read back by a new Drive.menu. region() hashes a block of pixels so a changed
 * caption is noticed without knowing its picture, and sounds() reaches the private SoundPool to
 * see what played. The last test stores values outside their ranges and expects the defaults.
 */
package ru.solberen.bridged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSoundPool;

/** Options (menu page 3, five pages): each choice shows at once, is saved and comes back after a restart. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	/**
	 * Caption colours read at (400, 50), telling the English caption from the Russian one.
	 */
	static final int ENG = 0xff781e1e, RUS = 0xff1e3278; // caption_eng / caption_rus

	static int region(Drive d, int x0, int y0, int x1, int y1) {
		int h = 0;
		// A polynomial hash with multiplier 31, as in String.hashCode. Overflow simply wraps,
		// since only whether two hashes are equal matters.
		for (int y = y0; y < y1; y++) for (int x = x0; x < x1; x++) h = 31 * h + d.pixel(x, y);
		return h;
	}

	static ShadowSoundPool sounds(Drive d) throws Exception {
		java.lang.reflect.Field f = MainActivity.class.getDeclaredField("Sounds");
		f.setAccessible(true);
		return Shadows.shadowOf((SoundPool) f.get(d.act));
	}

	@Test
	public void everyOptionIsShownSavedAndReadBackAfterARestart() throws Exception {
		Drive d = Drive.menu(null, false);
		MainActivity.GraphicsView v = d.act.myview2;
		assertEquals(ENG, d.pixel(400, 50));
		int about = region(d, 25, 226, 175, 254);
		d.tap(700, 240); // Options, page 1
		d.tap(359, 184); // language: Russian
		assertEquals(1, d.act.W_L);
		d.tap(359, 244); // speed 10 -> 11
		ShadowSoundPool s = sounds(d);
		// Raising the speed plays its tone, ding11, while sound is still on.
		assertTrue(s.wasResourcePlayed(R.raw.ding11));
		d.tap(359, 304); // sound off
		// Cleared after sound is turned off, so the later check sees only what played since then.
		s.clearPlayed();
		d.tap(494, 337).tap(400, 293); // page 2: next card set
		d.tap(494, 337).tap(400, 293); // page 3: next card back
		assertFalse(s.wasResourcePlayed(R.raw.ding11)); // sound is off
		d.tap(494, 337).tap(359, 244); // page 4: show hands after the deal off
		d.tap(494, 337); // page 5
		d.tap(359, 184); // background style C -> A (green 16 -> 2)
		d.tap(359, 244); // colour green -> orange (3)
		assertEquals(5, v.NOpt);
		d.tap(400, 450).frame(); // Ok
		assertEquals(1, d.act.ModeMenu);
		assertEquals(RUS, d.pixel(400, 50));
		assertNotEquals(about, region(d, 25, 226, 175, 254)); // "О программе"
		assertEquals(0xff8c5019, d.pixel(400, 475)); // fona_o

		SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE);
		// Options are stored as strings: the language index and the background number.
		assertEquals("1", p.getString("Lan", ""));
		assertEquals("3", p.getString("BG", ""));

		Drive r = Drive.menu(null, false); // a new start reads the same preferences
		v = r.act.myview2;
		assertEquals(1, r.act.W_L);
		assertEquals(11, v.O_Speed);
		assertFalse(v.O_SoundW);
		assertEquals(2, v.O_CardSet);
		assertEquals(5, v.O_CardBack);
		assertFalse(v.O_ShowEnd);
		assertEquals(3, v.O_BG);
		assertEquals(RUS, r.pixel(400, 50));
		assertEquals(0xff8c5019, r.pixel(400, 475));
	}

	@Test
	public void valuesCycleAndPagesStopAtTheirEnds() {
		Drive d = Drive.menu(null, false);
		MainActivity.GraphicsView v = d.act.myview2;
		d.tap(700, 240);
		d.tap(314, 337); // no page before 1
		assertEquals(1, v.NOpt);
		d.tap(359, 184).tap(359, 184); // German keeps the English caption
		assertEquals(2, d.act.W_L);
		d.tap(359, 184);
		assertEquals(0, d.act.W_L);
		for (int i = 0; i < 6; i++) d.tap(359, 244); // 10 .. 15, then 1
		assertEquals(1, v.O_Speed);
		d.tap(359, 304).tap(359, 304);
		assertTrue(v.O_SoundW);
		for (int i = 0; i < 4; i++) d.tap(494, 337);
		d.tap(494, 337); // no page after 5
		assertEquals(5, v.NOpt);
		d.tap(359, 184); // style: 16 -> 2
		assertEquals(2, v.O_BG);
		d.tap(359, 184).tap(359, 184); // 9, 16
		assertEquals(16, v.O_BG);
		for (int i = 0; i < 6; i++) d.tap(359, 244); // 17 .. 21, then 15
		assertEquals(15, v.O_BG);
		d.tap(400, 450).frame();
		assertEquals(ENG, d.pixel(400, 50));
		assertEquals(0xff481515, d.pixel(400, 475)); // fonc_r
	}

	@Test
	public void storedValuesOutsideTheirRangesAreIgnored() {
		// Each stored value lies just outside its range, and Opt1 is not a number at all. Every
		// field keeps its default: language 0, speed 10, sound on, card set 1, back 4, background
		// 16 and show-hands on.
		RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE).edit()
				.putString("Lan", "3").putString("Speed", "16").putString("Sound", "2").putString("Cards", "8")
				.putString("Decks", "22").putString("BG", "22").putString("Opt1", "x").commit();
		Drive d = Drive.menu(null, false);
		MainActivity.GraphicsView v = d.act.myview2;
		assertEquals(0, d.act.W_L);
		assertEquals(10, v.O_Speed);
		assertTrue(v.O_SoundW);
		assertEquals(1, v.O_CardSet);
		assertEquals(4, v.O_CardBack);
		assertEquals(16, v.O_BG);
		assertTrue(v.O_ShowEnd);
		assertEquals(0xff12391b, d.pixel(400, 475)); // fonc_g
	}
}
