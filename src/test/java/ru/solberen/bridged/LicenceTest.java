/*
 * Drives the licence path through the UI in three ways: a wrong key stored in preferences with no
 * server set, a local server that refuses the licence, and a wrong key typed into the key form.
 * Each test sets GAMES.PHPPath or starts a server before Drive starts the activity, because the
 * licence is settled during the first frames. The outcome is read from static GAMES fields
 * (LicStat, Demo, DiDKey), from preferences and from banner pixels, which are measured against
 * Paint's own text bounds.
 */
package ru.solberen.bridged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.ClipboardManager;
import android.view.View;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import ru.solberen.units.GAMES;

/** The licence screen, the key form (mkey) and the check that wipes a wrong key. Only wrong keys are used. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
	/**
	 * Stored under DiDKey or typed into EditText02; the tests then check where it survives
	 * (GAMES.DiDKey after a start with no server) and where it is wiped (after the form's check).
	 */
	static final String WRONG = "WRONG-KEY-0000";

	/** x extent of the white banner text on the licence screen, as {min, max}. */
	static int[] bannerText(Drive d) {
		// Starts as an empty extent, so if no white pixel is found the result stays {MAX_VALUE,
		// -1}, which gives a hugely negative width and makes the width check in assertBanner fail.
		int[] s = {Integer.MAX_VALUE, -1};
		// Scans only the banner band, rows 25..71 and columns 10..789. Only exact opaque white
		// counts, so antialiased edge pixels are left out.
		for (int y = 25; y < 72; y++)
			for (int x = 10; x < 790; x++)
				if (d.pixel(x, y) == 0xffffffff) {
					s[0] = Math.min(s[0], x);
					s[1] = Math.max(s[1], x);
				}
		return s;
	}

	/** Asserts the banner and its text: width and centre as the screen draws it (size W*25/900). */
	static void assertBanner(Drive d, String text) {
		assertEquals(0xffff6464, d.pixel(15, 30)); // the banner's red, over the green screen
		Paint p = new Paint();
		p.setAntiAlias(true);
		// Integer arithmetic: 800 * 25 = 20000, and 20000 / 900 = 22, the size the screen uses on
		// an 800-wide view.
		p.setTextSize(800 * 25 / 900);
		Rect b = new Rect();
		// Measures the same string with the same size and antialiasing, so the expected width does
		// not depend on where the screen placed the text.
		p.getTextBounds(text, 0, text.length(), b);
		int[] s = bannerText(d);
		// Allows 4 pixels of difference, since bannerText counts only pure white pixels.
		assertEquals(b.width(), s[1] - s[0] + 1, 4);
		// For example, an extent of 150..650 gives (150 + 650) / 2 = 400, which is the screen's
		// centre.
		assertEquals(400, (s[0] + s[1]) / 2, 3);
	}

	@Test
	public void wrongStoredKeyNoServerShowsTheNoInternetBannerThatOpensThePayLink() {
		// With PHPPath empty there is no server to ask, which this test expects to give LicStat 2
		// and the no-Internet banner.
		GAMES.PHPPath = "";
		// Written before Drive.start so the stored key is there when the activity starts. commit()
		// writes synchronously.
		RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE)
				.edit().putString("DiDKey", WRONG).commit();
		Drive d = Drive.start(null).frames(2);
		assertEquals(-1, d.act.Mode);
		// The wrong key survives when no server rejects it, unlike the form check in the last
		// test, which wipes it.
		assertEquals(WRONG, GAMES.DiDKey);
		assertEquals(2, GAMES.LicStat);
		assertTrue(GAMES.Demo);
		assertBanner(d, "I can not license the game! No Internet? Click me!");
		// (400, 48) is inside the banner: x is its centre and y lies within the 25..71 band
		// scanned above.
		d.tap(400, 48);
		// Mode is still -1, so the tap opens the pay link without leaving the licence screen.
		assertEquals(-1, d.act.Mode);
		assertEquals(GAMES.LinkPay, Shadows.shadowOf(d.act).getNextStartedActivity().getDataString());
	}

	@Test
	public void theServerAnswerNoLongerFreewareGivesItsBanner() throws Exception {
		// The port is read back from the running server rather than fixed. The finally block stops
		// the server even when an assertion fails.
		HttpServer server = gameserver.GameServer.start(0);
		try {
			Drive d = Drive.start("http://127.0.0.1:" + server.getAddress().getPort() + "/").frames(2);
			// LicStat 3 tells the server's refusal apart from the case with no server (2). Demo is
			// true in both cases.
			assertEquals(3, GAMES.LicStat);
			assertTrue(GAMES.Demo);
			assertBanner(d, "The game is no longer freeware! Click me!");
		} finally {
			server.stop(0);
		}
	}

	/** Full Version, then the Key button at the left of the menu, then the form's own button. */
	static Drive openKeyForm() {
		// Cleared as in the first test, so the form tests start with no server set.
		GAMES.PHPPath = "";
		Drive d = Drive.menu(null, false);
		// (30, 150) is the Key button. After it the activity is in Mode 11, and EditText01 stays
		// hidden until button1 is clicked.
		d.tap(30, 150);
		assertEquals(11, d.act.Mode);
		assertEquals(View.INVISIBLE, d.view("EditText01").getVisibility());
		d.click("button1");
		return d;
	}

	@Test
	public void keyButtonOpensTheFormShowingTheDeviceCodeAndCopiesIt() {
		Drive d = openKeyForm();
		String code = d.text("EditText01");
		// Four groups of four uppercase hex digits joined by dashes, for example
		// 0A1B-2C3D-4E5F-6789. The code itself is the assertion message, so a failure shows it.
		assertTrue(code, code.matches("[0-9A-F]{4}(-[0-9A-F]{4}){3}"));
		assertEquals(View.VISIBLE, d.view("EditText01").getVisibility());
		// EditText01 is shown but disabled, so only button2 takes the code out. EditText02 is the
		// editable key field and starts empty.
		assertFalse(d.view("EditText01").isEnabled());
		assertTrue(d.view("EditText02").isEnabled());
		assertEquals("", d.text("EditText02"));
		assertEquals("Demo-version", d.text("TextView03"));
		assertEquals(View.VISIBLE, d.view("button2").getVisibility());
		d.click("button2");
		// The clipboard service object extends the older android.text.ClipboardManager, so this
		// cast holds.
		ClipboardManager cb = (ClipboardManager) d.act.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(code, cb.getText().toString());
	}

	@Test
	public void aWrongKeyIsWipedAtTheCheckAndTheGameStaysADemo() {
		Drive d = openKeyForm();
		String code = d.text("EditText01");
		d.type("EditText02", WRONG);
		d.click("button1"); // closes the form: Mode 12 checks the key on the next frame
		// After the check the activity is back in the menu (Mode 6, ModeMenu 1). The key is
		// emptied in GAMES and in preferences, and LicStat 2 with Demo true shows the game is
		// still unlicensed.
		assertEquals(6, d.act.Mode);
		assertEquals(1, d.act.ModeMenu);
		assertEquals("", GAMES.DiDKey);
		assertEquals(2, GAMES.LicStat);
		assertTrue(GAMES.Demo);
		// The default "?" tells a missing entry apart from one written as empty; only the written
		// empty value passes.
		assertEquals("", d.act.getSharedPreferences("Champions", Context.MODE_PRIVATE).getString("DiDKey", "?"));
		// reopened, the form shows the same code, an empty key and still the demo
		d.tap(30, 150);
		// The same two steps reopen the form, and the device code must be the same as the first
		// time.
		d.click("button1");
		assertEquals(code, d.text("EditText01"));
		assertEquals("", d.text("EditText02"));
		assertEquals("Demo-version", d.text("TextView03"));
	}
}
