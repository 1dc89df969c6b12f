package ru.solberen.bridged;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

public class MainActivity extends Activity {

    public class GraphicsView extends View {

        Bitmap BMStarA, BMStarB, BMStarR, BMStarV, BMR00B;
        Bitmap  BMWTWoman, BMWTMan;

        Bitmap  BMG29R, BMG29L, BMG29T;
        Bitmap  BMR29R, BMR29L, BMR29T;
        Bitmap  BMN29R, BMN29L, BMN29T;
        Bitmap  BMV29R, BMV29L, BMV29T;
        Bitmap  BMO29R, BMO29L, BMO29T;
        Bitmap  BMA29R, BMA29L, BMA29T;
        Bitmap  BMY29R, BMY29L, BMY29T;

        Bitmap  BMSayPl_B, BMSayPl_G, BMSayPl_R, BMSayPl_Y, BMSayPl_V;

        Bitmap  BMWindW, BMWindN, BMWindE, BMWindS, BMHandR, BMCircle, BMPopupMenu, BMPopupClose;

        private Paint paint;

        // Player label boxes per seat: left, top, right, bottom
        int[] Sa, Sb, Sc, Sd;

        int aPopupMenu1, bPopupMenu1, cPopupMenu1, dPopupMenu1;
        int aPopupMenu2, bPopupMenu2, cPopupMenu2, dPopupMenu2;

        int aPopupClose1, bPopupClose1, cPopupClose1, dPopupClose1;
        int aPopupClose2, bPopupClose2, cPopupClose2, dPopupClose2;
        float KK;

        public Bitmap MyWrite(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak) {
            Canvas c = new Canvas(BMIn);// canvas будет рисовать на bitmap
            // This replaces the shared paint field on every call.
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            paint.setTextSize(Size);
            paint.setColor(MyColor);

            Rect bounds = new Rect(0, 0, 0, 0);
            paint.getTextBounds(S, 0, S.length(), bounds);

            // Kak 1-3 treat y as the top of the text and move the baseline down by the text
            // height; 4-6 treat y as the baseline. 1/4 centre between x1 and x2, 2/5 align left at
            // x1, 3/6 align right at x2. Any other Kak draws nothing.
            if (Kak == 1) c.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y + bounds.height(), paint);
            if (Kak == 2) c.drawText(S, x1, y + bounds.height(), paint);
            if (Kak == 3) c.drawText(S, x2 - bounds.width(), y + bounds.height(), paint);

            if (Kak == 4) c.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y, paint);
            if (Kak == 5) c.drawText(S, x1, y, paint);
            if (Kak == 6) c.drawText(S, x2 - bounds.width(), y, paint);

