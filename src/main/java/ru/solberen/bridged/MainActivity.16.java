package ru.solberen.bridged;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

	/**
	 * Card slots in every 14-long hand array run 1 to 13 and index 0 is unused. "##" in a name
	 * array and 99 in a value array mark a slot whose card has been played.
	 */
	public class GraphicsView extends View {
		byte    Och, Who_Gl;
		byte  ItMax;
		byte[] Kol_Cards;
		String Test;
		String[] TEST;
		
		
		// Recursive search over the possible moves; returns the chosen card index and the trick counts
		public byte[]  OptimHod (String[] CardsI1,String[] CardsI2, byte[] CardsJ1,byte[] CardsJ2,
				                   String[] HodsI, byte[] HodsJ,String KozL,byte VzGlav,byte VzHelp,
				                   	byte NH, byte Gl, byte N, boolean PREDGL, byte SCO, boolean EnHash,
				                   	boolean Evr,boolean Tim,byte Krug)
	            {
               int i, j, k; byte j2,x1,x2;
               boolean AB, Non, Wt, Ist1, equals;
               byte y, SendVz,SaveG, SaveH, MinsG, MinsH,Max1,Max2, Max3,k1,k2,Max11,NumH;
               AB = false;
               byte[] Result= new byte[3];
              // Depth cutoff only at a trick boundary. Once N reaches ItMax, LookV's estimate
              // replaces further search, and its pair is swapped when Gl is not 1 so that index 1
              // stays VzGlav's side.
              if (NH==1 & N>=ItMax)
              {
            	byte[] VzHHHH=LookV(CardsI1,CardsI2,KozL);
    		  	if (Gl==1) {Result[1]=VzHHHH[1];Result[2]=VzHHHH[2];}
    		  		else {Result[1]=VzHHHH[2];Result[2]=VzHHHH[1];}
    		  	 return Result;
              }
               // Suit letters sit at 1..4 so that M[j] lines up with loop counters. The suit of a
               // card is its second character, substring(1,2).
               String[] M={"#","ч","б","к","п"};
               byte VzGlavH[]=new byte[14];
               byte VzHelpH[]=new byte[14];
               String TempCI[]=new String[14]; byte TempCJ[]=new byte[14];
               String[] TempHI=new String[5]; byte[] TempHJ=new byte[5];
               
               boolean[] Yes= new boolean[14];
               boolean[] Oks= new boolean[14];
              byte[] Povtor;
              byte[] ResultT= new byte[3];
      		  byte GlT=0;
               
               Povtor = OprPovtor( CardsI1, CardsI2, CardsJ1, CardsJ2, HodsI, HodsJ);
               

               // 20 marks a card not evaluated. Every scan below skips it, and it is above any
               // real count of 13.
               for (i=1;i<=13;i++){VzGlavH[i]=20; }
               for (i=1;i<=13;i++){VzHelpH[i]=20; }
               
               for (i=1;i<=13;i++) Yes[i]=true;
               for (i=1;i<=13;i++)  Oks[i]=true;
               
               // When following with Evr on, the candidates are narrowed. If Max3 equals Max1,
               // nothing is restricted.
               if ((NH==2) & (Evr))
               {
            	   Max1=Max_Dost_Hods(HodsI,HodsJ);
            	   Max2=Max_Dost_Hods2(HodsI,HodsJ,KozL);
            	   if (KozL.equals("#")) Max2=Max2;
            	   Max3=Max_Dost_Hand(CardsI1,CardsJ1,HodsI[1].substring(1,2));
            	   Max11=Max_Dost_Hand(CardsI1,CardsJ1,KozL);
            	   if (KozL.equals("#")) Max11=Max2;
            	   Ist1=Is_Mast(CardsI1,HodsI[1].substring(1,2));
            	   Wt=Is_Mast(CardsI1,KozL);
            	   
            	   if ((Max3<Max1) & Ist1)
            	   {
            		for (i=1;i<=13;i++)Oks[i]=false;
            		for (i=1;i<=13;i++)
            			{if (CardsI1[i].substring(1,2).equals(HodsI[1].substring(1,2)))
            				{Oks[i]=true;
            					break;}
            			}
            	   }
            	   // Only the first card of the led suit whose value beats Max1 stays a candidate.
            	   if ((Max3>Max1) & Ist1)
            	   {
            		   for (i=1;i<=13;i++)Oks[i]=false;
            		   for (i=1;i<=13;i++)
            		   		{ 
            			    equals=CardsI1[i].substring(1,2).equals(HodsI[1].substring(1,2));
            			    if ((CardsJ1[i]>Max1) & equals) {Oks[i]=true;break;}
            		   		}
            	   }
            	   
            	   // With no card of the led suit, only the first of each run of adjacent
            	   // same-suit cards is kept. Starting at 2 keeps i-1 in range.
            	   if (!Ist1) for (i=2;i<=13;i++) 
            		   {
            		   if (CardsI1[i].substring(1,2).equals(CardsI1[i-1].substring(1,2)))
            			{Oks[i]=false;}
            		   }
               }
               
                equals=KozL.equals("#");
              
                // Early exit, never at the root. If this hand has at least as many KozL cards as
                // the other, or KozL is "#", and no suit shows x1<x2, the side Gl names takes
                // every remaining trick.
                if (((Kol_Mast(CardsI1,KozL)>=Kol_Mast(CardsI2,KozL)) | equals) & ((NH==1) & (N!=1)))
                {
                Non=true;
                for (i=1;i<=4;i++)
                           {
                            k1=Kol_Mast(CardsI1,M[i]);
                            k2=Kol_Mast(CardsI2,M[i]);
                            if (k1<k2) j2=k1; else j2=k2;
                            if (j2!=0)
                            {
                            x1=MinD(CardsI1,CardsJ1,M[i],j2);
                            x2=MinD(CardsI2,CardsJ2,M[i],(byte) 1);
                            if (x1<x2) Non=false;
                            }
                           }
                if (Non)
                 {
                  if (Gl==1) {VzGlav=KolC(CardsI1); VzHelp=0;}
                  if (Gl==2) {VzHelp=KolC(CardsI1); VzGlav=0;}
                  Result[1]=VzGlav;
                  Result[2]=VzHelp;
                  return Result;
                 }
                }
               
               // When leading with Evr on, only cards that Inn does not find in Povtor are tried.
               // If a suit is empty, k stays 0 and only the unused Yes[0] is set.
               if  (NH==1 & Evr)
               {
                 for (i=1;i<=13;i++) Yes[i]=false;
            	 for (j=1;j<=4;j++)
            	 {
            	  k=0;
            	  k1=0;
            	  for (i=1;i<=13;i++)
            	  {
            		  equals=CardsI1[i].substring(1,2).equals(M[j]);
            		  Wt=(!Inn(((byte) i),Povtor));
            		  if (equals & (k!=0) & Wt) {Yes[i]=true; k1=1;}
            	      equals=CardsI1[i].substring(1,2).equals(M[j]);
            	      Wt=(!Inn(((byte) i),Povtor));
            	      if (equals & (k==0) & Wt)
             		   {k=i; Yes[i]=true;}
            		 }
            	  if (k1==0) Yes[k]=true;
            	  }
               }
               
               
               // Candidates are tried from slot 13 down to 1.
               for (j=1;j<=13;j++)
               {

                  i=14-j;
                 
                  if (!CardsI1[i].equals("##"))
                  { 
                	  Wt=Is_Mast(CardsI1,HodsI[1].substring(1,2));
                	  Ist1=!Wt;
                	  equals=CardsI1[i].substring(1,2).equals(HodsI[1].substring(1,2));
                   // Leading needs Yes. Following needs Oks and the led suit, or Oks and no card
                   // of the led suit in hand. Cards found in Povtor are never tried.
                   if (((NH==1) & (Yes[i]) & (!Inn((byte) i,Povtor))) |
                       (NH>=2 & (Oks[i]) & (!Inn((byte) i,Povtor)) & equals ) |
                       (Ist1  & (NH>=2)  & Oks[i] & (!Inn((byte) i,Povtor))))
                   {
                	 for (k=1;k<=13;k++) 	   TempCI[k]=CardsI1[k];
                	 for (k=1;k<=13;k++)       TempCJ[k]=CardsJ1[k];
                	 for (k=1;k<=4;k++)        TempHI[k]=HodsI[k];
                	 for (k=1;k<=4;k++)        TempHJ[k]=HodsJ[k];
                       // The card is moved into the trick on copies, so the caller's hands are not
                       // changed.
                       NumH=NH; TempHI[NumH]=TempCI[i];  TempHJ[NumH]=TempCJ[i];
                       TempCI[i]="##"; TempCJ[i]=99; NumH++;
                       switch (Gl) {case 1: GlT=2; break; case 2: GlT=1; break;}
                       
                       SendVz=0;

                       if (AB) 
                          {
                       	    if (Gl==1) SendVz=Maxx(VzGlavH); else SendVz=Minn(VzGlavH); 
                          }
                       
                       // After the first card of a trick, the recursion swaps hands so the other
                       // side answers.
                       if (NumH==2)
                        {
               	          ResultT = OptimHod(CardsI2, TempCI,CardsJ2,TempCJ,TempHI,TempHJ,KozL,VzGlavH[i] ,VzHelpH[i] , NumH,GlT,((byte) (N+1)),true,SendVz,EnHash,Evr,Tim,Krug);
               	          VzGlavH[i]=ResultT[1];
	                      VzHelpH[i]=ResultT[2];
                        }
                       
                       // NumH 3 means both cards of the trick are down, and WhoVz decides who won
                       // it.
                       if (NumH==3) 
                        {
                        byte Wh = WhoVz(TempHI,TempHJ,KozL);
                	    if (Wh==1)
                	      {
                    	 	  switch (Gl) {case 1: GlT=2; break; case 2: GlT=1; break;}
                    	  }
                	    if (Wh==2)
                    	      {
                        	 	  switch (Gl) {case 1: GlT=1; break; case 2: GlT=2; break;}
                        	  }
                	
                	    if (KolC(TempCI)!=0)     // cards left: the trick winner leads the next trick
        			    {
        	              for (k=1;k<=4;k++) TempHI[k]="##"; for (k=1;k<=4;k++) TempHJ[k]=99;   	            
        	              if (AB) 
        	               {
        	                if (Gl==1) SendVz=Maxx(VzGlavH); else SendVz=Minn(VzGlavH); 
        	                if ((SendVz!=20)&(Wh==1 & Gl==2)) SendVz++;
        	                if ((SendVz!=20)&(Wh==2 & Gl==1)) SendVz++;
        	               }
        	                
        	              // The winner's hand is passed first so that it leads the next trick. For
        	              // example, Wh 2 keeps TempCI first.
        	              if (Wh==1)
        	               {
        	                 ResultT=OptimHod(CardsI2,TempCI,CardsJ2,TempCJ,TempHI,TempHJ,KozL,VzGlavH[i] ,VzHelpH[i] ,((byte)1),GlT,((byte)(N+1)),(Gl==1|Gl==3),SendVz,EnHash,Evr,Tim,Krug);
        	               } 
        	              if (Wh==2)
        	               {
        	                 ResultT=OptimHod(TempCI,CardsI2,TempCJ,CardsJ2,TempHI,TempHJ,KozL,VzGlavH[i] ,VzHelpH[i] ,((byte)1),GlT,((byte)(N+1)),(Gl==1|Gl==3),SendVz,EnHash,Evr,Tim,Krug);
        	               }
        	              
        	              
        	              VzGlavH[i]=ResultT[1];
	                      VzHelpH[i]=ResultT[2];
        	              // The finished trick is added to the count of the side that won it, on
        	              // top of the tricks returned from below.
        	              if (Wh==1) {if (Gl==2) VzGlavH[i]++; else VzHelpH[i]++;}
                          if (Wh==2) {if (Gl==1) VzGlavH[i]++; else VzHelpH[i]++;}
        	            }
        	    
        	          else 
        	            {
        	             // On the last trick the result is just that trick, 1 to 0.
        	             if (Wh==1)
        	               {
        	                if (Gl==2) {VzGlavH[i]=1; VzHelpH[i]=0;} else {VzGlavH[i]=0; VzHelpH[i]=1;} 
        	               }
        	             if (Wh==2)
         	                  {
         	            	    if (Gl==1) {VzGlavH[i]=1; VzHelpH[i]=0;} else {VzGlavH[i]=0; VzHelpH[i]=1;} 
         	            	  }
        	            }
                          
	                      
                        } //NumH==3
                 
                      if (AB) 
                      {
                    	 if (Gl==1) y=Maxx(VzGlavH); else y=Minn(VzGlavH);
            	    	 if ((SCO!=20) & (y!=20)) 
            	    	  {       	    		 
            	       		if (Gl==5)
		        			   {
		        			    if (!((y<=SCO) & (PREDGL) & (Gl!=1)))
		        			     {
		        			    	 if ((y>=SCO) & (!PREDGL) & (Gl==1))
		        			    	  {
		        			    	     if ((y==SCO)) {VzGlavH[i]=15; VzHelpH[i]=0;}
		        			    	     break;
		        			    	  }	  
		        			     }
		        			    else 
		        			      {
		        			    	 if ((y==SCO)) {VzGlavH[i]=0; VzHelpH[i]=15;}
		        			    	 break;			    	  
		        			      }
		        			   }
            	    	     else
            	            	{
            	         		if (!((y<SCO) & (PREDGL) & (Gl!=1)))
    		        	    	 {
            	         			 if ((y>SCO) & (!PREDGL) & (Gl==1))
    		        				  {
    		        					 if ((y==SCO)) {VzGlavH[i]=15; VzHelpH[i]=0;}
    		        					  break;
    		        				  }	  
    		        	    	 }
        		        	    else 
    		        	    	  { 
    		        	    		if ((y==SCO)) {VzGlavH[i]=0; VzHelpH[i]=15;}
    		        	    		break;
    		        	    	  }
            	      		 }
            	    	  }
                      }
                   }
                  }
               } 
               
              // At the root, skipped cards found in Povtor take the score of the nearest
              // lower-indexed evaluated card, so they show in TEST[0].
              if (N==1)
               {
            	 SaveG=0;
            	 SaveH=0;
            	 for (i=1;i<=13;i++)
            	  {  
            	   if (VzGlavH[i]!=20) {SaveG=VzGlavH[i]; SaveH=VzHelpH[i];}
            	   equals=Inn(((byte) i),Povtor);
            	   equals=equals & (NH==1);
            	   equals=((Yes[i]) & equals);
            	   equals = NH>=2 & Inn(((byte) i),Povtor) & (CardsI1[i].substring(1,2).equals(HodsI[1].substring(1,2))) & (Oks[i]) | equals;
            	   Wt=Is_Mast(CardsI1,HodsI[1].substring(1,2));
            	   Ist1=!Wt;
            	   Ist1 = (Ist1 & (NH>=2) & (Inn(((byte) i),Povtor))) & (Oks[i]);
            	    if (Ist1 | equals)
                          {      
                	        VzGlavH[i]=SaveG;
                	        VzHelpH[i]=SaveH;
                          }  
            	  }
                
                }
                

              k=1; j=1;
             
             // 16 is above any real count and 15, and below the sentinel 20. With the strict
             // less-than, ties go to the lowest index, and k stays 1 if nothing was evaluated.
             MinsG=16; MinsH=16;
             
             if (Gl!=1)
             {
      		for (i=1;i<=13;i++)
    		  { 
    		   if ((VzGlavH[i]!=20) & (VzGlavH[i]<MinsG)) {MinsG=VzGlavH[i]; k=i;}
    		  }
    	   }
    	   else
    	   {
    	    for (i=1;i<=13;i++)
    		  { 
    	      if ((VzHelpH[i]!=20) & (VzHelpH[i]<MinsH)) {MinsH=VzHelpH[i];  k=i;}
    		  }
    	   }
    	
    	  // When leading at the root, the lowest-VzHelpH card is taken, with ties going to the
    	  // highest index. It is not taken if it is a KozL card and the other hand has no KozL
    	  // card or holds a higher one.
    	  if (N==1 & HodsI[1].equals("##"))
    	   {
    	     MinsG=16;
    		 for (i=13;i>=1;i--)
    		  { 
    		   if ((VzHelpH[i]!=20) & (VzHelpH[i]<MinsG)) {MinsG=VzHelpH[i]; j=i;}
    		  }
    		 
    		 equals=CardsI1[j].substring(1,2).equals(KozL);
    		 Wt=Is_Mast(CardsI2,KozL);
    		 if (!(((!Wt) | (Max_Dost_Hand(CardsI2,CardsJ2,KozL)>CardsJ1[j])) & equals )) k=j; 
    		 
    		 
    	   }

    	
    	  Result[0]=((byte) k);
    	  Result[1]=VzGlavH[k];
    	  Result[2]=VzHelpH[k];	
    	  
    	  
    	  if (N==1)
          {
        	TEST[0]=VzGlavH[1]+" "+VzGlavH[2]+" "+VzGlavH[3]+" "+VzGlavH[4]+" "+VzGlavH[5]+" "+VzGlavH[6]+" "+
       		 VzGlavH[7]+" "+VzGlavH[8]+" "+VzGlavH[9]+" "+VzGlavH[10]+" "+VzGlavH[11]+" "+VzGlavH[12]+" "+VzGlavH[13];
          }
    	  
          return Result;
    	    		
	  }
    
                  
// Chooses the card to play in the current position
public byte Hod_Alls (byte Kto, byte N, byte Krug, String KozL,
		String[] CardsI, byte[] CardsJ, String[] StolI, byte[] StolJ,
		String[] CardsI2, byte[] CardsJ2,String[] BitoI,
		byte VzMe, byte VzPr) 
   {
	   byte Result = 0;
   
   boolean EnHash, EnEvr, EnTim;
   String[] Cards1I ,Cards2I;
   byte[] Cards1J ,Cards2J;
   byte[] ResultT;
   int i, j, k;
   
   EnEvr=false;
   EnTim=false;
   EnHash=false; 
   Cards1I= new String[14]; Cards2I= new String[14]; Cards1J=new byte[14]; Cards2J=new byte[14];
   
      // The lowest card value from the shortest suit is picked. Suit length k is tried before
      // value j, and Result stays 0 if nothing matches.
      if (N==1 & Och<=51)
       {
       outer:
    	   
           for (k=1;k<=13;k++)
        	for (j=1;j<=11;j++)
        	 for (i=1;i<=13;i++)
      		{  
        		if((CardsJ[i]==j) & ((Kol_Mast(CardsI,CardsI[i].substring(1,2))==k)))
        		 {
    		        Result=(byte)i;
    		        break outer;  
    		     }
      	    }
        }
                   
   
      // The lowest card of the led suit is played if there is one, otherwise the shortest-suit
      // rule applies.
      if (N==2 & Och<=51)
      {
    	if (Is_Mast(CardsI,StolI[1].substring(1,2)))
    	{
    		Result=Find_Card(Find_Min_Mast(CardsI,CardsJ,StolI[1].substring(1,2)),CardsI);
    		return Result;
    	}
    	
    	if (!Is_Mast(CardsI,StolI[1].substring(1,2)))
    	{
    	 outer2:
    	   
           for (k=1;k<=13;k++)
        	for (j=1;j<=11;j++)
        	 for (i=1;i<=13;i++)
      		 {  
        		    if((CardsJ[i]==j) & 
        		       ((Kol_Mast(CardsI,CardsI[i].substring(1,2))==k)))
        		    {
        		       Result=(byte)i;
        		       break outer2;  
        		     }
      		 }
    	}
          
      }
      

      
      // Och of 52 reaches no branch and returns 0.
      if  (Och>=53)
       {
         byte b, Gl, VzGl, VzHp;
         boolean Cam0;
         // b is Krug-13. It sets the depth limit, for example b 1 with N 1 gives ItMax 5, and b
         // from 7 up gives 57-N+1. A b outside 1..13 leaves ItMax unchanged.
         b=(byte)(Krug-13);
         Cam0=(b<=9) | ((N==1) & ((b==10)));
         EnEvr=Cam0;
         EnHash=false;
         EnTim=false;
         
        if (b==1) ItMax=(byte) (5-N+1);
        if (b==2) ItMax=(byte) (7-N+1);
        if (b==3) ItMax=(byte) (7-N+1);
        if (b==4) ItMax=(byte) (7-N+1);
        if (b==5) ItMax=(byte) (7-N+1);
        if (b==6) ItMax=(byte) (9-N+1);
        if (b==7) ItMax=(byte) (57-N+1);
        if (b==8) ItMax=(byte) (57-N+1);
        if (b==9) ItMax=(byte) (57-N+1);
        if (b==10) ItMax=(byte) (57-N+1);
        if (b==11) ItMax=(byte) (57-N+1);
        if (b==12) ItMax=(byte) (57-N+1); 
        if (b==13) ItMax=(byte) (57-N+1);
        VzGl=0;
        VzHp=0;
        
         if (Kol_Cards[Kto]>1)
		 {
         
         for (i=1;i<=13;i++) Cards1I[i]=CardsI[i];        
         for (i=1;i<=13;i++) Cards1J[i]=CardsJ[i];
         for (i=1;i<=13;i++) Cards2I[i]=CardsI2[i];
         for (i=1;i<=13;i++) Cards2J[i]=CardsJ2[i];
         
         Gl=Who_Gl;
         
         // The counts are mapped to the leading side. A Who_Gl other than 1 or 2 leaves both at 0.
         switch (Gl)
	      {
	      case 1:        
	        	VzGl=VzMe;
	        	VzHp=VzPr;
			break;
	      case 2: 
	       		VzGl=VzPr;
	       		VzHp=VzMe;
			break;
	      }
         
         // Passing 20 as SCO means the root search starts without a bound.
         ResultT = OptimHod(Cards1I,Cards2I,Cards1J,Cards2J,StolI,StolJ,KozL,VzGl, VzHp,N,Gl,(byte)1,false,(byte)20,EnHash,EnEvr,EnTim,b);	   
         
         Result=ResultT[0];
      	
         // Tricks already taken are added to the search results to give the totals shown in Test.
         if (Gl==1) 
      	   {
      	  	VzGl=(byte)(ResultT[1]+VzMe);
      	  	VzHp=(byte)(ResultT[2]+VzPr);
      	   }
         
      	 if (Gl==2) 
      	  {
      	    VzGl=(byte)(ResultT[1]+VzPr);
      	    VzHp=(byte)(ResultT[2]+VzMe);
      	  }
      	 
      	 Test=VzGl+" "+VzHp+" ::: "+TEST[0];
		 }
		
		 // With a single card left, slot 1 is returned.
		 if (Kol_Cards[Kto]==1)
		 {
			 Result=1;
		 }
       }
	return Result;
  }
      	}

	}
