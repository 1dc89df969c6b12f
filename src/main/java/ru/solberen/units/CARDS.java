/*
 * Builds card pictures into static bitmaps and stamps them onto bitmaps that callers pass in.
 * LoadCards and LoadDeck decode placeholder drawables by resource name and stretch them to the
 * card size; for faces, they then write rank and suit on top. LoadMouse builds the tap-animation
 * frames the same way. Card_W, Card_B and Card_BR only copy the prepared bitmaps, so they draw
 * nothing until the matching Load call has run, and nothing after FreeCards. Every Load recycles
 * what it replaces, and all state is static and shared by every caller.
 */
package ru.solberen.units;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * Card pictures for the game: the 52 faces of the chosen set, the chosen back (upright and
 * quarter-turned), the four suit icons and the tap animation. The art is plain placeholders from
 * res/drawable-nodpi (crd_*), loaded by name; ranks and suits are written on the faces in code.
 * Card names are rank + suit: rank 2-9, '1' for ten, В Д К Т; suit ч б к п.
 */
public class CARDS {

	/** Suit icons: ч hearts, б diamonds, к clubs, п spades. Callers scale them into a Rect. */
	public static Bitmap BMCards_Ch00, BMCards_Bu00, BMCards_Kr00, BMCards_Pi00;

	/** Tap animation: frames 1..30 (0 unused), NMouse 0 = hidden, XMouse/YMouse = top-left. */
	public static Bitmap[] BMMouse = new Bitmap[31];
	/**
	 * NMouse selects the BMMouse frame to show; 0 hides it, and LoadMouse never builds frame 0.
	 */
	public static int NMouse = 0;
	public static int XMouse = 0, YMouse = 0;

	/** About page links: 11/21 are the URLs, 12/22 their captions. */
	public static String L_Link11 = "https://example.com/cards";
	public static String L_Link12 = "example.com/cards";
	public static String L_Link21 = "https://example.com/bridge";
	public static String L_Link22 = "example.com/bridge";

	// ranks and suits in name order; index = suit*13 + rank
	private static final String RANKS = "234567891ВДКТ";
	/**
	 * Position in RANKS and SUITS gives the face index s * 13 + r: "Вч" is rank 9, suit 0, so
	 * index 9, and "Тп" is 3 * 13 + 12 = 51.
	 */
	private static final String SUITS = "чбкп";
	/**
	 * Null until LoadCards runs and again after FreeCards; Card_W skips null or recycled entries.
	 */
	private static Bitmap[] BMFace = new Bitmap[52];
	private static Bitmap BMBack, BMBackR;

	/** Loads a crd_* drawable by name. */
	private static Bitmap Dec(Context ctx, String pkg, String name) {
		int id = ctx.getResources().getIdentifier(name, "drawable", pkg);
		BitmapFactory.Options ops = new BitmapFactory.Options();
		// With inScaled false the decoder keeps the drawable's pixel size instead of scaling by
		// screen density, so all sizing is left to Fit.
		ops.inScaled = false;
		return BitmapFactory.decodeResource(ctx.getResources(), id, ops);
	}

	/** New mutable w x h bitmap with src stretched over it. */
	private static Bitmap Fit(Bitmap src, int w, int h) {
		Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		// A null source rect stretches the whole source over the target rectangle, ignoring its
		// aspect ratio.
		new Canvas(bm).drawBitmap(src, null, new Rect(0, 0, w, h), p);
		// Fit consumes src: it is recycled here, so callers pass a freshly decoded bitmap and must
		// not touch it afterwards.
		src.recycle();
		return bm;
	}

	private static void Free(Bitmap bm) {
		// Skips null and already recycled bitmaps, so freeing the same field twice does nothing.
		if (bm != null && !bm.isRecycled()) bm.recycle();
	}