            return BMIn;
        }

        public Bitmap MyWrite3D(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak) {
            int Col = Color.argb(255, 128,0,0);
            if (MyColor == Color.RED)     Col = Color.argb(255, 128,0,0);
            if (MyColor == Color.GREEN)   Col = Color.argb(255, 0,128,0);
            if (MyColor == Color.YELLOW)  Col = Color.argb(255, 128,128,0);
            if (MyColor == Color.CYAN)    Col = Color.argb(255, 0,128,128);
            if (MyColor == Color.BLUE)    Col = Color.argb(255, 0,64,128);
            // The darker copy, shifted 2 px right and down, is drawn first so the main text covers
            // it and only the offset edge shows as a shadow. Colours not listed get the dark red
            // shadow.
            BMIn = MyWrite(BMIn, S, Size, Col, x1 + 2, x2 + 2, y + 2, Kak);
            BMIn = MyWrite(BMIn, S, Size, MyColor, x1, x2, y, Kak);
            return BMIn;
        }

        public Bitmap DrawButton(Bitmap BMIn, int x, int y, int W1, int H1, String S1, String S2, String S3, String Col, int Flag, boolean Enabled) {
            // x and y are the top-left corner and W1 and H1 are the right and bottom edges, so
            // width and height are derived. An unknown Col falls back to the red set.
            int W = W1 - x, H = H1 - y;
            Canvas c = new Canvas(BMIn);
            Bitmap BMLL = BMR29L, BMRR = BMR29R, BMTT = BMR29T;
            if (Col.equals("red"))      {BMLL = BMR29L; BMRR = BMR29R; BMTT = BMR29T;}
            if (Col.equals("navy"))     {BMLL = BMN29L; BMRR = BMN29R; BMTT = BMN29T;}
            if (Col.equals("violet"))   {BMLL = BMV29L; BMRR = BMV29R; BMTT = BMV29T;}
            if (Col.equals("aqua"))     {BMLL = BMA29L; BMRR = BMA29R; BMTT = BMA29T;}
            if (Col.equals("orang"))    {BMLL = BMO29L; BMRR = BMO29R; BMTT = BMO29T;}
            if (Col.equals("green"))    {BMLL = BMG29L; BMRR = BMG29R; BMTT = BMG29T;}
            if (Col.equals("yellow"))   {BMLL = BMY29L; BMRR = BMY29R; BMTT = BMY29T;}

            Paint paint;
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            int j;
            // The end caps are a third of the height, rounded up to even. For example, H = 45
            // gives 15, then 16. Each cap is j wide, and the middle strip stretches between them.
            j = (int)(H / 3.0);
            if (j % 2 ==1) j++;
            c.drawBitmap(BMLL, null, new Rect(x, y, x + j, y + H), paint);
            c.drawBitmap(BMRR, null, new Rect(x + W - j * 1, y, x + W, y + H), paint);
            c.drawBitmap(BMTT, null, new Rect(x + j, y, x + W - j, y + H), paint);

            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            float F = 15 * KK;
            paint.setTextSize(F);
            // F is 0.6 of the text size and is used as the text height for vertical centring, so
            // the baseline is y + (H - F) / 2 + F. For example, with KK = 2 the size is 30 and F
            // is 18, so H = 60 puts the baseline at y + 39.
            F = F * 6 / 10;
            if (Enabled) paint.setColor(Color.YELLOW); else paint.setColor(Color.LTGRAY);

            Rect bounds = new Rect(0, 0, 0, 0);

            // A Flag other than 0-2 draws only the button body.
            if (Flag == 0) {
                paint.getTextBounds(S1, 0, S1.length(), bounds);
                c.drawText(S1, x + (W - bounds.width()) / 2, y + (H - F)/2f + F, paint);
            }
            if (Flag == 1) {
                // Two-label buttons are white whatever Enabled says.
                paint.setColor(Color.WHITE);
                paint.getTextBounds(S2, 0, S2.length(), bounds);
                c.drawText(S1, x + P(40) , y + (H - F)/2f + F, paint);
                c.drawText(S2, x + W - P(40) - bounds.width(), y + (H - F)/2f + F, paint);
            }
            if (Flag == 2) {
                if (Col.equals("aqua")) paint.setColor(Color.WHITE);
                if (Col.equals("navy")) paint.setColor(Color.CYAN);
                // bounds is measured for S2 here and again for S3 below, because each one is
                // right-aligned at its own offset.
                paint.getTextBounds(S2, 0, S2.length(), bounds);
                c.drawText(S1, x + 30 * KK , y + (H - F)/2f + F, paint);

                c.drawText(S2, x + W - 100 * KK - bounds.width(), y + (H - F)/2f + F, paint);
                paint.getTextBounds(S3, 0, S3.length(), bounds);
                c.drawText(S3, x + W - 30 * KK - bounds.width(), y + (H - F)/2f + F, paint);
            }

            return BMIn;

        }

        public Bitmap SayPlayersZ(Bitmap BMIn, byte Wh, String WSay, String WColor, byte Wind, boolean Hand, boolean Fst, byte Whist) {
            // An empty WSay draws nothing at all, not even the wind, hand or star icons.
            if (!WSay.equals("")) {
                Canvas c = new Canvas(BMIn);
                Paint  paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setFilterBitmap(true);
                // Wh must be a valid index into all four box arrays. "o" uses the V bitmap.
                if (WColor.equals("b")) c.drawBitmap(BMSayPl_B, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh],Sd[Wh]), paint);
                if (WColor.equals("g")) c.drawBitmap(BMSayPl_G, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh],Sd[Wh]), paint);
                if (WColor.equals("r")) c.drawBitmap(BMSayPl_R, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh],Sd[Wh]), paint);
                if (WColor.equals("y")) c.drawBitmap(BMSayPl_Y, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh],Sd[Wh]), paint);
                if (WColor.equals("o")) c.drawBitmap(BMSayPl_V, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh],Sd[Wh]), paint);

                paint.setAntiAlias(true);
                paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                paint.setTextSize(12 * KK);
                paint.setColor(Color.WHITE);
                Rect bounds = new Rect(0, 0, 0, 0);
                paint.getTextBounds(WSay, 0, WSay.length(), bounds);
                // The text shrinks from 12 to 10 to 8 while it is wider than 150 * KK. At size 8
                // it is drawn even if it is still too wide.
                if (bounds.width() > 150 * KK) {paint.setTextSize(10 * KK); paint.getTextBounds(WSay, 0, WSay.length(), bounds);}
                if (bounds.width() > 150 * KK) {paint.setTextSize(8 * KK); paint.getTextBounds(WSay, 0, WSay.length(), bounds);}
                c.drawText(WSay, Sa[Wh] + (Sc[Wh] - Sa[Wh] - bounds.width())/2, Sb[Wh] + (Sd[Wh] - Sb[Wh] - bounds.height())/2 + bounds.height()-1, paint);

                if (Wind == 1) c.drawBitmap(BMWindW, null, new Rect(Sa[Wh] + P(7), Sb[Wh] + P(0), Sa[Wh] + P(7) + P(20), Sb[Wh] + P(0) + P(20)), paint);
                if (Wind == 2) c.drawBitmap(BMWindN, null, new Rect(Sa[Wh] + P(7), Sb[Wh] + P(0), Sa[Wh] + P(7) + P(20), Sb[Wh] + P(0) + P(20)), paint);
                if (Wind == 3) c.drawBitmap(BMWindE, null, new Rect(Sa[Wh] + P(7), Sb[Wh] + P(0), Sa[Wh] + P(7) + P(20), Sb[Wh] + P(0) + P(20)), paint);
                if (Wind == 4) c.drawBitmap(BMWindS, null, new Rect(Sa[Wh] + P(7), Sb[Wh] + P(0), Sa[Wh] + P(7) + P(20), Sb[Wh] + P(0) + P(20)), paint);

                if (Hand)      c.drawBitmap(BMHandR, null, new Rect(Sa[Wh] + P(30), Sb[Wh] + P(0), Sa[Wh] + P(30) + P(30), Sb[Wh] + P(0) + P(20)), paint);

                // A nonzero Whist outside 1-3 draws only the circle. When Fst is also set, the
                // Whist star is drawn over the first star.
                if (Whist != 0 | Fst) {
                    c.drawBitmap(BMCircle, null, new Rect(Sa[Wh] + P(133), Sb[Wh] + P(0), Sa[Wh] + P(133) + P(20), Sb[Wh] + P(0) + P(20)), paint);
                    if (Fst)          c.drawBitmap(BMStarB, null, new Rect(Sa[Wh] + P(135), Sb[Wh] + P(2), Sa[Wh] + P(135) + P(16), Sb[Wh] + P(2) + P(16)), paint);
                    if (Whist == 1)   c.drawBitmap(BMStarR, null, new Rect(Sa[Wh] + P(135), Sb[Wh] + P(2), Sa[Wh] + P(135) + P(16), Sb[Wh] + P(2) + P(16)), paint);
                    if (Whist == 2)   c.drawBitmap(BMStarA, null, new Rect(Sa[Wh] + P(135), Sb[Wh] + P(2), Sa[Wh] + P(135) + P(16), Sb[Wh] + P(2) + P(16)), paint);
                    if (Whist == 3)   c.drawBitmap(BMStarV, null, new Rect(Sa[Wh] + P(135), Sb[Wh] + P(2), Sa[Wh] + P(135) + P(16), Sb[Wh] + P(2) + P(16)), paint);
                }
            }
            return BMIn;
        }

        public Bitmap Popup(Bitmap BMIn) {
            Canvas c = new Canvas(BMIn);
            Paint  paint = new Paint();

            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            // The backgrounds go first so the menu and close icons are drawn on top of them.
            c.drawBitmap(BMR00B, null, new Rect(aPopupMenu1, bPopupMenu1, cPopupMenu1, dPopupMenu1), paint);
            c.drawBitmap(BMR00B, null, new Rect(aPopupClose1, bPopupClose1, cPopupClose1, dPopupClose1), paint);

            c.drawBitmap(BMPopupMenu, null, new Rect(aPopupMenu2, bPopupMenu2, cPopupMenu2, dPopupMenu2), paint);
            c.drawBitmap(BMPopupClose, null, new Rect(aPopupClose2, bPopupClose2, cPopupClose2, dPopupClose2), paint);

            return BMIn;
        }

        public Bitmap DrawMW(Bitmap BMIn, String S, int x1, int y1, int x2, int y2) {
            Canvas c = new Canvas(BMIn);// canvas будет рисовать на bitmap
            Paint paint = new Paint();

            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            // Any S other than "M" or "W" leaves the bitmap unchanged.
            if (S.equals("M"))     c.drawBitmap(BMWTMan, null, new Rect(x1, y1, x2, y2), paint);
            if (S.equals("W"))     c.drawBitmap(BMWTWoman, null, new Rect(x1, y1, x2, y2), paint);
            return BMIn;
        }
    }
}
