package ru.solberen.bridged;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    private int S_DemoLi;
    private int S_FiGood;
    int Mode = 6;
    String NewName = "";
    String NewCity = "";
    String NewCountry = "";
    String NewSex = "M";
    byte MyStop = 0;

    public class GraphicsView extends View {

        private Paint paint;

        byte N_G = 47;
        byte V_G = 7;
        String VGT = "5.0S";
        int L_G = 100;
        String KeyNews = "NewsBridgeD5.3";
        String LicKeyYYY = "LicCardGames5.0SYes";
        String LicKeyNNN = "LicCardGames5.0SDemo";
        String ShowAdvKeyL = "ShowAdvCards5.0S";

        boolean PleaseWait;
        Bitmap BMClock;

        @Override
        protected void onDraw(Canvas canvas) {

            // The first pass only paints the wait screen and switches to Mode -1. The invalidate
            // below then runs the slow start-up work on the next frame, after this screen has been
            // shown.
            if (PleaseWait) {
                Mode = -1;
                int W = getMeasuredWidth();
                int H = getMeasuredHeight();
                String S = "Please Wait...";
                Paint paint;
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setFilterBitmap(true);
                paint.setColor(Color.argb(255, 200, 255, 200));
                canvas.drawRect(0, 0, W, H, paint);
                paint.setColor(Color.RED);
                paint.setTextSize(30);
                Rect bounds = new Rect(0, 0, 0, 0);
                paint.getTextBounds(S, 0, S.length(), bounds);
                BMClock = BitmapFactory.decodeResource(getResources(),
                        R.drawable.clock);
                // The clock sits 50 px above the centre and the text 50 px below it, so the two do
                // not overlap at any view size.
                canvas.drawBitmap(BMClock, (W / 2) - 24, (H / 2) - 50, null);
                canvas.drawText(S, (W / 2) - bounds.width() / 2,
                        (H / 2) - bounds.height() / 2 + 50, paint);
                PleaseWait = false;
                invalidate();
            } else if (Mode == -1) {
                int W = getMeasuredWidth();
                int H = getMeasuredHeight();
                Paint paint;
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setFilterBitmap(true);
                paint.setColor(Color.argb(255, 200, 255, 200));
                canvas.drawRect(0, 0, W, H, paint);
                paint.setColor(Color.argb(255, 255, 100, 100));
                // The two buttons fill the height bands 1/5–2/5 and 3/5–4/5. Their labels are
                // centred at 3/10 and 7/10, the middle of each band.
                canvas.drawRect(W / 4, H * 1 / 5, W * 3 / 4, H * 2 / 5, paint);
                canvas.drawRect(W / 4, H * 3 / 5, W * 3 / 4, H * 4 / 5, paint);
                String S1 = "Full Version";
                String S2 = "Slow Version";
                paint.setColor(Color.WHITE);
                // The text size scales with width in integer maths: W=900 gives 30, W=720 gives
                // 24.
                paint.setTextSize(W * 30 / 900);
                Rect bounds = new Rect(0, 0, 0, 0);
                paint.getTextBounds(S1, 0, S1.length(), bounds);
                canvas.drawText(S1, (W / 2) - bounds.width() / 2, H * 3 / 10
                        + bounds.height() / 2, paint);
                canvas.drawText(S2, (W / 2) - bounds.width() / 2, H * 7 / 10
                        + bounds.height() / 2, paint);
                GAMES.imei = GAMES.getDeviceName();

                GAMES.LicKeyY = LicKeyYYY;
                GAMES.LicKeyN = LicKeyNNN;

                // This block and the other First blocks run only until First is cleared, which
                // happens on the first frame of the final else branch.
                if (First) {
                    GAMES.N_G = N_G;
                    GAMES.V_G = V_G;
                    GAMES.L_G = L_G;
                    GAMES.VGT = VGT;
                    GAMES.X_G = 47;
                }

                if (First) {
                    LoadChampions();
                    GAMES.ReadLinkWT();
                    GAMES.ReadLinkStat();
                }

                if (First) {
                    if (!NewName.equals("Sample-User")) {
                        // OWasRun is read before it is set just below. The second argument is 1
                        // only when it was still false on arrival here.
                        if (OWasRun) {
                            GAMES.ServerWriteStat1(1, 0);
                        } else {
                            GAMES.ServerWriteStat1(1, 1);
                        }
                    }
                }
                OWasRun = true;

                SaveChampions();

                if (First) {
                    GAMES.AcOpen = 1;
                    GAMES.AcIsOnDisk = false;
                    GAMES.AcGameID = "crdbr2";
                    GAMES.Index = "indexcrd02.php";
                    CARDS0.Index = GAMES.Index;
                    GAMES.AcGameOn = false;
                    GAMES.ShowAdvKey = ShowAdvKeyL;
                    GAMES.ReadShowAdv();
                    // AcOpen goes from 1 to 2 once the stored account reads back with result "0",
                    // and to 3 once the game data has been requested for it.
                    if (LoadAcc()) {
                        GAMES.AcIsOnDisk = true;
                        GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
                        if (GAMES.ResultPOST.equals("0"))
                            GAMES.AcOpen = 2;
                        if (GAMES.ResultPOST.equals("0")) {
                            // a "Y" at the game's position in the licence string marks an online licence
                            String L = GAMES.UsersReadLics(N_G <= 80);
                            boolean z = GAMES.WTGood;
                            // The length check keeps the substring calls inside the string.
                            z = (z) && (L.length() >= 80);
                            if ((N_G <= 80) & (z)) {
                                GAMES.LicOnLine = L.substring(N_G - 1, N_G)
                                        .equals("Y");
                            }
                            boolean z1 = GAMES.WTGood;
                            z1 = (z1) && (L.length() >= 80);
                            // An N_G above 80 is looked up in the string fetched with a false
                            // argument, shifted down by 80. For example, 85 checks index 4. A byte
                            // N_G tops out at 127, which gives index 46, so this stays inside the
                            // 80-character check.
                            if ((N_G >= 81) & (z1)) {
                                GAMES.LicOnLine = L.substring(N_G - 1 - 80,
                                        N_G - 80).equals("Y");
                            }

                        }
                    }
                    // Only slots 1 to 10 are filled, so AcTop10 needs at least 11 entries.
                    for (int q = 1; q <= 10; q++) {
                        GAMES.AcTop10[q] = new GAMES.TDiDTop10();
                    }

                    GAMES.KeyNews = KeyNews;
                    GAMES.ReadPay();

                }

                // Demo starts true and is cleared only by LicStat 0 or 1 or by an online licence.
                // A stored key that matches the device code forces LicStat 0 first, which skips
                // ReadDemo.
                GAMES.Demo = true;

                String DiDCode2 = GAMES.Cod1ToCode2(GAMES
                        .IMEIToCode1(GAMES.imei));
                if (DiDCode2.equals(GAMES.DiDKey)) {
                    GAMES.LicStat = 0;
                }
                if (GAMES.LicStat != 0) {
                    GAMES.ReadDemo();
                }
                if (GAMES.LicStat == 0) {
                    GAMES.Demo = false;
                }
                if (GAMES.LicStat == 1) {
                    GAMES.Demo = false;
                }
                if (GAMES.LicOnLine) {
                    GAMES.Demo = false;
                }

                // This condition and the one at 216 exclude each other, so the licence label and
                // the warning banner never share the row at 9/100 of the height.
                if ((GAMES.LicStat <= 1 | GAMES.LicOnLine)) {
                    String S3 = "";
                    // Moving AcOpen to 3 makes the game data request happen once per account open.
                    if (GAMES.AcOpen == 2) {
                        GAMES.AcOpen = 3;
                        CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,
                                GAMES.AcUser.Pw, GAMES.AcGameID);
                    }
                    if (GAMES.LicStat == 0 & GAMES.LicOnLine) {
                        S3 = "License: Online+Full";
                    }
                    if (GAMES.LicStat == 1 & GAMES.LicOnLine) {
                        S3 = "License: Online+FreeWare";
                    }
                    if (GAMES.LicStat >= 2 & GAMES.LicOnLine) {
                        S3 = "License: Online";
                    }
                    if (GAMES.LicStat == 0 & !GAMES.LicOnLine) {
                        S3 = "License: Full";
                    }
                    if (GAMES.LicStat == 1 & !GAMES.LicOnLine) {
                        S3 = "License: FreeWare";
                    }
                    paint.setColor(Color.RED);
                    paint.setTextSize(W * 25 / 900);
                    paint.getTextBounds(S3, 0, S3.length(), bounds);
                    canvas.drawText(S3, (W / 2) - bounds.width() / 2,
                            H * 9 / 100 + bounds.height() / 2, paint);
                }

                String S3;
                boolean NLicS = GAMES.LicStat >= 2;
                boolean MyRegistrationL = true;
                MyRegistrationL = (MyRegistrationL) && (!GAMES.LicOnLine);
                // Only LicStat 2 and 3 have a message. A higher LicStat draws the banner with
                // empty text.
                if ((NLicS) & (MyRegistrationL)) {
                    Zv_Sound(S_DemoLi);
                    // Unlike the other branches, Mode -1 requests no redraw. This screen stays
                    // until Mode is changed elsewhere.
                    S3 = "";
                    if (GAMES.LicStat == 2)
                        S3 = "I can not license the game! No Internet? Click me!";
                    if (GAMES.LicStat == 3)
                        S3 = "The game is no longer freeware! Click me!";
                    paint.setColor(Color.argb(255, 255, 100, 100));
                    canvas.drawRect(10, H * 1 / 20, W - 10, H * 3 / 20, paint);
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(W * 25 / 900);
                    paint.getTextBounds(S3, 0, S3.length(), bounds);
                    canvas.drawText(S3, (W / 2) - bounds.width() / 2,
                            H * 9 / 100 + bounds.height() / 2, paint);
                }
            }
            else {
                if (First) {
                    LoadBitmaps();
                    First = false;
                    FirstInMenu = true;
                    Mode = 6;
                }
                // Mode 12 rechecks an entered key once and then returns to the menu. A mismatched
                // key is wiped, and the success sound plays only when the status actually changes
                // to full.
                if (Mode == 12) {
                    String DiDCode2 = GAMES.Cod1ToCode2(GAMES
                            .IMEIToCode1(GAMES.imei));
                    if (DiDCode2.equals(GAMES.DiDKey)) {
                        if (GAMES.LicStat != 0)
                            Zv_Sound(S_FiGood);
                        GAMES.LicStat = 0;
                        GAMES.Demo = false;
                    } else {
                        GAMES.DiDKey = "";
                        boolean NLicS = GAMES.LicStat >= 2;
                        boolean MyRegistrationL = !GAMES.LicOnLine;
                        if ((NLicS) & (MyRegistrationL)) {
                            Zv_Sound(S_DemoLi);
                        }
                    }
                    SaveChampions();
                    Mode = 6;
                }

                if ((Mode >= 22) & (Mode <= 26)) {
                    BMDraw = DrawAccount(BMDraw, Mode);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }

                // The menu redraws itself continually. Each frame sleeps 10 ms on the UI thread
                // before asking for the next.
                if (Mode == 6) {
                    BMDraw = DrawMenu(BMDraw);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException ie) {
                    }
                    invalidate();
                    if (FirstInMenu) {
                        FirstInMenu = false;
                    }
                }
                if (Mode == 7) {
                    BMDraw = DrawReadWT(BMDraw, GAMES.WTState);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                    // State 1 is drawn once and then moved to 2 with a redraw, so the state-1
                    // frame reaches the screen before the state-2 one.
                    if (GAMES.WTState == 1) {
                        GAMES.WTState = 2;
                        invalidate();
                    }
                }
                if (Mode == 8) {
                    BMDraw = DrawAdvR(BMDraw);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }
                if (Mode == 9) {
                    BMDraw = DrawStat(BMDraw, GAMES.WTState);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                    if (GAMES.WTState == 1) {
                        GAMES.WTState = 2;
                        invalidate();
                    }
                }
                // Mode 5 stores the new player's details and then falls through to the Mode 1
                // drawing below in the same frame. An empty name takes the "novichok" string
                // resource.
                if (Mode == 5) {
                    Mode = 1;
                    if (NewName.equals("")) {
                        NewName = getString(getResources().getIdentifier(
                                "novichok", "string", getPackageName()));
                    }
                    if (NPlayer == 1)
                        Players[1][1] = NewName;
                    if (NPlayer == 2)
                        Players[2][1] = NewName;
                    if (NPlayer == 3)
                        Players[3][1] = NewName;
                    // Players is indexed from 1. Column 1 holds the name, 4 the country, 5 the
                    // city and 6 the sex, so NPlayer must be a valid row here.
                    Players[NPlayer][4] = NewCountry;
                    Players[NPlayer][5] = NewCity;
                    Players[NPlayer][6] = NewSex;

                }

                if ((Mode == 1) & (MyStop == 0)) {
                    BMDraw = DrawGame(BMDraw);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }

                // while the game is paused, redraw the last frame
                if ((Mode == 1) & (MyStop == 1)) {
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }

                // MyStop 2 is drawn the same way as 1, by reusing the last frame.
                if ((Mode == 1) & (MyStop == 2)) {
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }

                // Play resumes when Move is set, or when XX is 1 to 3 and YY is not 12.
                if ((Mode == 1) & (MyStop >= 1)) {
                    boolean z = this.Move;
                    boolean z1;
                    z1 = (this.XX == 1);
                    boolean z2;
                    z2 = ((this.XX == 2) | (z1));
                    z2 = ((z2) | (this.XX == 3));
                    if (((this.YY != 12) & (z2)) | (z)) {
                        MyStop = 0;
                        invalidate();
                    }
                }

                if (Mode == 0) {
                    BMDraw = DrawError(BMDraw);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }
            }
        }

        byte XX;
        byte YY;
        Bitmap BMDraw;
        boolean First;
        boolean FirstInMenu;
        boolean OWasRun;
        boolean Move;
        String[][] Players;
        int NPlayer;
        byte[] q;
	}

}
