/*
 * Runs the server screens against a local HttpServer, which up() starts fresh for each test and
 * down() stops, so no records carry over between tests. post() seeds or reads the server directly
 * with form-encoded requests, without going through the app. The tests then drive the UI and
 * compare GAMES, CARDS0 and view fields with what was posted. Seeding posts always come before
 * startToMenu, because starting the app already talks to the server, for example to log in a saved
 * account.
 */
package ru.solberen.bridged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import com.sun.net.httpserver.HttpServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/**
 * The server jobs run against the stand-in game server, one fresh server per test. The stand-in
 * refuses every licence, so the game stays a demo: account games and sending a session's result,
 * which only a licensed game reaches, stay behind the licence check.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
	HttpServer server;
	String url;
	Drive d;
	MainActivity.GraphicsView v;

	@Before
	public void up() throws Exception {
		server = gameserver.GameServer.start(0);
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void down() {
		server.stop(0);
	}

	/** Sends a form straight to the stand-in (set-up and checks) and returns its answer. */
	String post(String form) throws Exception {
		// With setDoOutput(true), HttpURLConnection sends a POST with the form string as its UTF-8
		// body. Reading the input stream completes the request and returns the whole answer.
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(form.getBytes("UTF-8"));
		return new String(c.getInputStream().readAllBytes(), "UTF-8");
	}

	void startToMenu() {
		d = Drive.menu(url, false).frame();
		v = d.act.myview2;
	}

	String str(int id) {
		return d.act.getString(id);
	}

	void openForm() {
		// The lamp at (770, 140) opens the account page, and buttonA1 opens its form.
		d.tap(770, 140).click("buttonA1");
	}

	void bob() throws Exception {
		// Seeds one account that several tests log in with.
		post("a=UsersCreateAc&nick=Bob&pw=pass1&city=Oslo&country1=Norway&sex=M&dater=01.01.2020");
	}

	@Test
	public void worldTableShowsItsThreeTabsWithTheirTotals() throws Exception {
		// Two results go to the first tab and one to the account tab. The table lists them by
		// descending score, and "#" fills empty rows.
		post("a=ServerWriteRes&nick=Ann&country=France&city=Paris&sex=W&score=900");
		post("a=ServerWriteRes&nick=Max&country=Germany&city=Berlin&sex=M&score=1200");
		post("a=ServerWriteResAc&nick=Bob&country=Norway&city=Oslo&sex=M&score=500");
		GAMES.ShowWindows = 2; // as at a fresh start
		startToMenu();
		d.tap(770, 87).frame();
		assertEquals(7, d.act.Mode);
		assertEquals(2, GAMES.ShowWindows);
		assertEquals("Max", GAMES.WTNick[1]);
		assertEquals("1200", GAMES.WTScore[1]);
		assertEquals("W", GAMES.WTR07[2]);
		assertEquals("Paris", GAMES.WTCity[2]);
		assertEquals("#", GAMES.WTNick[3]);
		// y of the totals line, used again for the second tab.
		int total = v.bWTSv + v.P(320);
		assertTrue(d.shows(str(R.string.L_WTAll_0) + " 2", 20, Color.MAGENTA, total, 1));
		// (625, 120) switches to the second tab, and (185, 120) goes back to the first, which sets
		// ShowWindows to 1.
		d.tap(625, 120);
		assertEquals("Bob", GAMES.WTNick[1]);
		assertEquals("#", GAMES.WTNick[2]);
		assertTrue(d.shows(str(R.string.L_WTAll_0) + " 1", 20, Color.MAGENTA, total, 1));
		d.tap(185, 120);
		assertEquals(1, GAMES.ShowWindows);
		d.tap(400, 300);
		assertEquals(6, d.act.Mode);
	}

	@Test
	public void statisticsCountTheStartAndLikeIsSentOnce() throws Exception {
		startToMenu();
		d.tap(30, 87).frame();
		assertEquals(9, d.act.Mode);
		assertTrue(GAMES.WTGood);
		assertEquals(1, GAMES.Stat1); // this start, a first run
		assertEquals(1, GAMES.Stat2);
		assertEquals(0, GAMES.Stat3);
		d.tap((v.aBtnLike + v.cBtnLike) / 2, (v.bBtnLike + v.dBtnLike) / 2).frame();
		assertTrue(v.OWasLike);
		assertEquals(1, GAMES.Stat3);
		assertEquals("Newbie", GAMES.Stat4);
		// The Like is remembered in preferences as "1", so the second tap sends nothing and Stat3
		// stays 1.
		assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("Champions", 0).getString("OWasLike", ""));
		d.tap((v.aBtnLike + v.cBtnLike) / 2, (v.bBtnLike + v.dBtnLike) / 2).frame();
		assertEquals(1, GAMES.Stat3); // liked once only
		d.tap(400, 100);
		assertEquals(6, d.act.Mode);
	}

	@Test
	public void accountFormCreatesLogsInAndOutAndKeepsTheAccountOnTheDevice() throws Exception {
		startToMenu();
		openForm();
		assertEquals("Members: 0", d.text("TextViewA1"));
		// A two-character password is refused with L_AcWr4_0 and AcOpen stays 1. Only with secret1
		// is the account created.
		d.type("EditTextA1", "Alice").type("EditTextA2", "ab").type("EditTextA3", "a@b.c");
		d.type("EditTextA4", "Moscow").type("EditTextA5", "Russia").click("buttoncreate");
		assertEquals(str(R.string.L_AcWr4_0), d.text("TextViewMes"));
		assertEquals(1, GAMES.AcOpen);
		d.type("EditTextA2", "secret1").click("buttoncreate");
		assertEquals(str(R.string.L_AcCreateY_0), d.text("TextViewMes"));
		assertEquals(2, GAMES.AcOpen);
		assertEquals("Members: 1", d.text("TextViewA1"));
		// Read back from the server: the answer starts with 0, followed by the typed email, city
		// and country, separated by tabs.
		assertTrue(post("a=UsersReadAc&nick=Alice&pw=secret1").startsWith("0\na@b.c\tMoscow\tRussia\t1-643\tM\t"));
		assertTrue(d.view("buttonsave").isEnabled());
		// buttonsave writes the nick to the "Account" preferences, and buttondelete clears it
		// again. After logout, buttoncreate with the same nick gives L_AcEstNick_0.
		d.click("buttonsave");
		android.content.SharedPreferences acc = RuntimeEnvironment.getApplication().getSharedPreferences("Account", 0);
		assertEquals("Alice", acc.getString("Nick", ""));
		assertTrue(d.view("buttondelete").isEnabled());
		d.click("buttondelete");
		assertEquals("", acc.getString("Nick", "?"));
		d.click("buttonexit");
		assertEquals(1, GAMES.AcOpen);
		assertEquals("Log In", d.text("buttonexit"));
		d.click("buttoncreate");
		assertEquals(str(R.string.L_AcEstNick_0), d.text("TextViewMes"));
		d.type("EditTextA2", "wrong1").click("buttonexit");
		assertEquals(str(R.string.L_AcEnterErr_0), d.text("TextViewMes"));
		assertEquals(1, GAMES.AcOpen);
		d.type("EditTextA2", "secret1").click("buttonexit");
		assertEquals(2, GAMES.AcOpen);
		assertEquals("Log Out", d.text("buttonexit"));
		assertEquals("Moscow", d.text("EditTextA4"));
		assertFalse(d.view("checkBox1").isEnabled()); // a demo cannot play on the account
	}

	@Test
	public void savedAccountLogsInAtStart() throws Exception {
		bob();
		// Gives the account 30 DiDs, which appear as AcUser.R04 after the automatic login.
		post("a=UsersSaveDiDs&nick=Bob&pw=pass1&d=30");
		RuntimeEnvironment.getApplication().getSharedPreferences("Account", 0).edit()
				.putString("Nick", "Bob").putString("Pw", "pass1").commit();
		startToMenu();
		assertEquals(2, GAMES.AcOpen);
		assertTrue(GAMES.AcIsOnDisk);
		assertEquals(30, GAMES.AcUser.R04);
		assertEquals("Oslo", GAMES.AcUser.City);
		// Being logged in does not license the game.
		assertFalse(GAMES.LicOnLine);
		openForm();
		assertEquals("Log Out", d.text("buttonexit"));
		assertTrue(d.view("buttondelete").isEnabled());
	}

	@Test
	public void cabinetShowsGameInfoTopTenAndDiDsAndTheLicenceIsNotSold() throws Exception {
		bob();
		post("a=UsersCreateAc&nick=Eve&pw=pass2&city=Rome&country1=Italy&sex=W&dater=01.01.2020");
		post("a=UsersSaveGameCARDS&nick=Bob&pw=pass1&gid=crdbr2&kon=16&rating=50.0&konl=16&score=200&best=0&sessions=0&r1=0&r2=0");
		// The second account's rating of 80 ranks above 50, so the first account's Place is 2 and
		// it is second in AcTop10.
		post("a=UsersSaveGameCARDS&nick=Eve&pw=pass2&gid=crdbr2&kon=40&rating=80.0&konl=0&score=0&best=900&sessions=2&r1=0&r2=0");
		post("a=UsersSaveDiDs&nick=Bob&pw=pass1&d=150");
		startToMenu();
		openForm();
		d.type("EditTextA1", "Bob").type("EditTextA2", "pass1").click("buttonexit").click("buttonA2").frame();
		assertEquals(22, d.act.Mode);
		assertEquals(50.0, CARDS0.AcGame.Rating, 0);
		assertEquals(16, CARDS0.AcGame.KonL);
		assertEquals(2, CARDS0.AcGame.Place);
		float nx = (v.aBtnNe + v.cBtnNe) / 2, ny = (v.bBtnNe + v.dBtnNe) / 2;
		d.tap(nx, ny).frame();
		assertEquals(23, d.act.Mode);
		assertTrue(GAMES.WTGood);
		assertEquals("Eve", GAMES.AcTop10[1].Nick);
		assertEquals("Italy", GAMES.AcTop10[1].Country);
		assertEquals(50.0, GAMES.AcTop10[2].Rating, 0);
		assertEquals("", GAMES.AcTop10[3].Nick);
		d.tap(nx, ny).frame();
		assertEquals(24, d.act.Mode);
		assertEquals(150, GAMES.AcUser.R04);
		// The page shows the licence line at 100 DiDs while the account holds 150.
		assertTrue(d.shows(str(R.string.L_AcDiDsLicSt_0) + " 100 DiDs", 24, Color.YELLOW, v.P(370), 4));
		// The buy tap does not license the game. The server still answers 80 "N" characters, and
		// its DiD count matches AcUser.R04.
		d.tap((v.aAcDiDs2 + v.cAcDiDs2) / 2, (v.bAcDiDs2 + v.dAcDiDs2) / 2).frame();
		assertFalse(GAMES.LicOnLine);
		assertEquals("0\n" + "N".repeat(80), post("a=UsersReadLics&nick=Bob&pw=pass1&h=1"));
		assertEquals("0\n" + GAMES.AcUser.R04, post("a=UsersReadDiDs&nick=Bob&pw=pass1"));
		d.tap(400, (v.bBtnAc + v.dBtnAc) / 2);
		assertEquals(6, d.act.Mode);
	}

	/** The account game's rating rule (the game itself is behind the licence check). */
	@Test
	public void ratingIsBookedDownAtTheStartAndSettledByTheResult() {
		// Kon 0 + 4 booked: the four deals count as a loss of CrushAc 2000 over 4 deals of 20
		double down = GAMES.AcRatingDown(0, 4, (byte) 4, 2000, (byte) 20);
		// With no earlier rating, the booked loss is spread over the 4 deals at a scale of 20:
		// -2000 * 20 / 4 = -10000.
		assertEquals(-10000.0, down, 1e-9);
		// the penalty is taken back and the real 300 counted: 300 * 20 / 4
		assertEquals(1500.0, GAMES.AcRatingUp(down, 4, 300, 2000, (byte) 20), 1e-9);
		// an earlier rating keeps its weight: 100 over 10 deals, then 4 more deals won with 200
		assertEquals((100.0 * 10 / 20 + 200) * 20 / 14,
				GAMES.AcRatingUp(GAMES.AcRatingDown(100, 14, (byte) 4, 2000, (byte) 20), 14, 200, 2000, (byte) 20), 1e-9);
	}
}
