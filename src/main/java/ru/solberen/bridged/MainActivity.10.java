package ru.solberen.bridged;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	public class GraphicsView extends View {
		Bitmap BMBG;
		Bitmap BMClock;
		Bitmap BMStat;
		Bitmap BMWTEarth;
		Bitmap BMSvitok;
		int Hi;
		int Wi;

		// Scroll bounds
		int aWTSv;
		int bWTSv;
		int cWTSv;
		int dWTSv;

		int aBtnLike;
		int bBtnLike;
		int cBtnLike;
		int dBtnLike;

		int aReadWTAn;
		int bReadWTAn;
		int cReadWTAn;
		int dReadWTAn;

		int aReadWTAc;
		int bReadWTAc;
		int cReadWTAc;
		int dReadWTAc;

		int aReadWTLo;
		int bReadWTLo;
		int cReadWTLo;
		int dReadWTLo;

		String Cham[][];

		int xBtnEr;
		int yBtnEr;
		boolean OWasLike;

		/**
		 * Paints the top-list screen onto BMIn and returns the bitmap to keep using, so callers
		 * must take the return value. State 1 draws only the clock placeholder. State 2 queries
		 * the server and draws the results. Any other State leaves just the background, scroll and
		 * tab icons.
		 */
		public Bitmap DrawReadWT(Bitmap BMIn, byte State) {
			Canvas c;
			c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);

			Matrix matrix = new Matrix();
			matrix.postRotate(90);

			Bitmap Sv = Bitmap.createBitmap(BMSvitok, 0, 0,
					BMSvitok.getWidth(), BMSvitok.getHeight(), matrix, true);
			c.drawBitmap(Sv, null,
					new Rect(aWTSv, bWTSv, cWTSv, dWTSv), paint);
			Sv.recycle();

			// Fall back to tab 2 when no valid tab is selected
			if (GAMES.ShowWindows != 1 & GAMES.ShowWindows != 2
					& GAMES.ShowWindows != 3)
				GAMES.ShowWindows = 2;

			// Three P(40)-square tab icons sit in one row at bWTSv+P(50). Lo is measured from the
			// left scroll edge, and An and Ac from the right edge. The a..d fields are left, top,
			// right and bottom, the same order as Rect.
			aReadWTLo = aWTSv + P(175) - P(40);
			bReadWTLo = bWTSv + P(50);
			cReadWTLo = aWTSv + P(175);
			dReadWTLo = bWTSv + P(50) + P(40);

			aReadWTAn = cWTSv - P(175) - P(40);
			bReadWTAn = bWTSv + P(50);
			cReadWTAn = cWTSv - P(175);
			dReadWTAn = bWTSv + P(50) + P(40);

			aReadWTAc = cWTSv - P(125) - P(40);
			bReadWTAc = bWTSv + P(50);
			cReadWTAc = cWTSv - P(125);
			dReadWTAc = bWTSv + P(50) + P(40);

			// Each icon is decoded, drawn and recycled before the next one, so only one decoded
			// icon is held at a time.
			Bitmap BM = BitmapFactory.decodeResource(getResources(),
					R.drawable.medal3);
			c.drawBitmap(BM, null, new Rect(aReadWTLo, bReadWTLo, cReadWTLo,
					dReadWTLo), paint);
			BM.recycle();
			BM = BitmapFactory.decodeResource(getResources(),
					R.drawable.and128);
			c.drawBitmap(BM, null, new Rect(aReadWTAn, bReadWTAn, cReadWTAn,
					dReadWTAn), paint);
			BM.recycle();
			BM = BitmapFactory.decodeResource(getResources(),
					R.drawable.starac128);
			c.drawBitmap(BM, null, new Rect(aReadWTAc, bReadWTAc, cReadWTAc,
					dReadWTAc), paint);
			BM.recycle();

			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.RED);
			paint.setStrokeWidth(P(2));

			// The frame is a P(3) margin outside the chosen icon. The fallback above guarantees
			// exactly one of these three draws.
			if (GAMES.ShowWindows == 1)
				c.drawRoundRect(new RectF(aReadWTLo - P(3), bReadWTLo
						- P(3), cReadWTLo + P(3), dReadWTLo + P(3)),
						P(5), P(5), paint);
			if (GAMES.ShowWindows == 2)
				c.drawRoundRect(new RectF(aReadWTAn - P(3), bReadWTAn
						- P(3), cReadWTAn + P(3), dReadWTAn + P(3)),
						P(5), P(5), paint);
			if (GAMES.ShowWindows == 3)
				c.drawRoundRect(new RectF(aReadWTAc - P(3), bReadWTAc
						- P(3), cReadWTAc + P(3), dReadWTAc + P(3)),
						P(5), P(5), paint);

			// World top ten
			if (GAMES.ShowWindows != 1) {
				if (State == 1) {
					c.drawBitmap(BMClock, null, new Rect(Wi / 2 - P(15),
							P(200), Wi / 2 + P(15), P(200)
									+ P(30)), paint);

					c.drawBitmap(
							BMWTEarth,
							null,
							new Rect(aWTSv + P(20), bWTSv + P(20),
									aWTSv + P(20) + P(60), bWTSv
											+ P(20) + P(60)), paint);
					BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(30),
							Color.BLUE, 0, Wi, P(110), (byte) 4);
				}

				if (State == 2) {
					// WTGood is read after each server call, so each check reflects the call just
					// before it.
					String K = GAMES.ServerReadKols(GAMES.ShowWindows);
					if (GAMES.WTGood) {

						// getIdentifier returns 0 when "L_WTAll_<W_L>" is absent, and getString(0)
						// then throws.
						int resID2 = getResources().getIdentifier(
								"L_WTAll_" + W_L, "string",
								getPackageName());
						BMIn = MyWrite(BMIn, getString(resID2) + " " + K,
								P(20), Color.MAGENTA, 0, Wi, bWTSv
										+ P(320), (byte) 1);
					}

					if (!GAMES.WTGood)
						BMIn = MyWrite(BMIn, NOCONNECT0, P(20),
								Color.MAGENTA, 0, Wi, bWTSv + P(320),
								(byte) 1);

					c.drawBitmap(
							BMWTEarth,
							null,
							new Rect(aWTSv + P(20), bWTSv + P(20),
									aWTSv + P(20) + P(60), bWTSv
											+ P(20) + P(60)), paint);
					BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(30),
							Color.BLUE, 0, Wi, bWTSv + P(80), (byte) 4);

					GAMES.ServerReadTop10(GAMES.ShowWindows);
					if (GAMES.WTGood) {
						// Rows are read from indices 1..10, so the WT arrays need length 11 or
						// more. Row i0 sits at P(i0*22+90), giving P(112) for row 1 and P(310) for
						// row 10. A "#" nick skips its row but keeps its slot, leaving a gap.
						for (int i0 = 1; i0 <= 10; i0++) {
							if (!GAMES.WTNick[i0].equals("#")) {
								BMIn = MyWrite(BMIn, GAMES.WTPlace[i0] + ".",
										P(16), Color.RED, aWTSv + P(90),
										Wi, bWTSv + P(i0 * 22 + 90),
										(byte) 5);

								// Draw WTR07
								BMIn = DrawMW(BMIn, GAMES.WTR07[i0],
										aWTSv + P(120), bWTSv
												+ P(i0 * 22 + 90 - 15),
										aWTSv + P(138), bWTSv
												+ P(i0 * 22 + 90 - 15 + 18));

								BMIn = MyWrite(BMIn, GAMES.WTNick[i0] + " ",
										P(16), Color.RED, aWTSv + P(140),
										Wi, bWTSv + P(i0 * 22 + 90),
										(byte) 5);
								BMIn = MyWrite(BMIn, GAMES.WTCountry[i0] + " ",
										P(16), Color.RED, aWTSv + P(280),
										Wi, bWTSv + P(i0 * 22 + 90),
										(byte) 5);
								BMIn = MyWrite(BMIn, GAMES.WTCity[i0] + " ",
										P(16), Color.RED, aWTSv + P(440),
										Wi, bWTSv + P(i0 * 22 + 90),
										(byte) 5);
								BMIn = MyWrite(BMIn, GAMES.WTScore[i0] + " ",
										P(16), Color.RED, P(0), cWTSv
												- P(95), bWTSv
												+ P(i0 * 22 + 90), (byte) 6);

							}
						}


					} else
						BMIn = MyWrite(BMIn, NOCONNECT0, P(20), Color.RED,
								0, Wi, bWTSv + P(170), (byte) 1);
				}
			}

			// Local Top 3
			if (GAMES.ShowWindows == 1) {
				BMIn = MyWrite3D(BMIn, "LOCAL TOP 3", P(30), Color.BLUE, 0,
						Wi, P(110), (byte) 4);

				// Cham is read at [1..3][1..2], so it needs at least 4 rows of 3. The rows are 70
				// units apart.
				BMIn = MyWrite(BMIn, Cham[1][1], P(32), Color.RED,
						aWTSv + P(120), 0, bWTSv + P(160), (byte) 5);
				BMIn = MyWrite(BMIn, Cham[2][1], P(32), Color.RED,
						aWTSv + P(120), 0, bWTSv + P(230), (byte) 5);
				BMIn = MyWrite(BMIn, Cham[3][1], P(32), Color.RED,
						aWTSv + P(120), 0, bWTSv + P(300), (byte) 5);

				BMIn = MyWrite(BMIn, Cham[1][2], P(32), Color.RED, 0, cWTSv
						- P(120), bWTSv + P(160), (byte) 6);
				BMIn = MyWrite(BMIn, Cham[2][2], P(32), Color.RED, 0, cWTSv
						- P(120), bWTSv + P(230), (byte) 6);

				BMIn = MyWrite(BMIn, Cham[3][2], P(32), Color.RED, 0, cWTSv
						- P(120), bWTSv + P(300), (byte) 6);
			}

			return BMIn;
		}

		/**
		 * Paints the stats screen and returns the bitmap to keep using. State works as in
		 * DrawReadWT.
		 */
		public Bitmap DrawStat(Bitmap BMIn, byte State) {
			Canvas c;
			c = new Canvas(BMIn);// Create a canvas to write on
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);

			// Рисуем Свиток
			Matrix matrix = new Matrix();
			matrix.postRotate(90);
			Bitmap Sv = Bitmap.createBitmap(BMSvitok, 0, 0,
					BMSvitok.getWidth(), BMSvitok.getHeight(), matrix, true);
			c.drawBitmap(Sv, null,
					new Rect(aWTSv, bWTSv, cWTSv, dWTSv), paint);
			Sv.recycle();

			// Рисуем значок

			c.drawBitmap(BMStat, null,
					new Rect(aWTSv + P(30), bWTSv + P(30), aWTSv
							+ P(30) + P(40), bWTSv + P(30)
							+ P(40)), paint);

			BMIn = MyWrite3D(BMIn, "WORLD STATS", P(30), Color.RED, 0,
					Wi, P(110), (byte) 4);

			if (State == 1)
				c.drawBitmap(BMClock, null, new Rect(Wi / 2 - P(15),
						P(200), Wi / 2 + P(15), P(200)
								+ P(30)), paint);
			if (State == 2) {

				GAMES.ServerReadStat();

				if (GAMES.WTGood) {
					int xx1 = aWTSv + P(100);

					// Labels go in a column at aWTSv+P(100) and values at cWTSv-P(115). The eight
					// rows are 22 units apart, from P(112) to P(266), and each value uses the same
					// y and colour as its label.
					BMIn = MyWrite(BMIn, GetStr("L_Stat1_", W_L),
							P(16), Color.RED, xx1, Wi, bWTSv
									+ P(112), (byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat2_", W_L),
							P(16), Color.RED, xx1, Wi, bWTSv
									+ P(134), (byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat3_", W_L),
							P(16), Color.argb(255, 0, 128, 0), xx1, Wi,
							bWTSv + P(156), (byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat4_", W_L),
							P(16), Color.argb(255, 0, 128, 0), xx1, Wi,
							bWTSv + P(178), (byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat5_", W_L),
							P(16), Color.BLUE, xx1, Wi,
							bWTSv + P(200), (byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat6_", W_L),
							P(16), Color.BLUE, xx1, Wi,
							bWTSv + P(222), (byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat7_", W_L),
							P(16), Color.BLUE, xx1, Wi,
							bWTSv + P(244), (byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat8_", W_L),
							P(16), Color.BLUE, xx1, Wi,
							bWTSv + P(266), (byte) 5);

					// Выведем цифры
					BMIn = MyWrite(BMIn, GAMES.Stat1 + "", P(16),
							Color.RED, 0, cWTSv - P(115), bWTSv
									+ P(112), (byte) 6);
					BMIn = MyWrite(BMIn, GAMES.Stat2 + "", P(16),
							Color.RED, 0, cWTSv - P(115), bWTSv
									+ P(134), (byte) 6);
					BMIn = MyWrite(BMIn, GAMES.Stat3 + "", P(16),
							Color.argb(255, 0, 128, 0), 0, cWTSv - P(115),
							bWTSv + P(156), (byte) 6);
					BMIn = MyWrite(BMIn, GAMES.Stat4, P(16),
							Color.argb(255, 0, 128, 0), 0, cWTSv - P(115),
							bWTSv + P(178), (byte) 6);

					BMIn = MyWrite(BMIn, GAMES.Stat[1] + "", P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(200), (byte) 6);
					BMIn = MyWrite(BMIn, GAMES.Stat[2] + "", P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(222), (byte) 6);
					BMIn = MyWrite(BMIn, GAMES.Stat[3] + "", P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(244), (byte) 6);
					BMIn = MyWrite(BMIn, GAMES.Stat[4] + "", P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(266), (byte) 6);

					// The Like button is passed !OWasLike as its last argument.
					BMIn = DrawButton(BMIn, aBtnLike, bBtnLike, cBtnLike,
							dBtnLike, GetStr("L_Like_", W_L), "", "",
							"red", 0, !OWasLike);

				} else
					BMIn = MyWrite(BMIn, NOCONNECT0, P(20), Color.RED, 0,
							Wi, bWTSv + P(170), (byte) 1);
			}

			return BMIn;
		}

		/**
		 * Uses raw pixel sizes rather than P(). The Ok button is 190x29, centred horizontally at
		 * y=120. For example, Wi=480 puts its left edge at (480-190)/2 = 145.
		 */
		public Bitmap DrawError(Bitmap BMIn) {
			int resID4;
			int s1 = 190;
			int s2 = 29;
			// xBtnEr and yBtnEr stay in fields after drawing, so they hold the button's last drawn
			// position.
			xBtnEr = (Wi - s1) / 2;
			yBtnEr = 120;

			Canvas c;
			c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);

			resID4 = getResources().getIdentifier("error1", "string",
					getPackageName());
			BMIn = MyWrite(BMIn, getString(resID4), 14, Color.YELLOW, 0, Wi,
					30, (byte) 1);
			resID4 = getResources().getIdentifier("error2", "string",
					getPackageName());
			BMIn = MyWrite(BMIn, getString(resID4), 14, Color.YELLOW, 0, Wi,
					55, (byte) 1);
			resID4 = getResources().getIdentifier("error3", "string",
					getPackageName());
			BMIn = MyWrite(BMIn, getString(resID4), 14, Color.YELLOW, 0, Wi,
					80, (byte) 1);

			BMIn = DrawButton(BMIn, xBtnEr, yBtnEr, xBtnEr + s1, yBtnEr + s2,
					"Ok", "", "", "red", 0, true);
			return BMIn;
		}
	}

	// Strings

	String NOCONNECT0 = "No Connect";
	/**
	 * Language index appended to the resource names, for example "L_WTAll_0".
	 */
	byte W_L = 0;

}
