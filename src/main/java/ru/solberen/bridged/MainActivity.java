package ru.solberen.bridged;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity  {
	private SoundPool Sounds;
	private int S_Ding_1 ;private int S_FiBads;private int S_FiBest;private int S_FiGood;
	private int S_HodsDo;private int S_KoBads;private int S_KoGood;
	private int S_OpenFo;private int S_TasoKo;private int S_Wrongs;
	private int S_KoBadX;private int S_KoGutX; private int S_DiPass;
	private int S_DiPlay;private int S_KoloNo;private int S_PlMore;
	private int S_ToMenK;private int S_DemoLi;

	EditText Edit1;EditText Edit2;EditText Edit3;EditText Edit4;
	EditText Edit5;EditText Edit6;
	Button button1; Button button2 ;Button buttonA1; Button buttonA2;
	Button buttonA3; Button buttonA4;
	RadioGroup Radio;RadioButton Radio1 ;RadioButton Radio2;
	ImageView ImageView1;
	TextView TextView1 ;TextView TextView2 ;TextView TextView3 ;TextView TextView4 ;
	TextView TextView5 ;TextView TextView6 ; TextView TextViewA ;TextView TextViewB ;
	CheckBox CheckBox1;
	GraphicsView myview2;
	
	int Mode = 6;
	byte ModeAcc = 21;
	int ModeMenu = 1; 
	  SharedPreferences sPref;
	String NewName="";
	String NewCity="";
	String NewCountry="";
	String NewSex = "M";
	byte MyStop = 0;
	/**
	 * A value of 1 means the next click opens a form; 2 means the next click reads and closes it.
	 * Both button handlers flip it at the end.
	 */
	byte Ok12 = 1;  //Для сохраниения Имени-Пол
	String WTSymbols1 =   "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	String WTSymbols2 =   "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";
	String WTSymbols3 =   "0123456789_-().,?!@";
	String NAME0 = "Newbie";
		String COUNTRY0 = "Russia";
		String CITY0 = "Moscow"; 
	String NOCONNECT0 = "No Connect";byte W_L = 0;

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 	// работаем со звуками
		Sounds = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
	    S_Ding_1 = Sounds.load(this, R.raw.ding11, 1);
		S_FiBads = Sounds.load(this, R.raw.fibads, 1);
		S_FiBest = Sounds.load(this, R.raw.fibest, 1);
		S_FiGood = Sounds.load(this, R.raw.figood, 1);
		S_HodsDo = Sounds.load(this, R.raw.hodsdo, 1);
		S_KoBads = Sounds.load(this, R.raw.kobads, 1);
		S_KoGood = Sounds.load(this, R.raw.kogood, 1);
		S_OpenFo = Sounds.load(this, R.raw.openfo, 1);
		S_TasoKo = Sounds.load(this, R.raw.tasoko, 1);
		S_Wrongs = Sounds.load(this, R.raw.wrongs, 1);
		S_KoBadX = Sounds.load(this, R.raw.kobadx, 1);
		S_KoGutX = Sounds.load(this, R.raw.kogutx, 1);
		S_DiPass = Sounds.load(this, R.raw.dipass, 1);
		S_DiPlay = Sounds.load(this, R.raw.diplay, 1);
		S_KoloNo = Sounds.load(this, R.raw.kolono, 1);
		S_PlMore = Sounds.load(this, R.raw.plmore, 1);
		S_ToMenK = Sounds.load(this, R.raw.tomenk, 1);
		S_DemoLi = Sounds.load(this, R.raw.demoli, 1);
			// работа с рекламой Unity
		UnityAds.initialize (this,"YOUR_UNITY_GAME_ID", unityAdsListener);
		
		// requestWindowFeature must come before setContentView, or the platform throws.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		  requestWindowFeature(Window.FEATURE_NO_TITLE); 
		GraphicsView myview = new GraphicsView(this);
		    setContentView(myview);
		myview2 = myview;
		button1 = (Button) findViewById(R.id.button1);
		 Edit1 = (EditText) findViewById(R.id.EditText01);
		 Edit2 = (EditText) findViewById(R.id.EditText02);
		 Edit3 = (EditText) findViewById(R.id.EditText03);
		 Radio = (RadioGroup) findViewById(R.id.radioGroup1);
		 Radio1 = (RadioButton) findViewById(R.id.radio0);
		 Radio2 = (RadioButton) findViewById(R.id.radio1);
		 ImageView1 = (ImageView) findViewById(R.id.imageView1);		 
		 TextView1 = (TextView) findViewById(R.id.TextView01);
		 TextView2 = (TextView) findViewById(R.id.TextView02);
		 TextView3 = (TextView) findViewById(R.id.TextView03);
		 TextView4 = (TextView) findViewById(R.id.TextView04);
	}
	@Override
	public void onStart() {
		super.onStart();
	    }

	@Override
	public void onStop() {
		super.onStop();
	    }
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onPause() {
		super.onPause();
		MyStop = 1;
	 	
	    }
	@Override
	public void onResume() {
		super.onResume();
	    
	    	// MyStop becomes 2 only when resuming in Mode 1; in every other mode it stays at 1.
	    	if (Mode ==1) MyStop = 2;;
	    }
	
	@Override
	public boolean onKeyDown(int keyCode,  KeyEvent event) {
		  
		  // Consuming Back means the key never finishes or leaves the activity.
		  if(keyCode == KeyEvent.KEYCODE_BACK)
		  {
			  return true;
		  }

		  return super.onKeyDown(keyCode, event);

		 }
	
