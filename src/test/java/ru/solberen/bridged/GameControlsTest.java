/*
 * Exercises the in-game controls under Robolectric, with UnityAds replaced by the shadow class
 * Ads. Ads counts initialize, isReady and show calls and reports a readiness the test can set.
 * reset() clears these counters and the GAMES flags before every test, because they are static and
 * would carry over. game() starts a deal from a menu row. Tests then tap the menu and close icons
 * and the caption, pause and resume through the controller, and send Back. They check Toast text,
 * saved preferences and ad counts.
 */
package ru.solberen.bridged;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import ru.solberen.units.GAMES;

/** In-game menu and close icons, the caption's key reset, pause and resume, Back, and where ads are asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameControlsTest.Ads.class, instrumentedPackages = "com.unity3d.ads")
public class GameControlsTest {
	/** Counts what the game asks of the ads stand-in. */
	@Implements(UnityAds.class)
	public static class Ads {
		/**
		 * The counters are static because the shadowed methods are static; reset() zeroes them
		 * before each test.
		 */
		static int inits, asked, shown;
		static boolean ready;
		/**
		 * Keeps the listener handed to initialize, so a test can check that one was passed.
		 */
		static IUnityAdsListener listener;

		@Implementation
		protected static void initialize(Activity a, String id, IUnityAdsListener l) {
			inits++;
			listener = l;
		}

		@Implementation
		protected static boolean isReady() {
			// Every call counts, whatever ready holds, so asked shows how often the game checked.
			asked++;
			return ready;
		}

		@Implementation
		protected static void show(Activity a) {
			shown++;
		}
	}

	@Before
	public void reset() {
		Ads.inits = Ads.asked = Ads.shown = 0;
		GAMES.AcGameOn = false;
		GAMES.ShowAdv = false;
		GAMES.LicOnLine = false;
		Ads.ready = false;
	}

	/** Starts a deal from a player row: the demo shows the passport form, whose button is clicked twice. */
	static Drive game(Drive d, int rowY) {
		// Tapping a row gives Mode 4, the form. Two clicks and a frame give Mode 1, the deal.
		d.tap(400, rowY);
		assertEquals(4, d.act.Mode);
		d.click("button1").click("button1").frame();
		assertEquals(1, d.act.Mode);
		return d;
	}

	@Test
	public void theMenuIconLeavesTheDealAndANewDealCanStart() {
		Drive d = game(Drive.menu(null, false), 337);
		d.tap(53, 29); // menu icon
		assertEquals(6, d.act.Mode);
		assertEquals(1, d.act.ModeMenu);
		assertEquals(0xff781e1e, d.frame().pixel(400, 50)); // the menu's caption
		// The second row is at y 369. A non-null cards_i[2][13] shows a full 13-card hand was
		// dealt again.
		game(d, 369).frames(2); // second row, with the menu pictures loaded again
		assertNotNull(d.act.myview2.cards_i[2][13]);
	}

	// The close icon calls System.exit(Res) outside an account game and is not tapped then.
	@Test
	public void duringAnAccountGameBothIconsOnlyShowTheMessage() {
		Drive d = game(Drive.menu(null, false), 337);
		GAMES.AcGameOn = true;
		// Both icons must show this Toast, and Mode must stay 1.
		String mes = d.act.getString(R.string.L_AcMes3_0);
		d.tap(53, 29);
		assertEquals(mes, ShadowToast.getTextOfLatestToast());
		// Clearing the Toast between taps keeps the second check from passing on the first one.
		ShadowToast.reset();
		d.tap(158, 29); // close icon
		assertEquals(mes, ShadowToast.getTextOfLatestToast());
		assertEquals(1, d.act.Mode);
	}

	@Test
	public void twentyTapsOnTheCaptionResetTheKeyToTheDemo() {
		SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE);
		p.edit().putString("DiDKey", "not-a-key").putString("WTName", "Ann").commit();
		Drive d = Drive.menu(null, false);
		// With this stored key, LicStat is 2 at start.
		assertEquals(2, GAMES.LicStat);
		for (int i = 0; i < 19; i++) d.tap(400, 50);
		// The key survives 19 taps, a tap elsewhere, and 19 more, so only 20 taps in a row count.
		d.tap(400, 240); // a tap elsewhere starts the count again
		for (int i = 0; i < 19; i++) d.tap(400, 50);
		assertEquals("not-a-key", GAMES.DiDKey);
		// The 20th tap sets LicStat to 3 and Demo to true, stores an empty DiDKey and the name
		// Demo-User, and leaves DeleteKey at 0.
		d.tap(400, 50);
		assertEquals(3, GAMES.LicStat);
		assertTrue(GAMES.Demo);
		assertEquals("", p.getString("DiDKey", "?"));
		assertEquals("Demo-User", p.getString("WTName", ""));
		assertEquals(0, d.act.myview2.DeleteKey);
	}

	@Test
	public void pauseAndResumeKeepTheDeal() {
		Drive d = game(Drive.menu(null, false), 337);
		MainActivity.GraphicsView v = d.act.myview2;
		// Cloned, so the later checks compare against the hand as it was, not the same array.
		String[] hand = v.cards_i[2].clone();
		int px = d.pixel(260, 430);
		d.controller.pause();
		// MyStop reads 1 after pause and 2 after resume. After Deal and another pause and resume,
		// one frame brings it to 0.
		assertEquals(1, d.act.MyStop);
		d.frames(2);
		d.controller.resume();
		assertEquals(2, d.act.MyStop);
		d.frames(2);
		assertArrayEquals(hand, v.cards_i[2]);
		assertEquals(px, d.pixel(260, 430));
		d.tap(v.xBtn7 + 20, v.yBtn7 + 10); // Deal
		assertArrayEquals(hand, v.cards_i[2]);
		d.controller.pause();
		d.controller.resume();
		d.frame(); // play goes on by itself
		assertEquals(0, d.act.MyStop);
	}

	@Test
	public void backIsConsumed() {
		Drive d = Drive.menu(null, false);
		// true from the down event means Back was taken. The activity does not finish and Mode
		// reads 6.
		assertTrue(d.act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		d.act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(d.act.isFinishing());
		assertEquals(6, d.frame().act.Mode);
	}

	@Test
	public void adsAreAskedForWhenLeavingADealAndShownOnlyWhenAllowed() {
		Drive d = Drive.menu(null, false);
		// initialize runs once while the app starts, before any deal.
		assertEquals(1, Ads.inits);
		assertNotNull(Ads.listener);
		game(d, 337);
		// With ShowAdv and ready both false, leaving the deal still asks once but shows nothing.
		d.tap(53, 29); // menu icon: asked, not ready
		assertEquals(1, Ads.asked);
		assertEquals(0, Ads.shown);
		game(d, 337);
		GAMES.ShowAdv = true;
		Ads.ready = true;
		d.tap(53, 29);
		// With both set, the second leave shows the ad, and asked reaches 2.
		assertEquals(1, Ads.shown);
		assertEquals(2, Ads.asked);
	}
}
