package ru.solberen.bridged;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import ru.solberen.units.GAMES;

/**
 * Account screen whose handlers keep GAMES.AcOpen in step with the widgets: 1 is logged out, 2 is
 * logged in, and 3 is logged in with the check box ticked.
 */
public class MainActivity extends Activity {
    CheckBox CheckBox1;
    EditText Edit1;
    EditText Edit2;
    EditText Edit3;
    EditText Edit4;
    EditText Edit5;
    EditText Edit6;
    RadioButton Radio1;
    RadioButton Radio2;
    TextView TextViewA;
    TextView TextViewB;
    Button buttonA1;
    Button buttonA2;
    Button buttonA3;
    Button buttonA4;
    /**
     * Added as a decimal suffix to message resource names, so the value 0 selects L_AcEnterErr_0
     * and L_AcWr6_0.
     */
    byte W_L = 0;

    /**
     * One button handles both log in and log out. Views are looked up again on every click because
     * the fields are only filled in here and in the other handlers.
     */
    public void OnMyButtonClickExit(View view) {
        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);
        Edit5 = (EditText) findViewById(R.id.EditTextA5);
        Edit6 = (EditText) findViewById(R.id.EditTextA6);
        Radio1 = (RadioButton) findViewById(R.id.radioA0);
        Radio2 = (RadioButton) findViewById(R.id.radioA1);
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        TextViewB = (TextView) findViewById(R.id.TextViewMes);
        buttonA1 = (Button) findViewById(R.id.buttoncreate);
        buttonA2 = (Button) findViewById(R.id.buttonexit);
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        TextViewB.setText("");
        // Both fields must score 3 before either branch runs, so logging out also needs valid text
        // in them. The non-short-circuit & calls CheckSA on both fields even when the first one
        // fails.
        boolean BB = CheckSA(Edit1.getText().toString(), 1) == 3 & CheckSA(Edit2.getText().toString(), 3) == 3;
        if (BB) {
            if (GAMES.AcOpen == 1) {
                // Keep a copy of the current account so it can be restored if the login fails
                GAMES.TDiDUser AcUserTemp = new GAMES.TDiDUser();
                AcUserTemp.City = GAMES.AcUser.City;
                AcUserTemp.Country1 = GAMES.AcUser.Country1;
                AcUserTemp.Country2 = GAMES.AcUser.Country2;
                AcUserTemp.DateR = GAMES.AcUser.DateR;
                AcUserTemp.EMail = GAMES.AcUser.EMail;
                AcUserTemp.Nick = GAMES.AcUser.Nick;
                AcUserTemp.Pw = GAMES.AcUser.Pw;
                AcUserTemp.Sex = GAMES.AcUser.Sex;
                AcUserTemp.R01 = GAMES.AcUser.R01;
                AcUserTemp.R02 = GAMES.AcUser.R02;
                AcUserTemp.R03 = GAMES.AcUser.R03;
                AcUserTemp.R04 = GAMES.AcUser.R04;
                AcUserTemp.R05 = GAMES.AcUser.R05;
                AcUserTemp.R06 = GAMES.AcUser.R06;
                // The typed credentials overwrite the live account before the lookup, which is why
                // the copy above is needed to undo a failed attempt.
                GAMES.AcUser.Nick = Edit1.getText().toString();
                GAMES.AcUser.Pw = Edit2.getText().toString();
                GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
                // Only a result of "0" counts as a successful login. Any other value shows the
                // error and puts back every saved field.
                if (GAMES.ResultPOST.equals("0")) {
                    GAMES.AcOpen = 2;
                    Edit3.setText(GAMES.AcUser.EMail);
                    Edit4.setText(GAMES.AcUser.City);
                    Edit5.setText(GAMES.AcUser.Country1);
                    Edit6.setText(GAMES.AcUser.DateR);
                    // Any value other than "M", including an empty string, selects the second
                    // radio button.
                    if (GAMES.AcUser.Sex.equals("M")) {
                        Radio1.setChecked(true);
                    } else {
                        Radio2.setChecked(true);
                    }
                    // A null key listener stops typing while logged in. Edit6 is neither locked
                    // here nor unlocked on log out.
                    Edit1.setEnabled(false);
                    Edit1.setCursorVisible(false);
                    Edit1.setKeyListener(null);
                    Edit1.setFocusableInTouchMode(false);
                    Edit2.setEnabled(false);
                    Edit2.setCursorVisible(false);
                    Edit2.setKeyListener(null);
                    Edit2.setFocusableInTouchMode(false);
                    Edit3.setEnabled(false);
                    Edit3.setCursorVisible(false);
                    Edit3.setKeyListener(null);
                    Edit3.setFocusableInTouchMode(false);
                    Edit4.setEnabled(false);
                    Edit4.setCursorVisible(false);
                    Edit4.setKeyListener(null);
                    Edit4.setFocusableInTouchMode(false);
                    Edit5.setEnabled(false);
                    Edit5.setCursorVisible(false);
                    Edit5.setKeyListener(null);
                    Edit5.setFocusableInTouchMode(false);
                    Radio1.setEnabled(false);
                    Radio2.setEnabled(false);
                    GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G, GAMES.N_G <= 80);
                    // Demo is true only when no online licence was found and LicStat is at least
                    // 2.
                    GAMES.Demo = !GAMES.LicOnLine & GAMES.LicStat >= 2;
                    // The check box, and so AcOpen state 3, can only be reached outside demo mode.
                    CheckBox1.setEnabled(!GAMES.Demo);
                    buttonA1.setEnabled(false);
                    buttonA2.setEnabled(true);
                    buttonA3.setEnabled(true);
                    buttonA4.setEnabled(false);
                    buttonA2.setText("Log Out");
                } else {
                    // The resource ID is resolved by name at run time, so a string named
                    // L_AcEnterErr_ plus the W_L value must exist.
                    TextViewB.setText(getResources()
                            .getIdentifier("L_AcEnterErr_" + (int) W_L, "string", getPackageName()));
                    // Restores the copy field by field, so a field added to TDiDUser must be added
                    // to both the backup and this restore.
                    GAMES.AcUser.City = AcUserTemp.City;
                    GAMES.AcUser.Country1 = AcUserTemp.Country1;
                    GAMES.AcUser.Country2 = AcUserTemp.Country2;
                    GAMES.AcUser.DateR = AcUserTemp.DateR;
                    GAMES.AcUser.EMail = AcUserTemp.EMail;
                    GAMES.AcUser.Nick = AcUserTemp.Nick;
                    GAMES.AcUser.Pw = AcUserTemp.Pw;
                    GAMES.AcUser.Sex = AcUserTemp.Sex;
                    GAMES.AcUser.R01 = AcUserTemp.R01;
                    GAMES.AcUser.R02 = AcUserTemp.R02;
                    GAMES.AcUser.R03 = AcUserTemp.R03;
                    GAMES.AcUser.R04 = AcUserTemp.R04;
                    GAMES.AcUser.R05 = AcUserTemp.R05;
                    GAMES.AcUser.R06 = AcUserTemp.R06;
                }
            } else {
                // Log out: make the fields editable again
                GAMES.AcOpen = 1;
                Edit1.setEnabled(true);
                Edit1.setCursorVisible(true);
                // A throwaway EditText provides the default key listener, which undoes the null
                // set at login.
                Edit1.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit1.setFocusableInTouchMode(true);
                Edit2.setEnabled(true);
                Edit2.setCursorVisible(true);
                Edit2.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit2.setFocusableInTouchMode(true);
                Edit3.setEnabled(true);
                Edit3.setCursorVisible(true);
                Edit3.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit3.setFocusableInTouchMode(true);
                Edit4.setEnabled(true);
                Edit4.setCursorVisible(true);
                Edit4.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit4.setFocusableInTouchMode(true);
                Edit5.setEnabled(true);
                Edit5.setCursorVisible(true);
                Edit5.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit5.setFocusableInTouchMode(true);
                Radio1.setEnabled(true);
                Radio2.setEnabled(true);
                CheckBox1.setEnabled(false);
                CheckBox1.setChecked(false);
                buttonA1.setEnabled(true);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);
                buttonA2.setText("Log In");
                // With no online licence, the line below reduces to Demo = LicStat >= 2.
                GAMES.LicOnLine = false;
                GAMES.Demo = !GAMES.LicOnLine & GAMES.LicStat >= 2;
                GAMES.AcUser.R04 = 0;
            }
        } else {
            // Shown when either field fails CheckSA. The name must exist as a string resource for
            // the current W_L.
            TextViewB.setText(getResources().getIdentifier("L_AcWr6_" + (int) W_L, "string", getPackageName()));
        }
    }

    /**
     * The flag and the buttons are updated once SaveAcc returns, leaving only one of save or
     * delete enabled at a time.
     */
    public void OnMyButtonClickSave(View view) {
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        SaveAcc();
        GAMES.AcIsOnDisk = true;
        buttonA3.setEnabled(false);
        buttonA4.setEnabled(true);
    }

    /**
     * Mirror of save: the flag goes back to false and only save is enabled again.
     */
    public void OnMyButtonClickDelete(View view) {
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        DeleteAcc();
        GAMES.AcIsOnDisk = false;
        buttonA3.setEnabled(true);
        buttonA4.setEnabled(false);
    }

    /**
     * Changes AcOpen only between 2 and 3. A click while logged out, with AcOpen at 1, leaves the
     * state as it is.
     */
    public void CheckBoxClick(View view) {
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        boolean checked = CheckBox1.isChecked();
        if (GAMES.AcOpen == 2 & checked) {
            GAMES.AcOpen = 3;
        }
        if (!CheckBox1.isChecked() & GAMES.AcOpen == 3) {
            GAMES.AcOpen = 2;
        }
    }

    /**
     * Drawing view. Each a/b/c/d group holds two corners of a box, with c above a and d above b in
     * every complete group. For example, the caption spans 200 to 600 by 15 to 85, which is 400 by
     * 70.
     */
    public class GraphicsView extends View {
        Bitmap BMA29L;
        Bitmap BMA29R;
        Bitmap BMA29T;
        Bitmap BMAdv1;
        Bitmap BMAdv2;
        Bitmap BMAdv3;
        Bitmap BMAdv4;
        Bitmap BMArrowL;
        Bitmap BMArrowR;
        Bitmap BMBG;
        Bitmap BMCandles0;
        Bitmap BMCandles1;
        Bitmap BMCandles2;
        Bitmap BMCandles3;
        Bitmap BMCandles4;
        Bitmap BMCandles5;
        Bitmap BMCandles6;
        Bitmap BMCandlesA;
        Bitmap BMCaption;
        Bitmap BMCircle;
        Bitmap BMClock;
        Bitmap BMCompass00;
        Bitmap BMCompass01;
        Bitmap BMCompass02;
        Bitmap BMCompass03;
        Bitmap BMCompass04;
        Bitmap BMCompass05;
        Bitmap BMCompass06;
        Bitmap BMCompass07;
        Bitmap BMCompass08;
        Bitmap BMCompass09;
        Bitmap BMCompass10;
        Bitmap BMCompass11;
        Bitmap BMCompass12;
        Bitmap BMCompass13;
        Bitmap BMCompass14;
        Bitmap BMCompass15;
        Bitmap BMDraw;
        Bitmap BMElite;
        Bitmap BMEndBads;
        Bitmap BMEndBest;
        Bitmap BMEndGood;
        Bitmap BMFirma;
        Bitmap BMG29L;
        Bitmap BMG29R;
        Bitmap BMG29T;
        Bitmap BMHandR;
        Bitmap BMHandU;
        Bitmap BMHelp;
        Bitmap BMIcon;
        Bitmap BMItog;
        Bitmap BMKeyL;
        Bitmap BMKoloda1;
        Bitmap BMKoloda2;
        Bitmap BMMedal1;
        Bitmap BMMedal2;
        Bitmap BMMedal3;
        Bitmap BMMedalBg;
        Bitmap BMMedalBg1;
        Bitmap BMMedalBg2;
        Bitmap BMMedalBg3;
        Bitmap BMMenuL;
        Bitmap BMMyAdv;
        Bitmap BMN29L;
        Bitmap BMN29R;
        Bitmap BMN29T;
        Bitmap BMNext;
        Bitmap BMO29L;
        Bitmap BMO29R;
        Bitmap BMO29T;
        Bitmap BMOpt;
        Bitmap BMOptBG;
        Bitmap BMOptFlagDeu;
        Bitmap BMOptFlagEng;
        Bitmap BMOptFlagRus;
        Bitmap BMOptGame;
        Bitmap BMOptMan;
        Bitmap BMOptN;
        Bitmap BMOptSound;
        Bitmap BMOptSpeed;
        Bitmap BMOptY;
        Bitmap BMPopupClose;
        Bitmap BMPopupMenu;
        Bitmap BMR00B;
        Bitmap BMR29L;
        Bitmap BMR29R;
        Bitmap BMR29T;
        Bitmap BMRamka;
        Bitmap BMSayPl_B;
        Bitmap BMSayPl_G;
        Bitmap BMSayPl_R;
        Bitmap BMSayPl_V;
        Bitmap BMSayPl_Y;
        Bitmap BMStarA;
        Bitmap BMStarB;
        Bitmap BMStarR;
        Bitmap BMStarV;
        Bitmap BMStat;
        Bitmap BMSvitok;
        Bitmap BMTablo;
        Bitmap BMTitle;
        Bitmap BMV29L;
        Bitmap BMV29R;
        Bitmap BMV29T;
        Bitmap BMWTEarth;
        Bitmap BMWTMan;
        Bitmap BMWTWoman;
        Bitmap BMWelcome;
        Bitmap BMWindE;
        Bitmap BMWindN;
        Bitmap BMWindS;
        Bitmap BMWindW;
        Bitmap BMY29L;
        Bitmap BMY29R;
        Bitmap BMY29T;
        Bitmap BMZoneZ;
        boolean CanToMenu;
        String CardFly;
        String ChooseI;
        byte ChooseJ;
        byte ChooseK;
        byte FHod;
        byte Game;
        int GeldFirst;
        int Hi;
        byte Hod;
        byte HodWas;
        byte ItMax;
        byte Kontra;
        String Koz;
        String Mast_Hod;
        boolean Move;
        boolean NadoMenshe;
        byte Num_Click;
        byte Num_h;
        byte Number_Hod;
        int Obr;
        byte Och;
        byte Och_Bito;
        int PrognozBeginRs;
        byte PrognozBeginVz;
        byte Pula;
        boolean RedItog;
        int Res;
        int ResSumm;
        byte StatKontra;
        boolean StopTorg;
        boolean WasBulk;
        boolean WasPlan;
        byte Who_Gl;
        int Wi;
        byte XX;
        byte YY;
        byte Zakaz;
        byte Zone;
        private Paint paint;
        int x_FlyCard;
        int x_FlyFrom;
        int x_FlyTo;
        int y_FlyCard;
        int y_FlyFrom;
        int y_FlyTo;
        /**
         * The literal "phone" is the value of Context.TELEPHONY_SERVICE. It is looked up through
         * the outer activity when the view is built.
         */
        TelephonyManager telephonyManager = (TelephonyManager) MainActivity.this.getSystemService("phone");
        /**
         * This is the view's own field and is separate from GAMES.N_G, which the account screen
         * passes to IsOnLineLic.
         */
        byte N_G = 47;
        byte V_G = 7;
        String VGT = "5.0S";
        int L_G = 100;
        boolean TestOpenX = false;
        boolean TestOpenY = false;
        byte MaxDostE = 13;
        /**
         * Thirteen cards is a full hand when a 52-card deck is dealt to four players.
         */
        byte MaxCardsHand = 13;
        String Version_G = "V 5.0S";
        /**
         * These arrays each hold three entries, one per language, in the same index order.
         */
        String[] L_Me = {"J. Smith", "\u0414\u0436. \u0421\u043c\u0438\u0442", "J. Smith"};
        String[] L_Date = {"December 4, 2022", "4 \u0414\u0435\u043a\u0430\u0431\u0440\u044f, 2022", "4. Dezember 2022"};
        String[] L_Game = {"Bridge Double",
                "\u0421\u0443\u043f\u0440\u0443\u0436\u0435\u0441\u043a\u0438\u0439 \u0411\u0440\u0438\u0434\u0436",
                "Bridge Double"};
        String KeyNews = "NewsBridgeD5.3";
        String LicKeyYYY = "LicCardGames5.0SYes";
        String LicKeyNNN = "LicCardGames5.0SDemo";
        String ShowAdvKeyL = "ShowAdvCards5.0S";
        byte MaxKons = 20;
        byte MaxNet = 4;
        int M2 = -2000000;
        int M1 = -1000000;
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
        int cMenuL = 180;
        int dMenuL = 438;
        int aMenuR = 620;
        int bMenuR = 238;
        int cMenuR = 780;
        int dMenuR = 438;
        int aCaption = 200;
        int bCaption = 15;
        int cCaption = 600;
        int dCaption = 85;
        int aBtnCh1 = 200;
        int bBtnCh1 = 100;
        int cBtnCh1 = 600;
        int dBtnCh1 = 129;
        int aBtnCh2 = 200;
        int bBtnCh2 = 130;
        int cBtnCh2 = 600;
        int dBtnCh2 = 159;
        int aBtnCh3 = 200;
        int bBtnCh3 = 160;
        int cBtnCh3 = 600;
        int dBtnCh3 = 189;
        int aElite = 225;
        int bElite = 205;
        int cElite = 575;
        int dElite = 235;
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
        int dSvitok = 400;
        int aAbCap = 302;
        int bAbCap = 80;
        int cAbCap = 502;
        int dAbCap = 115;
        int bAbVer = 125;
        int bAbDate = 150;
        int bAbMe = 185;
        int bAbLink1 = 215;
        int aAbLink3 = 288;
        int bAbLink3 = 215;
        int cAbLink3 = 513;
        int dAbLink3 = 233;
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
        int aOpItm11 = 335;
        int bOpItm11 = 145;
        int cOpItm11 = 383;
        int dOpItm11 = 193;
        int aOpItm12 = 335;
        int bOpItm12 = 169;
        int cOpItm12 = 359;
        int dOpItm12 = 193;
        int aOpItm13 = 385;
        int bOpItm13 = 145;
        int aOpItm14 = 385;
        int bOpItm14 = 170;
        int aOpItm21 = 335;
        int bOpItm21 = 200;
        int cOpItm21 = 383;
        int dOpItm21 = 248;
        int aOpItm22 = 335;
        int bOpItm22 = 224;
        int cOpItm22 = 359;
        int dOpItm22 = 248;
        int aOpItm23 = 385;
        int bOpItm23 = 200;
        int aOpItm24 = 385;
        int bOpItm24 = 225;
        int aOpItm31 = 335;
        int bOpItm31 = 255;
        int cOpItm31 = 383;
        int dOpItm31 = 303;
        int aOpItm32 = 335;
        int bOpItm32 = 279;
        int cOpItm32 = 359;
        int dOpItm32 = 303;
        int aOpItm33 = 385;
        int bOpItm33 = 255;
        int aOpItm34 = 385;
        int bOpItm34 = 280;
        int bOpNiz = 315;
        int aOpArL = 290;
        int bOpArL = 285;
        int cOpArL = 338;
        int dOpArL = 333;
        int aOpArR = 470;
        int bOpArR = 285;
        int cOpArR = 518;
        int dOpArR = 333;
        int aOpCard1 = 305;
        int bOpCards = 145;
        int aOpCard2 = 344;
        int aOpCard3 = 383;
        int aOpCard4 = 422;
        int aOpBtn = 342;
        int bOpBtn = 255;
        int cOpBtn = 462;
        int dOpBtn = 284;
        int aOpBtnN = 392;
        int bOpBtnN = 257;
        int cOpBtnN = 416;
        int dOpBtnN = 281;
        int aOpDeck = 365;
        int aMedalBg = 349;
        int bMedalBg = 210;
        int cMedalBg = 454;
        int dMedalBg = 330;
        int aKrest = 389;
        int bKrest = 247;
        int cKrest = 413;
        int dKrest = 271;
        /**
         * Comes to 300. aSvitok must stay declared above this line, because initializers run in
         * declaration order and a forward reference will not compile.
         */
        int aBtnSend = aSvitok + 50;
    }
}
