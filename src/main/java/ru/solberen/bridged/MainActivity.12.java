package ru.solberen.bridged;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	byte W_L = 0;

	public class GraphicsView extends View {
		Bitmap BMAdv1, BMAdv2, BMAdv3, BMAdv4;
		Bitmap BMBG;
		Bitmap BMHandR, BMHandU;
		Bitmap BMRamka;
		Bitmap BMTablo;
		Bitmap BMWindE, BMWindN, BMWindS, BMWindW;
		Bitmap BMZoneZ;
		int Hi;
		byte Kontra;
		String Koz;
		byte Pula;
		boolean RedItog;
		int Wi;
		byte Zakaz;
		byte Zone;
		byte MaxKons = 20;
		// маркер пустого значения
		int M1 = -1000000;
		int aBtnExit = 325;
		int bBtnExit = 400;
		int cBtnExit = 475;
		int dBtnExit = 429;
		int[] Ta, Tb, Tc;
		int Za, Zb, Zc, Zd;
		int aAdv1Pic, bAdv1Pic, cAdv1Pic, dAdv1Pic;
		int aAdv2Pic, bAdv2Pic, cAdv2Pic, dAdv2Pic;
		int aAdv3Pic, bAdv3Pic, cAdv3Pic, dAdv3Pic;
		int aAdv4Pic, bAdv4Pic, cAdv4Pic, dAdv4Pic;
		int aAdv1But, bAdv1But, cAdv1But, dAdv1But;
		int aAdv2But, bAdv2But, cAdv2But, dAdv2But;
		int aAdv3But, bAdv3But, cAdv3But, dAdv3But;
		int aAdv4But, bAdv4But, cAdv4But, dAdv4But;
		float KK;
		int[] Kon;
		int NPlayer;
		byte[] Wind;

		/**
		 * The background goes down first so the pictures and buttons land on top of it. Each label
		 * is looked up by name with the W_L suffix. If no such resource exists, getIdentifier
		 * returns 0 and getString throws.
		 */
		public Bitmap DrawAdvR(Bitmap BMIn) {Canvas C = new Canvas(BMIn);
		Paint P = new Paint();
		P.setAntiAlias(true);
		P.setDither(true);
		P.setFilterBitmap(true);
		C.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), P);
		BMIn = MyWrite3D(BMIn,
		getString(getResources().getIdentifier("L_AdvR_" + W_L, "string", getPackageName())),
         (int) (30.0F * KK), 0xFFFFFF00, 0, Wi, P(20), (byte) 1);
		C.drawBitmap(BMAdv1, null,
        new Rect(aAdv1Pic, bAdv1Pic, cAdv1Pic, dAdv1Pic), P);
		BMIn = DrawButton(BMIn, aAdv1But, bAdv1But, cAdv1But, dAdv1But,
		getString(getResources().getIdentifier("L_Adv1_" + W_L, "string", getPackageName())), "", "", "red", 0, true);
		C.drawBitmap(BMAdv2, null,
        new Rect(aAdv2Pic, bAdv2Pic, cAdv2Pic, dAdv2Pic), P);
		BMIn = DrawButton(BMIn, aAdv2But, bAdv2But, cAdv2But, dAdv2But,
		getString(getResources().getIdentifier("L_Adv2_" + W_L, "string", getPackageName())), "", "", "red", 0, true);
		C.drawBitmap(BMAdv3, null,
        new Rect(aAdv3Pic, bAdv3Pic, cAdv3Pic, dAdv3Pic), P);
		BMIn = DrawButton(BMIn, aAdv3But, bAdv3But, cAdv3But, dAdv3But,
		getString(getResources().getIdentifier("L_Adv3_" + W_L, "string", getPackageName())), "", "", "red", 0, true);
		C.drawBitmap(BMAdv4, null,
        new Rect(aAdv4Pic, bAdv4Pic, cAdv4Pic, dAdv4Pic), P);
		BMIn = DrawButton(BMIn, aAdv4But, bAdv4But, cAdv4But, dAdv4But,
		getString(getResources().getIdentifier("L_Adv4_" + W_L, "string", getPackageName())), "", "", "red", 0, true);
		BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);
return BMIn;
}