	/**
	 * Builds the 52 faces of set cardSet (1..7) at w x h and the four suit icons. Earlier bitmaps
	 * are recycled first, so it may be called again without FreeCards. The menu load builds the
	 * same full set; kind and nG do not change the placeholders.
	 */
	public static void LoadCards(boolean menu, byte cardSet, byte kind, byte nG, int w, int h,
								 Context ctx, String pkg) {
		FreeCards(kind, nG);
		// Any set outside 1..7 falls back to set 1.
		if (cardSet < 1 | cardSet > 7) cardSet = 1;
		Bitmap blank = Fit(Dec(ctx, pkg, "crd_face" + cardSet), w, h);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(Typeface.DEFAULT_BOLD);
		p.setTextAlign(Paint.Align.CENTER);
		// Sizes follow the card: for w = 60, h = 90 the corner text is 14.4 px and the centre suit
		// 37.8 px.
		float cs = w * 0.24f;   // corner text size
		float bs = h * 0.42f;   // centre suit size
		for (int s = 0; s < 4; s++) {
			String suit = "♥♦♣♠".substring(s, s + 1);
			// Hearts and diamonds (s 0 and 1) are red, clubs and spades black; the symbol order
			// matches SUITS, so the face index matches Card_W's lookup.
			p.setColor(s < 2 ? 0xFFD00000 : Color.BLACK);
			for (int r = 0; r < 13; r++) {
				char rc = RANKS.charAt(r);
				String rank = rc == '1' ? "10" : String.valueOf(rc);
				// Each face is a mutable copy of one stretched blank, so the blank is decoded and
				// scaled once per load.
				Bitmap bm = blank.copy(Bitmap.Config.ARGB_8888, true);
				Canvas c = new Canvas(bm);
				// top-left index, then the same turned 180° at bottom-right
				for (int k = 0; k < 2; k++) {
					c.save();
					// Rotating 180° about the centre moves the top-left index to the bottom-right
					// and turns it upside down.
					if (k == 1) c.rotate(180, w / 2f, h / 2f);
					p.setTextSize(cs);
					// Centre alignment makes x the middle of the text; baselines at 1.05 and 2.05
					// text heights put rank and suit on two rows.
					c.drawText(rank, w * 0.17f, cs * 1.05f, p);
					c.drawText(suit, w * 0.17f, cs * 2.05f, p);
					c.restore();
				}
				p.setTextSize(bs);
				// Adding 0.35 of the text size to the baseline lowers the glyph so it sits about
				// on the card's centre.
				c.drawText(suit, w / 2f, h / 2f + bs * 0.35f, p);
				BMFace[s * 13 + r] = bm;
			}
		}
		blank.recycle();
		// suit icons: the symbol written on a light disc, about P(24) square
		int is = Math.max(8, w / 3);
		// Icon side is a third of the card width and at least 8 px; for w = 60 it is 20 px.
		String[] nm = {"crd_suit_ch", "crd_suit_bu", "crd_suit_kr", "crd_suit_pi"};
		Bitmap[] ic = new Bitmap[4];
		for (int s = 0; s < 4; s++) {
			ic[s] = Fit(Dec(ctx, pkg, nm[s]), is, is);
			p.setColor(s < 2 ? 0xFFD00000 : Color.BLACK);
			p.setTextSize(is * 0.8f);
			// A baseline at the middle plus 0.28 of the side centres the symbol on the icon.
			new Canvas(ic[s]).drawText("♥♦♣♠".substring(s, s + 1),
					is / 2f, is / 2f + is * 0.28f, p);
		}
		BMCards_Ch00 = ic[0]; BMCards_Bu00 = ic[1]; BMCards_Kr00 = ic[2]; BMCards_Pi00 = ic[3];
	}

