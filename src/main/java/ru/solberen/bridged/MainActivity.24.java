package ru.solberen.bridged;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	/**
	 * Mode 4 also occurs below, together with R.layout.main.
	 */
	int Mode = 6;
// Определение режима отображения:
	// -1 - Заставка с информацией о лицензировании (Mode<0)
	// 0 - Сообщение об ошибке (Mode=0)
	// 1 - Бридж (Mode=1)
	// 6 - Меню (Mode=6)
	// 7 - Информационные окна (Mode=7) (ModeMenu=1)
	// 8 - Рекламные предложения (Mode=8)
	// 9 - Лайк (Mode=9) (ModeMenu=1)
	// 11 - Меню ввода Ключа (Mode=11) (ModeMenu=1)
	// 21-24 - Интерфейс личного кабинета

	byte ModeAcc = 21;

	/**
	 * Submenu inside Mode 6: 1 main, 2 about and links, 3 options, 4 and 5 after a finished
	 * session.
	 */
	int ModeMenu = 1;

// Для записи нового имени
	String NewName = "";
	String NewCity = "";
	String NewCountry = "";
	String NewSex = "M";

	// Флаг временной остановки задачи
	byte MyStop = 0;
	/**
	 * Set to 1 whenever the macc or mkey layout is shown.
	 */
	byte Ok12 = 1;
	String
			NAME0 = "Newbie",
			NOCONNECT0 = "No Connect";
	// Язык
	byte W_L = 0;

	public class GraphicsView extends View {
		byte FHod;
		byte Hod;
		byte HodWas;
		String Mast_Hod;
		boolean Move;
		byte Num_Click;
		byte Number_Hod;
		byte Pula;
		int Res;
		byte StatKontra;
		byte XX;
		byte YY;
		byte N_G = 47;
		boolean TestOpenX = false;
		boolean TestOpenY = false;
		byte MaxKons = 20;
		byte MaxNet = 4;
		/**
		 * Every rectangle is a = left, b = top, c = right, d = bottom. Hits are strictly inside,
		 * so the edge pixels do not count.
		 */
		int aBtnAb = 25, bBtnAb = 206, cBtnAb = 175, dBtnAb = 235;
		int aBtnOp = 625, bBtnOp = 206, cBtnOp = 775, dBtnOp = 235;
		int aCaption = 200, bCaption = 15, cCaption = 600, dCaption = 85;
		int aBtnPl1 = 200, bBtnPl1 = 295, cBtnPl1 = 600, dBtnPl1 = 324;
		int aBtnPl2 = 200, bBtnPl2 = 325, cBtnPl2 = 600, dBtnPl2 = 354;
		int aBtnPl3 = 200, bBtnPl3 = 355, cBtnPl3 = 600, dBtnPl3 = 384;
		int aBtnExit = 325, bBtnExit = 400, cBtnExit = 475, dBtnExit = 429;
		int aAbLink3 = 288, bAbLink3 = 215, cAbLink3 = 513, dAbLink3 = 233;
		int aBtnTh = 300, bBtnTh = 240, cBtnTh = 500, dBtnTh = 270;
		int aOpItm11 = 335, bOpItm11 = 145, cOpItm11 = 383, dOpItm11 = 193;
		int aOpItm21 = 335, bOpItm21 = 200, cOpItm21 = 383, dOpItm21 = 248;
		int aOpItm31 = 335, bOpItm31 = 255, cOpItm31 = 383, dOpItm31 = 303;
		int aOpArL = 290, bOpArL = 285, cOpArL = 338, dOpArL = 333;
		int aOpArR = 470, bOpArR = 285, cOpArR = 518, dOpArR = 333;
		int aOpBtn = 342, bOpBtn = 255, cOpBtn = 462, dOpBtn = 284;
		/**
		 * Computed once when the view is built, so later changes to the Svitok bounds do not move
		 * these buttons. Send is 29 high and 125 above dSvitok. Pasp sits 10 below it, from
		 * dSvitok - 86 to dSvitok - 57.
		 */
		int aBtnSend = aSvitok + 50;
		int bBtnSend = dSvitok - 125;
		int cBtnSend = cSvitok - 50;
		int dBtnSend = bBtnSend + 29;
		int aBtnPasp = aBtnSend;
		int bBtnPasp = dBtnSend + 10;
		int cBtnPasp = cBtnSend;
		int dBtnPasp = bBtnPasp + 29;
		int Za, Zb, Zc, Zd;
		int[] Ka;
		int[] Kb;
		int[] Kc;
		int[] Kd;
		/**
		 * Buttons at xBtn7/yBtn7 and xBtn8/yBtn8 span x..x + KnopL and y..y + KnopH.
		 */
		int KnopL, KnopH;
		int xBtn7, yBtn7, xBtn8, yBtn8;
		int aAdv1But, bAdv1But, cAdv1But, dAdv1But;
		int aAdv2But, bAdv2But, cAdv2But, dAdv2But;
		int aAdv3But, bAdv3But, cAdv3But, dAdv3But;
		int aAdv4But, bAdv4But, cAdv4But, dAdv4But;
		int aHelp, bHelp, cHelp, dHelp;
		int aStat, bStat, cStat, dStat;
		int aKeyL, bKeyL, cKeyL, dKeyL;
		int aMyAdv, bMyAdv, cMyAdv, dMyAdv;
		int aEarth, bEarth, cEarth, dEarth;
		int aAcc, bAcc, cAcc, dAcc;
		int aBtnLike, bBtnLike, cBtnLike, dBtnLike;
		int aBtnAc, bBtnAc, cBtnAc, dBtnAc;
		int aBtnPr, bBtnPr, cBtnPr, dBtnPr;
		int aPass;

		// Обработка касаний
		@Override
		public boolean onTouchEvent(MotionEvent event) {
// Эта функция обрабатывает только нажатие
// touchX, touchY задают точку нажатия
			boolean DoIt;
			// Попадание в область при ещё не обработанном нажатии
			boolean Hit;
			// Touch handling works as one chain of checks. Each block tests DoIt first, and a
			// block that acts clears it, so later blocks skip the same tap. Block order therefore
			// matters. For example, the 6->7 switch clears DoIt, so the catch-all exit for Mode 7
			// further down cannot close the window on the same tap.
			int W, H, i, j;
			byte Max;

			// Only ACTION_DOWN is handled, but true is returned for every event, so the view keeps
			// receiving the gesture.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				DoIt = true;
// Нужно ли иной процесс остановить
				MyStop = 0;

// Берем общие параметры
				W = getMeasuredWidth();
				H = getMeasuredHeight();

// Координаты
				touchX = event.getX();
				touchY = event.getY();

// Картинка
				Hit = DoIt
						& (Mode == -1)
						& touchX > W / 4
						& touchX < W * 3 / 4
						& touchY > H * 1 / 5;
				if ((Hit) & (touchY < H * 2 / 5)) {
					DoIt = false;
					GAMES.Slow = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}

// Картинка
				Hit = DoIt
						& (Mode == -1)
						& touchX > W / 4
						& touchX < W * 3 / 4
						& touchY > H * 3 / 5;
				if ((Hit) & (touchY < H * 4 / 5)) {
					DoIt = false;
					GAMES.Slow = true;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}

// Ссылка
				Hit = DoIt
						& (Mode == -1)
						& touchX > 10
						& touchX < W - 10
						& touchY > H * 1 / 20
						& touchY < H * 3 / 20
						& (GAMES.LicStat >= 2);
				if ((!GAMES.LicOnLine) & (Hit)) {
					DoIt = false;
					Zv_Sound(S_OpenFo);
					String url = GAMES.LinkPay;
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				}

// Аккаунт
				Hit = DoIt
						& (Mode == 6)
						& touchX > aAcc
						& touchX < cAcc
						& touchY > bAcc;
				if ((touchY < dAcc) & (Hit)) {
					DoIt = false;
					// Resumes the last cabinet page kept in ModeAcc (21..24). Only page 21 needs
					// its own layout.
					Mode = ModeAcc; // Здесь выбирается режим
					Zv_Sound(S_OpenFo);
					if (Mode == 21) {
						Ok12 = 1;
						setContentView(R.layout.macc);
					}
				}

				// Информационные окна 6->7
				Hit = DoIt
						& (Mode == 6)
						& touchX > aEarth & touchX < cEarth
						& touchY > bEarth & touchY < dEarth;
				if ((ModeMenu == 1) & (Hit)) {
					DoIt = false;
					Mode = 7;
					GAMES.WTState = 1;
					Zv_Sound(S_OpenFo);
				}
				Hit = DoIt
						& (Mode == 7)
						& touchX > aReadWTLo & touchX < cReadWTLo
						& touchY > bReadWTLo & touchY < dReadWTLo;
				if ((GAMES.ShowWindows != 1) & (Hit)) {
					DoIt = false;
					GAMES.ShowWindows = 1;
					Zv_Sound(S_OpenFo);
				}
				Hit = DoIt
						& (Mode == 7)
						& touchX > aReadWTAn & touchX < cReadWTAn
						& touchY > bReadWTAn & touchY < dReadWTAn;
				if ((GAMES.ShowWindows != 2) & (Hit)) {
					DoIt = false;
					GAMES.ShowWindows = 2;
					Zv_Sound(S_OpenFo);
				}
				Hit = DoIt
						& (Mode == 7)
						& touchX > aReadWTAc & touchX < cReadWTAc
						& touchY > bReadWTAc & touchY < dReadWTAc;
				if ((GAMES.ShowWindows != 3) & (Hit)) {
					DoIt = false;
					GAMES.ShowWindows = 3;
					Zv_Sound(S_OpenFo);
				}
// Выхода
				if ((Mode == 7) & (DoIt)) {
					DoIt = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}

// Статистика 6->9
				Hit = DoIt
						& (Mode == 6) & touchX > aStat & touchX < cStat & touchY > bStat & touchY < dStat;
				if ((ModeMenu == 1) & (Hit)) {
					DoIt = false;
					Mode = 9;
					GAMES.WTState = 1;
					Zv_Sound(S_OpenFo);
				}
// Лайк, кнопка
				Hit = DoIt & (Mode == 9) & touchX > aBtnLike & touchX < cBtnLike & touchY > bBtnLike & touchY < dBtnLike;
				if ((!OWasLike) & (Hit)) {
					DoIt = false;
					String S1 = "";
					boolean B1 = true;
					// Characters for which GoodSymbol2 gives 0 or 2 become '_'. For example, if
					// only the third letter of "Ann" is refused, the result is "An_". B1 stays
					// true when nothing survives, and then NAME0 is used. Names of 0 or 1
					// characters also end as NAME0 this way.
					for (i = 1; i <= NewName.length(); i++) S1 += " ";
					StringBuffer S3 = new StringBuffer(S1);
					if (NewName.length() <= 1)
						NewName = NAME0;
					else {
						for (i = 1; i <= NewName.length(); i++) {
							if ((GoodSymbol2(NewName.substring(i - 1, i)) == 0) | (GoodSymbol2(NewName.substring(i - 1, i)) == 2))
								S3.setCharAt(i - 1, '_');
							else {
								S3.setCharAt(i - 1, NewName.charAt(i - 1));
								B1 = false;
							}
						}
					}
					NewName = S3.substring(0, S3.length());
					if ((B1))
						NewName = NAME0;
					// The like counts only if GAMES.WTGood is set after the server call. OWasLike
					// is then stored through SaveChampions.
					GAMES.ServerWriteStat2(1, NewName);
					if (GAMES.WTGood) {
						OWasLike = true;
						SaveChampions();
						Zv_Sound(S_ToMenK);
						invalidate();
					} else
						Zv_Sound(S_Wrongs);
				}
// Нажатие вне кнопки - выход
				Hit = DoIt
						& (Mode == 9)
						& (((touchX > aBtnLike) & (touchX < cBtnLike) & (touchY > bBtnLike) & (touchY < dBtnLike)) == (false));
				if ((Hit)) {
					DoIt = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}

// Лицензия 6->11
				Hit = DoIt & (Mode == 6) & touchX > aKeyL & touchX < cKeyL & touchY > bKeyL & touchY < dKeyL;
				if ((ModeMenu == 1) & (Hit)) {
					DoIt = false;
					Mode = 11;
					Ok12 = 1;
					setContentView(R.layout.mkey);
					Mode = 11;
					Zv_Sound(S_OpenFo);
				}
// 20 нажатий на заголовок - сброс ключа
				Hit = DoIt & (Mode == 6) & touchX > aCaption & touchX < cCaption & touchY > bCaption & touchY < dCaption;
				if ((ModeMenu == 1) & (Hit)) {
					DoIt = false;
					DeleteKey++;
					if (DeleteKey == 20) {
						GAMES.LicStat = 3;
						GAMES.Demo = true;
						DeleteKey = 0;
						Zv_Sound(S_DemoLi);
						GAMES.DiDKey = "";
						NewName = "Demo-User";
						SaveChampions();
					}
				}
// Обнуляем
				Hit = DoIt & (Mode == 6) & ((touchX > aCaption) & (touchX < cCaption) & (touchY > bCaption) & (touchY < dCaption)) == (false);
				if (Hit)
					DeleteKey = 0;
// Выход
				Hit = DoIt & (Mode == 6) & touchX > aBtnExit & touchX < cBtnExit & touchY > bBtnExit & touchY < dBtnExit;
				if ((ModeMenu == 1) & (Hit)) {
					DoIt = false;
					System.exit(Res);
				}
// Отправить на сервер
				Hit = DoIt & (Mode == 6) & touchX > aBtnSend & touchX < cBtnSend & touchY > bBtnSend & touchY < dBtnSend & (ModeMenu == 5);
				if ((GAMES.WTPlaceX.equals("-1") | GAMES.WTPlaceX.equals(NOCONNECT0)) & (GAMES.WTState != 2) & (Hit)) {
					DoIt = false;
					GAMES.WTState = 1;
				}
// Авторизация
				Hit = DoIt & (Mode == 6) & touchX > aBtnPasp & touchX < cBtnPasp & touchY > bBtnPasp & touchY < dBtnPasp & (ModeMenu == 5);
				if ((!GAMES.WTAccount) & (Hit)) {
					DoIt = false;
					setContentView(R.layout.main);
					Mode = 4;
					Zv_Sound(S_OpenFo);
				}
// Exit
				Hit = DoIt & (Mode == 6) & touchX > aBtnExit & touchX < cBtnExit & touchY > bBtnExit & touchY < dBtnExit;
				if ((ModeMenu >= 2) & (Hit)) {
					DoIt = false;
					Zv_Sound(S_OpenFo);
					if (ModeMenu == 5) {
						// An ad is shown only when enabled, loaded, LicStat >= 1 and without an
						// online license.
						boolean ShowIt = GAMES.ShowAdv & UnityAds.isReady() & (GAMES.LicStat >= 1);
						if ((!GAMES.LicOnLine) & (ShowIt)) UnityAds.show(MainActivity.this);
					}
					if ((ModeMenu == 4) & !(GAMES.Demo)) {
						ModeMenu = 5;
						GAMES.WTPlaceX = "-1";
						GAMES.WTState = 0;
					} else
						ModeMenu = 1;
				}

// Навигация
				Hit = DoIt & (Mode == 6) & touchX > aAbLink3 & touchX < cAbLink3 & touchY > bAbLink3 & touchY < dAbLink3;
				if ((ModeMenu == 2) & (Hit)) {
					DoIt = false;
					String url = CARDS.L_Link11;
					if (GAMES.N_Link == 2)
						url = CARDS.L_Link21;
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				}
// Link thx credits
				Hit = DoIt & (Mode == 6) & touchX > aBtnTh & touchX < cBtnTh & touchY > bBtnTh & touchY < dBtnTh;
				if ((ModeMenu == 2) & (Hit)) {
					DoIt = false;
					Zv_Sound(S_OpenFo);
					String url = GAMES.LinkYandex;
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				}

// Меню 1->2
				Hit = DoIt & (Mode == 6) & touchX > aBtnAb & touchX < cBtnAb & touchY > bBtnAb & touchY < dBtnAb;
				if ((ModeMenu == 1) & (Hit)) {
					DoIt = false;
					ModeMenu = 2;
					// Math.random() * 2 + 1 lies in [1, 3), so the cast gives 1 or 2.
					GAMES.N_Link = (byte) (Math.random() * 2 + 1);
					Zv_Sound(S_OpenFo);
				}

// Options 1->3
				Hit = DoIt & (Mode == 6) & touchX > aBtnOp & touchX < cBtnOp & touchY > bBtnOp & touchY < dBtnOp;
				if ((ModeMenu == 1) & (Hit)) {
					DoIt = false;
					ModeMenu = 3;
					Zv_Sound(S_OpenFo);
				}
// Language
				Hit = DoIt & (Mode == 6) & touchX > aOpItm11 & touchX < cOpItm11 & touchY > bOpItm11 & touchY < dOpItm11 & (ModeMenu == 3);
				if ((NOpt == 1) & (Hit)) {
					DoIt = false;
					// W_L cycles 0, 1, 2.
					W_L = (byte) (W_L + 1);
					if (W_L >= 3) W_L = 0;
					LoadCaption();
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						// Stores the tap point shifted by P(25) with NMouse = 1. This is skipped
						// in slow mode.
						CARDS.XMouse = (int) (touchX - (P(25)));
						CARDS.YMouse = (int) (touchY - (P(25)));
						CARDS.NMouse = 1;
					}
				}
// Speed
				Hit = DoIt & (Mode == 6) & (touchX > aOpItm21) & (touchX < cOpItm21) & (touchY > bOpItm21) & (touchY < dOpItm21) & (ModeMenu == 3);
				if ((NOpt == 1) & (Hit)) {
					DoIt = false;
					O_Speed++;
					// O_Speed cycles 1..15.
					if (O_Speed >= 16) O_Speed = 1;
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int) (touchX - (P(25)));
						CARDS.YMouse = (int) (touchY - (P(25)));
						CARDS.NMouse = 1;
					}
				}
