/*
 * Checks how card faces, backs and suit icons look on screen by cropping pixel areas from Drive's
 * bitmap. ink() counts red or near-black pixels. assertFace() requires the card's own colour in
 * the top-left index area and none of the other colour; a red card is recognised by the last
 * letter of its string. The tests cycle the card set and the back on the options pages, deal a
 * hand, play until a trick is done, bid through the auction, and check the menu tap highlight.
 * Each loop reads the view's XX, YY and Move to decide whether to tap or just draw a frame.
 */
package ru.solberen.bridged;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.solberen.units.CARDS;

/** The card pictures of ru.solberen.units.CARDS as the screens show them. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

	/** An empty "Newbie" row opens the player form; two clicks on button1 start the deal. */
	private static MainActivity.GraphicsView newGame(Drive d) {
		d.tap(300, 337);
		d.click("button1").click("button1");
		assertEquals(1, d.act.Mode);
		return d.act.myview2;
	}

	private static int[] crop(Drive d, int x, int y, int w, int h) {
		// Copies a w by h block at x,y into a row-major array; Bitmap.getPixels throws if the
		// block runs off the bitmap.
		int[] px = new int[w * h];
		d.screen.getPixels(px, 0, w, x, y, w, h);
		return px;
	}

	/** Counts red (red true) or near-black pixels in the w x h area at x,y. */
	private static int ink(Drive d, int x, int y, int w, int h, boolean red) {
		int n = 0;
		for (int p : crop(d, x, y, w, h)) {
			int r = (p >> 16) & 255, g = (p >> 8) & 255, b = p & 255;
			// Red needs r above 150 with g and b below 90; near-black needs all three below 70.
			// The ranges do not overlap, so a pixel counts for at most one colour.
			if (red ? r > 150 && g < 90 && b < 90 : r < 70 && g < 70 && b < 70) n++;
		}
		return n;
	}

	private static boolean red(String card) {
		return card.endsWith("\u0447") || card.endsWith("\u0431"); // ч б
	}

	/** The rank and suit in the top-left corner of a face drawn at x,y. */
	private static int[] index(Drive d, int x, int y) {
		// The same 22 x 36 area, 3 px in from the corner, that assertFace inspects, so two crops
		// compare rank and suit.
		return crop(d, x + 3, y + 3, 22, 36);
	}

	private static void assertFace(Drive d, String card, int x, int y) {
		// Needs more than 20 pixels of the card's own colour and none of the other; a red card
		// with even one black pixel in its index fails.
		assertTrue(card, ink(d, x + 3, y + 3, 22, 36, red(card)) > 20);
		assertEquals(card, 0, ink(d, x + 3, y + 3, 22, 36, !red(card)));
	}

	@Test
	public void optionsPage2CyclesTheCardSetAndItsSampleFaces() {
		Drive d = Drive.menu(null, false);
		d.tap(700, 240).tap(494, 337);
		MainActivity.GraphicsView g = d.act.myview2;
		int y = g.bOpCards;
		String[] names = {"\u0412\u0447", "\u0414\u0431", "\u041a\u043a", "\u0422\u043f"}; // Вч Дб Кк Тп
		int[] xs = {g.aOpCard1, g.aOpCard2, g.aOpCard3, g.aOpCard4};
		for (int i = 0; i < 4; i++) assertFace(d, names[i], xs[i], y);
		// The two red samples must differ from each other, and so must the two black ones, so rank
		// alone tells them apart.
		assertFalse(Arrays.equals(index(d, xs[0], y), index(d, xs[1], y)));
		assertFalse(Arrays.equals(index(d, xs[2], y), index(d, xs[3], y)));
		// every tap loads the next of the 7 sets over the last one; the 8th is the first again
		int first = d.act.myview2.O_CardSet;
		// blank takes one pixel from the fourth sample's lower part per set; eight samples cover
		// seven sets plus the return to the first.
		int[] blank = new int[8];
		Set<Integer> seen = new HashSet<>();
		for (int t = 0; t < 8; t++) {
			if (t > 0) d.tap(402, 293);
			blank[t] = d.pixel(xs[3] + 48, y + 88);
			// Only the first seven samples go into seen. Seven distinct colours show that every
			// set differs, and blank[7] equal to blank[0] shows the wrap.
			if (t < 7) seen.add(blank[t]);
			assertFace(d, names[3], xs[3], y);
		}
		assertEquals(7, seen.size());
		assertEquals(blank[0], blank[7]);
		assertEquals(first, d.act.myview2.O_CardSet);
	}

	@Test
	public void optionsPage3CyclesTheBackThroughAll21() {
		Drive d = Drive.menu(null, false);
		d.tap(700, 240).tap(494, 337).tap(494, 337);
		int first = d.act.myview2.O_CardBack;
		// Same scheme for the back: 22 samples at 400,200, where the first 21 are distinct and the
		// 22nd equals the first.
		int[] back = new int[22];
		Set<Integer> seen = new HashSet<>();
		for (int t = 0; t < 22; t++) {
			if (t > 0) d.tap(402, 293);
			back[t] = d.pixel(400, 200);
			if (t < 21) seen.add(back[t]);
		}
		assertEquals(21, seen.size());
		assertEquals(back[0], back[21]);
		assertEquals(first, d.act.myview2.O_CardBack);
	}

	@Test
	public void aDealShowsTheChosenFacesAndBacksAndTheDeckStackTurned() {
		Drive d = Drive.menu(null, false);
		// On page 2 one tap moves to the next card set, and its sample pixel is kept to compare
		// against the dealt faces.
		d.tap(700, 240).tap(494, 337).tap(402, 293);
		MainActivity.GraphicsView g = d.act.myview2;
		int face = d.pixel(g.aOpCard4 + 48, g.bOpCards + 88);
		d.tap(494, 337).tap(402, 293);
		int back = d.pixel(400, 200);
		d.tap(400, 450);
		newGame(d);
		assertEquals(0, g.XX);
		// the player's 13 faces, each its own card, in the chosen set
		int[] x = g.DrawCardsHelp(g.Ka[2], g.Kc[2], g.Kb[2], (byte) 13);
		int y = g.Kb[2];
		Set<String> idx = new HashSet<>();
		for (int i = 1; i <= 13; i++) {
			assertFace(d, g.cards_i[2][i], x[i], y);
			assertEquals(face, d.pixel(x[i] + 6, y + 75));
			idx.add(Arrays.toString(index(d, x[i], y)));
		}
		// Thirteen different index crops mean no two faces were drawn alike.
		assertEquals(13, idx.size());
		// the other hand's 13 backs in the chosen back
		for (int i = 1; i <= 13; i++) assertEquals(back, d.pixel(x[i] + 6, g.Kb[1] + 50));
		// 26 cards left: the stack of backs lies turned, HCard wide and WCard tall
		assertEquals(27, g.Och);
		int top = g.Xb + g.P(100);
		// A back pixel HCard - 6 across and WCard / 2 down shows the stack lies sideways. A pixel
		// 8 px below WCard must not be back.
		assertEquals(back, d.pixel(g.Xa + g.HCard - 6, top + g.WCard / 2));
		assertNotEquals(back, d.pixel(g.Xa + g.WCard / 2, top + g.WCard + 8));
	}

	/** Plays the player's first playable card, left to right. */
	private static void play(Drive d, MainActivity.GraphicsView g) {
		int[] x = g.DrawCardsHelp(g.Ka[2], g.Kc[2], g.Kb[2], g.Kol_Cards[2]);
		// Taps cards left to right while YY stays 13. Once a tap is accepted YY leaves 13 and the
		// loop stops, so one card is played.
		for (int i = 1; i <= g.Kol_Cards[2] && g.YY == 13; i++) d.tap(x[i] + 5, g.Kb[2] + 50);
	}

	@Test
	public void theCardsPlayedToTheTableShowTheirFaces() {
		Drive d = Drive.menu(null, false);
		MainActivity.GraphicsView g = newGame(d);
		d.tap(g.xBtn7 + 80, g.yBtn7 + 14);
		Map<String, String> hand = new HashMap<>();
		// Runs up to 40 steps, until XX 5 and YY 0, where the finished trick waits, as in
		// Drive.next.
		for (int step = 0; step < 40 && !(g.XX == 5 && g.YY == 0); step++) {
			if (g.XX == 2 && g.YY == 13 && !g.Move) {
				// Draws a frame first, so the hand is on screen before each card's index picture
				// is stored under its name.
				d.frame();
				int[] x = g.DrawCardsHelp(g.Ka[2], g.Kc[2], g.Kb[2], g.Kol_Cards[2]);
				for (int i = 1; i <= g.Kol_Cards[2]; i++)
					hand.put(g.cards_i[2][i], Arrays.toString(index(d, x[i], g.Kb[2])));
				play(d, g);
			} else d.frame();
		}
		assertEquals(5, g.XX);
		// the player's card lies at seat 2's spot with the face it had in hand, the other at seat 1's
		boolean mine = hand.containsKey(g.Karta_Hod[1]);
		String[] spot = {null, g.Karta_Hod[mine ? 2 : 1], g.Karta_Hod[mine ? 1 : 2]};
		assertFalse(hand.containsKey(spot[1]));
		for (int j = 1; j <= 2; j++) assertFace(d, spot[j], g.ihod[j], g.jhod[j]);
		// The player's card on the table must match, pixel for pixel, the index crop it had in
		// hand.
		assertEquals(hand.get(spot[2]), Arrays.toString(index(d, g.ihod[2], g.jhod[2])));
	}

	@Test
	public void theBiddingTableAndTheContractPanelShowTheSuitIcons() {
		Drive d = Drive.menu(null, false);
		MainActivity.GraphicsView g = newGame(d);
		d.tap(g.xBtn7 + 80, g.yBtn7 + 14);
		// the first part: 26 tricks while the deck is drawn, then the bidding
		for (int step = 0; step < 1500 && !(g.XX == 2 && g.YY == 10); step++) {
			if (g.XX == 2 && g.YY == 13 && !g.Move) play(d, g);
			else d.next();
		}
		assertEquals(10, g.YY);
		// a suit's icon stands in each cell still open: clubs, diamonds, hearts, spades
		int max = g.MaxTorg(), open = 0;
		for (int row = 1; row <= 7; row++) {
			int[][] icon = new int[5][];
			for (int k = 1; k <= 4; k++) {
				// Cell k of a row has number (row-1)*5+k-1 and is skipped when MaxTorg is above
				// it. For example, max 7 skips all of row 1 (0 to 3) and cells 5 and 6 of row 2,
				// leaving 7 and 8 checked.
				if (max > (row - 1) * 5 + k - 1) continue;
				int ix = g.aTorgSt[k] + g.P(16), iy = g.bTorgSt[row] + g.P(1);
				// Cells 2 and 3 must hold red ink and cells 1 and 4 black, measured in a 14 x 16
				// area inside the icon.
				assertTrue(ink(d, ix + 3, iy + 2, 14, 16, k == 2 || k == 3) > 10);
				assertEquals(0, ink(d, ix + 3, iy + 2, 14, 16, k == 1 || k == 4));
				icon[k] = crop(d, ix, iy, 20, 20);
				open++;
			}
			// Icons of the same colour must still differ in picture.
			if (icon[1] != null) assertFalse(Arrays.equals(icon[1], icon[4]));
			if (icon[2] != null) assertFalse(Arrays.equals(icon[2], icon[3]));
		}
		assertTrue(open > 0);
		// bid 7 clubs while it is open, else pass; pass after that until play begins
		if (max <= 30) d.tap(g.aTorgSt[1] + 10, g.bTorgSt[7] + 10);
		else d.tap(g.aPass + 20, g.bPass + 8);
		for (int step = 0; step < 40 && g.YY != 13; step++) {
			// Passes at every later turn of the player, and taps button 7 when YY is 12, until
			// play begins.
			if (g.XX == 2 && g.YY == 10) d.tap(g.aPass + 20, g.bPass + 8);
			else if (g.YY == 12) d.tap(g.xBtn7 + 80, g.yBtn7 + 14);
			else d.frame();
		}
		assertEquals(13, g.YY);
		d.frame();
		// the contract panel shows the trump's icon, none for no trumps
		String koz = g.Koz;
		// "#" marks no trumps. Otherwise the trump string's last letter decides whether red or
		// black ink is expected at the panel's icon spot.
		boolean suit = !koz.equals("#");
		int ix = g.Za + (g.Zc - g.Za) / 2 - g.P(12), iy = g.Zb + g.P(75);
		// Together the two checks mean a red trump shows only red ink, a black trump only black,
		// and "#" neither.
		assertEquals(koz, suit && red(koz), ink(d, ix + 3, iy + 3, 18, 18, true) > 10);
		assertEquals(koz, suit && !red(koz), ink(d, ix + 3, iy + 3, 18, 18, false) > 10);
	}

	@Test
	public void aMenuTapAnimatesInTheFullVersionOnly() {
		Drive d = Drive.menu(null, false);
		d.tap(700, 240).tap(494, 337);
		assertEquals(2, d.act.myview2.NOpt);
		int tapped = d.pixel(494, 337);
		// 30 frames from the tap, then hidden
		d.frames(29);
		// NMouse is already 0 after 29 frames, but the pixel is compared only after the next frame
		// draws the plain button.
		assertEquals(0, CARDS.NMouse);
		d.frame();
		int plain = d.pixel(494, 337);
		assertNotEquals(plain, tapped);

		// In the slow version NMouse stays 0 and the plain pixel shows at once.
		Drive s = Drive.menu(null, true);
		s.tap(700, 240).tap(494, 337);
		assertEquals(2, s.act.myview2.NOpt);
		assertEquals(0, CARDS.NMouse);
		assertEquals(plain, s.pixel(494, 337));
	}
}
