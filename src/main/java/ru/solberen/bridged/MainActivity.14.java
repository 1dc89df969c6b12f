package ru.solberen.bridged;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity  {
    	public class GraphicsView extends View {

		/**
		 * Returns a table value for one suit of a 13-card hand, looked up by which of the letters
		 * Т, К, Д, В that suit holds and by how many of its cards have a digit rank. Card must
		 * have at least 14 entries, because indices 1 to 13 are read and index 0 never is. Every
		 * entry read must be non-null and at least two characters long, or substring throws. The
		 * suit is taken from the second character only and compared with Mast as a whole string,
		 * so a Mast longer than one character never matches and the result is 0.0.
		 */
		public double Set_Num_Comb(String[] Card, String Mast) {
		// Stays 0.0 when no row below matches. That happens only when pkt exceeds 9, because the
		// sixteen patterns cover every possible value of S2.
		double PT=0.0;
		double CH=0.0;
		double BK=0.0;
		double BKNT=0.0;
		// Can reach at most 13, one per loop pass, so a byte cannot overflow here.
		byte pkt=0;
		// Marks the honours held in the suit and counts its spot cards
		StringBuffer A =new StringBuffer("    ");
		// Starts at 1 to match the 1..13 layout of Card.
		for (byte i=1;i<=13;i++){
			// The single & and | evaluate both sides, so every entry is fully inspected even after
			// an earlier test fails. A duplicated honour just sets the same slot again and is
			// counted once.
			if (Card[i].substring(0,1).equals("Т")&Card[i].substring(1,2).equals(Mast)) {
				A.setCharAt(0,'Т');
			};
			if (Card[i].substring(0,1).equals("К")&Card[i].substring(1,2).equals(Mast)) {
				A.setCharAt(1,'К');
			};
			if (Card[i].substring(0,1).equals("Д")&Card[i].substring(1,2).equals(Mast)) {
				A.setCharAt(2,'Д');
			};
			if (Card[i].substring(0,1).equals("В")&Card[i].substring(1,2).equals(Mast)) {
				A.setCharAt(3,'В');
			};
			// Counts cards of this suit whose first character is a digit from 1 to 9. Unlike the
			// honour slots, a duplicated spot card is counted each time it appears.
			if ((Card[i].substring(1,2).equals(Mast))&
					((Card[i].substring(0,1).equals("1"))|
							(Card[i].substring(0,1).equals("9"))|(Card[i].substring(0,1).equals("8"))|
							(Card[i].substring(0,1).equals("7"))|(Card[i].substring(0,1).equals("6"))|
							(Card[i].substring(0,1).equals("5"))|(Card[i].substring(0,1).equals("4"))|
							(Card[i].substring(0,1).equals("3"))|(Card[i].substring(0,1).equals("2")))){
				pkt++;
			};
		};
        // Estimated value by honour pattern and number of spot cards
        String S2=A.substring(0, 4);
		// The conditions are mutually exclusive on the pair (pkt, S2), so at most one branch
		// assigns PT and their order does not matter. Example: "ТК В" with 3 spot cards gives 5.4.
		// With all four letters and 9 spot cards, all 13 cards are in this suit, which gives the
		// largest value, 13.0.
		if (pkt==9&S2.equals("ТКДВ")) {
            PT=13.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==8&S2.equals("ТКДВ")) {
            PT=12.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==7&S2.equals("ТКДВ")) {
            PT=11.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==6&S2.equals("ТКДВ")) {
            PT=10.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==5&S2.equals("ТКДВ")) {
            PT=9.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==4&S2.equals("ТКДВ")) {
            PT=7.9; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==3&S2.equals("ТКДВ")) {
            PT=6.8; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==2&S2.equals("ТКДВ")) {
            PT=5.7; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==1&S2.equals("ТКДВ")) {
            PT=4.6; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==0&S2.equals("ТКДВ")) {
            PT=4.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==9&S2.equals("ТКД ")) {
            PT=12.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==8&S2.equals("ТКД ")) {
            PT=11.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==7&S2.equals("ТКД ")) {
            PT=10.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==6&S2.equals("ТКД ")) {
            PT=9.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==5&S2.equals("ТКД ")) {
            PT=7.9; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==4&S2.equals("ТКД ")) {
            PT=6.8; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==3&S2.equals("ТКД ")) {
            PT=5.7; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==2&S2.equals("ТКД ")) {
            PT=4.6; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==1&S2.equals("ТКД ")) {
            PT=3.5; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==0&S2.equals("ТКД ")) {
            PT=3.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==9&S2.equals("ТК В")) {
            PT=12.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==8&S2.equals("ТК В")) {
            PT=11.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==7&S2.equals("ТК В")) {
            PT=10.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==6&S2.equals("ТК В")) {
            PT=8.9; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==5&S2.equals("ТК В")) {
            PT=7.6; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==4&S2.equals("ТК В")) {
            PT=6.5; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==3&S2.equals("ТК В")) {
            PT=5.4; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==2&S2.equals("ТК В")) {
            PT=3.3; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==1&S2.equals("ТК В")) {
            PT=2.2; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==0&S2.equals("ТК В")) {
            PT=2.1; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==9&S2.equals("Т ДВ")) {
            PT=12.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==8&S2.equals("Т ДВ")) {
            PT=11.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==7&S2.equals("Т ДВ")) {
            PT=9.6; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==6&S2.equals("Т ДВ")) {
            PT=9.2; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==5&S2.equals("Т ДВ")) {
            PT=7.8; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==4&S2.equals("Т ДВ")) {
            PT=5.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==3&S2.equals("Т ДВ")) {
            PT=4.5; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==2&S2.equals("Т ДВ")) {
            PT=3.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==1&S2.equals("Т ДВ")) {
            PT=2.5; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==0&S2.equals("Т ДВ")) {
            PT=2.1; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==9&S2.equals(" КДВ")) {
            PT=11.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==8&S2.equals(" КДВ")) {
            PT=10.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==7&S2.equals(" КДВ")) {
            PT=9.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==6&S2.equals(" КДВ")) {
            PT=7.9; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==5&S2.equals(" КДВ")) {
            PT=6.7; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==4&S2.equals(" КДВ")) {
            PT=5.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==3&S2.equals(" КДВ")) {
            PT=4.5; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==2&S2.equals(" КДВ")) {
            PT=2.5; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==1&S2.equals(" КДВ")) {
            PT=2.1; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==0&S2.equals(" КДВ")) {
            PT=2.0; CH=0.0; BK=0.0; BKNT=0.0;
		};
		if (pkt==9&S2.equals("ТК  ")) {
            PT=11.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==8&S2.equals("ТК  ")) {
            PT=9.9; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==7&S2.equals("ТК  ")) {
            PT=8.4; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==6&S2.equals("ТК  ")) {
            PT=7.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==5&S2.equals("ТК  ")) {
            PT=6.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==4&S2.equals("ТК  ")) {
            PT=5.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==3&S2.equals("ТК  ")) {
            PT=3.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==2&S2.equals("ТК  ")) {
            PT=2.2; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==1&S2.equals("ТК  ")) {
            PT=2.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==0&S2.equals("ТК  ")) {
            PT=2.0; CH=0.0; BK=0.0; BKNT=0.0;
		};
		if (pkt==9&S2.equals("Т Д ")) {
            PT=10.4; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==8&S2.equals("Т Д ")) {
            PT=9.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==7&S2.equals("Т Д ")) {
            PT=8.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==6&S2.equals("Т Д ")) {
            PT=6.5; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==5&S2.equals("Т Д ")) {
            PT=5.4; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==4&S2.equals("Т Д ")) {
            PT=4.3; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==3&S2.equals("Т Д ")) {
            PT=2.8; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==2&S2.equals("Т Д ")) {
            PT=2.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==1&S2.equals("Т Д ")) {
            PT=1.6; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==0&S2.equals("Т Д ")) {
            PT=1.3; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==9&S2.equals("Т  В")) {
            PT=10.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==8&S2.equals("Т  В")) {
            PT=8.7; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==7&S2.equals("Т  В")) {
            PT=7.7; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==6&S2.equals("Т  В")) {
            PT=6.2; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==5&S2.equals("Т  В")) {
            PT=5.1; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==4&S2.equals("Т  В")) {
            PT=4.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==3&S2.equals("Т  В")) {
            PT=2.5; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==2&S2.equals("Т  В")) {
            PT=1.7; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==1&S2.equals("Т  В")) {
            PT=1.3; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==0&S2.equals("Т  В")) {
            PT=1.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==9&S2.equals(" КД ")) {
            PT=10.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==8&S2.equals(" КД ")) {
            PT=8.6; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==7&S2.equals(" КД ")) {
            PT=7.6; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==6&S2.equals(" КД ")) {
            PT=6.1; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==5&S2.equals(" КД ")) {
            PT=5.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==4&S2.equals(" КД ")) {
            PT=3.9; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==3&S2.equals(" КД ")) {
            PT=2.4; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==2&S2.equals(" КД ")) {
            PT=1.6; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==1&S2.equals(" КД ")) {
            PT=1.2; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==0&S2.equals(" КД ")) {
            PT=1.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==9&S2.equals(" К В")) {
            PT=9.6; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==8&S2.equals(" К В")) {
            PT=8.2; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==7&S2.equals(" К В")) {
            PT=7.2; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==6&S2.equals(" К В")) {
            PT=5.7; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==5&S2.equals(" К В")) {
            PT=4.6; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==4&S2.equals(" К В")) {
            PT=3.5; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==3&S2.equals(" К В")) {
            PT=2.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==2&S2.equals(" К В")) {
            PT=1.2; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==1&S2.equals(" К В")) {
            PT=0.8; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==0&S2.equals(" К В")) {
            PT=0.4; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==9&S2.equals("  ДВ")) {
            PT=9.3; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==8&S2.equals("  ДВ")) {
            PT=7.9; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==7&S2.equals("  ДВ")) {
            PT=6.9; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==6&S2.equals("  ДВ")) {
            PT=5.4; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==5&S2.equals("  ДВ")) {
            PT=4.3; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==4&S2.equals("  ДВ")) {
            PT=3.2; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==3&S2.equals("  ДВ")) {
            PT=1.7; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==2&S2.equals("  ДВ")) {
            PT=0.9; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==1&S2.equals("  ДВ")) {
            PT=0.5; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==0&S2.equals("  ДВ")) {
            PT=0.1; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==9&S2.equals("Т   ")) {
            PT=9.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==8&S2.equals("Т   ")) {
            PT=7.7; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==7&S2.equals("Т   ")) {
            PT=6.3; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==6&S2.equals("Т   ")) {
            PT=5.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==5&S2.equals("Т   ")) {
            PT=3.7; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==4&S2.equals("Т   ")) {
            PT=2.3; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==3&S2.equals("Т   ")) {
            PT=1.2; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==2&S2.equals("Т   ")) {
            PT=1.1; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==1&S2.equals("Т   ")) {
            PT=1.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==0&S2.equals("Т   ")) {
            PT=1.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==9&S2.equals(" К  ")) {
            PT=8.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==8&S2.equals(" К  ")) {
            PT=6.7; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==7&S2.equals(" К  ")) {
            PT=5.3; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==6&S2.equals(" К  ")) {
            PT=4.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==5&S2.equals(" К  ")) {
            PT=2.7; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==4&S2.equals(" К  ")) {
            PT=1.3; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==3&S2.equals(" К  ")) {
            PT=0.7; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==2&S2.equals(" К  ")) {
            PT=0.5; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==1&S2.equals(" К  ")) {
            PT=0.3; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==0&S2.equals(" К  ")) {
            PT=0.1; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==9&S2.equals("  Д ")) {
			PT=7.7; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==8&S2.equals("  Д ")) {
            PT=6.4; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==7&S2.equals("  Д ")) {
            PT=5.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==6&S2.equals("  Д ")) {
            PT=3.7; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==5&S2.equals("  Д ")) {
            PT=2.4; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==4&S2.equals("  Д ")) {
            PT=1.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==3&S2.equals("  Д ")) {
            PT=0.6; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==2&S2.equals("  Д ")) {
            PT=0.4; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==1&S2.equals("  Д ")) {
            PT=0.2; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==0&S2.equals("  Д ")) {
            PT=0.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==9&S2.equals("   В")) {
            PT=7.6; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==8&S2.equals("   В")) {
            PT=6.3; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==7&S2.equals("   В")) {
            PT=4.9; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==6&S2.equals("   В")) {
            PT=3.6; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==5&S2.equals("   В")) {
            PT=2.3; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==4&S2.equals("   В")) {
            PT=0.9; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==3&S2.equals("   В")) {
            PT=0.5; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==2&S2.equals("   В")) {
            PT=0.3; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==1&S2.equals("   В")) {
            PT=0.1; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==0&S2.equals("   В")) {
            PT=0.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		// No letters held. Up to 3 spot cards the result is 0.0. When Mast matches nothing, this
		// row with pkt 0 is the one that applies.
		if (pkt==9&S2.equals("    ")) {
            PT=6.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==8&S2.equals("    ")) {
            PT=5.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==7&S2.equals("    ")) {
            PT=3.7; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==6&S2.equals("    ")) {
            PT=2.7; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==5&S2.equals("    ")) {
            PT=1.7; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==4&S2.equals("    ")) {
            PT=0.5; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==3&S2.equals("    ")) {
            PT=0.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==2&S2.equals("    ")) {
            PT=0.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==1&S2.equals("    ")) {
            PT=0.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		if (pkt==0&S2.equals("    ")) {
            PT=0.0; CH=0.0; BK=0.0; BKNT=0.0;
			};
		// CH, BK and BKNT are set alongside PT in every branch, but only PT is returned.
		return PT;
		}

    }
}