// Sound
				Hit = DoIt & (Mode == 6) & (touchX > aOpItm31) & (touchX < cOpItm31) & (touchY > bOpItm31) & (touchY < dOpItm31) & (ModeMenu == 3);
				if ((NOpt == 1) & (Hit)) {
					DoIt = false;
					if (O_SoundW)
						O_SoundW = false;
					else
						O_SoundW = true;
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int) (touchX - (P(25)));
						CARDS.YMouse = (int) (touchY - (P(25)));
						CARDS.NMouse = 1;
					}
				}
// Card
				Hit = DoIt & (Mode == 6) & (touchX > aOpBtn) & (touchX < cOpBtn) & (touchY > bOpBtn) & (touchY < dOpBtn) & (ModeMenu == 3);
				if ((NOpt == 2) & (Hit)) {
					DoIt = false;
					O_CardSet++;
					// O_CardSet cycles 1..7. From 4 up, LoadDeck gets true as its last argument.
					if (O_CardSet >= 8) O_CardSet = 1;
					CARDS.LoadCards(true, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName());
					CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName(), true, (O_CardSet >= 4));
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int) (touchX - (P(25)));
						CARDS.YMouse = (int) (touchY - (P(25)));
						CARDS.NMouse = 1;
					}
				}
// BackCards
				Hit = DoIt & (Mode == 6) & (touchX > aOpBtn) & (touchX < cOpBtn) & (touchY > bOpBtn) & (touchY < dOpBtn) & (ModeMenu == 3);
				if ((NOpt == 3) & (Hit)) {
					DoIt = false;
					O_CardBack++;
					// O_CardBack cycles 1..21.
					if (O_CardBack >= 22) O_CardBack = 1;
					CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName(), true, (O_CardSet >= 4));
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int) (touchX - (P(25)));
						CARDS.YMouse = (int) (touchY - (P(25)));
						CARDS.NMouse = 1;
					}
				}
