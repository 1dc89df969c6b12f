package ru.solberen.bridged;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import ru.solberen.units.CARDS;

public class MainActivity extends Activity {

	public class GraphicsView extends View {
		int[] Ka; // левые границы областей вывода карт
		int[] Kb; // верхние границы областей вывода карт
		int[] Kc; // правые границы областей вывода карт
		int WCard; // ширина карты

		String cardFaces[]; // обозначение в виде 6ч, Тп
		byte cardValues[]; // достоинство: 1..13
		byte cardFlags[]; // 1 для червей, 13 для дамы пик, иначе 0

		/**
		 * Result of Porydok. Its arrays are 1-based, slot 0 is unused, and unused slots hold "##".
		 */
		class TCards1 { // структура для Porydok()
			public String CaI[]; // обозначение в виде 6ч, Тп
			public byte CaJ[]; // достоинство
			public byte CaK[];
			public byte KolC;
		}

		/**
		 * Porydok scans values 1..MaxDostE and hand slots 1..MaxCardsHand, so input arrays need at
		 * least 14 entries.
		 */
		byte MaxDostE = 13;
		byte MaxCardsHand = 13;

		/**
		 * Deals a random order of the 52 cards into slots 1..52 of cardFaces, cardValues and
		 * cardFlags. Slot 0 is never written, so those arrays need at least 53 entries.
		 */
		void shuffleDeck() {
			int DNV[], PDNV[];
			int SkolkoC = 52;
			// Slots 1..52 stay 0 as padding so the look-back below can always read 52 earlier
			// slots. Draws are 1..52, so the padding never matches.
			DNV = new int[105];
			PDNV = new int[105];
			for (int i = 1; i <= SkolkoC; i++)
				DNV[i] = 0;
			// набираем 52 различных случайных номера карт
			int j = SkolkoC + 1;
			// A draw equal to any already accepted number is thrown away and retried at the same
			// j, so slots 53..104 end up a permutation of 1..52. The loop has no bound and needs
			// about 236 draws on average.
			while (j <= 104) {
				DNV[j] = (int) (Math.random() * SkolkoC + 1);

				// The window j-1..j-52 covers every number accepted from slot 53 up. The empty
				// branch means duplicate, draw again.
				if (((DNV[j] == DNV[j - 1])
						| (DNV[j] == DNV[j - 2]) | (DNV[j] == DNV[j - 3])
						| (DNV[j] == DNV[j - 4])
						| (DNV[j] == DNV[j - 5]) | (DNV[j] == DNV[j - 6])
						| (DNV[j] == DNV[j - 7])
						| (DNV[j] == DNV[j - 8]) | (DNV[j] == DNV[j - 9])
						| (DNV[j] == DNV[j - 10])
						| (DNV[j] == DNV[j - 11]) | (DNV[j] == DNV[j - 12])
						| (DNV[j] == DNV[j - 13])
						| (DNV[j] == DNV[j - 14]) | (DNV[j] == DNV[j - 15])
						| (DNV[j] == DNV[j - 16])
						| (DNV[j] == DNV[j - 17]) | (DNV[j] == DNV[j - 18])
						| (DNV[j] == DNV[j - 19])
						| (DNV[j] == DNV[j - 20]) | (DNV[j] == DNV[j - 21])
						| (DNV[j] == DNV[j - 22])
						| (DNV[j] == DNV[j - 23]) | (DNV[j] == DNV[j - 24])
						| (DNV[j] == DNV[j - 25])
						| (DNV[j] == DNV[j - 26]) | (DNV[j] == DNV[j - 27])
						| (DNV[j] == DNV[j - 28])
						| (DNV[j] == DNV[j - 29]) | (DNV[j] == DNV[j - 30])
						| (DNV[j] == DNV[j - 31])
						| (DNV[j] == DNV[j - 32]) | (DNV[j] == DNV[j - 33])
						| (DNV[j] == DNV[j - 34])
						| (DNV[j] == DNV[j - 35]) | (DNV[j] == DNV[j - 36])
						| (DNV[j] == DNV[j - 37])
						| (DNV[j] == DNV[j - 38]) | (DNV[j] == DNV[j - 39])
						| (DNV[j] == DNV[j - 40])
						| (DNV[j] == DNV[j - 41]) | (DNV[j] == DNV[j - 42])
						| (DNV[j] == DNV[j - 43])
						| (DNV[j] == DNV[j - 44]) | (DNV[j] == DNV[j - 45])
						| (DNV[j] == DNV[j - 46])
						| (DNV[j] == DNV[j - 47]) | (DNV[j] == DNV[j - 48])
						| (DNV[j] == DNV[j - 49])
						| (DNV[j] == DNV[j - 50]) | (DNV[j] == DNV[j - 51])
						| (DNV[j] == DNV[j - 52]))) {
				} else {
					PDNV[j] = DNV[j];
					j++;
				}
			}

			// Moves the permutation from slots 53..104 down to 1..52.
			for (int i = 1; i <= SkolkoC; i++) {
				DNV[i] = PDNV[i + SkolkoC];
			}

			// Card number n maps to value (n-1)/4+1 and to a suit by (n-1)%4 in the order ч, б, к,
			// п. For example, 13 gives "5ч" with value 4, and 44 gives "Дп" with value 11 and flag
			// 13.
			for (int i = 1; i <= SkolkoC; i++) {
				if (DNV[i] == 1) {
					cardFaces[i] = "2ч";
					cardValues[i] = 1;
					cardFlags[i] = 1;
				}
				;
				if (DNV[i] == 2) {
					cardFaces[i] = "2б";
					cardValues[i] = 1;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 3) {
					cardFaces[i] = "2к";
					cardValues[i] = 1;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 4) {
					cardFaces[i] = "2п";
					cardValues[i] = 1;
					cardFlags[i] = 0;
				}
				;

				if (DNV[i] == 5) {
					cardFaces[i] = "3ч";
					cardValues[i] = 2;
					cardFlags[i] = 1;
				}
				;
				if (DNV[i] == 6) {
					cardFaces[i] = "3б";
					cardValues[i] = 2;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 7) {
					cardFaces[i] = "3к";
					cardValues[i] = 2;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 8) {
					cardFaces[i] = "3п";
					cardValues[i] = 2;
					cardFlags[i] = 0;
				}
				;

				if (DNV[i] == 9) {
					cardFaces[i] = "4ч";
					cardValues[i] = 3;
					cardFlags[i] = 1;
				}
				;
				if (DNV[i] == 10) {
					cardFaces[i] = "4б";
					cardValues[i] = 3;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 11) {
					cardFaces[i] = "4к";
					cardValues[i] = 3;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 12) {
					cardFaces[i] = "4п";
					cardValues[i] = 3;
					cardFlags[i] = 0;
				}
				;

				if (DNV[i] == 13) {
					cardFaces[i] = "5ч";
					cardValues[i] = 4;
					cardFlags[i] = 1;
				}
				;
				if (DNV[i] == 14) {
					cardFaces[i] = "5б";
					cardValues[i] = 4;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 15) {
					cardFaces[i] = "5к";
					cardValues[i] = 4;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 16) {
					cardFaces[i] = "5п";
					cardValues[i] = 4;
					cardFlags[i] = 0;
				}
				;

				if (DNV[i] == 17) {
					cardFaces[i] = "6ч";
					cardValues[i] = 5;
					cardFlags[i] = 1;
				}
				;
				if (DNV[i] == 18) {
					cardFaces[i] = "6б";
					cardValues[i] = 5;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 19) {
					cardFaces[i] = "6к";
					cardValues[i] = 5;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 20) {
					cardFaces[i] = "6п";
					cardValues[i] = 5;
					cardFlags[i] = 0;
				}
				;

				if (DNV[i] == 21) {
					cardFaces[i] = "7ч";
					cardValues[i] = 6;
					cardFlags[i] = 1;
				}
				;
				if (DNV[i] == 22) {
					cardFaces[i] = "7б";
					cardValues[i] = 6;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 23) {
					cardFaces[i] = "7к";
					cardValues[i] = 6;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 24) {
					cardFaces[i] = "7п";
					cardValues[i] = 6;
					cardFlags[i] = 0;
				}
				;

				if (DNV[i] == 25) {
					cardFaces[i] = "8ч";
					cardValues[i] = 7;
					cardFlags[i] = 1;
				}
				;
				if (DNV[i] == 26) {
					cardFaces[i] = "8б";
					cardValues[i] = 7;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 27) {
					cardFaces[i] = "8к";
					cardValues[i] = 7;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 28) {
					cardFaces[i] = "8п";
					cardValues[i] = 7;
					cardFlags[i] = 0;
				}
				;

				if (DNV[i] == 29) {
					cardFaces[i] = "9ч";
					cardValues[i] = 8;
					cardFlags[i] = 1;
				}
				;
				if (DNV[i] == 30) {
					cardFaces[i] = "9б";
					cardValues[i] = 8;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 31) {
					cardFaces[i] = "9к";
					cardValues[i] = 8;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 32) {
					cardFaces[i] = "9п";
					cardValues[i] = 8;
					cardFlags[i] = 0;
				}
				;

				if (DNV[i] == 33) {
					cardFaces[i] = "1ч";
					cardValues[i] = 9;
					cardFlags[i] = 1;
				}
				;
				if (DNV[i] == 34) {
					cardFaces[i] = "1б";
					cardValues[i] = 9;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 35) {
					cardFaces[i] = "1к";
					cardValues[i] = 9;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 36) {
					cardFaces[i] = "1п";
					cardValues[i] = 9;
					cardFlags[i] = 0;
				}
				;

				if (DNV[i] == 37) {
					cardFaces[i] = "Вч";
					cardValues[i] = 10;
					cardFlags[i] = 1;
				}
				;
				if (DNV[i] == 38) {
					cardFaces[i] = "Вб";
					cardValues[i] = 10;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 39) {
					cardFaces[i] = "Вк";
					cardValues[i] = 10;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 40) {
					cardFaces[i] = "Вп";
					cardValues[i] = 10;
					cardFlags[i] = 0;
				}
				;

				if (DNV[i] == 41) {
					cardFaces[i] = "Дч";
					cardValues[i] = 11;
					cardFlags[i] = 1;
				}
				;
				if (DNV[i] == 42) {
					cardFaces[i] = "Дб";
					cardValues[i] = 11;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 43) {
					cardFaces[i] = "Дк";
					cardValues[i] = 11;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 44) {
					cardFaces[i] = "Дп";
					cardValues[i] = 11;
					cardFlags[i] = 13; // дама пик
				}
				;

				if (DNV[i] == 45) {
					cardFaces[i] = "Кч";
					cardValues[i] = 12;
					cardFlags[i] = 1;
				}
				;
				if (DNV[i] == 46) {
					cardFaces[i] = "Кб";
					cardValues[i] = 12;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 47) {
					cardFaces[i] = "Кк";
					cardValues[i] = 12;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 48) {
					cardFaces[i] = "Кп";
					cardValues[i] = 12;
					cardFlags[i] = 0;
				}
				;

				if (DNV[i] == 49) {
					cardFaces[i] = "Тч";
					cardValues[i] = 13;
					cardFlags[i] = 1;
				}
				;
				if (DNV[i] == 50) {
					cardFaces[i] = "Тб";
					cardValues[i] = 13;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 51) {
					cardFaces[i] = "Тк";
					cardValues[i] = 13;
					cardFlags[i] = 0;
				}
				;
				if (DNV[i] == 52) {
					cardFaces[i] = "Тп";
					cardValues[i] = 13;
					cardFlags[i] = 0;
				}
				;

			}
			return;
		} // shuffleDeck

