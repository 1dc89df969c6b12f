package ru.solberen.bridged;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	
	/**
	 * GetStr and L_Game index by this value, and L_Game has three entries, so it must stay within
	 * 0 to 2.
	 */
	byte W_L = 0; // индекс языка для GetStr и L_Game
	
	public class GraphicsView extends View {

		int Hi;
		int Wi;
		/**
		 * One game name per W_L value.
		 */
		String[] L_Game = {"Bridge Double", "Супружеский Бридж", "Bridge Double"};
		// Координаты кнопки Ok
		int aBtnAc;
		int bBtnAc;
		int cBtnAc;
		int dBtnAc;
		// Координаты стрелки на предыдущую страницу
		int aBtnPr;
		int bBtnPr;
		int cBtnPr;
		int dBtnPr;
		// Координаты стрелки на следующую страницу
		int aBtnNe;
		int bBtnNe;
		int cBtnNe;
		int dBtnNe;
		// Координаты кнопок страницы DiDs
		int aAcDiDs1;
		int bAcDiDs1;
		int cAcDiDs1;
		int dAcDiDs1;
		int aAcDiDs2;
		int bAcDiDs2;
		int cAcDiDs2;
		int dAcDiDs2;
		int[] Kon;
		
		/**
		 * Draws account page 22 (player info), 23 (top 10) or 24 (DiDs) onto BMIn, which must be
		 * mutable for Canvas. Pages 22 and 23 re-read their data every time they are drawn. Any
		 * other page gets only the background, title, arrows and the Ok button.
		 */
		public Bitmap DrawAccount(Bitmap BMIn,int page){//Страница пользователя
			Canvas copyBMcanvas = new Canvas(BMIn);
			Paint copyBMpaint = new Paint();
			copyBMpaint.setAntiAlias(true); // сглаживание
			copyBMpaint.setDither(true); // сглаживание
			copyBMpaint.setFilterBitmap(true); // сглаживание
			int w1,h1,w2,h2;
			w1=P(90);
			h1=P(55);
			w2=P(38);
			h2=P(55);

			//======Рисуем фон============================================================
	        Bitmap ArBitmap22 = null; // Картинка для рисования
	         ArBitmap22 = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
	         // The background is stretched to the full Wi by Hi area.
	         ArBitmap22 = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
	         copyBMcanvas.drawBitmap(ArBitmap22,null,new Rect(0,
	        		 0,Wi,
	        		 Hi), copyBMpaint);
	        //========== Заголовок страницы===============================
	        Bitmap BitNick = null;
	        // The title goes first. All later text is written onto BitNick, which this call
	        // returns, and BitNick is what the method returns.
	        BitNick =  GAMES.MyWrite3D(BMIn, GetStr("L_AcClub1_",  W_L), 
	        		P(30), Color.YELLOW, 0, Wi, 
	 						 P(30), (byte)4) ;
	        // The back arrow is drawn for page 22 and above, the forward arrow for page 23 and
	        // below. Pages 22 and 23 therefore get both arrows and page 24 only the back one.
	        if (page>=22){
				Bitmap ArBit2  = Bitmap.createBitmap(  cBtnPr-aBtnPr, dBtnPr-bBtnPr,Bitmap.Config.ARGB_8888);
				ArBit2 = BitmapFactory.decodeResource(getResources(), R.drawable.accl);
		        copyBMcanvas.drawBitmap(ArBit2,null,new Rect( aBtnPr,
		        		 bBtnPr, cBtnPr,dBtnPr), copyBMpaint);	
				
			}
			if (page<=23){
				Bitmap ArBit2  = Bitmap.createBitmap(  cBtnNe-aBtnNe, dBtnNe-bBtnNe,Bitmap.Config.ARGB_8888);		 
				ArBit2 = BitmapFactory.decodeResource(getResources(), R.drawable.accr);
				copyBMcanvas.drawBitmap(ArBit2,null,new Rect( aBtnNe,
		        		 bBtnNe, cBtnNe,dBtnNe), copyBMpaint);
	        }	
	        if (page==22){//Страница 22 - Информация о игроке 
	        	
	        	// Only x[0] to x[2] are used. They give two columns split at Wi/2, labels on the
	        	// left and values on the right.
	        	int[] x = new int[10];  //Массив координат для таблици 
	        	 x[0]=P(10);
	        	 x[1]=Wi/2;
	        	 x[2]=Wi-P(10);
	        	 int y11=P(70);
	        	 int hight2=P(33); //Высота строки в таблице 
	        	 int y2=P(23);
	        	 int Inc=P(30); //Отступ текста от края ячейки
	        	 //**********************************************************
	        	 // Прочитали информацию по Клабу в CARD0  
	        	 //**********************************************************
	        	 CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID); 
                 // This reflects only the read that was just made. If CARDS0.WTGood is false, the
                 // place is not requested at all.
                 Boolean InfoGGood = false;//Признак, что данные по игре прочитаны
                 if (CARDS0.WTGood ){
                     InfoGGood = true; 
                 }
                 Boolean InfoGGood2 = false;//Признак, что прочитано и место
                 String Str1="-";int Place=  0;
                 //**********************************************************
                 // Прочитали Place в GAMES  
                 //**********************************************************
                 if (InfoGGood){
                	 Str1=GAMES.UsersReadPlace(CARDS0.AcGame.Rating, GAMES.AcGameID);
                     // Str1 must be an integer string whenever GAMES.WTGood is set, or parseInt
                     // throws NumberFormatException out of the drawing. InfoGGood2 becomes true
                     // only after a successful parse.
                     if (GAMES.WTGood ){Place=  Integer.parseInt(Str1); CARDS0.AcGame.Place= Place ;InfoGGood2 = true;}
                 }
				//********************************************************
	        	 //Рисуем таблицу инфо об учасние
				//********************************************************
	        	 BitNick = GAMES.MyWrite3D(BitNick,GetStr("L_AcInfoG_", W_L), 
                     P(24), Color.YELLOW, 0, Wi, 
                     P(55), (byte)4);
                 // Nine rows, 0 to 8. Row i spans y11+hight2*i to y11+hight2*(i+1), so row 3 runs
                 // from y11+3*hight2 to y11+4*hight2.
                 for (int i=0; i<=8; i++){ //Количество строк
                		//**********Покрасим строки 
                    if (((i % 2)) == 1){
                        GAMES.Gradient(BitNick, 255, 100, 100, 255, 255, 255, x[0], 
                    	y11+hight2*i, x[2],y11+hight2*(i+1));
                    	}
                    if (((i % 2)) == 0){
                        GAMES.Gradient(BitNick, 255, 255, 100, 255, 255, 255, x[0], 
                    	y11+hight2*i, x[2], y11+hight2*(i+1));
                    	}
                    copyBMpaint.setColor(Color.argb(255,128,0,0));
                    copyBMpaint.setStyle(Paint.Style.STROKE);
                    for (int j=0;j<=1;j++){//Рисуем ячейки строки (2)
                    	// The +1 on the right and bottom edges makes each cell's outline reach its
                    	// neighbour's.
                    	copyBMcanvas.drawRect(x[j],hight2*i+y11,  x[j+1]+1, 
                    			 		hight2*(i+1)+y11+1, copyBMpaint);
                    	}
                    // STROKE is set again at the start of each row, so the text in between is
                    // drawn with FILL.
                    copyBMpaint.setStyle(Paint.Style.FILL); //Восстановили праметры рисовалки
                    if (i==0){
                   	 BitNick = GAMES.MyWrite3D(  BitNick, (GetStr("L_AcGame_", W_L)+":"), P(24),
				                     Color.RED, x[0]+Inc  , x[1],  hight2*i+y11+y2 , (byte)5);
                    }  	
                    if (i==0){
                      	 BitNick = GAMES.MyWrite3D(  BitNick, L_Game[W_L], P(24),
   				                     Color.RED, x[1]  , x[2]-Inc, hight2*i+y11+y2 , (byte)6);
                    }  	
                    if (i==1){
    	                  BitNick = GAMES.MyWrite3D(BitNick,(GetStr("L_AcPlayer_", W_L)+":"), P(24),
    			                     Color.RED, x[0]+Inc  ,x[1] ,hight2*i+y11+y2 , (byte)5);
                    }
               	  	if (i==2){
        	             BitNick = GAMES.MyWrite3D(BitNick,(GetStr("L_AcRating_", W_L)+":"), P(24),
        			                      Color.RED, x[0]+Inc , x[1] , hight2*i+y11+y2 , (byte)5);                                   
                    }
               	  	if (i==3){
    	               BitNick = GAMES.MyWrite3D(BitNick,(GetStr("L_AcPlace_", W_L)+":"), P(24),
                                   Color.RED, x[0]+Inc , x[1] , hight2*i+y11+y2 , (byte)5);                                   
                    }
               	  	if (i==4){
	                   BitNick = GAMES.MyWrite3D(BitNick,(GetStr("L_AcKons_", W_L)+":"), P(24),
                               Color.RED, x[0]+Inc , x[1] , hight2*i+y11+y2 , (byte)5);                                   
                    }
               	  	if (i==5){
	                   BitNick = GAMES.MyWrite3D(BitNick,(GetStr("L_AcBest_", W_L)+":"), P(24),
                               Color.RED, x[0]+Inc  ,x[1] , hight2*i+y11+y2 , (byte)5);                                   
                    }
                      if (i==6){
	                   BitNick = GAMES.MyWrite3D(BitNick,(GetStr("L_AcZikls_", W_L)+":"), P(24),
                               Color.RED, x[0]+Inc  ,x[1] , hight2*i+y11+y2 , (byte)5);                                   
	              	  }
               	  	if (i==7){  	
  	                 BitNick = GAMES.MyWrite3D(BitNick,(GetStr("L_AcCurrKon_", W_L)+":"), P(24),
				                 Color.RED, x[0]+Inc  ,x[1] , hight2*i+y11+y2 , (byte)5);                                   
                    }
               	  	if (i==8){
  		                BitNick = GAMES.MyWrite3D(BitNick,(GetStr("L_AcCurrSco_", W_L)+":"), P(24),
				                 Color.RED, x[0]+Inc  ,x[1] , hight2*i+y11+y2 , (byte)5);                                   
                 }

                 //**************************************************************************
                 //Выводим данные
                 //**************************************************************************
                  Boolean Angry=(!(GAMES.AcUser.Nick.equals("")));
                  InfoGGood= InfoGGood & Angry;
                  // Values are written only when AcOpen is at least 2 and both the game data and a
                  // non-empty nick are present. Otherwise the value column stays blank, apart from
                  // "No Connect".
                  if ((GAMES.AcOpen>=2) & (InfoGGood)){
            	      if (i==1){
            	      BitNick = GAMES.MyWrite3D(BitNick,GAMES.AcUser.Nick,P(24),
                              Color.RED, x[1]  , x[2]-Inc,  hight2*i+y11+y2,(byte)6);    
                     }
                     if (i==2){
                      BitNick = GAMES.MyWrite3D(BitNick,GAMES.PlusZero2(CARDS0.AcGame.Rating),
                          P(24),Color.RED, x[1]  , x[2]-Inc,  hight2*i+y11+y2,(byte)6);    
                     }
                     
                     if (i==3){
                      BitNick = GAMES.MyWrite3D(BitNick,Str1,
                          P(24),Color.RED, x[1]  , x[2]-Inc,  hight2*i+y11+y2,(byte)6);    
                     }
                     
                     if (i==4){
                      BitNick = GAMES.MyWrite3D(BitNick,""+CARDS0.AcGame.Kon,
                          P(24), Color.RED, x[1]  , x[2]-Inc,  hight2*i+y11+y2,(byte)6);    
                     }
                     
                     if (i==5){
                      BitNick = GAMES.MyWrite3D(BitNick,""+CARDS0.AcGame.Best,
                          P(24), Color.RED, x[1]  , x[2]-Inc,  hight2*i+y11+y2,(byte)6);    
                     }

                     
                     if (i==6){
                      BitNick = GAMES.MyWrite3D(BitNick,""+CARDS0.AcGame.Sessions,
                          P(24),Color.RED, x[1]  , x[2]-Inc,  hight2*i+y11+y2,(byte)6);    
                     }
                 	if (i==7){
                      BitNick = GAMES.MyWrite3D(BitNick,""+CARDS0.AcGame.KonL,
                          P(24),Color.RED, x[1]  , x[2]-Inc,  hight2*i+y11+y2,(byte)6);    
	                  }                 
                 	if (i==8){
                      BitNick = GAMES.MyWrite3D(BitNick,""+CARDS0.AcGame.Score,
                          P(24),Color.RED, x[1]  , x[2]-Inc,  hight2*i+y11+y2,(byte)6);    
	                  }                 
	        }
            // Every value row from 1 to 8 shows "No Connect" when the place was not read, even if
            // the game data itself was read. Row 0 keeps the game name.
            if ((i > 0) & (!InfoGGood2)){
           	 BitNick = GAMES.MyWrite3D(BitNick,"No Connect",
	                 P(24),Color.RED, x[1]  , x[2]-Inc,  hight2*i+y11+y2,(byte)6);    
            }
             }
          }
	        //========"Рейтинг лучших игроков"=====================================================
	        if (page==23){//Страница 23 - Рейтинг лучших игроков
	        	// x[0] to x[6] bound six columns. Only the last bound follows Wi, so the rating
	        	// column is Wi-P(630) wide and shrinks on narrow screens.
	        	int[] x = new int[10];  //Массив координат для таблици рейтингов 
	        	x[0]=P(10);
	        	x[1]=P(50);
	        	x[2]=P(220);
	        	x[3]=P(400);
	        	x[4]=P(440); 
	        	x[5]=P(620); 
	        	x[6]=Wi-P(10);
	        	int y11=P(70);
	        	int hight2=P(28); //Высота строки в таблице 
	        	int y2=P(20);
	        	int Inc=P(8); //Отступ текста от края ячейки
	        	int i;
	        	//**********************************************************
	            //Прочитали топ 10 
	        	//**********************************************************
	        	GAMES.UsersReadTop10(GAMES.AcGameID);
	            Boolean InfoGGood= false; //Признак, что топ 10 прочитан
	            if ((GAMES.WTGood)) InfoGGood = true;
	            BitNick = GAMES.MyWrite3D(BitNick,GetStr("L_AcTop10R_", W_L), 
	                    P(24), Color.YELLOW, 0, Wi,
	                    P(55), (byte)4);
	            // Eleven rows: row 0 is the header and rows 1 to 10 are ranks, so GAMES.AcTop10 is
	            // indexed by rank and must hold at least 11 entries, each with a non-null Nick.
	            for (i=0; i<=10; i++){ //Количество строк
	                // The header row has its own colour. Data rows 1 to 10 alternate between two
	                // others.
	                if (i==0) GAMES.Gradient(BitNick, 255, 100, 100, 255, 255, 255, x[0], 
	                		y11+hight2*i, x[6],y11+hight2*(i+1)); 
	                if ((i>0)& ((i % 2) == 1)){
	                    GAMES.Gradient(BitNick, 100, 255, 100, 255, 255, 255, x[0],
	                    y11+hight2*i, x[6], y11+hight2*(i+1));
	                	}
	                if ((i>0)& ((i % 2)== 0)){
	                    GAMES.Gradient(BitNick, 255, 255, 100, 255, 255, 255, x[0], 
	                    y11+hight2*i, x[6], y11+hight2*(i+1));
	                	}
	                copyBMpaint.setColor(Color.argb(255,128,0,0));
	                copyBMpaint.setStyle(Paint.Style.STROKE);
	                // j runs 0 to 5, pairing x[j] with x[j+1] for the six cells.
	                for (int j=0;j<=5;j++){
	                	copyBMcanvas.drawRect(x[j], hight2*i+y11, x[j+1]+1, 
	                			 hight2*(i+1)+y11+ 1, copyBMpaint);
	                }//Линии нарисовали
	                copyBMpaint.setStyle(Paint.Style.FILL); //Восстановили праметры рисовалки
	                if (i==0){//Первая строка где названия столбцов 
	                   	 BitNick = GAMES.MyWrite(  BitNick, "№"  , P(20),
					                      Color.argb(255,128,0,0), x[0]  , x[1],  
					                      hight2*i+y11+y2,(byte)4);
	                   	 BitNick = GAMES.MyWrite(  BitNick, GetStr("L_Ac1Nick_", W_L) , P(20),
				                      Color.argb(255,128,0,0), x[1]  , x[2],  
				                      hight2*i+y11+y2,(byte)4);
	                   	 BitNick = GAMES.MyWrite(  BitNick, "C"  , P(20),
			                     Color.argb(255,128,0,0), x[2]  , x[3],  
			                     hight2*i+y11+y2,(byte)4);
	                   	 BitNick = GAMES.MyWrite(  BitNick, GetStr("L_Ac1Sex_", W_L)  , 
	                   			 P(20),
				                 Color.argb(255,128,0,0),x[3]  , x[4],  
				                 hight2*i+y11+y2,(byte)4);
	                   	 BitNick = GAMES.MyWrite(  BitNick, GetStr("L_Ac1City_", W_L)  , 
	                   			 P(20),
		                 Color.argb(255,128,0,0),x[4]  , x[5],  
		                 hight2*i+y11+y2,(byte)4);
	                   	 BitNick = GAMES.MyWrite(BitNick, GetStr("L_AcRating_", W_L)  , 
	                   			 P(20),
	                     Color.argb(255,128,0,0),x[5]  , x[6],  
	                     hight2*i+y11+y2,(byte)4);
                    }
	               // `&` binds tighter than `&&`, so this reads (i >= 1) && (nick check &
	               // InfoGGood). AcTop10[0] is never touched, but the nick check still runs for
	               // rows 1 to 10 when the top 10 read failed. A rank with an empty nick leaves
	               // its row blank.
	               if ((i >= 1) && (!GAMES.AcTop10[i].Nick.equals("")) &(InfoGGood)){ 
                	   //Выведем строки с информацией 
	                   BitNick = GAMES.MyWrite(BitNick, i+"."  , P(20),
				                     Color.RED, x[0]  , x[1],  
				                     hight2*i+y11+y2,(byte)4);
	                   
	                   BitNick = GAMES.MyWrite(BitNick, GAMES.AcTop10[i].Nick  , P(20),
                               Color.RED, x[1]+Inc, x[2],  
                               hight2*i+y11+y2,(byte)5);

	                   BitNick = GAMES.MyWrite(BitNick, GAMES.AcTop10[i].Country,
	                                   P(20), Color.RED, x[2]+Inc  , x[3],  
	                                   hight2*i+y11+y2,(byte)5);
           
	                   
	                   BitNick = GAMES.MyWrite(BitNick, GAMES.AcTop10[i].Sex,
	                                   P(20), Color.RED, x[3]  , x[4],  
	                                   hight2*i+y11+y2,(byte)4);
	                   
	                   BitNick = GAMES.MyWrite(BitNick, GAMES.AcTop10[i].City,
                                   P(20), Color.RED, x[4]+Inc  , x[5],  
                                   hight2*i+y11+y2,(byte)5);

	                   
	                   // The rating is right-aligned P(10) inside the last column.
	                   BitNick = GAMES.MyWrite(BitNick, GAMES.PlusZero2(GAMES.AcTop10[i].Rating),
	                                   P(20), Color.RED, x[5]  , x[6]-P(10),  
	                                   hight2*i+y11+y2,(byte)6);         
	                   
                   }

 	               // When the top 10 read failed, every rank row shows "No Connect" in the nick
 	               // column.
 	               if (( ((i >= 1) & (!(InfoGGood)) ))){
	            	   BitNick = GAMES.MyWrite(BitNick,"No Connect",
	                          P(20), Color.RED, x[1]  ,x[2],  
	                          hight2*i+y11+y2,(byte)6); 
	                   }
                  
	        }
	        }
	   
	        			
	        
  	        if (page==24){//Страница 24 - DiDs
  	        	 //Написали сам тайтл
  	        	 BitNick = GAMES.MyWrite3D( BitNick,  "DiDs", P(24),  //Title
  	                        Color.YELLOW, 0, Wi, P(55), (byte)4);
               	Bitmap ArBit2  = Bitmap.createBitmap( P(64),P(64),Bitmap.Config.ARGB_8888);
                ArBit2 = BitmapFactory.decodeResource(getResources(), R.drawable.dids1);
                copyBMcanvas.drawBitmap(ArBit2,null,new Rect(P(30),
                	        P(85), P(30)+P(64), P(85)+P(64)), copyBMpaint);
                ArBit2  = Bitmap.createBitmap( P(160),P(160),Bitmap.Config.ARGB_8888);
                ArBit2 = BitmapFactory.decodeResource(getResources(), R.drawable.dids2);
 		        copyBMcanvas.drawBitmap(ArBit2,null,new Rect(Wi/2-P(80),
		        		P(85), Wi/2+P(80), P(85)+P(160)), copyBMpaint);

  		    	int y111=P(170);
  		        // Shows the DiDs balance R04 under the images.
  		        BitNick = GAMES.MyWrite3D(BitNick, 
  		                String.valueOf(GAMES.AcUser.R04), 
  		                P(44), Color.YELLOW, 0,  
  		                						 Wi, y111, (byte)4);
  		       //=============Покупка лицензии
  		       Boolean B1,B2;
    	       // B1 and B2 are reused. The buy button is enabled only when the balance R04 covers
    	       // a non-zero Price, AcOpen is at least 2 and no licence is online. For example, R04
    	       // = 50, Price = 30, AcOpen = 2 and LicOnLine false enables it, while Price = 0
    	       // disables it.
    	       B1=GAMES.AcUser.R04>=GAMES.Price;
    	       B2=(GAMES.Price!=0) & B1 & (GAMES.AcOpen>=2);
    	       B1=(!     (GAMES.LicOnLine))&B2;
               // From here B2 only gates the top-up button, which needs AcOpen of at least 2.
               B2=GAMES.AcOpen>=2;
               BitNick = DrawButton(BitNick, aAcDiDs1, bAcDiDs1, 
      	           cAcDiDs1, dAcDiDs1,(GetStr("L_AcPopol_", W_L)), "","", "red", 0,B2);
               BitNick = DrawButton(BitNick, aAcDiDs2, bAcDiDs2, 
      	 	              cAcDiDs2, dAcDiDs2,(GetStr("L_AcBuyLic_", W_L)), "","", "red", 0,B1);
               // At most one of these three lines is written at P(370): licence online, a positive
               // price, or a zero price. A negative Price with no licence online writes none of
               // them.
               if (GAMES.LicOnLine) BitNick = GAMES.MyWrite(BitNick,
	    		  (GetStr("L_AcDiDsBuyLic2_", W_L)), P(24),
	              Color.YELLOW, 0,Wi, P(370), (byte)4);
               if ((!(GAMES.LicOnLine)) & (GAMES.Price>0)) BitNick = GAMES.MyWrite(BitNick, 
	    		  (GetStr("L_AcDiDsLicSt_", W_L)+" "+
	    				  GAMES.Price+ " DiDs"), 
	              P(24),
		          Color.YELLOW, 0,Wi, P(370), (byte)4);
               if ((!(GAMES.LicOnLine)) & (GAMES.Price==0)) BitNick = GAMES.MyWrite(BitNick, 
    		      (GetStr("L_AcDiDsLicRd_", W_L)), 
                  P(24),
	              Color.YELLOW, 0,Wi, P(370), (byte)4);                        
        	}	
   
          	    //=====Кнопка Ok============================================================
        		BitNick = DrawButton(BitNick,aBtnAc, bBtnAc, cBtnAc, dBtnAc,
        				"Ok", "",
        				"", "red" ,0,true);   
	           return BitNick;
       }
	}
}