// Оценки в конце
				Hit = DoIt & (Mode == 6) & (touchX > aOpItm21) & (touchX < cOpItm21) & (touchY > bOpItm21) & (touchY < dOpItm21) & (ModeMenu == 3);
				if ((NOpt == 4) & (Hit)) {
					DoIt = false;
					if (O_ShowEnd)
						O_ShowEnd = false;
					else
						O_ShowEnd = true;
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int) (touchX - (P(25)));
						CARDS.YMouse = (int) (touchY - (P(25)));
						CARDS.NMouse = 1;
					}
				}
// Фон
				Hit = DoIt & (Mode == 6) & (touchX > aOpItm11) & (touchX < cOpItm11) & (touchY > bOpItm11) & (touchY < dOpItm11) & (ModeMenu == 3);
				if ((NOpt == 5) & (Hit)) {
					DoIt = false;
					// O_BG runs 1..21 in three groups of 7. +7 moves to the same position in the
					// next group and wraps by 21. Example: 5 -> 12 -> 19 -> 5.
					O_BG += 7;
					if (O_BG >= 22) O_BG -= 21;
					LoadBG();
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int) (touchX - (P(25)));
						CARDS.YMouse = (int) (touchY - (P(25)));
						CARDS.NMouse = 1;
					}
				}
// Фон здесь 2-й вариант
				Hit = DoIt & (Mode == 6) & (touchX > aOpItm21) & (touchX < cOpItm21) & (touchY > bOpItm21) & (touchY < dOpItm21) & (ModeMenu == 3);
				// Steps within the current group of 7. 7 -> 1, 14 -> 8 and 21 -> 15 wrap, and
				// values above 22 restart at 1.
				if ((NOpt == 5) & (Hit)) {
					DoIt = false;
					O_BG++;
					if (O_BG == 7 + 1) O_BG = 1;
					if (O_BG == 14 + 1) O_BG = 7 + 1;
					if (O_BG == 21 + 1) O_BG = 14 + 1;
					if (O_BG >= 22 + 1) O_BG = 1;

					LoadBG();

					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int) (touchX - (P(25)));
						CARDS.YMouse = (int) (touchY - (P(25)));
						CARDS.NMouse = 1;
					}
				}
