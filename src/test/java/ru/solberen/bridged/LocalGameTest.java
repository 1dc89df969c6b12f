/*
 * Plays the local bridge game through taps and through direct calls on MainActivity.GraphicsView.
 * toForm and toDeal bring the activity to the player form or to the first frame of a deal.
 * playDeal then loops over steps, tapping seat 2's legal cards and calls by reading the view's
 * public fields, until XX is 7. The later tests call the view's rule methods on a view that has
 * already been dealt, after setting its fields by hand. Player details are passed through the
 * "Champions" preferences, committed before the activity starts.
 */
package ru.solberen.bridged;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.widget.RadioButton;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import ru.solberen.units.GAMES;

/**
 * The local game end to end in the demo (there is never a licence here): the player form, a deal
 * with its bidding, play and score, and the end of a demo session; then the rules these rest on.
 * Deals are random, so hands are read from the view's fields to pick the cards to tap.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalGameTest {

	/**
	 * Opens an editor on the "Champions" file the activity reads. Callers commit() before starting
	 * Drive.
	 */
	static SharedPreferences.Editor prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE).edit();
	}

	/** Start, "Full Version", then player row 1 of the main menu. */
	static Drive toForm() {
		Drive d = Drive.menu(null, false);
		MainActivity.GraphicsView v = d.act.myview2;
		// Taps the centre of player row 1's rectangle, which has aBtnPl1..cBtnPl1 as its x edges
		// and bBtnPl1..dBtnPl1 as its y edges.
		d.tap((v.aBtnPl1 + v.cBtnPl1) / 2, (v.bBtnPl1 + v.dBtnPl1) / 2);
		return d;
	}

	/** The form opened and closed unchanged, then the first frame of the deal. */
	static Drive toDeal() {
		Drive d = toForm();
		// The first button1 shows the form and the second closes it with its prefilled values. The
		// extra frame brings up the deal.
		d.click("button1").click("button1").frame();
		return d;
	}

	static String suit(String card) {
		// The second character is the suit, so "Тч" gives "ч" and the played marker "##" gives
		// "#".
		return card.substring(1, 2);
	}

	/** Whether seat 2 holds a card of suit s (read here, not through the view's Is_Mast). */
	static boolean holds(MainActivity.GraphicsView v, String s) {
		// Seat 2's hand is 1-based, using slots 1..Kol_Cards[2] with slot 0 unused.
		for (int i = 1; i <= v.Kol_Cards[2]; i++) if (suit(v.cards_i[2][i]).equals(s)) return true;
		return false;
	}

	static boolean legal(MainActivity.GraphicsView v, int i) {
		// A card is legal when seat 2 leads (Number_Hod 1), when it matches the led suit Mast_Hod,
		// or when seat 2 holds no card of that suit. For example, with ч led and one ч card in
		// hand, only that card passes.
		return v.Number_Hod == 1 || suit(v.cards_i[2][i]).equals(v.Mast_Hod) || !holds(v, v.Mast_Hod);
	}

	/** Taps card i of seat 2's hand, on the part of it not covered by the next card. */
	static void tapCard(Drive d, int i) {
		MainActivity.GraphicsView v = d.act.myview2;
		// DrawCardsHelp returns the left x of each of seat 2's cards, indexed from 1. Cards
		// overlap, so card i shows only up to the next card's left edge, while the last card shows
		// its full WCard width.
		int[] x = v.DrawCardsHelp(v.Ka[2], v.Kc[2], v.Kb[2], v.Kol_Cards[2]);
		int right = i < v.Kol_Cards[2] ? x[i + 1] - 1 : x[i] + v.WCard - 1;
		// Taps the middle of the uncovered strip. For example, lefts of 100 and 130 give a strip
		// of 100..129 and a tap at x 114.
		d.tap((x[i] + right) / 2, v.Kb[2] + 20);
	}

	static void tapBid(Drive d, int code) {
		MainActivity.GraphicsView v = d.act.myview2;
		// Bid codes come in rows of five. Column is (code - 1) % 5 + 1 and row is (code - 1) / 5 +
		// 1, so code 7 is column 2, row 2, and code 35 is column 5, row 7.
		int i = (code - 1) % 5 + 1, j = (code - 1) / 5 + 1;
		d.tap((v.aTorgSt[i] + v.cTorgSt[i]) / 2, (v.bTorgSt[j] + v.dTorgSt[j]) / 2);
	}

	static boolean seat2Plays(MainActivity.GraphicsView v) {
		// Checked before every card tap, so seat 2's cards are tapped only when all three
		// conditions hold.
		return v.XX == 2 && v.YY == 13 && !v.Move;
	}

	/**
	 * Plays the deal from the "Deal" button to the result screen with legal cards. Seat 2's first
	 * call is the lowest bid allowed, a later one Double or Redouble once when offered, else Pass.
	 * Returns the contract code seen on the contract panel.
	 */
	static int playDeal(Drive d) {
		MainActivity.GraphicsView v = d.act.myview2;
		d.tap(v.xBtn7 + 5, v.yBtn7 + 5);
		int calls = 0, game = 0;
		boolean doubled = false;
		// Capped at 5000 steps, so a stuck game fails at the assertEquals on XX below instead of
		// hanging.
		for (int n = 0; n < 5000 && v.XX != 7; n++) {
			if (seat2Plays(v)) {
				int pick = 1;
				while (!legal(v, pick)) pick++;
				tapCard(d, pick);
			} else if (v.XX == 2 && v.YY == 10) {
				int max = v.MaxTorg(), slot = 1;
				while (v.TorgX[2][slot] != 0) slot++;
				// calls++ is a post-increment, so only the very first call bids. With max at 35,
				// the highest bid code, no higher bid exists and the code falls through to Double
				// or Pass.
				if (calls++ == 0 && max < 35) {
					tapBid(d, max + 1);
					assertEquals(max + 1, v.TorgX[2][slot]);
				} else if (!doubled && v.StatKontra != 0) {
					// Limits seat 2 to one Double or Redouble per deal, so the bidding cannot keep
					// going by redoubling.
					doubled = true;
					int call = 35 + v.StatKontra; // 36 Double, 37 Redouble
					d.tap(v.aKontra + 5, v.bKontra + 5);
					assertEquals(call, v.TorgX[2][slot]);
				} else {
					d.tap(v.aPass + 5, v.bPass + 5);
					// 38 is the Pass code.
					assertEquals(38, v.TorgX[2][slot]);
				}
			} else if (v.YY == 12) {
				// the contract panel: the highest bid, its tricks and its trump
				game = v.Game;
				assertEquals(v.MaxTorg(), game);
				// The row of the code gives the tricks and the column the trump, with 0 from game
				// % 5 meaning no trump. For example, 7 gives 6 / 5 + 7 = 8 tricks and 7 % 5 = 2,
				// which is "б", as the bidding test also expects.
				assertEquals((game - 1) / 5 + 7, v.Zakaz);
				assertEquals(new String[] {"#", "к", "б", "ч", "п"}[game % 5], v.Koz);
				d.tap(v.xBtn7 + 5, v.yBtn7 + 5);
			} else {
				// No tap is made in any other state; the step simply moves on.
				d.next();
			}
		}
		assertEquals(7, v.XX);
		return game;
	}

	@Test
	public void playerFormShowsTheLastDetailsChecksThemAndStartsTheGame() {
		prefs().putString("WTName", "Anna").putString("WTCountry", "Latvia").putString("WTCity", "Riga")
				.putString("WTSex", "W").commit();
		Drive d = toForm();
		assertEquals(4, d.act.Mode);
		d.click("button1");
		assertEquals("Anna", d.text("EditText01"));
		assertEquals("Latvia", d.text("EditText02"));
		assertEquals("Riga", d.text("EditText03"));
		// radio1 is checked because WTSex was stored as "W". Clicking radio0 later gives "M" in
		// Players[1][6].
		assertTrue(((RadioButton) d.view("radio1")).isChecked());
		// The dollar sign, the space and the apostrophe all come out as "_", and the one-letter
		// country "R" is stored as "Russia", as the assertions below show.
		d.type("EditText01", "Jo$hn Smith").type("EditText02", "R").type("EditText03", "Tver'");
		d.click("radio0").click("button1").frame();
		d.shot("game-form-done");
		MainActivity.GraphicsView v = d.act.myview2;
		assertEquals(1, d.act.Mode);
		assertEquals("Jo_hn_Smith", d.act.NewName);
		assertEquals("Jo_hn_Smith", v.Players[1][1]);
		assertEquals("Russia", v.Players[1][4]);
		assertEquals("Tver_", v.Players[1][5]);
		assertEquals("M", v.Players[1][6]);
		assertEquals("Jo_hn_Smith", v.Names[2]);
		// Names[2] and a full 13-card hand show that seat 2 is the new player and that the cards
		// have been dealt.
		assertEquals(13, v.Kol_Cards[2]);
	}

	@Test
	public void aDealIsBidPlayedAndScoredThenTheNextDealIsDealt() {
		// a stored player with one deal played: in the demo the code offers a next deal only then
		prefs().putString("Play1_Name", "Anna").putString("Play1_Score", "0").putString("Play1_Kon", "1").commit();
		Drive d = toDeal();
		MainActivity.GraphicsView v = d.act.myview2;
		assertTrue(GAMES.Demo);
		assertEquals(0, v.XX);
		int game = playDeal(d);
		d.shot("game-deal-result");
		assertNotEquals(0, game);
		assertTrue(v.TorgX[1][1] + v.TorgX[1][2] != 0); // the computer called too
		// Each of the 13 tricks goes to one of the two sides.
		assertEquals(13, v.Geld[1] + v.Geld[2]);
		// The side that scores is the declarer Who_Gl if it took at least Zakaz tricks, and
		// otherwise 3 - declarer. For example, declarer 2 with Zakaz 8 and 7 tricks gives made =
		// 1.
		int declarer = v.Who_Gl, made = v.Geld[declarer] >= v.Zakaz ? declarer : 3 - declarer;
		assertTrue(v.Des[made] > 0);
		assertEquals(0, v.Des[3 - made]);
		// Res is seat 2's total minus seat 1's.
		assertEquals(v.Des[2] - v.Des[1], v.Res);
		assertEquals(1, v.YY); // "Next deal"
		int des1 = v.Des[1], des2 = v.Des[2];
		d.tap(v.xBtn7 + 5, v.yBtn7 + 5).frames(3);
		assertEquals(2, v.Pula);
		assertEquals(0, v.XX);
		assertEquals(13, v.Kol_Cards[1]);
		assertEquals(13, v.Kol_Cards[2]);
		// Dealing again neither adds to nor clears the totals in Des.
		assertEquals(des1, v.Des[1]);
		assertEquals(des2, v.Des[2]);
		// the hand shown before "Deal" is the one played
		String[] hand = v.cards_i[2].clone();
		d.frames(3).tap(v.xBtn7 + 5, v.yBtn7 + 5);
		assertArrayEquals(hand, v.cards_i[2]);
	}

	@Test
	public void aDemoPlayerGetsOneDealAndGoesBackToTheMenuWithoutTop3() {
		Drive d = toDeal();
		MainActivity.GraphicsView v = d.act.myview2;
		// Saved to show that a demo session does not enter the top-3 table.
		String[] top = {v.Cham[1][1], v.Cham[2][1], v.Cham[3][1]};
		assertNotEquals(0, playDeal(d));
		d.frame();
		assertEquals(2, v.YY); // no "Next deal": the last deal
		assertTrue(v.RedItog);
		int des = v.Des[1] + v.Des[2];
		d.frames(2); // the result is scored once, not on every frame
		assertEquals(des, v.Des[1] + v.Des[2]);
		d.tap(v.xBtn8 + 5, v.yBtn8 + 5).frame();
		d.shot("game-demo-end");
		assertEquals(6, d.act.Mode);
		assertEquals(1, d.act.ModeMenu);
		assertEquals(top[0], v.Cham[1][1]);
		assertEquals(top[1], v.Cham[2][1]);
		assertEquals(top[2], v.Cham[3][1]);
		// The player's stored score and deal count go back to zero after the demo session.
		assertEquals("0", v.Players[1][2]);
		assertEquals(0, v.Kon[1]);
		assertEquals(1, GAMES.Stat[1]);
		assertEquals(0, GAMES.Stat[2]);
		// the next player's deal starts from a zero result, not from this one's
		assertNotEquals(0, v.Res);
		// Starts player 2's deal the same way toDeal does for player 1.
		d.tap((v.aBtnPl2 + v.cBtnPl2) / 2, (v.bBtnPl2 + v.dBtnPl2) / 2).click("button1").click("button1").frame();
		assertEquals(2, v.NPlayer);
		assertEquals(0, v.Res);
	}

	@Test
	public void aCardOffTheLedSuitIsRefusedWithTheErrorSound() throws Exception {
		Drive d = toDeal();
		MainActivity.GraphicsView v = d.act.myview2;
		// Sounds is private, so reflection reads the SoundPool. Its ShadowSoundPool records every
		// resource played.
		Field f = MainActivity.class.getDeclaredField("Sounds");
		f.setAccessible(true);
		org.robolectric.shadows.ShadowSoundPool sounds = Shadows.shadowOf((SoundPool) f.get(d.act));
		d.tap(v.xBtn7 + 5, v.yBtn7 + 5);
		int wrong = 0;
		// Plays legal cards until seat 2 holds a card that breaks the follow-suit rule. If 3000
		// steps pass without one, wrong stays 0 and the assertion fails.
		for (int n = 0; n < 3000 && wrong == 0; n++) {
			if (!seat2Plays(v)) {
				d.next();
				continue;
			}
			for (int i = 1; i <= v.Kol_Cards[2] && wrong == 0; i++) if (!legal(v, i)) wrong = i;
			int pick = 1;
			while (wrong == 0 && !legal(v, pick)) pick++;
			if (wrong == 0) tapCard(d, pick);
		}
		assertTrue(wrong > 0);
		String card = v.cards_i[2][wrong];
		// Counted before the refused tap, so exactly one more playback of wrongs is expected.
		int errors = sounds.getResourcePlaybacks(R.raw.wrongs).size();
		tapCard(d, wrong);
		// A refused card leaves YY at 13, sets GLog to 1 and keeps the card in its slot. A legal
		// card afterwards clears GLog and lands in Karta_Hod[2].
		assertEquals(13, v.YY);
		assertEquals(1, v.GLog);
		assertEquals(card, v.cards_i[2][wrong]);
		assertEquals(errors + 1, sounds.getResourcePlaybacks(R.raw.wrongs).size());
		int ok = 1;
		while (!legal(v, ok)) ok++;
		String good = v.cards_i[2][ok];
		tapCard(d, ok);
		assertEquals(0, v.GLog);
		assertEquals(good, v.Karta_Hod[2]);
	}

	@Test
	public void theTrumpOrElseTheHighestCardOfTheLedSuitTakesTheTrick() {
		MainActivity.GraphicsView v = toDeal().act.myview2;
		// Karta_Hod[1] is the lead, by seat Hod; the result is the seat that takes the trick
		assertEquals(2, v.Who_Take(new String[] {"", "Тч", "2п"}, new byte[] {0, 13, 1}, "п", (byte) 1, (byte) 2));
		assertEquals(1, v.Who_Take(new String[] {"", "Кб", "Тб"}, new byte[] {0, 12, 13}, "п", (byte) 2, (byte) 2));
		// An off-suit card never wins without trump: seat 2 leads 5к, and Тч is neither к nor
		// trump, so seat 2 takes.
		assertEquals(2, v.Who_Take(new String[] {"", "5к", "Тч"}, new byte[] {0, 4, 13}, "п", (byte) 2, (byte) 2));
		// With no trump, the higher card of the led suit wins: Вч (10) beats 9ч (8).
		assertEquals(2, v.Who_Take(new String[] {"", "9ч", "Вч"}, new byte[] {0, 8, 10}, "#", (byte) 1, (byte) 2));
		assertEquals(1, v.Who_Take(new String[] {"", "9ч", "Тп"}, new byte[] {0, 8, 13}, "#", (byte) 1, (byte) 2));
	}

	@Test
	public void aHandSortedByValueCountsItsCardsAndTruncRoundsDownPastAByte() {
		MainActivity.GraphicsView v = Drive.menu(null, false).act.myview2;
		// A 13-card hand with its rank values, leaving slot 0 unused as in cards_i.
		String[] hand = {"", "Тч", "2п", "Кб", "5к", "9ч", "Вч", "3п", "4п", "6б", "7б", "8к", "Дк", "1ч"};
		byte[] value = {0, 13, 1, 12, 4, 8, 10, 2, 3, 5, 6, 7, 11, 9};
		// The clones keep this call from changing hand and value before the next call.
		assertEquals(13, v.Porydok(hand.clone(), value.clone(), new byte[14], (byte) 0, (byte) 1, "п").KolC);
		hand[12] = hand[13] = "##"; // two cards played
		value[12] = value[13] = 99;
		// Cards marked "##" with value 99 are not counted, so 13 - 2 = 11.
		assertEquals(11, v.Porydok(hand, value, new byte[14], (byte) 0, (byte) 1, "п").KolC);
		// Trunc rounds down, not toward zero, so 300.6 gives 300 and -2.4 gives -3.
		assertEquals(300, v.Trunc(300.6));
		assertEquals(-3, v.Trunc(-2.4));
	}

	@Test
	public void callsAlternateAndAPassAfterABidEndsTheBidding() {
		MainActivity.GraphicsView v = toDeal().act.myview2;
		// MakeTabTorg and MakeScore take a bitmap, so a throwaway full-screen one is passed.
		Bitmap bm = Bitmap.createBitmap(Drive.W, Drive.H, Bitmap.Config.ARGB_8888);
		v.XX = 2;
		v.TorgX[1][1] = 1; // the computer opens 1 club, seat 2 answers 2 diamonds
		v.ManClick((byte) 7);
		assertEquals(7, v.TorgX[2][1]);
		v.MakeTabTorg(bm, false);
		assertFalse(v.StopTorg);
		assertEquals(1, v.StatKontra); // Double offered
		v.TorgX[1][2] = 36; // the computer doubles
		v.MakeTabTorg(bm, false);
		assertFalse(v.StopTorg);
		assertEquals(2, v.StatKontra); // Redouble offered
		// Seat 2 passes after the double, and a pass that follows a bid ends the bidding.
		v.ManClick((byte) 38);
		assertEquals(38, v.TorgX[2][2]);
		v.MakeTabTorg(bm, false);
		assertTrue(v.StopTorg);
		// The contract is bid 7, doubled once, with seat 2 as declarer.
		assertEquals(12, v.YY);
		assertEquals(7, v.Game);
		assertEquals(8, v.Zakaz);
		assertEquals("б", v.Koz);
		assertEquals(1, v.Kontra);
		assertEquals(2, v.Who_Gl);
		// a first Pass does not end it; two Passes end it with no contract
		for (int i = 1; i <= 4; i++) v.TorgX[1][i] = v.TorgX[2][i] = 0;
		v.TorgX[1][1] = 38;
		v.MakeTabTorg(bm, false);
		assertFalse(v.StopTorg);
		v.ManClick((byte) 38);
		v.MakeTabTorg(bm, false);
		assertTrue(v.StopTorg);
		assertEquals(0, v.Game);
	}

	@Test
	public void aMadeContractScoresForTheDeclarerAndAFailedOneForTheDefenders() {
		MainActivity.GraphicsView v = toDeal().act.myview2;
		Bitmap bm = Bitmap.createBitmap(Drive.W, Drive.H, Bitmap.Config.ARGB_8888);
		// 4 spades by seat 2, not vulnerable, 11 tricks: 120 + 300 + 30
		v.Who_Gl = 2; v.Zone = 0; v.Zakaz = 10; v.Koz = "п"; v.Kontra = 0;
		v.Geld[1] = 2; v.Geld[2] = 11;
		// true scores the deal. The false call that follows only redraws, so Des stays at 450.
		v.MakeScore(bm, true);
		assertEquals(0, v.Des[1]);
		assertEquals(450, v.Des[2]);
		assertEquals(450, v.Res);
		v.MakeScore(bm, false); // a redraw does not score again
		assertEquals(450, v.Des[2]);
		// 3 no-trump doubled by seat 1, vulnerable, 7 tricks: two down, 500 to seat 2
		v.Who_Gl = 1; v.Zone = 3; v.Zakaz = 9; v.Koz = "#"; v.Kontra = 1;
		v.Geld[1] = 7; v.Geld[2] = 6;
		v.MakeScore(bm, true);
		assertEquals(0, v.Des[1]);
		// The 500 is added to the earlier 450, so scores accumulate: 450 + 500 = 950, and Res is
		// 950 - 0.
		assertEquals(950, v.Des[2]);
		assertEquals(950, v.Res);
	}
}