	/**
	 * Builds back number back (1..21) at w x h and its quarter-turned copy (h wide, w tall) for
	 * Card_BR. b6 and bigSet are accepted for the callers; the placeholders do not depend on them.
	 */
	public static void LoadDeck(byte back, int w, int h, Context ctx, String pkg,
								boolean b6, boolean bigSet) {
		// Freeing first lets LoadDeck run again when the back or card size changes.
		Free(BMBack); Free(BMBackR);
		if (back < 1 | back > 21) back = 1;
		BMBack = Fit(Dec(ctx, pkg, "crd_back" + back), w, h);
		// Width and height are swapped so the turned picture fits exactly.
		BMBackR = Bitmap.createBitmap(BMBack.getHeight(), BMBack.getWidth(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(BMBackR);
		// Translate, then rotate, maps a back point (x, y) to (h - y, x): the back's bottom-left
		// lands at 0,0 and its top-left at the top-right, a clockwise quarter turn.
		c.translate(BMBack.getHeight(), 0);
		c.rotate(90);
		c.drawBitmap(BMBack, 0, 0, null);
	}

	/** Recycles the faces and suit icons built by LoadCards. */
	public static void FreeCards(byte kind, byte nG) {
		// Entries are nulled after recycling so Card_W sees null and draws nothing until the next
		// LoadCards.
		for (int i = 0; i < BMFace.length; i++) { Free(BMFace[i]); BMFace[i] = null; }
		Free(BMCards_Ch00); Free(BMCards_Bu00); Free(BMCards_Kr00); Free(BMCards_Pi00);
		BMCards_Ch00 = null; BMCards_Bu00 = null; BMCards_Kr00 = null; BMCards_Pi00 = null;
	}

	/** Draws face card (e.g. "Вч") with its top-left at x,y; unknown names are ignored. */
	public static Bitmap Card_W(Bitmap BMIn, String card, int x, int y) {
		// Names must be exactly two characters; any bad name returns BMIn untouched instead of
		// throwing.
		if (BMIn == null || card == null || card.length() != 2) return BMIn;
		int r = RANKS.indexOf(card.charAt(0));
		int s = SUITS.indexOf(card.charAt(1));
		if (r < 0 | s < 0) return BMIn;
		Bitmap bm = BMFace[s * 13 + r];
		if (bm == null || bm.isRecycled()) return BMIn;
		// Drawn at the face's own pixel size, with no scaling, so faces must be built at the size
		// the layout uses.
		new Canvas(BMIn).drawBitmap(bm, x, y, null);
		return BMIn;
	}

	/** Draws the back with its top-left at x,y. */
	public static Bitmap Card_B(Bitmap BMIn, int x, int y) {
		if (BMIn == null || BMBack == null || BMBack.isRecycled()) return BMIn;
		new Canvas(BMIn).drawBitmap(BMBack, x, y, null);
		return BMIn;
	}

	/** Draws the quarter-turned back (HCard wide, WCard tall) with its top-left at x,y. */
	public static Bitmap Card_BR(Bitmap BMIn, int x, int y) {
		if (BMIn == null || BMBackR == null || BMBackR.isRecycled()) return BMIn;
		new Canvas(BMIn).drawBitmap(BMBackR, x, y, null);
		return BMIn;
	}

	/** Fills BMMouse[1..30] with size x size frames: a circle that grows and fades out. */
	public static void LoadMouse(int size, Context ctx, String pkg) {
		Bitmap dot = Dec(ctx, pkg, "crd_mouse");
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		for (int i = 1; i <= 30; i++) {
			// Old frames are recycled, so LoadMouse can run again with a new size.
			Free(BMMouse[i]);
			Bitmap bm = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bm);
			// For size 70, the diameter runs from 12 px at frame 1 to 70 px at frame 30, and o
			// keeps the disc centred.
			int d = Math.max(2, size * (i + 5) / 35); // diameter grows
			int o = (size - d) / 2;
			// With integer division, alpha falls from 255 at frame 1 to 8 at frame 30.
			p.setAlpha(255 * (31 - i) / 30);           // and fades
			c.drawBitmap(dot, null, new Rect(o, o, o + d, o + d), p);
			BMMouse[i] = bm;
		}
		dot.recycle();
	}
}