// Опции ...
				Hit = DoIt & (Mode == 6) & touchX > aOpArL & touchX < cOpArL & touchY > bOpArL & touchY < dOpArL & (ModeMenu == 3) & (NOpt >= 2);
				if ((NOpt <= 5) & (Hit)) {
					DoIt = false;
					NOpt--;
					Zv_Sound(S_OpenFo);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int) (touchX - (P(25)));
						CARDS.YMouse = (int) (touchY - (P(25)));
						CARDS.NMouse = 1;
					}
				}
				Hit = DoIt & (Mode == 6) & touchX > aOpArR & touchX < cOpArR & touchY > bOpArR & touchY < dOpArR & (ModeMenu == 3) & (NOpt >= 1);
				if ((NOpt <= 4) & (Hit)) {
					DoIt = false;
					NOpt++;
					Zv_Sound(S_OpenFo);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int) (touchX - (P(25)));
						CARDS.YMouse = (int) (touchY - (P(25)));
						CARDS.NMouse = 1;
					}
				}

// Игра 6->1
// Кнопка 1-го игрока
				Hit = DoIt & (Mode == 6) & touchX > aBtnPl1 & touchX < cBtnPl1 & touchY > bBtnPl1 & touchY < dBtnPl1;
				if ((ModeMenu == 1) & (Hit)) {
					DoIt = false;
					NPlayer = 1;
					// An empty slot (still the "novichok" name), or demo mode, goes to Mode 4 on
					// the main layout. Otherwise play starts at Mode 1.
					if ((Players[NPlayer][1].equals(MainActivity.this.getString(getResources().getIdentifier("novichok", "string", MainActivity.this.getPackageName())))) | (GAMES.Demo)) {
						setContentView(R.layout.main);
						Mode = 4;
						Zv_Sound(S_OpenFo);
					} else Mode = 1;
					if (!(GAMES.Demo)) {
						// The game count grows at once. SaveChampions then writes this slot as
						// "novichok"/0/0, and the real name, score and count are restored only in
						// memory afterwards. The stored copy keeps the slot empty until the
						// session ends.
						Kon[NPlayer] = Kon[NPlayer] + 1;
						Players[NPlayer][3] = String.valueOf(Kon[NPlayer]);
						String Save1 = Players[NPlayer][1];
						String Save2 = Players[NPlayer][2];
						String Save3 = Players[NPlayer][3];
						Players[NPlayer][1] = MainActivity.this.getString(getResources().getIdentifier("novichok", "string", MainActivity.this.getPackageName()));
						Players[NPlayer][2] = "0";
						Players[NPlayer][3] = "0";
						SaveChampions();
						Players[NPlayer][1] = Save1;
						Players[NPlayer][2] = Save2;
						Players[NPlayer][3] = Save3;
					}
					XX = 0;
					YY = 1;
					FreeMenu();
					CARDS.LoadCards(false, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName());
				}
// Кнопка 2-го игрока
				Hit = DoIt & (Mode == 6) & touchX > aBtnPl2 & touchX < cBtnPl2 & touchY > bBtnPl2 & touchY < dBtnPl2;
				if ((ModeMenu == 1) & (Hit)) {
					DoIt = false;
					NPlayer = 2;
					if ((Players[NPlayer][1].equals(MainActivity.this.getString(getResources().getIdentifier("novichok", "string", MainActivity.this.getPackageName())))) | (GAMES.Demo)) {
						setContentView(R.layout.main);
						Mode = 4;
						Zv_Sound(S_OpenFo);
					} else Mode = 1;
					if (!(GAMES.Demo)) {
						Kon[NPlayer] = Kon[NPlayer] + 1;
						Players[NPlayer][3] = String.valueOf(Kon[NPlayer]);
						String Save1 = Players[NPlayer][1];
						String Save2 = Players[NPlayer][2];
						String Save3 = Players[NPlayer][3];
						Players[NPlayer][1] = MainActivity.this.getString(getResources().getIdentifier("novichok", "string", MainActivity.this.getPackageName()));
						Players[NPlayer][2] = "0";
						Players[NPlayer][3] = "0";
						SaveChampions();
						Players[NPlayer][1] = Save1;
						Players[NPlayer][2] = Save2;
						Players[NPlayer][3] = Save3;
					}
					XX = 0;
					YY = 1;
					FreeMenu();
					CARDS.LoadCards(false, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName());
				}
// Кнопка 3-го игрока
				Hit = DoIt & (Mode == 6) & touchX > aBtnPl3 & touchX < cBtnPl3 & touchY > bBtnPl3 & touchY < dBtnPl3 & (ModeMenu == 1);
				// The third slot plays locally only while AcOpen <= 2. With AcOpen == 3 the block
				// below plays on the account.
				if ((GAMES.AcOpen <= 2) & (Hit)) {
					DoIt = false;
					NPlayer = 3;
					if ((Players[NPlayer][1].equals(MainActivity.this.getString(getResources().getIdentifier("novichok", "string", MainActivity.this.getPackageName())))) | (GAMES.Demo)) {
						setContentView(R.layout.main);
						Mode = 4;
						Zv_Sound(S_OpenFo);
					} else
						Mode = 1;
					if (!(GAMES.Demo)) {
						Kon[NPlayer] = Kon[NPlayer] + 1;
						Players[NPlayer][3] = String.valueOf(Kon[NPlayer]);
						String Save1 = Players[NPlayer][1];
						String Save2 = Players[NPlayer][2];
						String Save3 = Players[NPlayer][3];
						Players[NPlayer][1] = MainActivity.this.getString(getResources().getIdentifier("novichok", "string", MainActivity.this.getPackageName()));
						Players[NPlayer][2] = "0";
						Players[NPlayer][3] = "0";
						SaveChampions();
						Players[NPlayer][1] = Save1;
						Players[NPlayer][2] = Save2;
						Players[NPlayer][3] = Save3;
					}
					XX = 0;
					YY = 1;
					FreeMenu();
					CARDS.LoadCards(false, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName());
				}  // Играем на аккаунте
				Hit = DoIt & (Mode == 6) & touchX > aBtnPl3 & touchX < cBtnPl3 & touchY > bBtnPl3 & touchY < dBtnPl3 & (ModeMenu == 1);
				if ((GAMES.AcOpen == 3) & (Hit)) {
					DoIt = false;
					Zv_Sound(S_OpenFo);
					// Starting an account game books MaxNet games up front and lowers the rating
					// through AcRatingDown before play. For example, Kon 10 and MaxNet 4 save Kon
					// 14. KonL and Score are sent as 0, then put back in memory.
					CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
					Boolean InfoGGood = false;
					if (CARDS0.WTGood) InfoGGood = true;
					boolean Bo = false;
					if (InfoGGood) {
						int SaveK = CARDS0.AcGame.Kon;
						double SaveR = CARDS0.AcGame.Rating;
// Подстраиваем
						CARDS0.AcGame.Kon = CARDS0.AcGame.Kon + MaxNet;
						CARDS0.AcGame.Rating = GAMES.AcRatingDown(CARDS0.AcGame.Rating, CARDS0.AcGame.Kon, MaxNet, CrushAc, MaxKons);
// Выходим на начало новой игры
						int SaveKonL = CARDS0.AcGame.KonL;
						int SaveScore = CARDS0.AcGame.Score;
						CARDS0.AcGame.KonL = 0;
						CARDS0.AcGame.Score = 0;
// Сохраняем
						CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, CARDS0.AcGame);
						Bo = CARDS0.WTGood;
						// On a failed save, Kon and Rating go back to the read values. AcGameOn
						// becomes true only when the save succeeded.
						if (!Bo) {
							CARDS0.AcGame.Kon = SaveK;
							CARDS0.AcGame.Rating = SaveR;
						}
// Возвращаем на всякий случай
						CARDS0.AcGame.KonL = SaveKonL;
						CARDS0.AcGame.Score = SaveScore;
					}
					GAMES.AcGameOn = Bo;
					if (Bo) {
						Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_", W_L), Toast.LENGTH_LONG).show();
						NPlayer = 3;
						Mode = 1;
						XX = 0;
						YY = 1;
						FreeMenu();
						CARDS.LoadCards(false, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName());
					}
					if (!Bo)
						Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();
				}
