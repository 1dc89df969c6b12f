package ru.solberen.bridged;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.CARDS;

public class MainActivity extends Activity {

    private int S_DiPass;
    private int S_DiPlay;
    private int S_PlMore;
    byte W_L = 0;

    public class GraphicsView extends View {
        boolean TestOpenX = false;
        // Размер и положение кнопки Ok
        int KnopL, KnopH;
        int xBtn7, yBtn7;

        //========== Торг
        //Позиции кнопок на торговой табличке
        int[] aTorgSt;
        int[] bTorgSt;
        int[] cTorgSt;
        int[] dTorgSt;
        // Позиция кнопки Pass на торговой табличке
        int aPass, bPass, cPass, dPass;
        // Позиция кнопки Kontra на торговой табличке
        int aKontra, bKontra, cKontra, dKontra;
        // Позиция сеанса торгов на экране
        int aTorgTb, bTorgTb, cTorgTb, dTorgTb;
        byte[] TorgY;
        byte[][] TorgX;
        byte Who_Gl;
        byte FHod;
        Bitmap BMWindS, BMWindN, BMSvitok;
        boolean StopTorg;
        byte Game, Zakaz, Kontra;
        String Koz;
        byte StatKontra;
        public Bitmap MakeTabTorg(Bitmap BMIn, boolean News) {
            int i, j, k, l, o, Col=0;
            Canvas c=new Canvas(BMIn);
            Paint paintH=new Paint();paintH.setAntiAlias(true);paintH.setDither(true);paintH.setFilterBitmap(true);
            byte Max=MaxTorg();
            // очистка кнопок
            for(i=1;i<=5;i++){
                for(j=1;j<=7;j++){
                    BMIn=DrawButton(BMIn,aTorgSt[i],bTorgSt[j],cTorgSt[i],dTorgSt[j],"","","","aqua",0,false);
                }
            }

            // BK Торговые единицы
            String S=getString(getResources().getIdentifier("L_BK_"+W_L,"string",getPackageName()));
            for(i=1;i<=7;i++){
                // A level/suit button is shown only if its code (i-1)*5+column is above Max, so
                // only bids higher than the current maximum stay available. When Max=0, all 35 are
                // drawn.
                if(Max<=(i-1)*5+0) {
                    BMIn = MyWrite(BMIn, i + "", P(16), Color.BLACK, aTorgSt[1], cTorgSt[1] - P(16), bTorgSt[i] + P(5), (byte) 1);
                }
                if(Max<=(i-1)*5+0)c.drawBitmap(CARDS.BMCards_Kr00, null, new Rect(aTorgSt[1]+P(16), bTorgSt[i]+P(1), aTorgSt[1]+P(16)+P(20), bTorgSt[i]+P(1)+P(20)), paintH);

                if(Max<=(i-1)*5+1) {
                    BMIn = MyWrite(BMIn, i + "", P(16), Color.RED, aTorgSt[2], cTorgSt[2] - P(16), bTorgSt[i] + P(5), (byte) 1);
                }
                if(Max<=(i-1)*5+1)c.drawBitmap(CARDS.BMCards_Bu00, null, new Rect(aTorgSt[2]+P(16), bTorgSt[i]+P(1), aTorgSt[2]+P(16)+P(20), bTorgSt[i]+P(1)+P(20)), paintH);

                if(Max<=(i-1)*5+2) {
                    BMIn = MyWrite(BMIn, i + "", P(16), Color.RED, aTorgSt[3], cTorgSt[3] - P(16), bTorgSt[i] + P(5), (byte) 1);
                }
                if(Max<=(i-1)*5+2)c.drawBitmap(CARDS.BMCards_Ch00, null, new Rect(aTorgSt[3]+P(16), bTorgSt[i]+P(1), aTorgSt[3]+P(16)+P(20), bTorgSt[i]+P(1)+P(20)), paintH);

                if(Max<=(i-1)*5+3) {
                    BMIn = MyWrite(BMIn, i + "", P(16), Color.BLACK, aTorgSt[4], cTorgSt[4] - P(16), bTorgSt[i] + P(5), (byte) 1);
                }
                if(Max<=(i-1)*5+3)c.drawBitmap(CARDS.BMCards_Pi00, null, new Rect(aTorgSt[4]+P(16), bTorgSt[i]+P(1), aTorgSt[4]+P(16)+P(20), bTorgSt[i]+P(1)+P(20)), paintH);

                if(Max<=(i-1)*5+4) {
                    BMIn = MyWrite(BMIn, i + "", P(16), Color.BLUE, aTorgSt[5], cTorgSt[5] - P(16), bTorgSt[i] + P(5), (byte) 1);
                }
                if(Max<=(i-1)*5+4)BMIn=MyWrite(BMIn,S,P(10),Color.BLUE,aTorgSt[5]+P(16),cTorgSt[5],bTorgSt[i]+P(8),(byte)1);
            }
            //Табличка торгов
            c.drawBitmap(BMSvitok,null,new Rect(aTorgTb, bTorgTb, cTorgTb, dTorgTb),paintH);
            // Кнопка Pass
            String S1=getString(getResources().getIdentifier("L_Pass_"+W_L,"string",getPackageName()));
            BMIn=DrawButton(BMIn,aPass,bPass,cPass,dPass,S1,"","","red",0,XX==2);
// Таблица ходов на Табличке торгов
            paintH.setColor(Color.BLACK);
            for(i=0;i<=5;i++) c.drawLine(aTorgTb+P(30)+P(34),bTorgTb+P(30)+P(i*23),aTorgTb+P(30)+P(102),bTorgTb+P(30)+P(i*23),paintH);
            for(i=1;i<=3;i++) c.drawLine(aTorgTb+P(30)+P(i*34),bTorgTb+P(30),aTorgTb+P(30)+P(i*34),bTorgTb+P(30)+P(115),paintH);
            // Ветер
            c.drawBitmap(BMWindN, null, new Rect(aTorgTb + P(71), bTorgTb + P(32), aTorgTb + P(71)+P(20), bTorgTb + P(32)+P(20)), paintH);
            c.drawBitmap(BMWindS, null, new Rect(aTorgTb + P(105), bTorgTb + P(32), aTorgTb + P(105)+P(20), bTorgTb + P(32)+P(20)), paintH);
            // Вывод списка ходов на Табличке
            k=0;for(j=1;j<=200;j++) {for(i=1;i<=2;i++){if(TorgX[i][j] != 0) k=j;}}
            l = 1; if (k <= 4) l = 1; if (k >= 5) l = k - 3;
            for(i=1;i<=2;i++) {
                for(j=l;j<=l+3;j++) {
                    // S1 is reloaded for every cell because the level branch below overwrites it.
                    o=j-l+1; S1=getString(getResources().getIdentifier("L_Pass_"+W_L,"string",getPackageName()));
                    if(TorgX[i][j]==36) BMIn=MyWrite(BMIn,"K",P(13),Color.argb(255,0,128,0),aTorgTb + P(30)+P(34)+P((i-1)*34),aTorgTb + P(30)+P(34)+P(i*34),bTorgTb + P(30)+P(6)+P(o*23),(byte)1);
                    if(TorgX[i][j]==37) BMIn=MyWrite(BMIn,"R",P(13),Color.argb(255,0,128,0),aTorgTb + P(30)+P(34)+P((i-1)*34),aTorgTb + P(30)+P(34)+P(i*34),bTorgTb + P(30)+P(6)+P(o*23),(byte)1);
                    if(TorgX[i][j]==38) BMIn=MyWrite(BMIn,S1,P(13),Color.argb(255,0,128,0),aTorgTb + P(30)+P(34)+P((i-1)*34),aTorgTb + P(30)+P(34)+P(i*34),bTorgTb + P(30)+P(6)+P(o*23),(byte)1);
                    // Codes 1..35 hold level and suit. For example, 17 gives level (17-1)/5+1=4,
                    // and remainder 17%5=2 selects the Bu bitmap in red. Codes 36, 37 and 38 are
                    // handled above.
                    if((TorgX[i][j]>=1) & (TorgX[i][j]<=35)) {
                        if((TorgX[i][j]>=1) & (TorgX[i][j]<=5)) S1="1";
                        if((TorgX[i][j]>=6) & (TorgX[i][j]<=10)) S1="2";
                        if((TorgX[i][j]>=11) & (TorgX[i][j]<=15)) S1="3";
                        if((TorgX[i][j]>=16) & (TorgX[i][j]<=20)) S1="4";
                        if((TorgX[i][j]>=21) & (TorgX[i][j]<=25)) S1="5";
                        if((TorgX[i][j]>=26) & (TorgX[i][j]<=30)) S1="6";
                        if((TorgX[i][j]>=31) & (TorgX[i][j]<=35)) S1="7";
                        String m="#";
                        // Remainders 1..4 select the Kr, Bu, Ch and Pi bitmaps. Remainder 0 gets
                        // "#" and the L_BK text in blue.
                        if(TorgX[i][j]%5==1) m="\u043a"; if(TorgX[i][j]%5==2) m="\u0431"; if(TorgX[i][j]%5==3) m="\u0447"; if(TorgX[i][j]%5==4) m="\u043f"; if(TorgX[i][j]%5==0) m="#";
                        if(m.equals("\u0447") | m.equals("\u0431"))Col=Color.RED;
                        if(m.equals("\u043a") | m.equals("\u043f"))Col=Color.BLACK;
                        if(m.equals("#") | m.equals("#"))Col=Color.BLUE;
                        BMIn=MyWrite(BMIn,S1,P(14),Col,aTorgTb + P(30)+P(34)+P((i-1)*34),aTorgTb + P(30)+P(34)+P(i*34)-P(14),bTorgTb + P(30)+P(6)+P(o*23),(byte)1);
                        if(m.equals("\u0447")) c.drawBitmap(CARDS.BMCards_Ch00, null, new Rect(aTorgTb + P(30)+P(34)+P((i-1)*34)+P(14), bTorgTb + P(30)+P(2)+P(o*23), aTorgTb + P(30)+P(34)+P((i-1)*34)+P(14)+P(20), bTorgTb + P(30)+P(2)+P(o*23)+P(20)), paintH);
                        if(m.equals("\u0431")) c.drawBitmap(CARDS.BMCards_Bu00, null, new Rect(aTorgTb + P(30)+P(34)+P((i-1)*34)+P(14), bTorgTb + P(30)+P(2)+P(o*23), aTorgTb + P(30)+P(34)+P((i-1)*34)+P(14)+P(20), bTorgTb + P(30)+P(2)+P(o*23)+P(20)), paintH);
                        if(m.equals("\u043a")) c.drawBitmap(CARDS.BMCards_Kr00, null, new Rect(aTorgTb + P(30)+P(34)+P((i-1)*34)+P(14), bTorgTb + P(30)+P(2)+P(o*23), aTorgTb + P(30)+P(34)+P((i-1)*34)+P(14)+P(20), bTorgTb + P(30)+P(2)+P(o*23)+P(20)), paintH);
                        if(m.equals("\u043f")) c.drawBitmap(CARDS.BMCards_Pi00, null, new Rect(aTorgTb + P(30)+P(34)+P((i-1)*34)+P(14), bTorgTb + P(30)+P(2)+P(o*23), aTorgTb + P(30)+P(34)+P((i-1)*34)+P(14)+P(20), bTorgTb + P(30)+P(2)+P(o*23)+P(20)), paintH);
                        // Reload the L_BK text, since S1 still holds the level digit.
                        S1=getString(getResources().getIdentifier("L_BK_"+W_L,"string",getPackageName()));
                        if(m.equals("#")) BMIn=MyWrite(BMIn,S1,P(10),Col,aTorgTb + P(30)+P(34)+P((i-1)*34)+P(10),aTorgTb + P(30)+P(34)+P(i*34),bTorgTb + P(30)+P(8)+P(o*23),(byte)1);
                    }
                }
            }
            // The reset matters when the table is empty or holds only a first bid. In those cases
            // TorgY[1] (or both entries) stays 0.
            for(i=1;i<=2;i++){TorgY[i]=0;}
            // Последняя заявка и заявка перед ней
            Outs:{
                // Scan backwards for the latest nonzero entry. TorgY[2] becomes the last bid and
                // TorgY[1] the one before it. Seat 1 bids first in a row, so the entry before seat
                // 1 in row i is seat 2 in row i-1.
                for(i=200;i>=1;i--){
                    for(j=2;j>=1;j--){
                        if(TorgX[j][i]==0) continue;
                        if((j==1) & (i==1)){TorgY[2]=TorgX[1][1];}
                        if((j==2) & (i==1)){TorgY[2]=TorgX[2][1];TorgY[1]=TorgX[1][1];}
                        if((j==1) & (i>=2)){TorgY[2]=TorgX[1][i];TorgY[1]=TorgX[2][i-1];}
                        if((j==2) & (i>=2)){TorgY[2]=TorgX[2][i];TorgY[1]=TorgX[1][i];}
                        break Outs;
                    }
                }
            }
            if(News){
// Человеческий голос проименования заказа
                if(TorgY[2]==38) Zv_Sound(S_DiPass);	// Pass
                if(TorgY[2]==36) Zv_Sound(S_PlMore);	// Kontra
                if(TorgY[2]==37) Zv_Sound(S_PlMore);	// Rekontra
                // Codes 1..14, 16 and 17 play S_DiPlay. Code 15 and codes 18..35 play S_PlMore.
                if(((TorgY[2]>=1) & (TorgY[2]<=14)) | (TorgY[2]==16) | (TorgY[2]==17)) Zv_Sound(S_DiPlay);
                if(((TorgY[2]>=18) & (TorgY[2]<=25) | (TorgY[2]==15))) Zv_Sound(S_PlMore);
                if((TorgY[2]>=26) & (TorgY[2]<=35)) Zv_Sound(S_PlMore);
            }
            // Анализ стадии торгов
            StatKontra=0;
            // This loop runs only once, for i=2, so the Kontra button depends only on the last
            // entry. 37 gives 0, 36 gives 2, 1..35 gives 1, and anything else leaves 0.
            for(i=2;i>=2;i--){
                if(TorgY[i]==37){StatKontra=0;break;}
                if(TorgY[i]==36){StatKontra=2;break;}
                if((TorgY[i]>=1) & (TorgY[i]<=35)){StatKontra=1;break;}
            }
            S1=getString(getResources().getIdentifier("L_Kontra_"+W_L,"string",getPackageName()));
            if(StatKontra==0)BMIn=DrawButton(BMIn,aKontra,bKontra,cKontra,dKontra,S1,"","","red",0,false);
            if(StatKontra==1)BMIn=DrawButton(BMIn,aKontra,bKontra,cKontra,dKontra,S1,"","","red",0,XX==2);
            S1=getString(getResources().getIdentifier("L_ReKontra_"+W_L,"string",getPackageName()));
            if(StatKontra==2)BMIn=DrawButton(BMIn,aKontra,bKontra,cKontra,dKontra,S1,"","","red",0,XX==2);

            //Результаты торгов
            StopTorg=CheckStopTorg();
            // When bidding is over, every bid, Pass and Kontra button is blanked, and only Ok
            // remains.
            if(StopTorg){
                // Убрать все кнопки
                for(i=1;i<=5;i++){
                    for(j=1;j<=7;j++){
                        BMIn=DrawButton(BMIn,aTorgSt[i],bTorgSt[j],cTorgSt[i],dTorgSt[j],"","","","aqua",0,false);
                    }
                }
                BMIn=DrawButton(BMIn,aKontra,bKontra,cKontra,dKontra,"","","","red",0,false);
                BMIn=DrawButton(BMIn,aPass,bPass,cPass,dPass,"","","","red",0,false);
                // Вывести кнопку "Ok"
                YY = 12; Game = MaxTorg();
                // Ok is active only when some level bid was made (Game != 0).
                BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0,  Game != 0);
                if(Game != 0) {
                    // Определить сколько взяток надо взять
                    if((Game>=1) & (Game<=5)) Zakaz=7;
                    if((Game>=6) & (Game<=10)) Zakaz=8;
                    if((Game>=11) & (Game<=15)) Zakaz=9;
                    if((Game>=16) & (Game<=20)) Zakaz=10;
                    if((Game>=21) & (Game<=25)) Zakaz=11;
                    if((Game>=26) & (Game<=30)) Zakaz=12;
                    if((Game>=31) & (Game<=35)) Zakaz=13;
                    if(Game%5==1) Koz="\u043a"; if(Game%5==2) Koz="\u0431";
                    if(Game%5==3) Koz="\u0447"; if(Game%5==4) Koz="\u043f";
                    if(Game%5==0) Koz="#";
                    // 37 gives 2 and 36 gives 1. Any code up to 35 gives 0, and 38 leaves Kontra
                    // as it was.
                    if(TorgY[1]==37) Kontra=2; if(TorgY[1]==36) Kontra=1; if(TorgY[1]<=35) Kontra=0;
                    if(Who_Gl==1) {Whist[1]=1;Whist[2]=3;}
                    if(Who_Gl==2) {Whist[1]=3;Whist[2]=1;}
                    // Вывод таблицы заказанной игры
                    BMIn=TablizaN1(BMIn,true);
                    // Вывод имен со значками
                    if(FHod==1)j=2; else j=1;
                    for(i=1;i<=2;i++) {
                        BMIn = SayPlayersZ(BMIn, (byte) i, Names[i], "y", Wind[i], j == i, FHod == i, Whist[i]);
                    }
                    // Вывод карт в начале игры
                    if (!Koz.equals("#")) {TCards1 Cards1X = new TCards1();
                        Cards1X.CaI = new String[14];
                        Cards1X.CaJ = new byte[14];
                        Cards1X.CaK = new byte[14];
                        Cards1X.KolC = (byte) 0;

                        for (j = 1; j <= 2; j++) {
                            Cards1X = Porydok(cards_i[j], cards_j[j], cards_k[j], (byte) 0, (byte) 2, Koz);
                            for (i = 1; i <= 13; i++) {
                                cards_i[j][i] = Cards1X.CaI[i];
                                cards_j[j][i] = Cards1X.CaJ[i];
                                cards_k[j][i] = Cards1X.CaK[i];
                                Kol_Cards[j] = Cards1X.KolC;
                            }
                            BMIn = DrawCards(BMIn,cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);
                        }
                        return BMIn;
                    }
                    return BMIn;
                }
                return BMIn;
            }
            return BMIn;
        }

        class TCards1 {
            public String[] CaI;
            public byte[] CaJ;
            public byte[] CaK;
            public byte KolC;
        };
        byte[] Wind;
        byte[] Whist;
        byte XX, YY;
        String[][] cards_i; byte[][] cards_j; byte[][] cards_k; byte[] Kol_Cards;
        String[] Names;
    }
}
