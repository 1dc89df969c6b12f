package ru.solberen.bridged;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

public class MainActivity extends Activity {
    byte W_L = 0;

    public class GraphicsView extends View {
       byte[][] TorgX;
       int[] Ka;
       int[] Kc;
       int[] Kb;
       byte GLog;
       float KK;
       byte O_BG;

  // Puts the value into the first slot of row 2 that is followed by another empty slot
  public void ManClick(byte plustorg0)
  {
   int i;
   int j=1;
   int row=2;
   // Reads up to index 200, so row 2 needs at least 201 slots; slot 0 is never used.
   for (i=1;i<200;i++) if (TorgX[row][i]==0 & TorgX[row][i+1]==0) {j=i;break;};
   // When no empty pair is found and slot 1 is filled, slot 2 gets overwritten.
   if (j==1 & TorgX[2][1]!=0) j=2;
   TorgX[row][j] = plustorg0;
  }
  
  public Bitmap DrawErMan(Bitmap BMIn) {
      String S="";
      if(GLog==5) {S=getString(getResources().getIdentifier("L_Err1_"+(int)W_L, "string",getPackageName()));}  
      int col;
      // -65536 is opaque red, kept when O_BG is outside 1..7.
      col=-65536;  
      if(O_BG==1) col = Color.argb(255,70,  0,  0);  
      if(O_BG==2) col = Color.argb(255,  0, 70,  0);  
      if(O_BG==3) col = Color.argb(255,140, 70, 35);  
      if(O_BG==4) col = Color.argb(255, 70, 70,  0);  
      if(O_BG==5) col = Color.argb(255,  0, 70, 70);  
      if(O_BG==6) col = Color.argb(255,  0,  0, 70);  
      if(O_BG==7) col = Color.argb(255, 70,  0, 70);  
      BMIn=MyWrite(BMIn,S,(int)(KK*16),col,Ka[4],Kc[4],Kb[4]- (int)(KK*72),(byte)(1));        
      col=-65536;  
      if(O_BG==1) col = Color.argb(255,220,  0,  0);  
      if(O_BG==2) col = Color.argb(255,  0,220,  0);  
      if(O_BG==3) col = Color.argb(255,255,128, 64);  
      if(O_BG==4) col = Color.argb(255,220,220,  0);  
      if(O_BG==5) col = Color.argb(255,  0,220,220);  
      if(O_BG==6) col = Color.argb(255,  0,150,220);  
      if(O_BG==7) col = Color.argb(255,220,  0,220);  
      // Same text again with each position one greater and a brighter color per O_BG.
      BMIn=MyWrite(BMIn,S,(int)(KK*16),col,Ka[4]+1,Kc[4]+1,Kb[4]- (int)(KK*72)+1,(byte)(1));        
    return BMIn;
  }


  }
  
}
