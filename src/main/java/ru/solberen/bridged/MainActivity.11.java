package ru.solberen.bridged;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    private int S_FiBads;
    private int S_FiGood;
    /**
     * ModeMenu selects the screen: 1 main, 2 about, 3 options, 4 result with medal, 5 online
     * result. A value outside 1..5 draws only the shared frame.
     */
    int ModeMenu = 1;
    String NewName = "";
    String NewCity = "";
    String NewCountry = "";
    String NewSex = "M";
    String NOCONNECT0 = "No Connect";
    /**
     * W_L is the language index, 0..2. It is used both as an array index and as a resource name
     * suffix.
     */
    byte W_L = 0;

    public class GraphicsView extends View {
        Bitmap BMKeyL, BMBG, BMWTEarth,
                BMIcon, BMFirma, BMCaption, BMMyAdv, BMTitle,//Меню
                BMCompass01,
                BMCompass02,
                BMCompass03,
                BMCompass04,
                BMCompass05,
                BMCompass06,
                BMCompass07,
                BMCompass08,
                BMCompass09,
                BMCompass10,
                BMCompass11,
                BMCompass12,
                BMCompass13,
                BMCompass14,
                BMCompass15,
                BMElite, BMHelp
                , BMCandlesA//Фоны свечи
                , BMCandles0, BMCandles1, BMCandles2, BMCandles3, BMCandles4, BMCandles5, BMCandles6,
                BMSvitok, BMMedalBg, BMStat,
                BMPopupClose, BMOptSound, BMMedalBg1, BMMedalBg2, BMMedalBg3,
                BMWTMan, BMWTWoman, BMClock, BMMenuL;

        Bitmap BMOptFlagEng, BMOptFlagRus, BMOptFlagDeu, BMOptSpeed, BMOptGame;//ОПЦИИ
        Bitmap BMOptBG, BMOptY, BMOptN;

        Bitmap BMNext, BMArrowL, BMArrowR;//Стрелки назад-вперёд

        int Res;
        int Wi;
        String Version_G = "V 5.0S";
        /**
         * Both arrays are indexed by W_L, so their order must stay English, Russian, German. This
         * matches the flag chosen at the W_L tests in the options page. A W_L above 2 throws
         * ArrayIndexOutOfBoundsException here.
         */
        String[] L_Me = {"N. Petrov", "Н.Н. Петров", "N. Petrow"};
        String[] L_Date = {"December 4, 2022", "4 Декабря, 2022", "4. Dezember 2022"};

        /**
         * The layout is on an 800-wide grid mirrored around x = 400. The candles are at 50..150
         * and 650..750, and the About and Options buttons are at 25..175 and 625..775. A change to
         * one side needs the matching change on the other.
         */
        int aSvechiL = 50;
        int bSvechiL = 3;
        int cSvechiL = 150;
        int dSvechiL = 253;
        int aSvechiR = 650;
        int bSvechiR = 3;
        int cSvechiR = 750;
        int dSvechiR = 253;

        int aBtnAb = 25;
        int bBtnAb = 206;
        int cBtnAb = 175;
        int dBtnAb = 235;
        int aBtnOp = 625;
        int bBtnOp = 206;
        int cBtnOp = 775;
        int dBtnOp = 235;

        int aMenuL = 20;
        int bMenuL = 238;
        int aMenuR = 620;
        int bMenuR = 238;

        int aCaption = 200;
        int bCaption = 15;

        int bBtnCh1 = 100;

        int aElite = 225;
        int bElite = 205;
        int cElite = 575;
        int dElite = 235;

        /**
         * The header row is 250..279, and the player rows follow in 30-pixel steps from 295. Row 1
         * ends at 324 and row 2 starts at 325, so rows 1..3 touch with no gap.
         */
        int aBtnPl0 = 200;
        int bBtnPl0 = 250;
        int cBtnPl0 = 600;
        int dBtnPl0 = 279;
        int aBtnPl1 = 200;
        int bBtnPl1 = 295;
        int cBtnPl1 = 600;
        int dBtnPl1 = 324;
        int aBtnPl2 = 200;
        int bBtnPl2 = 325;
        int cBtnPl2 = 600;
        int dBtnPl2 = 354;
        int aBtnPl3 = 200;
        int bBtnPl3 = 355;
        int cBtnPl3 = 600;
        int dBtnPl3 = 384;
        int aBtnExit = 325;
        int bBtnExit = 400;
        int cBtnExit = 475;
        int dBtnExit = 429;

        int aSvitok = 250;
        int bSvitok = 20;
        int cSvitok = 550;

        int aAbCap = 302;
        int bAbCap = 80;
        int cAbCap = 502;
        int dAbCap = 115;
        int bAbVer = 125;
        int bAbDate = 150;
        int bAbMe = 185;
        int bAbLink1 = 215;
        int aAbFirma = 300;
        int bAbFirma = 275;
        int cAbFirma = 364;
        int dAbFirma = 339;
        int aAbIcon = 440;
        int bAbIcon = 275;
        int cAbIcon = 504;
        int dAbIcon = 339;
        int aBtnTh = 300;
        int bBtnTh = 240;
        int cBtnTh = 500;
        int dBtnTh = 270;

        int bOpCap = 85;
        int bOpKat = 115;

        /**
         * This redraws the whole menu screen chosen by ModeMenu into BMIn and returns the bitmap
         * for the caller to keep. Every call also advances the candle animation, plus the compass
         * and pointer animations unless GAMES.Slow is set. On screen 5 a call can also trigger the
         * blocking server request.
         */
        public Bitmap DrawMenu(Bitmap BMIn) {//Общая отрисовка меню экрана
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            // This paint is passed only where a bitmap is scaled into a Rect. Filtering smooths
            // that scaling. Bitmaps drawn at their own size use a null paint.
            paint.setFilterBitmap(true);
            c.drawBitmap(BMBG, 0, 0, null);

            if (ModeMenu == 1) c.drawBitmap(BMCaption, aCaption, bCaption, null);
            // The two tests use < 1.6 and >= 1.6, so exactly one background and one flame layout
            // is drawn per side. Changing only one of the comparisons would draw both layouts or
            // neither.
            if (KK < 1.6)
                c.drawBitmap(BMCandles0, null, new Rect(aSvechiL, bSvechiL, cSvechiL, dSvechiL), null);
            if (KK >= 1.6)
                c.drawBitmap(BMCandlesA, null, new Rect(aSvechiL, bSvechiL, cSvechiL, dSvechiL), null);
            int x = aSvechiL;
            int y = bSvechiL;
            if (KK < 1.6) {
                if (NSvechi == 1) c.drawBitmap(BMCandles1, x + 16, y + 15, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles2, x + 41, y + 1, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles3, x + 66, y + 15, null);

                if (NSvechi == 2) c.drawBitmap(BMCandles2, x + 16, y + 15, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles3, x + 41, y + 1, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles4, x + 66, y + 15, null);

                if (NSvechi == 3) c.drawBitmap(BMCandles3, x + 16, y + 15, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles4, x + 41, y + 1, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles5, x + 66, y + 15, null);

                if (NSvechi == 4) c.drawBitmap(BMCandles4, x + 16, y + 15, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles5, x + 41, y + 1, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles6, x + 66, y + 15, null);

                if (NSvechi == 5) c.drawBitmap(BMCandles5, x + 16, y + 15, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles6, x + 41, y + 1, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles1, x + 66, y + 15, null);

                if (NSvechi == 6) c.drawBitmap(BMCandles6, x + 16, y + 15, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles1, x + 41, y + 1, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles2, x + 66, y + 15, null);
            }

            if (KK >= 1.6) {
                // At 1.6 and above, the wider background holds five flames instead of three. The
                // origin moves by (6, 18) to fit it. Flames stay 25 apart in x and alternate
                // between y+15 and y+1. For the left side, the first flame lands at (50+6+16,
                // 3+18+15) = (72, 36).
                x = x + 6;
                y = y + 18;
                if (NSvechi == 1) c.drawBitmap(BMCandles1, x + 16, y + 15, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles2, x + 41, y + 1, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles3, x + 66, y + 15, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles4, x + 91, y + 1, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles5, x + 116, y + 15, null);

                if (NSvechi == 2) c.drawBitmap(BMCandles2, x + 16, y + 15, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles3, x + 41, y + 1, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles4, x + 66, y + 15, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles5, x + 91, y + 1, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles6, x + 116, y + 15, null);

                if (NSvechi == 3) c.drawBitmap(BMCandles3, x + 16, y + 15, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles4, x + 41, y + 1, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles5, x + 66, y + 15, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles6, x + 91, y + 1, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles1, x + 116, y + 15, null);

                if (NSvechi == 4) c.drawBitmap(BMCandles4, x + 16, y + 15, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles5, x + 41, y + 1, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles6, x + 66, y + 15, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles1, x + 91, y + 1, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles2, x + 116, y + 15, null);

                if (NSvechi == 5) c.drawBitmap(BMCandles5, x + 16, y + 15, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles6, x + 41, y + 1, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles1, x + 66, y + 15, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles2, x + 91, y + 1, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles3, x + 116, y + 15, null);

                if (NSvechi == 6) c.drawBitmap(BMCandles6, x + 16, y + 15, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles1, x + 41, y + 1, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles2, x + 66, y + 15, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles3, x + 91, y + 1, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles4, x + 116, y + 15, null);
            }

            if (KK < 1.6) {
                c.drawBitmap(BMCandles0, null, new Rect(aSvechiR, bSvechiR, cSvechiR, dSvechiR), null);

                x = aSvechiR;
                y = bSvechiR;
                // The right set is shifted two frames ahead of the left set for the same NSvechi.
                // At NSvechi 1, the left set shows frames 1,2,3 and the right set shows frames
                // 3,4,5, so the two sides never flicker in step.
                if (NSvechi == 1) c.drawBitmap(BMCandles3, x + 16, y + 15, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles4, x + 41, y + 1, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles5, x + 66, y + 15, null);

                if (NSvechi == 2) c.drawBitmap(BMCandles4, x + 16, y + 15, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles5, x + 41, y + 1, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles6, x + 66, y + 15, null);

                if (NSvechi == 3) c.drawBitmap(BMCandles5, x + 16, y + 15, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles6, x + 41, y + 1, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles1, x + 66, y + 15, null);

                if (NSvechi == 4) c.drawBitmap(BMCandles6, x + 16, y + 15, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles1, x + 41, y + 1, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles2, x + 66, y + 15, null);

                if (NSvechi == 5) c.drawBitmap(BMCandles1, x + 16, y + 15, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles2, x + 41, y + 1, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles3, x + 66, y + 15, null);

                if (NSvechi == 6) c.drawBitmap(BMCandles2, x + 16, y + 15, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles3, x + 41, y + 1, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles4, x + 66, y + 15, null);
            }
            if (KK >= 1.6) {
                c.drawBitmap(BMCandlesA, null, new Rect(aSvechiR, bSvechiR, cSvechiR, dSvechiR), null);
                x = aSvechiR;
                y = bSvechiR;

                x = x + 6;
                y = y + 18;
                if (NSvechi == 1) c.drawBitmap(BMCandles3, x + 16, y + 15, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles4, x + 41, y + 1, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles5, x + 66, y + 15, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles6, x + 91, y + 1, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles1, x + 116, y + 15, null);

                if (NSvechi == 2) c.drawBitmap(BMCandles4, x + 16, y + 15, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles5, x + 41, y + 1, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles6, x + 66, y + 15, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles1, x + 91, y + 1, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles2, x + 116, y + 15, null);

                if (NSvechi == 3) c.drawBitmap(BMCandles5, x + 16, y + 15, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles6, x + 41, y + 1, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles1, x + 66, y + 15, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles2, x + 91, y + 1, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles3, x + 116, y + 15, null);

                if (NSvechi == 4) c.drawBitmap(BMCandles6, x + 16, y + 15, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles1, x + 41, y + 1, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles2, x + 66, y + 15, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles3, x + 91, y + 1, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles4, x + 116, y + 15, null);

                if (NSvechi == 5) c.drawBitmap(BMCandles1, x + 16, y + 15, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles2, x + 41, y + 1, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles3, x + 66, y + 15, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles4, x + 91, y + 1, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles5, x + 116, y + 15, null);

                if (NSvechi == 6) c.drawBitmap(BMCandles2, x + 16, y + 15, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles3, x + 41, y + 1, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles4, x + 66, y + 15, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles5, x + 91, y + 1, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles6, x + 116, y + 15, null);

            }
            // The candle frame advances once per call, whether or not GAMES.Slow is set. It runs
            // 1..6 and wraps from 7 back to 1. If NSvechi enters outside 1..6, no flames are drawn
            // on that call. A value of 0 becomes 1 on the next call.
            NSvechi += 1;
            if (NSvechi >= 7) NSvechi = 1;

            // In slow mode the compass is fixed on frame 1 and NCompass is not advanced. When slow
            // mode is switched off, the animation resumes from wherever it stopped.
            if (GAMES.Slow) {
                c.drawBitmap(BMCompass01, null, new Rect(aComL, bComL, cComL, dComL), paint);
                c.drawBitmap(BMCompass01, null, new Rect(aComR, bComR, cComR, dComR), paint);
            } else {

                if (NCompass == 1) {
                    c.drawBitmap(BMCompass01, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass01, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 2) {
                    c.drawBitmap(BMCompass02, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass02, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 3) {
                    c.drawBitmap(BMCompass03, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass03, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }

                if (NCompass == 4) {
                    c.drawBitmap(BMCompass04, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass04, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 5) {
                    c.drawBitmap(BMCompass05, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass05, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 6) {
                    c.drawBitmap(BMCompass06, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass06, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 7) {
                    c.drawBitmap(BMCompass07, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass07, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 8) {
                    c.drawBitmap(BMCompass08, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass08, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 9) {
                    c.drawBitmap(BMCompass09, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass09, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 10) {
                    c.drawBitmap(BMCompass10, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass10, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 11) {
                    c.drawBitmap(BMCompass11, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass11, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 12) {
                    c.drawBitmap(BMCompass12, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass12, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 13) {
                    c.drawBitmap(BMCompass13, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass13, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 14) {
                    c.drawBitmap(BMCompass14, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass14, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 15) {
                    c.drawBitmap(BMCompass15, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass15, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                // NCompass runs 1..15 and wraps at 16 back to 1, which matches
                // BMCompass01..BMCompass15.
                NCompass++;
                if (NCompass >= 16) NCompass = 1;
            }
            c.drawBitmap(BMHelp, null, new Rect(aHelp, bHelp, cHelp, dHelp), paint);

            c.drawBitmap(BMMyAdv, aMyAdv, bMyAdv, null);

            if (ModeMenu == 1) {
                // The resource name is built from a prefix plus W_L as a digit, for example
                // "L_About_1". Each prefix needs a string for 0, 1 and 2. If getIdentifier returns
                // 0 for a missing name, getString throws Resources.NotFoundException.
                BMIn = DrawButton(BMIn, aBtnAb, bBtnAb, cBtnAb, dBtnAb, getString(getResources().getIdentifier("L_About_" + W_L, "string", getPackageName())), "", "", "red", 0, true);
                BMIn = DrawButton(BMIn, aBtnOp, bBtnOp, cBtnOp, dBtnOp, getString(getResources().getIdentifier("L_Options_" + W_L, "string", getPackageName())), "", "", "red", 0, true);
                c.drawBitmap(BMTitle, Wi / 2 - P(150), bBtnCh1, null);
                c.drawBitmap(BMElite, null, new Rect(aElite, bElite, cElite, dElite), paint);
                String SM1 = getString(getResources().getIdentifier("L_PlayerM_" + W_L, "string", getPackageName()));
                String SM2 = getString(getResources().getIdentifier("L_KonM_" + W_L, "string", getPackageName()));
                String SM3 = getString(getResources().getIdentifier("L_ScoreM_" + W_L, "string", getPackageName()));
                String SM4 = getString(getResources().getIdentifier("L_Exit_" + W_L, "string", getPackageName()));
                BMIn = DrawButton(BMIn, aBtnPl0, bBtnPl0, cBtnPl0, dBtnPl0, SM1, SM2, SM3, "aqua", 2, true);
                BMIn = DrawButton(BMIn, aBtnPl1, bBtnPl1, cBtnPl1, dBtnPl1, Players[1][1], Players[1][3], Players[1][2], "navy", 2, true);
                BMIn = DrawButton(BMIn, aBtnPl2, bBtnPl2, cBtnPl2, dBtnPl2, Players[2][1], Players[2][3], Players[2][2], "navy", 2, true);

                // When AcOpen is 3, the third row shows the open account's nick, KonL and Score in
                // red instead of Players[3]. Otherwise the row shows name, column 3, then column
                // 2, in that order.
                if (GAMES.AcOpen != 3) BMIn = DrawButton(BMIn, aBtnPl3, bBtnPl3, cBtnPl3, dBtnPl3, Players[3][1], Players[3][3], Players[3][2], "navy", 2, true);
                if (GAMES.AcOpen == 3) BMIn = DrawButton(BMIn, aBtnPl3, bBtnPl3, cBtnPl3, dBtnPl3, GAMES.AcUser.Nick, "" + CARDS0.AcGame.KonL, "" + CARDS0.AcGame.Score, "red", 2, true);

                BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, SM4, "", "", "red", 0, true);

                c.drawBitmap(BMWTEarth, null, new Rect(aEarth, bEarth, cEarth, dEarth), paint);
                c.drawBitmap(BMKeyL, aKeyL, bKeyL, null);
                BMIn = ShowAcc(BMIn, GAMES.AcOpen);
                c.drawBitmap(BMStat, aStat, bStat, null);
            }
            if (ModeMenu == 2) {
                String LinkA = CARDS.L_Link12;
                if (GAMES.N_Link == 2) LinkA = CARDS.L_Link22;
                String VG = Version_G;
                if (GAMES.Demo) VG += " Demo";
                c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);
                c.drawBitmap(BMCaption, null, new Rect(aAbCap, bAbCap, cAbCap, dAbCap), paint);
                // Font sizes are scaled and truncated toward zero. For example, 26 * 1.5 gives 39,
                // and 26 * 1.3 gives 33 rather than 33.8.
                BMIn = GAMES.MyWrite3D(BMIn, VG, (int) (26.0F * KK), Color.RED, aSvitok, cSvitok, bAbVer, (byte) 1);
                BMIn = GAMES.MyWrite3D(BMIn, L_Date[W_L], (int) (26.0F * KK), Color.BLUE, aSvitok, cSvitok, bAbDate, (byte) 1);
                BMIn = GAMES.MyWrite3D(BMIn, L_Me[W_L], (int) (26.0F * KK), Color.RED, aSvitok, cSvitok, bAbMe, (byte) 1);
                BMIn = GAMES.MyWriteUL(BMIn, LinkA, (int) (12.0F * KK), Color.BLUE, aSvitok, cSvitok, bAbLink1, (byte) 1);
                BMIn = DrawButton(BMIn, aBtnTh, bBtnTh, cBtnTh, dBtnTh, GetStr("L_Thank_", W_L), "", "", "red", 0, true);
                c.drawBitmap(BMFirma, null, new Rect(aAbFirma, bAbFirma, cAbFirma, dAbFirma), paint);
                c.drawBitmap(BMIcon, null, new Rect(aAbIcon, bAbIcon, cAbIcon, dAbIcon), paint);
                // getMemoryClass gives the per-app heap limit in megabytes, shown under the icon.
                ActivityManager actManager = (ActivityManager) MainActivity.this.getSystemService(Context.ACTIVITY_SERVICE);
                int memClass = actManager.getMemoryClass();
                BMIn = MyWrite(BMIn, "" + memClass + " Mb", P(12), Color.RED, aSvitok, cSvitok, dAbIcon + P(10), (byte) 1);
                BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);
            }
            if (ModeMenu == 3) {
                c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);
                // NOpt selects one of five option pages. The counter shows it as "n/5".
                BMIn = MyWrite(BMIn, "" + NOpt + "/5", (int) (16.0F * KK), Color.RED, aSvitok, cSvitok, bOpNiz, (byte) 1);
                BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);
                BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Options_" + W_L, "string", getPackageName())), (int) (24.0F * KK), Color.RED, aSvitok, cSvitok, bOpCap, (byte) 1);
                if (NOpt == 1) {
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_General_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);
                    if (W_L == 0)
                        c.drawBitmap(BMOptFlagEng, null, new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
                    if (W_L == 1)
                        c.drawBitmap(BMOptFlagRus, null, new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
                    if (W_L == 2)
                        c.drawBitmap(BMOptFlagDeu, null, new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);

                    c.drawBitmap(BMNext, null, new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12), paint);
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Lang_" + W_L, "string", getPackageName())), (int) (18.0F * KK), Color.RED, aOpItm13, 0, bOpItm13, (byte) 2);
                    if (W_L == 0)
                        BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Eng_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                    if (W_L == 1)
                        BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Rus_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                    if (W_L == 2)
                        BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Deu_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                    c.drawBitmap(BMOptSpeed, null, new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21), paint);//Скорость
                    c.drawBitmap(BMNext, null, new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22), paint);//Вперёд
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Speed0_" + W_L, "string", getPackageName())), (int) (18.0F * KK), Color.RED, aOpItm23, 0, bOpItm23, (byte) 2); //Скорость
                    BMIn = MyWrite(BMIn, "" + O_Speed, (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                    c.drawBitmap(BMOptSound, null, new Rect(aOpItm31, bOpItm31, cOpItm31, dOpItm31), paint);
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Sound_" + W_L, "string", getPackageName())), (int) (18.0F * KK), Color.RED, aOpItm33, 0, bOpItm33, (byte) 2); //Sound
                    if (O_SoundW) {
                        BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Enabled_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aOpItm34, 0, bOpItm34, (byte) 2);
                        c.drawBitmap(BMOptY, null, new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32), paint);
                    }
                    if (!O_SoundW) {
                        BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Disabled_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aOpItm34, 0, bOpItm34, (byte) 2);
                        c.drawBitmap(BMOptN, null, new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32), paint);
                    }
                    // Page 1 has only a right arrow, pages 2..4 have both, and page 5 has only a
                    // left arrow. This matches the 1..5 range.
                    c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
                }
                if (NOpt == 2) {
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Cards_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);
                    BMIn = CARDS.Card_W(BMIn, "Вч", aOpCard1, bOpCards);
                    BMIn = CARDS.Card_W(BMIn, "Дб", aOpCard2, bOpCards);
                    BMIn = CARDS.Card_W(BMIn, "Кк", aOpCard3, bOpCards);
                    BMIn = CARDS.Card_W(BMIn, "Тп", aOpCard4, bOpCards);
                    BMIn = DrawButton(BMIn, aOpBtn, bOpBtn, cOpBtn, dOpBtn, "", "", "", "red", 0, true);
                    c.drawBitmap(BMNext, null, new Rect(aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN), paint);
                    c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
                    c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
                }
                if (NOpt == 3) {
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Decks_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);
                    BMIn = CARDS.Card_B(BMIn, aOpDeck, bOpCards);
                    BMIn = DrawButton(BMIn, aOpBtn, bOpBtn, cOpBtn, dOpBtn, "", "", "", "red", 0, true);
                    c.drawBitmap(BMNext, null, new Rect(aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN), paint);
                    c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
                    c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
                }
                if (NOpt == 4) {
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_GameX_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);
                    c.drawBitmap(BMOptGame, null, new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21), paint);
                    c.drawBitmap(BMNext, null, new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22), paint);//Вперёд
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_BrShowC_" + W_L, "string", getPackageName())), (int) (18.0F * KK), Color.RED, aOpItm23, 0, bOpItm23, (byte) 2);
                    if (O_ShowEnd)
                        BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Yes_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                    if (!O_ShowEnd)
                        BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_No_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                    c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
                    c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
                }
                if (NOpt == 5) {
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_BG2_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);

                    c.drawBitmap(BMOptBG, null, new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
                    c.drawBitmap(BMNext, null, new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12), paint);
                    c.drawBitmap(BMOptBG, null, new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21), paint);
                    c.drawBitmap(BMNext, null, new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22), paint);
                    BMIn = MyWrite(BMIn, GetStr("L_BG2_", W_L), (int) (18.0F * KK), Color.RED, aOpItm13, 0, bOpItm13, (byte) 2);
                    // O_BG 1..21 encodes a style and a colour, in three bands of seven. 1..7 is
                    // style A, 8..14 is B and 15..21 is C. The colour is (O_BG-1) mod 7. For
                    // example, O_BG 10 shows the B text with the orange colour. A value outside
                    // 1..21 shows neither line.
                    if (O_BG >= 1 & O_BG <= 7)
                        BMIn = MyWrite(BMIn, GetStr("L_BGA_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                    if (O_BG >= 8 & O_BG <= 14)
                        BMIn = MyWrite(BMIn, GetStr("L_BGB_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                    if (O_BG >= 15 & O_BG <= 21)
                        BMIn = MyWrite(BMIn, GetStr("L_BGC_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);

                    BMIn = MyWrite(BMIn, GetStr("L_BGColor_", W_L), (int) (18.0F * KK), Color.RED, aOpItm23, 0, bOpItm23, (byte) 2);
                    // The colour order is the same in every band: red, green, orange, yellow,
                    // blue1, blue2, violet.
                    if (O_BG == 1 | O_BG == 8 | O_BG == 15)
                        BMIn = MyWrite(BMIn, GetStr("L_BGRed_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                    if (O_BG == 2 | O_BG == 9 | O_BG == 16)
                        BMIn = MyWrite(BMIn, GetStr("L_BGGreen_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                    if (O_BG == 3 | O_BG == 10 | O_BG == 17)
                        BMIn = MyWrite(BMIn, GetStr("L_BGOrang_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                    if (O_BG == 4 | O_BG == 11 | O_BG == 18)
                        BMIn = MyWrite(BMIn, GetStr("L_BGYellow_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                    if (O_BG == 5 | O_BG == 12 | O_BG == 19)
                        BMIn = MyWrite(BMIn, GetStr("L_BGBlue1_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                    if (O_BG == 6 | O_BG == 13 | O_BG == 20)
                        BMIn = MyWrite(BMIn, GetStr("L_BGBlue2_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                    if (O_BG == 7 | O_BG == 14 | O_BG == 21)
                        BMIn = MyWrite(BMIn, GetStr("L_BGFiolet_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);

                    c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
                }

            }
            if (ModeMenu == 4) {
                c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);

                // The plain medal background is always drawn. Places 1..3 then cover it with their
                // own background.
                c.drawBitmap(BMMedalBg, null, new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
                if (NewMesto == 1)
                    c.drawBitmap(BMMedalBg1, null, new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
                if (NewMesto == 2)
                    c.drawBitmap(BMMedalBg2, null, new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
                if (NewMesto == 3)
                    c.drawBitmap(BMMedalBg3, null, new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
                if (NewMesto == 1) {
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Congr_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.RED, aSvitok, cSvitok, bSvitok + (int) (80.0F * KK), (byte) 1);
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_YouBest_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aSvitok, cSvitok, bSvitok + (int) (105.0F * KK), (byte) 1);
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.RED, aSvitok, cSvitok, bSvitok + (int) (140.0F * KK), (byte) 1);
                    BMIn = MyWrite(BMIn, "" + Res, (int) (16.0F * KK), Color.BLUE, aSvitok, cSvitok, bSvitok + (int) (167.0F * KK), (byte) 1);
                }

                // Places 2 and up share the "good" text. Only 2 and 3 get a matching background,
                // so 4 and above show the plain one.
                if (NewMesto >= 2) {
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Congr_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.RED, aSvitok, cSvitok, bSvitok + (int) (80.0F * KK), (byte) 1);
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_YouGood_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aSvitok, cSvitok, bSvitok + (int) (105.0F * KK), (byte) 1);
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.RED, aSvitok, cSvitok, bSvitok + (int) (140.0F * KK), (byte) 1);
                    BMIn = MyWrite(BMIn, "" + Res, (int) (16.0F * KK), Color.BLUE, aSvitok, cSvitok, bSvitok + (int) (167.0F * KK), (byte) 1);
                }
                // Only the no-place result (0) gets the close cross. A negative NewMesto draws the
                // background and the Ok button but no text.
                if (NewMesto == 0) {
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Sorry_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.RED, aSvitok, cSvitok, bSvitok + (int) (80.0F * KK), (byte) 1);
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_YouBad_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aSvitok, cSvitok, bSvitok + (int) (105.0F * KK), (byte) 1);
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.RED, aSvitok, cSvitok, bSvitok + (int) (140.0F * KK), (byte) 1);
                    BMIn = MyWrite(BMIn, "" + Res, (int) (16.0F * KK), Color.BLUE, aSvitok, cSvitok, bSvitok + (int) (167.0F * KK), (byte) 1);
                    c.drawBitmap(BMPopupClose, null, new Rect(aKrest, bKrest, cKrest, dKrest), paint);
                }

                BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);
            }

            if (ModeMenu == 5) {
                c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);
                if (GAMES.WTAccount) {
                    // This bitmap is decoded and recycled on every call while an account is open.
                    // Recycle frees it right after the draw, so nothing may keep a reference to
                    // BM.
                    Bitmap BM = BitmapFactory.decodeResource(this.getResources(), R.drawable.starac128);
                    c.drawBitmap(BM, null, new Rect(cSvitok - P(40) - P(50), bSvitok + P(40), cSvitok - P(40), bSvitok + P(40) + P(50)), paint);
                    BM.recycle();
                }
                BMIn = MyWrite(BMIn, NewName, P(20), Color.RED, aSvitok, cSvitok, bSvitok + P(50), (byte) 1);
                BMIn = MyWrite(BMIn, NewCountry, P(20), Color.BLUE, aSvitok, cSvitok, bSvitok + P(80), (byte) 1);
                BMIn = MyWrite(BMIn, NewCity, P(20), Color.RED, aSvitok, cSvitok, bSvitok + P(110), (byte) 1);
                // Only "M" and "W" draw a figure. Any other value leaves that spot empty.
                if (NewSex.equals("M"))
                    c.drawBitmap(BMWTMan, null, new Rect(Wi / 2 - P(15), bSvitok + P(132), Wi / 2 + P(15), bSvitok + P(132) + P(30)), paint);
                if (NewSex.equals("W"))
                    c.drawBitmap(BMWTWoman, null, new Rect(Wi / 2 - P(15), bSvitok + P(132), Wi / 2 + P(15), bSvitok + P(132) + P(30)), paint);
                BMIn = MyWrite(BMIn, "$: " + Res, P(20), Color.BLUE, aSvitok, cSvitok, bSvitok + P(170), (byte) 1);
                // The upload runs across two successive calls. On a call where WTState is 1, only
                // the clock is drawn and the state moves to 2. The server request runs on the next
                // call, and WTState returns to 0 after it. This order means a frame showing the
                // clock is produced before the request blocks the draw. If the two blocks are
                // swapped, state 1 would reach the request in the same call and the clock would
                // never be shown.
                if (GAMES.WTState == 2) {
                    // The account and non-account variants take the same arguments. The result
                    // lands in WTPlaceX either way. Only the request sent differs.
                    if (!GAMES.WTAccount) GAMES.WTPlaceX = GAMES.ServerWriteRes(NewName, NewCountry, NewCity, NewSex, Res, "#", "#");
                    if (GAMES.WTAccount) GAMES.WTPlaceX = GAMES.ServerWriteResAc(NewName, NewCountry, NewCity, NewSex, Res, "#", "#");
                    // When WTGood is false after the request, WTPlaceX is replaced by the "No
                    // Connect" text. The Send button at the bottom tests for this exact string to
                    // become enabled again.
                    if (!GAMES.WTGood) GAMES.WTPlaceX = NOCONNECT0;
                    GAMES.WTState = 0;
                }
                if (GAMES.WTState == 1) {
                    c.drawBitmap(BMClock, null, new Rect(Wi / 2 - P(15), bSvitok + P(200), Wi / 2 + P(15), bSvitok + P(200) + P(30)), paint);
                    GAMES.WTState = 2;
                }

                String Place;
                // The place is hidden while the value is "-1" or while a request is pending
                // (WTState 2). This keeps a stale or empty place from appearing under the clock.
                if ((!GAMES.WTPlaceX.equals("-1")) & (GAMES.WTState != 2)) {
                    Place = getString(getResources().getIdentifier(
                            "L_Place_" + W_L, "string", getPackageName()));
                    BMIn = MyWrite(BMIn, Place, P(20), Color.RED, aSvitok, cSvitok, bSvitok + P(200), (byte) 1);
                    BMIn = MyWrite(BMIn, GAMES.WTPlaceX, P(20), Color.BLUE, aSvitok, cSvitok, bSvitok + P(230), (byte) 1);
                    int PlaceX = 0;
                    // PlaceX stays 0 unless WTGood is true, so a failed request never qualifies
                    // for the 1..10 range below. While WTGood is true, WTPlaceX must be a decimal
                    // integer, or parseInt throws NumberFormatException inside the draw.
                    if (GAMES.WTGood) PlaceX = Integer.parseInt(GAMES.WTPlaceX);
                    // DiDs bonus only for an account outside the demo, for places 1..10
                    boolean Bonus = GAMES.WTAccount & (!GAMES.Demo);
                    // Place 1 pays Bonus1 and places 2..10 pay Bonus2. A place of 0 or below, or
                    // 11 and above, pays nothing.
                    if ((PlaceX <= 10) & Bonus & (PlaceX >= 1)) {
                        int GameOverDiDs = 0;
                        if (PlaceX == 1) GameOverDiDs = CARDS0.Bonus1;
                        if ((PlaceX <= 10) & (PlaceX >= 2)) GameOverDiDs = CARDS0.Bonus2;
                        GAMES.UsersSaveDiDs(GameOverDiDs);
                        // Good is read after UsersSaveDiDs has run. The toast therefore depends on
                        // WTGood as it stands after the save, not before it.
                        boolean Good = GAMES.WTGood;
                        Toast toast = Toast.makeText(getApplicationContext(), GetStr("L_AcDiDsWin_", W_L) + " " + GameOverDiDs + " DiDs!!!", Toast.LENGTH_LONG);
                        if (Good) {
                            toast.show();
                            GAMES.UsersReadDiDs();
                            // ResultPOST must hold a decimal integer whenever WTGood is still true
                            // at this point, or parseInt throws.
                            if (GAMES.WTGood) GAMES.AcUser.R04 = Integer.parseInt(GAMES.ResultPOST);
                        }
                        if ((PlaceX <= 10) & (PlaceX >= 1)) Zv_Sound(S_FiGood);
                        if (PlaceX >= 11) Zv_Sound(S_FiBads);
                    }
                    // WTGood is cleared here, so later frames still show the place text but leave
                    // PlaceX at 0. Without this reset, the bonus, the save and the sound would
                    // repeat on every redraw of this screen.
                    GAMES.WTGood = false;
                }
                String SS = (getString(getResources().getIdentifier(
                        "L_Send_" + W_L, "string", getPackageName())));
                // Send is enabled only when there is no place yet ("-1") or the last attempt
                // failed ("No Connect"), and no request is pending. This means a result is never
                // sent twice once a place has been received.
                BMIn = DrawButton(BMIn, aBtnSend, bBtnSend, cBtnSend, dBtnSend, SS, "",
                        "", "red", 0, (GAMES.WTPlaceX.equals(NOCONNECT0) | GAMES.WTPlaceX.equals("-1")) & (GAMES.WTState != 2));

                SS = (getString(getResources().getIdentifier(
                        "L_Passport_" + W_L, "string", getPackageName())));
                // The passport button is enabled only while no account is open.
                BMIn = DrawButton(BMIn, aBtnPasp, bBtnPasp, cBtnPasp, dBtnPasp, SS,
                        "", "", "red", 0, !GAMES.WTAccount);

                SS = (getString(getResources().getIdentifier(
                        "L_WTClose_" + W_L, "string", getPackageName())));
                BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit,
                        SS, "", "", "red", 0, true);
            }

            c.drawBitmap(BMMenuL, aMenuL, bMenuL, null);
            c.drawBitmap(BMMenuL, aMenuR, bMenuR, null);


            // An NMouse of 0 hides the pointer. Values 1..30 play once and then wrap to 0, so the
            // animation stops by itself. BMMouse must therefore have at least 31 entries. Slow
            // mode freezes the pointer on its current frame.
            if ((!GAMES.Slow) & (CARDS.NMouse != 0)) {
                c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
                CARDS.NMouse++;
                if (CARDS.NMouse >= 31) CARDS.NMouse = 0;
            }


            return BMIn;
        }
    }
}