public Bitmap TablizaN1(Bitmap BMIn, boolean ShowGame) {Canvas C = new Canvas(BMIn);
Paint P = new Paint();
P.setAntiAlias(true);
P.setDither(true);
P.setFilterBitmap(true);
C.drawBitmap(BMRamka, null, new Rect(Za, Zb, Zc, Zd), P);
// During the game started through CARDS0, the counter shows KonL plus Pula instead of the player's
// own count, as "label: S/20".
String S = "" + Kon[NPlayer]; if (GAMES.AcGameOn) {S = "" + (CARDS0.AcGame.KonL + Pula);}
S = getString(getResources().getIdentifier("L_KonM_" + W_L, "string", getPackageName())) + ": " + S + "/" + MaxKons;
BMIn = MyWrite(BMIn, S, (int) (16.0F * KK), 0xFFFF0000, Za, Zc, (int) (Zb + 25.0F * KK), (byte) 1);
// Доп.информация
if (ShowGame) {
// The number is Zakaz minus 6, so Zakaz 9 prints 3. Its colour follows the suit: black for к and
// п, red for ч and б, blue for #.
if (Koz.equals("к")| Koz.equals("п")) {
BMIn = MyWrite(BMIn, (Zakaz - 6) + "", (int) (22.0F * KK), 0xFF000000, Za, Zc, (int) (Zb + 50.0F * KK), (byte) 1);}
if (Koz.equals("ч")| Koz.equals("б")) {BMIn = MyWrite(BMIn, (Zakaz - 6) + "", (int) (22.0F * KK), 0xFFFF0000, Za, Zc, 
(int) (Zb + 50.0F * KK), (byte) 1);}
if (Koz.equals("#")| Koz.equals("#")) {BMIn = MyWrite(BMIn, (Zakaz - 6) + "", (int) (22.0F * KK), 0xFF0000FF, Za, Zc, 
(int) (Zb + 50.0F * KK), (byte) 1);}
// The suit icon is centred on the frame's horizontal midpoint, at the same offsets as the frame
// text.
if (Koz.equals("ч")) {C.drawBitmap(CARDS.BMCards_Ch00, null, new Rect(
        Za + (Zc - Za) / 2 - P(12),
        Zb + P(75),
        Za + (Zc - Za) / 2 + P(12),
        Zb + P(75) + P(24)), P);} 
if (Koz.equals("б")) {C.drawBitmap(CARDS.BMCards_Bu00, null, new Rect(
        Za + (Zc - Za) / 2 - P(12),
        Zb + P(75),
        Za + (Zc - Za) / 2 + P(12),
        Zb + P(75) + P(24)), P);} 
if (Koz.equals("к")) {C.drawBitmap(CARDS.BMCards_Kr00, null, new Rect(
        Za + (Zc - Za) / 2 - P(12),
        Zb + P(75),
        Za + (Zc - Za) / 2 + P(12),
        Zb + P(75) + P(24)), P);} 
if (Koz.equals("п")) {C.drawBitmap(CARDS.BMCards_Pi00, null, new Rect(
        Za + (Zc - Za) / 2 - P(12),
        Zb + P(75),
        Za + (Zc - Za) / 2 + P(12), 
        Zb + P(75) + P(24)), P);}
S = getString(getResources().getIdentifier("L_BK_" + W_L, "string", getPackageName()));
if (Koz.equals("#")) {
BMIn = MyWrite(BMIn, S, (int) (16.0F * KK), 0xFF0000FF, Za, Zc, (int) (Zb + 75.0F * KK), (byte) 1);}
S = getString(getResources().getIdentifier("L_Kontra_" + W_L, "string", getPackageName()));
if (Kontra == 1) {BMIn = MyWrite(BMIn, S, (int) (16.0F * KK), Color.argb(255, 0, 128, 0), Za, Zc, (int) (Zb + 105.0F * KK), (byte) 1);}
S = getString(getResources().getIdentifier("L_ReKontra_" + W_L, "string", getPackageName()));
if (Kontra == 2) {BMIn = MyWrite(BMIn, S, (int) (16.0F * KK), Color.argb(255, 0, 128, 0), Za, Zc, (int) (Zb + 105.0F * KK), (byte) 1);}
}
return BMIn;
}

/**
 * Draws the panel for seat wh. Ta, Tb, Tc and Wind are indexed by wh from 1 to 4, and Wind[4] is
 * also read for every seat.
 */
