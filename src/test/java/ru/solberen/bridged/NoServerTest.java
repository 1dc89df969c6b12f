/*
 * Walks every server screen with no server address and checks that each one reports no connection
 * or an error instead of data. Starting from the menu, it visits the world table and its second
 * tab, statistics and its Like button, the account form, and the cabinet. Along the way it asserts
 * that GAMES, CARDS0 and view fields stay in their unconnected state.
 */
package ru.solberen.bridged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/** The server screens without a server. */
@RunWith(RobolectricTestRunner.class)
public class NoServerTest {
	Drive d;
	MainActivity.GraphicsView v;

	void startToMenu(String url) {
		d = Drive.menu(url, false).frame();
		v = d.act.myview2;
	}

	@Test
	public void everyServerScreenShowsNoConnect() {
		GAMES.PHPPath = ""; // no setting, as at a fresh install
		GAMES.ShowWindows = 2;
		startToMenu(null);
		// With no server, no account is open.
		assertEquals(1, GAMES.AcOpen);
		d.tap(770, 87).frame();
		assertFalse(GAMES.WTGood);
		assertTrue(d.shows("No Connect", 20, Color.MAGENTA, v.bWTSv + v.P(320), 1));
		assertTrue(d.shows("No Connect", 20, Color.RED, v.bWTSv + v.P(170), 1));
		// Switches tab, goes back to the menu and opens statistics (Mode 9), which shows the same
		// red message.
		d.tap(625, 120).tap(400, 300).tap(30, 87).frame();
		assertEquals(9, d.act.Mode);
		assertTrue(d.shows("No Connect", 20, Color.RED, v.bWTSv + v.P(170), 1));
		d.tap((v.aBtnLike + v.cBtnLike) / 2, (v.bBtnLike + v.dBtnLike) / 2);
		// Like is not recorded when nothing could be sent.
		assertFalse(v.OWasLike);
		d.tap(400, 100).tap(770, 140).click("buttonA1");
		assertEquals("Members: ?", d.text("TextViewA1"));
		d.type("EditTextA1", "Alice").type("EditTextA2", "secret1").type("EditTextA3", "a@b.c");
		d.type("EditTextA4", "Moscow").type("EditTextA5", "Russia").click("buttoncreate");
		// Creating the account and logging in both fail, each with its own message, so AcOpen
		// stays 1.
		assertEquals(d.act.getString(R.string.L_AcCreateN_0), d.text("TextViewMes"));
		d.click("buttonexit");
		assertEquals(d.act.getString(R.string.L_AcEnterErr_0), d.text("TextViewMes"));
		assertEquals(1, GAMES.AcOpen);
		d.click("buttonA2").frame();
		assertEquals(22, d.act.Mode);
		assertFalse(CARDS0.WTGood);
		float nx = (v.aBtnNe + v.cBtnNe) / 2, ny = (v.bBtnNe + v.dBtnNe) / 2;
		d.tap(nx, ny).frame();
		assertFalse(GAMES.WTGood);
		// Neither tap on that button loads data, and the last tap returns to the menu.
		d.tap(nx, ny).frame().tap(400, (v.bBtnAc + v.dBtnAc) / 2);
		assertEquals(6, d.act.Mode);
	}
}
