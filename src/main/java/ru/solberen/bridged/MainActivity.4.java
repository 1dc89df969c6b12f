package ru.solberen.bridged;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.view.View;

public class MainActivity extends Activity {
	private SoundPool Sounds;
	byte W_L = 0;

	/**
	 * A non-static inner class, so it needs a MainActivity instance and reads Sounds, W_L and the
	 * activity's resource methods directly.
	 */
	public class GraphicsView extends View {

		Bitmap BMCaption, BMElite;
		/**
		 * Each group of four coordinates is left, top, right and bottom, the order Rect takes them
		 * in. Fields are built from ones declared above them, so moving a declaration below a
		 * field that uses it breaks compilation. Some worked values: Knop_i is 695 - 160 / 2 =
		 * 615. The popup touch area runs from Ta[1] = 28 to 78, with a 24-pixel icon at 41..65
		 * inside it. The close area runs from Tc[1] - 50 = 133 to 183. aClock[1] is 363 + 23 =
		 * 386. The five-slot arrays hold values only at indices 1 and 2.
		 */
		int aCaption = 200, bCaption = 15, cCaption = 600, dCaption = 85,// Позиция заголовка
		aElite = 225, bElite = 205, cElite = 575, dElite = 235,// Позиция надписи Elite
		cSvitok = 550, dSvitok = 400,// Позиция свитка
		aBtnSend = aSvitok + 50, bBtnSend = dSvitok - 125, cBtnSend = cSvitok
				- 50, dBtnSend = bBtnSend + 29,// Позиция кнопки в свитке
		aBtnPasp = aBtnSend, bBtnPasp = dBtnSend + 10, cBtnPasp = cBtnSend, dBtnPasp = bBtnPasp
				+ 29, Ta[] = { 0, 28, 28, 0, 0 }, Tb[] = { 0, 64, 304, 0, 0 }, Tc[] = {
				0, 183, 183, 0, 0 }, Td[] = { 0, 159, 399, 0, 0 },
		Za = 635, Zb = 5, Zc = 755, Zd = 155,
		Ka[] = { 0, 200, 200, 0, 0 }, Kb[] = { 0, 2, 341, 0, 0 }, Kc[] = {
				0, 600, 600, 0, 0 }, Kd[] = { 0, 98, 437, 0, 0 },
		Sa[] = { 0, 320, 320, 0, 0 }, Sb[] = { 0, 102, 320, 0, 0 }, Sc[] = {
				0, 480, 480, 0, 0 }, Sd[] = { 0, 122, 340, 0, 0 },
		KnopL = 160, KnopH = 29, Knop_i = (695 - KnopL / 2), Knop_j = 360,// Размеры и позиция кнопок
		xBtn7 = Knop_i, yBtn7 = Knop_j, xBtn8 = Knop_i, yBtn8 = Knop_j
				+ 29, Xa = 647, Xb = 135, Xc = 747, Xd = 319,
		Ya = 0, Yb = 0, Yc = 0, Yd = 0,
		ihod[] = { 0, 363, 363, 0, 0 }, jhod[] = { 0, 122, 220, 0, 0 },// Позиции хода игроков
		aAdv1Pic = 168, bAdv1Pic = 110, cAdv1Pic = 232, dAdv1Pic = 174,// Позиция и размеры аватаров игроков
		aAdv2Pic = 168, bAdv2Pic = 260, cAdv2Pic = 232, dAdv2Pic = 324,
		aAdv3Pic = 568, bAdv3Pic = 110, cAdv3Pic = 632, dAdv3Pic = 174,
		aAdv4Pic = 568, bAdv4Pic = 260, cAdv4Pic = 632, dAdv4Pic = 324,
		aAdv1But = 20, bAdv1But = 190, cAdv1But = 380, dAdv1But = 220,// Позиция и размеры кнопок игроков
		aAdv2But = 20, bAdv2But = 340, cAdv2But = 380, dAdv2But = 370,
		aAdv3But = 420, bAdv3But = 190, cAdv3But = 780, dAdv3But = 220,
		aAdv4But = 420, bAdv4But = 340, cAdv4But = 780, dAdv4But = 370,
		aHelp = 10, bHelp = 10, cHelp = aHelp + 40, dHelp = bHelp + 40,// Позиция и размеры кнопки Help
		aStat = 10, bStat = 60, cStat = aStat + 40, dStat = bStat + 40,// Позиция и размеры кнопки Stat
		aKeyL = 10, bKeyL = 110, cKeyL = aKeyL + 40, dKeyL = bKeyL + 40,// Позиция и размеры кнопки KeyL
		aMyAdv = 750, bMyAdv = 10, cMyAdv = aMyAdv + 40, dMyAdv = bMyAdv + 40,// Позиция и размеры кнопки MyAdv
		aEarth = 750, bEarth = 60, cEarth = aEarth + 40, dEarth = bEarth + 40,// Позиция и размеры кнопки Earth
		aAcc = 750, bAcc = 110, cAcc = aAcc + 40, dAcc = bAcc + 40,// Позиция и размеры индикатора достижений
		aWTSv = 30, bWTSv = 30, cWTSv = 770, dWTSv = 410,// Позиция и размеры свитка
		aBtnLike = 250, bBtnLike = 320, cBtnLike = 550, dBtnLike = 360,// Позиция и размеры кнопки Like
		aBtnAc = 0, bBtnAc = 0, cBtnAc = 0, dBtnAc = 0,// Позиция и размеры кнопки открытия ачивок
		aBtnPr = 20, bBtnPr = 15, cBtnPr = aBtnPr + 65, dBtnPr = bBtnPr + 35,// Позиция и размеры кнопки Пропуск
		aBtnNe = 0, bBtnNe = 0, cBtnNe = 0, dBtnNe = 0,
		aAcDiDs1 = 0, bAcDiDs1 = 0, cAcDiDs1 = 0, dAcDiDs1 = 0,
		aAcDiDs2 = 0, bAcDiDs2 = 0, cAcDiDs2 = 0, dAcDiDs2 = 0,
		aReadWTAn = 0, bReadWTAn = 0, cReadWTAn = 0, dReadWTAn = 0,
		aReadWTAc = 0, bReadWTAc = 0, cReadWTAc = 0, dReadWTAc = 0,
		aReadWTLo = 0, bReadWTLo = 0, cReadWTLo = 0, dReadWTLo = 0,
		aTorgSt[] = { 0, 205, 244, 283, 322, 361 },// Координаты кнопок торгов
		bTorgSt[] = { 0, 125, 150, 175, 200, 225, 250, 275 },
		cTorgSt[] = { 0, 242, 281, 320, 359, 398 },
		dTorgSt[] = { 0, 148, 173, 198, 223, 248, 273, 298 },
		aKontra = 205, bKontra = 300, cKontra = 398, dKontra = 318,// Позиция и размеры кнопки Контра
		aPass = 402, bPass = 300, cPass = 595, dPass = 318,// Позиция и размеры кнопки Пас
		aTorgTb = 402, bTorgTb = 125, cTorgTb = 595, dTorgTb = 298,// Позиция и размеры таблички с торгами
		Ha = 295, Hb = 145, Hc = 505, Hd = 300,
		aPopupMenu1 = Ta[1], bPopupMenu1 = 5, cPopupMenu1 = aPopupMenu1 + 50, dPopupMenu1 = bPopupMenu1 + 44,// Диапазон для тача всплывающего меню
		aPopupMenu2 = aPopupMenu1 + 13, bPopupMenu2 = bPopupMenu1 + 10, cPopupMenu2 = aPopupMenu2 + 24, dPopupMenu2 = bPopupMenu2 + 24,
		aPopupClose1 = Tc[1] - 50, bPopupClose1 = 5, cPopupClose1 = aPopupClose1 + 50, dPopupClose1 = bPopupMenu1 + 44,// Диапазон для тача кнопки Закрыть
		aPopupClose2 = aPopupClose1 + 13, bPopupClose2 = bPopupClose1 + 10, cPopupClose2 = aPopupClose2 + 24, dPopupClose2 = bPopupMenu2 + 24,
		aComL = 111, bComL = 14, cComL = aComL + 36, dComL = bComL + 36,// Позиция комментатора слева
		aComR = 111, bComR = 14, cComR = aComR + 36, dComR = bComR + 36,// Позиция комментатора справа
		aClock[] = { 0, ihod[1] + 23, ihod[2] + 23, 0, 0 },// Позиция таймера
		bClock[] = { 0, jhod[1] + 36, jhod[2] + 36, 0, 0 },
		cClock[] = { 0, aClock[1] + 24, aClock[2] + 24, 0, 0 },
		dClock[] = { 0, bClock[1] + 24, bClock[2] + 24, 0, 0 };
		float touchX = 0, touchY = 0;// Позиция клика
		boolean PleaseWait = true;// Мессадж о загрузке ресурсов
		float KK = 1, KKG = 1, KKV = 1;// Коэффициенты масштаба
		int WCard = 71, HCard = 96;// Размеры карты
		String Cham[][] = new String[4][3];
		int Scores[] = new int[4];
		String Players[][] = new String[4][7];
		int Sco[] = new int[4];
		int Kon[] = new int[4];
		int NPlayer = 0, xBtnEr = 0, yBtnEr = 0, NSvechi = 1;
		boolean First = true, FirstInMenu = true, FlagBeginGame = false;
		int NewMesto = 0;
		String Names[] = new String[5];// Имена игроков
		byte NOpt = 1;
		String d[] = new String[65];
		byte e[] = new byte[65];
		byte q[] = new byte[65];
		String cards_i[][] = new String[5][14];
		byte cards_j[][] = new byte[5][14];
		byte cards_k[][] = new byte[5][14];
		byte Kol_Cards[] = new byte[5];// Количество карт
		String Bito[] = new String[53];
		String Karta_Hod[] = new String[5];
		byte Dost_Hod[] = new byte[5];
		byte Dost_HodQ[] = new byte[5];
		byte Kol_Vz[] = new byte[5];// Количество взяток
		byte GLog = 0;
		byte TorgX[][] = new byte[5][201];
		byte TorgY[] = new byte[5];
		byte Wind[] = new byte[5];
		byte Whist[] = new byte[5];
		byte Geld[] = new byte[3];
		int Des[] = new int[3];
		int Nado[] = new int[3];
		byte NCompass = 1;
		String TEST[] = new String[11];
		boolean FlagClock = false;// Флаг для таймера
		byte Plan[][] = new byte[3][6];
		byte MinHash = 3;
		short Supremum = 10;
		/**
		 * With MinHash 3 and Supremum 10 these are [10][11][4] and [10][11][3]. Both fields must
		 * stay declared before these arrays.
		 */
		int Hash1[][][] = new int[13 - MinHash][Supremum + 1][4];
		byte Hash2[][][] = new byte[13 - MinHash][Supremum + 1][3];
		int KolHash[] = new int[14];
		String Test = "";