public Bitmap TabPlayers(Bitmap BMIn, byte wh, boolean Ruka, int Verh1, int Niz1, int Niz2) {
Canvas C = new Canvas(BMIn);
Paint P = new Paint();
P.setAntiAlias(true);
P.setDither(true);
P.setFilterBitmap(true);
C.drawBitmap(BMTablo, Ta[wh], Tb[wh], null);
// рука
if (wh==1 & Ruka) {C.drawBitmap(BMHandU, null, new Rect(Ta[wh] + (int) (22.0F * KK), Tb[wh] + (int) (50.0F * KK), 
Ta[wh] + (int) (22.0F * KK) + (int) (20.0F * KK), Tb[wh] + (int) (50.0F * KK) + (int) (30.0F * KK)), P);}
if (wh==2 & Ruka) {C.drawBitmap(BMHandR, null, new Rect(Ta[wh] + (int) (17.0F * KK), Tb[wh] + (int) (55.0F * KK), 
Ta[wh] + (int) (17.0F * KK) + (int) (30.0F * KK), Tb[wh] + (int) (55.0F * KK) + (int) (20.0F * KK)), P);}
if (wh==3 & Ruka) {C.drawBitmap(BMHandU, null, new Rect(Ta[wh] + (int) (22.0F * KK), Tb[wh] + (int) (50.0F * KK), 
Ta[wh] + (int) (22.0F * KK) + (int) (20.0F * KK), Tb[wh] + (int) (50.0F * KK) + (int) (30.0F * KK)), P);}
if (wh==4 & Ruka) {C.drawBitmap(BMHandR, null, new Rect(Ta[wh] + (int) (17.0F * KK), Tb[wh] + (int) (55.0F * KK), 
Ta[wh] + (int) (17.0F * KK) + (int) (30.0F * KK), Tb[wh] + (int) (55.0F * KK) + (int) (20.0F * KK)), P);}	 
// отметка зоны
if ((Zone==3) | (Zone==1 & (Wind[wh]==1|Wind[wh]==3)) |
(Zone==2 &(Wind[wh]==2|Wind[wh]==4)))
{C.drawBitmap(BMZoneZ, null, new Rect(Ta[wh] + (int) (18.0F * KK), Tb[wh] + (int) (48.0F * KK),
Ta[wh] + (int) (18.0F * KK) + (int) (30.0F * KK), Tb[wh] + (int) (48.0F * KK) + (int) (30.0F * KK)), P);}
// итоги
if (Verh1!=M1) {String T = ""+Verh1; if (Verh1 > 0) {T = "+"+Verh1;}
	if (RedItog) BMIn = MyWrite(BMIn, T, (int) (20.0F * KK), Color.argb(255, 255, 0, 0), Ta[wh],
			Tc[wh], 
			Tb[wh] + (int) (22.0F * KK), (byte) 1);
	if (!RedItog) BMIn = MyWrite(BMIn, Verh1 + "", (int) (20.0F * KK), 
Color.argb(255, 255, 0, 255),
		 Ta[wh],
		Tc[wh],
		Tb[wh] + (int) (22.0F * KK), (byte) 1);}
if (Niz1!=M1) {BMIn = MyWrite(BMIn, Niz1 + "", (int) (18.0F * KK), 
Color.argb(255, 0, 0, 255),
 Ta[wh], 
Tc[wh], 
Tb[wh] + 
(int) (58.0F * KK), 
(byte) 1);}
// Unlike the other totals, this one uses a fixed span from Ta, not Tc, so it sits at the right
// side of the panel.
if (Niz2!=M1) {BMIn = MyWrite(BMIn, Niz2 + "", (int) (18.0F * KK),
		Color.argb(255, 0, 0, 128), 
		Ta[wh] + (int) (105.0F * KK), 
Ta[wh] + (int) (140.0F * KK),
		Tb[wh] + (int) (58.0F * KK), (byte) 1);}
// стороны света
if ((wh == 1 & (Wind[4] == 4 | Wind[4] == 2)) ||
    (wh == 2 & (Wind[4] == 3 | Wind[4] == 1))
    )
{C.drawBitmap(BMWindW, null, new Rect(Ta[wh] + (int) (17.0F * KK), Tb[wh] + (int) (17.0F * KK),
 Ta[wh] + (int) (17.0F * KK) + (int) (20.0F * KK), Tb[wh] + (int) (17.0F * KK) + (int) (20.0F * KK)), P);
C.drawBitmap(BMWindE, null, new Rect(Ta[wh] + (int) (118.0F * KK), Tb[wh] + (int) (17.0F * KK),
 Ta[wh] + (int) (118.0F * KK) + (int) (20.0F * KK), Tb[wh] + (int) (17.0F * KK) + (int) (20.0F * KK)), P);}
if ((wh == 2 & (Wind[4] == 4 | Wind[4] == 2)) ||
(wh == 1 & (Wind[4] == 3 | Wind[4] == 1))
) 
{C.drawBitmap(BMWindN, null, new Rect(Ta[wh] + (int) (17.0F * KK), 
Tb[wh] + (int) (17.0F * KK),
        Ta[wh] + (int) (17.0F * KK) + 
(int) (20.0F * KK), Tb[wh] + (int) (17.0F * KK) + (int) (20.0F * KK)), P);

C.drawBitmap(BMWindS, null, new Rect(Ta[wh] + (int) (118.0F * KK), 
Tb[wh] + (int) (17.0F * KK),
Ta[wh] + (int) (118.0F * KK) + (int) (20.0F * KK), Tb[wh] + (int) (17.0F * KK) + (int) (20.0F * KK)), P);}
return BMIn;}