		/**
		 * Sorts a hand into a new TCards1. Slots 1..MaxCardsHand of CardsPl must be non-null faces
		 * of at least two characters, where the second character is the suit. Only cards with a
		 * value of 1..MaxDostE are taken. A Kak outside 1..4 returns arrays holding no cards, with
		 * KolC 0.
		 */
		public TCards1 Porydok(String[] CardsPl, byte[] DostPl, byte[] DostPlq,
							   byte Chi, byte Kak, String LKoz) {
			TCards1 Cards1 = new TCards1(); // заведем переменную

			Cards1.CaI = new String[37]; // выделим память под переменную
			Cards1.CaJ = new byte[37]; // выделим память под
			// переменную
			Cards1.CaK = new byte[37]; // выделим память под переменную
			Cards1.KolC = 0; // пока карт нет

			int mm1, mm2;
			String[] d_hlp = new String[65];
			byte[] e_hlp = new byte[65];
			byte[] q_hlp = new byte[65];

			if (Kak == 1) { // по достоинству, козыри в конце
				int mm3;
				mm3 = 1;
				for (mm2 = 1; mm2 <= MaxDostE; mm2++) {
					for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
						if ((!(CardsPl[mm1].substring(1, 2).equals(LKoz)))
								& (DostPl[mm1] == mm2)) {
							d_hlp[mm3] = CardsPl[mm1];
							e_hlp[mm3] = DostPl[mm1];
							q_hlp[mm3] = DostPlq[mm1];
							mm3++;
						}
					}
				}
				for (mm2 = 1; mm2 <= MaxDostE; mm2++) {
					for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
						boolean a = CardsPl[mm1].substring(1, 2).equals(LKoz);
						if ((a) & (DostPl[mm1] == mm2)) {
							d_hlp[mm3] = CardsPl[mm1];
							e_hlp[mm3] = DostPl[mm1];
							q_hlp[mm3] = DostPlq[mm1];
							mm3++;
						}
					}
				}
				// Kak 1 pads CaK with 0, while modes 2..4 pad it with 99.
				for (mm1 = mm3; mm1 <= MaxCardsHand; mm1++) {
					d_hlp[mm1] = "##";
					e_hlp[mm1] = 99;
					q_hlp[mm1] = 0;
				}

