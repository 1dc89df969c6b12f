/*
 * Checks the main menu's animation and its links, reading pixels through Drive and started
 * activities through Robolectric. Each frame advances the candle-flame picture and the compass
 * picture, and the slow version holds the compass still. The account lamp's colour follows
 * GAMES.AcOpen, which is set here by creating an account on a local HttpServer. link() reads each
 * link tap back and checks that it is an ACTION_VIEW intent.
 */
package ru.solberen.bridged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.sun.net.httpserver.HttpServer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

/** Main menu: candles and compass, the account lamp, the adverts page and Help with their links. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	static String link(Drive d) {
		// getNextStartedActivity takes the intent off the queue, so each call sees the next link,
		// and an empty queue gives null.
		Intent i = Shadows.shadowOf(d.act).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		return i.getDataString();
	}

	@Test
	public void candlesFlickerAndTheCompassTurnsEveryFrame() {
		Drive d = Drive.menu(null, false);
		MainActivity.GraphicsView v = d.act.myview2;
		int[] flame = new int[7];
		int n = v.NSvechi, c = v.NCompass;
		for (int i = 0; i < 7; i++) {
			flame[i] = d.pixel(76, 47); // first flame of the left candles
			if (i < 6) d.frame();
		}
		// Neighbouring frames must show different flames.
		for (int i = 1; i < 6; i++) assertNotEquals(flame[i - 1], flame[i]);
		assertEquals(flame[0], flame[6]); // six flame pictures
		assertEquals(n, v.NSvechi);
		// NCompass runs 1..15 and wraps. For example, from 12, six frames give 18 - 15 = 3.
		int c6 = c + 6 > 15 ? c + 6 - 15 : c + 6;
		assertEquals(c6, v.NCompass);
		// Fifteen more frames make one full turn and come back to the same picture.
		d.frames(15);
		assertEquals(c6, v.NCompass); // fifteen compass pictures
	}

	@Test
	public void theSlowVersionFixesTheCompassAndThePointerButNotTheCandles() {
		// NMouse is static, so it is reset before the check below.
		CARDS.NMouse = 0;
		Drive d = Drive.menu(null, true);
		MainActivity.GraphicsView v = d.act.myview2;
		assertTrue(GAMES.Slow);
		assertNull(v.BMCompass02);
		int c = v.NCompass, f = d.pixel(76, 47);
		d.frame();
		assertNotEquals(f, d.pixel(76, 47));
		d.frames(5);
		assertEquals(c, v.NCompass);
		d.tap(700, 240).tap(359, 244); // an option tap starts no pointer
		assertEquals(0, CARDS.NMouse);
	}

	@Test
	public void theAccountLampTurnsFromRedToYellowOnceAnAccountIsOpen() throws Exception {
		HttpServer server = gameserver.GameServer.start(0);
		try {
			Drive d = Drive.menu("http://127.0.0.1:" + server.getAddress().getPort() + "/", false);
			assertEquals(0xffdc1e1e, d.pixel(780, 131)); // lampr
			d.tap(770, 140); // the lamp opens the account form
			d.click("buttonA1");
			d.type("EditTextA1", "Tester").type("EditTextA2", "secret1").type("EditTextA3", "t@e.st");
			d.type("EditTextA4", "Moscow").type("EditTextA5", "Russia");
			d.click("buttoncreate");
			// AcOpen 2 after the account is created, which the lamp then shows in yellow.
			assertEquals(2, GAMES.AcOpen);
			d.click("buttonA1").frame(); // back to the menu
			assertEquals(6, d.act.Mode);
			assertEquals(0xfff0d21e, d.pixel(780, 131)); // lampy
		} finally {
			server.stop(0);
		}
	}

	// The Exit button calls System.exit(Res) and is not tapped here.
	@Test
	public void theAdvertsPageAndHelpOpenTheirLinks() {
		Drive d = Drive.menu(null, false);
		d.tap(770, 32); // Ads
		assertEquals(8, d.act.Mode);
		// Centres of the four advert buttons in a 2×2 grid. Button i opens link number i + 1.
		int[][] at = {{200, 223}, {200, 387}, {600, 223}, {600, 387}};
		for (int i = 0; i < 4; i++) {
			d.tap(at[i][0], at[i][1]);
			assertEquals("https://example.com/cardgame" + (i + 1), link(d));
		}
		d.tap(400, 300); // beside the buttons: nothing
		// Nothing is queued, so no activity was started.
		assertNull(Shadows.shadowOf(d.act).getNextStartedActivity());
		assertEquals(8, d.act.Mode);
		d.tap(400, 450); // Ok
		assertEquals(6, d.act.Mode);
		d.tap(30, 32); // Help
		assertTrue(Arrays.asList("http://www.cards-help.example/progr/cards.html#Label_BridgeD",
				"http://www.cards-mirror.example/progr/cards.php#Label_BridgeD").contains(link(d)));
		assertEquals(6, d.act.Mode);
	}
}