/**
 * Returns the seat that takes the trick. Cards and values are read from index 1 to Sk; index 0 is
 * never read. Each card string needs at least two characters, with the suit at index 1, or
 * substring throws.
 */
public byte Who_Take(String[] LKarta_Hod, byte[] LDost_Hod, String LKoz,byte LHod, 
        byte Sk) {
byte MaxKart = 0, MaxNom = 0, MMaxKart = 0, MMaxNom = 0; boolean a = false, a1 =
false; byte LRes = 0;
String MastHod;
// The suit of the card at index 1 is the lead suit that non-trump cards must match.
MastHod = LKarta_Hod[1].substring(1, 2);
byte i1;
if (!LKoz.equals("#")) {MaxKart = 0;
MaxNom = 0;
// старший козырь
for (i1 = 1; i1 <= Sk; i1++) {
a = ((LKarta_Hod[i1].substring(1, 2).equals(LKoz)));
// Strict comparison: on equal values the earlier index keeps the trick, and a card worth 0 is
// never chosen.
if (LDost_Hod[i1] > MaxKart & a) {
MaxKart = LDost_Hod[i1];
MaxNom = i1;}
}
// если нет козыря - надо взять максимальную масть...
MMaxKart = 0; MMaxNom = 0;
for (i1 = 1; i1 <= Sk; i1++) {
a1 = (LKarta_Hod[i1].substring(1, 2).equals(MastHod));
if (LDost_Hod[i1] > MMaxKart & a1) {
MMaxKart = LDost_Hod[i1];
MMaxNom = i1;}
}
byte I = 0;
if (MaxNom != 0) {I = MaxNom;} else {I = MMaxNom;}
// Shifts the winning index by LHod-1 places and wraps past Sk. With Sk=4, LHod=3 and I=3:
// 3+2=5=Sk+1, so the result is 1. An LHod outside 1..4 returns 0.
if (LHod == 1) {LRes = I;}
if (LHod == 2) {LRes = (byte) (I + 1); if (LRes == Sk + 1) {LRes = 1;}}
if (LHod == 3) {LRes = (byte) (I + 2); if (LRes == Sk + 1) {LRes = 1;}
if (LRes == Sk + 2) {LRes = 2;}}
if (LHod == 4) {LRes = (byte) (I + 3); if (LRes == Sk + 1) {LRes = 1;}
if (LRes == Sk + 2) {LRes = 2;}
if (LRes == Sk + 3) {LRes = 3;}}
}
if (LKoz.equals("#")) {MMaxKart = 0; MMaxNom = 0;
for (i1 = 1; i1 <= Sk; i1++) {
a1 = ((LKarta_Hod[i1].substring(1, 2).equals(MastHod)));
if (LDost_Hod[i1] > MMaxKart & a1) {
MMaxKart = LDost_Hod[i1];
MMaxNom = i1;}}
// без козыря берет старшая карта масти хода
byte I = MMaxNom;
if (LHod == 1) {LRes = I;}
if (LHod == 2) {LRes = (byte) (I + 1); if (LRes == Sk + 1) {LRes = 1;}}
if (LHod == 3) {LRes = (byte) (I + 2); if (LRes == Sk + 1) {LRes = 1;}
if (LRes == Sk + 2) {LRes = 2;}}
if (LHod == 4) {LRes = (byte) (I + 3); if (LRes == Sk + 1) {LRes = 1;}
if (LRes == Sk + 2) {LRes = 2;}
if (LRes == Sk + 3) {LRes = 3;}
}}
return LRes;
}

/**
 * Rounds toward minus infinity: 2.6 rounds to 3, which is above x, so the result is 2. For -2.4,
 * round gives -2 and the result is -3.
 */
public int Trunc(double x) {
int Result = (int) Math.round(x);
if (Result > x) {Result = (byte) (Result - 1);}
return Result;
}
}
}