				for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
					Cards1.CaI[mm1] = d_hlp[mm1];
					Cards1.CaJ[mm1] = e_hlp[mm1];
					Cards1.CaK[mm1] = q_hlp[mm1];
				}
				for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
					if (Cards1.CaI[mm1].equals("##")) {
						Cards1.KolC = (byte) (mm1 - 1);
					}
				}

			} // Kak1

			if (Kak == 2) { // по мастям, козыри в конце
				int mm3, n_n;
				String maa;
				maa = "чкбп";
				// The trump suit always goes last. With "#" or "п" the order is ч, к, б, п.
				if (LKoz.equals("#")) {
					maa = "чкбп";
				}
				;
				if (LKoz.equals("п")) {
					maa = "чкбп";
				}
				;
				if (LKoz.equals("к")) {
					maa = "чпбк";
				}
				;
				if (LKoz.equals("б")) {
					maa = "кчпб";
				}
				;
				if (LKoz.equals("ч")) {
					maa = "кбпч";
				}
				;

				n_n = 1;
				for (mm3 = 1; mm3 <= 4; mm3++) {
					for (mm2 = 1; mm2 <= MaxDostE; mm2++) {
						for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
							boolean a = CardsPl[mm1].substring(1, 2).equals(
									maa.substring(mm3 - 1, mm3));
							if ((a) & (DostPl[mm1] == mm2)) {
								d_hlp[n_n] = CardsPl[mm1];
								e_hlp[n_n] = DostPl[mm1];
								q_hlp[n_n] = DostPlq[mm1];
								// Consumed cards are overwritten in the caller's arrays, so after
								// modes 2..4 the input hand reads as all "##". Kak 1 leaves the
								// input unchanged.
								CardsPl[mm1] = "##";
								DostPl[mm1] = 99;
								DostPlq[mm1] = 99;
								n_n++;
							}
						}

					}
				} // mm1 mm2 mm3

				// KolC is the number of cards actually taken.
				Cards1.KolC = (byte) (n_n - 1);
				for (mm3 = 1; mm3 <= n_n - 1; mm3++) {
					Cards1.CaI[mm3] = d_hlp[mm3];
					Cards1.CaJ[mm3] = e_hlp[mm3];
					Cards1.CaK[mm3] = q_hlp[mm3];
				}
				for (mm3 = n_n; mm3 <= MaxCardsHand; mm3++) {
					Cards1.CaI[mm3] = "##";
					Cards1.CaJ[mm3] = 99;
					Cards1.CaK[mm3] = 99;
				}
			} // Kak2

			if (Kak == 3) {

				int mm3, n_n;
				String maa;
				// Fixed order that does not depend on LKoz.
				maa = "кчпб"; // порядок мастей

				n_n = 1;
				for (mm3 = 1; mm3 <= 4; mm3++) {
					for (mm2 = 1; mm2 <= MaxDostE; mm2++) {
						for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
							boolean a = CardsPl[mm1].substring(1, 2).equals(
									maa.substring(mm3 - 1, mm3));
							if ((a) & (DostPl[mm1] == mm2)) {
								d_hlp[n_n] = CardsPl[mm1];
								e_hlp[n_n] = DostPl[mm1];
								q_hlp[n_n] = DostPlq[mm1];
								CardsPl[mm1] = "##";
								DostPl[mm1] = 99;
								DostPlq[mm1] = 99;
								n_n++;
							}
						}
					}
				}
				for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
					if (CardsPl[mm1].equals("6к")) {
						d_hlp[n_n] = CardsPl[mm1];
						e_hlp[n_n] = DostPl[mm1];
						q_hlp[n_n] = DostPlq[mm1];
						CardsPl[mm1] = "##";
						DostPl[mm1] = 99;
						DostPlq[mm1] = 99;
						n_n++;
					}
				}
				Cards1.KolC = (byte) (n_n - 1);
				for (mm3 = 1; mm3 <= n_n - 1; mm3++) {
					Cards1.CaI[mm3] = d_hlp[mm3];
					Cards1.CaJ[mm3] = e_hlp[mm3];
					Cards1.CaK[mm3] = q_hlp[mm3];
				}
				for (mm3 = n_n; mm3 <= MaxCardsHand; mm3++) {
					Cards1.CaI[mm3] = "##";
					Cards1.CaJ[mm3] = 99;
					Cards1.CaK[mm3] = 99;
				}
			} // Kak3

			if (Kak == 4) {
				int mm3, n_n;
				String maa;
				maa = "кбпч"; // порядок мастей

				n_n = 1;
				for (mm3 = 1; mm3 <= 4; mm3++) {
					for (mm2 = 1; mm2 <= MaxDostE; mm2++) {
						for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
							boolean a = CardsPl[mm1].substring(1, 2).equals(
									maa.substring(mm3 - 1, mm3));
							if ((a) & (DostPl[mm1] == mm2)) {
								d_hlp[n_n] = CardsPl[mm1];
								e_hlp[n_n] = DostPl[mm1];
								q_hlp[n_n] = DostPlq[mm1];
								CardsPl[mm1] = "##";
								DostPl[mm1] = 99;
								DostPlq[mm1] = 99;
								n_n++;
							}
						}
					}
				}
				Cards1.KolC = (byte) (n_n - 1);
				for (mm3 = 1; mm3 <= n_n - 1; mm3++) {
					Cards1.CaI[mm3] = d_hlp[mm3];
					Cards1.CaJ[mm3] = e_hlp[mm3];
					Cards1.CaK[mm3] = q_hlp[mm3];
				}
				for (mm3 = n_n; mm3 <= MaxCardsHand; mm3++) {
					Cards1.CaI[mm3] = "##";
					Cards1.CaJ[mm3] = 99;
					Cards1.CaK[mm3] = 99;
				}

			}
			return Cards1;
		}

		/**
		 * Returns left x positions for Kolich cards inside Left1..Left2, in slots 1..Kolich of a
		 * 37-slot array. A Kolich of 0 gives all zeros.
		 */
		public int[] DrawCardsHelp(int Left1, int Left2, int Up1, byte Kolich) {

			int[] LKoIm = new int[37];

			for (int i = 1; i <= 36; i++)
				LKoIm[i] = 0;
			if (Kolich != 0) {
				int Cen = Left1 + ((Left2 - Left1) / 2); // центр интервала
				int Len = (Left2 - Left1); // длина интервала

				// Each card takes its width plus a 3-pixel gap.
				int X = WCard + 3;
				if (((Left2 - Left1) / Kolich) >= X) { // помещается в прежнем
					// масштабе

					for (int i = 1; i <= Kolich; i++) {
						// Centres the row. With Left1 0, Left2 400, WCard 37 and 5 cards, X is 40
						// and Cen is 200, so the lefts are 100, 140, 180, 220, 260. An odd X loses
						// half a pixel per card in X/2.
						LKoIm[i] = Cen - (X / 2) * Kolich + (i - 1) * X;
					}

				} else {
					double Shag1;
					int Shag2;

					int Khvost = X - Len / Kolich; // избыток над входящим
					// интервалом
					; // частичное наложение
					// All operands are int, so Shag1 is already whole and Math.round changes
					// nothing. With Len 200, 10 cards and X 40, Khvost is 20 and the step is 20 -
					// 20/9 = 18. The lefts run 0..162 from Left1, and the last card ends at 199.
					Shag1 = Len / Kolich - Khvost / (Kolich - 1);

					Shag2 = (int) Math.round(Shag1);
					for (int i = 1; i <= Kolich; i++) {
						LKoIm[i] = (i - 1) * Shag2 + Left1;
					}
				}

			}

			return (LKoIm); // end method DrawCardsHelp()

		}

		/**
		 * Draws the cards in CardsI slots 1..KolC into area Wh, all at top Kb[Wh]. Each call's
		 * returned bitmap feeds the next call, and the last one is returned.
		 */
		public Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open,
								boolean Test, int Wh, byte KolC) {
			int[] LKoIm = DrawCardsHelp(Ka[Wh], Kc[Wh],
					Kb[Wh], KolC);
			// Faces are passed only when Open or Test is set. Otherwise Card_B gets positions
			// only.
			if ((Test) | Open) {
				for (int i = 1; i <= KolC; i++) {
					BMIn = CARDS.Card_W(BMIn,CardsI[i], LKoIm[i], Kb[Wh]);
				}
			} else {
				for (int i = 1; i <= KolC; i++)
					BMIn = CARDS.Card_B(BMIn, LKoIm[i], Kb[Wh]);
			}
			return BMIn;
		} // DrawCards()

	} // GraphicsView
}
