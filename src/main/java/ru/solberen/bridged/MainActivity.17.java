package ru.solberen.bridged;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class MainActivity extends Activity {

    // Language index used as suffix of the string resource names
    byte W_L = 0;

    private int S_KoGutX, S_KoBadX;
    
    public class GraphicsView extends View 
    {   	   
    	   Bitmap BMItog;
    	   int GeldFirst;
    	   byte Kontra;
    	   String Koz;
    	   int Res;
    	   int ResSumm;
    	   byte Who_Gl;
    	   byte Zakaz;
    	   byte Zone;

    	   int Ha;
    	   int Hb;
    	   int Hc;
    	   int Hd;

    	   byte[] Geld;
    	   int[] Des;
       
	/**
	 *  Suit index (1-5) of a game number
	 *  @param NGame - number Game in list 
	 */
	public byte GameToNSuit (byte NGame)
	{
		 // Maps game numbers onto suits 1-5 in a repeating cycle, with a remainder of 0 becoming
		 // 5. For example, game 6 gives 1 and game 10 gives 5.
		 byte  Result = (byte)(NGame % 5);	 
		  if (Result == 0) Result = 5; 		
		  return Result;	 
	};
	
	// Set Zakaz from number game
		public byte GameToVz( byte NGame)
		{
			// Every block of five game numbers shares one level, so games 1-5 give 7 tricks and
			// games 31-35 give 13.
			return (byte)((NGame - 1) / 5 + 7);	
		};
		
		
	// Check CAN MORE ?
	public byte[] CanMoreX (byte M1, byte M2, byte M3, byte M4, byte M5, byte X)
	{
		byte MM[] = new byte[6];
		boolean B1 = true; 
		byte NewK=0;
		byte [] Result = new byte[2] ; //[ Can More (0-1)  , new bid ]
		MM[1]=M1;
		MM[2]=M2;
		MM[3]=M3;
		MM[4]=M4;
		MM[5]=M5;
		Result[0]=0;
		Result[1]=0;						
		// Scans from the highest level and suit downward, so the first match above X is the
		// highest bid available. B1 then locks it in. Bid number is (i-7)*5+j, so MM[2]=8 gives 7.
		// If nothing matches, the result is {0, 0}.
		for (byte i = 13; i >= 7; i--)
			for (byte j  = 5; j >= 1; j--)
				if ((i - 7) * 5 + j > X & B1 & (MM[j] == i)) { Result[0]=1; NewK = (byte)((i - 7) * 5 + j);  B1 = false;}
			    		
		if ((NewK==16 | NewK==17) & (MM[5] == 9)  & (MM[5]>GameToVz(X))) {NewK=15;}		
		Result[1]=NewK;		
		return Result;		 			
	} 
	
	// Search max summ
	public int [] MaxZ (int A1, int A2, int A3, int A4, int A5)
	{
		int B[] = new int[6];		
		int [] Result = new int[2];
		B[1]=A1;
		B[2]=A2;
		B[3]=A3;
		B[4]=A4;
		B[5]=A5;		
		// The -10000 floor means values at or below it leave index 0. The >= comparison gives ties
		// to the later index.
		Result[0]=-10000;
		for (int i = 1; i <= 5; i++)
			if (B[i] >= Result[0])
				{Result[0] = B[i]; Result[1] = i;}				 			
		return Result;
	}
	
	// Show Score
	// News - true писать в результат false не писать
    public Bitmap MakeScore(Bitmap BMIn, boolean News) {
      byte N1=1; 
      boolean Z=false;
      int Score1=0,Score2=0,Score3=0,Score4=0;
    
      Canvas c = new Canvas(BMIn);
	  // New antialised Paint
	  Paint paint = new Paint();
	  paint.setAntiAlias(true);
	  paint.setDither(true);
	  paint.setFilterBitmap(true);

      // A Who_Gl outside 1-2 leaves N1=1 and Z=false. Z selects the vulnerable scale.
      if (Who_Gl==1)
    	   { N1=1;
    		Z=(Zone==1 & NW(1)==1 | Zone==1 & NW(1)==3 |
    		   Zone==2 & NW(1)==2 | Zone==2 & NW(1)==4 |
    		   Zone==3 );}
      if (Who_Gl==2)
     	   { N1=2;
     		 Z=(Zone==2 & NW(4)==2 | Zone==2 & NW(4)==4 |
     		   Zone==1 & NW(4)==1 | Zone==1 & NW(4)==3 |
     		   Zone==3);}
      //игра
      if (Geld[N1]>=Zakaz)
      {
      // For 10 in "ч" this gives (10-6)*30=120. Kontra 1 doubles it and Kontra 2 quadruples it.
      if (Koz.equals("к") | Koz.equals("б")) { Score1=(Zakaz-6)*20; }
      if (Koz.equals("ч") | Koz.equals("п")) { Score1=(Zakaz-6)*30; }
      if (Koz.equals("#") | Koz.equals("#")) { Score1=(Zakaz-6)*30+10; }
      if (Kontra==1) {Score1=Score1*2;}
      if (Kontra==2) {Score1=Score1*4;}
      
      if (!Z){
      // Order matters: a slam at level 12 or 13 overwrites the 300/500 set just before it. The
      // double bonus is added last.
      if (Score1<100) {Score2=50;}
      if (Score1>=100) {Score2=300;}
      if (Zakaz==12) {Score2=800;}
      if (Zakaz==13) {Score2=1300;}
      if (Kontra==1) {Score2+=50;}
      if (Kontra==2) {Score2+=100;}
      }
      if (Z){
    	  if (Score1<100) {Score2=50;}
          if (Score1>=100) {Score2=500;}
          if (Zakaz==12) {Score2=1250;}
          if (Zakaz==13) {Score2=2000;}
          if (Kontra==1) {Score2+=50;}
          if (Kontra==2) {Score2+=100;}
      }
      // Over Tricks
      if (!Z){
      if (Kontra==0) 
      	{
    	  if (Koz.equals("к") | Koz.equals("б")) { Score3=(Geld[N1]-Zakaz)*20; }
          if (Koz.equals("ч") | Koz.equals("п")) { Score3=(Geld[N1]-Zakaz)*30; }
          if (Koz.equals("#") | Koz.equals("#")) { Score3=(Geld[N1]-Zakaz)*30; }
      	}
      if (Kontra>=1)
      	{
      	if (Geld[N1]-Zakaz==1) {Score3=100;}
        if (Geld[N1]-Zakaz==2) {Score3=300;}
        if (Geld[N1]-Zakaz==3) {Score3=500;}
        // Five doubled overtricks give (5-3)*300+500=1100, and redoubled this becomes 2200.
        if (Geld[N1]-Zakaz>=4) {Score3=(Geld[N1]-Zakaz-3)*300+500;}
      	}
      if (Kontra==2) {Score3=Score3*2;}
      }
      if (Z){
    	  if (Kontra==0) 
      	{
    	  if (Koz.equals("к") | Koz.equals("б")) { Score3=(Geld[N1]-Zakaz)*20; }
          if (Koz.equals("ч") | Koz.equals("п")) { Score3=(Geld[N1]-Zakaz)*30; }
          if (Koz.equals("#") | Koz.equals("#")) { Score3=(Geld[N1]-Zakaz)*30; }
      	}
      if (Kontra>=1)
      	{
      	if (Geld[N1]-Zakaz==1) {Score3=200;}
        if (Geld[N1]-Zakaz==2) {Score3=500;}
        if (Geld[N1]-Zakaz==3) {Score3=800;}
        if (Geld[N1]-Zakaz>=4) {Score3=(Geld[N1]-Zakaz-3)*300+800;}
      	}
      if (Kontra==2) {Score3=Score3*2;}
    
      }
      }
      //проигрыш
      if (Geld[N1]<Zakaz)
       {
    	  if (!Z){
    	      // Undoubled and down 2 gives -100. Score4 is always negative here, so it stays
    	      // nonzero and marks a lost contract below.
    	      Score4=(Geld[N1]-Zakaz)*50;
    	      if (Kontra>=1)
    	       {
    	    	if (Zakaz-Geld[N1]==1) {Score4=-100;}
    	        if (Zakaz-Geld[N1]==2) {Score4=-300;}
    	        if (Zakaz-Geld[N1]==3) {Score4=-500;}
    	        if (Zakaz-Geld[N1]>=4) {Score4=-500-((Zakaz-Geld[N1])-3)*300;}
    	       }
    	      if (Kontra==2) {Score4=Score4*2;}
    	    }
    	  if (Z)
    	   {
    	    Score4=(Geld[N1]-Zakaz)*100;
    	    if (Kontra>=1)
    	     {
    	      if (Zakaz-Geld[N1]==1) {Score4=-200;}
    	      if (Zakaz-Geld[N1]==2) {Score4=-500;}
    	      if (Zakaz-Geld[N1]==3) {Score4=-800;}
    	      if (Zakaz-Geld[N1]>=4) {Score4=-800-((Zakaz-Geld[N1])-3)*300;}
    	     } 
    	    if (Kontra==2) {Score4=Score4*2;}
    	   }
        }
      
      
     // The magnitude goes to Alls1 and the direction goes to Alls2. "+" credits side 2 and "-"
     // credits side 1, matching Res=Des[2]-Des[1].
     int Alls1 =Math.abs(Score1+Score2+Score3+Score4);
     String Alls3,Alls2=" ";

     if (Score4 !=0 & N1==1) Alls2="+"; 
     if (Score4 !=0 & N1==2) Alls2="-"; 
     if (Score4 ==0 & N1==1) Alls2="-";
     if (Score4 ==0 & N1==2) Alls2="+"; 

 	Alls3=Alls2+Alls1;
 	
 	    
    // Copy BM    
	c.drawBitmap(BMItog, null, new Rect(Ha,Hb,Hc,Hd), paint);
     
    Bitmap bitmap; 
    int h=0; 
    // For language 1, only the first four label rows are raised by P(5). The total row stays in
    // place.
    if (W_L == 1) h=5;       
    // Each MyWrite result feeds the next call, so the innermost (the first label) is drawn first.
    // A resource name missing for the current W_L makes getIdentifier return 0, and getString then
    // throws.
    bitmap=MyWrite (MyWrite (MyWrite (MyWrite (MyWrite (MyWrite (MyWrite (MyWrite (MyWrite (MyWrite(BMIn,
    	      getString(getResources().getIdentifier("L_BrContract_"+W_L, "string", getPackageName())) ,P(16),Color.RED,Ha+P(20),Hc,Hb+P(20)-P(h),(byte)2),  
    		  getString(getResources().getIdentifier("L_BrPremia_"+W_L, "string", getPackageName())) ,P(16),Color.RED,Ha+P(20),Hc,Hb+P(45)-P(h),(byte)2), 
    		  getString(getResources().getIdentifier("L_BrPerebor_"+W_L, "string", getPackageName())) ,P(16),Color.RED,Ha+P(20),Hc,Hb+P(70)-P(h),(byte)2),
    		  getString(getResources().getIdentifier("L_BrShtraf_"+W_L, "string", getPackageName())) ,P(16),Color.RED,Ha+P(20),Hc,Hb+P(95)-P(h),(byte)2),  
    		  getString(getResources().getIdentifier("L_BrItog_"+W_L, "string", getPackageName())) ,  P(16),Color.BLUE,Ha+P(20),Hc,Hb+P(120),(byte)2),      
    		      Integer.toString(Score1) ,P(16),Color.RED,Ha,Hc-P(20),Hb+P(20),(byte)3), 
    	          Integer.toString(Score2) ,P(16),Color.RED,Ha,Hc-P(20),Hb+P(45),(byte)3),
        	      Integer.toString(Score3) ,P(16),Color.RED,Ha,Hc-P(20),Hb+P(70),(byte)3), 
        	      Integer.toString(Score4) ,P(16),Color.RED,Ha,Hc-P(20),Hb+P(95),(byte)3), 
        	      Alls3                    ,P(16),Color.BLUE,Ha,Hc-P(20),Hb+P(120),(byte)3);                                               
    
    // Only with News set are totals changed and sounds played. Calling again with News true adds
    // the same score twice.
    if (News)
    {
    if (Score4 !=0 & N1==1) {Des[2]=Des[2]+ Alls1;}
    if (Score4 !=0 & N1==2) {Des[1]=Des[1]+ Alls1;}
    if (Score4 ==0 & N1==1) {Des[1]=Des[1]+ Alls1;}
    if (Score4 ==0 & N1==2) {Des[2]=Des[2]+ Alls1;} 
    }
    
    if (Alls2.equals("-")) 
    	{
    	 // Only the side credited with the deal shows Alls1 in its row. The other side's row shows
    	 // 0.
    	 bitmap=TabPlayers(bitmap,(byte)1,false, Des[1], Alls1, Geld[1]);
         bitmap= TabPlayers(bitmap,(byte)2,false, Des[2], 0, Geld[2]);
    	}

    if (Alls2.equals("+")) 
    	{
         bitmap=TabPlayers(bitmap,(byte)1,false, Des[1], 0, Geld[1]);
         bitmap= TabPlayers(bitmap,(byte)2,false, Des[2], Alls1, Geld[2]);
    	}
    
    if (News)
    {
    if (Alls2.equals("+")) Zv_Sound(S_KoGutX);
    if (Alls2.equals("-")) Zv_Sound(S_KoBadX);
    }
    Res=Des[2]-Des[1];
    // GeldFirst is shifted by the running difference, which is positive while side 2 leads.
    ResSumm = GeldFirst+Res;
    
	return bitmap;
   }
    
	public byte NW (int Wh)
	{
		return (byte)Wh;
	}

	// Score of a contract: XX - tricks bid, YY - tricks taken
			public int Shall(byte XX,byte YY,byte KNTR,String Dir,byte DirectionZa)
		    {
			  boolean Z=false;
			  
			  // Zone 3 makes both sides vulnerable. Zone 1 or 2 makes only that side vulnerable.
			  if (DirectionZa==1) Z=(Zone==1 | Zone==3 );
			  if (DirectionZa==2) Z=(Zone==2 | Zone==3 );
			  
		      int Score1=0,Score2=0,Score3=0,Score4=0;
		    		    
		      if (YY>=XX)
		      {
		      if (Dir.equals("к") | Dir.equals("б")) { Score1=(XX-6)*20; }
		      if (Dir.equals("ч") | Dir.equals("п")) { Score1=(XX-6)*30; }
		      if (Dir.equals("#") | Dir.equals("#")) { Score1=(XX-6)*30+10; }
		      if (KNTR==1) {Score1=Score1*2;}
		      if (KNTR==2) {Score1=Score1*4;}
		      
		      if (!Z){
		      if (Score1<100) {Score2=50;}
		      if (Score1>=100) {Score2=300;}
		      if (XX==12) {Score2=800;}
		      if (XX==13) {Score2=1300;}
		      if (KNTR==1) {Score2+=50;}
		      if (KNTR==2) {Score2+=100;}
		      }
		      if (Z){
		    	  if (Score1<100) {Score2=50;}
		          if (Score1>=100) {Score2=500;}
		          if (XX==12) {Score2=1250;}
		          if (XX==13) {Score2=2000;}
		          if (KNTR==1) {Score2+=50;}
		          if (KNTR==2) {Score2+=100;}
		      }
		      // Over Tricks
		      if (!Z){
		      if (KNTR==0) 
		      	{
		    	  if (Dir.equals("к") | Dir.equals("б")) { Score3=(YY-XX)*16; }
		          if (Dir.equals("ч") | Dir.equals("п")) { Score3=(YY-XX)*24; }
		          if (Dir.equals("#") | Dir.equals("#")) { Score3=(YY-XX)*24; }
		      	}
		      if (KNTR>=1)
		      	{
		      	if (YY-XX==1) {Score3=100;}
		        if (YY-XX==2) {Score3=300;}
		        if (YY-XX==3) {Score3=500;}
		        if (YY-XX>=4) {Score3=(YY-XX-3)*300+500;}
		      	}
		      if (KNTR==2) {Score3=Score3*2;}
		      }
		      if (Z) {
		    	  if (KNTR==0) 
		      	{
		    	  if (Dir.equals("к") | Dir.equals("б")) { Score3=(YY-XX)*16; }
		          if (Dir.equals("ч") | Dir.equals("п")) { Score3=(YY-XX)*24; }
		          if (Dir.equals("#") | Dir.equals("#")) { Score3=(YY-XX)*24; }
		      	}
		      if (KNTR>=1)
		      	{
		      	if (YY-XX==1) {Score3=200;}
		        if (YY-XX==2) {Score3=500;}
		        if (YY-XX==3) {Score3=800;}
		        if (YY-XX>=4) {Score3=(YY-XX-3)*300+800;}
		      	}
		      if (KNTR==2) {Score3=Score3*2;}
		      }
		      }
		      //проигрыш
		      if (YY<XX)
		       {
		    	  if (!Z){
		    	      // Undoubled and not vulnerable, each missing trick costs 50, so down 3 gives
		    	      // -150.
		    	      Score4=(YY-XX)*50;
		    	      if (KNTR>=1)
		    	       {
		    	    	if (XX-YY==1) {Score4=-100;}
		    	        if (XX-YY==2) {Score4=-300;}
		    	        if (XX-YY==3) {Score4=-500;}
		    	        if (XX-YY>=4) {Score4=-500-(XX-YY-3)*300;}
		    	       }
		    	      if (KNTR==2) {Score4=Score4*2;}
		    	    }
		    	  if (Z)
		    	   {
		    	    Score4=(YY-XX)*100;
		    	    if (KNTR>=1)
		    	     {
		    	      if (XX-YY==1) {Score4=-200;}
		    	      if (XX-YY==2) {Score4=-500;}
		    	      if (XX-YY==3) {Score4=-800;}
		    	      // Doubled and vulnerable down 5 gives -800-2*300=-1400, and redoubled this
		    	      // becomes -2800.
		    	      if (XX-YY>=4) {Score4=-800-(XX-YY-3)*300;}
		    	     } 
		    	    if (KNTR==2) {Score4=Score4*2;}
		    	   }
		        }
		      
		   int Alls1 =Score1+Score2+Score3+Score4;
	    return Alls1 ;
		    
		}

		
	
    } // End GraphicsView

}