// HELP
				Hit = DoIt & (Mode == 6) & touchX > aHelp & touchX < cHelp & touchY > bHelp;
				if ((touchY < dHelp) & (Hit)) {
					DoIt = false;
					// Picks one of two help addresses at random, 1 or 2.
					int NLink = (int) (Math.random() * 2 + 1);
					String s = "";
					if (NLink == 1) s = "http://www.cards-help.example/progr/cards.html#Label_BridgeD";
					if (NLink == 2) s = "http://www.cards-mirror.example/progr/cards.php#Label_BridgeD";
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(s));
					startActivity(intent);
				}

				Hit = DoIt & (Mode == 6) & touchX > aMyAdv & touchX < cMyAdv & touchY > bMyAdv;
				if ((touchY < dMyAdv) & (Hit)) {
					DoIt = false;
					Mode = 8;
					Zv_Sound(S_OpenFo);
				}

// Выхода
				Hit = DoIt & (Mode == 8) & touchX > aBtnExit & touchX < cBtnExit & touchY > bBtnExit;
				if ((touchY < dBtnExit) & (Hit)) {
					DoIt = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}
// Ссылки рекламы

				Hit = DoIt & (Mode == 8) & touchX > aAdv1But & touchX < cAdv1But & touchY > bAdv1But;
				if ((touchY < dAdv1But) & (Hit)) {
					DoIt = false;
					String url = MainActivity.this.getString(getResources().getIdentifier("L_Adv1_L", "string", MainActivity.this.getPackageName()));
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				}

				Hit = DoIt & (Mode == 8) & touchX > aAdv2But & touchX < cAdv2But & touchY > bAdv2But;
				if ((touchY < dAdv2But) & (Hit)) {
					DoIt = false;
					String url = MainActivity.this.getString(getResources().getIdentifier("L_Adv2_L", "string", MainActivity.this.getPackageName()));
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				}

				Hit = DoIt & (Mode == 8) & touchX > aAdv3But & touchX < cAdv3But & touchY > bAdv3But;
				if ((touchY < dAdv3But) & (Hit)) {
					DoIt = false;
					String url = MainActivity.this.getString(getResources().getIdentifier("L_Adv3_L", "string", MainActivity.this.getPackageName()));
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				}

				Hit = DoIt & (Mode == 8) & touchX > aAdv4But & touchX < cAdv4But & touchY > bAdv4But;
				if ((touchY < dAdv4But) & (Hit)) {
					DoIt = false;
					String url = MainActivity.this.getString(getResources().getIdentifier("L_Adv4_L", "string", MainActivity.this.getPackageName()));
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				}

				byte TorgI = 0;
// Начало сдачи
				Hit = DoIt & (Mode == 1) & touchX > xBtn7 & touchX < xBtn7 + KnopL & touchY > yBtn7 & touchY < yBtn7 + KnopH;
				// A new deal starts with XX = FHod and YY = 13.
				if ((XX == 0) & (Hit)) {
					DoIt = false;
					XX = FHod;
					YY = 13;
				}
// Пас
				Hit = DoIt & (Mode == 1) & touchX > aPass & touchX < cPass & touchY > bPass & touchY < dPass & (XX == 2);
				if ((YY == 10) & (Hit)) {
					DoIt = false;
					ManClick((byte) 38);
					YY = 11;
				}
// Контра
				Hit = DoIt & (Mode == 1) & touchX > aKontra & touchX < cKontra & touchY > bKontra & touchY < dKontra & (XX == 2) & (YY == 10);
				if ((StatKontra != 0) & (Hit)) {
					DoIt = false;
					if (StatKontra == 1)
						ManClick((byte) 36);
					else if (StatKontra == 2)
						ManClick((byte) 37);
					YY = 11;
				}
// Торги
				Max = MaxTorg();
				// Bidding grid has 5 columns (i, strain) and 7 rows (j, level). TorgI = (j - 1) *
				// 5 + (i - 1), giving 0..34; for example j = 3, i = 2 gives 11. A cell is accepted
				// only if TorgI is not below MaxTorg(). ManClick then gets TorgI + 1 (1..35),
				// while 36 and 37 are kontra states and 38 is pass.
				Hit = DoIt & (Mode == 1) & touchX > aTorgSt[1] & touchX < cTorgSt[5] & touchY > bTorgSt[1] & touchY < dTorgSt[7] & (XX == 2);
				if ((YY == 10) & (Hit)) {
					for (i = 1; i <= 5; i++) {
						for (j = 1; j <= 7; j++) {
							if ((j == 1) & (i == 1)) TorgI = 0;
							if ((j == 1) & (i == 2)) TorgI = 1;
							if ((j == 1) & (i == 3)) TorgI = 2;
							if ((j == 1) & (i == 4)) TorgI = 3;
							if ((j == 1) & (i == 5)) TorgI = 4;
							if ((j == 2) & (i == 1)) TorgI = 5;
							if ((j == 2) & (i == 2)) TorgI = 6;
							if ((j == 2) & (i == 3)) TorgI = 7;
							if ((j == 2) & (i == 4)) TorgI = 8;
							if ((j == 2) & (i == 5)) TorgI = 9;
							if ((j == 3) & (i == 1)) TorgI = 10;
							if ((j == 3) & (i == 2)) TorgI = 11;
							if ((j == 3) & (i == 3)) TorgI = 12;
							if ((j == 3) & (i == 4)) TorgI = 13;
							if ((j == 3) & (i == 5)) TorgI = 14;
							if ((j == 4) & (i == 1)) TorgI = 15;
							if ((j == 4) & (i == 2)) TorgI = 16;
							if ((j == 4) & (i == 3)) TorgI = 17;
							if ((j == 4) & (i == 4)) TorgI = 18;
							if ((j == 4) & (i == 5)) TorgI = 19;
							if ((j == 5) & (i == 1)) TorgI = 20;
							if ((j == 5) & (i == 2)) TorgI = 21;
							if ((j == 5) & (i == 3)) TorgI = 22;
							if ((j == 5) & (i == 4)) TorgI = 23;
							if ((j == 5) & (i == 5)) TorgI = 24;
							if ((j == 6) & (i == 1)) TorgI = 25;
							if ((j == 6) & (i == 2)) TorgI = 26;
							if ((j == 6) & (i == 3)) TorgI = 27;
							if ((j == 6) & (i == 4)) TorgI = 28;
							if ((j == 6) & (i == 5)) TorgI = 29;
							if ((j == 7) & (i == 1)) TorgI = 30;
							if ((j == 7) & (i == 2)) TorgI = 31;
							if ((j == 7) & (i == 3)) TorgI = 32;
							if ((j == 7) & (i == 4)) TorgI = 33;
							if ((j == 7) & (i == 5)) TorgI = 34;

							if (((Max <= TorgI) & ((touchX > aTorgSt[i]) & (touchX < cTorgSt[i])) & ((touchY > bTorgSt[j]) & (touchY < dTorgSt[j]))) == (true)) {
								DoIt = false;
								ManClick((byte) (TorgI + 1));
								YY = 11;
							}
						}
					}
				}