		boolean O_SoundW = true;// Регулировка звука
		byte O_Speed = 10;// Скорость анимации
		byte O_BG = 16, O_CardSet = 1, O_CardBack = 4;
		byte O_MaxDes = 10;
		boolean O_KingZ = true, O_Dinamo = true, O_ShowEnd = true;
		boolean OWasRun = false, OWasLike = false;
		int CrushAc = 2000, DeleteKey = 0;

		public GraphicsView(Context context) {
			super(context);
		}

		public void Zv_Sound(int SoundIn) {
			if (O_SoundW) {
				// Plays at full volume on both channels with priority 1; loop 0 plays once, and
				// rate 1.0 is normal speed. Sounds must already be created, or this throws
				// NullPointerException.
				Sounds.play(SoundIn, 1.0f, 1.0f, 1, 0, 1.0f);
			}
		}

		/**
		 * Draws onto BMIn in place and returns the same object, so BMIn must be mutable. An
		 * LAcOpen other than 1, 2 or 3 leaves BM as the star image, which is then drawn a second
		 * time into the quarter. With aAcc at 750..790 and bAcc at 110..150, the quarter is
		 * 770,110 to 790,130.
		 */
		public Bitmap ShowAcc(Bitmap BMIn, byte LAcOpen) {
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			Bitmap BM = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.starac128);
			c.drawBitmap(BM, null, new Rect(aAcc, bAcc, cAcc, dAcc), paint);
			if (LAcOpen == 1) {
				BM = BitmapFactory.decodeResource(this.getResources(), R.drawable.lampr);
			}
			if (LAcOpen == 2) {
				BM = BitmapFactory.decodeResource(this.getResources(), R.drawable.lampy);
			}
			if (LAcOpen == 3) {
				BM = BitmapFactory.decodeResource(this.getResources(), R.drawable.lampg);
			}
			// Лампа в правой верхней четверти индикатора
			c.drawBitmap(BM, null, new Rect(aAcc + (cAcc - aAcc) / 2,
					bAcc, cAcc, bAcc + (dAcc - bAcc) / 2), paint);
			return BMIn;
		}

