package ru.solberen.bridged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/** The server screens without a server, and an account game whose server goes away. */
@RunWith(RobolectricTestRunner.class)
public class NoServerTest {
	Drive d;
	MainActivity.GraphicsView v;

	void startToMenu(String url) {
		d = Drive.start(url);
		v = d.act.myview2;
		d.frames(2).tap(400, 144).frames(2);
	}

	void touch(float x, float y) {
		long t = SystemClock.uptimeMillis();
		for (int a : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			d.content().dispatchTouchEvent(MotionEvent.obtain(t, t, a, x, y, 0));
	}

	/** Whether "No Connect", drawn by the view's MyWrite centred at y, is on the screen. */
	boolean noConnect(int size, int color, int y) {
		Bitmap b = Bitmap.createBitmap(Drive.W, Drive.H, Bitmap.Config.ARGB_8888);
		v.MyWrite(b, "No Connect", v.P(size), color, 0, v.Wi, y, (byte) 1);
		int n = 0;
		for (int x = 0; x < Drive.W; x++)
			for (int yy = 0; yy < Drive.H; yy++) {
				if (b.getPixel(x, yy) != color) continue;
				if (d.pixel(x, yy) != color) return false;
				n++;
			}
		return n > 0;
	}

	String text(String id) {
		return ((TextView) d.view(id)).getText().toString();
	}

	@Test
	public void everyServerScreenShowsNoConnect() {
		GAMES.PHPPath = ""; // no setting, as at a fresh install
		GAMES.ShowWindows = 2;
		startToMenu(null);
		assertEquals(1, GAMES.AcOpen);
		d.tap(770, 87).frame();
		assertFalse(GAMES.WTGood);
		assertTrue(noConnect(20, Color.MAGENTA, v.bWTSv + v.P(320)));
		assertTrue(noConnect(20, Color.RED, v.bWTSv + v.P(170)));
		d.tap(625, 120).tap(400, 300).tap(30, 87).frame();
		assertEquals(9, d.act.Mode);
		assertTrue(noConnect(20, Color.RED, v.bWTSv + v.P(170)));
		d.tap((v.aBtnLike + v.cBtnLike) / 2, (v.bBtnLike + v.dBtnLike) / 2);
		assertFalse(v.OWasLike);
		d.tap(400, 100).tap(770, 140).click("buttonA1");
		assertEquals("Members: ?", text("TextViewA1"));
		d.type("EditTextA1", "Alice").type("EditTextA2", "secret1").type("EditTextA3", "a@b.c");
		d.type("EditTextA4", "Moscow").type("EditTextA5", "Russia").click("buttoncreate");
		assertEquals(d.act.getString(R.string.L_AcCreateN_0), text("TextViewMes"));
		d.click("buttonexit");
		assertEquals(d.act.getString(R.string.L_AcEnterErr_0), text("TextViewMes"));
		assertEquals(1, GAMES.AcOpen);
		d.click("buttonA2").frame();
		assertEquals(22, d.act.Mode);
		assertFalse(CARDS0.WTGood);
		float nx = (v.aBtnNe + v.cBtnNe) / 2, ny = (v.bBtnNe + v.dBtnNe) / 2;
		d.tap(nx, ny).frame();
		assertFalse(GAMES.WTGood);
		d.tap(nx, ny).frame().tap(400, (v.bBtnAc + v.dBtnAc) / 2);
		assertEquals(6, d.act.Mode);
		// a finished local session (state a licensed game would have) cannot send its result
		GAMES.LicStat = 1;
		GAMES.Demo = false;
		v.Players[1][1] = "Carl";
		v.Kon[1] = 19;
		touch((v.aBtnPl1 + v.cBtnPl1) / 2, (v.bBtnPl1 + v.dBtnPl1) / 2);
		v.XX = 7;
		touch(v.xBtn8 + v.KnopL / 2, v.yBtn8 + v.KnopH / 2);
		d.frame().tap((v.aBtnExit + v.cBtnExit) / 2, (v.bBtnExit + v.dBtnExit) / 2);
		d.tap((v.aBtnSend + v.cBtnSend) / 2, (v.bBtnSend + v.dBtnSend) / 2).frames(2);
		assertEquals(5, d.act.ModeMenu);
		assertEquals("No Connect", GAMES.WTPlaceX);
		assertEquals(0, GAMES.WTState); // Send is offered again
	}

	@Test
	public void accountGameWhoseServerIsLostEndsLoggedOut() throws Exception {
		HttpServer server = gameserver.GameServer.start(0);
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write("a=UsersCreateAc&nick=Bob&pw=pass1".getBytes("UTF-8"));
		assertEquals("0", new String(c.getInputStream().readAllBytes(), "UTF-8"));
		startToMenu(url);
		GAMES.LicStat = 1; // as a freeware answer would set it
		d.tap(770, 140).click("buttonA1").type("EditTextA1", "Bob").type("EditTextA2", "pass1");
		d.click("buttonexit").click("checkBox1").click("buttonA1");
		assertEquals(3, GAMES.AcOpen);
		touch((v.aBtnPl3 + v.cBtnPl3) / 2, (v.bBtnPl3 + v.dBtnPl3) / 2);
		assertTrue(GAMES.AcGameOn);
		server.stop(0);
		ShadowToast.reset();
		v.Pula = v.MaxNet;
		v.XX = 7;
		touch(v.xBtn8 + v.KnopL / 2, v.yBtn8 + v.KnopH / 2);
		assertEquals(d.act.getString(R.string.L_AcMes1_0), ShadowToast.getTextOfLatestToast());
		assertFalse(GAMES.AcGameOn);
		assertEquals(1, GAMES.AcOpen);
		assertEquals(1, d.act.ModeMenu);
	}
}
