package ru.solberen.bridged;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	SharedPreferences sPref;
	String NewName = "";
	String NewCity = "";
	String NewCountry = "";
	String NewSex = "M";
	
	String NAME0 = "Newbie";
	String COUNTRY0 = "Russia";
	String CITY0 = "Moscow";
	byte W_L = 0;
	
	public class GraphicsView extends View {
		
		String[][] Cham;
		
		// variables for scaling
		float KK, KKG, KKV;
		// game variables
		String[][] Players;
		int [] Scores;
		int [] Sco;
		int [] Kon;
		
		Bitmap BMAdv1, BMAdv2, BMAdv3, BMAdv4;
		Bitmap BMCandles0, BMCandles1, BMCandles2, BMCandles3;
		Bitmap BMCandles4, BMCandles5, BMCandles6, BMCandlesA;
		Bitmap BMFirma, BMKeyL, BMMenuL, BMMyAdv, BMStat;
		Bitmap BMMedal1, BMMedal2, BMMedal3;
		Bitmap BMMedalBg, BMMedalBg1, BMMedalBg2, BMMedalBg3;
		Bitmap BMIcon, BMTitle;
		Bitmap BMCompass01, BMCompass02, BMCompass03, BMCompass04, BMCompass05;
		Bitmap BMCompass06, BMCompass07, BMCompass08;
		Bitmap BMCompass09, BMCompass10, BMCompass11, BMCompass12;
		Bitmap BMCompass13, BMCompass14, BMCompass15;

		void LoadChampions(){

			// Indices 1 to 3 are used and index 0 is never touched, so Cham, Players, Scores, Sco
			// and Kon need at least four rows. Players needs at least seven columns.
			sPref = getSharedPreferences("Champions", MODE_PRIVATE);
			Cham[1][1] = sPref.getString("Cham01_Name", "");
			Cham[1][2] = sPref.getString("Cham01_Score", "");
			Cham[2][1] = sPref.getString("Cham02_Name", "");
			Cham[2][2] = sPref.getString("Cham02_Score", "");
			Cham[3][1] = sPref.getString("Cham03_Name", "");
			Cham[3][2] = sPref.getString("Cham03_Score", "");

			Players[1][1] = sPref.getString("Play1_Name", "");
			Players[1][2] = sPref.getString("Play1_Score", "");
			Players[1][3] = sPref.getString("Play1_Kon", "");
			Players[1][4] = sPref.getString("Play1_Country", "");
			Players[1][5] = sPref.getString("Play1_City", "");
			Players[1][6] = sPref.getString("Play1_Sex", "");
			Players[2][1] = sPref.getString("Play2_Name", "");
			Players[2][2] = sPref.getString("Play2_Score", "");
			Players[2][3] = sPref.getString("Play2_Kon", "");
			Players[2][4] = sPref.getString("Play2_Country", "");
			Players[2][5] = sPref.getString("Play2_City", "");
			Players[2][6] = sPref.getString("Play2_Sex", "");
			Players[3][1] = sPref.getString("Play3_Name", "");
			Players[3][2] = sPref.getString("Play3_Score", "");
			Players[3][3] = sPref.getString("Play3_Kon", "");
			Players[3][4] = sPref.getString("Play3_Country", "");
			Players[3][5] = sPref.getString("Play3_City", "");
			Players[3][6] = sPref.getString("Play3_Sex", "");

			String Opti = sPref.getString("PHPPath", "");
			// An empty stored path keeps whatever GAMES.PHPPath already holds.
			if (!Opti.equals("")) GAMES.PHPPath = Opti;

			Opti = sPref.getString("Lan", "");
			// Language accepts only "0", "1" or "2".
			if (Opti.equals("1")) W_L = 1; 
			if (Opti.equals("0")) W_L = 0;
			if (Opti.equals("2")) W_L = 2;
			Opti = sPref.getString("Speed", "");
			// A missing or unrecognised value matches no branch and leaves the field as it was, so
			// the field's current value acts as the default. Speed accepts only "1" to "15".
			if (Opti.equals("1")) O_Speed = 1; if (Opti.equals("2")) O_Speed = 2;
			if (Opti.equals("3")) O_Speed = 3; if (Opti.equals("4")) O_Speed = 4;
			if (Opti.equals("5")) O_Speed = 5; if (Opti.equals("6")) O_Speed = 6;
			if (Opti.equals("7")) O_Speed = 7; if (Opti.equals("8")) O_Speed = 8;
			if (Opti.equals("9")) O_Speed = 9; if (Opti.equals("10")) O_Speed = 10;
			if (Opti.equals("11")) O_Speed = 11; if (Opti.equals("12")) O_Speed = 12;
			if (Opti.equals("13")) O_Speed = 13; if (Opti.equals("14")) O_Speed = 14;
			if (Opti.equals("15")) O_Speed = 15;
			
			
			Opti = sPref.getString("Sound", "");
			if (Opti.equals("1")) O_SoundW = true;
			if (Opti.equals("0")) O_SoundW = false;
			Opti = sPref.getString("Cards", "");
			// Card sets accept only "1" to "7"; card backs and backgrounds below accept "1" to
			// "21".
			if (Opti.equals("1")) O_CardSet = 1;
			if (Opti.equals("2")) O_CardSet = 2;
			if (Opti.equals("3")) O_CardSet = 3;
			if (Opti.equals("4")) O_CardSet = 4;
			if (Opti.equals("5")) O_CardSet = 5;
			if (Opti.equals("6")) O_CardSet = 6;
			if (Opti.equals("7")) O_CardSet = 7;
			Opti = sPref.getString("Decks", "");
			if (Opti.equals("1")) O_CardBack = 1;
			if (Opti.equals("2")) O_CardBack = 2;
			if (Opti.equals("3")) O_CardBack = 3;
			if (Opti.equals("4")) O_CardBack = 4;
			if (Opti.equals("5")) O_CardBack = 5;
			if (Opti.equals("6")) O_CardBack = 6;
			if (Opti.equals("7")) O_CardBack = 7;
			if (Opti.equals("8")) O_CardBack = 8;
			if (Opti.equals("9")) O_CardBack = 9;
			if (Opti.equals("10")) O_CardBack = 10;
			if (Opti.equals("11")) O_CardBack = 11;
			if (Opti.equals("12")) O_CardBack = 12;
			if (Opti.equals("13")) O_CardBack = 13;
			if (Opti.equals("14")) O_CardBack = 14;
			if (Opti.equals("15")) O_CardBack = 15;
			if (Opti.equals("16")) O_CardBack = 16;
			if (Opti.equals("17")) O_CardBack = 17;
			if (Opti.equals("18")) O_CardBack = 18;
			if (Opti.equals("19")) O_CardBack = 19;
			if (Opti.equals("20")) O_CardBack = 20;
			if (Opti.equals("21")) O_CardBack = 21;

			Opti = sPref.getString("BG", "");
			if (Opti.equals("1")) O_BG = 1;  if (Opti.equals("2")) O_BG = 2;
			if (Opti.equals("3")) O_BG = 3;  if (Opti.equals("4")) O_BG = 4;
			if (Opti.equals("5")) O_BG = 5;  if (Opti.equals("6")) O_BG = 6;
			if (Opti.equals("7")) O_BG = 7;  if (Opti.equals("8")) O_BG = 8;
			if (Opti.equals("9")) O_BG = 9;  if (Opti.equals("10")) O_BG = 10;
			if (Opti.equals("11")) O_BG = 11; if (Opti.equals("12")) O_BG = 12;
			if (Opti.equals("13")) O_BG = 13; if (Opti.equals("14")) O_BG = 14;
			if (Opti.equals("15")) O_BG = 15; if (Opti.equals("16")) O_BG = 16;
			if (Opti.equals("17")) O_BG = 17; if (Opti.equals("18")) O_BG = 18;
			if (Opti.equals("19")) O_BG = 19; if (Opti.equals("20")) O_BG = 20;
			if (Opti.equals("21")) O_BG = 21;

			Opti = sPref.getString("Opt1", "");
			if (Opti.equals("1")) O_ShowEnd = true;
			if (Opti.equals("0")) O_ShowEnd = false;
			Opti = sPref.getString("OWasRun", "");
			// An empty value, meaning never saved, is treated as false; other unknown values keep
			// the current flag.
			if (Opti.equals("1")) OWasRun = true;
			if (Opti.equals("0")) OWasRun = false;
			if (Opti.equals("")) OWasRun = false;
			Opti = sPref.getString("OWasLike", "");
			if (Opti.equals("1")) OWasLike = true;
			if (Opti.equals("0")) OWasLike = false;
			if (Opti.equals("")) OWasLike = false;
			GAMES.DiDKey = sPref.getString("DiDKey", "");

			NewName = sPref.getString("WTName", "");
			NewCountry = sPref.getString("WTCountry", "");
			NewCity = sPref.getString("WTCity", "");
			NewSex = sPref.getString("WTSex", "");

			if (Cham[1][1] == ""){Cham[1][1] = "Unknown";Cham[1][2] = "0";};
			if (Cham[2][1] == ""){Cham[2][1] = "Unknown";Cham[2][2] = "0";};
			if (Cham[3][1] == ""){Cham[3][1] = "Unknown";Cham[3][2] = "0";};
			// Only name, score and Kon get defaults; country, city and sex stay as loaded,
			// possibly empty.
			if (Players[1][1].equals("")){
				Players[1][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
			    Players[1][2] = "0";Players[1][3] = "0";
			};
			if (Players[2][1].equals("")){
				Players[2][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
				Players[2][2] = "0";Players[2][3] = "0";
			};
			if (Players[3][1].equals("")){
				Players[3][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
				Players[3][2] = "0";Players[3][3] = "0";
			}   
			
			
			if (NewName.equals("")) {NewName = NAME0;};
			if (NewCountry.equals("")) {NewCountry = COUNTRY0;};
			if (NewCity.equals("")) {NewCity = CITY0;};
			if (NewSex.equals("")) {NewSex = "M";};
			// The bitwise AND is nonzero only when NewSex is neither "M" nor "W", so any other
			// stored value, such as "X" (1 & 1 = 1), is reset to "M".
			if (((NewSex.equals("M")?0:1)&(NewSex.equals("W")?0:1))!=0) NewSex = "M";

			// parseInt throws NumberFormatException if a stored score or Kon value is not a plain
			// decimal integer, so every writer of these keys must store integers as text.
			Scores[1] = Integer.parseInt(Cham[1][2]);
			Scores[2] = Integer.parseInt(Cham[2][2]);
			Scores[3] = Integer.parseInt(Cham[3][2]);
			
			Sco[1] = Integer.parseInt(Players[1][2]);
			Kon[1] = Integer.parseInt(Players[1][3]);
			Sco[2] = Integer.parseInt(Players[2][2]);
			Kon[2] = Integer.parseInt(Players[2][3]);
			Sco[3] = Integer.parseInt(Players[3][2]);
			Kon[3] = Integer.parseInt(Players[3][3]);

		}

		void SaveChampions(){
			 
			// The field sPref is reassigned by each loader, so after LoadAcc it points at the
			// "Account" store.
			sPref = getSharedPreferences("Champions", MODE_PRIVATE);
			SharedPreferences.Editor ed = sPref.edit();

			ed.putString("Cham01_Name", Cham[1][1]);
			ed.putString("Cham01_Score", Cham[1][2]);
			ed.putString("Cham02_Name", Cham[2][1]);
			ed.putString("Cham02_Score", Cham[2][2]);
			ed.putString("Cham03_Name", Cham[3][1]);
			ed.putString("Cham03_Score", Cham[3][2]);
            
			ed.putString("Play1_Name", Players[1][1]);
			ed.putString("Play1_Score", Players[1][2]);
			ed.putString("Play1_Kon", Players[1][3]);
			ed.putString("Play1_Country", Players[1][4]);
			ed.putString("Play1_City", Players[1][5]);
			ed.putString("Play1_Sex", Players[1][6]);
			ed.putString("Play2_Name", Players[2][1]);
			ed.putString("Play2_Score", Players[2][2]);
			ed.putString("Play2_Kon", Players[2][3]);
			ed.putString("Play2_Country", Players[2][4]);
			ed.putString("Play2_City", Players[2][5]);
			ed.putString("Play2_Sex", Players[2][6]);
			ed.putString("Play3_Name", Players[3][1]);
			ed.putString("Play3_Score", Players[3][2]);
			ed.putString("Play3_Kon", Players[3][3]);
			ed.putString("Play3_Country", Players[3][4]);
			ed.putString("Play3_City", Players[3][5]);
			ed.putString("Play3_Sex", Players[3][6]);

			ed.putString("WTName", NewName);
			ed.putString("WTCity", NewCity);
			ed.putString("WTCountry", NewCountry);
			ed.putString("WTSex", NewSex);

			ed.putString("PHPPath", GAMES.PHPPath);

			// Options are saved as Byte.toString text, the same form the loader matches. A value
			// outside the accepted range is still written but is ignored on the next load.
			String Opti = Byte.toString(W_L);
			ed.putString("Lan", Opti);
			
			Opti = Byte.toString(O_Speed);
			ed.putString("Speed", Opti);
			if (O_SoundW) Opti = "1"; else Opti = "0";
			ed.putString("Sound", Opti);
			Opti = Byte.toString(O_CardSet);
			ed.putString("Cards", Opti);
			Opti = Byte.toString(O_CardBack);
			ed.putString("Decks", Opti);
			Opti = Byte.toString(O_BG);
			ed.putString("BG", Opti);
			if (O_ShowEnd) Opti = "1"; else Opti = "0";
			ed.putString("Opt1", Opti);
			if (OWasRun) Opti = "1"; else Opti = "0";
			ed.putString("OWasRun", Opti);
			if (OWasLike) Opti = "1"; else Opti = "0";
			ed.putString("OWasLike", Opti);
			Opti = GAMES.DiDKey;
			ed.putString("DiDKey", Opti);

			// commit writes synchronously and returns only after the write finishes.
			ed.commit();
			
		}

		byte O_BG;

		byte O_Speed,O_CardSet,O_CardBack;
		boolean O_SoundW, O_ShowEnd, OWasRun, OWasLike;
		
		/**
		 * Every bitmap listed must be non-null here. Compass frames 02 to 15 are recycled only
		 * when GAMES.Slow is false. None of these bitmaps may be drawn after this call.
		 */
		public void FreeMenu(){
			BMCandlesA.recycle();
			BMCandles0.recycle();
			BMCandles1.recycle();
			BMCandles2.recycle();
			BMCandles3.recycle();
			BMCandles4.recycle();
			BMCandles5.recycle();
			BMCandles6.recycle();
			BMMedal1.recycle();
			BMMedal2.recycle();
			BMMedal3.recycle();
			BMAdv1.recycle();
			BMAdv2.recycle();
			BMAdv3.recycle();
			BMAdv4.recycle();
			BMFirma.recycle();
			BMIcon.recycle();
			BMMedalBg.recycle();
			BMMedalBg1.recycle();
			BMMedalBg2.recycle();
			BMMedalBg3.recycle();
			BMMyAdv.recycle();
			BMStat.recycle();
			BMKeyL.recycle();
			BMTitle.recycle();
			BMMenuL.recycle();
			BMCompass01.recycle();
			if (!GAMES.Slow){
				BMCompass02.recycle();
				BMCompass03.recycle();
				BMCompass04.recycle();
				BMCompass05.recycle();
				BMCompass06.recycle();
				BMCompass07.recycle();
				BMCompass08.recycle();
				BMCompass09.recycle();
				BMCompass10.recycle();
				BMCompass11.recycle();
				BMCompass12.recycle();
				BMCompass13.recycle();
				BMCompass14.recycle();
				BMCompass15.recycle();
			}
		}

		// load Nickname and Password from local Storage
		public boolean LoadAcc(){

			// Returns true only when a nickname is stored; the password may still be empty. On
			// false, GAMES.AcUser is left unchanged.
			sPref = getSharedPreferences("Account", MODE_PRIVATE);
			String LNick = sPref.getString("Nick", "");
			String LPw = sPref.getString("Pw", "");
			if (!LNick.equals("")){
				GAMES.AcUser.Nick = LNick; GAMES.AcUser.Pw = LPw;
				return true;
			}
			return false;
		}

		/**
		 * Maps a design-size value to screen pixels at the uniform scale, rounding to nearest;
		 * with KK=1.5, P(10) is 15.
		 */
		public int P(int x){return Math.round(x * KK);}

		/**
		 * Scales the left edge by the horizontal factor, then shifts by half the width gained from
		 * KKG over KK, centring an element drawn at the uniform scale. Example: LLeft=100,
		 * LWidth=200, KKG=2, KK=1.5 gives 200 + 50 = 250; the cast truncates.
		 */
		public int KKLeft(int LLeft, int LWidth)
		{ return (int) (LLeft * KKG + LWidth * (KKG - KK)/2.0F);};
		/**
		 * Vertical counterpart of KKLeft: with LTop=40, LHeight=100, KKV=1.2, KK=1 it gives 48 +
		 * 10 = 58.
		 */
		public int KKTops(int LTop, int LHeight)
		{ return (int) (LTop * KKV + LHeight * (KKV - KK)/2.0F);};

	}

}
