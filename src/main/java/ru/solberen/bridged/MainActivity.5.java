package ru.solberen.bridged;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity 
{
	int Mode = 6;

	/**
	 * This view holds every bitmap of the game screens. All of their sizes derive from the
	 * measured view, so loading happens in LoadBitmaps once that size is known.
	 */
	public class GraphicsView extends View 
	{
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
		Bitmap BMCircle;
		Bitmap BMClock;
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
		Bitmap BMFirma;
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
		Bitmap BMOptBG;
		Bitmap BMOptFlagDeu;
		Bitmap BMOptFlagEng;
		Bitmap BMOptFlagRus;
		Bitmap BMOptGame;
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
		Bitmap BMWindE;
		Bitmap BMWindN;
		Bitmap BMWindS;
		Bitmap BMWindW;
		Bitmap BMZoneZ;
		int Hi;
		int Wi;
		byte N_G = 47;	
		int aMenuL = 20;
		int bMenuL = 238;
		int cMenuL = 180;
		int dMenuL = 438;
		int aSvitok = 250;
		int bSvitok = 20;
		int cSvitok = 550;
		int dSvitok = 400;
		int[] Ta;
		int[] Tb;
		int[] Tc;
		int[] Td;
		int aStat,bStat,cStat,dStat;
		int aKeyL,bKeyL,cKeyL,dKeyL;
		int aMyAdv,bMyAdv,cMyAdv,dMyAdv;
		float KK;
		float KKG;
		float KKV;
		int WCard;
		int HCard;
		byte O_BG;
		byte O_CardSet;
		byte O_CardBack;
		
		/**
		 * This rebuilds BMBG for the current O_BG. Each call decodes the source again and replaces
		 * the previous BMBG.
		 */
		public void LoadBG()
		{
			BitmapFactory.Options ops = new BitmapFactory.Options();
	    	ops.inScaled = false;
		   	Bitmap BM;
			switch(O_BG)
			{
			case 1:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_r);break;
			case 2:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);break;
			case 3:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_o);break;
			case 4:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_y);break;
			case 5:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_a);break;
			case 6:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_n);break;
			case 7:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_v);break;
			case 8:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_r);break;
			case 9:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_g);break;
			case 10:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_o);break;
			case 11:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_y);break;
			case 12:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_a);break;
			case 13:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_n);break;
			case 14:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_v);break;
			case 15:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_r);break;
			case 16:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_g);break;
			case 17:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_o);break;
			case 18:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_y);break;
			case 19:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_a);break;
			case 20:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_n);break;
			case 21:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_v);break;
			// Any value outside 1 to 21, including the field's default of 0, gets the same
			// background as case 2.
			default:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
			}			
	
			// The source is stretched to exactly Wi by Hi without keeping its aspect ratio. Wi and
			// Hi must already be set and positive, or createBitmap throws.
			BMBG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
			Canvas c=new Canvas(BMBG);
			
			Paint paint= new Paint();
	        paint.setAntiAlias(true);
	        paint.setDither(true);
	        // Filtering smooths the source when it is scaled up or down to the target size.
	        paint.setFilterBitmap(true);
			
	        c.drawBitmap(BM, null, new Rect(0,0,Wi,Hi), paint);

		}
		
		/**
		 * Each menu bitmap below is sized by the difference of its rectangle's edges. So for KeyL,
		 * MyAdv and MenuL, the right edge must exceed the left and the bottom must exceed the top
		 * when this runs. With the default zeros, createBitmap throws.
		 */
		public void LoadMenu()
		{
			BitmapFactory.Options ops = new BitmapFactory.Options();
	    	ops.inScaled = false;

			
	    	Paint paint= new Paint();
	        paint.setAntiAlias(true);
	        paint.setDither(true);
	        paint.setFilterBitmap(true);
	        
			BMCandlesA = BitmapFactory.decodeResource(getResources(), R.drawable.candlesa);
			BMCandles0 = BitmapFactory.decodeResource(getResources(), R.drawable.candles0);
			BMCandles1 = BitmapFactory.decodeResource(getResources(), R.drawable.candles1);
			BMCandles2 = BitmapFactory.decodeResource(getResources(), R.drawable.candles2);
			BMCandles3 = BitmapFactory.decodeResource(getResources(), R.drawable.candles3);
			BMCandles4 = BitmapFactory.decodeResource(getResources(), R.drawable.candles4);
			BMCandles5 = BitmapFactory.decodeResource(getResources(), R.drawable.candles5);
			BMCandles6 = BitmapFactory.decodeResource(getResources(), R.drawable.candles6);
			BMMedal1 = BitmapFactory.decodeResource(getResources(), R.drawable.medal1);
			BMMedal2 = BitmapFactory.decodeResource(getResources(), R.drawable.medal2);
			BMMedal3 = BitmapFactory.decodeResource(getResources(), R.drawable.medal3);
			BMAdv1 = BitmapFactory.decodeResource(getResources(), R.drawable.adv1);
			BMAdv2 = BitmapFactory.decodeResource(getResources(), R.drawable.adv2);
			BMAdv3 = BitmapFactory.decodeResource(getResources(), R.drawable.adv3);
			BMAdv4 = BitmapFactory.decodeResource(getResources(), R.drawable.adv4);
			BMFirma = BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
			BMIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon);
			BMMedalBg = BitmapFactory.decodeResource(getResources(), R.drawable.medalbg);	
			BMMedalBg1 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp1);	
			BMMedalBg2 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp2);
			BMMedalBg3 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp3);
			
			BMTitle = Bitmap.createBitmap(P(300), P(80), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(BMTitle);
			Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.title);	
	        // The title source is stretched to fill the whole P(300) by P(80) bitmap.
	        c.drawBitmap(BM, null, new Rect(0,0,P(300),P(80)), paint);
	        
	        BMKeyL = Bitmap.createBitmap(cKeyL-aKeyL, dKeyL-bKeyL, Bitmap.Config.ARGB_8888);
	        Canvas c1 = new Canvas(BMKeyL);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.keylic);		
		    c1.drawBitmap(BM, null, new Rect(0,0,cKeyL-aKeyL,dKeyL-bKeyL), paint);
		
		    BMMyAdv = Bitmap.createBitmap(cMyAdv-aMyAdv, dMyAdv-bMyAdv, Bitmap.Config.ARGB_8888);
	        Canvas c2 = new Canvas(BMMyAdv);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.adv0);		
		    c2.drawBitmap(BM, null, new Rect(0,0,cMyAdv-aMyAdv,dMyAdv-bMyAdv), paint);
		    
		    BMStat = Bitmap.createBitmap(cMyAdv-aMyAdv, dMyAdv-bMyAdv, Bitmap.Config.ARGB_8888);
	        Canvas c3 = new Canvas(BMStat);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.stats);		
		    c3.drawBitmap(BM, null, new Rect(0,0,cStat-aStat,dStat-bStat), paint);
		    
		    // With the initial MenuL values this is 160 by 200 pixels.
		    BMMenuL = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
	        Canvas c4 = new Canvas(BMMenuL);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l);		
		    c4.drawBitmap(BM, null, new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL), paint);
			
			BMCompass01 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a01);	
			// the remaining compass frames are only loaded on fast devices
			if(!GAMES.Slow)
			{
				// On slow devices frames 02 to 15 stay null and only BMCompass01 is loaded, so
				// menu drawing must not touch the others then.
				BMCompass02 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a02);
				BMCompass03 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a03);
				BMCompass04 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a04);
				BMCompass05 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a05);
				BMCompass06 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a06);
				BMCompass07 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a07);
				BMCompass08 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a08);
				BMCompass09 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a09);
				BMCompass10 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a10);
				BMCompass11 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a11);
				BMCompass12 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a12);
				BMCompass13 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a13);
				BMCompass14 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a14);
				BMCompass15 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a15);
			}
		}
		
		/**
		 * Order matters here: size first, then scale, layout, caption, background, cards, menu,
		 * and then the remaining artwork.
		 */
		public void LoadBitmaps() 
		{
			// The measured size is zero until the view has been measured, so this must run after
			// layout. createBitmap rejects a zero width or height.
			Wi = getMeasuredWidth();
			Hi= getMeasuredHeight();
			
			// Each full-screen ARGB_8888 bitmap takes Wi*Hi*4 bytes, about 3.7 MB at 1280x720, and
			// BMBG in LoadBG adds another of the same size.
			BMDraw = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
			
			// scale relative to the 800x440 base layout
			KKG = Wi / 800f;
			KKV = Hi / 440f;
			// KK is the smaller of the two scale factors, so the 800x440 layout fits on both axes.
			// For example, 1280x720 gives KKG 1.6 and KKV about 1.64, so KK is 1.6.
			if(KKG > KKV)KK = KKV;
			else KK =KKG;
			
			// Cards are half of 146x198 at base scale, which is 73x99 when KK is 1. At KK 1.6 they
			// become 116x158 after truncation.
			WCard=(int)(146f*KK/2);
	        HCard=(int)(198f*KK/2);
			
			// This runs before every step below that sizes a bitmap from the layout fields or the
			// T arrays, so those fields are read only after this call.
			RecountXY();
			
	        BitmapFactory.Options ops = new BitmapFactory.Options();
		    ops.inScaled = false;
		    
			LoadCaption();
			// LoadBG reads Wi and Hi, so it must follow the lines that set them above.
			LoadBG();
			
			// The card bitmaps are built at WCard by HCard, so this must follow the scale
			// computation. The last flag is true for card sets 4 and above.
			CARDS.LoadDeck(O_CardBack,WCard, HCard, MainActivity.this, getPackageName(), true, O_CardSet>=4?true:false);
			CARDS.LoadCards(true, O_CardSet,(byte)2,  N_G, WCard, HCard, MainActivity.this, getPackageName());

			
			// LoadMenu reads the rectangles that RecountXY is called before, and it must come
			// after that call.
			LoadMenu();
			

		   	Paint paint= new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			
			// Ta to Td must be non-null here, with at least two entries each. Entry 1 gives the
			// tablo rectangle, and its width and height must be positive.
			BMTablo = Bitmap.createBitmap(Tc[1]-Ta[1], Td[1]-Tb[1], Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(BMTablo);
			Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.tablo);
			c.drawBitmap(BM, null, new Rect(0,0,Tc[1]-Ta[1],Td[1]-Tb[1]), paint);
			// With the initial Svitok values the scroll bitmap is 300 by 380 pixels.
			BMSvitok = Bitmap.createBitmap(cSvitok-aSvitok, dSvitok-bSvitok, Bitmap.Config.ARGB_8888);
			Canvas c1 = new Canvas(BMSvitok);
			BM = BitmapFactory.decodeResource(getResources(), R.drawable.svitok);
			c1.drawBitmap(BM, null, new Rect(0,0,cSvitok-aSvitok,dSvitok-bSvitok), paint);
			
			
			BMRamka = BitmapFactory.decodeResource(getResources(), R.drawable.ramkabbbg);
			BMHandU = BitmapFactory.decodeResource(getResources(), R.drawable.hand_up);	
			BMHandR = BitmapFactory.decodeResource(getResources(), R.drawable.hand_right);	
			BMPopupClose = BitmapFactory.decodeResource(getResources(), R.drawable.popup_close);	
			BMPopupMenu = BitmapFactory.decodeResource(getResources(), R.drawable.popup_menu);	
			BMWindE = BitmapFactory.decodeResource(getResources(), R.drawable.wind_e);	
			BMWindS = BitmapFactory.decodeResource(getResources(), R.drawable.wind_s);	
			BMWindW = BitmapFactory.decodeResource(getResources(), R.drawable.wind_w);	
			BMWindN = BitmapFactory.decodeResource(getResources(), R.drawable.wind_n);	
			BMCircle = BitmapFactory.decodeResource(getResources(), R.drawable.circle);	
			BMItog = BitmapFactory.decodeResource(getResources(), R.drawable.itog);	
			BMZoneZ = BitmapFactory.decodeResource(getResources(), R.drawable.zonez);	
			BMStarA = BitmapFactory.decodeResource(getResources(), R.drawable.star_a);	
			BMStarB = BitmapFactory.decodeResource(getResources(), R.drawable.star_b);	
			BMStarR = BitmapFactory.decodeResource(getResources(), R.drawable.star_r);	
			BMStarV = BitmapFactory.decodeResource(getResources(), R.drawable.star_v);	
			BMKoloda1 = BitmapFactory.decodeResource(getResources(), R.drawable.koloda1);	
			BMKoloda2 = BitmapFactory.decodeResource(getResources(), R.drawable.koloda2);	
			BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);	
			BMOptFlagRus = BitmapFactory.decodeResource(getResources(), R.drawable.opt_rus);	
			BMOptFlagEng = BitmapFactory.decodeResource(getResources(), R.drawable.opt_eng);	
			BMOptFlagDeu = BitmapFactory.decodeResource(getResources(), R.drawable.opt_deu);	
			BMOptSpeed = BitmapFactory.decodeResource(getResources(), R.drawable.opt_speed);	
			BMOptSound = BitmapFactory.decodeResource(getResources(), R.drawable.opt_sound);	
			BMOptBG = BitmapFactory.decodeResource(getResources(), R.drawable.opt_bg);	
			BMOptGame = BitmapFactory.decodeResource(getResources(), R.drawable.opt_game);	
			BMOptY = BitmapFactory.decodeResource(getResources(), R.drawable.opt_y);	
			BMOptN = BitmapFactory.decodeResource(getResources(), R.drawable.opt_nr);	
			BMNext = BitmapFactory.decodeResource(getResources(), R.drawable.opt_next);	
			BMArrowL = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowl);	
			BMArrowR = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowr);	
			BMR00B = BitmapFactory.decodeResource(getResources(), R.drawable.button_00b);
			BMR29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59l);
			BMR29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59r);
			BMR29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59t);
			BMN29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59l);
			BMN29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59r);
			BMN29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59t);
			BMV29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59l);
			BMV29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59r);
			BMV29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59t);
			BMA29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59l);
			BMA29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59r);
			BMA29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59t);
			
			BMSayPl_B = BitmapFactory.decodeResource(getResources(), R.drawable.spblue);
			BMSayPl_G = BitmapFactory.decodeResource(getResources(), R.drawable.spgreen);
			BMSayPl_R = BitmapFactory.decodeResource(getResources(), R.drawable.spred);
			BMSayPl_Y = BitmapFactory.decodeResource(getResources(), R.drawable.spyellow);
			BMSayPl_V = BitmapFactory.decodeResource(getResources(), R.drawable.spfiolet);

			BMWTMan = BitmapFactory.decodeResource(getResources(), R.drawable.faceman48);	
			BMWTWoman = BitmapFactory.decodeResource(getResources(), R.drawable.facewoman48);	
			BMWTEarth = BitmapFactory.decodeResource(getResources(), R.drawable.earth128);	
			
			BMHelp = BitmapFactory.decodeResource(getResources(), R.drawable.help);	

			// The mouse is skipped whenever GAMES.Slow is set.
			if(!GAMES.Slow)CARDS.LoadMouse(P(50), MainActivity.this, getPackageName());
			
			// screens smaller than the base layout fall back to mode 0
			if ((Wi<800)|(Hi<440))Mode=0;
			
		}
	}
}