// После руки
				Hit = DoIt & (Mode == 1) & touchX > xBtn7 & touchX < xBtn7 + KnopL & touchY > yBtn7 & touchY < yBtn7 + KnopH & XX >= 1 & XX <= 4;
				if ((YY == 12) & (Hit)) {
					DoIt = false;
					// Alternates the first player: FHod 1 gives 2, and FHod 2 gives 3, which wraps
					// to 1.
					XX = (byte) (FHod + 1);
					if (XX == 3) XX = 1;
					Hod = XX;
					HodWas = XX;
					YY = 13;
					FlagClock = false;
				}
// Играешь
				Hit = DoIt & (Mode == 1) & touchX > Ka[2] & touchX < Kc[2] & touchY > Kb[2] & touchY < Kd[2] & (XX == 2) & (YY == 13);
				if (!(Move) & (Hit)) {
					// Cards overlap on screen, so card i owns only x1[i]..x1[i+1]-1, and the last
					// card gets its full WCard width. Slots holding "##" are empty and never
					// selected. x1 must have at least Kol_Cards[2] + 2 entries, because the loop
					// reads x1[i + 1] for the last i.
					int[] x1 = DrawCardsHelp(Ka[2], Kc[2], Kb[2], Kol_Cards[2]);
					Num_Click = 0;
					for (i = 1; i <= Kol_Cards[2]; i++) {
						if (((touchX >= x1[i]) & (touchX <= x1[i + 1] - 1)) & !((cards_i[2][i]).equals("##")))
							Num_Click = (byte) i;
					}
					if (((touchX >= x1[Kol_Cards[2]]) & (touchX <= x1[Kol_Cards[2]] + WCard - 1)) & !(((cards_i[2][Kol_Cards[2]]).equals("##"))))
						Num_Click = Kol_Cards[2];

					if (!(Num_Click == 0)) {
						byte Log = 0;
						// Follow-suit rule: when this is not the first card of the trick, a card
						// whose suit (second character) differs from Mast_Hod is refused while the
						// hand still holds that suit. The refusal sets GLog = 1 and plays the
						// error sound.
						if ((Number_Hod != 1) & !((cards_i[2][Num_Click]).substring(1, 2).equals(Mast_Hod)) & Is_Mast(cards_i[2], Mast_Hod))
							Log = 1;
						if (!(Log == 0)) {
							Zv_Sound(S_Wrongs);
							GLog = Log;
							DoIt = false;
						}
						if (Log == 0) {
							YY = 14;
							GLog = 0;
							DoIt = false;
						}
					}
				}

				Hit = DoIt & (Mode == 1) & touchX > xBtn7 & touchX < xBtn7 + KnopL & touchY > yBtn7 & touchY < yBtn7 + KnopH & XX == 5;
				if ((YY == 0) & (Hit)) {
					DoIt = false;
				}

// Тестовое окошко
				Hit = DoIt & (Mode == 1) & touchX > Za & touchX < Zc & touchY > Zb;
				if ((touchY < Zd) & (Hit) & (TestOpenY)) {
					DoIt = false;
					TestOpenX = !(TestOpenX);
					if (XX == 5) XX = 10;
				}

// Следующая сдача
			Hit = DoIt & (Mode == 1) & touchX > xBtn7 & touchX < xBtn7 + KnopL & touchY > yBtn7 & touchY < yBtn7 + KnopH & XX == 7 & YY == 1;
			// Another deal is allowed until Kon reaches MaxKons, or on the account until Pula
			// reaches MaxNet. Demo play never advances Kon.
			if (((!(GAMES.AcGameOn) & (Kon[NPlayer] != MaxKons)) | ((GAMES.AcGameOn) & (Pula != MaxNet))) & (Hit)) {
				DoIt = false;
				if (!GAMES.Demo) Kon[NPlayer] = Kon[NPlayer] + 1;
				Players[NPlayer][3] = String.valueOf(Kon[NPlayer]);
				XX = 0;
				YY = 2;
			}

// В меню
				Hit = DoIt & (Mode == 1) & touchX > aPopupMenu1 & touchX < cPopupMenu1 & touchY > bPopupMenu1 & touchY < dPopupMenu1;
				// Outside demo, leaving mid-session empties the slot in memory. Cards are freed
				// and reloaded with true before the menu is built.
				if (!(GAMES.AcGameOn) & (Hit)) {
					DoIt = false;
					Mode = 6;
					FirstInMenu = true;
					if (!GAMES.Demo) {
						Players[NPlayer][1] = MainActivity.this.getString(getResources().getIdentifier("novichok", "string", MainActivity.this.getPackageName()));
						Players[NPlayer][2] = "0";
						Players[NPlayer][3] = "0";
						Sco[NPlayer] = 0;
						Kon[NPlayer] = 0;
					}
					boolean ShowIt = GAMES.ShowAdv & UnityAds.isReady() & (GAMES.LicStat >= 1);
					if ((!GAMES.LicOnLine) & (ShowIt)) UnityAds.show(MainActivity.this);
					CARDS.FreeCards((byte) 2, N_G);
					CARDS.LoadCards(true, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName());
					LoadMenu();
					Zv_Sound(S_OpenFo);
				}
				// During an account game, menu and exit are locked, and the same rectangles only
				// show the message.
				Hit = DoIt & (Mode == 1) & touchX > aPopupMenu1 & touchX < cPopupMenu1 & touchY > bPopupMenu1;
				if ((touchY < dPopupMenu1) & (Hit) & (GAMES.AcGameOn)) {
					Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_", W_L), Toast.LENGTH_LONG).show();
				}
// Выход
				Hit = DoIt & (Mode == 1) & touchX > aPopupClose1 & touchX < cPopupClose1 & touchY > bPopupClose1 & touchY < dPopupClose1;
				if (!(GAMES.AcGameOn) & (Hit)) {
					DoIt = false;
					System.exit(Res);
				}
				Hit = DoIt & (Mode == 1) & touchX > aPopupClose1 & touchX < cPopupClose1 & touchY > bPopupClose1;
				if ((touchY < dPopupClose1) & (Hit) & (GAMES.AcGameOn)) {
					Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_", W_L), Toast.LENGTH_LONG).show();
				}