/**
 * Returns true only when S is exactly one character found in one of the three tables. An empty or
 * multi-character S never matches.
 */
public boolean GoodSymbol(String S) {
	boolean B=false;
		
		for (int j=1;j<=WTSymbols1.length();j++) {if (S.equals(WTSymbols1.substring(j-1,j))) { B=true;}}
		
		for (int j=1;j<=WTSymbols2.length();j++) {if (S.equals(WTSymbols2.substring(j-1,j))) { B=true;}}
	
		for (int j=1;j<=WTSymbols3.length();j++) {if (S.equals(WTSymbols3.substring(j-1,j))) { B=true;}}
		
		return B;
	
	}

/**
 * The three tables share no characters, so at most one loop can set B. The order of the loops does
 * not change the result.
 */
public byte GoodSymbol2(String S) {//0 - mistake ,1 - English, 2 - Russian, 3 - number and other
		byte B=0;
		for (int j=1;j<=WTSymbols1.length();j++) {if (S.equals(WTSymbols1.substring(j-1,j))) { B=1;}}
		for (int j=1;j<=WTSymbols2.length();j++) {if (S.equals(WTSymbols2.substring(j-1,j))) { B=2;}}
		for (int j=1;j<=WTSymbols3.length();j++) {if (S.equals(WTSymbols3.substring(j-1,j))) { B=3;}}
		
		return B;
	
	}



//############################################################
public void OnMyButtonClick(View view) {
		// {*******  Проверка заполнения дополнительных данных ****}
	 	Edit1 = (EditText) findViewById(R.id.EditText01);
		Edit2 = (EditText) findViewById(R.id.EditText02);
		Edit3 = (EditText) findViewById(R.id.EditText03);
		Radio = (RadioGroup) findViewById(R.id.radioGroup1);
		Radio1 = (RadioButton) findViewById(R.id.radio0);
		Radio2 = (RadioButton) findViewById(R.id.radio1);		
		TextView1 = (TextView) findViewById(R.id.TextView01);
		TextView2 = (TextView) findViewById(R.id.TextView02);
		TextView3 = (TextView) findViewById(R.id.TextView03);
		TextView4 = (TextView) findViewById(R.id.TextView04);
		
		if (Ok12 ==1) { //Имя вводится и показывается 
	    	// 0 and 4 are View.VISIBLE and View.INVISIBLE.
	    	TextView1.setVisibility(0); TextView2.setVisibility(0); TextView3.setVisibility(0); TextView4.setVisibility(0); 
			Edit1.setVisibility(0);Edit2.setVisibility(0);Edit3.setVisibility(0); Radio.setVisibility(0); 
			
			Edit1.setText(NewName);
			Edit2.setText(NewCountry);Edit3.setText(NewCity);
			if (NewSex.equals("M")) Radio1.setChecked(true);
			else Radio2.setChecked(true);
	                  }
		
		if (Ok12 ==2) { //Имя вводится и скрывается 
			NewName = Edit1.getText().toString();  Edit1.setInputType(InputType.TYPE_CLASS_TEXT);
			NewCountry = Edit2.getText().toString();
			NewCity = Edit3.getText().toString();
			if (Radio1.isChecked()) NewSex = "M"; else NewSex = "W";
			
			 InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
			
			 TextView1.setVisibility(4);TextView2.setVisibility(4);TextView3.setVisibility(4);TextView4.setVisibility(4);
			 Edit1.setVisibility(4);Edit2.setVisibility(4);Edit3.setVisibility(4); Radio.setVisibility(4); 
			
			 // The buffer is pre-filled with spaces to the input's length so setCharAt has a slot
			 // for every index.
			 String T1 = ""; for (int i=1;i<=NewName.length();i++) T1=T1+" "; StringBuffer S1 = new StringBuffer(T1); 
			// {*******  Проверка правильности введеного name ****}
			 if (NewName.length() <=1) NewName = NAME0;
			  else {      for (int i=1;i<=NewName.length();i++) if (!GoodSymbol(NewName.substring(i-1,i))) S1.setCharAt(i-1,'_'); else S1.setCharAt(i-1,NewName.charAt(i-1));
			 NewName = S1.substring(0,S1.length()); }
			 
			 String T2 = ""; for (int i=1;i<=NewCountry.length();i++) T2=T2+" "; StringBuffer S2 = new StringBuffer(T2);
			 if (NewCountry.length() <=1) NewCountry = COUNTRY0;
			  else { for (int i=1;i<=NewCountry.length();i++) if (!GoodSymbol(NewCountry.substring(i-1,i))) S2.setCharAt(i-1,'_'); else S2.setCharAt(i-1,NewCountry.charAt(i-1));
			 NewCountry = S2.substring(0,S2.length()); }
			 
			 String T3 = ""; for (int i=1;i<=NewCity.length();i++) T3=T3+" "; StringBuffer S3 = new StringBuffer(T3);
			 if (NewCity.length() <=1) NewCity = CITY0;
			  else { for (int i=1;i<=NewCity.length();i++) if (!GoodSymbol(NewCity.substring(i-1,i))) S3.setCharAt(i-1,'_'); else S3.setCharAt(i-1,NewCity.charAt(i-1));
			 NewCity = S3.substring(0,S3.length()); }
			                   }//Имя введеное вводится 
			
		// After the flip, Ok12 == 1 means the form has just been closed, so control returns to the
		// graphics view.
		if (Ok12 ==1) Ok12 = 2; else Ok12 = 1;
		if (Ok12 ==1) {
		// These are separate ifs, so any other ModeMenu value leaves Mode unchanged.
		if (ModeMenu == 1) Mode=5;  //Из MainMenu ---> на доп информацию
		if (ModeMenu ==5) Mode=6; //На доп информацию ---> в MainMenu
		setContentView(myview2);
		}
		// This clears the pause flag set in onPause. Resuming alone leaves it at 1 or 2.
		MyStop = 0;		
	}
