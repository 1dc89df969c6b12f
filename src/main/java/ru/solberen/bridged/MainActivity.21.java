package ru.solberen.bridged;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    private int S_HodsDo;

    private int S_KoloNo;

    private int S_TasoKo;

    byte W_L = 0;

    public class GraphicsView extends View {
        Bitmap BMBG;
        Bitmap BMClock;

        boolean CanToMenu;

        String CardFly;

        byte Num_h;
        byte Num_Click;
        boolean Move;

        byte Hod;
        byte FHod;

        String Koz;

        byte ChooseK;
        byte ChooseJ;
        String ChooseI;

        int x_FlyTo;
        int y_FlyTo;
        int x_FlyFrom;
        int y_FlyFrom;

        int x_FlyCard;
        int y_FlyCard;

        boolean RedItog;

        byte Number_Hod;

        int M1 = -1000000;
        byte Game;

        // кнопки
        int KnopL;
        int KnopH;

        // кнопка 7
        int xBtn7;
        int yBtn7;

        // кнопка 8
        int xBtn8;
        int yBtn8;

        String Mast_Hod;

        byte Och_Bito;
        byte Och;

        boolean WasPlan;
        byte[][] Plan;

        // параметры выкладки колоды
        int Xa;
        int Xb;
        int Xc;
        int Xd;

        // координаты карт игроков
        int[] Ka;
        int[] Kc;
        int[] Kb;

        // координаты
        int[] ihod;
        int[] jhod;
        int[] aClock;
        int[] bClock;
        int[] cClock;
        int[] dClock;

        int WCard;
        int HCard;

        byte XX;
        byte YY;
        byte Zone;

        byte O_Speed;
        boolean O_ShowEnd;

        byte Pula;

        byte MaxNet = 4;
        byte MaxKons = 20;

        String[][] Players;
        int[] Kon;

        int NPlayer;

        String[] Names;
        int GeldFirst;

        boolean FlagClock;

        int Hi;

        // Карты
        String[] cardFaces;
        byte[] cardValues;
        byte[] cardFlags;

        String[][] cards_i;
        byte[][] cards_j;
        byte[][] cards_k;
        byte[] Kol_Cards;

        byte Zakaz;

        byte Who_Gl;
        boolean WasBulk;
        boolean StopTorg;

        // ход игры
        int[] Des;
        int[] Nado;
        byte[] Whist;
        byte[] Wind;

        byte[][] TorgX;
        byte[] TorgY;

        String[] Karta_Hod;
        byte[] Dost_Hod;
        byte[] Dost_HodQ;
        String[] Bito;
        byte[] Geld;

        byte HodWas;
        String[] TEST;

        boolean TestOpenX = false;

        /**
         * Draws one frame onto BMIn and moves the deal on by one step. XX is the phase or the
         * active seat: 0 starts a deal, 1 and 2 are the seats' turns, 5 gathers a finished trick,
         * 31 and 32 draw a deck card for seat 1 or 2, and 6 and 7 show the result. YY is the
         * sub-step within that phase. A step that calls invalidate() asks for the next frame at
         * once; a step that returns without it leaves the screen as drawn until invalidate() is
         * called again.
         */
        public Bitmap DrawGame(Bitmap BMIn) {
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            c.drawBitmap(BMBG, 0, 0, null);
            TCards1 Cards1 = new TCards1();
            Cards1.CaI = new String[14];
            Cards1.CaJ = new byte[14];
            Cards1.CaK = new byte[14];
            Cards1.KolC = 0;
            String strBSDeal = getString(getResources().getIdentifier("L_Begin_Kon_" + W_L, "string", getPackageName()));
            String strBSExit = getString(getResources().getIdentifier("L_Exit_To_Menu_" + W_L, "string", getPackageName()));
            if (XX == 0) {
            //обнуление
                if (YY == 1) {
                    // YY 1 begins a new series, resetting Des, GeldFirst and Pula; YY 2 only moves
                    // on to the next Pula.
                    for (byte i = 1; i <= 2; i++) {
                        Des[i] = 0;
                    }
                    GeldFirst = 0;
                    Pula = 1;
                }
                if (YY == 2)
                    Pula += 1;

                // Seat 1 is the computer. Seat 2 shows the player's name offline or the account
                // nick online.
                Names[1] = "PC"; // name
                    if (!GAMES.AcGameOn)
                        Names[2] = Players[NPlayer][1];
                    else
                        Names[2] = GAMES.AcUser.Nick;
                Names[3] = "PC"; // name
                Names[4] = "PC"; // name
                // начало новой сдачи

                shuffleDeck();


                // "##" with 99 marks an empty slot. Rows 3 and 4 are cleared too; they later hold
                // copies of the full hands.
                for (byte i = 1; i <= 13; i++) {
                    cards_i[1][i] = "##";
                    cards_j[1][i] = 99;
                    cards_k[1][i] = 99;
                }

                for (byte i = 1; i <= 13; i++) {
                    cards_i[2][i] = "##";
                    cards_j[2][i] = 99;
                    cards_k[2][i] = 99;
                }
                for (byte i = 1; i <= 13; i++) {
                    cards_i[3][i] = "##";
                    cards_j[3][i] = 99;
                    cards_k[3][i] = 99;
                }
                for (byte i = 1; i <= 13; i++) {
                    cards_i[4][i] = "##";
                    cards_j[4][i] = 99;
                    cards_k[4][i] = 99;
                }
                for (byte i = 1; i <= 52; i++)
                    Bito[i] = "##";
                for (byte i = 1; i <= 13; i++) {
                    cards_i[1][i] = cardFaces[i];
                    cards_j[1][i] = cardValues[i];
                    cards_k[1][i] = cardFlags[i];
                }
                for (byte i = 1; i <= 13; i++) {
                    cards_i[2][i] = cardFaces[i + 13];
                    cards_j[2][i] = cardValues[i + 13];
                    cards_k[2][i] = cardFlags[i + 13];
                }
                for (byte i = 1; i <= 4; i++)
                    Kol_Cards[i] = 13;
                YY = 1;
                Koz = "#";
                Num_h = 1;
                Move = false;
                Number_Hod = 1;
                Mast_Hod = "#";
                TEST[0] = "";
                TEST[1] = "";
                Och_Bito = 1;

                // Och is the 1-based deck index of the next card to draw. Cards 1..26 went to
                // seats 1 and 2, so drawing starts at 27.
                Och = 1 + 13 + 13;

                byte i;
                WasPlan = false;
                for (i = 1; i <= 2; i++) for(int j = 1; j <= 5; j++) Plan[i][j] = 0;
                FlagClock = false;
                Who_Gl = 0;
                WasBulk = false;
                // The remainder mod 4 sets Zone and the leading seat, so FHod goes 2, 1, 2, 1 for
                // remainders 1, 2, 3, 0. Kon 6 gives 2: Zone 2, seat 1 leads.
                if (!GAMES.AcGameOn)
                    i = (byte) (Kon[NPlayer] % 4);
                if (GAMES.AcGameOn)
                    i = (byte)((CARDS0.AcGame.KonL + Pula) % 4);
                if (i == 1){
                    Zone = 0; FHod = 2;
                }
                if (i == 2) {
                    Zone = 2; FHod = 1;
                }
                if (i == 3) {
                    Zone = 1; FHod = 2;
                }
                if (i == 0) {
                    Zone = 3; FHod = 1;
                }
                StopTorg = false;
                for (i = 1; i <= 2; i++) Nado[i] = 0;
                for (i = 1; i <= 2; i++) TorgY[i] = 0;
                for (i = 1; i <= 2; i++) for (int j = 1; j <= 200; j++) TorgX[i][j] = 0;
                for (i = 1; i <= 2; i++) Whist[i] = 0;
                Wind[1] = 2;
                Wind[2] = 4;
                for (i = 1; i <= 4; i++) {
                    Karta_Hod[i] = "##"; Dost_Hod[i] = 99; Dost_HodQ[i] = 99;
                }
                Geld[1] = 0; Geld[2] = 0;
                Game = 0;//стоп
                Hod = FHod;
                RedItog = false;
                CanToMenu = false;

                BMIn = Popup(BMIn);

                for (i = 1; i <= 2; i++)// названия
                    // ники
                    BMIn = SayPlayersZ(BMIn, i, Names[i], "y", Wind[i], false, FHod == i, (byte) 0);
                BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, strBSDeal, "", "", "red", (byte) 0, true);

                BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, strBSExit, "", "", "red", (byte) 0, false);

                BMIn = TablizaN1(BMIn, false);

                for (i = 1; i <= 2; i++)// окошки
                    // таблица счета
                    BMIn = TabPlayers(BMIn, i, false, Des[i], M1, Geld[i]);
                BMIn = Go_koloda(BMIn, cardFaces[52], "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
                // Porydok sorts each hand; the sorted cards and the count KolC are copied back.
                for (int j = 1; j <= 2; j++) {

                    Cards1 = Porydok(cards_i[j], cards_j[j], cards_k[j], (byte) 0, (byte) 2, Koz);
                    for (i = 1; i <= 13; i++) {
                        cards_i[j][i] = Cards1.CaI[i];
                        cards_j[j][i] = Cards1.CaJ[i];
                        cards_k[j][i] = Cards1.CaK[i];
                        Kol_Cards[j] = Cards1.KolC;
                    }

                    BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);

                }
                Zv_Sound(S_TasoKo);
                try {
                    // Pauses the calling thread for 500 ms before the dealt table is returned.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                }

                return BMIn;

            }

            if ((XX >= 1) & (XX <= 4) & ((YY == 10) | (YY == 11) | (YY == 12))) {
                byte X0 = XX;
                // Short pause before seat 1's bid once seat 2 has bid.
                if ((XX <= 1) & (TorgY[2] != 0))
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                    }

                BMIn = Popup(BMIn);

                BMIn = TablizaN1(BMIn, false);

                BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", (byte) 0, false);

                for (byte i = 1; i <= 2; i++)
                    BMIn = SayPlayersZ(BMIn, i, Names[i], "y", Wind[i], false, FHod == i, (byte) 0);
                // название

                for (int j = 1; j <= 2; j++)
                    BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);

                // Only seat 1 bids through MakeTorg; YY 12 redraws without a new bid.
                if ((XX <= 1) & (YY != 12))
                    MakeTorg(XX);

                // The turn passes 1 to 2 after seat 1 bids, and 2 to 1 only once seat 2 has bid
                // (YY 11); 3 wraps to 1.
                if (((XX <= 1) | ((XX == 2) & (YY == 11)))) {
                    XX = (byte) (XX + 1);
                    if (XX == 3) {
                        XX = 1;
                    }
                }
                // X0 is the seat that acted in this frame, because XX was already advanced.
                // MakeTabTorg gets false only while seat 2 still has to bid (YY 10).
                if ((X0 <= 1) | ((X0 == 2) & (YY == 11)))
                    BMIn = MakeTabTorg(BMIn, true);

                if ((X0 == 2) & (YY == 10))
                    BMIn = MakeTabTorg(BMIn, false);

                if (YY == 11)
                    YY = 10;
                BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, strBSExit, "", "", "red", (byte) 0, false);

                for (byte i = 1; i <= 2; i++)
                    BMIn = TabPlayers(BMIn, i, false, Des[i], M1, Geld[i]);

                // Bidding stopped with Game 0: go straight to the result screen.
                if ((Game == 0) & (StopTorg)) {
                    XX = 6;
                    YY = 1;
                    invalidate();
                }
                // Frames keep coming while seat 1 must bid; with XX 2 the frame waits.
                if ((Game == 0) & (XX != 2) & (!StopTorg))
                    invalidate();

                return BMIn;

            }
            // Starts a deck draw: card Och is held in Choose* until it lands. Seat 1's card flies
            // as "00", which is drawn face down by Card_B. Target x is the middle of the hand: Ka
            // 100, Kc 500 and WCard 80 give 260.
            if ((XX == 31) | (XX == 32)) {
                if (!Move) {
                    byte j = (byte) (XX - 30);
                    ChooseI = cardFaces[Och];
                    ChooseJ = cardValues[Och];
                    ChooseK = cardFlags[Och];

                    Och = (byte) (Och + 1);

                    CardFly = ChooseI;
                    if (j == 1)
                        CardFly = "00";
                    x_FlyCard = Xa + P(12);
                    y_FlyCard = Xb + P(70);

                    x_FlyFrom = x_FlyCard;
                    y_FlyFrom = y_FlyCard;
                    if (j == 1) {
                        x_FlyTo = Ka[1] + (Kc[1] - Ka[1]) / 2 - WCard / 2;
                        y_FlyTo = Kb[1];
                    }
                    if (j == 2) {
                        x_FlyTo = Ka[2] + (Kc[2] - Ka[2]) / 2 - WCard / 2;
                        y_FlyTo = Kb[2];
                    }
                    Move = true;

                }

            }
            // Seat 2's turn: redraw with the clock and wait, with no invalidate().
            if ((XX == 2) & (YY == 13) & (!Move)) {
                BMIn = Popup(BMIn);

                for (int j = 1; j <= 2; j++) {
                    BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);

                }
                // Trick slot i belongs to seat Hod + i - 1, wrapped into 1..2. With Hod 2, the
                // second card (i 2) gives 3 and is drawn at seat 1's spot.
                for (byte i = 1; i <= 2; i++) {
                    if (!Karta_Hod[i].equals("##")) {
                        int j = (byte) (Hod + i - 1);
                        if (j == 3)
                            j = 1;
                        if (j == 6)
                            j = 2;
                        if (j == 7)
                            j = 3;

                        BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
                    }
                }

                for (byte i = 1; i <= 2; i++)// названия
                    BMIn = SayPlayersZ(BMIn, i, Names[i], "y", Wind[i], Hod == i, FHod == i, Whist[i]);

                BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", (byte) 0, false);

                BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, strBSExit, "", "", "red", (byte) 0, false);

                BMIn = TablizaN1(BMIn, Game != 0);

                for (byte i = 1; i <= 2; i++)
                    BMIn = TabPlayers(BMIn, i, false, Des[i], Nado[i], Geld[i]);

                BMIn = Go_koloda(BMIn, cardFaces[52], "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);

                if (XX != 10)
                    c.drawBitmap(BMClock, null, new Rect(aClock[XX],
                            bClock[XX], cClock[XX], dClock[XX]), paint);
                if (XX == 10)
                    XX = 5;
                return BMIn;

            }
            // Seat 1's turn takes two frames. This frame shows the clock and sets FlagClock, and
            // invalidate() brings the next frame into the block below, where the card is picked.
            if ((FlagClock == false) & (((XX == 1) & (YY == 13) & !Move) | ((XX == 2) & (YY == 13) & !Move))) {
                c.drawBitmap(BMClock, null, new Rect(aClock[XX],
                        bClock[XX], cClock[XX], dClock[XX]), paint);
                BMIn = Popup(BMIn);

                for (int j = 1; j <= 2; j++) {
                    BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);

                }

                for (byte i = 1; i <= 4; i++) {
                    if (!Karta_Hod[i].equals("##")) {
                        int j = (byte) (Hod + i - 1);
                        if (j == 3)
                            j = 1;
                        if (j == 6)
                            j = 2;
                        if (j == 7)
                            j = 3;

                        BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
                    }

                }

                for (byte i = 1; i <= 2; i++)// названия
                    BMIn = SayPlayersZ(BMIn, i, Names[i], "y", Wind[i], Hod == i, FHod == i, Whist[i]);

                BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", (byte) 0, false);

                BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, strBSExit, "", "", "red", (byte) 0, false);

                BMIn = TablizaN1(BMIn, Game != 0);

                for (byte i = 1; i <= 2; i++)
                    BMIn = TabPlayers(BMIn, i, false, Des[i], Nado[i], Geld[i]);

                BMIn = Go_koloda(BMIn, cardFaces[52], "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);

                FlagClock = true;
                invalidate();

                return BMIn;

            }
            // Plays a card: seat 1's choice comes from Hod_Alls, seat 2's from Num_Click (YY 14).
            // The block does not return, so the same frame falls into the animation block with
            // Move set.
            if ((((XX == 1) & (YY == 13) & !Move) | ((XX == 2) & (YY == 14) & !Move))) {
                FlagClock = false;
                byte pick = 1;
                if (XX == 1)
                    pick = Hod_Alls(XX, Number_Hod, Num_h, Koz, cards_i[XX], cards_j[XX], Karta_Hod, Dost_Hod,
                            cards_i[2], cards_j[2], Bito, Geld[1], Geld[2]);
                if (XX == 2)
                    pick = Num_Click;

                Karta_Hod[Number_Hod] = cards_i[XX][pick];
                Dost_Hod[Number_Hod] = cards_j[XX][pick];
                Dost_HodQ[Number_Hod] = cards_k[XX][pick];

                // The trick's first card fixes the led suit, taken from the second character of
                // the card code.
                if (Number_Hod == 1)
                    Mast_Hod = Karta_Hod[Number_Hod].substring(1,2);

                // Hand positions are taken before the card is removed, so the flight starts from
                // the card's old slot.
                int[] LKoIm = DrawCardsHelp(Ka[XX], Kc[XX], Kb[XX], Kol_Cards[XX]);

                CardFly = Karta_Hod[Number_Hod];
                x_FlyCard = LKoIm[pick];
                y_FlyCard = Kb[XX];

                x_FlyFrom = x_FlyCard;
                y_FlyFrom = y_FlyCard;
                x_FlyTo = ihod[XX];
                y_FlyTo = jhod[XX];

                // The slot is emptied, then Porydok re-sorts and recounts the hand so it has no
                // gap.
                cards_i[XX][pick] = "##";
                cards_j[XX][pick] = 99;
                cards_k[XX][pick] = 99;

                Cards1 = Porydok(cards_i[XX], cards_j[XX], cards_k[XX], (byte) 0, (byte) 2, Koz);

                for (pick = 1; pick <= 13; pick++) {
                    cards_i[XX][pick] = Cards1.CaI[pick];
                    cards_j[XX][pick] = Cards1.CaJ[pick];
                    cards_k[XX][pick] = Cards1.CaK[pick];
                    Kol_Cards[XX] = Cards1.KolC;
                }

                for (int j = 1; j <= 2; j++)
                    BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);

                YY = 13;
                Move = true;

                for (pick = 1; pick <= 2; pick++)// названия
                    BMIn = SayPlayersZ(BMIn, pick, Names[pick], "y", Wind[pick], Hod == pick, FHod == pick,
                            Whist[pick]);

                BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", (byte) 0, false);

                BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, strBSExit, "", "", "red", (byte) 0, false);

                BMIn = TablizaN1(BMIn, Game != 0);

                for (pick = 1; pick <= 2; pick++)
                    BMIn = TabPlayers(BMIn, pick, false, Des[pick], Nado[pick], Geld[pick]);

                BMIn = Go_koloda(BMIn, cardFaces[52], "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);

            }
            // Gathering a trick: each frame sends the first card still on the table toward the
            // winner. Seat 1's cards go off the top edge (y -HCard) and seat 2's go past the
            // bottom (Hi + 1). YY records the slot just taken, so YY 2 means the trick is cleared.
            // Positions use HodWas, the trick's leader, because Hod already holds the winner.
            if ((XX == 5) & (YY == 0) & !Move) {
                for (byte i = 1; i <= 2; i++)
                    if (!Karta_Hod[i].equals("##")) {
                        YY = i;
                        CardFly = Karta_Hod[i];

                        int j = (byte) (HodWas + i - 1);
                        if (j == 3)
                            j = 1;
                        if (j == 6)
                            j = 2;
                        if (j == 7)
                            j = 3;
                        x_FlyCard = ihod[j];
                        y_FlyCard = jhod[j];

                        x_FlyFrom = x_FlyCard;
                        y_FlyFrom = y_FlyCard;
                        if (Hod == 1) {
                            x_FlyTo = ihod[1];
                            y_FlyTo = -HCard;
                        }
                        if (Hod == 2) {
                            x_FlyTo = ihod[2];
                            y_FlyTo = Hi + 1;
                        }
                        Karta_Hod[i] = "##";
                        Dost_Hod[i] = 99;
                        Dost_HodQ[i] = 99;

                        break;

                    }

                Move = true;

            }
            if ((((XX >= 31) & (XX <= 32) & Move) | ((XX >= 1) & (XX <= 5) & Move)))
            {
                BMIn = Popup(BMIn);

                for (int j = 1; j <= 2; j++)
                    BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);

                for (byte i = 1; i <= 2; i++)// названия
                    BMIn = SayPlayersZ(BMIn, i, Names[i], "y", Wind[i], Hod == i, FHod == i, Whist[i]);

                if ((XX >= 1) & (XX <= 4)) {
                    for (byte i = 1; i <= 2; i++)
                        if ((!Karta_Hod[i].equals("##")) & (i != Number_Hod)) {
                            int j = (byte) (Hod + i - 1);
                            if (j == 3)
                                j = 1;
                            if (j == 6)
                                j = 2;
                            if (j == 7)
                                j = 3;

                            BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
                        }
                }
                if (XX == 5) {
                    for (byte i = 1; i <= 2; i++)
                        if (!Karta_Hod[i].equals("##")) {
                            int j = (byte) (HodWas + i - 1);
                            if (j == 3)
                                j = 1;
                            if (j == 6)
                                j = 2;
                            if (j == 7)
                                j = 3;

                            BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
                        }
                }
                BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", (byte) 0, false);

                BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, strBSExit, "", "", "red", (byte) 0, false);

                BMIn = TablizaN1(BMIn, Game != 0);

                for (byte i = 1; i <= 2; i++)
                    BMIn = TabPlayers(BMIn, i, false, Des[i], Nado[i], Geld[i]);

                BMIn = Go_koloda(BMIn, cardFaces[52], "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);

                // Each frame makes (O_Speed - 1) * 10 + 1 one-pixel steps; O_Speed 3 gives 21. The
                // longer axis moves one pixel per step, and the other is interpolated on the line
                // From-To with integer division. From (0,0) to (100,40), after 10 steps the card
                // is at (10,4).
                for (byte i = 1; i <= (O_Speed - 1) * 10 + 1; i++) {
                    if (Math.abs(x_FlyTo - x_FlyFrom) >= Math.abs(y_FlyTo - y_FlyFrom))
                        if (x_FlyTo >= x_FlyFrom) {
                            x_FlyCard++;
                            y_FlyCard = y_FlyFrom + (y_FlyTo - y_FlyFrom) * (x_FlyCard - x_FlyFrom)
                                    / (x_FlyTo - x_FlyFrom);
                        }

                    if (Math.abs(x_FlyTo - x_FlyFrom) >= Math.abs(y_FlyTo - y_FlyFrom))
                        if (x_FlyTo < x_FlyFrom) {
                            x_FlyCard--;
                            y_FlyCard = y_FlyFrom + (y_FlyTo - y_FlyFrom) * (x_FlyCard - x_FlyFrom)
                                    / (x_FlyTo - x_FlyFrom);
                        }
                    if (Math.abs(x_FlyTo - x_FlyFrom) < Math.abs(y_FlyTo - y_FlyFrom))
                        if (y_FlyTo >= y_FlyFrom) {
                            y_FlyCard++;
                            x_FlyCard = x_FlyFrom + (x_FlyTo - x_FlyFrom) * (y_FlyCard - y_FlyFrom)
                                    / (y_FlyTo - y_FlyFrom);
                        }
                    if (Math.abs(x_FlyTo - x_FlyFrom) < Math.abs(y_FlyTo - y_FlyFrom))
                        if (y_FlyTo < y_FlyFrom) {
                            y_FlyCard--;
                            x_FlyCard = x_FlyFrom + (x_FlyTo - x_FlyFrom) * (y_FlyCard - y_FlyFrom)
                                    / (y_FlyTo - y_FlyFrom);
                        }

                    // Stops on arrival so the card does not pass its target.
                    if ((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo))
                        break;
                }

                if (CardFly.equals("00"))
                    BMIn = CARDS.Card_B(BMIn, x_FlyCard, y_FlyCard);
                else
                    BMIn = CARDS.Card_W(BMIn, CardFly, x_FlyCard, y_FlyCard);

                // Not there yet: short pause, ask for the next frame and return. The state is kept
                // until the card lands.
                if (!((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo))) {
                    try {
                        Thread.sleep(3);
                    } catch (InterruptedException e) {
                    }
                    invalidate();
                    return BMIn;
                }
                if (((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo))) {
                    // конечная точка

                    Move = false;
                    if ((XX >= 31) & (XX <= 32)) {
                        byte j = (byte) (XX - 30);

                        // Hands are kept packed, so Kol_Cards + 1 is the first free slot.
                        byte k = (byte) (Kol_Cards[j] + 1);
                        cards_i[j][k] = ChooseI;
                        cards_j[j][k] = ChooseJ;
                        cards_k[j][k] = ChooseK;

                        Kol_Cards[j] = (byte) (Kol_Cards[j] + 1);

                        Cards1 = Porydok(cards_i[j], cards_j[j], cards_k[j], (byte) 0, (byte) 2, Koz);

                        for (k = 1; k <= 13; k++) {
                            cards_i[j][k] = Cards1.CaI[k];
                            cards_j[j][k] = Cards1.CaJ[k];
                            cards_k[j][k] = Cards1.CaK[k];
                            Kol_Cards[j] = Cards1.KolC;
                        }

                        for (byte i = 1; i <= 2; i++)
                            BMIn = DrawCards(BMIn, cards_i[i], i == 2, TestOpenX, i, Kol_Cards[i]);

                        Zv_Sound(S_HodsDo);
                        // Both hands are back at 13, so the trick winner Hod leads again.
                        // Otherwise the other seat draws next.
                        if ((Kol_Cards[1] == 13) & (Kol_Cards[2] == 13)) {
                            XX = Hod;
                            YY = 13;
                        } else {
                            if (XX == 31)
                                XX = 32;
                            else
                                XX = 31;
                        }

                        // The deck is used up once Och passes 52. The full hands are copied into
                        // rows 3 and 4, and bidding starts with FHod. WasBulk makes this run only
                        // once, and it overrides the XX and YY set just above.
                        if ((Och >= 53) & (!WasBulk)) {
                            Zv_Sound(S_KoloNo);
                            WasBulk = true;
                            for (byte i = 1; i <= 13; i++) {
                                cards_i[3][i] = cards_i[1][i];
                                cards_j[3][i] = cards_j[1][i];
                                cards_k[3][i] = cards_k[1][i];
                            }
                            for (byte i = 1; i <= 13; i++) {
                                cards_i[4][i] = cards_i[2][i];
                                cards_j[4][i] = cards_j[2][i];
                                cards_k[4][i] = cards_k[2][i];
                            }
                            YY = 10;
                            XX = FHod;
                        }
                        invalidate();
                        return BMIn;
                    }
                    if ((XX >= 1) & (XX <= 4)) {
                        Zv_Sound(S_HodsDo);
                        XX = (byte) (XX + 1);
                        if (XX == 3) {
                            XX = 1;
                        }
                        Number_Hod += 1;
                        if (Number_Hod == 3)
                        {
                            // заключительн
                            XX = 5;
                            YY = 0;
                            HodWas = Hod;
                            // Who_Take names the trick winner, who also leads next. The trick
                            // counts into Geld only when Game is not 0.
                            Hod = Who_Take(Karta_Hod, Dost_Hod, Koz, Hod, (byte) 2);
                            if ((Hod == 1) & (Game != 0)) {
                                Geld[1] += 1;
                            }
                            if ((Hod == 2) & (Game != 0)) {
                                Geld[2] += 1;
                            }
                            // Nado is what each side still needs. The declarer Who_Gl needs Zakaz
                            // tricks and the other side needs 13 - Zakaz + 1. With Zakaz 8 that is
                            // 8 and 6. Once reached, it stays at 0.
                            if (Who_Gl == 1) {
                                if (Geld[1] >= Zakaz)
                                    Nado[1] = 0;
                                else
                                    Nado[1] = Zakaz - Geld[1];

                                if (Geld[2] >= 13 - Zakaz + 1)
                                    Nado[2] = 0;
                                else
                                    Nado[2] = 13 - Zakaz + 1 - Geld[2];

                            }
                            if (Who_Gl == 2) {
                                if (Geld[2] >= Zakaz)
                                    Nado[2] = 0;
                                else
                                    Nado[2] = Zakaz - Geld[2];

                                if (Geld[1] >= 13 - Zakaz + 1)
                                    Nado[1] = 0;
                                else
                                    Nado[1] = 13 - Zakaz + 1 - Geld[1];
                            }

                            for (byte i = 1; i <= 2; i++)// названия
                                BMIn = SayPlayersZ(BMIn, i, Names[i], "y", Wind[i], Hod == i, FHod == i,
                                        Whist[i]);

                            for (byte i = 1; i <= 2; i++)
                                BMIn = TabPlayers(BMIn, i, false, Des[i], Nado[i], Geld[i]);

                            // Bito keeps tricks in order: trick n fills slots 2n - 1 and 2n, so 26
                            // tricks fill 1..52.
                            for (byte i = 1; i <= 2; i++) Bito[(Num_h - 1) * 2 + i] = Karta_Hod[i];

                            Num_h += 1;

                            BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", (byte) 0, true);

                            BMIn = Go_koloda(BMIn, cardFaces[52], "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
                            // Returns without invalidate(), so the finished trick stays on screen.
                            return BMIn;

                        }
                    }
                    // A gathered card has landed. While deck cards remain (Och <= 52), Q 30 sends
                    // the winner to draw first. YY 1 means only slot 1 has been cleared, so YY
                    // goes back to 0 to fetch slot 2.
                    if (XX == 5) {
                        byte Q = 0;
                        if (Och <= 52)
                            Q = 30;

                        if (YY != 2) {
                            YY = 0;
                        } else {
                            XX = (byte) (Hod + Q);
                            Number_Hod = 1;
                            YY = 13;
                            // 13 tricks with draws plus 13 without make 26, so Num_h 27 ends the
                            // deal.
                            if (Num_h >= 27) {
                                XX = 6;
                                YY = 1;
                            }
                        }
                        if (((Number_Hod != 1) | (XX != 2)) | (XX == 6)) {
                            invalidate();
                        }
                    }
                    try {
                        Thread.sleep(3);
                    } catch (InterruptedException e) {
                    }
                    invalidate();
                    return BMIn;
                }
            }
            // Result screen. With Game 0 or O_ShowEnd, the full hands return from rows 3 and 4 and
            // are shown face up.
            if ((XX == 6) | (XX == 7)) {
                BMIn = Popup(BMIn);

                boolean showEnd1 = O_ShowEnd;
                if ((Game == 0) | (showEnd1 == true)) {
                    for (byte i = 1; i <= 13; i++) {
                        cards_i[1][i] = cards_i[3][i];
                        cards_j[1][i] = cards_j[3][i];
                        cards_k[1][i] = cards_k[3][i];
                    }
                    for (byte i = 1; i <= 13; i++) {
                        cards_i[2][i] = cards_i[4][i];
                        cards_j[2][i] = cards_j[4][i];
                        cards_k[2][i] = cards_k[4][i];
                    }
                    for (byte i = 1; i <= 4; i++)
                        Kol_Cards[i] = 13;
                    for (int j = 1; j <= 2; j++) {

                        Cards1 = Porydok(cards_i[j], cards_j[j], cards_k[j], (byte) 0, (byte) 2, Koz);

                        for (byte k = 1; k <= 13; k++) {
                            cards_i[j][k] = Cards1.CaI[k];
                            cards_j[j][k] = Cards1.CaJ[k];
                            cards_k[j][k] = Cards1.CaK[k];
                            Kol_Cards[j] = Cards1.KolC;
                        }
                        BMIn = DrawCards(BMIn, cards_i[j], true, TestOpenX, j, Kol_Cards[j]);

                    }
                }

                if (Game != 0) {
                    BMIn = MakeScore(BMIn, XX == 6);

                }
                if (Game != 0) {
                    for (byte i = 1; i <= 2; i++)// названия
                        BMIn = SayPlayersZ(BMIn, i, Names[i], "y", Wind[i], Hod == i, FHod == i,
                                Whist[i]);
                }
                if (Game == 0) {
                    for (byte i = 1; i <= 2; i++)// названия
                        BMIn = SayPlayersZ(BMIn, i, Names[i], "y", Wind[i], Hod == i, FHod == i, (byte) 0);
                }
                if (Game == 0) {
                    for (byte i = 1; i <= 2; i++)
                        BMIn = TabPlayers(BMIn, i, false, Des[i], M1, Geld[i]);
                }
                // The last argument is true offline, and online only once Pula reaches MaxNet.
                BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, strBSExit, "", "", "red", (byte) 0,
                        (!GAMES.AcGameOn) | ((Pula == MaxNet) & GAMES.AcGameOn));

                BMIn = TablizaN1(BMIn, Game != 0);

                BMIn = Go_koloda(BMIn, cardFaces[52], "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);

                // Another deal is offered while Kon is below MaxKons; in Demo, only after deal 1.
                // Otherwise YY 2 and RedItog mark the last deal.
                if ((Kon[NPlayer] < MaxKons & ((!GAMES.Demo) | (Kon[NPlayer] == 1)))) {
                    XX = 7;
                    YY = 1;
                    String strBSNextRassd = getString(getResources().getIdentifier("L_Next_Kon_" + W_L, "string", getPackageName()));
                    BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, strBSNextRassd, "", "", "red", (byte) 0, (!GAMES.AcGameOn) | ((Pula != MaxNet) & GAMES.AcGameOn));
                }
                if ((Kon[NPlayer] >= MaxKons | (Kon[NPlayer] >= 2 & GAMES.Demo))) {
                    XX = 7;
                    YY = 2;

                    BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", (byte) 0,
                            GAMES.AcGameOn & (Pula != MaxNet));
                    RedItog = true;

                }

            }
            return BMIn;

        }

        /**
         * Porydok's result: cards in slots 1..13 (arrays of 14, slot 0 unused) and their count
         * KolC.
         */
        class TCards1 {
            public String[] CaI;
            public byte[] CaJ;
            public byte[] CaK;
            public byte KolC;
        }

        byte N_G = 47;
    }
}