// Завершение игры
				Hit = DoIt & (Mode == 1) & touchX > xBtn8 & touchX < xBtn8 + KnopL & touchY > yBtn8 & touchY < yBtn8 + KnopH & XX == 7;
				if (((!(GAMES.AcGameOn)) | ((GAMES.AcGameOn) & (Pula == MaxNet))) & (Hit)) {
					DoIt = false;
					Mode = 6;
					FirstInMenu = true;
					Zv_Sound(S_OpenFo);
					// Res changes below for account sessions, so the sound choice uses this copy.
					int SaveRes = Res;
					GAMES.NullStat();
					GAMES.Stat[1] = Pula;
					// Stat[2] = 1 marks a completed session, counted locally by Kon or on the
					// account by KonL + MaxNet. Stat[3] holds a win and Stat[4] the size of a
					// loss. A zero Res sets neither.
					if ((!(GAMES.AcGameOn) & (Kon[NPlayer] >= MaxKons) & !(GAMES.Demo)) | ((GAMES.AcGameOn) & (CARDS0.AcGame.KonL + MaxNet >= MaxKons))) GAMES.Stat[2] = 1;
					if (Res > 0) GAMES.Stat[3] = Res;
					if (Res < 0) GAMES.Stat[4] = -Res;
					GAMES.ServerWriteStat3(GAMES.Stat);

					boolean ACCOUNT = ((GAMES.AcOpen == 3) & (GAMES.AcGameOn));
					if (ACCOUNT) {
						// Computed from AcGame in memory before the fresh read replaces it.
						// Example with MaxKons 20 and MaxNet 4: KonL 12 becomes 16, so the session
						// goes on. KonL 16 becomes 20, which closes it: Best may rise, Sessions
						// grows by 1, and KonL and Score restart at 0.
						int NewRes = Res + CARDS0.AcGame.Score;
						int NewKonL = CARDS0.AcGame.KonL + MaxNet;
						CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
						Boolean InfoGGood = false;
						if (CARDS0.WTGood) InfoGGood = true;
						boolean Bo = false;

						if (InfoGGood) {
							// Full snapshot, so a failed save leaves AcGame exactly as it was
							// read.
							CARDS0.TDiDGame SaveAll = new CARDS0.TDiDGame();
							SaveAll.Best = CARDS0.AcGame.Best;
							SaveAll.Kon = CARDS0.AcGame.Kon;
							SaveAll.KonL = CARDS0.AcGame.KonL;
							SaveAll.R1 = CARDS0.AcGame.R1;
							SaveAll.R2 = CARDS0.AcGame.R2;
							SaveAll.Rating = CARDS0.AcGame.Rating;
							SaveAll.Score = CARDS0.AcGame.Score;
							SaveAll.Sessions = CARDS0.AcGame.Sessions;

							CARDS0.AcGame.Rating = GAMES.AcRatingUp(CARDS0.AcGame.Rating, CARDS0.AcGame.Kon, Res, CrushAc, MaxKons);
							if ((NewKonL >= MaxKons) & (NewRes > CARDS0.AcGame.Best)) CARDS0.AcGame.Best = NewRes;
							if (NewKonL >= MaxKons) CARDS0.AcGame.Sessions = CARDS0.AcGame.Sessions + 1;
							if (NewKonL < MaxKons) {
								CARDS0.AcGame.KonL = NewKonL;
								CARDS0.AcGame.Score = NewRes;
							} else {
								CARDS0.AcGame.KonL = 0;
								CARDS0.AcGame.Score = 0;
							}

							CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, CARDS0.AcGame);
							Bo = CARDS0.WTGood;
							if (!Bo) {
								CARDS0.AcGame.Best = SaveAll.Best;
								CARDS0.AcGame.Kon = SaveAll.Kon;
								CARDS0.AcGame.KonL = SaveAll.KonL;
								CARDS0.AcGame.R1 = SaveAll.R1;
								CARDS0.AcGame.R2 = SaveAll.R2;
								CARDS0.AcGame.Rating = SaveAll.Rating;
								CARDS0.AcGame.Score = SaveAll.Score;
								CARDS0.AcGame.Sessions = SaveAll.Sessions;
							}
						}
						// A failed read or save shows the message and drops AcOpen to 1. AcGameOn
						// is cleared either way.
						if (!Bo) {
							Toast.makeText(getApplicationContext(), GetStr("L_AcMes1_", W_L), Toast.LENGTH_LONG).show();
							GAMES.AcOpen = 1;
						}
						GAMES.AcGameOn = false;

						if (NewKonL >= MaxKons) {
							NewName = GAMES.AcUser.Nick;
							NewCountry = GAMES.AcUser.Country1;
							NewCity = GAMES.AcUser.City;
							NewSex = GAMES.AcUser.Sex;
							ModeMenu = 5;
							GAMES.WTAccount = true;
							GAMES.WTState = 1;
							Res = NewRes;
						} else {
							ModeMenu = 1;
							if (SaveRes >= 0)
								Zv_Sound(S_KoGood);
							else Zv_Sound(S_KoBads);
						}
					}
			// Не на акке
					if (!ACCOUNT) {
						int Summ = 0;
						if (!(GAMES.Demo)) {
							// From here on Res holds the cumulative score, not this deal's.
							Sco[NPlayer] = Sco[NPlayer] + Res;
							Res = Sco[NPlayer];
// Уже общее
							Players[NPlayer][2] = String.valueOf(Sco[NPlayer]);
							Summ = Sco[NPlayer];
						}

						if ((Kon[NPlayer] >= MaxKons) & !(GAMES.Demo)) {
							NewMesto = 0;
							// Scores[1] is the best place, and ties go to the higher place.
							// Example: with 500, 300, 100, a Summ of 300 takes place 2, the old
							// 300 moves to 3 and 100 drops out.
							if ((Summ >= Scores[1]) & (NewMesto == 0)) NewMesto = 1;
							if ((Summ >= Scores[2]) & (Summ < Scores[1]) & (NewMesto == 0)) NewMesto = 2;
							if ((Summ >= Scores[3]) & (Summ < Scores[2]) & (NewMesto == 0)) NewMesto = 3;
							if (NewMesto == 1) {
								Cham[3][1] = Cham[2][1];
								Cham[3][2] = Cham[2][2];
								Scores[3] = Scores[2];
								Cham[2][1] = Cham[1][1];
								Cham[2][2] = Cham[1][2];
								Scores[2] = Scores[1];
								Cham[1][1] = Players[NPlayer][1];
								Cham[1][2] = String.valueOf(Summ);
								Scores[1] = Summ;
							}
							if (NewMesto == 2) {
								Cham[3][1] = Cham[2][1];
								Cham[3][2] = Cham[2][2];
								Scores[3] = Scores[2];
								Cham[2][1] = Players[NPlayer][1];
								Cham[2][2] = String.valueOf(Summ);
								Scores[2] = Summ;
							}
							if (NewMesto == 3) {
								Cham[3][1] = Players[NPlayer][1];
								Cham[3][2] = String.valueOf(Summ);
								Scores[3] = Summ;
							}
							// The slot is emptied, but country, city and sex (columns 4..6) carry
							// over to the next name. ModeMenu 4 then offers the result to the
							// server.
							NewName = Players[NPlayer][1];
							NewCountry = Players[NPlayer][4];
							NewCity = Players[NPlayer][5];
							NewSex = Players[NPlayer][6];
							Players[NPlayer][1] = MainActivity.this.getString(getResources().getIdentifier("novichok", "string", MainActivity.this.getPackageName()));
							Players[NPlayer][2] = "0";
							Players[NPlayer][3] = "0";
							Players[NPlayer][4] = NewCountry;
							Players[NPlayer][5] = NewCity;
							Players[NPlayer][6] = NewSex;
							Sco[NPlayer] = 0;
							Kon[NPlayer] = 0;
							SaveChampions();
							ModeMenu = 4;
							GAMES.WTAccount = false;
							if (NewMesto == 1) Zv_Sound(S_FiBest);
							if (NewMesto >= 2) Zv_Sound(S_FiGood);
							if (NewMesto == 0) Zv_Sound(S_FiBads);
						} else {
							if (SaveRes >= 0)
								Zv_Sound(S_KoGood);
							else Zv_Sound(S_KoBads);
							SaveChampions();
							ModeMenu = 1;
							boolean ShowIt = GAMES.ShowAdv & UnityAds.isReady() & (GAMES.LicStat >= 1);
							if ((!GAMES.LicOnLine) & (ShowIt)) UnityAds.show(MainActivity.this);
						}
					}
					CARDS.FreeCards((byte) 2, N_G);
					CARDS.LoadCards(true, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName());
					LoadMenu();
				}