//############################################################

public void OnMyButtonClickK1(View view) {
	// {*******  Проверка заполнения ключа ****}
 	Edit1 = (EditText) findViewById(R.id.EditText01);
	Edit2 = (EditText) findViewById(R.id.EditText02);
	button2 = (Button) findViewById(R.id.button2);
	TextView1 = (TextView) findViewById(R.id.TextView01);
	TextView2 = (TextView) findViewById(R.id.TextView02);
	TextView3 = (TextView) findViewById(R.id.TextView03);
	
	if (Ok12 ==1) { //Ключ вводится и показывается 
    	TextView1.setVisibility(0); TextView2.setVisibility(0); TextView3.setVisibility(0); button2.setVisibility(0); 
		Edit1.setVisibility(0);Edit2.setVisibility(0); 
		
		Edit1.setText(GAMES.IMEIToCode1(GAMES.imei)); Edit2.setText(GAMES.DiDKey);
		// The derived code is for display and copying only; every input path to Edit1 is switched
		// off.
		Edit1.setEnabled(false); Edit1.setCursorVisible(false);Edit1.setKeyListener(null);Edit1.setFocusableInTouchMode(false);
		 // Edit2 is locked only when the stored key equals the code derived from the current code,
		 // so a matching key cannot be edited here.
		 if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) 
		 {Edit2.setEnabled(false); Edit2.setCursorVisible(false); Edit2.setKeyListener(null); Edit2.setFocusableInTouchMode(false);}
		 // LicStat 0 hides the copy button. LicStat values of 2 and up share one label, and
		 // negative values set no text.
		 if (GAMES.LicStat ==0) button2.setVisibility(4);//no copy button with a full license
		 if (( GAMES.LicStat ==0) & (GAMES.LicOnLine)) TextView3.setText("License: Online+Full");
		 if (( GAMES.LicStat ==1) & (GAMES.LicOnLine)) TextView3.setText("License: Online+FreeWare");
		 if (( GAMES.LicStat >=2) & (GAMES.LicOnLine)) TextView3.setText("License: Online");
		 if (( GAMES.LicStat ==0) & (!GAMES.LicOnLine)) TextView3.setText("License: Full");
		 if (( GAMES.LicStat ==1) & (!GAMES.LicOnLine)) TextView3.setText("License: FreeWare");
		 if (( GAMES.LicStat >=2) & (!GAMES.LicOnLine)) TextView3.setText("Demo-version");
		 
	
	}
	
	if (Ok12 ==2) { //Ключ вводится и скрывается 
		// The entered key is stored without any check; it is only compared the next time the form
		// opens.
		GAMES.DiDKey = Edit2.getText().toString();
		
		 InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		 imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
		
		 TextView1.setVisibility(4);TextView2.setVisibility(4);TextView3.setVisibility(4);
		 button2.setVisibility(4);
		 Edit1.setVisibility(4);Edit2.setVisibility(4);
		
			                  }//ключ введеный вводится 
	
	if (Ok12 ==1) Ok12 = 2; else Ok12 = 1;
	
	if (Ok12 ==1) {
	Mode=12;
	setContentView(myview2);
	}
	MyStop = 0;		
}
//############################################################

