package ru.solberen.bridged;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

	/*
	 * Card and trump helper logic of the graphics view: building card sets, finding maxima and minima
	 * of suits, counting cards, and estimating how many tricks each side takes.
	 */
	public class GraphicsView extends View {

		/**
		 * Sets is 1-based with 0 marking a free slot. N is added once, at the first free slot. If
		 * there is no free slot, N is silently dropped. The input array is not changed.
		 */
		public byte[] Include (byte[] Sets, byte N) {
			byte i;
			byte[] Result = new byte[14];
			boolean B1 = false;
			for (i=1; i<=13; i++) Result[i] = Sets[i];
			for (i=1; i<=13; i++) if (Sets[i] == N) B1 = true;
			if (B1 == false) {
				for (i=1; i<=13; i++) if (Result[i] == 0) {
					Result[i] = N;
					break;
				}
			}
			return Result;
		}

		public boolean Inn (byte N, byte[] Sets) {
			boolean Result = false;
			for (byte i=1; i<=13; i++) if (Sets[i] == N) {
				Result = true;
				break;
			}
			return Result;
		}

		public byte[] OprPovtor (String CardsI1[], String[] CardsI2, byte[] CardsJ1, byte[] CardsJ2, String[] HodsI, byte[] HodsJ) {
			byte i,j,k;
			byte[] m1 = new byte[14];
			byte[] m2 = new byte[14];
			byte[] m3 = new byte[14];
			byte[] m4 = new byte[14];
			byte[] Result = new byte[14];
			for (i=1; i<=13; i++) Result[i]=0;
			for (i=1; i<=13; i++) m1[i]=0;
			for (i=1; i<=13; i++) m2[i]=0;
			for (i=1; i<=13; i++) m3[i]=0;
			for (i=1; i<=13; i++) m4[i]=0;
			for (i=1; i<=13; i++) if (CardsI2[i].substring(1,2).equals("ч")) m1 = Include(m1,CardsJ2[i]);
			for (i=1; i<=2; i++) if (HodsI[i].substring(1,2).equals("ч")) m1 = Include(m1,HodsJ[i]);
			for (i=1; i<=13; i++) if (CardsI2[i].substring(1,2).equals("б")) m2 = Include(m2,CardsJ2[i]);
			for (i=1; i<=2; i++) if (HodsI[i].substring(1,2).equals("б")) m2 = Include(m2,HodsJ[i]);
			for (i=1; i<=13; i++) if (CardsI2[i].substring(1,2).equals("к")) m3 = Include(m3,CardsJ2[i]);
			for (i=1; i<=2; i++) if (HodsI[i].substring(1,2).equals("к")) m3 = Include(m3,HodsJ[i]);
			for (i=1; i<=13; i++) if (CardsI2[i].substring(1,2).equals("п")) m4 = Include(m4,CardsJ2[i]);
			for (i=1; i<=2; i++) if (HodsI[i].substring(1,2).equals("п")) m4 = Include(m4,HodsJ[i]);
			k = 0;
			for (i=1; i<=13; i++) {
				// k is the slot of the previous non-empty card. Slot i joins Result when its card
				// has the same suit as that card and is next to it in rank, or every rank between
				// them is in m1..m4. Result holds slot numbers, not ranks. A card at rank 5 in
				// slot 3 followed by rank 6 in slot 5 also joins, because the gap loop runs zero
				// times.
				if ((k != 0) & (CardsI1[i].equals("##") == false)) {
					if (CardsI1[i].substring(1,2).equals(CardsI1[k].substring(1,2))) {
						if ((i == k+1) & (CardsJ1[i] == CardsJ1[k]+1)) Result = Include(Result,i);
						else {
							boolean Bo = true;
							for (j=(byte)(CardsJ1[k]+1); j<=CardsJ1[i]-1; j++) {
								if (CardsI1[i].substring(1,2).equals("ч") & Inn(j,m1)) Bo = false;
								if (CardsI1[i].substring(1,2).equals("б") & Inn(j,m2)) Bo = false;
								if (CardsI1[i].substring(1,2).equals("к") & Inn(j,m3)) Bo = false;
								if (CardsI1[i].substring(1,2).equals("п") & Inn(j,m4)) Bo = false;
							}
							if (Bo) Result = Include(Result,i);
						}
					}
					k = i;
				}
				// This runs after the block above so that the first non-empty card only sets k and
				// is never compared with itself.
				if ((k==0) & (CardsI1[i].equals("##")==false)) k = i;
			}
			return Result;
		}

		/**
		 * Returns 1 or 2, the winning play. The highest trump wins if one was played; otherwise
		 * the highest card of the suit led by HodsI[1] wins. Ties go to play 1.
		 */
		public byte WhoVz (String HodsI[], byte[] HodsJ, String KozL) {
			byte Maxi,i,j;
			boolean Bo;
			Maxi = 0; j = 0;
			for (i = 1; i<=2; i++) {
				Bo = HodsI[i].substring(1,2).equals(KozL);
				if ((HodsJ[i]>Maxi)&Bo) { Maxi = HodsJ[i]; j = i;
				}
			}
			if (j==0) {
				for (i = 1; i<=2; i++) {
					Bo = HodsI[i].substring(1,2).equals(HodsI[1].substring(1,2));
					if ((HodsJ[i]>Maxi)&Bo) { Maxi = HodsJ[i]; j = i;
					}
				}
			}
			return j;
		}

		public byte KolC (String CardsI[]) {
			byte j=0;
			for (byte i = 1; i<=13; i++) {
				if (CardsI[i].equals("##") == false) j++;
			}
			return j;
		}

		/**
		 * 20 marks an absent entry, and 20 is also returned when nothing else is found.
		 */
		public byte Minn (byte A[]) {
			byte B1 = 15; byte Result = 20;
			for (byte i=1; i<=13; i++) {
				if ((A[i]!=20)&(A[i]<B1)) B1=A[i];
			}
			if (B1!=15) Result = B1;
			return Result;
		}

		public byte Maxx (byte A[]) {
			byte B1 = -1; byte Result = 20;
			for (byte i=1; i<=13; i++) {
				if ((A[i]!=20)&(A[i]>B1)) B1=A[i];
			}
			if (B1!=-1) Result = B1;
			return Result;
		}

		/**
		 * Returns the rank of the k-th highest card of suit M, or 0 when the suit holds fewer than
		 * k cards.
		 */
		public byte MinD (String Ci[], byte Cj[], String M, byte k) {
			byte i, j, x; x = 0;
			for (j = 13; j>=1; j--) {
				for (i = 1; i<=13; i++) {
					if (Ci[i].substring(1,2).equals(M) & (Cj[i] == j)) x++;
					if (x==k) return j;
				}
			}
			return j;
		}

		/**
		 * Rank codes 1 to 13. Code 9 is "1", so every card string is two characters: the rank,
		 * then the suit.
		 */
		public String CC (int N) {
			String s;
			switch (N) {
				case 1: s = "2"; break;
				case 2: s = "3"; break;
				case 3: s = "4"; break;
				case 4: s = "5"; break;
				case 5: s = "6"; break;
				case 6: s = "7"; break;
				case 7: s = "8"; break;
				case 8: s = "9"; break;
				case 9: s = "1"; break;
				case 10: s = "В"; break;
				case 11: s = "Д"; break;
				case 12: s = "К"; break;
				case 13: s = "Т"; break;
				default: s = "#"; break;
			}
			return s;
		}

		public byte KolM (String[] CaI, String M) {
			byte Result = 0;
			for (int i=1; i<=13; i++) if (CaI[i].substring(1,2).equals(M)) Result++;
			return Result;
		}

		/**
		 * Takes the card in the highest slot of suit M, so slots must be in ascending rank order
		 * within a suit. Returns 0 for a void suit.
		 */
		public byte MaxiM (String[] CaI, String M) {
			byte Result = 0;
			for (int i=13; i>=1; i--) if (CaI[i].substring(1,2).equals(M)) {
				if (CaI[i].substring(0,1).equals("2")) Result = 1;
				if (CaI[i].substring(0,1).equals("3")) Result = 2;
				if (CaI[i].substring(0,1).equals("4")) Result = 3;
				if (CaI[i].substring(0,1).equals("5")) Result = 4;
				if (CaI[i].substring(0,1).equals("6")) Result = 5;
				if (CaI[i].substring(0,1).equals("7")) Result = 6;
				if (CaI[i].substring(0,1).equals("8")) Result = 7;
				if (CaI[i].substring(0,1).equals("9")) Result = 8;
				if (CaI[i].substring(0,1).equals("1")) Result = 9;
				if (CaI[i].substring(0,1).equals("В")) Result = 10;
				if (CaI[i].substring(0,1).equals("Д")) Result = 11;
				if (CaI[i].substring(0,1).equals("К")) Result = 12;
				if (CaI[i].substring(0,1).equals("Т")) Result = 13;
				break;
			}
			return Result;
		}

		public byte MiniM (String[] CaI, String M) {
			byte Result = 0;
			for (int i=1; i<=13; i++) if (CaI[i].substring(1,2).equals(M)) {
				if (CaI[i].substring(0,1).equals("2")) Result = 1;
				if (CaI[i].substring(0,1).equals("3")) Result = 2;
				if (CaI[i].substring(0,1).equals("4")) Result = 3;
				if (CaI[i].substring(0,1).equals("5")) Result = 4;
				if (CaI[i].substring(0,1).equals("6")) Result = 5;
				if (CaI[i].substring(0,1).equals("7")) Result = 6;
				if (CaI[i].substring(0,1).equals("8")) Result = 7;
				if (CaI[i].substring(0,1).equals("9")) Result = 8;
				if (CaI[i].substring(0,1).equals("1")) Result = 9;
				if (CaI[i].substring(0,1).equals("В")) Result = 10;
				if (CaI[i].substring(0,1).equals("Д")) Result = 11;
				if (CaI[i].substring(0,1).equals("К")) Result = 12;
				if (CaI[i].substring(0,1).equals("Т")) Result = 13;
				break;
			}
			return Result;
		}

		public String Get_C (byte D, String M) {
			String Result = "##";
			if (D == 1) Result = "2"+M;
			if (D == 2) Result = "3"+M;
			if (D == 3) Result = "4"+M;
			if (D == 4) Result = "5"+M;
			if (D == 5) Result = "6"+M;
			if (D == 6) Result = "7"+M;
			if (D == 7) Result = "8"+M;
			if (D == 8) Result = "9"+M;
			if (D == 9) Result = "1"+M;
			if (D == 10) Result = "В"+M;
			if (D == 11) Result = "Д"+M;
			if (D == 12) Result = "К"+M;
			if (D == 13) Result = "Т"+M;
			return Result;
		}

		boolean NadoMenshe;

		public byte[] LookV (String CardsI1[], String[] CardsI2, String LKoz) {
			// Result[1] and Result[2] are the estimated tricks for hands 1 and 2. LKoz "#" means
			// no trump. Sk counts only hand 1.
			byte[] Result = new byte[3]; int K1,K2, V1, V2;
			byte LVz1,LVz2, Sk;
			byte[] Maxi = new byte[3]; byte[] Mini = new byte[3]; byte MaxiN;
			String M[] = new String[5];
			String[][] CaI = new String[3][14];
			String[] CaT = new String[3];
			byte j,k,i1;
			boolean B1,B2,B3;
			M[1]="п"; M[2]="к"; M[3]="б"; M[4]="ч"; M[0]="#";
			K1=0; K2=0; V1=0; V2=0;
			LVz1=0; LVz2=0; Sk=0;
			for (i1=1; i1<=13; i1++) CaI[1][i1] = CardsI1[i1];
			for (i1=1; i1<=13; i1++) CaI[2][i1] = CardsI2[i1];
			for (i1=1; i1<=13; i1++) if (CaI[1][i1].equals("##")==false) Sk++;
			for (i1=1; i1<=13; i1++) {
				B1 = CaI[1][i1].substring(1, 2).equals(LKoz);
				if ((LKoz.equals("#")==false)&B1) K1++;
			}
			for (i1=1; i1<=13; i1++) {
				B1 = CaI[2][i1].substring(1, 2).equals(LKoz);
				if ((LKoz.equals("#")==false)&B1) K2++;
			}
			for (i1 = 1; i1 <= 4; i1++) {
				B1 = false; B2 = false;
				if ((KolM(CaI[1], M[i1])>0) & (KolM(CaI[2], M[i1])>0)) B1 = true;
				if ((KolM(CaI[1], M[i1])>0) | (KolM(CaI[2], M[i1])>0)) B2 = true;
				if (M[i1].equals(LKoz)) B3 = B2; else B3 = B1;
				while (B3==true) {
					for (j=1; j<=2; j++) Maxi[j] = MaxiM(CaI[j], M[i1]);
					for (j=1; j<=2; j++) Mini[j] = MiniM(CaI[j], M[i1]);
					MaxiN = 1;
					if (Maxi[1] > Maxi[2]) MaxiN = 1;
					if (Maxi[2] > Maxi[1]) MaxiN = 2;
					if (MaxiN == 1) { CaT[1] = Get_C(Maxi[1],M[i1]); CaT[2] = Get_C(Mini[2],M[i1]); }
					if (MaxiN == 2) { CaT[1] = Get_C(Maxi[2],M[i1]); CaT[2] = Get_C(Mini[1],M[i1]); }
					if (MaxiN == 1) { LVz1++; V1++; }
					if (MaxiN == 2) { LVz2++; V2++; }
					for (j=1; j<=2; j++) for (k=1; k<=13; k++)
						if (CaI[j][k].equals(CaT[1]) | CaI[j][k].equals(CaT[2])) CaI[j][k] = "##";
					B1 = false; B2 = false;
					if ((KolM(CaI[1], M[i1]) > 0) & (KolM(CaI[2], M[i1]) > 0)) B1 = true;
					if ((KolM(CaI[1], M[i1]) > 0) | (KolM(CaI[2], M[i1]) > 0)) B2 = true;
					if (M[i1].equals(LKoz)) B3 = B2; else B3=B1;
				}
			}
			k = (byte)(Sk - LVz1 - LVz2);
			B1 = true; NadoMenshe = true;
			if (k>=1) {
				// Cards not settled suit by suit go entirely to a side whose trump surplus exceeds
				// the tricks the other side won. Otherwise they are split, with the odd card going
				// to hand 1. For example, k = 5 gives 3 and 2. NadoMenshe stays true unless a
				// surplus takes them all.
				if ((K1-K2>LVz2)&B1&(LKoz.equals("#")==false)&(K1>K2)) { LVz1 = (byte)(LVz1 + k); B1 = false; NadoMenshe = false; }
				if ((K2-K1>LVz1)&B1&(LKoz.equals("#")==false)&(K2>K1)) { LVz2 = (byte)(LVz2 + k); B1 = false; NadoMenshe = false; }
				if (B1 == true) {
					if (k % 2 == 0) { LVz1 = (byte)(LVz1 + k/2); LVz2 = (byte)(LVz2 + k/2); }
					if (k % 2 == 1) { LVz1 = (byte)(LVz1 + Trunc(k/2) + 1); LVz2 = (byte)(LVz2+Trunc(k/2)); }
				}
			}
			Result[1] = LVz1; Result[2] = LVz2;
			return Result;
		}
	}

}