// Кабинет 21-24
// Меню
				Hit = DoIt & (Mode == 22) & touchX > aBtnPr & touchX < cBtnPr & touchY > bBtnPr;
				// Back steps 24->23->22->21. ModeAcc remembers the page, so the Account button
				// reopens it, and only page 21 swaps in R.layout.macc.
				if ((touchY < dBtnPr) & (Hit)) {
					DoIt = false;
					Mode = 21;
					ModeAcc = 21;
					Ok12 = 1;
					Zv_Sound(S_OpenFo);
					setContentView(R.layout.macc);
				}
				Hit = DoIt & (Mode == 23) & touchX > aBtnPr & touchX < cBtnPr & touchY > bBtnPr;
				if ((touchY < dBtnPr) & (Hit)) {
					DoIt = false;
					Mode = 22;
					ModeAcc = 22;
					Zv_Sound(S_OpenFo);
				}
				Hit = DoIt & (Mode == 24) & touchX > aBtnPr & touchX < cBtnPr & touchY > bBtnPr;
				if ((touchY < dBtnPr) & (Hit)) {
					DoIt = false;
					Mode = 23;
					ModeAcc = 23;
					Zv_Sound(S_OpenFo);
				}
// Вперед
				Hit = DoIt & (Mode == 22) & touchX > aBtnNe & touchX < cBtnNe & touchY > bBtnNe;
				if ((touchY < dBtnNe) & (Hit)) {
					// Clearing DoIt matters here: otherwise the 23->24 block below would fire on
					// the same tap and skip a page.
					DoIt = false;
					Mode = 23;
					ModeAcc = 23;
					Zv_Sound(S_OpenFo);
				}
				Hit = DoIt & (Mode == 23) & touchX > aBtnNe & touchX < cBtnNe & touchY > bBtnNe;
				if ((touchY < dBtnNe) & (Hit)) {
					DoIt = false;
					Mode = 24;
					ModeAcc = 24;
					Zv_Sound(S_OpenFo);
				}
// Копирование ника в буфер и переход по ссылке
				Hit = DoIt & (Mode == 24) & touchX > aAcDiDs1 & touchX < cAcDiDs1 & touchY > bAcDiDs1 & touchY < dAcDiDs1;
				if ((GAMES.AcOpen >= 2) & (Hit)) {
					DoIt = false;
					Zv_Sound(S_OpenFo);
					Toast.makeText(getApplicationContext(), GetStr("L_AcClip_", W_L), Toast.LENGTH_LONG).show();
					ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					clipboard.setText(GAMES.AcUser.Nick + "#" + GetStr("L_AcDiDsAdd_", W_L));
					String url = GAMES.LinkYandex;
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				}
// Покупка Price if Price>0
				Hit = DoIt & (Mode == 24) & touchX > aAcDiDs2 & touchX < cAcDiDs2 & touchY > bAcDiDs2;
				if ((touchY < dAcDiDs2) & (Hit)) {
// ReadDiDs
					Boolean B1 = false;
					// Purchase needs a balance R04 of at least Price, a nonzero Price, AcOpen >= 2
					// and no online license yet. The balance and license are then read again
					// before spending.
					if ((GAMES.AcUser.R04 >= GAMES.Price) & (GAMES.Price != 0) & (GAMES.AcOpen >= 2) & (GAMES.LicOnLine == false))
						B1 = true; // Только если хватает
					if ((B1)) {
						DoIt = false;
						Zv_Sound(S_OpenFo);

						GAMES.UsersReadDiDs();
						Boolean Good1 = GAMES.WTGood;
						int R0 = 0;
						// Integer.parseInt throws NumberFormatException unless ResultPOST is a
						// plain integer.
						if (Good1) R0 = Integer.parseInt(GAMES.ResultPOST);

						// L holds one character per game, "Y" meaning owned. Games 1..80 use the
						// first string and 81..160 the second, at index N_G - 1 or N_G - 81. For
						// example, N_G = 47 reads index 46. Both reads require at least 80
						// characters.
						String L = GAMES.UsersReadLics(N_G <= 80);
						Boolean Good2 = GAMES.WTGood;
						Boolean R = false;
						if ((N_G <= 80) & (Good2) & (L.length() >= 80)) R = L.substring((N_G - 1), (N_G)).equals("Y");
						if ((N_G >= 81) & (Good2) & (L.length() >= 80)) R = L.substring((N_G - 1) - 80, (N_G) - 80).equals("Y");

						if ((Good1)) GAMES.AcUser.R04 = R0;
						// Nothing is charged when the game is already marked "Y" or either read
						// failed.
						if ((Good1) & (Good2) & (!R)) {
							if ((GAMES.AcUser.R04 >= GAMES.Price)) {
								GAMES.UsersSaveDiDs(-GAMES.Price);
								Boolean Good4 = GAMES.WTGood;
								// Each case splices "Y" at the game's index: the first character,
								// the 80th, or any middle one. The rest of L is kept, including
								// anything past 80 characters.
								if (N_G == +1) L = "Y" + L.substring(1, L.length());
								if ((N_G == +80) & (L.length() == 80)) L = L.substring(0, 79) + "Y";
								if ((N_G == +80) & (L.length() > 80)) L = L.substring(0, 79) + "Y" + L.substring(80, L.length());
								if ((N_G > 1) & (N_G < 80)) L = L.substring(0, N_G - 1) + "Y" + L.substring(N_G, L.length());
								if (N_G == +81) L = "Y" + L.substring(1, L.length());
								if ((N_G == +160) & (L.length() == 80)) L = L.substring(0, 79) + "Y";
								if ((N_G == +160) & (L.length() > 80)) L = L.substring(0, 79) + "Y" + L.substring(80, L.length());
								if ((N_G > 81) & (N_G < 160)) L = L.substring(0, (N_G - 1) - 80) + "Y" + L.substring(N_G - 80, L.length());
								GAMES.UsersSaveLics(L, N_G <= 80);
								Boolean Good5 = GAMES.WTGood;
// Флаг LicOnline
								if ((Good4) & (Good5)) GAMES.LicOnLine = true;

// Поиск результата
								Boolean Good6 = false;
								if (Good4) {
									GAMES.UsersReadDiDs();
									if (GAMES.WTGood) {
										R0 = Integer.parseInt(GAMES.ResultPOST);
										Good6 = GAMES.WTGood;
									}
								}
								// R04 is updated only from a successful re-read after the debit.
								if (Good6) GAMES.AcUser.R04 = R0;
							}
						}
						if (((!Good1) | (!Good2))) Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();
						if ((GAMES.LicOnLine)) GAMES.Demo = false;
					}
				}
// Выход из кабинета 22-24 -> 6
				Hit = DoIt & (Mode >= 22) & Mode <= 24 & touchX > aBtnAc & touchX < cBtnAc & touchY > bBtnAc;
				if ((touchY < dBtnAc) & (Hit)) {
					DoIt = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}
// Если была ошибка
				Hit = DoIt & (Mode == 0) & touchX > xBtnEr & touchX < xBtnEr + 190 & touchY > yBtnEr;
				if ((touchY < yBtnEr + 29) & (Hit)) {
					DoIt = false;
					System.exit(Res);
				}

				// Redraws only when a block handled the tap.
				if (!(DoIt)) invalidate();
			}
			return true;
		}

		class TCards1 {
			public String[] CaI;
			public byte[] CaJ;
			public byte[] CaK;
			public byte KolC;
		}
		class TCards2 {
			public boolean Bo;
			public String Str;
		}

	} // Конец класса "GraphicsView extends View"

	/**
	 * All callbacks are empty; ads are shown without reacting to their outcome.
	 */
	private class UnityAdsListener implements IUnityAdsListener {
		@Override
		public void onUnityAdsReady(String placementId) {}

		@Override
		public void onUnityAdsStart(String placementId) {}

		@Override
		public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {}

		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {}
	}

	private  int S_Ding_1,S_Wrongs,S_FiBest,S_FiGood,S_FiBads,S_OpenFo,S_ToMenK,S_KoBads,S_KoGood,S_DemoLi;
}
