package ru.solberen.bridged;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import ru.solberen.units.CARDS;

public class MainActivity extends Activity {

    public class GraphicsView extends View {
        private Paint paint;
        float KK;
/** Переменные класса */
byte N_G = 47;
Bitmap BMKoloda1, BMKoloda2;

public Bitmap Go_koloda(Bitmap BMIn, String Op, String Op2Kh, String Op3Kh, int LoXa, int LoXb, int LoXc,
                        int LoXd, byte LoOch, String LoKoz, byte LN_G){
int jko=40; byte kk = 0; int H = P(50);
// Index 0 of Niz and Ver is never used. For any LN_G without a table below, all bounds stay 0, so
// the stack bands match only when kk is 0.
int Niz[] = new int[7]; int Ver[] = new int[7];
// LoOch 100, or LoOch 53 and above in game 47, returns the bitmap untouched.
if (LoOch==100 || (LoOch>=53 & LN_G==47)) return BMIn;
if (LN_G == 30) {Niz[1]=2; Ver[1]=5; Niz[2]=6; Ver[2]=10; Niz[3]=11; Ver[3]=15; Niz[4]=16; Ver[4]=20; Niz[5]=21; Ver[5]=25; Niz[6]=26; Ver[6]=30;}
if (LN_G == 37) {Niz[1]=2; Ver[1]=5; Niz[2]=6; Ver[2]=10; Niz[3]=11; Ver[3]=15; Niz[4]=16; Ver[4]=20; Niz[5]=21; Ver[5]=25; Niz[6]=26; Ver[6]=30;}
if (LN_G == 38) {Niz[1]=2; Ver[1]=8; Niz[2]=9; Ver[2]=16; Niz[3]=17; Ver[3]=24; Niz[4]=25; Ver[4]=32; Niz[5]=33; Ver[5]=40; Niz[6]=41; Ver[6]=48;}
if (LN_G == 39) {Niz[1]=2; Ver[1]=4; Niz[2]=5; Ver[2]=8; Niz[3]=9; Ver[3]=12; Niz[4]=13; Ver[4]=16; Niz[5]=17; Ver[5]=20; Niz[6]=21; Ver[6]=24;}
if (LN_G == 47) {Niz[1]=1; Ver[1]=5; Niz[2]=6; Ver[2]=10; Niz[3]=11; Ver[3]=15; Niz[4]=16; Ver[4]=20; Niz[5]=21; Ver[5]=25; Niz[6]=26; Ver[6]=30;}
Canvas c = new Canvas(BMIn); Paint paint = new Paint();
paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
// kk counts the cards left in the deck: the total minus LoOch plus one. A LoOch past the total
// gives a kk of zero or less, which draws the empty-deck picture instead of a count.
if (LN_G==36 | LN_G==4 | LN_G==10 | LN_G==15 | LN_G==16| LN_G==30 | LN_G==33| LN_G==34) kk = (byte)(36-LoOch+1);
if (LN_G==8 ) kk = (byte)(24-LoOch+1);
if ( LN_G==37 | LN_G==32) kk = (byte)(32-LoOch+1);
if (LN_G==38) kk = (byte)(64-LoOch+1);
if (LN_G==39) kk = (byte)(48-LoOch+1);
if (LN_G==47) kk = (byte)(52-LoOch+1);
if (LN_G==36 & Op.equals("##")) kk-- ;
if (kk>=1){
c.drawBitmap(BMKoloda1, null, new Rect(P(18)+LoXa, P(1)+LoXb +H,
 P(18)+LoXa+P(58), P(1)+LoXb+P(25) +H), paint);
if (N_G!=4 & N_G!=32 & N_G!=36 & N_G!=37 & N_G!=38 & N_G!=39 & N_G!=47) BMIn = CARDS.Card_W(BMIn, Op, P(12)+LoXa,P(jko)+LoXb);
}
if (kk>=1 & (LN_G==4 | LN_G==36 | LN_G==37 | N_G==38 | N_G==39)){
boolean NoWas = true;
// At most one branch draws, and each extra card is placed P(12) further left. If Op is set, Op2Kh
// is empty and Op3Kh is set, nothing is drawn. Nothing is drawn either when Op is empty and the
// others are set.
if (Op.equals("##") & NoWas & Op2Kh.equals("##") & Op3Kh.equals("##") ) NoWas = false;
if (!Op.equals("##") & NoWas & Op2Kh.equals("##") & Op3Kh.equals("##"))
{NoWas = false; BMIn = CARDS.Card_W(BMIn, Op, P(12)+LoXa, P(jko)+LoXb);}
if (!Op.equals("##") & NoWas & !Op2Kh.equals("##") & Op3Kh.equals("##"))
{NoWas = false; BMIn = CARDS.Card_W(BMIn, Op, P(18)+LoXa, P(jko)+LoXb); BMIn = CARDS.Card_W(BMIn, Op2Kh, P(6)+LoXa, P(jko)+LoXb);}
if (!Op.equals("##") & NoWas & !Op2Kh.equals("##") & !Op3Kh.equals("##")){
BMIn = CARDS.Card_W(BMIn, Op, P(24)+LoXa, P(jko)+LoXb);
BMIn = CARDS.Card_W(BMIn, Op2Kh, P(12)+LoXa, P(jko)+LoXb);
BMIn = CARDS.Card_W(BMIn, Op3Kh, P(0)+LoXa, P(jko)+LoXb);
}
}
// Each band draws one more card back than the band below it, stepping up by P(3) from P(100). For
// LN_G 47 and LoOch 40, kk is 13, which falls in 11..15, so three backs are drawn, at P(100),
// P(97) and P(94).
if (kk>= Niz[6] & kk<= Ver[6]) {
BMIn = CARDS.Card_BR(BMIn, LoXa, P(100)+LoXb); BMIn = CARDS.Card_BR(BMIn, LoXa, P(97)+LoXb);
BMIn = CARDS.Card_BR(BMIn, LoXa, P(94)+LoXb); BMIn = CARDS.Card_BR(BMIn, LoXa, P(91)+LoXb);
BMIn = CARDS.Card_BR(BMIn, LoXa, P(88)+LoXb); BMIn = CARDS.Card_BR(BMIn, LoXa, P(85)+LoXb);
}
if (kk>= Niz[5] & kk<= Ver[5]) {
BMIn = CARDS.Card_BR(BMIn, LoXa, P(100)+LoXb); BMIn = CARDS.Card_BR(BMIn, LoXa, P(97)+LoXb);
BMIn = CARDS.Card_BR(BMIn, LoXa, P(94)+LoXb);
BMIn = CARDS.Card_BR(BMIn, LoXa, P(91)+LoXb); BMIn = CARDS.Card_BR(BMIn, LoXa, P(88)+LoXb);
}
if (kk>= Niz[4] & kk<= Ver[4]) {
BMIn = CARDS.Card_BR(BMIn, LoXa, P(100)+LoXb); BMIn = CARDS.Card_BR(BMIn, LoXa, P(97)+LoXb);
BMIn = CARDS.Card_BR(BMIn, LoXa, P(94)+LoXb); BMIn = CARDS.Card_BR(BMIn, LoXa, P(91)+LoXb);
}
if (kk>= Niz[3] & kk<= Ver[3]) {
BMIn = CARDS.Card_BR(BMIn, LoXa, P(100)+LoXb); BMIn = CARDS.Card_BR(BMIn, LoXa, P(97)+LoXb);
BMIn = CARDS.Card_BR(BMIn, LoXa, P(94)+LoXb);
}
if (kk>= Niz[2] & kk<= Ver[2]) {
BMIn = CARDS.Card_BR(BMIn, LoXa, P(100)+LoXb); BMIn = CARDS.Card_BR(BMIn, LoXa, P(97)+LoXb);
}
if (kk>= Niz[1] & kk<= Ver[1]) {
BMIn = CARDS.Card_BR(BMIn, LoXa, P(100)+LoXb);
}
// For an empty deck, this draws the empty picture and the trump mark for LoKoz. Any other letter
// draws no mark.
if (kk<=0){
c.drawBitmap(BMKoloda2, null, new Rect(P(18)+LoXa, P(54)+LoXb,
 P(18)+LoXa+P(60), P(54)+LoXb+P(60)), paint);
if (LoKoz.equals("ч"))c.drawBitmap(
CARDS.BMCards_Ch00, null, new Rect(P(38)+LoXa, P(72)+LoXb,
 P(38)+LoXa+P(24), P(72)+LoXb+P(24)), paint);
if (LoKoz.equals("б"))c.drawBitmap(
CARDS.BMCards_Bu00, null, new Rect(P(38)+LoXa, P(72)+LoXb,
 P(38)+LoXa+P(24), P(72)+LoXb+P(24)), paint);
if (LoKoz.equals("к"))c.drawBitmap(
CARDS.BMCards_Kr00, null, new Rect(P(38)+LoXa, P(72)+LoXb,
 P(38)+LoXa+P(24), P(72)+LoXb+P(24)), paint);
if (LoKoz.equals("п"))c.drawBitmap(
CARDS.BMCards_Pi00, null, new Rect(P(38)+LoXa, P(72)+LoXb,
 P(38)+LoXa+P(24), P(72)+LoXb+P(24)), paint);
}else{
paint.setAntiAlias(true);
paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
paint.setTextSize(12 * KK); paint.setColor(Color.BLUE);
Rect bounds = new Rect(0, 0, 0, 0);
String S = new StringBuilder().append(kk).toString();
paint.getTextBounds(S, 0, S.length(), bounds);
// The count is centred in the same rect the deck back uses above. Adding the text height moves the
// baseline below the top of the text.
c.drawText(S, P(18)+LoXa+(P(58)-bounds.width())/2,
P(1)+LoXb+(P(25)-bounds.height())/2+bounds.height() +H, paint);
}
return BMIn; }

/**
 * Cards are strings with the rank at char 0 and the suit at char 1. Arrays are read from index 1,
 * so they need one more slot than the count and no null entries in the range scanned.
 */
public boolean Is_Card(String [] HandI,String Card){
boolean Result = false;
for(int i = 1; i<=13; i++) {if (HandI[i].equals(Card)){Result=true;} }
return Result;
}

public boolean Is_Card2(String [] No,String Card){
boolean Result = false;
for(int i = 1; i<=52; i++) {if (No[i].equals(Card)){Result=true;} }
return Result;
}

public boolean In_Bito(String [] Bitoo,String lkcrd){
boolean Result = false;
for(int i = 1; i<=52; i++) {
if (Bitoo[i].equals(lkcrd)){Result=true;} }
return Result;
}

public boolean In_Hods(String [] HodsI,String Card){
boolean Result = false;
for(int i = 1; i<=4; i++) {if (HodsI[i].equals(Card)){Result=true;} }
return Result;
}

public boolean Is_Mast(String [] LookCrds,String Mast){
boolean Result = false;
for(int i = 1; i<=13; i++) {if (LookCrds[i].substring(1,2).equals(Mast)){Result=true;} }
return Result;
}

/**
 * Ranks are tried from 13 down, so the first match is the highest card of suit Mast. The result is
 * "##" when the hand has none. Values outside 1..13 never match.
 */
public String Find_Max_Mast(String[] HandI, byte[] HandJ, String Mast) {
String Result = "##";
for (byte i = 13; i >= 1; i--) {
for (byte j = 1; j <= 13; j++) {
boolean equals = HandI[j].substring(1, 2).equals(Mast);
if (HandJ[j] == i & equals ) {
Result = HandI[j];
return Result;
}
}
}
return Result;
}

/**
 * This is the same search run from rank 1 upward, so it gives the lowest card of the suit.
 */
public String Find_Min_Mast(String [] HandI, byte [] HandJ,String Mast){
String Result = "##";
for(byte i = 1; i <= 13; i++)
{for(byte j = 1; j <= 13; j++) {
boolean equals = HandI[j].substring(1,2).equals(Mast);
if (HandJ[j]==i & equals){Result = HandI[j]; return Result;} }}
return Result;
}

/**
 * Returns false for an ace. It also returns false for any other listed rank when every higher card
 * of its suit, in the order Т К Д В 1 9 8 7, is in LBito or in HandI. A rank character outside
 * that list always gives true.
 */
public boolean UpInHands(String Crd, String [] HandI,String[] LBito ){
boolean Result = false;
if (Crd.substring(0,1).equals("Т")){}else
if (Crd.substring(0,1).equals("К") & (In_Bito(LBito,"Т"+Crd.substring(1,2)) |
Is_Card(HandI,"Т"+Crd.substring(1,2)) ))
{}else
if (Crd.substring(0,1).equals("Д") & (In_Bito(LBito,"Т"+Crd.substring(1,2)) |
Is_Card(HandI,"Т"+Crd.substring(1,2)))
 & (In_Bito(LBito,"К"+Crd.substring(1,2)) | Is_Card(HandI,"К"+Crd.substring(1,2)) ))
{}else
if (Crd.substring(0,1).equals("В") & (In_Bito(LBito,"Т"+Crd.substring(1,2)) |
Is_Card(HandI,"Т"+Crd.substring(1,2)))
 & (In_Bito(LBito,"К"+Crd.substring(1,2)) | Is_Card(HandI,"К"+Crd.substring(1,2)) )
 & (In_Bito(LBito,"Д"+Crd.substring(1,2)) | Is_Card(HandI,"Д"+Crd.substring(1,2))) ) {}else
if (Crd.substring(0,1).equals("1") & (In_Bito(LBito,"Т"+Crd.substring(1,2)) |
Is_Card(HandI,"Т"+Crd.substring(1,2)))
 & (In_Bito(LBito,"К"+Crd.substring(1,2)) | Is_Card(HandI,"К"+Crd.substring(1,2)) )
 & (In_Bito(LBito,"Д"+Crd.substring(1,2)) | Is_Card(HandI,"Д"+Crd.substring(1,2)))
 & (In_Bito(LBito,"В"+Crd.substring(1,2)) | Is_Card(HandI,"В"+Crd.substring(1,2))) ) {}else
if (Crd.substring(0,1).equals("9") & (In_Bito(LBito,"Т"+Crd.substring(1,2)) |
Is_Card(HandI,"Т"+Crd.substring(1,2)))
 & (In_Bito(LBito,"К"+Crd.substring(1,2)) | Is_Card(HandI,"К"+Crd.substring(1,2)) )
 & (In_Bito(LBito,"Д"+Crd.substring(1,2)) | Is_Card(HandI,"Д"+Crd.substring(1,2)))
 & (In_Bito(LBito,"В"+Crd.substring(1,2)) | Is_Card(HandI,"В"+Crd.substring(1,2)))
 & (In_Bito(LBito,"1"+Crd.substring(1,2)) | Is_Card(HandI,"1"+Crd.substring(1,2))) ) {}else
if (Crd.substring(0,1).equals("8") & (In_Bito(LBito,"Т"+Crd.substring(1,2)) |
Is_Card(HandI,"Т"+Crd.substring(1,2)))
 & (In_Bito(LBito,"К"+Crd.substring(1,2)) | Is_Card(HandI,"К"+Crd.substring(1,2)) )
 & (In_Bito(LBito,"Д"+Crd.substring(1,2)) | Is_Card(HandI,"Д"+Crd.substring(1,2)))
 & (In_Bito(LBito,"В"+Crd.substring(1,2)) | Is_Card(HandI,"В"+Crd.substring(1,2)))
 & (In_Bito(LBito,"1"+Crd.substring(1,2)) | Is_Card(HandI,"1"+Crd.substring(1,2)))
 & (In_Bito(LBito,"9"+Crd.substring(1,2)) | Is_Card(HandI,"9"+Crd.substring(1,2))) ) {}else
if (Crd.substring(0,1).equals("7") & (In_Bito(LBito,"Т"+Crd.substring(1,2)) |
Is_Card(HandI,"Т"+Crd.substring(1,2)))
 & (In_Bito(LBito,"К"+Crd.substring(1,2)) | Is_Card(HandI,"К"+Crd.substring(1,2)) )
 & (In_Bito(LBito,"Д"+Crd.substring(1,2)) | Is_Card(HandI,"Д"+Crd.substring(1,2)))
 & (In_Bito(LBito,"В"+Crd.substring(1,2)) | Is_Card(HandI,"В"+Crd.substring(1,2)))
 & (In_Bito(LBito,"1"+Crd.substring(1,2)) | Is_Card(HandI,"1"+Crd.substring(1,2)))
 & (In_Bito(LBito,"9"+Crd.substring(1,2)) | Is_Card(HandI,"9"+Crd.substring(1,2)))
 & (In_Bito(LBito,"8"+Crd.substring(1,2)) | Is_Card(HandI,"8"+Crd.substring(1,2))) ) {}

else {Result = true;}

return Result;
}

public byte Max_Dost_Hods(String[] StolI, byte[] StolJ) {
byte Result = 0;
// The lead suit is that of table card 1. A result of 0 means no card of that suit has a value
// above 0.
String MastHod = StolI[1].substring(1, 2);
for (byte i = 1; i <= 4; i++) {
if (StolJ[i] > Result & StolI[i].substring(1, 2).equals(MastHod)) {
Result = StolJ[i]; }}
return Result;
}

public byte Max_Dost_Hods2(String[] StolI, byte[] StolJ, String LKoz) {
byte Result = 0;
for (byte i = 1; i <= 4; i++) {
if (StolJ[i] > Result & StolI[i].substring(1, 2).equals(LKoz)) {
Result = StolJ[i]; }}
return Result;
}

public byte Max_Dost_Hand(String[] HandI, byte[] HandJ,String Mast) {
byte Result = 0;
for (byte i = 1; i <= 13; i++) { if (HandJ[i] > Result & HandI[i].substring(1,2).equals(Mast) ) { Result = HandJ[i]; }}
return Result; }

public byte Min_Dost_Hand(String[] HandI, byte[] HandJ,String Mast) {
// 15 is above any value this method can return, and it is turned into 0 when no card of the suit
// is found.
byte Result = 15;
for (byte i = 1; i <= 13; i++) { if (HandJ[i] < Result & HandI[i].substring(1,2).equals(Mast)) { Result = HandJ[i]; }}
if (Result==15) Result=0;
return Result; }

/**
 * Returns the last matching slot, or 0 when the card is absent, since slot 0 is never scanned.
 */
public byte Find_Card(String crdx, String [] ruki ){
byte Result = 0;
for(byte i = 1; i <= 13; i++) { if (ruki[i].equals(crdx) ){Result = i;} }
return Result;
}

public byte Kol_Mast(String [] Ruki, String Mastt){
byte j = 0;
for(byte i = 1; i <= 13; i++) { if (Ruki[i].substring(1,2).equals(Mastt)) j=(byte)( j + 1); }
return j;
}
    }
}