public void OnMyButtonClickK2(View view) {
	// {****** пользователь копирует код****}
    ClipboardManager clipboard = (ClipboardManager)
            getSystemService(CLIPBOARD_SERVICE);
    // This copies the same derived code that Edit1 shows.
    clipboard.setText(GAMES.IMEIToCode1(GAMES.imei));
	
}



//Kak: 1 - nick, 2 - city, 3 - password, 4 - email, 5 - country
public byte CheckSA(String S, int Kak){
byte Result = 1; // 1 - invalid, 2 - contains Russian letters, 3 - Latin letters, digits and symbols only
if (S.equals("")) Result = 1;//Анонимная анкета
else
if ((Kak ==1)&(S.length() > GAMES.MaxNick)) Result = 1; else
if ((Kak ==2)&(S.length() > GAMES.MaxCity)) Result = 1; else
if ((Kak ==3)&(S.length() > GAMES.MaxPw)) Result = 1; else
if ((Kak ==3)&(S.length() < GAMES.MinPw)) Result = 1; else

if ((Kak ==4)&(S.length() > GAMES.MaxMail)) Result = 1; else
if ((Kak ==5)&(S.length() > GAMES.MaxCountry)) Result = 1; else
if ((Kak >=1)&(S.length() == 1)) Result = 1;  else {Result = 3;
               // This loop runs before the invalid-character loop, so one unknown character turns
               // a result of 2 back into 1.
               for (int i = 1;i<=S.length();i++)if (GoodSymbol2(S.substring(i-1,i))==2) Result = 2;
               for (int i = 1;i<=S.length();i++)if (GoodSymbol2(S.substring(i-1,i))==0) Result = 1;
               // Nicks must be Latin-only, so Russian letters make a nick invalid.
               if ((Kak==1)&(Result == 2)) 	Result = 1;
               // Passwords and emails must also be Latin-only; cities and countries may keep
               // result 2.
               if ((Kak<=4)&(Result == 2)&(Kak>=3)) 	Result = 1;
               // The first '@' needs at least one character before it and at least one after it.
               // For "a@b", i = 1 and length - 2 = 1, so it passes; "ab@" gives i = 2 and fails.
               if ((Kak==4)&(Result == 3)){ int i = S.indexOf("@"); if ((i < 1)|(i>S.length()-2)) 	Result = 1;}
              }
return Result;

}

void SaveAcc(){
	// commit writes synchronously, so the values are on disk when this returns.
	sPref = getSharedPreferences("Account", MODE_PRIVATE);
	SharedPreferences.Editor ed = sPref.edit();
    ed.putString("Nick", GAMES.AcUser.Nick);ed.putString("Pw", GAMES.AcUser.Pw);
	ed.commit();
	
}

void DeleteAcc(){
	sPref = getSharedPreferences("Account", MODE_PRIVATE);
	SharedPreferences.Editor ed = sPref.edit();
    // The keys are overwritten with empty strings rather than removed, so getString returns ""
    // instead of its default.
    ed.putString("Nick", "");ed.putString("Pw", "");
	ed.commit();
	
}

/**
 * A field initializer runs at construction, so the listener exists before onCreate passes it to
 * UnityAds.initialize.
 */
private final UnityAdsListener unityAdsListener = new UnityAdsListener();

private class UnityAdsListener implements IUnityAdsListener {
	
    @Override
    public void onUnityAdsReady (String placementId) {
    	// Implement functionality for an ad being ready to show.
    }

    @Override
    public void onUnityAdsStart (String placementId) {
        // Implement functionality for a user starting to watch an ad.
    }

    @Override
    public void onUnityAdsFinish (String placementId, UnityAds.FinishState result) {
       // Implement functionality for a user finishing an ad.
    }

    @Override
    public void onUnityAdsError (UnityAds.UnityAdsError error, String message) {
       // Implement functionality for an error in the ads system or in the video player.
    }
}




}
