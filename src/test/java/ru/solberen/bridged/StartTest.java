/*
 * Walks the start: the first frame shows the green wait screen in Mode -1 and the second the
 * licence screen. Full Version then opens the menu in Mode 6 at menu page 1, About (2) and Options
 * (3) open from it, and Ok returns from About.
 */
package ru.solberen.bridged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.solberen.units.GAMES;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void pleaseWaitThenLicenceScreenThenFullVersionOpensTheMenu() {
		Drive d = Drive.start(null);
		d.frame();
		assertEquals(-1, d.act.Mode);
		assertEquals(0xffc8ffc8, d.pixel(5, 5)); // the wait screen's green
		d.frame();
		assertEquals(0xffff6464, d.pixel(210, 110)); // the "Full Version" button
		d.tap(400, 144).frame();
		assertEquals(6, d.act.Mode);
		assertEquals(1, d.act.ModeMenu);
		assertFalse(GAMES.Slow);
		// About and Options open from the menu and Ok returns to it
		d.tap(100, 240);
		assertEquals(2, d.act.ModeMenu);
		d.tap(400, 450);
		assertEquals(1, d.act.ModeMenu);
		d.tap(700, 240);
		assertEquals(3, d.act.ModeMenu);
	}
}
