package ru.solberen.bridged;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {
	public class GraphicsView extends View {
	    
	    byte FHod;
	    
	    byte Who_Gl;
	    
	    String[] L_Game = {"Bridge Double", "Супружеский Бридж", "Bridge Double"};

	    String[] TEST;
	    
	    String[][] cards_i;
	    
	    byte[][] TorgX;
	    
	    byte[] TorgY;
	     
	    byte ItMax;
	    
	    byte[][] Plan;
	    
	    int PrognozBeginRs;
	    byte PrognozBeginVz;
	    boolean NadoMenshe;
	    boolean WasPlan;
	    
	    /**
	     * Maps a bid code to its strain by code mod 5: 1 to "к", 2 to "б", 3 to "ч", 4 to "п", 0
	     * to "#". Codes 1..35 cover seven levels; any other code, including 36..38, gives "0".
	     */
	    public String GameToSuit (byte N)
	    {
	    	String Result = "0";
    		if (((N == 31) | (N == 1) | (N == 6) | (N == 11) | (N == 16) | (N == 21) | (N == 26))) Result = "к";
    		if (((N == 32) | (N == 2) | (N == 7) | (N == 12) | (N == 17) | (N == 22) | (N == 27))) Result = "б";
    		if (((N == 33) | (N == 3) | (N == 8) | (N == 13) | (N == 18) | (N == 23) | (N == 28))) Result = "ч";
    		if (((N == 34) | (N == 4) | (N == 9) | (N == 14) | (N == 19) | (N == 24) | (N == 29))) Result = "п";
    		if (((N == 35) | (N == 30) | (N == 5) | (N == 10) | (N == 15) | (N == 20) | (N == 25))) Result = "#";
	    	
	    	return Result;
	    }

		/**
		 * Returns the highest contract code (1..35) in rows 1 and 2, slots 1..200, so each row
		 * needs at least 201 entries. Who_Gl is set to the row holding it. Because the test is
		 * strict, a tie keeps the row found first.
		 */
		public byte MaxTorg(){
			byte Result = 0;
			for(int i1 = 1;i1 <= 2; i1 += 1) {
				for(int j1 = 1;j1 <= 200; j1 += 1) {
					if (TorgX[i1][j1] > Result & TorgX[i1][j1] <= 35) {
						Result = TorgX[i1][j1];
						Who_Gl = (byte) i1;
					}
				}
			}
			return Result;		
		}

		/**
		 * True once row Y has a first entry and the second entry is 38.
		 */
		public boolean CheckStopTorg(){
			if (TorgY[1] != 0 & TorgY[2] == 38)
				return true;
			else
				return false;
		}
	
	    /**
	     * Writes this side's next bid into TorgX[1]. Bo stays true until one branch has placed a
	     * bid, so the branches below are tried in order and only the first match acts.
	     */
	    public void MakeTorg(byte Wh)
	    {
	    	String[] M = new String[5];
	    	M[0] = "#"; M[1] = "к"; M[2] = "б"; M[3] = "ч"; M[4] = "п";
	    	String[] StolI = new String[5];
	    	byte[] StolJ = new byte[5];
	    	boolean Bo = true;
	    	byte Place1 = 1;
	    	byte Place2 = 1;
	    	// The free slot is the first i where both i and i+1 are empty in row 1. If there is
	    	// none, Place2 stays 1.
	    	for(int i = 1; i <= 199; i += 1) {
	    		if ((TorgX[Place1][i] == 0) & (TorgX[Place1][i + 1] == 0)) { 
	    			Place2 = (byte) i;
	    			break;
	    		}
	    	}	
			// Steps past a slot that row 2 has already filled, so the two rows stay staggered.
			if(Place1 == 1 & TorgX[2][Place2] != 0) Place2 += 1;
	    	// The plan is built only once per deal. Row 1 holds the tricks from LookV's first
	    	// result and row 2 from its second; column 5 is no-trump.
	    	if(!WasPlan){
				for (int i = 1; i <= 5; i += 1) {
					if(FHod == 1){}
					if(FHod == 2){}
		    		
		    		String Ko ="#";
		    		if (i<=4) Ko = M[i];
		    		if (i==5) Ko = "#";
		    		StolI[1] = "##"; StolI[2] = "##";StolI[3] = "##"; StolI[4] = "##";
		    		StolJ[1] = 99; StolJ[2] = 99;StolJ[3] = 99; StolJ[4] = 99;
		    		ItMax = 5;
		    		
		    		byte[] RES1 = LookV(cards_i[1],cards_i[2],Ko);
					byte VzGl = RES1[1];
	        		byte VzHp = RES1[2];
	        			
	        		Plan[1][i] = VzGl; 
	        		Plan[2][i] = VzHp;
	        		
	        		// With NadoMenshe, planned counts of 6..12 move one trick (two in no-trump)
	        		// from row 1 to row 2.
	        		if(Plan[1][i] <= 12 & Plan[1][i] >= 6 & (NadoMenshe)){
	        			int i2 = 1;
	        			if(i==5) i2 = 2;
	        			Plan[1][i] -= i2; 
	        			Plan[2][i] += i2;
	        		}
		    	}
	    		WasPlan = true;
	    	}
	    	//Прогноз: Взяток PC=[к=**, б=**, ч=**, п=**, БК=**];
	    	String Prog1 = "";
	    	String Prog2 = "";
	    	Prog1 = L_Game + " Прогноз: Взяток PC=[";
	    	Prog1 += "к=" + Plan[1][1] + ", ";
	    	Prog1 += "б="+Plan[1][2]+", ";
	    	Prog1 += "ч="+Plan[1][3]+", ";
	    	Prog1 += "п="+Plan[1][4]+", ";
	    	Prog1 += "БК="+Plan[1][5]+"];";
	    	Prog1 += " ";
	    	if((TorgY[1] == 0 & TorgY[2] == 0) | TorgY[2] == 38)
	    	{
	    		byte Want = 38;
		    	boolean B1 = true;
		    	// Scans from 13 tricks down and from no-trump toward "к", so the highest count
		    	// wins and ties go to the higher strain. For example, 9 tricks in column 3 gives
		    	// (9-7)*5+3 = 13. If no count reaches 7, Want stays 38.
		    	for(int i = 13; i >= 7; i -= 1) {
		    		for(int j = 5; j >= 1; j -= 1) {
		    			if(Plan[1][j] == i & B1){
		    				Want = (byte) ((i - 7) * 5 + j);
		    				B1 = false;
		    			}
		    		}	
				}
		    	// These remaps run in order. A 15 produced here is not touched again, while 6..14
		    	// and 16..17 drop to the level-one code of the same strain; codes 18 and up are
		    	// kept.
		    	if((Want == 16 | Want == 17) & Plan[1][5] == 9) Want = 15;
		    	if(Want == 6 | Want == 16 | Want == 11) Want = 1;
				if(Want == 7 | Want == 17 | Want == 12) Want = 2;
				if(Want == 8 | Want == 13) Want = 3;
				if(Want == 9 | Want == 14) Want = 4;
				if(Want == 10) Want = 5;
	    		TorgX[Place1][Place2] = Want;
	    		PrognozBeginVz = GameToVz(Want);
	    		PrognozBeginRs = Shall(GameToVz(Want),GameToVz(Want),(byte)0,GameToSuit(Want),(byte)1);
	    		Prog2 = "Итог PC=["+PrognozBeginRs+" при Вашем Пасе];";
	    		TEST[1] = Prog1 + Prog2;
	    		Bo = false;
	    	}
	    		
	    	if(TorgY[2] == 37 & Bo){
	    		TorgX[Place1][Place2] = 38;
	    		int j = 1;
	    		
	    		// Takes the last contract in row 2. If there is none, j stays 1.
	    		for(int i = 200; i >= 1; i -= 1) {
	    			if(TorgX[2][i] >= 1 & TorgX[2][i] <= 35) { j = TorgX[2][i];break;}
	    		}
	    		PrognozBeginVz = Plan[1][GameToNSuit((byte) j)]; 
	    		PrognozBeginRs = Shall(GameToVz((byte) j),Plan[2][GameToNSuit((byte) j)],(byte)2,GameToSuit((byte) j),(byte)2);
	    		Prog2 = "Итог PC=["+ PrognozBeginRs + "];";
	    		TEST[1] = Prog1 + Prog2;
	    		Bo = false;

	    	}
	    	if(TorgY[2] == 36 & Bo ){
				int j = GameToNSuit(TorgY[1]);
				int i = GameToVz(TorgY[1]);
				byte Want = 37;
				// Says 38 when the bid needs more tricks than the plan gives in its strain, and 37
				// otherwise.
				if (j == 1 & i > Plan[1][1]) Want = 38;
				if (j == 2 & i > Plan[1][2]) Want = 38;
				if (j == 3 & i > Plan[1][3]) Want = 38;
				if (j == 4 & i > Plan[1][4]) Want = 38;
				if (j == 5 & i > Plan[1][5]) Want = 38;
				TorgX[Place1][Place2] = Want;
	    		int k;
	    		if (Want == 38) k = 1; else k = 2;
				PrognozBeginVz = Plan[1][GameToNSuit(TorgY[1])]; 
	    		PrognozBeginRs = Shall(GameToVz(TorgY[1]),Plan[1][GameToNSuit(TorgY[1])],(byte)k,GameToSuit(TorgY[1]),(byte)1);
	    		Prog2 = "Итог PC=["+ PrognozBeginRs + "];";
	    		TEST[1] = Prog1 + Prog2;
	    	    Bo = false;
	    	}
	    	// The four cases below split on CanMoreX's flag and on whether the partner row's
	    	// tricks cover the opposing contract.
	    	if(Bo & TorgY[2] >= 1 & TorgY[2] <= 35) {
	    		byte[] RES3 = CanMoreX(Plan[1][1],Plan[1][2],Plan[1][3],Plan[1][4],Plan[1][5],TorgY[2]);
		        byte Want = RES3[1];
		        boolean B1;
				if( RES3[0] == 1) B1 = true; else B1 = false; 
				if((GameToVz(TorgY[2]) <= Plan[2][GameToNSuit(TorgY[2])])&(B1)){
	        		TorgX[Place1][Place2] = Want;
	        		PrognozBeginVz = Plan[1][GameToNSuit(Want)];
	        		PrognozBeginRs = Shall(GameToVz(Want),Plan[1][GameToNSuit(Want)],(byte)0,GameToSuit(Want),(byte)1);
	        		Prog2 = "Ответ на контракт PC=[" + PrognozBeginRs + " при Вашем Пасе];";
		    		TEST[1] = Prog1 + Prog2;
	        		Bo = false;
	            }
	    		if(Bo){
	    			RES3 = CanMoreX(Plan[1][1],Plan[1][2],Plan[1][3],Plan[1][4],Plan[1][5],TorgY[2]);
	    			Want = RES3[1];
	    			if( RES3[0] == 1) B1 = true; else B1 = false; 	        	
	    			if((!(B1)) & ((GameToVz(TorgY[2]) <= Plan[2][GameToNSuit(TorgY[2])]))){
	    				// -10000 marks raises past code 35, which are never scored. Guarding each
	    				// raise at 35 also keeps the byte casts in range.
	    				int Res1 = -10000;
	    				int Res2 = -10000;
	    				int Res3 = -10000;
	    				int Res4 = -10000;
	    				int Res5 = -10000;
	    				
	    				if(TorgY[2] + 1 <= 35) Res1 = Shall(GameToVz((byte) (TorgY[2]+1)),Plan[1][GameToNSuit((byte) (TorgY[2]+1))],(byte)1,GameToSuit((byte) (TorgY[2]+1)),(byte)1);
	    				if(TorgY[2] + 2 <= 35) Res2 = Shall(GameToVz((byte) (TorgY[2]+2)),Plan[1][GameToNSuit((byte) (TorgY[2]+2))],(byte)1,GameToSuit((byte) (TorgY[2]+2)),(byte)1);
	    				if(TorgY[2] + 3 <= 35) Res3 = Shall(GameToVz((byte) (TorgY[2]+3)),Plan[1][GameToNSuit((byte) (TorgY[2]+3))],(byte)1,GameToSuit((byte) (TorgY[2]+3)),(byte)1);
	    				if(TorgY[2] + 4 <= 35) Res4 = Shall(GameToVz((byte) (TorgY[2]+4)),Plan[1][GameToNSuit((byte) (TorgY[2]+4))],(byte)1,GameToSuit((byte) (TorgY[2]+4)),(byte)1);
	    				if(TorgY[2] + 5 <= 35) Res5 = Shall(GameToVz((byte) (TorgY[2]+5)),Plan[1][GameToNSuit((byte) (TorgY[2]+5))],(byte)1,GameToSuit((byte) (TorgY[2]+5)),(byte)1);
	    				int Res0 = -Shall(GameToVz(TorgY[2]),Plan[2][GameToNSuit(TorgY[2])],(byte)0,GameToSuit(TorgY[2]),(byte)2);
		    			int[] RES2 = MaxZ(Res1,Res2,Res3,Res4,Res5);
		    			byte Q = (byte)RES2[1];
	        			// RES2[1] is added as a step offset to the opposing code. A tie with the
	        			// pass score gives 38.
	        			if(RES2[0] > Res0){Want = (byte) (TorgY[2]+ Q);} else Want = 38; 
	        			TorgX[Place1][Place2] = Want;
	        			if(Want == 38) PrognozBeginVz = Plan[1][GameToNSuit(TorgY[2])] ; else  PrognozBeginVz = Plan[1][GameToNSuit(Want)];
	        			if(Want == 38) PrognozBeginRs =(-Shall(GameToVz(TorgY[2]),Plan[2][GameToNSuit(TorgY[2])],(byte)0,GameToSuit(TorgY[2]),(byte)2)) ; else PrognozBeginRs = Shall(GameToVz(Want),Plan[1][GameToNSuit(Want)],(byte)0,GameToSuit(Want),(byte)1);
	        			
	        			
	        			Prog2 = "Ответ на контракт PC=["+RES2[0]+" при повышении; "+Res0+" при Пасе];";
						TEST[1] = Prog1 + Prog2;
			    		Bo = false;
	    			}
	    			if(Bo){
	    				RES3 = CanMoreX(Plan[1][1],Plan[1][2],Plan[1][3],Plan[1][4],Plan[1][5],TorgY[2]);
		    			Want = RES3[1];
		    			if( RES3[0] == 1) B1 = true; else B1 = false; 
	    				if((!(B1)) & ((GameToVz(TorgY[2]) > Plan[2][GameToNSuit(TorgY[2])]))){
	    					TorgX[Place1][Place2] = 36;
	    					PrognozBeginVz = Plan[1][GameToNSuit(TorgY[2])]; 
		    				PrognozBeginRs = -Shall(GameToVz(TorgY[2]),Plan[2][GameToNSuit(TorgY[2])],(byte)1,GameToSuit(TorgY[2]),(byte)2);
	    					Prog2 = "Ответ на контракт PC=["+PrognozBeginRs+" при Вашем Пасе];";
							TEST[1] = Prog1 + Prog2;
			    		    Bo = false;
      				    }
	    				if(Bo){
	    					RES3 = CanMoreX(Plan[1][1],Plan[1][2],Plan[1][3],Plan[1][4],Plan[1][5],TorgY[2]);
	    	    			Want = RES3[1];
	    	    			if( RES3[0] == 1) B1 = true; else B1 = false; 
	    					if((GameToVz(TorgY[2]) > Plan[2][GameToNSuit(TorgY[2])]) & (B1)){
	    						B1 = true;
	    				    	for(int i = 13; i >= 7; i -= 1) {
	    				    		for(int j = 5; j >= 1; j -= 1) {
	    				    			if(Plan[1][j] == i & B1){
	    				    				Want = (byte) ((i - 7) * 5 + j);
	    				    				B1 = false;
	    				    			}
	    				    		}
	    						}
	    				    	int Res1 = Shall(GameToVz(Want),GameToVz(Want),(byte)0,GameToSuit(Want),(byte)1); // Ну, что б мы прогнали если без повышения 
	    				    	int Res2 = -Shall(GameToVz(TorgY[2]),Plan[2][GameToNSuit(TorgY[2])],(byte)1,GameToSuit(TorgY[2]),(byte)2); // Что будет, если дадим контру на предложенный контракт
	    				    	if (Res1 <= Res2) Want = 36; // Выгоднее контра
	    				    	TorgX[Place1][Place2] = Want;
	    				    	
	    	    			    if(Want == 36) PrognozBeginVz = Plan[1][GameToNSuit(TorgY[2])] ; else  PrognozBeginVz = Plan[1][GameToNSuit(Want)];
	    	    			    if(Want == 36) PrognozBeginRs =(-Shall(GameToVz(TorgY[2]),Plan[2][GameToNSuit(TorgY[2])],(byte)1,GameToSuit(TorgY[2]),(byte)2)) ; else PrognozBeginRs = Shall(GameToVz(Want),Plan[1][GameToNSuit(Want)],(byte)0,GameToSuit(Want),(byte)1);
	    			    	    

	    			    	  	Prog2 = "Ответ на контракт PC=["+Res1+" при повышении; "+Res2+" при Контре];";
								TEST[1] = Prog1 + Prog2;
								Bo = false;
	    					}
	    				}
	    			}
	    		}
	    	}
	    	
	    	// Bids 38 when no branch above placed a bid.
	    	if(Bo) TorgX[Place1][Place2] = 38;
	    }
	    
	}
}