		// Строка ресурса по имени с добавленным номером языка
		public String GetStr(String SRes, byte WL) {
			// The byte is appended as a decimal number, so "title" with WL 1 looks up "title1". An
			// unknown name gives identifier 0, and getString then throws
			// Resources.NotFoundException. getString and getPackageName come from the enclosing
			// activity.
			return getString(getResources().getIdentifier(SRes + WL, "string",
					getPackageName()));
		}

		public void LoadCaption() {
			Bitmap BM1 = null;
			Bitmap BM2 = null;
			BitmapFactory.Options ops = new BitmapFactory.Options();
			ops.inScaled = false;
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			// Sized to the target rectangles, 400 x 70 and 350 x 30, so each decoded image is
			// stretched to fill its bitmap from the origin.
			BMCaption = Bitmap.createBitmap(cCaption - aCaption, dCaption
					- bCaption, Bitmap.Config.ARGB_8888);
			BMElite = Bitmap.createBitmap(cElite - aElite, dElite - bElite,
					Bitmap.Config.ARGB_8888);
			// W_L 0 and 2 both load the English images. Any other value leaves BM1 and BM2 null,
			// and the drawBitmap calls below then fail.
			if (W_L == 0) {
				BM1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.caption_eng);
			}
			if (W_L == 1) {
				BM1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.caption_rus);
			}
			if (W_L == 2) {
				BM1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.caption_eng);
			}
			if (W_L == 0) {
				BM2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.elite_eng);
			}
			if (W_L == 1) {
				BM2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.elite_rus);
			}
			if (W_L == 2) {
				BM2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.elite_eng);
			}
			Canvas c = new Canvas(BMCaption);
			c.drawBitmap(BM1, null, new Rect(0, 0, (cCaption - aCaption),
					(dCaption - bCaption)), paint);
			Canvas c1 = new Canvas(BMElite);
			c1.drawBitmap(BM2, null, new Rect(0, 0, (cElite - aElite), (dElite - bElite)), paint);

		}
	}
}
