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
import java.text.SimpleDateFormat;
import java.util.Date;
import ru.solberen.units.CARDS0;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.telephony.TelephonyManager;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import ru.solberen.units.CARDS;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.app.ActivityManager;
import android.widget.Toast;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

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
	  SharedPreferences sPref;
	String NewCity="";
	String NewCountry="";
	String NewSex = "M";
	/**
	 * A value of 1 means the next click opens a form; 2 means the next click reads and closes it.
	 * Set to 1 whenever the macc or mkey layout is shown.
	 */
	byte Ok12 = 1;  //Для сохраниения Имени-Пол
	String WTSymbols1 =   "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	String WTSymbols2 =   "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";
	String WTSymbols3 =   "0123456789_-().,?!@";
	String NAME0 = "Newbie";
		String COUNTRY0 = "Russia";
		String CITY0 = "Moscow"; 

	
	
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
		myview2 = new GraphicsView(this);
		    setContentView(myview2);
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
		Sounds.release();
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
	    	if (Mode ==1) MyStop = 2;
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
	    	TextView1.setVisibility(View.VISIBLE); TextView2.setVisibility(View.VISIBLE); TextView3.setVisibility(View.VISIBLE); TextView4.setVisibility(View.VISIBLE); 
			Edit1.setVisibility(View.VISIBLE);Edit2.setVisibility(View.VISIBLE);Edit3.setVisibility(View.VISIBLE); Radio.setVisibility(View.VISIBLE); 
			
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
			
			 TextView1.setVisibility(View.INVISIBLE);TextView2.setVisibility(View.INVISIBLE);TextView3.setVisibility(View.INVISIBLE);TextView4.setVisibility(View.INVISIBLE);
			 Edit1.setVisibility(View.INVISIBLE);Edit2.setVisibility(View.INVISIBLE);Edit3.setVisibility(View.INVISIBLE); Radio.setVisibility(View.INVISIBLE); 
			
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

/**
 * All callbacks are empty; ads are shown without reacting to their outcome.
 */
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

    /**
     * Each click toggles the form. One click shows and fills it; the next hides it and returns to
     * myview2.
     */
    public void OnMyButtonClickA1(View view) // show or hide the account screen
    {
    	// Views are looked up afresh on every click because setContentView(myview2) replaces the
    	// view hierarchy, so earlier references may be stale.
    	Edit1=(EditText) findViewById(R.id.EditTextA1);
    	Edit2=(EditText) findViewById(R.id.EditTextA2);
    	Edit3=(EditText) findViewById(R.id.EditTextA3);
    	Edit4=(EditText) findViewById(R.id.EditTextA4);
    	Edit5=(EditText) findViewById(R.id.EditTextA5);
    	Edit6=(EditText) findViewById(R.id.EditTextA6);
    	button2=(Button) findViewById(R.id.buttonA2);
    	buttonA1=(Button) findViewById(R.id.buttoncreate);
    	buttonA2=(Button) findViewById(R.id.buttonexit);
    	buttonA3=(Button) findViewById(R.id.buttonsave);
    	buttonA4=(Button) findViewById(R.id.buttondelete);
    	TextView1=(TextView) findViewById(R.id.TextViewA01);
    	TextView2=(TextView) findViewById(R.id.TextViewA02);
    	TextView3=(TextView) findViewById(R.id.TextViewA03);
    	TextView4=(TextView) findViewById(R.id.TextViewA04);
    	TextView5=(TextView) findViewById(R.id.TextViewA05);
    	TextView6=(TextView) findViewById(R.id.TextViewA06);
    	TextViewA=(TextView) findViewById(R.id.TextViewA1);
    	TextViewB=(TextView) findViewById(R.id.TextViewMes);
    	Radio=(RadioGroup) findViewById(R.id.radioGroupA1);
    	Radio1=(RadioButton) findViewById(R.id.radioA0);
    	Radio2=(RadioButton) findViewById(R.id.radioA1);
    	CheckBox1=(CheckBox) findViewById(R.id.checkBox1);

    	if (Ok12==1)
    	{
    		TextView1.setVisibility(View.VISIBLE);
    		TextView2.setVisibility(View.VISIBLE);
    		TextView3.setVisibility(View.VISIBLE);
    		TextView4.setVisibility(View.VISIBLE);
    		TextView5.setVisibility(View.VISIBLE);
    		TextView6.setVisibility(View.VISIBLE);
    		TextViewA.setVisibility(View.VISIBLE);
    		TextViewB.setVisibility(View.VISIBLE);
    		button2.setVisibility(View.VISIBLE);
    		buttonA1.setVisibility(View.VISIBLE);
    		buttonA2.setVisibility(View.VISIBLE);
    		buttonA3.setVisibility(View.VISIBLE);
    		buttonA4.setVisibility(View.VISIBLE);
    		Edit1.setVisibility(View.VISIBLE);
    		Edit2.setVisibility(View.VISIBLE);
    		Edit3.setVisibility(View.VISIBLE);
    		Edit4.setVisibility(View.VISIBLE);
    		Edit5.setVisibility(View.VISIBLE);
    		Edit6.setVisibility(View.VISIBLE);
    		CheckBox1.setVisibility(View.VISIBLE);
    		Radio.setVisibility(View.VISIBLE);

    		// no account open: start from an empty form
    		if (GAMES.AcOpen==1)
    		{
    			// Nick and Pw are not reset, so the last entered name and password stay in the
    			// form.
    			GAMES.AcUser.City="";
    			GAMES.AcUser.Country2="1-000";
    			GAMES.AcUser.Country1="";
    			GAMES.AcUser.Sex="M";
    			GAMES.AcUser.EMail="";
    			GAMES.AcUser.DateR="00.00.0000";
    		}
    		Edit1.setText(GAMES.AcUser.Nick);
    		Edit2.setText(GAMES.AcUser.Pw);
    		Edit3.setText(GAMES.AcUser.EMail);
    		Edit4.setText(GAMES.AcUser.City);
    		Edit5.setText(GAMES.AcUser.Country1);
    		Edit6.setText(GAMES.AcUser.DateR);
    		if (GAMES.AcUser.Sex.equals("M")) Radio1.setChecked(true);
    		else Radio2.setChecked(true);

    		// AcOpen is 1 with no account, 2 when logged in, and 3 when logged in with the box
    		// ticked. The box can be changed only when logged in and either LicStat <= 1 or
    		// LicOnLine holds.
    		CheckBox1.setEnabled((GAMES.AcOpen>=2) & ((GAMES.LicStat<=1) | GAMES.LicOnLine));
    		CheckBox1.setChecked(GAMES.AcOpen==3);

    		// WTGood is tested after the read, so the count shows as "?" whenever it is false at
    		// that point.
    		String M=GAMES.UsersReadKolAc();
    		if (!GAMES.WTGood) M="?";
    		TextViewA.setText("Members: " + M);

    		buttonA1.setEnabled(GAMES.AcOpen==1);
    		buttonA2.setEnabled(true);
    		// Save is offered only for a logged-in account that is not on disk yet, and Delete
    		// only for one that is.
    		buttonA3.setEnabled((!GAMES.AcIsOnDisk) & (GAMES.AcOpen>=2));
    		buttonA4.setEnabled(GAMES.AcIsOnDisk);
    		if (GAMES.AcOpen==1) buttonA2.setText("Log In");
    		else buttonA2.setText("Log Out");

    		// logged in: account fields are read-only
    		if (GAMES.AcOpen>=2)
    		{
    			Edit1.setEnabled(false);
    			Edit1.setCursorVisible(false);
    			Edit1.setKeyListener(null);
    			Edit1.setFocusableInTouchMode(false);
    			Edit2.setEnabled(false);
    			Edit2.setCursorVisible(false);
    			Edit2.setKeyListener(null);
    			Edit2.setFocusableInTouchMode(false);
    			Edit3.setEnabled(false);
    			Edit3.setCursorVisible(false);
    			Edit3.setKeyListener(null);
    			Edit3.setFocusableInTouchMode(false);
    			Edit4.setEnabled(false);
    			Edit4.setCursorVisible(false);
    			Edit4.setKeyListener(null);
    			Edit4.setFocusableInTouchMode(false);
    			Edit5.setEnabled(false);
    			Edit5.setCursorVisible(false);
    			Edit5.setKeyListener(null);
    			Edit5.setFocusableInTouchMode(false);
    			Edit6.setEnabled(false);
    			Edit6.setCursorVisible(false);
    			Edit6.setKeyListener(null);
    			Edit6.setFocusableInTouchMode(false);
    			Radio1.setEnabled(false);
    			Radio2.setEnabled(false);
    		}
    		// registration date is never edited
    		Edit6.setEnabled(false);
    		Edit6.setCursorVisible(false);
    		Edit6.setKeyListener(null);
    		Edit6.setFocusableInTouchMode(false);
    	}

    	if (Ok12==2)
    	{
    		InputMethodManager imm=(InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    		imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
    		TextView1.setVisibility(View.INVISIBLE);
    		TextView2.setVisibility(View.INVISIBLE);
    		TextView3.setVisibility(View.INVISIBLE);
    		TextView4.setVisibility(View.INVISIBLE);
    		TextView5.setVisibility(View.INVISIBLE);
    		TextView6.setVisibility(View.INVISIBLE);
    		TextViewA.setVisibility(View.INVISIBLE);
    		TextViewA.setVisibility(View.INVISIBLE);
    		button2.setVisibility(View.INVISIBLE);
    		buttonA1.setVisibility(View.INVISIBLE);
    		buttonA2.setVisibility(View.INVISIBLE);
    		buttonA3.setVisibility(View.INVISIBLE);
    		buttonA4.setVisibility(View.INVISIBLE);
    		Edit1.setVisibility(View.INVISIBLE);
    		Edit2.setVisibility(View.INVISIBLE);
    		Edit3.setVisibility(View.INVISIBLE);
    		Edit4.setVisibility(View.INVISIBLE);
    		Edit5.setVisibility(View.INVISIBLE);
    		Edit6.setVisibility(View.INVISIBLE);
    		CheckBox1.setVisibility(View.INVISIBLE);
    		Radio.setVisibility(View.INVISIBLE);
    	}

    	// The two visibility blocks above test Ok12 before this flip, while the block below tests
    	// it after. A click that hides the form therefore also returns to the game view in the
    	// same call.
    	if (Ok12==1) Ok12=2;
    	else Ok12=1;

    	// back to the game screen
    	if (Ok12==1)
    	{
    		Mode=6;
    		// Only AcOpen 3 (box ticked) reads the game cards for this user when going back to the
    		// game view.
    		if (GAMES.AcOpen==3)
    			CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
    		setContentView(myview2);
    	}
    	MyStop=0;
    }

    /**
     * Hides the form and opens the account view. Setting Ok12 to 1 makes the next A1 click show
     * the form again.
     */
    public void OnMyButtonClickA2(View view) // hide the account screen and open the account view
    {
    	Edit1=(EditText) findViewById(R.id.EditTextA1);
    	Edit2=(EditText) findViewById(R.id.EditTextA2);
    	Edit3=(EditText) findViewById(R.id.EditTextA3);
    	Edit4=(EditText) findViewById(R.id.EditTextA4);
    	Edit5=(EditText) findViewById(R.id.EditTextA5);
    	Edit6=(EditText) findViewById(R.id.EditTextA6);
    	button2=(Button) findViewById(R.id.buttonA2);
    	buttonA1=(Button) findViewById(R.id.buttoncreate);
    	buttonA2=(Button) findViewById(R.id.buttonexit);
    	buttonA3=(Button) findViewById(R.id.buttonsave);
    	buttonA4=(Button) findViewById(R.id.buttondelete);
    	TextView1=(TextView) findViewById(R.id.TextViewA01);
    	TextView2=(TextView) findViewById(R.id.TextViewA02);
    	TextView3=(TextView) findViewById(R.id.TextViewA03);
    	TextView4=(TextView) findViewById(R.id.TextViewA04);
    	TextView5=(TextView) findViewById(R.id.TextViewA05);
    	TextView6=(TextView) findViewById(R.id.TextViewA06);
    	TextViewA=(TextView) findViewById(R.id.TextViewA1);
    	TextViewB=(TextView) findViewById(R.id.TextViewMes);
    	Radio=(RadioGroup) findViewById(R.id.radioGroupA1);
    	Radio1=(RadioButton) findViewById(R.id.radioA0);
    	Radio2=(RadioButton) findViewById(R.id.radioA1);
    	CheckBox1=(CheckBox) findViewById(R.id.checkBox1);

    	InputMethodManager imm=(InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    	imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
    	TextView1.setVisibility(View.INVISIBLE);
    	TextView2.setVisibility(View.INVISIBLE);
    	TextView3.setVisibility(View.INVISIBLE);
    	TextView4.setVisibility(View.INVISIBLE);
    	TextView5.setVisibility(View.INVISIBLE);
    	TextView6.setVisibility(View.INVISIBLE);
    	TextViewA.setVisibility(View.INVISIBLE);
    	TextViewB.setVisibility(View.INVISIBLE);
    	button2.setVisibility(View.INVISIBLE);
    	buttonA1.setVisibility(View.INVISIBLE);
    	buttonA2.setVisibility(View.INVISIBLE);
    	buttonA3.setVisibility(View.INVISIBLE);
    	buttonA4.setVisibility(View.INVISIBLE);
    	Edit1.setVisibility(View.INVISIBLE);
    	Edit2.setVisibility(View.INVISIBLE);
    	Edit3.setVisibility(View.INVISIBLE);
    	Edit4.setVisibility(View.INVISIBLE);
    	Edit5.setVisibility(View.INVISIBLE);
    	Edit6.setVisibility(View.INVISIBLE);
    	CheckBox1.setVisibility(View.INVISIBLE);
    	Radio.setVisibility(View.INVISIBLE);

    	Ok12=1;
    	Mode=22;
    	ModeAcc=22;
    	setContentView(myview2);
    	MyStop=0;
    }

    public void OnMyButtonClickCreate(View view) // Create account
    {
    	// проверка-сохранение
    	Edit1=(EditText) findViewById(R.id.EditTextA1);
    	Edit2=(EditText) findViewById(R.id.EditTextA2);
    	Edit3=(EditText) findViewById(R.id.EditTextA3);
    	Edit4=(EditText) findViewById(R.id.EditTextA4);
    	Radio1=(RadioButton) findViewById(R.id.radioA0);
    	Radio2=(RadioButton) findViewById(R.id.radioA1); 
    	CheckBox1 = (CheckBox)findViewById(R.id.checkBox1);
    	TextViewA = (TextView) findViewById(R.id.TextViewA1);
    
    	buttonA1=(Button) findViewById(R.id.buttoncreate);
		buttonA2=(Button) findViewById(R.id.buttonexit);
		buttonA3=(Button) findViewById(R.id.buttonsave);
		buttonA4=(Button) findViewById(R.id.buttondelete);
    	
    	// Edit5 and TextViewB are not looked up here, so they must already be set by an earlier
    	// OnMyButtonClickA1 call.
    	byte B1=CheckSA(Edit1.getText().toString(),1);
    	byte B2=CheckSA(Edit4.getText().toString(),2);
    	byte B3=CheckSA(Edit2.getText().toString(),3);
    	byte B4=CheckSA(Edit3.getText().toString(),4);
    	byte B5=CheckSA(Edit5.getText().toString(),5);
    	// Nick, password and email must each score exactly 3. City and country pass at 2 or more.
    	boolean Bo=(B1==3 & B2>=2 & B3==3 & B4==3 & B5>=2);
		TextViewB.setText("");
    	if (Bo)
    	{
    	// The format matches the "00.00.0000" placeholder used when no account exists: two-digit
    	// day and month and a four-digit year.
    	SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        String Date1 = sdf.format(new Date());
      	
        GAMES.AcUser.DateR=Date1;
        
        // These fields are reset before every create attempt, whether or not the server accepts
        // it.
        GAMES.AcUser.R01="xxx";
        GAMES.AcUser.R02="xxx";
        GAMES.AcUser.R03="xxx";
        GAMES.AcUser.R04=0;
        GAMES.AcUser.R05=0;
        GAMES.AcUser.R06=0;

    	GAMES.AcUser.Nick=Edit1.getText().toString();
    	GAMES.AcUser.Pw=Edit2.getText().toString();
    	GAMES.AcUser.EMail=Edit3.getText().toString();
    	GAMES.AcUser.City=Edit4.getText().toString();
    	GAMES.AcUser.Country1=Edit5.getText().toString();
    	GAMES.AcUser.Country2=GAMES.CountryToN(GAMES.AcUser.Country1);

    	GAMES.AcUser.Sex="M";
    	// Any state other than Radio1 checked gives "W".
    	if (Radio1.isChecked()) GAMES.AcUser.Sex="M";
    	else GAMES.AcUser.Sex="W";
    	GAMES.UsersCreateAc(GAMES.AcUser);
    	
        	// ResultPOST "0" means created, "1" means the nick is taken, and "2" means creation
        	// failed. W_L picks the string variant, e.g. W_L = 0 reads L_AcCreateY_0. Any other
        	// value leaves the message empty, as it was cleared above, and leaves AcOpen
        	// unchanged.
        	if (GAMES.ResultPOST.equals("0"))
        	{
        	TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateY_"+W_L, "string", getPackageName())));
        	}
               
        	if (GAMES.ResultPOST.equals("1"))
        	{
        	TextViewB.setText(getString(getResources().getIdentifier("L_AcEstNick_"+W_L, "string", getPackageName())));
        	}
               
        	if (GAMES.ResultPOST.equals("2"))
        	{
        	TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateN_"+W_L, "string", getPackageName())));
        	}
               
        	if (GAMES.ResultPOST.equals("0") & CheckBox1.isChecked()) GAMES.AcOpen=3;
           
        	if (GAMES.ResultPOST.equals("0") & (!CheckBox1.isChecked())) GAMES.AcOpen=2;
        	
        if ((GAMES.ResultPOST.equals("1")) | (GAMES.ResultPOST.equals("2"))) GAMES.AcOpen=1;
        
        // On failure the date set above is taken back to the placeholder, so a failed attempt
        // never keeps a registration date.
        if ((GAMES.ResultPOST.equals("1")) | (GAMES.ResultPOST.equals("2"))) GAMES.AcUser.DateR="00.00.0000";
               
        	// After a successful create the form is locked like a logged-in one. Edit6 is not
        	// touched here because it is never editable.
        	if (GAMES.ResultPOST.equals("0"))
        	{
            	buttonA2.setText("Log Out");
            	
            	Edit1.setEnabled(false);
                Edit1.setCursorVisible(false);
                Edit1.setKeyListener(null);
                Edit1.setFocusableInTouchMode(false);
                Edit2.setEnabled(false);
                Edit2.setCursorVisible(false);
                Edit2.setKeyListener(null);
                Edit2.setFocusableInTouchMode(false);
                Edit3.setEnabled(false);
                Edit3.setCursorVisible(false);
                Edit3.setKeyListener(null);
                Edit3.setFocusableInTouchMode(false);
                Edit4.setEnabled(false);
                Edit4.setCursorVisible(false);
                Edit4.setKeyListener(null);
                Edit4.setFocusableInTouchMode(false);
                Edit5.setEnabled(false);
                Edit5.setCursorVisible(false);
                Edit5.setKeyListener(null);
                Edit5.setFocusableInTouchMode(false);
                Radio1.setEnabled(false);
                Radio2.setEnabled(false);
                
                // Unlike the rule in OnMyButtonClickA1, here only the Demo flag decides whether
                // the box can change.
                CheckBox1.setEnabled(!GAMES.Demo);
                
                buttonA1.setEnabled(false);
    			buttonA2.setEnabled(true);
    			// A new account is not on disk yet, so Save is on and Delete is off.
    			buttonA3.setEnabled(true);
    			buttonA4.setEnabled(false);        	
        	}

               if (GAMES.ResultPOST.equals("0"))
        	{
            	 String M=GAMES.UsersReadKolAc();
                 if (!GAMES.WTGood) M="?";
        		TextViewA.setText("Members: " + M);
        	} 
        
        }
    	
    	if (!Bo)
    	{
    		// Later checks overwrite earlier ones, so the message shown is for the first failing
    		// field in the order nick, password, email, city, country. For example, if nick and
    		// email both fail, only the nick message appears.
    		if (B5==1)
    		TextViewB.setText(getString(getResources().getIdentifier("L_AcWr1_"+W_L, "string", getPackageName())));
    		if (B2==1)
    		TextViewB.setText(getString(getResources().getIdentifier("L_AcWr2_"+W_L, "string", getPackageName())));
    		if (B4<=2)
    		TextViewB.setText(getString(getResources().getIdentifier("L_AcWr3_"+W_L, "string", getPackageName())));
    		if (B3<=2)
    		TextViewB.setText(getString(getResources().getIdentifier("L_AcWr4_"+W_L, "string", getPackageName())));
    		if (B1<=2)
    		TextViewB.setText(getString(getResources().getIdentifier("L_AcWr5_"+W_L, "string", getPackageName())));
    	}
   }

    /**
     * W_L is the language index, 0..2. It is used both as an array index and as a resource name
     * suffix.
     */
    // Язык
    byte W_L = 0;

    /**
     * One button handles both log in and log out. Views are looked up again on every click because
     * the fields are only filled in here and in the other handlers.
     */
    public void OnMyButtonClickExit(View view) {
        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);
        Edit5 = (EditText) findViewById(R.id.EditTextA5);
        Edit6 = (EditText) findViewById(R.id.EditTextA6);
        Radio1 = (RadioButton) findViewById(R.id.radioA0);
        Radio2 = (RadioButton) findViewById(R.id.radioA1);
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        TextViewB = (TextView) findViewById(R.id.TextViewMes);
        buttonA1 = (Button) findViewById(R.id.buttoncreate);
        buttonA2 = (Button) findViewById(R.id.buttonexit);
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        TextViewB.setText("");
        // Both fields must score 3 before either branch runs, so logging out also needs valid text
        // in them. The non-short-circuit & calls CheckSA on both fields even when the first one
        // fails.
        boolean BB = CheckSA(Edit1.getText().toString(), 1) == 3 & CheckSA(Edit2.getText().toString(), 3) == 3;
        if (BB) {
            if (GAMES.AcOpen == 1) {
                // Keep a copy of the current account so it can be restored if the login fails
                GAMES.TDiDUser AcUserTemp = new GAMES.TDiDUser();
                AcUserTemp.City = GAMES.AcUser.City;
                AcUserTemp.Country1 = GAMES.AcUser.Country1;
                AcUserTemp.Country2 = GAMES.AcUser.Country2;
                AcUserTemp.DateR = GAMES.AcUser.DateR;
                AcUserTemp.EMail = GAMES.AcUser.EMail;
                AcUserTemp.Nick = GAMES.AcUser.Nick;
                AcUserTemp.Pw = GAMES.AcUser.Pw;
                AcUserTemp.Sex = GAMES.AcUser.Sex;
                AcUserTemp.R01 = GAMES.AcUser.R01;
                AcUserTemp.R02 = GAMES.AcUser.R02;
                AcUserTemp.R03 = GAMES.AcUser.R03;
                AcUserTemp.R04 = GAMES.AcUser.R04;
                AcUserTemp.R05 = GAMES.AcUser.R05;
                AcUserTemp.R06 = GAMES.AcUser.R06;
                // The typed credentials overwrite the live account before the lookup, which is why
                // the copy above is needed to undo a failed attempt.
                GAMES.AcUser.Nick = Edit1.getText().toString();
                GAMES.AcUser.Pw = Edit2.getText().toString();
                GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
                // Only a result of "0" counts as a successful login. Any other value shows the
                // error and puts back every saved field.
                if (GAMES.ResultPOST.equals("0")) {
                    GAMES.AcOpen = 2;
                    Edit3.setText(GAMES.AcUser.EMail);
                    Edit4.setText(GAMES.AcUser.City);
                    Edit5.setText(GAMES.AcUser.Country1);
                    Edit6.setText(GAMES.AcUser.DateR);
                    // Any value other than "M", including an empty string, selects the second
                    // radio button.
                    if (GAMES.AcUser.Sex.equals("M")) {
                        Radio1.setChecked(true);
                    } else {
                        Radio2.setChecked(true);
                    }
                    // A null key listener stops typing while logged in. Edit6 is neither locked
                    // here nor unlocked on log out.
                    Edit1.setEnabled(false);
                    Edit1.setCursorVisible(false);
                    Edit1.setKeyListener(null);
                    Edit1.setFocusableInTouchMode(false);
                    Edit2.setEnabled(false);
                    Edit2.setCursorVisible(false);
                    Edit2.setKeyListener(null);
                    Edit2.setFocusableInTouchMode(false);
                    Edit3.setEnabled(false);
                    Edit3.setCursorVisible(false);
                    Edit3.setKeyListener(null);
                    Edit3.setFocusableInTouchMode(false);
                    Edit4.setEnabled(false);
                    Edit4.setCursorVisible(false);
                    Edit4.setKeyListener(null);
                    Edit4.setFocusableInTouchMode(false);
                    Edit5.setEnabled(false);
                    Edit5.setCursorVisible(false);
                    Edit5.setKeyListener(null);
                    Edit5.setFocusableInTouchMode(false);
                    Radio1.setEnabled(false);
                    Radio2.setEnabled(false);
                    GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G, GAMES.N_G <= 80);
                    // Demo is true only when no online licence was found and LicStat is at least
                    // 2.
                    GAMES.Demo = !GAMES.LicOnLine & GAMES.LicStat >= 2;
                    // The check box, and so AcOpen state 3, can only be reached outside demo mode.
                    CheckBox1.setEnabled(!GAMES.Demo);
                    buttonA1.setEnabled(false);
                    buttonA2.setEnabled(true);
                    buttonA3.setEnabled(true);
                    buttonA4.setEnabled(false);
                    buttonA2.setText("Log Out");
                } else {
                    // The resource ID is resolved by name at run time, so a string named
                    // L_AcEnterErr_ plus the W_L value must exist.
                    TextViewB.setText(getResources()
                            .getIdentifier("L_AcEnterErr_" + W_L, "string", getPackageName()));
                    // Restores the copy field by field, so a field added to TDiDUser must be added
                    // to both the backup and this restore.
                    GAMES.AcUser.City = AcUserTemp.City;
                    GAMES.AcUser.Country1 = AcUserTemp.Country1;
                    GAMES.AcUser.Country2 = AcUserTemp.Country2;
                    GAMES.AcUser.DateR = AcUserTemp.DateR;
                    GAMES.AcUser.EMail = AcUserTemp.EMail;
                    GAMES.AcUser.Nick = AcUserTemp.Nick;
                    GAMES.AcUser.Pw = AcUserTemp.Pw;
                    GAMES.AcUser.Sex = AcUserTemp.Sex;
                    GAMES.AcUser.R01 = AcUserTemp.R01;
                    GAMES.AcUser.R02 = AcUserTemp.R02;
                    GAMES.AcUser.R03 = AcUserTemp.R03;
                    GAMES.AcUser.R04 = AcUserTemp.R04;
                    GAMES.AcUser.R05 = AcUserTemp.R05;
                    GAMES.AcUser.R06 = AcUserTemp.R06;
                }
            } else {
                // Log out: make the fields editable again
                GAMES.AcOpen = 1;
                Edit1.setEnabled(true);
                Edit1.setCursorVisible(true);
                // A throwaway EditText provides the default key listener, which undoes the null
                // set at login.
                Edit1.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit1.setFocusableInTouchMode(true);
                Edit2.setEnabled(true);
                Edit2.setCursorVisible(true);
                Edit2.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit2.setFocusableInTouchMode(true);
                Edit3.setEnabled(true);
                Edit3.setCursorVisible(true);
                Edit3.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit3.setFocusableInTouchMode(true);
                Edit4.setEnabled(true);
                Edit4.setCursorVisible(true);
                Edit4.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit4.setFocusableInTouchMode(true);
                Edit5.setEnabled(true);
                Edit5.setCursorVisible(true);
                Edit5.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit5.setFocusableInTouchMode(true);
                Radio1.setEnabled(true);
                Radio2.setEnabled(true);
                CheckBox1.setEnabled(false);
                CheckBox1.setChecked(false);
                buttonA1.setEnabled(true);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);
                buttonA2.setText("Log In");
                // With no online licence, the line below reduces to Demo = LicStat >= 2.
                GAMES.LicOnLine = false;
                GAMES.Demo = !GAMES.LicOnLine & GAMES.LicStat >= 2;
                GAMES.AcUser.R04 = 0;
            }
        } else {
            // Shown when either field fails CheckSA. The name must exist as a string resource for
            // the current W_L.
            TextViewB.setText(getResources().getIdentifier("L_AcWr6_" + W_L, "string", getPackageName()));
        }
    }

    /**
     * The flag and the buttons are updated once SaveAcc returns, leaving only one of save or
     * delete enabled at a time.
     */
    public void OnMyButtonClickSave(View view) {
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        SaveAcc();
        GAMES.AcIsOnDisk = true;
        buttonA3.setEnabled(false);
        buttonA4.setEnabled(true);
    }

    /**
     * Mirror of save: the flag goes back to false and only save is enabled again.
     */
    public void OnMyButtonClickDelete(View view) {
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        DeleteAcc();
        GAMES.AcIsOnDisk = false;
        buttonA3.setEnabled(true);
        buttonA4.setEnabled(false);
    }

    /**
     * Changes AcOpen only between 2 and 3. A click while logged out, with AcOpen at 1, leaves the
     * state as it is.
     */
    public void CheckBoxClick(View view) {
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        boolean checked = CheckBox1.isChecked();
        if (GAMES.AcOpen == 2 & checked) {
            GAMES.AcOpen = 3;
        }
        if (!CheckBox1.isChecked() & GAMES.AcOpen == 3) {
            GAMES.AcOpen = 2;
        }
    }

	// Strings

	String NOCONNECT0 = "No Connect";
    /**
     * Submenu inside Mode 6: 1 main, 2 about and links, 3 options, 4 and 5 after a finished
     * session.
     */
    int ModeMenu = 1;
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

// Для записи нового имени
	String NewName = "";

	// Флаг временной остановки задачи
	byte MyStop = 0;

	/**
	 * Drawing view. Each a/b/c/d group holds two corners of a box, with c above a and d above b in
	 * every complete group. For example, the caption spans 200 to 600 by 15 to 85, which is 400 by
	 * 70.
	 *
	 * A non-static inner class, so it needs a MainActivity instance and reads Sounds, W_L and the
	 * activity's resource methods directly.
	 *
	 * This view holds every bitmap of the game screens. All of their sizes derive from the
	 * measured view, so loading happens in LoadBitmaps once that size is known.
	 *
	 * View that holds the screen rectangle of every control. RecountXY converts them from the
	 * fixed base layout to the current screen.
	 *
	 * Card slots in every 14-long hand array run 1 to 13 and index 0 is unused. "##" in a name
	 * array and 99 in a value array mark a slot whose card has been played.
	 */
	public class GraphicsView extends View {
        Bitmap BMCompass00;
        Bitmap BMDraw;
        Bitmap BMEndBads;
        Bitmap BMEndBest;
        Bitmap BMEndGood;
        Bitmap BMItog;
        Bitmap BMOpt;
        Bitmap BMOptMan;
        Bitmap BMRamka;
        Bitmap BMTablo;
        Bitmap BMWelcome;
        Bitmap BMZoneZ;
        boolean CanToMenu;
        String CardFly;
        String ChooseI;
        byte ChooseJ;
        byte ChooseK;
        byte FHod;
        int GeldFirst;
        byte Hod;
        byte HodWas;
        byte ItMax;
        String Koz;
        String Mast_Hod;
        boolean Move;
        boolean NadoMenshe;
        byte Num_Click;
        byte Num_h;
        byte Number_Hod;
        int Obr;
        byte Och_Bito;
        int PrognozBeginRs;
        byte PrognozBeginVz;
        byte Pula;
        boolean RedItog;
        int Res;
        int ResSumm;
        byte StatKontra;
        boolean StopTorg;
        boolean WasBulk;
        boolean WasPlan;
        byte Zone;
        private Paint paint;
        int x_FlyCard;
        int x_FlyFrom;
        int x_FlyTo;
        int y_FlyCard;
        int y_FlyFrom;
        int y_FlyTo;
        /**
         * The literal "phone" is the value of Context.TELEPHONY_SERVICE. It is looked up through
         * the outer activity when the view is built.
         */
        TelephonyManager telephonyManager = (TelephonyManager) MainActivity.this.getSystemService("phone");
        /**
         * This is the view's own field and is separate from GAMES.N_G, which the account screen
         * passes to IsOnLineLic.
         */
        /** Переменные класса */
        byte N_G = 47;
        byte V_G = 7;
        String VGT = "5.0S";
        int L_G = 100;
        boolean TestOpenX = false;
        boolean TestOpenY = false;
        /**
         * Thirteen cards is a full hand when a 52-card deck is dealt to four players.
         */
        byte MaxCardsHand = 13;
        String Version_G = "V 5.0S";
        String KeyNews = "NewsBridgeD5.3";
        String LicKeyYYY = "LicCardGames5.0SYes";
        String LicKeyNNN = "LicCardGames5.0SDemo";
        String ShowAdvKeyL = "ShowAdvCards5.0S";
        byte MaxKons = 20;
        byte MaxNet = 4;
        int M2 = -2000000;
        int bAbVer = 125;
        int bAbDate = 150;
        int bAbMe = 185;
        int bAbLink1 = 215;
        int bOpCap = 85;
        int bOpKat = 115;
        int bOpNiz = 315;
        int aOpCard2 = 344;
        int aOpCard3 = 383;
        int aOpCard4 = 422;
        int aOpBtnN = 392;
        int bOpBtnN = 257;
        int cOpBtnN = 416;
        int dOpBtnN = 281;
        int aOpDeck = 365;
        int aMedalBg = 349;
        int bMedalBg = 210;
        int cMedalBg = 454;
        int dMedalBg = 330;
        int aKrest = 389;
        int bKrest = 247;
        int cKrest = 413;
        int dKrest = 271;
        int aSvitok=250, bSvitok=20;
		/**
		 * Each group of four coordinates is left, top, right and bottom, the order Rect takes them
		 * in. Fields are built from ones declared above them, so moving a declaration below a
		 * field that uses it breaks compilation. Some worked values: Knop_i is 695 - 160 / 2 =
		 * 615. The popup touch area runs from Ta[1] = 28 to 78, with a 24-pixel icon at 41..65
		 * inside it. The close area runs from Tc[1] - 50 = 133 to 183. aClock[1] is 363 + 23 =
		 * 386. The five-slot arrays hold values only at indices 1 and 2.
		 */
		int aCaption = 200, bCaption = 15, cCaption = 600, dCaption = 85,// Позиция заголовка
		aElite = 225, bElite = 205, cElite = 575, dElite = 235,// Позиция надписи Elite
		cSvitok = 550, dSvitok = 400,// Позиция свитка
		/**
		 * Computed once when the view is built, so later changes to the Svitok bounds do not move
		 * these buttons. Send is 29 high and 125 above dSvitok. Pasp sits 10 below it, from
		 * dSvitok - 86 to dSvitok - 57.
		 */
		aBtnSend = aSvitok + 50, bBtnSend = dSvitok - 125, cBtnSend = cSvitok
				- 50, dBtnSend = bBtnSend + 29,// Позиция кнопки в свитке
		aBtnPasp = aBtnSend, bBtnPasp = dBtnSend + 10, cBtnPasp = cBtnSend, dBtnPasp = bBtnPasp
				+ 29, Ta[] = { 0, 28, 28, 0, 0 }, Tb[] = { 0, 64, 304, 0, 0 }, Tc[] = {
				0, 183, 183, 0, 0 }, Td[] = { 0, 159, 399, 0, 0 },
		Za = 635, Zb = 5, Zc = 755, Zd = 155,
		// координаты карт игроков
		Ka[] = { 0, 200, 200, 0, 0 }, Kb[] = { 0, 2, 341, 0, 0 }, Kc[] = {
				0, 600, 600, 0, 0 }, Kd[] = { 0, 98, 437, 0, 0 },
		// Player label boxes per seat: left, top, right, bottom
		Sa[] = { 0, 320, 320, 0, 0 }, Sb[] = { 0, 102, 320, 0, 0 }, Sc[] = {
				0, 480, 480, 0, 0 }, Sd[] = { 0, 122, 340, 0, 0 },
		// Размер и положение кнопки Ok
		// кнопки
		/**
		 * Buttons at xBtn7/yBtn7 and xBtn8/yBtn8 span x..x + KnopL and y..y + KnopH.
		 */
		KnopL = 160, KnopH = 29, Knop_i = (695 - KnopL / 2), Knop_j = 360,// Размеры и позиция кнопок
		// кнопка 7
		xBtn7 = Knop_i, yBtn7 = Knop_j, 
				// кнопка 8
				xBtn8 = Knop_i, yBtn8 = Knop_j
				+ 29, 
				// параметры выкладки колоды
				Xa = 647, Xb = 135, Xc = 747, Xd = 319,
		Ya = 0, Yb = 0, Yc = 0, Yd = 0,
		ihod[] = { 0, 363, 363, 0, 0 }, jhod[] = { 0, 122, 220, 0, 0 },// Позиции хода игроков
		aAdv1Pic = 168, bAdv1Pic = 110, cAdv1Pic = 232, dAdv1Pic = 174,// Позиция и размеры аватаров игроков
		aAdv2Pic = 168, bAdv2Pic = 260, cAdv2Pic = 232, dAdv2Pic = 324,
		aAdv3Pic = 568, bAdv3Pic = 110, cAdv3Pic = 632, dAdv3Pic = 174,
		aAdv4Pic = 568, bAdv4Pic = 260, cAdv4Pic = 632, dAdv4Pic = 324,
		aAdv1But = 20, bAdv1But = 190, cAdv1But = 380, dAdv1But = 220,// Позиция и размеры кнопок игроков
		aAdv2But = 20, bAdv2But = 340, cAdv2But = 380, dAdv2But = 370,
		aAdv3But = 420, bAdv3But = 190, cAdv3But = 780, dAdv3But = 220,
		aAdv4But = 420, bAdv4But = 340, cAdv4But = 780, dAdv4But = 370,
		aHelp = 10, bHelp = 10, cHelp = aHelp + 40, dHelp = bHelp + 40,// Позиция и размеры кнопки Help
		aStat = 10, bStat = 60, cStat = aStat + 40, dStat = bStat + 40,// Позиция и размеры кнопки Stat
		aKeyL = 10, bKeyL = 110, cKeyL = aKeyL + 40, dKeyL = bKeyL + 40,// Позиция и размеры кнопки KeyL
		aMyAdv = 750, bMyAdv = 10, cMyAdv = aMyAdv + 40, dMyAdv = bMyAdv + 40,// Позиция и размеры кнопки MyAdv
		aEarth = 750, bEarth = 60, cEarth = aEarth + 40, dEarth = bEarth + 40,// Позиция и размеры кнопки Earth
		aAcc = 750, bAcc = 110, cAcc = aAcc + 40, dAcc = bAcc + 40,// Позиция и размеры индикатора достижений
		// Scroll bounds
		aWTSv = 30, bWTSv = 30, cWTSv = 770, dWTSv = 410,// Позиция и размеры свитка
		aBtnLike = 250, bBtnLike = 320, cBtnLike = 550, dBtnLike = 360,// Позиция и размеры кнопки Like
		// Координаты кнопки Ok
		aBtnAc = 0, bBtnAc = 0, cBtnAc = 0, dBtnAc = 0,// Позиция и размеры кнопки открытия ачивок
		// Координаты стрелки на предыдущую страницу
		aBtnPr = 20, bBtnPr = 15, cBtnPr = aBtnPr + 65, dBtnPr = bBtnPr + 35,// Позиция и размеры кнопки Пропуск
		// Координаты стрелки на следующую страницу
		aBtnNe = 0, bBtnNe = 0, cBtnNe = 0, dBtnNe = 0,
		// Координаты кнопок страницы DiDs
		aAcDiDs1 = 0, bAcDiDs1 = 0, cAcDiDs1 = 0, dAcDiDs1 = 0,
		aAcDiDs2 = 0, bAcDiDs2 = 0, cAcDiDs2 = 0, dAcDiDs2 = 0,
		aReadWTAn = 0, bReadWTAn = 0, cReadWTAn = 0, dReadWTAn = 0,
		aReadWTAc = 0, bReadWTAc = 0, cReadWTAc = 0, dReadWTAc = 0,
		aReadWTLo = 0, bReadWTLo = 0, cReadWTLo = 0, dReadWTLo = 0,
		//========== Торг
		//Позиции кнопок на торговой табличке
		aTorgSt[] = { 0, 205, 244, 283, 322, 361 },// Координаты кнопок торгов
		bTorgSt[] = { 0, 125, 150, 175, 200, 225, 250, 275 },
		cTorgSt[] = { 0, 242, 281, 320, 359, 398 },
		dTorgSt[] = { 0, 148, 173, 198, 223, 248, 273, 298 },
		// Позиция кнопки Kontra на торговой табличке
		aKontra = 205, bKontra = 300, cKontra = 398, dKontra = 318,// Позиция и размеры кнопки Контра
		// Позиция кнопки Pass на торговой табличке
		aPass = 402, bPass = 300, cPass = 595, dPass = 318,// Позиция и размеры кнопки Пас
		// Позиция сеанса торгов на экране
		aTorgTb = 402, bTorgTb = 125, cTorgTb = 595, dTorgTb = 298,// Позиция и размеры таблички с торгами
		Ha = 295, Hb = 145, Hc = 505, Hd = 300,
		aPopupMenu1 = Ta[1], bPopupMenu1 = 5, cPopupMenu1 = aPopupMenu1 + 50, dPopupMenu1 = bPopupMenu1 + 44,// Диапазон для тача всплывающего меню
		aPopupMenu2 = aPopupMenu1 + 13, bPopupMenu2 = bPopupMenu1 + 10, cPopupMenu2 = aPopupMenu2 + 24, dPopupMenu2 = bPopupMenu2 + 24,
		aPopupClose1 = Tc[1] - 50, bPopupClose1 = 5, cPopupClose1 = aPopupClose1 + 50, dPopupClose1 = bPopupMenu1 + 44,// Диапазон для тача кнопки Закрыть
		aPopupClose2 = aPopupClose1 + 13, bPopupClose2 = bPopupClose1 + 10, cPopupClose2 = aPopupClose2 + 24, dPopupClose2 = bPopupMenu2 + 24,
		aComL = 111, bComL = 14, cComL = aComL + 36, dComL = bComL + 36,// Позиция комментатора слева
		aComR = 111, bComR = 14, cComR = aComR + 36, dComR = bComR + 36,// Позиция комментатора справа
		aClock[] = { 0, ihod[1] + 23, ihod[2] + 23, 0, 0 },// Позиция таймера
		bClock[] = { 0, jhod[1] + 36, jhod[2] + 36, 0, 0 },
		cClock[] = { 0, aClock[1] + 24, aClock[2] + 24, 0, 0 },
		dClock[] = { 0, bClock[1] + 24, bClock[2] + 24, 0, 0 };
		float touchX = 0, touchY = 0;// Позиция клика
		boolean PleaseWait = true;// Мессадж о загрузке ресурсов
		// variables for scaling
		float KK = 1, KKG = 1, KKV = 1;// Коэффициенты масштаба
		int WCard = 71, HCard = 96;// Размеры карты
		String Cham[][] = new String[4][3];
		int Scores[] = new int[4];
		// game variables
		String Players[][] = new String[4][7];
		int Sco[] = new int[4];
		int Kon[] = new int[4];
		int NPlayer = 0, xBtnEr = 0, yBtnEr = 0, NSvechi = 1;
		boolean First = true, FirstInMenu = true, FlagBeginGame = false;
		int NewMesto = 0;
		String Names[] = new String[5];// Имена игроков
		byte NOpt = 1;
		String d[] = new String[65];
		byte e[] = new byte[65];
		byte q[] = new byte[65];
		String cards_i[][] = new String[5][14];
		byte cards_j[][] = new byte[5][14];
		byte cards_k[][] = new byte[5][14];
		byte Kol_Cards[] = new byte[5];// Количество карт
		String Bito[] = new String[53];
		String Karta_Hod[] = new String[5];
		byte Dost_Hod[] = new byte[5];
		byte Dost_HodQ[] = new byte[5];
		byte Kol_Vz[] = new byte[5];// Количество взяток
		byte GLog = 0;
		byte TorgX[][] = new byte[5][201];
		byte TorgY[] = new byte[5];
		byte Wind[] = new byte[5];
		byte Whist[] = new byte[5];
		byte Geld[] = new byte[3];
		// ход игры
		int Des[] = new int[3];
		int Nado[] = new int[3];
		byte NCompass = 1;
		String TEST[] = new String[11];
		boolean FlagClock = false;// Флаг для таймера
		byte Plan[][] = new byte[3][6];
		byte MinHash = 3;
		short Supremum = 10;
		/**
		 * With MinHash 3 and Supremum 10 these are [10][11][4] and [10][11][3]. Both fields must
		 * stay declared before these arrays.
		 */
		int Hash1[][][] = new int[13 - MinHash][Supremum + 1][4];
		byte Hash2[][][] = new byte[13 - MinHash][Supremum + 1][3];
		int KolHash[] = new int[14];
		String Test = "";

		boolean O_SoundW = true;// Регулировка звука
		byte O_Speed = 10;// Скорость анимации
		byte O_BG = 16, O_CardSet = 1, O_CardBack = 4;
		byte O_MaxDes = 10;
		boolean O_KingZ = true, O_Dinamo = true, O_ShowEnd = true;
		boolean OWasRun = false, OWasLike = false;
		int CrushAc = 2000, DeleteKey = 0;

		public GraphicsView(Context context) {
			super(context);
		}

		public void Zv_Sound(int SoundIn) {
			if (O_SoundW) {
				// Plays at full volume on both channels with priority 1; loop 0 plays once, and
				// rate 1.0 is normal speed. Sounds must already be created, or this throws
				// NullPointerException.
				Sounds.play(SoundIn, 1.0f, 1.0f, 1, 0, 1.0f);
			}
		}

		/**
		 * Draws onto BMIn in place and returns the same object, so BMIn must be mutable. An
		 * LAcOpen other than 1, 2 or 3 leaves BM as the star image, which is then drawn a second
		 * time into the quarter. With aAcc at 750..790 and bAcc at 110..150, the quarter is
		 * 770,110 to 790,130.
		 */
		public Bitmap ShowAcc(Bitmap BMIn, byte LAcOpen) {
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			Bitmap BM = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.starac128);
			c.drawBitmap(BM, null, new Rect(aAcc, bAcc, cAcc, dAcc), paint);
			if (LAcOpen == 1) {
				BM = BitmapFactory.decodeResource(this.getResources(), R.drawable.lampr);
			}
			if (LAcOpen == 2) {
				BM = BitmapFactory.decodeResource(this.getResources(), R.drawable.lampy);
			}
			if (LAcOpen == 3) {
				BM = BitmapFactory.decodeResource(this.getResources(), R.drawable.lampg);
			}
			// Лампа в правой верхней четверти индикатора
			c.drawBitmap(BM, null, new Rect(aAcc + (cAcc - aAcc) / 2,
					bAcc, cAcc, bAcc + (dAcc - bAcc) / 2), paint);
			return BMIn;
		}

		// Строка ресурса по имени с добавленным номером языка
		public String GetStr(String SRes, byte WL) {
			// The byte is appended as a decimal number, so "title" with WL 1 looks up "title1". An
			// unknown name gives identifier 0, and getString then throws
			// Resources.NotFoundException. getString and getPackageName come from the enclosing
			// activity.
			return getString(getResources().getIdentifier(SRes + WL, "string",
					getPackageName()));
		}

		public void LoadCaption() {
			Bitmap BM1 = null;
			Bitmap BM2 = null;
			BitmapFactory.Options ops = new BitmapFactory.Options();
			ops.inScaled = false;
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			// Sized to the target rectangles, 400 x 70 and 350 x 30, so each decoded image is
			// stretched to fill its bitmap from the origin.
			BMCaption = Bitmap.createBitmap(cCaption - aCaption, dCaption
					- bCaption, Bitmap.Config.ARGB_8888);
			BMElite = Bitmap.createBitmap(cElite - aElite, dElite - bElite,
					Bitmap.Config.ARGB_8888);
			// W_L 0 and 2 both load the English images. Any other value leaves BM1 and BM2 null,
			// and the drawBitmap calls below then fail.
			if (W_L == 0) {
				BM1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.caption_eng);
			}
			if (W_L == 1) {
				BM1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.caption_rus);
			}
			if (W_L == 2) {
				BM1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.caption_eng);
			}
			if (W_L == 0) {
				BM2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.elite_eng);
			}
			if (W_L == 1) {
				BM2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.elite_rus);
			}
			if (W_L == 2) {
				BM2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.elite_eng);
			}
			Canvas c = new Canvas(BMCaption);
			c.drawBitmap(BM1, null, new Rect(0, 0, (cCaption - aCaption),
					(dCaption - bCaption)), paint);
			Canvas c1 = new Canvas(BMElite);
			c1.drawBitmap(BM2, null, new Rect(0, 0, (cElite - aElite), (dElite - bElite)), paint);

		}
		
		/**
		 * This rebuilds BMBG for the current O_BG. Each call decodes the source again and replaces
		 * the previous BMBG.
		 */
		public void LoadBG()
		{
			BitmapFactory.Options ops = new BitmapFactory.Options();
	    	ops.inScaled = false;
		   	Bitmap BM;
			switch(O_BG)
			{
			case 1:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_r);break;
			case 2:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);break;
			case 3:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_o);break;
			case 4:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_y);break;
			case 5:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_a);break;
			case 6:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_n);break;
			case 7:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_v);break;
			case 8:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_r);break;
			case 9:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_g);break;
			case 10:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_o);break;
			case 11:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_y);break;
			case 12:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_a);break;
			case 13:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_n);break;
			case 14:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_v);break;
			case 15:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_r);break;
			case 16:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_g);break;
			case 17:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_o);break;
			case 18:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_y);break;
			case 19:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_a);break;
			case 20:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_n);break;
			case 21:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_v);break;
			// Any value outside 1 to 21 gets the same background as case 2.
			default:BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
			}			
	
			// The source is stretched to exactly Wi by Hi without keeping its aspect ratio. Wi and
			// Hi must already be set and positive, or createBitmap throws.
			BMBG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
			Canvas c=new Canvas(BMBG);
			
			Paint paint= new Paint();
	        paint.setAntiAlias(true);
	        paint.setDither(true);
	        // Filtering smooths the source when it is scaled up or down to the target size.
	        paint.setFilterBitmap(true);
			
	        c.drawBitmap(BM, null, new Rect(0,0,Wi,Hi), paint);

		}
		
		/**
		 * Each menu bitmap below is sized by the difference of its rectangle's edges. So for KeyL,
		 * MyAdv and MenuL, the right edge must exceed the left and the bottom must exceed the top
		 * when this runs.
		 */
		public void LoadMenu()
		{
			BitmapFactory.Options ops = new BitmapFactory.Options();
	    	ops.inScaled = false;

			
	    	Paint paint= new Paint();
	        paint.setAntiAlias(true);
	        paint.setDither(true);
	        paint.setFilterBitmap(true);
	        
			BMCandlesA = BitmapFactory.decodeResource(getResources(), R.drawable.candlesa);
			BMCandles0 = BitmapFactory.decodeResource(getResources(), R.drawable.candles0);
			BMCandles1 = BitmapFactory.decodeResource(getResources(), R.drawable.candles1);
			BMCandles2 = BitmapFactory.decodeResource(getResources(), R.drawable.candles2);
			BMCandles3 = BitmapFactory.decodeResource(getResources(), R.drawable.candles3);
			BMCandles4 = BitmapFactory.decodeResource(getResources(), R.drawable.candles4);
			BMCandles5 = BitmapFactory.decodeResource(getResources(), R.drawable.candles5);
			BMCandles6 = BitmapFactory.decodeResource(getResources(), R.drawable.candles6);
			BMMedal1 = BitmapFactory.decodeResource(getResources(), R.drawable.medal1);
			BMMedal2 = BitmapFactory.decodeResource(getResources(), R.drawable.medal2);
			BMMedal3 = BitmapFactory.decodeResource(getResources(), R.drawable.medal3);
			BMAdv1 = BitmapFactory.decodeResource(getResources(), R.drawable.adv1);
			BMAdv2 = BitmapFactory.decodeResource(getResources(), R.drawable.adv2);
			BMAdv3 = BitmapFactory.decodeResource(getResources(), R.drawable.adv3);
			BMAdv4 = BitmapFactory.decodeResource(getResources(), R.drawable.adv4);
			BMFirma = BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
			BMIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon);
			BMMedalBg = BitmapFactory.decodeResource(getResources(), R.drawable.medalbg);	
			BMMedalBg1 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp1);	
			BMMedalBg2 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp2);
			BMMedalBg3 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp3);
			
			BMTitle = Bitmap.createBitmap(P(300), P(80), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(BMTitle);
			Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.title);	
	        // The title source is stretched to fill the whole P(300) by P(80) bitmap.
	        c.drawBitmap(BM, null, new Rect(0,0,P(300),P(80)), paint);
	        
	        BMKeyL = Bitmap.createBitmap(cKeyL-aKeyL, dKeyL-bKeyL, Bitmap.Config.ARGB_8888);
	        Canvas c1 = new Canvas(BMKeyL);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.keylic);		
		    c1.drawBitmap(BM, null, new Rect(0,0,cKeyL-aKeyL,dKeyL-bKeyL), paint);
		
		    BMMyAdv = Bitmap.createBitmap(cMyAdv-aMyAdv, dMyAdv-bMyAdv, Bitmap.Config.ARGB_8888);
	        Canvas c2 = new Canvas(BMMyAdv);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.adv0);		
		    c2.drawBitmap(BM, null, new Rect(0,0,cMyAdv-aMyAdv,dMyAdv-bMyAdv), paint);
		    
		    BMStat = Bitmap.createBitmap(cStat-aStat, dStat-bStat, Bitmap.Config.ARGB_8888);
	        Canvas c3 = new Canvas(BMStat);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.stats);		
		    c3.drawBitmap(BM, null, new Rect(0,0,cStat-aStat,dStat-bStat), paint);
		    
		    // With the initial MenuL values this is 160 by 200 pixels.
		    BMMenuL = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
	        Canvas c4 = new Canvas(BMMenuL);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l);		
		    c4.drawBitmap(BM, null, new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL), paint);
			
			BMCompass01 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a01);	
			// the remaining compass frames are only loaded on fast devices
			if(!GAMES.Slow)
			{
				// On slow devices frames 02 to 15 stay null and only BMCompass01 is loaded, so
				// menu drawing must not touch the others then.
				BMCompass02 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a02);
				BMCompass03 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a03);
				BMCompass04 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a04);
				BMCompass05 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a05);
				BMCompass06 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a06);
				BMCompass07 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a07);
				BMCompass08 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a08);
				BMCompass09 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a09);
				BMCompass10 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a10);
				BMCompass11 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a11);
				BMCompass12 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a12);
				BMCompass13 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a13);
				BMCompass14 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a14);
				BMCompass15 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_a15);
			}
		}
		
		/**
		 * Order matters here: size first, then scale, layout, caption, background, cards, menu,
		 * and then the remaining artwork.
		 */
		public void LoadBitmaps() 
		{
			// The measured size is zero until the view has been measured, so this must run after
			// layout. createBitmap rejects a zero width or height.
			Wi = getMeasuredWidth();
			Hi= getMeasuredHeight();
			
			// Each full-screen ARGB_8888 bitmap takes Wi*Hi*4 bytes, about 3.7 MB at 1280x720, and
			// BMBG in LoadBG adds another of the same size.
			BMDraw = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
			
			// scale relative to the 800x440 base layout
			KKG = Wi / 800f;
			KKV = Hi / 440f;
			// KK is the smaller of the two scale factors, so the 800x440 layout fits on both axes.
			// For example, 1280x720 gives KKG 1.6 and KKV about 1.64, so KK is 1.6.
			if(KKG > KKV)KK = KKV;
			else KK =KKG;
			
			// Cards are half of 146x198 at base scale, which is 73x99 when KK is 1. At KK 1.6 they
			// become 116x158 after truncation.
			WCard=(int)(146f*KK/2);
	        HCard=(int)(198f*KK/2);
			
			// This runs before every step below that sizes a bitmap from the layout fields or the
			// T arrays, so those fields are read only after this call.
			RecountXY();
			
	        BitmapFactory.Options ops = new BitmapFactory.Options();
		    ops.inScaled = false;
		    
			LoadCaption();
			// LoadBG reads Wi and Hi, so it must follow the lines that set them above.
			LoadBG();
			
			// The card bitmaps are built at WCard by HCard, so this must follow the scale
			// computation. The last flag is true for card sets 4 and above.
			CARDS.LoadDeck(O_CardBack,WCard, HCard, MainActivity.this, getPackageName(), true, O_CardSet>=4?true:false);
			CARDS.LoadCards(true, O_CardSet,(byte)2,  N_G, WCard, HCard, MainActivity.this, getPackageName());

			
			// LoadMenu reads the rectangles that RecountXY sets, so it must come after that call.
			LoadMenu();
			

		   	Paint paint= new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			
			// Ta to Td must be non-null here, with at least two entries each. Entry 1 gives the
			// tablo rectangle, and its width and height must be positive.
			BMTablo = Bitmap.createBitmap(Tc[1]-Ta[1], Td[1]-Tb[1], Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(BMTablo);
			Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.tablo);
			c.drawBitmap(BM, null, new Rect(0,0,Tc[1]-Ta[1],Td[1]-Tb[1]), paint);
			// With the initial Svitok values the scroll bitmap is 300 by 380 pixels.
			BMSvitok = Bitmap.createBitmap(cSvitok-aSvitok, dSvitok-bSvitok, Bitmap.Config.ARGB_8888);
			Canvas c1 = new Canvas(BMSvitok);
			BM = BitmapFactory.decodeResource(getResources(), R.drawable.svitok);
			c1.drawBitmap(BM, null, new Rect(0,0,cSvitok-aSvitok,dSvitok-bSvitok), paint);
			
			
			BMRamka = BitmapFactory.decodeResource(getResources(), R.drawable.ramkabbbg);
			BMHandU = BitmapFactory.decodeResource(getResources(), R.drawable.hand_up);	
			BMHandR = BitmapFactory.decodeResource(getResources(), R.drawable.hand_right);	
			BMPopupClose = BitmapFactory.decodeResource(getResources(), R.drawable.popup_close);	
			BMPopupMenu = BitmapFactory.decodeResource(getResources(), R.drawable.popup_menu);	
			BMWindE = BitmapFactory.decodeResource(getResources(), R.drawable.wind_e);	
			BMWindS = BitmapFactory.decodeResource(getResources(), R.drawable.wind_s);	
			BMWindW = BitmapFactory.decodeResource(getResources(), R.drawable.wind_w);	
			BMWindN = BitmapFactory.decodeResource(getResources(), R.drawable.wind_n);	
			BMCircle = BitmapFactory.decodeResource(getResources(), R.drawable.circle);	
			BMItog = BitmapFactory.decodeResource(getResources(), R.drawable.itog);	
			BMZoneZ = BitmapFactory.decodeResource(getResources(), R.drawable.zonez);	
			BMStarA = BitmapFactory.decodeResource(getResources(), R.drawable.star_a);	
			BMStarB = BitmapFactory.decodeResource(getResources(), R.drawable.star_b);	
			BMStarR = BitmapFactory.decodeResource(getResources(), R.drawable.star_r);	
			BMStarV = BitmapFactory.decodeResource(getResources(), R.drawable.star_v);	
			BMKoloda1 = BitmapFactory.decodeResource(getResources(), R.drawable.koloda1);	
			BMKoloda2 = BitmapFactory.decodeResource(getResources(), R.drawable.koloda2);	
			BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);	
			BMOptFlagRus = BitmapFactory.decodeResource(getResources(), R.drawable.opt_rus);	
			BMOptFlagEng = BitmapFactory.decodeResource(getResources(), R.drawable.opt_eng);	
			BMOptFlagDeu = BitmapFactory.decodeResource(getResources(), R.drawable.opt_deu);	
			BMOptSpeed = BitmapFactory.decodeResource(getResources(), R.drawable.opt_speed);	
			BMOptSound = BitmapFactory.decodeResource(getResources(), R.drawable.opt_sound);	
			BMOptBG = BitmapFactory.decodeResource(getResources(), R.drawable.opt_bg);	
			BMOptGame = BitmapFactory.decodeResource(getResources(), R.drawable.opt_game);	
			BMOptY = BitmapFactory.decodeResource(getResources(), R.drawable.opt_y);	
			BMOptN = BitmapFactory.decodeResource(getResources(), R.drawable.opt_nr);	
			BMNext = BitmapFactory.decodeResource(getResources(), R.drawable.opt_next);	
			BMArrowL = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowl);	
			BMArrowR = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowr);	
			BMR00B = BitmapFactory.decodeResource(getResources(), R.drawable.button_00b);
			BMR29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59l);
			BMR29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59r);
			BMR29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59t);
			BMN29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59l);
			BMN29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59r);
			BMN29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59t);
			BMV29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59l);
			BMV29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59r);
			BMV29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59t);
			BMA29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59l);
			BMA29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59r);
			BMA29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59t);
			
			BMSayPl_B = BitmapFactory.decodeResource(getResources(), R.drawable.spblue);
			BMSayPl_G = BitmapFactory.decodeResource(getResources(), R.drawable.spgreen);
			BMSayPl_R = BitmapFactory.decodeResource(getResources(), R.drawable.spred);
			BMSayPl_Y = BitmapFactory.decodeResource(getResources(), R.drawable.spyellow);
			BMSayPl_V = BitmapFactory.decodeResource(getResources(), R.drawable.spfiolet);

			BMWTMan = BitmapFactory.decodeResource(getResources(), R.drawable.faceman48);	
			BMWTWoman = BitmapFactory.decodeResource(getResources(), R.drawable.facewoman48);	
			BMWTEarth = BitmapFactory.decodeResource(getResources(), R.drawable.earth128);	
			
			BMHelp = BitmapFactory.decodeResource(getResources(), R.drawable.help);	

			// The mouse is skipped whenever GAMES.Slow is set.
			if(!GAMES.Slow)CARDS.LoadMouse(P(50), MainActivity.this, getPackageName());
			
			// screens smaller than the base layout fall back to mode 0
			if ((Wi<800)|(Hi<440))Mode=0;
			
		}
		
		Bitmap BMAdv1, BMAdv2, BMAdv3, BMAdv4;
		Bitmap BMMedal1, BMMedal2, BMMedal3;

		void LoadChampions(){

			// Indices 1 to 3 are used and index 0 is never touched, so Cham, Players, Scores, Sco
			// and Kon need at least four rows. Players needs at least seven columns.
			sPref = getSharedPreferences("Champions", MODE_PRIVATE);
			Cham[1][1] = sPref.getString("Cham01_Name", "");
			Cham[1][2] = sPref.getString("Cham01_Score", "");
			Cham[2][1] = sPref.getString("Cham02_Name", "");
			Cham[2][2] = sPref.getString("Cham02_Score", "");
			Cham[3][1] = sPref.getString("Cham03_Name", "");
			Cham[3][2] = sPref.getString("Cham03_Score", "");

			Players[1][1] = sPref.getString("Play1_Name", "");
			Players[1][2] = sPref.getString("Play1_Score", "");
			Players[1][3] = sPref.getString("Play1_Kon", "");
			Players[1][4] = sPref.getString("Play1_Country", "");
			Players[1][5] = sPref.getString("Play1_City", "");
			Players[1][6] = sPref.getString("Play1_Sex", "");
			Players[2][1] = sPref.getString("Play2_Name", "");
			Players[2][2] = sPref.getString("Play2_Score", "");
			Players[2][3] = sPref.getString("Play2_Kon", "");
			Players[2][4] = sPref.getString("Play2_Country", "");
			Players[2][5] = sPref.getString("Play2_City", "");
			Players[2][6] = sPref.getString("Play2_Sex", "");
			Players[3][1] = sPref.getString("Play3_Name", "");
			Players[3][2] = sPref.getString("Play3_Score", "");
			Players[3][3] = sPref.getString("Play3_Kon", "");
			Players[3][4] = sPref.getString("Play3_Country", "");
			Players[3][5] = sPref.getString("Play3_City", "");
			Players[3][6] = sPref.getString("Play3_Sex", "");

			String Opti = sPref.getString("PHPPath", "");
			// An empty stored path keeps whatever GAMES.PHPPath already holds.
			if (!Opti.equals("")) GAMES.PHPPath = Opti;

			Opti = sPref.getString("Lan", "");
			// Language accepts only "0", "1" or "2".
			if (Opti.equals("1")) W_L = 1; 
			if (Opti.equals("0")) W_L = 0;
			if (Opti.equals("2")) W_L = 2;
			Opti = sPref.getString("Speed", "");
			// A missing or unrecognised value matches no branch and leaves the field as it was, so
			// the field's current value acts as the default. Speed accepts only "1" to "15".
			if (Opti.equals("1")) O_Speed = 1; if (Opti.equals("2")) O_Speed = 2;
			if (Opti.equals("3")) O_Speed = 3; if (Opti.equals("4")) O_Speed = 4;
			if (Opti.equals("5")) O_Speed = 5; if (Opti.equals("6")) O_Speed = 6;
			if (Opti.equals("7")) O_Speed = 7; if (Opti.equals("8")) O_Speed = 8;
			if (Opti.equals("9")) O_Speed = 9; if (Opti.equals("10")) O_Speed = 10;
			if (Opti.equals("11")) O_Speed = 11; if (Opti.equals("12")) O_Speed = 12;
			if (Opti.equals("13")) O_Speed = 13; if (Opti.equals("14")) O_Speed = 14;
			if (Opti.equals("15")) O_Speed = 15;
			
			
			Opti = sPref.getString("Sound", "");
			if (Opti.equals("1")) O_SoundW = true;
			if (Opti.equals("0")) O_SoundW = false;
			Opti = sPref.getString("Cards", "");
			// Card sets accept only "1" to "7"; card backs and backgrounds below accept "1" to
			// "21".
			if (Opti.equals("1")) O_CardSet = 1;
			if (Opti.equals("2")) O_CardSet = 2;
			if (Opti.equals("3")) O_CardSet = 3;
			if (Opti.equals("4")) O_CardSet = 4;
			if (Opti.equals("5")) O_CardSet = 5;
			if (Opti.equals("6")) O_CardSet = 6;
			if (Opti.equals("7")) O_CardSet = 7;
			Opti = sPref.getString("Decks", "");
			if (Opti.equals("1")) O_CardBack = 1;
			if (Opti.equals("2")) O_CardBack = 2;
			if (Opti.equals("3")) O_CardBack = 3;
			if (Opti.equals("4")) O_CardBack = 4;
			if (Opti.equals("5")) O_CardBack = 5;
			if (Opti.equals("6")) O_CardBack = 6;
			if (Opti.equals("7")) O_CardBack = 7;
			if (Opti.equals("8")) O_CardBack = 8;
			if (Opti.equals("9")) O_CardBack = 9;
			if (Opti.equals("10")) O_CardBack = 10;
			if (Opti.equals("11")) O_CardBack = 11;
			if (Opti.equals("12")) O_CardBack = 12;
			if (Opti.equals("13")) O_CardBack = 13;
			if (Opti.equals("14")) O_CardBack = 14;
			if (Opti.equals("15")) O_CardBack = 15;
			if (Opti.equals("16")) O_CardBack = 16;
			if (Opti.equals("17")) O_CardBack = 17;
			if (Opti.equals("18")) O_CardBack = 18;
			if (Opti.equals("19")) O_CardBack = 19;
			if (Opti.equals("20")) O_CardBack = 20;
			if (Opti.equals("21")) O_CardBack = 21;

			Opti = sPref.getString("BG", "");
			if (Opti.equals("1")) O_BG = 1;  if (Opti.equals("2")) O_BG = 2;
			if (Opti.equals("3")) O_BG = 3;  if (Opti.equals("4")) O_BG = 4;
			if (Opti.equals("5")) O_BG = 5;  if (Opti.equals("6")) O_BG = 6;
			if (Opti.equals("7")) O_BG = 7;  if (Opti.equals("8")) O_BG = 8;
			if (Opti.equals("9")) O_BG = 9;  if (Opti.equals("10")) O_BG = 10;
			if (Opti.equals("11")) O_BG = 11; if (Opti.equals("12")) O_BG = 12;
			if (Opti.equals("13")) O_BG = 13; if (Opti.equals("14")) O_BG = 14;
			if (Opti.equals("15")) O_BG = 15; if (Opti.equals("16")) O_BG = 16;
			if (Opti.equals("17")) O_BG = 17; if (Opti.equals("18")) O_BG = 18;
			if (Opti.equals("19")) O_BG = 19; if (Opti.equals("20")) O_BG = 20;
			if (Opti.equals("21")) O_BG = 21;

			Opti = sPref.getString("Opt1", "");
			if (Opti.equals("1")) O_ShowEnd = true;
			if (Opti.equals("0")) O_ShowEnd = false;
			Opti = sPref.getString("OWasRun", "");
			// An empty value, meaning never saved, is treated as false; other unknown values keep
			// the current flag.
			if (Opti.equals("1")) OWasRun = true;
			if (Opti.equals("0")) OWasRun = false;
			if (Opti.equals("")) OWasRun = false;
			Opti = sPref.getString("OWasLike", "");
			if (Opti.equals("1")) OWasLike = true;
			if (Opti.equals("0")) OWasLike = false;
			if (Opti.equals("")) OWasLike = false;
			GAMES.DiDKey = sPref.getString("DiDKey", "");

			NewName = sPref.getString("WTName", "");
			NewCountry = sPref.getString("WTCountry", "");
			NewCity = sPref.getString("WTCity", "");
			NewSex = sPref.getString("WTSex", "");

			if (Cham[1][1] == ""){Cham[1][1] = "Unknown";Cham[1][2] = "0";};
			if (Cham[2][1] == ""){Cham[2][1] = "Unknown";Cham[2][2] = "0";};
			if (Cham[3][1] == ""){Cham[3][1] = "Unknown";Cham[3][2] = "0";};
			// Only name, score and Kon get defaults; country, city and sex stay as loaded,
			// possibly empty.
			if (Players[1][1].equals("")){
				Players[1][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
			    Players[1][2] = "0";Players[1][3] = "0";
			};
			if (Players[2][1].equals("")){
				Players[2][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
				Players[2][2] = "0";Players[2][3] = "0";
			};
			if (Players[3][1].equals("")){
				Players[3][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
				Players[3][2] = "0";Players[3][3] = "0";
			}   
			
			
			if (NewName.equals("")) {NewName = NAME0;};
			if (NewCountry.equals("")) {NewCountry = COUNTRY0;};
			if (NewCity.equals("")) {NewCity = CITY0;};
			if (NewSex.equals("")) {NewSex = "M";};
			// The bitwise AND is nonzero only when NewSex is neither "M" nor "W", so any other
			// stored value, such as "X" (1 & 1 = 1), is reset to "M".
			if (((NewSex.equals("M")?0:1)&(NewSex.equals("W")?0:1))!=0) NewSex = "M";

			// parseInt throws NumberFormatException if a stored score or Kon value is not a plain
			// decimal integer, so every writer of these keys must store integers as text.
			Scores[1] = Integer.parseInt(Cham[1][2]);
			Scores[2] = Integer.parseInt(Cham[2][2]);
			Scores[3] = Integer.parseInt(Cham[3][2]);
			
			Sco[1] = Integer.parseInt(Players[1][2]);
			Kon[1] = Integer.parseInt(Players[1][3]);
			Sco[2] = Integer.parseInt(Players[2][2]);
			Kon[2] = Integer.parseInt(Players[2][3]);
			Sco[3] = Integer.parseInt(Players[3][2]);
			Kon[3] = Integer.parseInt(Players[3][3]);

		}

		void SaveChampions(){
			 
			// The field sPref is reassigned by each loader, so after LoadAcc it points at the
			// "Account" store.
			sPref = getSharedPreferences("Champions", MODE_PRIVATE);
			SharedPreferences.Editor ed = sPref.edit();

			ed.putString("Cham01_Name", Cham[1][1]);
			ed.putString("Cham01_Score", Cham[1][2]);
			ed.putString("Cham02_Name", Cham[2][1]);
			ed.putString("Cham02_Score", Cham[2][2]);
			ed.putString("Cham03_Name", Cham[3][1]);
			ed.putString("Cham03_Score", Cham[3][2]);
            
			ed.putString("Play1_Name", Players[1][1]);
			ed.putString("Play1_Score", Players[1][2]);
			ed.putString("Play1_Kon", Players[1][3]);
			ed.putString("Play1_Country", Players[1][4]);
			ed.putString("Play1_City", Players[1][5]);
			ed.putString("Play1_Sex", Players[1][6]);
			ed.putString("Play2_Name", Players[2][1]);
			ed.putString("Play2_Score", Players[2][2]);
			ed.putString("Play2_Kon", Players[2][3]);
			ed.putString("Play2_Country", Players[2][4]);
			ed.putString("Play2_City", Players[2][5]);
			ed.putString("Play2_Sex", Players[2][6]);
			ed.putString("Play3_Name", Players[3][1]);
			ed.putString("Play3_Score", Players[3][2]);
			ed.putString("Play3_Kon", Players[3][3]);
			ed.putString("Play3_Country", Players[3][4]);
			ed.putString("Play3_City", Players[3][5]);
			ed.putString("Play3_Sex", Players[3][6]);

			ed.putString("WTName", NewName);
			ed.putString("WTCity", NewCity);
			ed.putString("WTCountry", NewCountry);
			ed.putString("WTSex", NewSex);

			ed.putString("PHPPath", GAMES.PHPPath);

			// Options are saved as Byte.toString text, the same form the loader matches. A value
			// outside the accepted range is still written but is ignored on the next load.
			String Opti = Byte.toString(W_L);
			ed.putString("Lan", Opti);
			
			Opti = Byte.toString(O_Speed);
			ed.putString("Speed", Opti);
			if (O_SoundW) Opti = "1"; else Opti = "0";
			ed.putString("Sound", Opti);
			Opti = Byte.toString(O_CardSet);
			ed.putString("Cards", Opti);
			Opti = Byte.toString(O_CardBack);
			ed.putString("Decks", Opti);
			Opti = Byte.toString(O_BG);
			ed.putString("BG", Opti);
			if (O_ShowEnd) Opti = "1"; else Opti = "0";
			ed.putString("Opt1", Opti);
			if (OWasRun) Opti = "1"; else Opti = "0";
			ed.putString("OWasRun", Opti);
			if (OWasLike) Opti = "1"; else Opti = "0";
			ed.putString("OWasLike", Opti);
			Opti = GAMES.DiDKey;
			ed.putString("DiDKey", Opti);

			// commit writes synchronously and returns only after the write finishes.
			ed.commit();
			
		}
		
		/**
		 * Every bitmap listed must be non-null here. Compass frames 02 to 15 are recycled only
		 * when GAMES.Slow is false. None of these bitmaps may be drawn after this call.
		 */
		public void FreeMenu(){
			BMCandlesA.recycle();
			BMCandles0.recycle();
			BMCandles1.recycle();
			BMCandles2.recycle();
			BMCandles3.recycle();
			BMCandles4.recycle();
			BMCandles5.recycle();
			BMCandles6.recycle();
			BMMedal1.recycle();
			BMMedal2.recycle();
			BMMedal3.recycle();
			BMAdv1.recycle();
			BMAdv2.recycle();
			BMAdv3.recycle();
			BMAdv4.recycle();
			BMFirma.recycle();
			BMIcon.recycle();
			BMMedalBg.recycle();
			BMMedalBg1.recycle();
			BMMedalBg2.recycle();
			BMMedalBg3.recycle();
			BMMyAdv.recycle();
			BMStat.recycle();
			BMKeyL.recycle();
			BMTitle.recycle();
			BMMenuL.recycle();
			BMCompass01.recycle();
			if (!GAMES.Slow){
				BMCompass02.recycle();
				BMCompass03.recycle();
				BMCompass04.recycle();
				BMCompass05.recycle();
				BMCompass06.recycle();
				BMCompass07.recycle();
				BMCompass08.recycle();
				BMCompass09.recycle();
				BMCompass10.recycle();
				BMCompass11.recycle();
				BMCompass12.recycle();
				BMCompass13.recycle();
				BMCompass14.recycle();
				BMCompass15.recycle();
			}
		}

		// load Nickname and Password from local Storage
		public boolean LoadAcc(){

			// Returns true only when a nickname is stored; the password may still be empty. On
			// false, GAMES.AcUser is left unchanged.
			sPref = getSharedPreferences("Account", MODE_PRIVATE);
			String LNick = sPref.getString("Nick", "");
			String LPw = sPref.getString("Pw", "");
			if (!LNick.equals("")){
				GAMES.AcUser.Nick = LNick; GAMES.AcUser.Pw = LPw;
				return true;
			}
			return false;
		}

		/**
		 * Maps a design-size value to screen pixels at the uniform scale, rounding to nearest;
		 * with KK=1.5, P(10) is 15.
		 */
		public int P(int x){return Math.round(x * KK);}

		/**
		 * Scales the left edge by the horizontal factor, then shifts by half the width gained from
		 * KKG over KK, centring an element drawn at the uniform scale. Example: LLeft=100,
		 * LWidth=200, KKG=2, KK=1.5 gives 200 + 50 = 250; the cast truncates.
		 */
		public int KKLeft(int LLeft, int LWidth)
		{ return (int) (LLeft * KKG + LWidth * (KKG - KK)/2.0F);};
		/**
		 * Vertical counterpart of KKLeft: with LTop=40, LHeight=100, KKV=1.2, KK=1 it gives 48 +
		 * 10 = 58.
		 */
		public int KKTops(int LTop, int LHeight)
		{ return (int) (LTop * KKV + LHeight * (KKV - KK)/2.0F);};
        /**
         * RecountXY reads Hi as the screen height for the bottom bar and Wi as the width for the
         * mirrored and centred controls, so both must be set before it is called.
         */
        int Hi, Wi;

        /**
         * These are base-layout values, and RecountXY overwrites them in place with screen values.
         * So it must run exactly once per view: a second call would feed the already scaled
         * numbers back in and scale them again. Each rectangle is kept as a = left, b = top, c =
         * right, d = bottom.
         *
         * The layout is on an 800-wide grid mirrored around x = 400. The candles are at 50..150
         * and 650..750, and the About and Options buttons are at 25..175 and 625..775. A change to
         * one side needs the matching change on the other.
         */
        int aSvechiL=50, bSvechiL=3, cSvechiL=150, dSvechiL=253;
        int aSvechiR=650, bSvechiR=3, cSvechiR=750, dSvechiR=253;
        int aBtnOp=625, bBtnOp=206, cBtnOp=775, dBtnOp=235;
        int aMenuL=20, bMenuL=238, cMenuL=180, dMenuL=438;
        int aMenuR=620, bMenuR=238, cMenuR=780, dMenuR=438;
        int aBtnCh1=200, bBtnCh1=100, cBtnCh1=600, dBtnCh1=129;
        int aBtnCh2=200, bBtnCh2=130, cBtnCh2=600, dBtnCh2=159;
        int aBtnCh3=200, bBtnCh3=160, cBtnCh3=600, dBtnCh3=189;
        int bBtnPl0=250, cBtnPl0=600, dBtnPl0=279;
        int aBtnPl1=200, bBtnPl1=295, cBtnPl1=600, dBtnPl1=324;
        int aBtnPl2=200, bBtnPl2=325, cBtnPl2=600, dBtnPl2=354;
        int aBtnPl3=200, bBtnPl3=355, cBtnPl3=600, dBtnPl3=384;
        int aBtnExit=325, bBtnExit=400, cBtnExit=475, dBtnExit=429;
        int aAbCap=302, bAbCap=80, cAbCap=502, dAbCap=115;
        int aAbLink3=288, bAbLink3=215, cAbLink3=513, dAbLink3=233;
        int aAbFirma=300, bAbFirma=275, cAbFirma=364, dAbFirma=339;
        int aAbIcon=440, bAbIcon=275, cAbIcon=504, dAbIcon=339;
        int aBtnTh=300, bBtnTh=240, cBtnTh=500, dBtnTh=270;
        int aOpItm11=335, bOpItm11=145, cOpItm11=383, dOpItm11=193;
        int aOpItm12=335, bOpItm12=169, cOpItm12=359, dOpItm12=193;
        int aOpItm13=385, bOpItm13=145;
        int aOpItm14=385, bOpItm14=170;
        int aOpItm21=335, bOpItm21=200, cOpItm21=383, dOpItm21=248;
        int aOpItm22=335, bOpItm22=224, cOpItm22=359, dOpItm22=248;
        int aOpItm23=385, bOpItm23=200;
        int aOpItm24=385, bOpItm24=225;
        int aOpItm31=335, bOpItm31=255, cOpItm31=383, dOpItm31=303;
        int aOpItm32=335, bOpItm32=279, cOpItm32=359, dOpItm32=303;
        int aOpItm33=385, bOpItm33=255;
        int aOpItm34=385, bOpItm34=280;
        int aOpArL=290, bOpArL=285, cOpArL=338, dOpArL=333;
        int aOpArR=470, bOpArR=285, cOpArR=518, dOpArR=333;
        int aOpCard1=305, bOpCards=145;
        int aOpBtn=342, bOpBtn=255, cOpBtn=462, dOpBtn=284;
               
        //Вызов данной функции заставит приложение пересчитать координаты всех элементов управления
        void RecountXY()
        {                        
            // The Svechi areas use KKG and KKV rather than KKLeft and KKTops, and they keep their
            // size of 100 by 200. The added (KKG-1)*100/2 moves the left edge so the box centre
            // lands on the scaled centre. With KKG = 1.5 and aSvechiL = 50, the left edge becomes
            // 75 + 25 = 100 and the right edge 200, giving a centre of 150 = 1.5 * 100.
            aSvechiL=(int) (KKG*aSvechiL+(KKG-1)*100/2);
            bSvechiL=(int) (KKV*bSvechiL+(KKV-1)*200/2);
            cSvechiL=aSvechiL+100;
            dSvechiL=bSvechiL+200;
            
            aSvechiR=(int) (KKG*aSvechiR+(KKG-1)*100/2);
            bSvechiR=(int) (KKV*bSvechiR+(KKV-1)*200/2);
            cSvechiR=aSvechiR+100;
            dSvechiR=bSvechiR+200;
            
            // При крупном масштабе области Svechi сдвигаются и увеличиваются
            if (KK>=1.6)
            {
                // Moving left by 30 and up by 60 while growing to 160 by 320 keeps the centre
                // found above, since a+50 equals (a-30)+80. The size stays at 1.6 times the base
                // even when KK is larger.
                aSvechiL=aSvechiL-30; bSvechiL=bSvechiL-60;
                cSvechiL=aSvechiL+160; dSvechiL=bSvechiL+320;
                aSvechiR=aSvechiR-30; bSvechiR=bSvechiR-60;
                cSvechiR=aSvechiR+160; dSvechiR=bSvechiR+320;
            }
                        
            // Левый верхний угол пересчитывается через KKLeft/KKTops, размеры умножаются на KK
            int ax, ay, bx, by;

            // The old corners are saved first because the new right and bottom edges are built
            // from the old width and height (bx-ax, by-ay). Taking cBtnAb-aBtnAb after aBtnAb is
            // overwritten would give a wrong size. For example, 25..175 is 150 wide, so with KK =
            // 2 the right edge becomes the new left plus 300. The (int) cast drops any fraction.
            ax=aBtnAb; ay=bBtnAb; bx=cBtnAb; by=dBtnAb;
            aBtnAb=KKLeft(ax, bx-ax); bBtnAb=KKTops(ay, by-ay);
            cBtnAb=(int)(aBtnAb+(bx-ax)*KK); dBtnAb=(int)(bBtnAb+(by-ay)*KK);
            
            ax=aBtnOp; ay=bBtnOp; bx=cBtnOp; by=dBtnOp;
            aBtnOp=KKLeft(ax, bx-ax); bBtnOp=KKTops(ay, by-ay);
            cBtnOp=(int)(aBtnOp+(bx-ax)*KK); dBtnOp=(int)(bBtnOp+(by-ay)*KK);
                        
            ax=aMenuL; ay=bMenuL; bx=cMenuL; by=dMenuL;
            aMenuL=KKLeft(ax, bx-ax); bMenuL=KKTops(ay, by-ay);
            cMenuL=(int)(aMenuL+(bx-ax)*KK); dMenuL=(int)(bMenuL+(by-ay)*KK);
            
            ax=aMenuR; ay=bMenuR; bx=cMenuR; by=dMenuR;
            aMenuR=KKLeft(ax, bx-ax); bMenuR=KKTops(ay, by-ay);
            cMenuR=(int)(aMenuR+(bx-ax)*KK); dMenuR=(int)(bMenuR+(by-ay)*KK);
            
            ax=aCaption; ay=bCaption; bx=cCaption; by=dCaption;
            aCaption=KKLeft(ax, bx-ax); bCaption=KKTops(ay, by-ay);
            cCaption=(int)(aCaption+(bx-ax)*KK); dCaption=(int)(bCaption+(by-ay)*KK);
            
            ax=aBtnCh1; ay=bBtnCh1; bx=cBtnCh1; by=dBtnCh1;
            aBtnCh1=KKLeft(ax, bx-ax); bBtnCh1=KKTops(ay, by-ay);
            cBtnCh1=(int)(aBtnCh1+(bx-ax)*KK); dBtnCh1=(int)(bBtnCh1+(by-ay)*KK);
            
            ax=aBtnCh2; ay=bBtnCh2; bx=cBtnCh2; by=dBtnCh2;
            aBtnCh2=KKLeft(ax, bx-ax); bBtnCh2=KKTops(ay, by-ay);
            cBtnCh2=(int)(aBtnCh2+(bx-ax)*KK); dBtnCh2=(int)(bBtnCh2+(by-ay)*KK);
            
            ax=aBtnCh3; ay=bBtnCh3; bx=cBtnCh3; by=dBtnCh3;
            aBtnCh3=KKLeft(ax, bx-ax); bBtnCh3=KKTops(ay, by-ay);
            cBtnCh3=(int)(aBtnCh3+(bx-ax)*KK); dBtnCh3=(int)(bBtnCh3+(by-ay)*KK);
            
            ax=aElite; ay=bElite; bx=cElite; by=dElite;
            aElite=KKLeft(ax, bx-ax); bElite=KKTops(ay, by-ay);
            cElite=(int)(aElite+(bx-ax)*KK); dElite=(int)(bElite+(by-ay)*KK);
            
            ax=aBtnPl0; ay=bBtnPl0; bx=cBtnPl0; by=dBtnPl0;
            aBtnPl0=KKLeft(ax, bx-ax); bBtnPl0=KKTops(ay, by-ay);
            cBtnPl0=(int)(aBtnPl0+(bx-ax)*KK); dBtnPl0=(int)(bBtnPl0+(by-ay)*KK);
            
            ax=aBtnPl1; ay=bBtnPl1; bx=cBtnPl1; by=dBtnPl1;
            aBtnPl1=KKLeft(ax, bx-ax); bBtnPl1=KKTops(ay, by-ay);
            cBtnPl1=(int)(aBtnPl1+(bx-ax)*KK); dBtnPl1=(int)(bBtnPl1+(by-ay)*KK);
            
            ax=aBtnPl2; ay=bBtnPl2; bx=cBtnPl2; by=dBtnPl2;
            aBtnPl2=KKLeft(ax, bx-ax); bBtnPl2=KKTops(ay, by-ay);
            cBtnPl2=(int)(aBtnPl2+(bx-ax)*KK); dBtnPl2=(int)(bBtnPl2+(by-ay)*KK);
            
            ax=aBtnPl3; ay=bBtnPl3; bx=cBtnPl3; by=dBtnPl3;
            aBtnPl3=KKLeft(ax, bx-ax); bBtnPl3=KKTops(ay, by-ay);
            cBtnPl3=(int)(aBtnPl3+(bx-ax)*KK); dBtnPl3=(int)(bBtnPl3+(by-ay)*KK);
                        
            ax=aBtnExit; ay=bBtnExit; bx=cBtnExit; by=dBtnExit;
            aBtnExit=KKLeft(ax, bx-ax); bBtnExit=KKTops(ay, by-ay);
            cBtnExit=(int)(aBtnExit+(bx-ax)*KK); dBtnExit=(int)(bBtnExit+(by-ay)*KK);
            
            // Кнопки aComL и aComR задаются смещением от своих меню
            ax=aComL; ay=bComL; bx=cComL; by=dComL;
            // aComL and bComL hold offsets inside the menu, not screen coordinates. They are added
            // to the menu corner already recalculated above, so this block must stay after the
            // aMenuL and aMenuR blocks. The button size is always P(36) in both directions,
            // whatever cComL and dComL held before.
            aComL=aMenuL+P(aComL); bComL=bMenuL+P(bComL);
            cComL=aComL+P(36); dComL=bComL+P(36);
            
            ax=aComR; ay=bComR; bx=cComR; by=dComR;
            aComR=aMenuR+P(aComR); bComR=bMenuR+P(bComR);
            cComR=aComR+P(36); dComR=bComR+P(36);
            
            ax=aAdv1Pic; ay=bAdv1Pic; bx=cAdv1Pic; by=dAdv1Pic;
            aAdv1Pic=KKLeft(ax, bx-ax); bAdv1Pic=KKTops(ay, by-ay);
            cAdv1Pic=(int)(aAdv1Pic+(bx-ax)*KK); dAdv1Pic=(int)(bAdv1Pic+(by-ay)*KK);
            
            ax=aAdv2Pic; ay=bAdv2Pic; bx=cAdv2Pic; by=dAdv2Pic;
            aAdv2Pic=KKLeft(ax, bx-ax); bAdv2Pic=KKTops(ay, by-ay);
            cAdv2Pic=(int)(aAdv2Pic+(bx-ax)*KK); dAdv2Pic=(int)(bAdv2Pic+(by-ay)*KK);
            
            ax=aAdv3Pic; ay=bAdv3Pic; bx=cAdv3Pic; by=dAdv3Pic;
            aAdv3Pic=KKLeft(ax, bx-ax); bAdv3Pic=KKTops(ay, by-ay);
            cAdv3Pic=(int)(aAdv3Pic+(bx-ax)*KK); dAdv3Pic=(int)(bAdv3Pic+(by-ay)*KK);
            
            ax=aAdv4Pic; ay=bAdv4Pic; bx=cAdv4Pic; by=dAdv4Pic;
            aAdv4Pic=KKLeft(ax, bx-ax); bAdv4Pic=KKTops(ay, by-ay);
            cAdv4Pic=(int)(aAdv4Pic+(bx-ax)*KK); dAdv4Pic=(int)(bAdv4Pic+(by-ay)*KK);
            
            ax=aAdv1But; ay=bAdv1But; bx=cAdv1But; by=dAdv1But;
            aAdv1But=KKLeft(ax, bx-ax); bAdv1But=KKTops(ay, by-ay);
            cAdv1But=(int)(aAdv1But+(bx-ax)*KK); dAdv1But=(int)(bAdv1But+(by-ay)*KK);
            
            ax=aAdv2But; ay=bAdv2But; bx=cAdv2But; by=dAdv2But;
            aAdv2But=KKLeft(ax, bx-ax); bAdv2But=KKTops(ay, by-ay);
            cAdv2But=(int)(aAdv2But+(bx-ax)*KK); dAdv2But=(int)(bAdv2But+(by-ay)*KK);
            
            ax=aAdv3But; ay=bAdv3But; bx=cAdv3But; by=dAdv3But;
            aAdv3But=KKLeft(ax, bx-ax); bAdv3But=KKTops(ay, by-ay);
            cAdv3But=(int)(aAdv3But+(bx-ax)*KK); dAdv3But=(int)(bAdv3But+(by-ay)*KK);
            
            ax=aAdv4But; ay=bAdv4But; bx=cAdv4But; by=dAdv4But;
            aAdv4But=KKLeft(ax, bx-ax); bAdv4But=KKTops(ay, by-ay);
            cAdv4But=(int)(aAdv4But+(bx-ax)*KK); dAdv4But=(int)(bAdv4But+(by-ay)*KK);
            
            ax=aAcc; ay=bAcc; bx=cAcc; by=dAcc;
            aAcc=KKLeft(ax, bx-ax); bAcc=KKTops(ay, by-ay);
            cAcc=(int)(aAcc+(bx-ax)*KK); dAcc=(int)(bAcc+(by-ay)*KK);
            
            ax=aKeyL; ay=bKeyL; bx=cKeyL; by=dKeyL;
            aKeyL=KKLeft(ax, bx-ax); bKeyL=KKTops(ay, by-ay);
            cKeyL=(int)(aKeyL+(bx-ax)*KK); dKeyL=(int)(bKeyL+(by-ay)*KK);
                        
            ax=aSvitok; ay=bSvitok; bx=cSvitok; by=dSvitok;
            aSvitok=KKLeft(ax, bx-ax); bSvitok=KKTops(ay, by-ay);
            cSvitok=(int)(aSvitok+(bx-ax)*KK); dSvitok=(int)(bSvitok+(by-ay)*KK);
                        
            ax=aAbCap; ay=bAbCap; bx=cAbCap; by=dAbCap;
            aAbCap=KKLeft(ax, bx-ax); bAbCap=KKTops(ay, by-ay);
            cAbCap=(int)(aAbCap+(bx-ax)*KK); dAbCap=(int)(bAbCap+(by-ay)*KK);
            
            // Only a top is kept for these lines. The second argument is a fixed height used in
            // the calculation and is not stored anywhere.
            bAbVer=KKTops(bAbVer, 30);
            
            bAbDate=KKTops(bAbDate, 40);
            bAbMe=KKTops(bAbMe, 40);
            bAbLink1=KKTops(bAbLink1, 18);
            
            ax=aAbLink3; ay=bAbLink3; bx=cAbLink3; by=dAbLink3;
            aAbLink3=KKLeft(ax, bx-ax); bAbLink3=KKTops(ay, by-ay);
            cAbLink3=(int)(aAbLink3+(bx-ax)*KK); dAbLink3=(int)(bAbLink3+(by-ay)*KK);
           
            ax=aAbFirma; ay=bAbFirma; bx=cAbFirma; by=dAbFirma;
            aAbFirma=KKLeft(ax, bx-ax); bAbFirma=KKTops(ay, by-ay);
            cAbFirma=(int)(aAbFirma+(bx-ax)*KK); dAbFirma=(int)(bAbFirma+(by-ay)*KK);
            
            ax=aAbIcon; ay=bAbIcon; bx=cAbIcon; by=dAbIcon;
            aAbIcon=KKLeft(ax, bx-ax); bAbIcon=KKTops(ay, by-ay);
            cAbIcon=(int)(aAbIcon+(bx-ax)*KK); dAbIcon=(int)(bAbIcon+(by-ay)*KK);
            
            ax=aBtnTh; ay=bBtnTh; bx=cBtnTh; by=dBtnTh;
            aBtnTh=KKLeft(ax, bx-ax); bBtnTh=KKTops(ay, by-ay);
            cBtnTh=(int)(aBtnTh+(bx-ax)*KK); dBtnTh=(int)(bBtnTh+(by-ay)*KK);
            
            bOpCap=KKTops(bOpCap, 30);
            bOpKat=KKTops(bOpKat, 30);
                                    
            ax=aOpItm11; ay=bOpItm11; bx=cOpItm11; by=dOpItm11;
            aOpItm11=KKLeft(ax, bx-ax); bOpItm11=KKTops(ay, by-ay);
            cOpItm11=(int)(aOpItm11+(bx-ax)*KK); dOpItm11=(int)(bOpItm11+(by-ay)*KK);
            
            ax=aOpItm12; ay=bOpItm12; bx=cOpItm12; by=dOpItm12;
            aOpItm12=KKLeft(ax, bx-ax); bOpItm12=KKTops(ay, by-ay);
            cOpItm12=(int)(aOpItm12+(bx-ax)*KK); dOpItm12=(int)(bOpItm12+(by-ay)*KK);
            
            // Items 13 and 14 are placed 25*KK to the right of item 11's new right edge, and item
            // 14 a further 25*KK down. They therefore depend on item 11 being recalculated first,
            // and their own base values are ignored. Items 23/24 and 33/34 work the same way.
            aOpItm13=cOpItm11+(int) (25*KK);
            bOpItm13=bOpItm11;
            
            aOpItm14=cOpItm11+(int) (25*KK);
            bOpItm14=bOpItm11+(int)(25*KK);
            
            ax=aOpItm21; ay=bOpItm21; bx=cOpItm21; by=dOpItm21;
            aOpItm21=KKLeft(ax, bx-ax); bOpItm21=KKTops(ay, by-ay);
            cOpItm21=(int)(aOpItm21+(bx-ax)*KK); dOpItm21=(int)(bOpItm21+(by-ay)*KK);
            
            ax=aOpItm22; ay=bOpItm22; bx=cOpItm22; by=dOpItm22;
            aOpItm22=KKLeft(ax, bx-ax); bOpItm22=KKTops(ay, by-ay);
            cOpItm22=(int)(aOpItm22+(bx-ax)*KK); dOpItm22=(int)(bOpItm22+(by-ay)*KK);
            
            aOpItm23=cOpItm21+(int)(25*KK);
            bOpItm23=bOpItm21;
            
            aOpItm24=cOpItm21+(int)(25*KK);
            bOpItm24=bOpItm21+(int)(25*KK);
            
            ax=aOpItm31; ay=bOpItm31; bx=cOpItm31; by=dOpItm31;
            aOpItm31=KKLeft(ax, bx-ax); bOpItm31=KKTops(ay, by-ay);
            cOpItm31=(int)(aOpItm31+(bx-ax)*KK); dOpItm31=(int)(bOpItm31+(by-ay)*KK);
            
            ax=aOpItm32; ay=bOpItm32; bx=cOpItm32; by=dOpItm32;
            aOpItm32=KKLeft(ax, bx-ax); bOpItm32=KKTops(ay, by-ay);
            cOpItm32=(int)(aOpItm32+(bx-ax)*KK); dOpItm32=(int)(bOpItm32+(by-ay)*KK);
            
            aOpItm33=cOpItm31+(int)(25*KK);
            bOpItm33=bOpItm31;
            
            aOpItm34=cOpItm31+(int)(25*KK);
            bOpItm34=bOpItm31+(int)(25*KK);
            
            bOpNiz=KKTops(bOpNiz, 30);
            
            ax=aOpArL; ay=bOpArL; bx=cOpArL; by=dOpArL;
            aOpArL=KKLeft(ax, bx-ax); bOpArL=KKTops(ay, by-ay);
            cOpArL=(int)(aOpArL+(bx-ax)*KK); dOpArL=(int)(bOpArL+(by-ay)*KK);
            
            ax=aOpArR; ay=bOpArR; bx=cOpArR; by=dOpArR;
            aOpArR=KKLeft(ax, bx-ax); bOpArR=KKTops(ay, by-ay);
            cOpArR=(int)(aOpArR+(bx-ax)*KK); dOpArR=(int)(bOpArR+(by-ay)*KK);
            
            // Cards store no right or bottom; WCard and HCard give the size. Only card 1
            // recalculates the shared top bOpCards, which cards 2 to 4 and aOpDeck reuse.
            ax=aOpCard1; ay=bOpCards; bx=aOpCard1+WCard; by=bOpCards+HCard;
            aOpCard1=KKLeft(ax, bx-ax); bOpCards=KKTops(ay, by-ay);
            
            ax=aOpCard2;
            // ax+WCard-ax is just WCard, so only the left edge changes here.
            aOpCard2=KKLeft(ax, ax+WCard-ax);
            
            ax=aOpCard3;
            aOpCard3=KKLeft(ax, ax+WCard-ax); 
            
            ax=aOpCard4;
            aOpCard4=KKLeft(ax, ax+WCard-ax);
                        
            ax=aOpDeck;
            aOpDeck=KKLeft(ax, ax+WCard-ax);
                        
            ax=aOpBtn; ay=bOpBtn; bx=cOpBtn; by=dOpBtn;
            aOpBtn=KKLeft(ax, bx-ax); bOpBtn=KKTops(ay, by-ay);            
            cOpBtn=(int)(aOpBtn+(bx-ax)*KK); dOpBtn=(int)(bOpBtn+(by-ay)*KK);
                        
            ax=aOpBtnN; ay=bOpBtnN; bx=cOpBtnN; by=dOpBtnN;
            aOpBtnN=KKLeft(ax, bx-ax); bOpBtnN=KKTops(ay, by-ay);
            cOpBtnN=(int)(aOpBtnN+(bx-ax)*KK); dOpBtnN=(int)(bOpBtnN+(by-ay)*KK);
            
            ax=aMedalBg; ay=bMedalBg; bx=cMedalBg; by=dMedalBg;
            aMedalBg=KKLeft(ax, bx-ax); bMedalBg=KKTops(ay, by-ay);
            cMedalBg=(int)(aMedalBg+(bx-ax)*KK); dMedalBg=(int)(bMedalBg+(by-ay)*KK);
            
            ax=aKrest; ay=bKrest; bx=cKrest; by=dKrest;
            aKrest=KKLeft(ax, bx-ax); bKrest=KKTops(ay, by-ay);
            cKrest=(int)(aKrest+(bx-ax)*KK); dKrest=(int)(bKrest+(by-ay)*KK);
            
            ax=aEarth; ay=bEarth; bx=cEarth; by=dEarth;
            aEarth=KKLeft(ax, bx-ax); bEarth=KKTops(ay, by-ay);
            cEarth=(int)(aEarth+(bx-ax)*KK); dEarth=(int)(bEarth+(by-ay)*KK);
                                    
            ax=aWTSv; ay=bWTSv; bx=cWTSv; by=dWTSv;
            aWTSv=KKLeft(ax, bx-ax); bWTSv=KKTops(ay, by-ay);
            cWTSv=(int)(aWTSv+(bx-ax)*KK); dWTSv=(int)(bWTSv+(by-ay)*KK);
            
            ax=aBtnSend; ay=bBtnSend; bx=cBtnSend; by=dBtnSend;
            aBtnSend=KKLeft(ax, bx-ax); bBtnSend=KKTops(ay, by-ay);
            cBtnSend=(int)(aBtnSend+(bx-ax)*KK); dBtnSend=(int)(bBtnSend+(by-ay)*KK);
           
            // Паспорт игрока
            ax=aBtnPasp; ay=bBtnPasp; bx=cBtnPasp; by=dBtnPasp;
            aBtnPasp=KKLeft(ax, bx-ax); bBtnPasp=KKTops(ay, by-ay);
            cBtnPasp=(int)(aBtnPasp+(bx-ax)*KK); dBtnPasp=(int)(bBtnPasp+(by-ay)*KK);
            
            // Справка
            ax=aHelp; ay=bHelp; bx=cHelp; by=dHelp;
            aHelp=KKLeft(ax, bx-ax); bHelp=KKTops(ay, by-ay);
            cHelp=(int)(aHelp+(bx-ax)*KK); dHelp=(int)(bHelp+(by-ay)*KK);
           
            // Мои объявы
            ax=aMyAdv; ay=bMyAdv; bx=cMyAdv; by=dMyAdv;
            aMyAdv=KKLeft(ax, bx-ax); bMyAdv=KKTops(ay, by-ay);
            cMyAdv=(int)(aMyAdv+(bx-ax)*KK); dMyAdv=(int)(bMyAdv+(by-ay)*KK);
            
            // Статистика
            ax=aStat; ay=bStat; bx=cStat; by=dStat;
            aStat=KKLeft(ax, bx-ax); bStat=KKTops(ay, by-ay);
            cStat=(int)(aStat+(bx-ax)*KK); dStat=(int)(bStat+(by-ay)*KK);
            
            // Плюсик
            ax=aBtnLike; ay=bBtnLike; bx=cBtnLike; by=dBtnLike;
            aBtnLike=KKLeft(ax, bx-ax); bBtnLike=KKTops(ay, by-ay);
            cBtnLike=(int)(aBtnLike+(bx-ax)*KK); dBtnLike=(int)(bBtnLike+(by-ay)*KK);
            
            // These loops run from 1 to 4, so index 0 is never touched and each array needs at
            // least 5 elements.
            for (int i=1; i<5; i++){
                ax=Ta[i]; ay=Tb[i]; bx=Tc[i]; by=Td[i];
                Ta[i]=KKLeft(ax, bx-ax); Tb[i]=KKTops(ay, by-ay);
                Tc[i]=(int)(Ta[i]+(bx-ax)*KK); Td[i]=(int)(Tb[i]+(by-ay)*KK); 
            }   
           
            ax=Za; ay=Zb; bx=Zc; by=Zd;
            Za=KKLeft(ax, bx-ax); Zb=KKTops(ay, by-ay);
            Zc=(int)(Za+(bx-ax)*KK); Zd=(int)(Zb+(by-ay)*KK);
            
            for (int i=1; i<5; i++)
            {
                // The bottom is taken from the top plus HCard, not from Kd, so the old Kd value is
                // never read. Kd is then rewritten as the new top plus HCard.
                ax=Ka[i]; ay=Kb[i]; bx=Kc[i]; by=Kb[i]+HCard;
                Ka[i]=KKLeft(ax, bx-ax); Kb[i]=KKTops(ay, by-ay);
                Kc[i]=(int) (Ka[i]+(bx-ax)*KK); Kd[i]=Kb[i]+HCard;
            }    
            
            for (int i=1; i<5; i++)
            {
                ax=Sa[i]; ay=Sb[i]; bx=Sc[i]; by=Sd[i];
                Sa[i]=KKLeft(ax, bx-ax); Sb[i]=KKTops(ay, by-ay);
                Sc[i]=(int) (Sa[i]+(bx-ax)*KK); Sd[i]=(int) (Sb[i]+(by-ay)*KK);
            }    
            
            // Кнопка 7, кнопка 8 ставится сразу под ней
            ax=xBtn7; ay=yBtn7; bx=xBtn7+KnopL; by=yBtn7+KnopH;
            // bx and by are built from the old KnopL and KnopH before those two are overwritten
            // with the scaled width and height. Button 8 reuses the same KnopL and KnopH and
            // starts one pixel below button 7.
            xBtn7=KKLeft(ax, bx-ax); yBtn7=KKTops(ay, by-ay);
            KnopL=(int) (xBtn7+(bx-ax)*KK)-xBtn7;  KnopH=(int) (yBtn7+(by-ay)*KK)-yBtn7;  
            xBtn8=xBtn7;  yBtn8=yBtn7+KnopH+1;  
                
            // A left edge of zero leaves the whole rectangle unchanged, so a rectangle placed
            // exactly at x = 0 would not be rescaled. The same holds for Ya and Ha below.
            if (Xa!=0)
            {
                ax=Xa; ay=Xb; bx=Xc; by=Xd;
                Xa=KKLeft(ax, bx-ax); Xb=KKTops(ay, by-ay);
                Xc=(int) (Xa+KK*(bx-ax)); Xd=(int) (Xb+KK*(by-ay));
            }
                        
            if (Ya!=0)
            {
                ax=Ya; ay=Yb; bx=Yc; by=Yd;
                Ya=KKLeft(ax, bx-ax); Yb=KKTops(ay, by-ay);
                Yc=(int) (Ya+KK*(bx-ax)); Yd=(int) (Yb+KK*(by-ay));                
            }
            
            for (int i=1; i<5; i++)
            {
                // Only the left and top are kept here; the size comes from WCard and HCard.
                ax=ihod[i]; ay=jhod[i]; bx=ihod[i]+WCard; by=jhod[i]+HCard;
                ihod[i]=KKLeft(ax, bx-ax); jhod[i]=KKTops(ay, by-ay);
            }
            
            // Кнопка контра
            ax=aKontra; ay=bKontra; bx=cKontra; by=dKontra;
            aKontra=KKLeft(ax, bx-ax); bKontra=KKTops(ay, by-ay);
            cKontra=(int) (aKontra+(bx-ax)*KK); dKontra=(int) (bKontra+(by-ay)*KK);
            
            // Кнопка пас
            ax=aPass; ay=bPass; bx=cPass; by=dPass;
            aPass=KKLeft(ax, bx-ax); bPass=KKTops(ay, by-ay);
            cPass=(int) (aPass+(bx-ax)*KK); dPass=(int) (bPass+(by-ay)*KK);

            ax=aTorgTb; ay=bTorgTb; bx=cTorgTb; by=dTorgTb;
            aTorgTb=KKLeft(ax, bx-ax); bTorgTb=KKTops(ay, by-ay);
            cTorgTb=(int) (aTorgTb+(bx-ax)*KK); dTorgTb=(int) (bTorgTb+(by-ay)*KK);                                                       
            
            // Кнопки торгового столба: 5 столбцов по горизонтали, 7 строк по вертикали
            for (int i=1; i<=5; i++)
            {
                // Columns share their left and right edges and rows share their top and bottom, so
                // x and y are recalculated in separate loops. Indices start at 1, so aTorgSt and
                // cTorgSt need at least 6 elements, and bTorgSt and dTorgSt at least 8.
                ax=aTorgSt[i]; bx=cTorgSt[i];
                aTorgSt[i]=KKLeft(ax, bx-ax);
                cTorgSt[i]=(int) (aTorgSt[i]+(bx-ax)*KK);
            }
            for (int i=1; i<=7; i++)
            {
               ay=bTorgSt[i];  by=dTorgSt[i];
               bTorgSt[i]=KKTops(ay, by-ay);
               dTorgSt[i]=(int) (bTorgSt[i]+(by-ay)*KK);
            }
            
            if (Ha!=0){
                ax=Ha; ay=Hb; bx=Hc; by=Hd;
                Ha=KKLeft(ax, bx-ax); Hb=KKTops(ay, by-ay);
                Hc=(int) (Ha+(bx-ax)*KK); Hd=(int) (Hb+(by-ay)*KK);
            };
           
            // координаты "часиков"
            for (int i=1; i<=4; i++)
            {
                ax=aClock[i]; ay=bClock[i]; bx=cClock[i]; by=dClock[i];
                aClock[i]=KKLeft(ax, bx-ax); bClock[i]=KKTops(ay, by-ay);
                cClock[i]=(int) (aClock[i]+(bx-ax)*KK); dClock[i]=(int) (bClock[i]+(by-ay)*KK);
            }
            
            ax=aPopupMenu1; ay=bPopupMenu1; bx=cPopupMenu1; by=dPopupMenu1;
            aPopupMenu1=KKLeft(ax, bx-ax); bPopupMenu1=KKTops(ay, by-ay);
            cPopupMenu1=(int) (aPopupMenu1+(bx-ax)*KK); dPopupMenu1=(int) (bPopupMenu1+(by-ay)*KK);
            
            ax=aPopupMenu2; ay=bPopupMenu2; bx=cPopupMenu2; by=dPopupMenu2;
            aPopupMenu2=KKLeft(ax, bx-ax); bPopupMenu2=KKTops(ay, by-ay);
            cPopupMenu2=(int) (aPopupMenu2+(bx-ax)*KK); dPopupMenu2=(int) (bPopupMenu2+(by-ay)*KK);
            
            ax=aPopupClose1; ay=bPopupClose1; bx=cPopupClose1; by=dPopupClose1;
            aPopupClose1=KKLeft(ax, bx-ax); bPopupClose1=KKTops(ay, by-ay);
            cPopupClose1=(int) (aPopupClose1+(bx-ax)*KK); dPopupClose1=(int) (bPopupClose1+(by-ay)*KK);
            
            ax=aPopupClose2; ay=bPopupClose2; bx=cPopupClose2; by=dPopupClose2;
            aPopupClose2=KKLeft(ax, bx-ax); bPopupClose2=KKTops(ay, by-ay);
            cPopupClose2=(int) (aPopupClose2+(bx-ax)*KK); dPopupClose2=(int) (bPopupClose2+(by-ay)*KK);
            
            // Полоса у нижнего края экрана во всю ширину
            aBtnAc=P(10); bBtnAc=Hi-P(10)-P(40); cBtnAc=Wi-P(10); dBtnAc=bBtnAc+P(40);
                                    
            ax=aBtnPr; ay=bBtnPr; bx=cBtnPr; by=dBtnPr;
            aBtnPr=KKLeft(ax, bx-ax); bBtnPr=KKTops(ay, by-ay);
            cBtnPr=(int) (aBtnPr+(bx-ax)*KK); dBtnPr=(int) (bBtnPr+(by-ay)*KK);
            
            // BtnNe зеркальна BtnPr относительно центра экрана
            aBtnNe=Wi-cBtnPr; bBtnNe=bBtnPr; cBtnNe=Wi-aBtnPr; dBtnNe=dBtnPr;
            
            // These two boxes are centred on Wi/2 with a half-width of P(150). Their tops are
            // measured from the screen top through P, not through KKTops.
            aAcDiDs1=Wi/2-P(150); bAcDiDs1=P(250);
                        
            cAcDiDs1=Wi/2+P(150); dAcDiDs1=P(290);
                        
            aAcDiDs2=Wi/2-P(150); bAcDiDs2=P(300);
            
            cAcDiDs2=Wi/2+P(150); dAcDiDs2=P(340);
        }                       
		byte cardValues[] = new byte[53]; // достоинство: 1..13
		byte cardFlags[] = new byte[53]; // 1 для червей, 13 для дамы пик, иначе 0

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
					if (!Cards1.CaI[mm1].equals("##")) {
						Cards1.KolC = (byte) mm1;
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

        Bitmap BMStarA, BMStarB, BMStarR, BMStarV, BMR00B;

        Bitmap  BMG29R, BMG29L, BMG29T;
        Bitmap  BMR29R, BMR29L, BMR29T;
        Bitmap  BMN29R, BMN29L, BMN29T;
        Bitmap  BMV29R, BMV29L, BMV29T;
        Bitmap  BMO29R, BMO29L, BMO29T;
        Bitmap  BMA29R, BMA29L, BMA29T;
        Bitmap  BMY29R, BMY29L, BMY29T;

        Bitmap  BMSayPl_B, BMSayPl_G, BMSayPl_R, BMSayPl_Y, BMSayPl_V;

        Bitmap  BMWindW, BMWindN, BMWindE, BMWindS, BMHandR, BMCircle, BMPopupMenu;

        public Bitmap MyWrite(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak) {
            Canvas c = new Canvas(BMIn);// canvas будет рисовать на bitmap
            // This replaces the shared paint field on every call.
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            paint.setTextSize(Size);
            paint.setColor(MyColor);

            Rect bounds = new Rect(0, 0, 0, 0);
            paint.getTextBounds(S, 0, S.length(), bounds);

            // Kak 1-3 treat y as the top of the text and move the baseline down by the text
            // height; 4-6 treat y as the baseline. 1/4 centre between x1 and x2, 2/5 align left at
            // x1, 3/6 align right at x2. Any other Kak draws nothing.
            if (Kak == 1) c.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y + bounds.height(), paint);
            if (Kak == 2) c.drawText(S, x1, y + bounds.height(), paint);
            if (Kak == 3) c.drawText(S, x2 - bounds.width(), y + bounds.height(), paint);

            if (Kak == 4) c.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y, paint);
            if (Kak == 5) c.drawText(S, x1, y, paint);
            if (Kak == 6) c.drawText(S, x2 - bounds.width(), y, paint);

            return BMIn;
        }

        public Bitmap MyWrite3D(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak) {
            int Col = Color.argb(255, 128,0,0);
            if (MyColor == Color.RED)     Col = Color.argb(255, 128,0,0);
            if (MyColor == Color.GREEN)   Col = Color.argb(255, 0,128,0);
            if (MyColor == Color.YELLOW)  Col = Color.argb(255, 128,128,0);
            if (MyColor == Color.CYAN)    Col = Color.argb(255, 0,128,128);
            if (MyColor == Color.BLUE)    Col = Color.argb(255, 0,64,128);
            // The darker copy, shifted 2 px right and down, is drawn first so the main text covers
            // it and only the offset edge shows as a shadow. Colours not listed get the dark red
            // shadow.
            BMIn = MyWrite(BMIn, S, Size, Col, x1 + 2, x2 + 2, y + 2, Kak);
            BMIn = MyWrite(BMIn, S, Size, MyColor, x1, x2, y, Kak);
            return BMIn;
        }

        public Bitmap DrawButton(Bitmap BMIn, int x, int y, int W1, int H1, String S1, String S2, String S3, String Col, int Flag, boolean Enabled) {
            // x and y are the top-left corner and W1 and H1 are the right and bottom edges, so
            // width and height are derived. An unknown Col falls back to the red set.
            int W = W1 - x, H = H1 - y;
            Canvas c = new Canvas(BMIn);
            Bitmap BMLL = BMR29L, BMRR = BMR29R, BMTT = BMR29T;
            if (Col.equals("red"))      {BMLL = BMR29L; BMRR = BMR29R; BMTT = BMR29T;}
            if (Col.equals("navy"))     {BMLL = BMN29L; BMRR = BMN29R; BMTT = BMN29T;}
            if (Col.equals("violet"))   {BMLL = BMV29L; BMRR = BMV29R; BMTT = BMV29T;}
            if (Col.equals("aqua"))     {BMLL = BMA29L; BMRR = BMA29R; BMTT = BMA29T;}
            if (Col.equals("orang"))    {BMLL = BMO29L; BMRR = BMO29R; BMTT = BMO29T;}
            if (Col.equals("green"))    {BMLL = BMG29L; BMRR = BMG29R; BMTT = BMG29T;}
            if (Col.equals("yellow"))   {BMLL = BMY29L; BMRR = BMY29R; BMTT = BMY29T;}

            Paint paint;
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            int j;
            // The end caps are a third of the height, rounded up to even. For example, H = 45
            // gives 15, then 16. Each cap is j wide, and the middle strip stretches between them.
            j = (int)(H / 3.0);
            if (j % 2 ==1) j++;
            c.drawBitmap(BMLL, null, new Rect(x, y, x + j, y + H), paint);
            c.drawBitmap(BMRR, null, new Rect(x + W - j * 1, y, x + W, y + H), paint);
            c.drawBitmap(BMTT, null, new Rect(x + j, y, x + W - j, y + H), paint);

            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            float F = 15 * KK;
            paint.setTextSize(F);
            // F is 0.6 of the text size and is used as the text height for vertical centring, so
            // the baseline is y + (H - F) / 2 + F. For example, with KK = 2 the size is 30 and F
            // is 18, so H = 60 puts the baseline at y + 39.
            F = F * 6 / 10;
            if (Enabled) paint.setColor(Color.YELLOW); else paint.setColor(Color.LTGRAY);

            Rect bounds = new Rect(0, 0, 0, 0);

            // A Flag other than 0-2 draws only the button body.
            if (Flag == 0) {
                paint.getTextBounds(S1, 0, S1.length(), bounds);
                c.drawText(S1, x + (W - bounds.width()) / 2, y + (H - F)/2f + F, paint);
            }
            if (Flag == 1) {
                // Two-label buttons are white whatever Enabled says.
                paint.setColor(Color.WHITE);
                paint.getTextBounds(S2, 0, S2.length(), bounds);
                c.drawText(S1, x + P(40) , y + (H - F)/2f + F, paint);
                c.drawText(S2, x + W - P(40) - bounds.width(), y + (H - F)/2f + F, paint);
            }
            if (Flag == 2) {
                if (Col.equals("aqua")) paint.setColor(Color.WHITE);
                if (Col.equals("navy")) paint.setColor(Color.CYAN);
                // bounds is measured for S2 here and again for S3 below, because each one is
                // right-aligned at its own offset.
                paint.getTextBounds(S2, 0, S2.length(), bounds);
                c.drawText(S1, x + 30 * KK , y + (H - F)/2f + F, paint);

                c.drawText(S2, x + W - 100 * KK - bounds.width(), y + (H - F)/2f + F, paint);
                paint.getTextBounds(S3, 0, S3.length(), bounds);
                c.drawText(S3, x + W - 30 * KK - bounds.width(), y + (H - F)/2f + F, paint);
            }

            return BMIn;

        }

        public Bitmap SayPlayersZ(Bitmap BMIn, byte Wh, String WSay, String WColor, byte Wind, boolean Hand, boolean Fst, byte Whist) {
            // An empty WSay draws nothing at all, not even the wind, hand or star icons.
            if (!WSay.equals("")) {
                Canvas c = new Canvas(BMIn);
                Paint  paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setFilterBitmap(true);
                // Wh must be a valid index into all four box arrays. "o" uses the V bitmap.
                if (WColor.equals("b")) c.drawBitmap(BMSayPl_B, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh],Sd[Wh]), paint);
                if (WColor.equals("g")) c.drawBitmap(BMSayPl_G, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh],Sd[Wh]), paint);
                if (WColor.equals("r")) c.drawBitmap(BMSayPl_R, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh],Sd[Wh]), paint);
                if (WColor.equals("y")) c.drawBitmap(BMSayPl_Y, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh],Sd[Wh]), paint);
                if (WColor.equals("o")) c.drawBitmap(BMSayPl_V, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh],Sd[Wh]), paint);

                paint.setAntiAlias(true);
                paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                paint.setTextSize(12 * KK);
                paint.setColor(Color.WHITE);
                Rect bounds = new Rect(0, 0, 0, 0);
                paint.getTextBounds(WSay, 0, WSay.length(), bounds);
                // The text shrinks from 12 to 10 to 8 while it is wider than 150 * KK. At size 8
                // it is drawn even if it is still too wide.
                if (bounds.width() > 150 * KK) {paint.setTextSize(10 * KK); paint.getTextBounds(WSay, 0, WSay.length(), bounds);}
                if (bounds.width() > 150 * KK) {paint.setTextSize(8 * KK); paint.getTextBounds(WSay, 0, WSay.length(), bounds);}
                c.drawText(WSay, Sa[Wh] + (Sc[Wh] - Sa[Wh] - bounds.width())/2, Sb[Wh] + (Sd[Wh] - Sb[Wh] - bounds.height())/2 + bounds.height()-1, paint);

                if (Wind == 1) c.drawBitmap(BMWindW, null, new Rect(Sa[Wh] + P(7), Sb[Wh] + P(0), Sa[Wh] + P(7) + P(20), Sb[Wh] + P(0) + P(20)), paint);
                if (Wind == 2) c.drawBitmap(BMWindN, null, new Rect(Sa[Wh] + P(7), Sb[Wh] + P(0), Sa[Wh] + P(7) + P(20), Sb[Wh] + P(0) + P(20)), paint);
                if (Wind == 3) c.drawBitmap(BMWindE, null, new Rect(Sa[Wh] + P(7), Sb[Wh] + P(0), Sa[Wh] + P(7) + P(20), Sb[Wh] + P(0) + P(20)), paint);
                if (Wind == 4) c.drawBitmap(BMWindS, null, new Rect(Sa[Wh] + P(7), Sb[Wh] + P(0), Sa[Wh] + P(7) + P(20), Sb[Wh] + P(0) + P(20)), paint);

                if (Hand)      c.drawBitmap(BMHandR, null, new Rect(Sa[Wh] + P(30), Sb[Wh] + P(0), Sa[Wh] + P(30) + P(30), Sb[Wh] + P(0) + P(20)), paint);

                // A nonzero Whist outside 1-3 draws only the circle. When Fst is also set, the
                // Whist star is drawn over the first star.
                if (Whist != 0 | Fst) {
                    c.drawBitmap(BMCircle, null, new Rect(Sa[Wh] + P(133), Sb[Wh] + P(0), Sa[Wh] + P(133) + P(20), Sb[Wh] + P(0) + P(20)), paint);
                    if (Fst)          c.drawBitmap(BMStarB, null, new Rect(Sa[Wh] + P(135), Sb[Wh] + P(2), Sa[Wh] + P(135) + P(16), Sb[Wh] + P(2) + P(16)), paint);
                    if (Whist == 1)   c.drawBitmap(BMStarR, null, new Rect(Sa[Wh] + P(135), Sb[Wh] + P(2), Sa[Wh] + P(135) + P(16), Sb[Wh] + P(2) + P(16)), paint);
                    if (Whist == 2)   c.drawBitmap(BMStarA, null, new Rect(Sa[Wh] + P(135), Sb[Wh] + P(2), Sa[Wh] + P(135) + P(16), Sb[Wh] + P(2) + P(16)), paint);
                    if (Whist == 3)   c.drawBitmap(BMStarV, null, new Rect(Sa[Wh] + P(135), Sb[Wh] + P(2), Sa[Wh] + P(135) + P(16), Sb[Wh] + P(2) + P(16)), paint);
                }
            }
            return BMIn;
        }

        public Bitmap Popup(Bitmap BMIn) {
            Canvas c = new Canvas(BMIn);
            Paint  paint = new Paint();

            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            // The backgrounds go first so the menu and close icons are drawn on top of them.
            c.drawBitmap(BMR00B, null, new Rect(aPopupMenu1, bPopupMenu1, cPopupMenu1, dPopupMenu1), paint);
            c.drawBitmap(BMR00B, null, new Rect(aPopupClose1, bPopupClose1, cPopupClose1, dPopupClose1), paint);

            c.drawBitmap(BMPopupMenu, null, new Rect(aPopupMenu2, bPopupMenu2, cPopupMenu2, dPopupMenu2), paint);
            c.drawBitmap(BMPopupClose, null, new Rect(aPopupClose2, bPopupClose2, cPopupClose2, dPopupClose2), paint);

            return BMIn;
        }

        public Bitmap DrawMW(Bitmap BMIn, String S, int x1, int y1, int x2, int y2) {
            Canvas c = new Canvas(BMIn);// canvas будет рисовать на bitmap
            Paint paint = new Paint();

            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            // Any S other than "M" or "W" leaves the bitmap unchanged.
            if (S.equals("M"))     c.drawBitmap(BMWTMan, null, new Rect(x1, y1, x2, y2), paint);
            if (S.equals("W"))     c.drawBitmap(BMWTWoman, null, new Rect(x1, y1, x2, y2), paint);
            return BMIn;
        }

		/**
		 * Paints the top-list screen onto BMIn and returns the bitmap to keep using, so callers
		 * must take the return value. On tabs 2 and 3, State 1 draws the clock placeholder and the
		 * title, and State 2 queries the server and draws the results. Tab 1 shows the local top 3
		 * whatever State is.
		 */
		public Bitmap DrawReadWT(Bitmap BMIn, byte State) {
			Canvas c;
			c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);

			Matrix matrix = new Matrix();
			matrix.postRotate(90);

			Bitmap Sv = Bitmap.createBitmap(BMSvitok, 0, 0,
					BMSvitok.getWidth(), BMSvitok.getHeight(), matrix, true);
			c.drawBitmap(Sv, null,
					new Rect(aWTSv, bWTSv, cWTSv, dWTSv), paint);
			Sv.recycle();

			// Fall back to tab 2 when no valid tab is selected
			if (GAMES.ShowWindows != 1 & GAMES.ShowWindows != 2
					& GAMES.ShowWindows != 3)
				GAMES.ShowWindows = 2;

			// Three P(40)-square tab icons sit in one row at bWTSv+P(50). Lo is measured from the
			// left scroll edge, and An and Ac from the right edge. The a..d fields are left, top,
			// right and bottom, the same order as Rect.
			aReadWTLo = aWTSv + P(175) - P(40);
			bReadWTLo = bWTSv + P(50);
			cReadWTLo = aWTSv + P(175);
			dReadWTLo = bWTSv + P(50) + P(40);

			aReadWTAn = cWTSv - P(175) - P(40);
			bReadWTAn = bWTSv + P(50);
			cReadWTAn = cWTSv - P(175);
			dReadWTAn = bWTSv + P(50) + P(40);

			aReadWTAc = cWTSv - P(125) - P(40);
			bReadWTAc = bWTSv + P(50);
			cReadWTAc = cWTSv - P(125);
			dReadWTAc = bWTSv + P(50) + P(40);

			// Each icon is decoded, drawn and recycled before the next one, so only one decoded
			// icon is held at a time.
			Bitmap BM = BitmapFactory.decodeResource(getResources(),
					R.drawable.medal3);
			c.drawBitmap(BM, null, new Rect(aReadWTLo, bReadWTLo, cReadWTLo,
					dReadWTLo), paint);
			BM.recycle();
			BM = BitmapFactory.decodeResource(getResources(),
					R.drawable.and128);
			c.drawBitmap(BM, null, new Rect(aReadWTAn, bReadWTAn, cReadWTAn,
					dReadWTAn), paint);
			BM.recycle();
			BM = BitmapFactory.decodeResource(getResources(),
					R.drawable.starac128);
			c.drawBitmap(BM, null, new Rect(aReadWTAc, bReadWTAc, cReadWTAc,
					dReadWTAc), paint);
			BM.recycle();

			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.RED);
			paint.setStrokeWidth(P(2));

			// The frame is a P(3) margin outside the chosen icon. The fallback above guarantees
			// exactly one of these three draws.
			if (GAMES.ShowWindows == 1)
				c.drawRoundRect(new RectF(aReadWTLo - P(3), bReadWTLo
						- P(3), cReadWTLo + P(3), dReadWTLo + P(3)),
						P(5), P(5), paint);
			if (GAMES.ShowWindows == 2)
				c.drawRoundRect(new RectF(aReadWTAn - P(3), bReadWTAn
						- P(3), cReadWTAn + P(3), dReadWTAn + P(3)),
						P(5), P(5), paint);
			if (GAMES.ShowWindows == 3)
				c.drawRoundRect(new RectF(aReadWTAc - P(3), bReadWTAc
						- P(3), cReadWTAc + P(3), dReadWTAc + P(3)),
						P(5), P(5), paint);

			// World top ten
			if (GAMES.ShowWindows != 1) {
				if (State == 1) {
					c.drawBitmap(BMClock, null, new Rect(Wi / 2 - P(15),
							P(200), Wi / 2 + P(15), P(200)
									+ P(30)), paint);

					c.drawBitmap(
							BMWTEarth,
							null,
							new Rect(aWTSv + P(20), bWTSv + P(20),
									aWTSv + P(20) + P(60), bWTSv
											+ P(20) + P(60)), paint);
					BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(30),
							Color.BLUE, 0, Wi, P(110), (byte) 4);
				}

				if (State == 2) {
					// WTGood is read after each server call, so each check reflects the call just
					// before it.
					String K = GAMES.ServerReadKols(GAMES.ShowWindows);
					if (GAMES.WTGood) {

						// getIdentifier returns 0 when "L_WTAll_<W_L>" is absent, and getString(0)
						// then throws.
						int resID2 = getResources().getIdentifier(
								"L_WTAll_" + W_L, "string",
								getPackageName());
						BMIn = MyWrite(BMIn, getString(resID2) + " " + K,
								P(20), Color.MAGENTA, 0, Wi, bWTSv
										+ P(320), (byte) 1);
					}

					if (!GAMES.WTGood)
						BMIn = MyWrite(BMIn, NOCONNECT0, P(20),
								Color.MAGENTA, 0, Wi, bWTSv + P(320),
								(byte) 1);

					c.drawBitmap(
							BMWTEarth,
							null,
							new Rect(aWTSv + P(20), bWTSv + P(20),
									aWTSv + P(20) + P(60), bWTSv
											+ P(20) + P(60)), paint);
					BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(30),
							Color.BLUE, 0, Wi, bWTSv + P(80), (byte) 4);

					GAMES.ServerReadTop10(GAMES.ShowWindows);
					if (GAMES.WTGood) {
						// Rows are read from indices 1..10, so the WT arrays need length 11 or
						// more. Row i0 sits at P(i0*22+90), giving P(112) for row 1 and P(310) for
						// row 10. A "#" nick skips its row but keeps its slot, leaving a gap.
						for (int i0 = 1; i0 <= 10; i0++) {
							if (!GAMES.WTNick[i0].equals("#")) {
								BMIn = MyWrite(BMIn, GAMES.WTPlace[i0] + ".",
										P(16), Color.RED, aWTSv + P(90),
										Wi, bWTSv + P(i0 * 22 + 90),
										(byte) 5);

								// Draw WTR07
								BMIn = DrawMW(BMIn, GAMES.WTR07[i0],
										aWTSv + P(120), bWTSv
												+ P(i0 * 22 + 90 - 15),
										aWTSv + P(138), bWTSv
												+ P(i0 * 22 + 90 - 15 + 18));

								BMIn = MyWrite(BMIn, GAMES.WTNick[i0] + " ",
										P(16), Color.RED, aWTSv + P(140),
										Wi, bWTSv + P(i0 * 22 + 90),
										(byte) 5);
								BMIn = MyWrite(BMIn, GAMES.WTCountry[i0] + " ",
										P(16), Color.RED, aWTSv + P(280),
										Wi, bWTSv + P(i0 * 22 + 90),
										(byte) 5);
								BMIn = MyWrite(BMIn, GAMES.WTCity[i0] + " ",
										P(16), Color.RED, aWTSv + P(440),
										Wi, bWTSv + P(i0 * 22 + 90),
										(byte) 5);
								BMIn = MyWrite(BMIn, GAMES.WTScore[i0] + " ",
										P(16), Color.RED, P(0), cWTSv
												- P(95), bWTSv
												+ P(i0 * 22 + 90), (byte) 6);

							}
						}


					} else
						BMIn = MyWrite(BMIn, NOCONNECT0, P(20), Color.RED,
								0, Wi, bWTSv + P(170), (byte) 1);
				}
			}

			// Local Top 3
			if (GAMES.ShowWindows == 1) {
				BMIn = MyWrite3D(BMIn, "LOCAL TOP 3", P(30), Color.BLUE, 0,
						Wi, P(110), (byte) 4);

				// Cham is read at [1..3][1..2], so it needs at least 4 rows of 3. The rows are 70
				// units apart.
				BMIn = MyWrite(BMIn, Cham[1][1], P(32), Color.RED,
						aWTSv + P(120), 0, bWTSv + P(160), (byte) 5);
				BMIn = MyWrite(BMIn, Cham[2][1], P(32), Color.RED,
						aWTSv + P(120), 0, bWTSv + P(230), (byte) 5);
				BMIn = MyWrite(BMIn, Cham[3][1], P(32), Color.RED,
						aWTSv + P(120), 0, bWTSv + P(300), (byte) 5);

				BMIn = MyWrite(BMIn, Cham[1][2], P(32), Color.RED, 0, cWTSv
						- P(120), bWTSv + P(160), (byte) 6);
				BMIn = MyWrite(BMIn, Cham[2][2], P(32), Color.RED, 0, cWTSv
						- P(120), bWTSv + P(230), (byte) 6);

				BMIn = MyWrite(BMIn, Cham[3][2], P(32), Color.RED, 0, cWTSv
						- P(120), bWTSv + P(300), (byte) 6);
			}

			return BMIn;
		}

		/**
		 * Paints the stats screen and returns the bitmap to keep using. State works as in
		 * DrawReadWT.
		 */
		public Bitmap DrawStat(Bitmap BMIn, byte State) {
			Canvas c;
			c = new Canvas(BMIn);// Create a canvas to write on
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);

			// Рисуем Свиток
			Matrix matrix = new Matrix();
			matrix.postRotate(90);
			Bitmap Sv = Bitmap.createBitmap(BMSvitok, 0, 0,
					BMSvitok.getWidth(), BMSvitok.getHeight(), matrix, true);
			c.drawBitmap(Sv, null,
					new Rect(aWTSv, bWTSv, cWTSv, dWTSv), paint);
			Sv.recycle();

			// Рисуем значок

			c.drawBitmap(BMStat, null,
					new Rect(aWTSv + P(30), bWTSv + P(30), aWTSv
							+ P(30) + P(40), bWTSv + P(30)
							+ P(40)), paint);

			BMIn = MyWrite3D(BMIn, "WORLD STATS", P(30), Color.RED, 0,
					Wi, P(110), (byte) 4);

			if (State == 1)
				c.drawBitmap(BMClock, null, new Rect(Wi / 2 - P(15),
						P(200), Wi / 2 + P(15), P(200)
								+ P(30)), paint);
			if (State == 2) {

				GAMES.ServerReadStat();

				if (GAMES.WTGood) {
					int xx1 = aWTSv + P(100);

					// Labels go in a column at aWTSv+P(100) and values at cWTSv-P(115). The eight
					// rows are 22 units apart, from P(112) to P(266), and each value uses the same
					// y and colour as its label.
					BMIn = MyWrite(BMIn, GetStr("L_Stat1_", W_L),
							P(16), Color.RED, xx1, Wi, bWTSv
									+ P(112), (byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat2_", W_L),
							P(16), Color.RED, xx1, Wi, bWTSv
									+ P(134), (byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat3_", W_L),
							P(16), Color.argb(255, 0, 128, 0), xx1, Wi,
							bWTSv + P(156), (byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat4_", W_L),
							P(16), Color.argb(255, 0, 128, 0), xx1, Wi,
							bWTSv + P(178), (byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat5_", W_L),
							P(16), Color.BLUE, xx1, Wi,
							bWTSv + P(200), (byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat6_", W_L),
							P(16), Color.BLUE, xx1, Wi,
							bWTSv + P(222), (byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat7_", W_L),
							P(16), Color.BLUE, xx1, Wi,
							bWTSv + P(244), (byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat8_", W_L),
							P(16), Color.BLUE, xx1, Wi,
							bWTSv + P(266), (byte) 5);

					// Выведем цифры
					BMIn = MyWrite(BMIn, GAMES.Stat1 + "", P(16),
							Color.RED, 0, cWTSv - P(115), bWTSv
									+ P(112), (byte) 6);
					BMIn = MyWrite(BMIn, GAMES.Stat2 + "", P(16),
							Color.RED, 0, cWTSv - P(115), bWTSv
									+ P(134), (byte) 6);
					BMIn = MyWrite(BMIn, GAMES.Stat3 + "", P(16),
							Color.argb(255, 0, 128, 0), 0, cWTSv - P(115),
							bWTSv + P(156), (byte) 6);
					BMIn = MyWrite(BMIn, GAMES.Stat4, P(16),
							Color.argb(255, 0, 128, 0), 0, cWTSv - P(115),
							bWTSv + P(178), (byte) 6);

					BMIn = MyWrite(BMIn, GAMES.Stat[1] + "", P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(200), (byte) 6);
					BMIn = MyWrite(BMIn, GAMES.Stat[2] + "", P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(222), (byte) 6);
					BMIn = MyWrite(BMIn, GAMES.Stat[3] + "", P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(244), (byte) 6);
					BMIn = MyWrite(BMIn, GAMES.Stat[4] + "", P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(266), (byte) 6);

					// The Like button is passed !OWasLike as its last argument.
					BMIn = DrawButton(BMIn, aBtnLike, bBtnLike, cBtnLike,
							dBtnLike, GetStr("L_Like_", W_L), "", "",
							"red", 0, !OWasLike);

				} else
					BMIn = MyWrite(BMIn, NOCONNECT0, P(20), Color.RED, 0,
							Wi, bWTSv + P(170), (byte) 1);
			}

			return BMIn;
		}

		/**
		 * Uses raw pixel sizes rather than P(). The Ok button is 190x29, centred horizontally at
		 * y=120. For example, Wi=480 puts its left edge at (480-190)/2 = 145.
		 */
		public Bitmap DrawError(Bitmap BMIn) {
			int resID4;
			int s1 = 190;
			int s2 = 29;
			// xBtnEr and yBtnEr stay in fields after drawing, so they hold the button's last drawn
			// position.
			xBtnEr = (Wi - s1) / 2;
			yBtnEr = 120;

			Canvas c;
			c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);

			resID4 = getResources().getIdentifier("error1", "string",
					getPackageName());
			BMIn = MyWrite(BMIn, getString(resID4), 14, Color.YELLOW, 0, Wi,
					30, (byte) 1);
			resID4 = getResources().getIdentifier("error2", "string",
					getPackageName());
			BMIn = MyWrite(BMIn, getString(resID4), 14, Color.YELLOW, 0, Wi,
					55, (byte) 1);
			resID4 = getResources().getIdentifier("error3", "string",
					getPackageName());
			BMIn = MyWrite(BMIn, getString(resID4), 14, Color.YELLOW, 0, Wi,
					80, (byte) 1);

			BMIn = DrawButton(BMIn, xBtnEr, yBtnEr, xBtnEr + s1, yBtnEr + s2,
					"Ok", "", "", "red", 0, true);
			return BMIn;
		}
        Bitmap BMKeyL, BMBG, BMWTEarth,
                BMIcon, BMFirma, BMCaption, BMMyAdv, BMTitle,//Меню
                BMCompass01,
                BMCompass02,
                BMCompass03,
                BMCompass04,
                BMCompass05,
                BMCompass06,
                BMCompass07,
                BMCompass08,
                BMCompass09,
                BMCompass10,
                BMCompass11,
                BMCompass12,
                BMCompass13,
                BMCompass14,
                BMCompass15,
                BMElite, BMHelp
                , BMCandlesA//Фоны свечи
                , BMCandles0, BMCandles1, BMCandles2, BMCandles3, BMCandles4, BMCandles5, BMCandles6,
                BMSvitok, BMMedalBg, BMStat,
                BMPopupClose, BMOptSound, BMMedalBg1, BMMedalBg2, BMMedalBg3,
                BMWTMan, BMWTWoman, BMClock, BMMenuL;

        Bitmap BMOptFlagEng, BMOptFlagRus, BMOptFlagDeu, BMOptSpeed, BMOptGame;//ОПЦИИ
        Bitmap BMOptBG, BMOptY, BMOptN;

        Bitmap BMNext, BMArrowL, BMArrowR;//Стрелки назад-вперёд
        /**
         * Both arrays are indexed by W_L, so their order must stay English, Russian, German. This
         * matches the flag chosen at the W_L tests in the options page. A W_L above 2 throws
         * ArrayIndexOutOfBoundsException here.
         */
        String[] L_Me = {"N. Petrov", "Н.Н. Петров", "N. Petrow"};
        String[] L_Date = {"December 4, 2022", "4 Декабря, 2022", "4. Dezember 2022"};

        /**
         * The header row is 250..279, and the player rows follow in 30-pixel steps from 295. Row 1
         * ends at 324 and row 2 starts at 325, so rows 1..3 touch with no gap.
         */
        int aBtnPl0 = 200;

        /**
         * This redraws the whole menu screen chosen by ModeMenu into BMIn and returns the bitmap
         * for the caller to keep. Every call also advances the candle animation, plus the compass
         * and pointer animations unless GAMES.Slow is set. On screen 5 a call can also trigger the
         * blocking server request.
         */
        public Bitmap DrawMenu(Bitmap BMIn) {//Общая отрисовка меню экрана
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            // This paint is passed only where a bitmap is scaled into a Rect. Filtering smooths
            // that scaling. Bitmaps drawn at their own size use a null paint.
            paint.setFilterBitmap(true);
            c.drawBitmap(BMBG, 0, 0, null);

            if (ModeMenu == 1) c.drawBitmap(BMCaption, aCaption, bCaption, null);
            // The two tests use < 1.6 and >= 1.6, so exactly one background and one flame layout
            // is drawn per side. Changing only one of the comparisons would draw both layouts or
            // neither.
            if (KK < 1.6)
                c.drawBitmap(BMCandles0, null, new Rect(aSvechiL, bSvechiL, cSvechiL, dSvechiL), null);
            if (KK >= 1.6)
                c.drawBitmap(BMCandlesA, null, new Rect(aSvechiL, bSvechiL, cSvechiL, dSvechiL), null);
            int x = aSvechiL;
            int y = bSvechiL;
            if (KK < 1.6) {
                if (NSvechi == 1) c.drawBitmap(BMCandles1, x + 16, y + 15, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles2, x + 41, y + 1, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles3, x + 66, y + 15, null);

                if (NSvechi == 2) c.drawBitmap(BMCandles2, x + 16, y + 15, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles3, x + 41, y + 1, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles4, x + 66, y + 15, null);

                if (NSvechi == 3) c.drawBitmap(BMCandles3, x + 16, y + 15, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles4, x + 41, y + 1, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles5, x + 66, y + 15, null);

                if (NSvechi == 4) c.drawBitmap(BMCandles4, x + 16, y + 15, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles5, x + 41, y + 1, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles6, x + 66, y + 15, null);

                if (NSvechi == 5) c.drawBitmap(BMCandles5, x + 16, y + 15, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles6, x + 41, y + 1, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles1, x + 66, y + 15, null);

                if (NSvechi == 6) c.drawBitmap(BMCandles6, x + 16, y + 15, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles1, x + 41, y + 1, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles2, x + 66, y + 15, null);
            }

            if (KK >= 1.6) {
                // At 1.6 and above, the wider background holds five flames instead of three. The
                // origin moves by (6, 18) to fit it. Flames stay 25 apart in x and alternate
                // between y+15 and y+1.
                x = x + 6;
                y = y + 18;
                if (NSvechi == 1) c.drawBitmap(BMCandles1, x + 16, y + 15, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles2, x + 41, y + 1, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles3, x + 66, y + 15, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles4, x + 91, y + 1, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles5, x + 116, y + 15, null);

                if (NSvechi == 2) c.drawBitmap(BMCandles2, x + 16, y + 15, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles3, x + 41, y + 1, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles4, x + 66, y + 15, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles5, x + 91, y + 1, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles6, x + 116, y + 15, null);

                if (NSvechi == 3) c.drawBitmap(BMCandles3, x + 16, y + 15, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles4, x + 41, y + 1, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles5, x + 66, y + 15, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles6, x + 91, y + 1, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles1, x + 116, y + 15, null);

                if (NSvechi == 4) c.drawBitmap(BMCandles4, x + 16, y + 15, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles5, x + 41, y + 1, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles6, x + 66, y + 15, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles1, x + 91, y + 1, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles2, x + 116, y + 15, null);

                if (NSvechi == 5) c.drawBitmap(BMCandles5, x + 16, y + 15, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles6, x + 41, y + 1, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles1, x + 66, y + 15, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles2, x + 91, y + 1, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles3, x + 116, y + 15, null);

                if (NSvechi == 6) c.drawBitmap(BMCandles6, x + 16, y + 15, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles1, x + 41, y + 1, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles2, x + 66, y + 15, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles3, x + 91, y + 1, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles4, x + 116, y + 15, null);
            }

            if (KK < 1.6) {
                c.drawBitmap(BMCandles0, null, new Rect(aSvechiR, bSvechiR, cSvechiR, dSvechiR), null);

                x = aSvechiR;
                y = bSvechiR;
                // The right set is shifted two frames ahead of the left set for the same NSvechi.
                // At NSvechi 1, the left set shows frames 1,2,3 and the right set shows frames
                // 3,4,5, so the two sides never flicker in step.
                if (NSvechi == 1) c.drawBitmap(BMCandles3, x + 16, y + 15, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles4, x + 41, y + 1, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles5, x + 66, y + 15, null);

                if (NSvechi == 2) c.drawBitmap(BMCandles4, x + 16, y + 15, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles5, x + 41, y + 1, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles6, x + 66, y + 15, null);

                if (NSvechi == 3) c.drawBitmap(BMCandles5, x + 16, y + 15, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles6, x + 41, y + 1, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles1, x + 66, y + 15, null);

                if (NSvechi == 4) c.drawBitmap(BMCandles6, x + 16, y + 15, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles1, x + 41, y + 1, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles2, x + 66, y + 15, null);

                if (NSvechi == 5) c.drawBitmap(BMCandles1, x + 16, y + 15, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles2, x + 41, y + 1, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles3, x + 66, y + 15, null);

                if (NSvechi == 6) c.drawBitmap(BMCandles2, x + 16, y + 15, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles3, x + 41, y + 1, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles4, x + 66, y + 15, null);
            }
            if (KK >= 1.6) {
                c.drawBitmap(BMCandlesA, null, new Rect(aSvechiR, bSvechiR, cSvechiR, dSvechiR), null);
                x = aSvechiR;
                y = bSvechiR;

                x = x + 6;
                y = y + 18;
                if (NSvechi == 1) c.drawBitmap(BMCandles3, x + 16, y + 15, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles4, x + 41, y + 1, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles5, x + 66, y + 15, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles6, x + 91, y + 1, null);
                if (NSvechi == 1) c.drawBitmap(BMCandles1, x + 116, y + 15, null);

                if (NSvechi == 2) c.drawBitmap(BMCandles4, x + 16, y + 15, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles5, x + 41, y + 1, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles6, x + 66, y + 15, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles1, x + 91, y + 1, null);
                if (NSvechi == 2) c.drawBitmap(BMCandles2, x + 116, y + 15, null);

                if (NSvechi == 3) c.drawBitmap(BMCandles5, x + 16, y + 15, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles6, x + 41, y + 1, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles1, x + 66, y + 15, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles2, x + 91, y + 1, null);
                if (NSvechi == 3) c.drawBitmap(BMCandles3, x + 116, y + 15, null);

                if (NSvechi == 4) c.drawBitmap(BMCandles6, x + 16, y + 15, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles1, x + 41, y + 1, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles2, x + 66, y + 15, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles3, x + 91, y + 1, null);
                if (NSvechi == 4) c.drawBitmap(BMCandles4, x + 116, y + 15, null);

                if (NSvechi == 5) c.drawBitmap(BMCandles1, x + 16, y + 15, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles2, x + 41, y + 1, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles3, x + 66, y + 15, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles4, x + 91, y + 1, null);
                if (NSvechi == 5) c.drawBitmap(BMCandles5, x + 116, y + 15, null);

                if (NSvechi == 6) c.drawBitmap(BMCandles2, x + 16, y + 15, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles3, x + 41, y + 1, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles4, x + 66, y + 15, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles5, x + 91, y + 1, null);
                if (NSvechi == 6) c.drawBitmap(BMCandles6, x + 116, y + 15, null);

            }
            // The candle frame advances once per call, whether or not GAMES.Slow is set. It runs
            // 1..6 and wraps from 7 back to 1. If NSvechi enters outside 1..6, no flames are drawn
            // on that call. A value of 0 becomes 1 on the next call.
            NSvechi += 1;
            if (NSvechi >= 7) NSvechi = 1;

            // In slow mode the compass is fixed on frame 1 and NCompass is not advanced. When slow
            // mode is switched off, the animation resumes from wherever it stopped.
            if (GAMES.Slow) {
                c.drawBitmap(BMCompass01, null, new Rect(aComL, bComL, cComL, dComL), paint);
                c.drawBitmap(BMCompass01, null, new Rect(aComR, bComR, cComR, dComR), paint);
            } else {

                if (NCompass == 1) {
                    c.drawBitmap(BMCompass01, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass01, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 2) {
                    c.drawBitmap(BMCompass02, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass02, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 3) {
                    c.drawBitmap(BMCompass03, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass03, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }

                if (NCompass == 4) {
                    c.drawBitmap(BMCompass04, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass04, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 5) {
                    c.drawBitmap(BMCompass05, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass05, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 6) {
                    c.drawBitmap(BMCompass06, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass06, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 7) {
                    c.drawBitmap(BMCompass07, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass07, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 8) {
                    c.drawBitmap(BMCompass08, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass08, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 9) {
                    c.drawBitmap(BMCompass09, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass09, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 10) {
                    c.drawBitmap(BMCompass10, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass10, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 11) {
                    c.drawBitmap(BMCompass11, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass11, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 12) {
                    c.drawBitmap(BMCompass12, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass12, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 13) {
                    c.drawBitmap(BMCompass13, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass13, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 14) {
                    c.drawBitmap(BMCompass14, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass14, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                if (NCompass == 15) {
                    c.drawBitmap(BMCompass15, null, new Rect(aComL, bComL, cComL, dComL), paint);
                    c.drawBitmap(BMCompass15, null, new Rect(aComR, bComR, cComR, dComR), paint);
                }
                // NCompass runs 1..15 and wraps at 16 back to 1, which matches
                // BMCompass01..BMCompass15.
                NCompass++;
                if (NCompass >= 16) NCompass = 1;
            }
            c.drawBitmap(BMHelp, null, new Rect(aHelp, bHelp, cHelp, dHelp), paint);

            c.drawBitmap(BMMyAdv, aMyAdv, bMyAdv, null);

            if (ModeMenu == 1) {
                // The resource name is built from a prefix plus W_L as a digit, for example
                // "L_About_1". Each prefix needs a string for 0, 1 and 2. If getIdentifier returns
                // 0 for a missing name, getString throws Resources.NotFoundException.
                BMIn = DrawButton(BMIn, aBtnAb, bBtnAb, cBtnAb, dBtnAb, getString(getResources().getIdentifier("L_About_" + W_L, "string", getPackageName())), "", "", "red", 0, true);
                BMIn = DrawButton(BMIn, aBtnOp, bBtnOp, cBtnOp, dBtnOp, getString(getResources().getIdentifier("L_Options_" + W_L, "string", getPackageName())), "", "", "red", 0, true);
                c.drawBitmap(BMTitle, Wi / 2 - P(150), bBtnCh1, null);
                c.drawBitmap(BMElite, null, new Rect(aElite, bElite, cElite, dElite), paint);
                String SM1 = getString(getResources().getIdentifier("L_PlayerM_" + W_L, "string", getPackageName()));
                String SM2 = getString(getResources().getIdentifier("L_KonM_" + W_L, "string", getPackageName()));
                String SM3 = getString(getResources().getIdentifier("L_ScoreM_" + W_L, "string", getPackageName()));
                String SM4 = getString(getResources().getIdentifier("L_Exit_" + W_L, "string", getPackageName()));
                BMIn = DrawButton(BMIn, aBtnPl0, bBtnPl0, cBtnPl0, dBtnPl0, SM1, SM2, SM3, "aqua", 2, true);
                BMIn = DrawButton(BMIn, aBtnPl1, bBtnPl1, cBtnPl1, dBtnPl1, Players[1][1], Players[1][3], Players[1][2], "navy", 2, true);
                BMIn = DrawButton(BMIn, aBtnPl2, bBtnPl2, cBtnPl2, dBtnPl2, Players[2][1], Players[2][3], Players[2][2], "navy", 2, true);

                // When AcOpen is 3, the third row shows the open account's nick, KonL and Score in
                // red instead of Players[3]. Otherwise the row shows name, column 3, then column
                // 2, in that order.
                if (GAMES.AcOpen != 3) BMIn = DrawButton(BMIn, aBtnPl3, bBtnPl3, cBtnPl3, dBtnPl3, Players[3][1], Players[3][3], Players[3][2], "navy", 2, true);
                if (GAMES.AcOpen == 3) BMIn = DrawButton(BMIn, aBtnPl3, bBtnPl3, cBtnPl3, dBtnPl3, GAMES.AcUser.Nick, "" + CARDS0.AcGame.KonL, "" + CARDS0.AcGame.Score, "red", 2, true);

                BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, SM4, "", "", "red", 0, true);

                c.drawBitmap(BMWTEarth, null, new Rect(aEarth, bEarth, cEarth, dEarth), paint);
                c.drawBitmap(BMKeyL, aKeyL, bKeyL, null);
                BMIn = ShowAcc(BMIn, GAMES.AcOpen);
                c.drawBitmap(BMStat, aStat, bStat, null);
            }
            if (ModeMenu == 2) {
                String LinkA = CARDS.L_Link12;
                if (GAMES.N_Link == 2) LinkA = CARDS.L_Link22;
                String VG = Version_G;
                if (GAMES.Demo) VG += " Demo";
                c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);
                c.drawBitmap(BMCaption, null, new Rect(aAbCap, bAbCap, cAbCap, dAbCap), paint);
                // Font sizes are scaled and truncated toward zero. For example, 26 * 1.5 gives 39,
                // and 26 * 1.3 gives 33 rather than 33.8.
                BMIn = MyWrite3D(BMIn, VG, (int) (26.0F * KK), Color.RED, aSvitok, cSvitok, bAbVer, (byte) 1);
                BMIn = MyWrite3D(BMIn, L_Date[W_L], (int) (26.0F * KK), Color.BLUE, aSvitok, cSvitok, bAbDate, (byte) 1);
                BMIn = MyWrite3D(BMIn, L_Me[W_L], (int) (26.0F * KK), Color.RED, aSvitok, cSvitok, bAbMe, (byte) 1);
                BMIn = GAMES.MyWriteUL(BMIn, LinkA, (int) (12.0F * KK), Color.BLUE, aSvitok, cSvitok, bAbLink1, (byte) 1);
                BMIn = DrawButton(BMIn, aBtnTh, bBtnTh, cBtnTh, dBtnTh, GetStr("L_Thank_", W_L), "", "", "red", 0, true);
                c.drawBitmap(BMFirma, null, new Rect(aAbFirma, bAbFirma, cAbFirma, dAbFirma), paint);
                c.drawBitmap(BMIcon, null, new Rect(aAbIcon, bAbIcon, cAbIcon, dAbIcon), paint);
                // getMemoryClass gives the per-app heap limit in megabytes, shown under the icon.
                ActivityManager actManager = (ActivityManager) MainActivity.this.getSystemService(Context.ACTIVITY_SERVICE);
                int memClass = actManager.getMemoryClass();
                BMIn = MyWrite(BMIn, "" + memClass + " Mb", P(12), Color.RED, aSvitok, cSvitok, dAbIcon + P(10), (byte) 1);
                BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);
            }
            if (ModeMenu == 3) {
                c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);
                // NOpt selects one of five option pages. The counter shows it as "n/5".
                BMIn = MyWrite(BMIn, "" + NOpt + "/5", (int) (16.0F * KK), Color.RED, aSvitok, cSvitok, bOpNiz, (byte) 1);
                BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);
                BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Options_" + W_L, "string", getPackageName())), (int) (24.0F * KK), Color.RED, aSvitok, cSvitok, bOpCap, (byte) 1);
                if (NOpt == 1) {
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_General_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);
                    if (W_L == 0)
                        c.drawBitmap(BMOptFlagEng, null, new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
                    if (W_L == 1)
                        c.drawBitmap(BMOptFlagRus, null, new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
                    if (W_L == 2)
                        c.drawBitmap(BMOptFlagDeu, null, new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);

                    c.drawBitmap(BMNext, null, new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12), paint);
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Lang_" + W_L, "string", getPackageName())), (int) (18.0F * KK), Color.RED, aOpItm13, 0, bOpItm13, (byte) 2);
                    if (W_L == 0)
                        BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Eng_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                    if (W_L == 1)
                        BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Rus_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                    if (W_L == 2)
                        BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Deu_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                    c.drawBitmap(BMOptSpeed, null, new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21), paint);//Скорость
                    c.drawBitmap(BMNext, null, new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22), paint);//Вперёд
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Speed0_" + W_L, "string", getPackageName())), (int) (18.0F * KK), Color.RED, aOpItm23, 0, bOpItm23, (byte) 2); //Скорость
                    BMIn = MyWrite(BMIn, "" + O_Speed, (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                    c.drawBitmap(BMOptSound, null, new Rect(aOpItm31, bOpItm31, cOpItm31, dOpItm31), paint);
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Sound_" + W_L, "string", getPackageName())), (int) (18.0F * KK), Color.RED, aOpItm33, 0, bOpItm33, (byte) 2); //Sound
                    if (O_SoundW) {
                        BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Enabled_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aOpItm34, 0, bOpItm34, (byte) 2);
                        c.drawBitmap(BMOptY, null, new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32), paint);
                    }
                    if (!O_SoundW) {
                        BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Disabled_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aOpItm34, 0, bOpItm34, (byte) 2);
                        c.drawBitmap(BMOptN, null, new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32), paint);
                    }
                    // Page 1 has only a right arrow, pages 2..4 have both, and page 5 has only a
                    // left arrow. This matches the 1..5 range.
                    c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
                }
                if (NOpt == 2) {
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Cards_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);
                    BMIn = CARDS.Card_W(BMIn, "Вч", aOpCard1, bOpCards);
                    BMIn = CARDS.Card_W(BMIn, "Дб", aOpCard2, bOpCards);
                    BMIn = CARDS.Card_W(BMIn, "Кк", aOpCard3, bOpCards);
                    BMIn = CARDS.Card_W(BMIn, "Тп", aOpCard4, bOpCards);
                    BMIn = DrawButton(BMIn, aOpBtn, bOpBtn, cOpBtn, dOpBtn, "", "", "", "red", 0, true);
                    c.drawBitmap(BMNext, null, new Rect(aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN), paint);
                    c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
                    c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
                }
                if (NOpt == 3) {
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Decks_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);
                    BMIn = CARDS.Card_B(BMIn, aOpDeck, bOpCards);
                    BMIn = DrawButton(BMIn, aOpBtn, bOpBtn, cOpBtn, dOpBtn, "", "", "", "red", 0, true);
                    c.drawBitmap(BMNext, null, new Rect(aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN), paint);
                    c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
                    c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
                }
                if (NOpt == 4) {
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_GameX_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);
                    c.drawBitmap(BMOptGame, null, new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21), paint);
                    c.drawBitmap(BMNext, null, new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22), paint);//Вперёд
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_BrShowC_" + W_L, "string", getPackageName())), (int) (18.0F * KK), Color.RED, aOpItm23, 0, bOpItm23, (byte) 2);
                    if (O_ShowEnd)
                        BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Yes_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                    if (!O_ShowEnd)
                        BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_No_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                    c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
                    c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
                }
                if (NOpt == 5) {
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_BG2_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);

                    c.drawBitmap(BMOptBG, null, new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
                    c.drawBitmap(BMNext, null, new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12), paint);
                    c.drawBitmap(BMOptBG, null, new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21), paint);
                    c.drawBitmap(BMNext, null, new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22), paint);
                    BMIn = MyWrite(BMIn, GetStr("L_BG2_", W_L), (int) (18.0F * KK), Color.RED, aOpItm13, 0, bOpItm13, (byte) 2);
                    // O_BG 1..21 encodes a style and a colour, in three bands of seven. 1..7 is
                    // style A, 8..14 is B and 15..21 is C. The colour is (O_BG-1) mod 7. For
                    // example, O_BG 10 shows the B text with the orange colour. A value outside
                    // 1..21 shows neither line.
                    if (O_BG >= 1 & O_BG <= 7)
                        BMIn = MyWrite(BMIn, GetStr("L_BGA_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                    if (O_BG >= 8 & O_BG <= 14)
                        BMIn = MyWrite(BMIn, GetStr("L_BGB_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                    if (O_BG >= 15 & O_BG <= 21)
                        BMIn = MyWrite(BMIn, GetStr("L_BGC_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);

                    BMIn = MyWrite(BMIn, GetStr("L_BGColor_", W_L), (int) (18.0F * KK), Color.RED, aOpItm23, 0, bOpItm23, (byte) 2);
                    // The colour order is the same in every band: red, green, orange, yellow,
                    // blue1, blue2, violet.
                    if (O_BG == 1 | O_BG == 8 | O_BG == 15)
                        BMIn = MyWrite(BMIn, GetStr("L_BGRed_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                    if (O_BG == 2 | O_BG == 9 | O_BG == 16)
                        BMIn = MyWrite(BMIn, GetStr("L_BGGreen_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                    if (O_BG == 3 | O_BG == 10 | O_BG == 17)
                        BMIn = MyWrite(BMIn, GetStr("L_BGOrang_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                    if (O_BG == 4 | O_BG == 11 | O_BG == 18)
                        BMIn = MyWrite(BMIn, GetStr("L_BGYellow_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                    if (O_BG == 5 | O_BG == 12 | O_BG == 19)
                        BMIn = MyWrite(BMIn, GetStr("L_BGBlue1_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                    if (O_BG == 6 | O_BG == 13 | O_BG == 20)
                        BMIn = MyWrite(BMIn, GetStr("L_BGBlue2_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                    if (O_BG == 7 | O_BG == 14 | O_BG == 21)
                        BMIn = MyWrite(BMIn, GetStr("L_BGFiolet_", W_L), (int) (16.0F * KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);

                    c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
                }

            }
            if (ModeMenu == 4) {
                c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);

                // The plain medal background is always drawn. Places 1..3 then cover it with their
                // own background.
                c.drawBitmap(BMMedalBg, null, new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
                if (NewMesto == 1)
                    c.drawBitmap(BMMedalBg1, null, new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
                if (NewMesto == 2)
                    c.drawBitmap(BMMedalBg2, null, new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
                if (NewMesto == 3)
                    c.drawBitmap(BMMedalBg3, null, new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
                if (NewMesto == 1) {
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Congr_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.RED, aSvitok, cSvitok, bSvitok + (int) (80.0F * KK), (byte) 1);
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_YouBest_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aSvitok, cSvitok, bSvitok + (int) (105.0F * KK), (byte) 1);
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.RED, aSvitok, cSvitok, bSvitok + (int) (140.0F * KK), (byte) 1);
                    BMIn = MyWrite(BMIn, "" + Res, (int) (16.0F * KK), Color.BLUE, aSvitok, cSvitok, bSvitok + (int) (167.0F * KK), (byte) 1);
                }

                // Places 2 and up share the "good" text. Only 2 and 3 get a matching background,
                // so 4 and above show the plain one.
                if (NewMesto >= 2) {
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Congr_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.RED, aSvitok, cSvitok, bSvitok + (int) (80.0F * KK), (byte) 1);
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_YouGood_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aSvitok, cSvitok, bSvitok + (int) (105.0F * KK), (byte) 1);
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.RED, aSvitok, cSvitok, bSvitok + (int) (140.0F * KK), (byte) 1);
                    BMIn = MyWrite(BMIn, "" + Res, (int) (16.0F * KK), Color.BLUE, aSvitok, cSvitok, bSvitok + (int) (167.0F * KK), (byte) 1);
                }
                // Only the no-place result (0) gets the close cross. A negative NewMesto draws the
                // background and the Ok button but no text.
                if (NewMesto == 0) {
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Sorry_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.RED, aSvitok, cSvitok, bSvitok + (int) (80.0F * KK), (byte) 1);
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_YouBad_" + W_L, "string", getPackageName())), (int) (16.0F * KK), Color.BLUE, aSvitok, cSvitok, bSvitok + (int) (105.0F * KK), (byte) 1);
                    BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_" + W_L, "string", getPackageName())), (int) (20.0F * KK), Color.RED, aSvitok, cSvitok, bSvitok + (int) (140.0F * KK), (byte) 1);
                    BMIn = MyWrite(BMIn, "" + Res, (int) (16.0F * KK), Color.BLUE, aSvitok, cSvitok, bSvitok + (int) (167.0F * KK), (byte) 1);
                    c.drawBitmap(BMPopupClose, null, new Rect(aKrest, bKrest, cKrest, dKrest), paint);
                }

                BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);
            }

            if (ModeMenu == 5) {
                c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);
                if (GAMES.WTAccount) {
                    // This bitmap is decoded and recycled on every call while an account is open.
                    // Recycle frees it right after the draw, so nothing may keep a reference to
                    // BM.
                    Bitmap BM = BitmapFactory.decodeResource(this.getResources(), R.drawable.starac128);
                    c.drawBitmap(BM, null, new Rect(cSvitok - P(40) - P(50), bSvitok + P(40), cSvitok - P(40), bSvitok + P(40) + P(50)), paint);
                    BM.recycle();
                }
                BMIn = MyWrite(BMIn, NewName, P(20), Color.RED, aSvitok, cSvitok, bSvitok + P(50), (byte) 1);
                BMIn = MyWrite(BMIn, NewCountry, P(20), Color.BLUE, aSvitok, cSvitok, bSvitok + P(80), (byte) 1);
                BMIn = MyWrite(BMIn, NewCity, P(20), Color.RED, aSvitok, cSvitok, bSvitok + P(110), (byte) 1);
                // Only "M" and "W" draw a figure. Any other value leaves that spot empty.
                if (NewSex.equals("M"))
                    c.drawBitmap(BMWTMan, null, new Rect(Wi / 2 - P(15), bSvitok + P(132), Wi / 2 + P(15), bSvitok + P(132) + P(30)), paint);
                if (NewSex.equals("W"))
                    c.drawBitmap(BMWTWoman, null, new Rect(Wi / 2 - P(15), bSvitok + P(132), Wi / 2 + P(15), bSvitok + P(132) + P(30)), paint);
                BMIn = MyWrite(BMIn, "$: " + Res, P(20), Color.BLUE, aSvitok, cSvitok, bSvitok + P(170), (byte) 1);
                // The upload runs across two successive calls. On a call where WTState is 1, only
                // the clock is drawn and the state moves to 2. The server request runs on the next
                // call, and WTState returns to 0 after it. This order means a frame showing the
                // clock is produced before the request blocks the draw. If the two blocks are
                // swapped, state 1 would reach the request in the same call and the clock would
                // never be shown.
                if (GAMES.WTState == 2) {
                    // The account and non-account variants take the same arguments. The result
                    // lands in WTPlaceX either way. Only the request sent differs.
                    if (!GAMES.WTAccount) GAMES.WTPlaceX = GAMES.ServerWriteRes(NewName, NewCountry, NewCity, NewSex, Res, "#", "#");
                    if (GAMES.WTAccount) GAMES.WTPlaceX = GAMES.ServerWriteResAc(NewName, NewCountry, NewCity, NewSex, Res, "#", "#");
                    // When WTGood is false after the request, WTPlaceX is replaced by the "No
                    // Connect" text. The Send button at the bottom tests for this exact string to
                    // become enabled again.
                    if (!GAMES.WTGood) GAMES.WTPlaceX = NOCONNECT0;
                    GAMES.WTState = 0;
                }
                if (GAMES.WTState == 1) {
                    c.drawBitmap(BMClock, null, new Rect(Wi / 2 - P(15), bSvitok + P(200), Wi / 2 + P(15), bSvitok + P(200) + P(30)), paint);
                    GAMES.WTState = 2;
                }

                String Place;
                // The place is hidden while the value is "-1" or while a request is pending
                // (WTState 2). This keeps a stale or empty place from appearing under the clock.
                if ((!GAMES.WTPlaceX.equals("-1")) & (GAMES.WTState != 2)) {
                    Place = getString(getResources().getIdentifier(
                            "L_Place_" + W_L, "string", getPackageName()));
                    BMIn = MyWrite(BMIn, Place, P(20), Color.RED, aSvitok, cSvitok, bSvitok + P(200), (byte) 1);
                    BMIn = MyWrite(BMIn, GAMES.WTPlaceX, P(20), Color.BLUE, aSvitok, cSvitok, bSvitok + P(230), (byte) 1);
                    int PlaceX = 0;
                    // PlaceX stays 0 unless WTGood is true, so a failed request never qualifies
                    // for the 1..10 range below. While WTGood is true, WTPlaceX must be a decimal
                    // integer, or parseInt throws NumberFormatException inside the draw.
                    if (GAMES.WTGood) PlaceX = Integer.parseInt(GAMES.WTPlaceX);
                    // DiDs bonus only for an account outside the demo, for places 1..10
                    boolean Bonus = GAMES.WTAccount & (!GAMES.Demo);
                    // Place 1 pays Bonus1 and places 2..10 pay Bonus2. A place of 0 or below, or
                    // 11 and above, pays nothing.
                    if ((PlaceX <= 10) & Bonus & (PlaceX >= 1)) {
                        int GameOverDiDs = 0;
                        if (PlaceX == 1) GameOverDiDs = CARDS0.Bonus1;
                        if ((PlaceX <= 10) & (PlaceX >= 2)) GameOverDiDs = CARDS0.Bonus2;
                        GAMES.UsersSaveDiDs(GameOverDiDs);
                        // Good is read after UsersSaveDiDs has run. The toast therefore depends on
                        // WTGood as it stands after the save, not before it.
                        boolean Good = GAMES.WTGood;
                        Toast toast = Toast.makeText(getApplicationContext(), GetStr("L_AcDiDsWin_", W_L) + " " + GameOverDiDs + " DiDs!!!", Toast.LENGTH_LONG);
                        if (Good) {
                            toast.show();
                            GAMES.UsersReadDiDs();
                            // ResultPOST must hold a decimal integer whenever WTGood is still true
                            // at this point, or parseInt throws.
                            if (GAMES.WTGood) GAMES.AcUser.R04 = Integer.parseInt(GAMES.ResultPOST);
                        }
                        if ((PlaceX <= 10) & (PlaceX >= 1)) Zv_Sound(S_FiGood);
                    }
                    if ((PlaceX >= 11) & Bonus) Zv_Sound(S_FiBads);
                    // WTGood is cleared here, so later frames still show the place text but leave
                    // PlaceX at 0. Without this reset, the bonus, the save and the sound would
                    // repeat on every redraw of this screen.
                    GAMES.WTGood = false;
                }
                String SS = (getString(getResources().getIdentifier(
                        "L_Send_" + W_L, "string", getPackageName())));
                // Send is enabled only when there is no place yet ("-1") or the last attempt
                // failed ("No Connect"), and no request is pending. This means a result is never
                // sent twice once a place has been received.
                BMIn = DrawButton(BMIn, aBtnSend, bBtnSend, cBtnSend, dBtnSend, SS, "",
                        "", "red", 0, (GAMES.WTPlaceX.equals(NOCONNECT0) | GAMES.WTPlaceX.equals("-1")) & (GAMES.WTState != 2));

                SS = (getString(getResources().getIdentifier(
                        "L_Passport_" + W_L, "string", getPackageName())));
                // The passport button is enabled only while no account is open.
                BMIn = DrawButton(BMIn, aBtnPasp, bBtnPasp, cBtnPasp, dBtnPasp, SS,
                        "", "", "red", 0, !GAMES.WTAccount);

                SS = (getString(getResources().getIdentifier(
                        "L_WTClose_" + W_L, "string", getPackageName())));
                BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit,
                        SS, "", "", "red", 0, true);
            }

            c.drawBitmap(BMMenuL, aMenuL, bMenuL, null);
            c.drawBitmap(BMMenuL, aMenuR, bMenuR, null);


            // An NMouse of 0 hides the pointer. Values 1..30 play once and then wrap to 0, so the
            // animation stops by itself. BMMouse must therefore have at least 31 entries. Slow
            // mode freezes the pointer on its current frame.
            if ((!GAMES.Slow) & (CARDS.NMouse != 0)) {
                c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
                CARDS.NMouse++;
                if (CARDS.NMouse >= 31) CARDS.NMouse = 0;
            }


            return BMIn;
        }
		Bitmap BMHandU;
		// маркер пустого значения
		int M1 = -1000000;

		/**
		 * The background goes down first so the pictures and buttons land on top of it. Each label
		 * is looked up by name with the W_L suffix. If no such resource exists, getIdentifier
		 * returns 0 and getString throws.
		 */
		public Bitmap DrawAdvR(Bitmap BMIn) {Canvas C = new Canvas(BMIn);
		Paint P = new Paint();
		P.setAntiAlias(true);
		P.setDither(true);
		P.setFilterBitmap(true);
		C.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), P);
		BMIn = MyWrite3D(BMIn,
		getString(getResources().getIdentifier("L_AdvR_" + W_L, "string", getPackageName())),
         (int) (30.0F * KK), Color.YELLOW, 0, Wi, P(20), (byte) 1);
		C.drawBitmap(BMAdv1, null,
        new Rect(aAdv1Pic, bAdv1Pic, cAdv1Pic, dAdv1Pic), P);
		BMIn = DrawButton(BMIn, aAdv1But, bAdv1But, cAdv1But, dAdv1But,
		getString(getResources().getIdentifier("L_Adv1_" + W_L, "string", getPackageName())), "", "", "red", 0, true);
		C.drawBitmap(BMAdv2, null,
        new Rect(aAdv2Pic, bAdv2Pic, cAdv2Pic, dAdv2Pic), P);
		BMIn = DrawButton(BMIn, aAdv2But, bAdv2But, cAdv2But, dAdv2But,
		getString(getResources().getIdentifier("L_Adv2_" + W_L, "string", getPackageName())), "", "", "red", 0, true);
		C.drawBitmap(BMAdv3, null,
        new Rect(aAdv3Pic, bAdv3Pic, cAdv3Pic, dAdv3Pic), P);
		BMIn = DrawButton(BMIn, aAdv3But, bAdv3But, cAdv3But, dAdv3But,
		getString(getResources().getIdentifier("L_Adv3_" + W_L, "string", getPackageName())), "", "", "red", 0, true);
		C.drawBitmap(BMAdv4, null,
        new Rect(aAdv4Pic, bAdv4Pic, cAdv4Pic, dAdv4Pic), P);
		BMIn = DrawButton(BMIn, aAdv4But, bAdv4But, cAdv4But, dAdv4But,
		getString(getResources().getIdentifier("L_Adv4_" + W_L, "string", getPackageName())), "", "", "red", 0, true);
		BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);
return BMIn;
}

public Bitmap TablizaN1(Bitmap BMIn, boolean ShowGame) {Canvas C = new Canvas(BMIn);
Paint P = new Paint();
P.setAntiAlias(true);
P.setDither(true);
P.setFilterBitmap(true);
C.drawBitmap(BMRamka, null, new Rect(Za, Zb, Zc, Zd), P);
// During the game started through CARDS0, the counter shows KonL plus Pula instead of the player's
// own count, as "label: S/20".
String S = "" + Kon[NPlayer]; if (GAMES.AcGameOn) {S = "" + (CARDS0.AcGame.KonL + Pula);}
S = getString(getResources().getIdentifier("L_KonM_" + W_L, "string", getPackageName())) + ": " + S + "/" + MaxKons;
BMIn = MyWrite(BMIn, S, (int) (16.0F * KK), Color.RED, Za, Zc, (int) (Zb + 25.0F * KK), (byte) 1);
// Доп.информация
if (ShowGame) {
// The number is Zakaz minus 6, so Zakaz 9 prints 3. Its colour follows the suit: black for к and
// п, red for ч and б, blue for #.
if (Koz.equals("к")| Koz.equals("п")) {
BMIn = MyWrite(BMIn, (Zakaz - 6) + "", (int) (22.0F * KK), Color.BLACK, Za, Zc, (int) (Zb + 50.0F * KK), (byte) 1);}
if (Koz.equals("ч")| Koz.equals("б")) {BMIn = MyWrite(BMIn, (Zakaz - 6) + "", (int) (22.0F * KK), Color.RED, Za, Zc, 
(int) (Zb + 50.0F * KK), (byte) 1);}
if (Koz.equals("#")| Koz.equals("#")) {BMIn = MyWrite(BMIn, (Zakaz - 6) + "", (int) (22.0F * KK), Color.BLUE, Za, Zc, 
(int) (Zb + 50.0F * KK), (byte) 1);}
// The suit icon is centred on the frame's horizontal midpoint, at the same offsets as the frame
// text.
if (Koz.equals("ч")) {C.drawBitmap(CARDS.BMCards_Ch00, null, new Rect(
        Za + (Zc - Za) / 2 - P(12),
        Zb + P(75),
        Za + (Zc - Za) / 2 + P(12),
        Zb + P(75) + P(24)), P);} 
if (Koz.equals("б")) {C.drawBitmap(CARDS.BMCards_Bu00, null, new Rect(
        Za + (Zc - Za) / 2 - P(12),
        Zb + P(75),
        Za + (Zc - Za) / 2 + P(12),
        Zb + P(75) + P(24)), P);} 
if (Koz.equals("к")) {C.drawBitmap(CARDS.BMCards_Kr00, null, new Rect(
        Za + (Zc - Za) / 2 - P(12),
        Zb + P(75),
        Za + (Zc - Za) / 2 + P(12),
        Zb + P(75) + P(24)), P);} 
if (Koz.equals("п")) {C.drawBitmap(CARDS.BMCards_Pi00, null, new Rect(
        Za + (Zc - Za) / 2 - P(12),
        Zb + P(75),
        Za + (Zc - Za) / 2 + P(12), 
        Zb + P(75) + P(24)), P);}
S = getString(getResources().getIdentifier("L_BK_" + W_L, "string", getPackageName()));
if (Koz.equals("#")) {
BMIn = MyWrite(BMIn, S, (int) (16.0F * KK), Color.BLUE, Za, Zc, (int) (Zb + 75.0F * KK), (byte) 1);}
S = getString(getResources().getIdentifier("L_Kontra_" + W_L, "string", getPackageName()));
if (Kontra == 1) {BMIn = MyWrite(BMIn, S, (int) (16.0F * KK), Color.argb(255, 0, 128, 0), Za, Zc, (int) (Zb + 105.0F * KK), (byte) 1);}
S = getString(getResources().getIdentifier("L_ReKontra_" + W_L, "string", getPackageName()));
if (Kontra == 2) {BMIn = MyWrite(BMIn, S, (int) (16.0F * KK), Color.argb(255, 0, 128, 0), Za, Zc, (int) (Zb + 105.0F * KK), (byte) 1);}
}
return BMIn;
}

/**
 * Draws the panel for seat wh. Ta, Tb, Tc and Wind are indexed by wh from 1 to 4, and Wind[4] is
 * also read for every seat.
 */
public Bitmap TabPlayers(Bitmap BMIn, byte wh, boolean Ruka, int Verh1, int Niz1, int Niz2) {
Canvas C = new Canvas(BMIn);
Paint P = new Paint();
P.setAntiAlias(true);
P.setDither(true);
P.setFilterBitmap(true);
C.drawBitmap(BMTablo, Ta[wh], Tb[wh], null);
// рука
if (wh==1 & Ruka) {C.drawBitmap(BMHandU, null, new Rect(Ta[wh] + (int) (22.0F * KK), Tb[wh] + (int) (50.0F * KK), 
Ta[wh] + (int) (22.0F * KK) + (int) (20.0F * KK), Tb[wh] + (int) (50.0F * KK) + (int) (30.0F * KK)), P);}
if (wh==2 & Ruka) {C.drawBitmap(BMHandR, null, new Rect(Ta[wh] + (int) (17.0F * KK), Tb[wh] + (int) (55.0F * KK), 
Ta[wh] + (int) (17.0F * KK) + (int) (30.0F * KK), Tb[wh] + (int) (55.0F * KK) + (int) (20.0F * KK)), P);}
if (wh==3 & Ruka) {C.drawBitmap(BMHandU, null, new Rect(Ta[wh] + (int) (22.0F * KK), Tb[wh] + (int) (50.0F * KK), 
Ta[wh] + (int) (22.0F * KK) + (int) (20.0F * KK), Tb[wh] + (int) (50.0F * KK) + (int) (30.0F * KK)), P);}
if (wh==4 & Ruka) {C.drawBitmap(BMHandR, null, new Rect(Ta[wh] + (int) (17.0F * KK), Tb[wh] + (int) (55.0F * KK), 
Ta[wh] + (int) (17.0F * KK) + (int) (30.0F * KK), Tb[wh] + (int) (55.0F * KK) + (int) (20.0F * KK)), P);}	 
// отметка зоны
if ((Zone==3) | (Zone==1 & (Wind[wh]==1|Wind[wh]==3)) |
(Zone==2 &(Wind[wh]==2|Wind[wh]==4)))
{C.drawBitmap(BMZoneZ, null, new Rect(Ta[wh] + (int) (18.0F * KK), Tb[wh] + (int) (48.0F * KK),
Ta[wh] + (int) (18.0F * KK) + (int) (30.0F * KK), Tb[wh] + (int) (48.0F * KK) + (int) (30.0F * KK)), P);}
// итоги
if (Verh1!=M1) {String T = ""+Verh1; if (Verh1 > 0) {T = "+"+Verh1;}
	if (RedItog) BMIn = MyWrite(BMIn, T, (int) (20.0F * KK), Color.argb(255, 255, 0, 0), Ta[wh],
			Tc[wh], 
			Tb[wh] + (int) (22.0F * KK), (byte) 1);
	if (!RedItog) BMIn = MyWrite(BMIn, Verh1 + "", (int) (20.0F * KK), 
Color.argb(255, 255, 0, 255),
		 Ta[wh],
		Tc[wh],
		Tb[wh] + (int) (22.0F * KK), (byte) 1);}
if (Niz1!=M1) {BMIn = MyWrite(BMIn, Niz1 + "", (int) (18.0F * KK), 
Color.argb(255, 0, 0, 255),
 Ta[wh], 
Tc[wh], 
Tb[wh] + 
(int) (58.0F * KK), 
(byte) 1);}
// Unlike the other totals, this one uses a fixed span from Ta, not Tc, so it sits at the right
// side of the panel.
if (Niz2!=M1) {BMIn = MyWrite(BMIn, Niz2 + "", (int) (18.0F * KK),
		Color.argb(255, 0, 0, 128), 
		Ta[wh] + (int) (105.0F * KK), 
Ta[wh] + (int) (140.0F * KK),
		Tb[wh] + (int) (58.0F * KK), (byte) 1);}
// стороны света
if ((wh == 1 & (Wind[4] == 4 | Wind[4] == 2)) ||
    (wh == 2 & (Wind[4] == 3 | Wind[4] == 1))
    )
{C.drawBitmap(BMWindW, null, new Rect(Ta[wh] + (int) (17.0F * KK), Tb[wh] + (int) (17.0F * KK),
 Ta[wh] + (int) (17.0F * KK) + (int) (20.0F * KK), Tb[wh] + (int) (17.0F * KK) + (int) (20.0F * KK)), P);
C.drawBitmap(BMWindE, null, new Rect(Ta[wh] + (int) (118.0F * KK), Tb[wh] + (int) (17.0F * KK),
 Ta[wh] + (int) (118.0F * KK) + (int) (20.0F * KK), Tb[wh] + (int) (17.0F * KK) + (int) (20.0F * KK)), P);}
if ((wh == 2 & (Wind[4] == 4 | Wind[4] == 2)) ||
(wh == 1 & (Wind[4] == 3 | Wind[4] == 1))
) 
{C.drawBitmap(BMWindN, null, new Rect(Ta[wh] + (int) (17.0F * KK), 
Tb[wh] + (int) (17.0F * KK),
        Ta[wh] + (int) (17.0F * KK) + 
(int) (20.0F * KK), Tb[wh] + (int) (17.0F * KK) + (int) (20.0F * KK)), P);

C.drawBitmap(BMWindS, null, new Rect(Ta[wh] + (int) (118.0F * KK), 
Tb[wh] + (int) (17.0F * KK),
Ta[wh] + (int) (118.0F * KK) + (int) (20.0F * KK), Tb[wh] + (int) (17.0F * KK) + (int) (20.0F * KK)), P);}
return BMIn;}

/**
 * Returns the seat that takes the trick. Cards and values are read from index 1 to Sk; index 0 is
 * never read. Each card string needs at least two characters, with the suit at index 1, or
 * substring throws.
 */
public byte Who_Take(String[] LKarta_Hod, byte[] LDost_Hod, String LKoz,byte LHod, 
        byte Sk) {
byte MaxKart = 0, MaxNom = 0, MMaxKart = 0, MMaxNom = 0; boolean a = false, a1 =
false; byte LRes = 0;
String MastHod;
// The suit of the card at index 1 is the lead suit that non-trump cards must match.
MastHod = LKarta_Hod[1].substring(1, 2);
byte i1;
if (!LKoz.equals("#")) {MaxKart = 0;
MaxNom = 0;
// старший козырь
for (i1 = 1; i1 <= Sk; i1++) {
a = ((LKarta_Hod[i1].substring(1, 2).equals(LKoz)));
// Strict comparison: on equal values the earlier index keeps the trick, and a card worth 0 is
// never chosen.
if (LDost_Hod[i1] > MaxKart & a) {
MaxKart = LDost_Hod[i1];
MaxNom = i1;}
}
// если нет козыря - надо взять максимальную масть...
MMaxKart = 0; MMaxNom = 0;
for (i1 = 1; i1 <= Sk; i1++) {
a1 = (LKarta_Hod[i1].substring(1, 2).equals(MastHod));
if (LDost_Hod[i1] > MMaxKart & a1) {
MMaxKart = LDost_Hod[i1];
MMaxNom = i1;}
}
byte I = 0;
if (MaxNom != 0) {I = MaxNom;} else {I = MMaxNom;}
// Shifts the winning index by LHod-1 places and wraps past Sk. With Sk=4, LHod=3 and I=3:
// 3+2=5=Sk+1, so the result is 1. An LHod outside 1..4 returns 0.
if (LHod == 1) {LRes = I;}
if (LHod == 2) {LRes = (byte) (I + 1); if (LRes == Sk + 1) {LRes = 1;}}
if (LHod == 3) {LRes = (byte) (I + 2); if (LRes == Sk + 1) {LRes = 1;}
if (LRes == Sk + 2) {LRes = 2;}}
if (LHod == 4) {LRes = (byte) (I + 3); if (LRes == Sk + 1) {LRes = 1;}
if (LRes == Sk + 2) {LRes = 2;}
if (LRes == Sk + 3) {LRes = 3;}}
}
if (LKoz.equals("#")) {MMaxKart = 0; MMaxNom = 0;
for (i1 = 1; i1 <= Sk; i1++) {
a1 = ((LKarta_Hod[i1].substring(1, 2).equals(MastHod)));
if (LDost_Hod[i1] > MMaxKart & a1) {
MMaxKart = LDost_Hod[i1];
MMaxNom = i1;}}
// без козыря берет старшая карта масти хода
byte I = MMaxNom;
if (LHod == 1) {LRes = I;}
if (LHod == 2) {LRes = (byte) (I + 1); if (LRes == Sk + 1) {LRes = 1;}}
if (LHod == 3) {LRes = (byte) (I + 2); if (LRes == Sk + 1) {LRes = 1;}
if (LRes == Sk + 2) {LRes = 2;}}
if (LHod == 4) {LRes = (byte) (I + 3); if (LRes == Sk + 1) {LRes = 1;}
if (LRes == Sk + 2) {LRes = 2;}
if (LRes == Sk + 3) {LRes = 3;}
}}
return LRes;
}

/**
 * Rounds toward minus infinity: 2.6 rounds to 3, which is above x, so the result is 2. For -2.4,
 * round gives -2 and the result is -3.
 */
public int Trunc(double x) {
int Result = (int) Math.round(x);
if (Result > x) {Result = Result - 1;}
return Result;
}
Bitmap BMKoloda1, BMKoloda2;

public Bitmap Go_koloda(Bitmap BMIn, String Op, String Op2Kh, String Op3Kh, int LoXa, int LoXb, int LoXc,
                        int LoXd, byte LoOch, String LoKoz, byte LN_G){
int jko=40; byte kk = 0; int H = P(50);
// Index 0 of Niz and Ver is never used. For any LN_G without a table below, Niz stays 1 and Ver 0,
// so no stack band matches.
int Niz[] = {1, 1, 1, 1, 1, 1, 1}; int Ver[] = new int[7];
// LoOch 100, or LoOch 53 and above in game 47, returns the bitmap untouched.
if (LoOch==100 || (LoOch>=53 & LN_G==47)) return BMIn;
if (LN_G == 30) {Niz[1]=2; Ver[1]=5; Niz[2]=6; Ver[2]=10; Niz[3]=11; Ver[3]=15; Niz[4]=16; Ver[4]=20; Niz[5]=21; Ver[5]=25; Niz[6]=26; Ver[6]=30;}
if (LN_G == 37) {Niz[1]=2; Ver[1]=5; Niz[2]=6; Ver[2]=10; Niz[3]=11; Ver[3]=15; Niz[4]=16; Ver[4]=20; Niz[5]=21; Ver[5]=25; Niz[6]=26; Ver[6]=30;}
if (LN_G == 38) {Niz[1]=2; Ver[1]=8; Niz[2]=9; Ver[2]=16; Niz[3]=17; Ver[3]=24; Niz[4]=25; Ver[4]=32; Niz[5]=33; Ver[5]=40; Niz[6]=41; Ver[6]=48;}
if (LN_G == 39) {Niz[1]=2; Ver[1]=4; Niz[2]=5; Ver[2]=8; Niz[3]=9; Ver[3]=12; Niz[4]=13; Ver[4]=16; Niz[5]=17; Ver[5]=20; Niz[6]=21; Ver[6]=24;}
if (LN_G == 47) {Niz[1]=1; Ver[1]=5; Niz[2]=6; Ver[2]=10; Niz[3]=11; Ver[3]=15; Niz[4]=16; Ver[4]=20; Niz[5]=21; Ver[5]=25; Niz[6]=26; Ver[6]=30;}
Canvas c = new Canvas(BMIn); Paint paint = new Paint();
paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
// kk counts the cards left in the deck: the total minus LoOch plus one. A LoOch past the total
// gives a kk of zero or less, which draws the empty-deck picture instead of a count.
if (LN_G==36 | LN_G==4 | LN_G==10 | LN_G==15 | LN_G==16| LN_G==30 | LN_G==33| LN_G==34) kk = (byte)(36-LoOch+1);
if (LN_G==8 ) kk = (byte)(24-LoOch+1);
if ( LN_G==37 | LN_G==32) kk = (byte)(32-LoOch+1);
if (LN_G==38) kk = (byte)(64-LoOch+1);
if (LN_G==39) kk = (byte)(48-LoOch+1);
if (LN_G==47) kk = (byte)(52-LoOch+1);
if (LN_G==36 & Op.equals("##")) kk-- ;
if (kk>=1){
c.drawBitmap(BMKoloda1, null, new Rect(P(18)+LoXa, P(1)+LoXb +H,
 P(18)+LoXa+P(58), P(1)+LoXb+P(25) +H), paint);
if (LN_G!=4 & LN_G!=32 & LN_G!=36 & LN_G!=37 & LN_G!=38 & LN_G!=39 & LN_G!=47) BMIn = CARDS.Card_W(BMIn, Op, P(12)+LoXa,P(jko)+LoXb);
}
if (kk>=1 & (LN_G==4 | LN_G==36 | LN_G==37 | LN_G==38 | LN_G==39)){
boolean NoWas = true;
// At most one branch draws, and each extra card is placed P(12) further left. If Op is set, Op2Kh
// is empty and Op3Kh is set, nothing is drawn. Nothing is drawn either when Op is empty and the
// others are set.
if (Op.equals("##") & NoWas & Op2Kh.equals("##") & Op3Kh.equals("##") ) NoWas = false;
if (!Op.equals("##") & NoWas & Op2Kh.equals("##") & Op3Kh.equals("##"))
{NoWas = false; BMIn = CARDS.Card_W(BMIn, Op, P(12)+LoXa, P(jko)+LoXb);}
if (!Op.equals("##") & NoWas & !Op2Kh.equals("##") & Op3Kh.equals("##"))
{NoWas = false; BMIn = CARDS.Card_W(BMIn, Op, P(18)+LoXa, P(jko)+LoXb); BMIn = CARDS.Card_W(BMIn, Op2Kh, P(6)+LoXa, P(jko)+LoXb);}
if (!Op.equals("##") & NoWas & !Op2Kh.equals("##") & !Op3Kh.equals("##")){
BMIn = CARDS.Card_W(BMIn, Op, P(24)+LoXa, P(jko)+LoXb);
BMIn = CARDS.Card_W(BMIn, Op2Kh, P(12)+LoXa, P(jko)+LoXb);
BMIn = CARDS.Card_W(BMIn, Op3Kh, P(0)+LoXa, P(jko)+LoXb);
}
}
// Each band draws one more card back than the band below it, stepping up by P(3) from P(100). For
// LN_G 47 and LoOch 40, kk is 13, which falls in 11..15, so three backs are drawn, at P(100),
// P(97) and P(94).
if (kk>= Niz[6] & kk<= Ver[6]) {
BMIn = CARDS.Card_BR(BMIn, LoXa, P(100)+LoXb); BMIn = CARDS.Card_BR(BMIn, LoXa, P(97)+LoXb);
BMIn = CARDS.Card_BR(BMIn, LoXa, P(94)+LoXb); BMIn = CARDS.Card_BR(BMIn, LoXa, P(91)+LoXb);
BMIn = CARDS.Card_BR(BMIn, LoXa, P(88)+LoXb); BMIn = CARDS.Card_BR(BMIn, LoXa, P(85)+LoXb);
}
if (kk>= Niz[5] & kk<= Ver[5]) {
BMIn = CARDS.Card_BR(BMIn, LoXa, P(100)+LoXb); BMIn = CARDS.Card_BR(BMIn, LoXa, P(97)+LoXb);
BMIn = CARDS.Card_BR(BMIn, LoXa, P(94)+LoXb);
BMIn = CARDS.Card_BR(BMIn, LoXa, P(91)+LoXb); BMIn = CARDS.Card_BR(BMIn, LoXa, P(88)+LoXb);
}
if (kk>= Niz[4] & kk<= Ver[4]) {
BMIn = CARDS.Card_BR(BMIn, LoXa, P(100)+LoXb); BMIn = CARDS.Card_BR(BMIn, LoXa, P(97)+LoXb);
BMIn = CARDS.Card_BR(BMIn, LoXa, P(94)+LoXb); BMIn = CARDS.Card_BR(BMIn, LoXa, P(91)+LoXb);
}
if (kk>= Niz[3] & kk<= Ver[3]) {
BMIn = CARDS.Card_BR(BMIn, LoXa, P(100)+LoXb); BMIn = CARDS.Card_BR(BMIn, LoXa, P(97)+LoXb);
BMIn = CARDS.Card_BR(BMIn, LoXa, P(94)+LoXb);
}
if (kk>= Niz[2] & kk<= Ver[2]) {
BMIn = CARDS.Card_BR(BMIn, LoXa, P(100)+LoXb); BMIn = CARDS.Card_BR(BMIn, LoXa, P(97)+LoXb);
}
if (kk>= Niz[1] & kk<= Ver[1]) {
BMIn = CARDS.Card_BR(BMIn, LoXa, P(100)+LoXb);
}
// For an empty deck, this draws the empty picture and the trump mark for LoKoz. Any other letter
// draws no mark.
if (kk<=0){
c.drawBitmap(BMKoloda2, null, new Rect(P(18)+LoXa, P(54)+LoXb,
 P(18)+LoXa+P(60), P(54)+LoXb+P(60)), paint);
if (LoKoz.equals("ч"))c.drawBitmap(
CARDS.BMCards_Ch00, null, new Rect(P(38)+LoXa, P(72)+LoXb,
 P(38)+LoXa+P(24), P(72)+LoXb+P(24)), paint);
if (LoKoz.equals("б"))c.drawBitmap(
CARDS.BMCards_Bu00, null, new Rect(P(38)+LoXa, P(72)+LoXb,
 P(38)+LoXa+P(24), P(72)+LoXb+P(24)), paint);
if (LoKoz.equals("к"))c.drawBitmap(
CARDS.BMCards_Kr00, null, new Rect(P(38)+LoXa, P(72)+LoXb,
 P(38)+LoXa+P(24), P(72)+LoXb+P(24)), paint);
if (LoKoz.equals("п"))c.drawBitmap(
CARDS.BMCards_Pi00, null, new Rect(P(38)+LoXa, P(72)+LoXb,
 P(38)+LoXa+P(24), P(72)+LoXb+P(24)), paint);
}else{
paint.setAntiAlias(true);
paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
paint.setTextSize(12 * KK); paint.setColor(Color.BLUE);
Rect bounds = new Rect(0, 0, 0, 0);
String S = "" + kk;
paint.getTextBounds(S, 0, S.length(), bounds);
// The count is centred in the same rect the deck back uses above. Adding the text height moves the
// baseline below the top of the text.
c.drawText(S, P(18)+LoXa+(P(58)-bounds.width())/2,
P(1)+LoXb+(P(25)-bounds.height())/2+bounds.height() +H, paint);
}
return BMIn; }

/**
 * Cards are strings with the rank at char 0 and the suit at char 1. Arrays are read from index 1,
 * so they need one more slot than the count and no null entries in the range scanned.
 */
public boolean Is_Card(String [] HandI,String Card){
boolean Result = false;
for(int i = 1; i<=13; i++) {if (HandI[i].equals(Card)){Result=true;} }
return Result;
}

public boolean Is_Card2(String [] No,String Card){
boolean Result = false;
for(int i = 1; i<=52; i++) {if (No[i].equals(Card)){Result=true;} }
return Result;
}

public boolean In_Bito(String [] Bitoo,String lkcrd){
boolean Result = false;
for(int i = 1; i<=52; i++) {
if (Bitoo[i].equals(lkcrd)){Result=true;} }
return Result;
}

public boolean In_Hods(String [] HodsI,String Card){
boolean Result = false;
for(int i = 1; i<=4; i++) {if (HodsI[i].equals(Card)){Result=true;} }
return Result;
}

public boolean Is_Mast(String [] LookCrds,String Mast){
boolean Result = false;
for(int i = 1; i<=13; i++) {if (LookCrds[i].substring(1,2).equals(Mast)){Result=true;} }
return Result;
}

/**
 * Ranks are tried from 13 down, so the first match is the highest card of suit Mast. The result is
 * "##" when the hand has none. Values outside 1..13 never match.
 */
public String Find_Max_Mast(String[] HandI, byte[] HandJ, String Mast) {
String Result = "##";
for (byte i = 13; i >= 1; i--) {
for (byte j = 1; j <= 13; j++) {
if (HandI[j].substring(1, 2).equals(Mast) & HandJ[j] == i) {
Result = HandI[j];
return Result;
}
}
}
return Result;
}

/**
 * This is the same search run from rank 1 upward, so it gives the lowest card of the suit.
 */
public String Find_Min_Mast(String [] HandI, byte [] HandJ,String Mast){
String Result = "##";
for(byte i = 1; i <= 13; i++)
{for(byte j = 1; j <= 13; j++) {
if (HandI[j].substring(1,2).equals(Mast) & HandJ[j]==i){Result = HandI[j]; return Result;} }}
return Result;
}

/**
 * Returns false for an ace. It also returns false for any other listed rank when every higher card
 * of its suit, in the order Т К Д В 1 9 8 7, is in LBito or in HandI. A rank character outside
 * that list always gives true.
 */
public boolean UpInHands(String Crd, String [] HandI,String[] LBito ){
boolean Result = false;
if (Crd.substring(0,1).equals("Т")){}else
if (Crd.substring(0,1).equals("К") & (In_Bito(LBito,"Т"+Crd.substring(1,2)) |
Is_Card(HandI,"Т"+Crd.substring(1,2)) ))
{}else
if (Crd.substring(0,1).equals("Д") & (In_Bito(LBito,"Т"+Crd.substring(1,2)) |
Is_Card(HandI,"Т"+Crd.substring(1,2)))
 & (In_Bito(LBito,"К"+Crd.substring(1,2)) | Is_Card(HandI,"К"+Crd.substring(1,2)) ))
{}else
if (Crd.substring(0,1).equals("В") & (In_Bito(LBito,"Т"+Crd.substring(1,2)) |
Is_Card(HandI,"Т"+Crd.substring(1,2)))
 & (In_Bito(LBito,"К"+Crd.substring(1,2)) | Is_Card(HandI,"К"+Crd.substring(1,2)) )
 & (In_Bito(LBito,"Д"+Crd.substring(1,2)) | Is_Card(HandI,"Д"+Crd.substring(1,2))) ) {}else
if (Crd.substring(0,1).equals("1") & (In_Bito(LBito,"Т"+Crd.substring(1,2)) |
Is_Card(HandI,"Т"+Crd.substring(1,2)))
 & (In_Bito(LBito,"К"+Crd.substring(1,2)) | Is_Card(HandI,"К"+Crd.substring(1,2)) )
 & (In_Bito(LBito,"Д"+Crd.substring(1,2)) | Is_Card(HandI,"Д"+Crd.substring(1,2)))
 & (In_Bito(LBito,"В"+Crd.substring(1,2)) | Is_Card(HandI,"В"+Crd.substring(1,2))) ) {}else
if (Crd.substring(0,1).equals("9") & (In_Bito(LBito,"Т"+Crd.substring(1,2)) |
Is_Card(HandI,"Т"+Crd.substring(1,2)))
 & (In_Bito(LBito,"К"+Crd.substring(1,2)) | Is_Card(HandI,"К"+Crd.substring(1,2)) )
 & (In_Bito(LBito,"Д"+Crd.substring(1,2)) | Is_Card(HandI,"Д"+Crd.substring(1,2)))
 & (In_Bito(LBito,"В"+Crd.substring(1,2)) | Is_Card(HandI,"В"+Crd.substring(1,2)))
 & (In_Bito(LBito,"1"+Crd.substring(1,2)) | Is_Card(HandI,"1"+Crd.substring(1,2))) ) {}else
if (Crd.substring(0,1).equals("8") & (In_Bito(LBito,"Т"+Crd.substring(1,2)) |
Is_Card(HandI,"Т"+Crd.substring(1,2)))
 & (In_Bito(LBito,"К"+Crd.substring(1,2)) | Is_Card(HandI,"К"+Crd.substring(1,2)) )
 & (In_Bito(LBito,"Д"+Crd.substring(1,2)) | Is_Card(HandI,"Д"+Crd.substring(1,2)))
 & (In_Bito(LBito,"В"+Crd.substring(1,2)) | Is_Card(HandI,"В"+Crd.substring(1,2)))
 & (In_Bito(LBito,"1"+Crd.substring(1,2)) | Is_Card(HandI,"1"+Crd.substring(1,2)))
 & (In_Bito(LBito,"9"+Crd.substring(1,2)) | Is_Card(HandI,"9"+Crd.substring(1,2))) ) {}else
if (Crd.substring(0,1).equals("7") & (In_Bito(LBito,"Т"+Crd.substring(1,2)) |
Is_Card(HandI,"Т"+Crd.substring(1,2)))
 & (In_Bito(LBito,"К"+Crd.substring(1,2)) | Is_Card(HandI,"К"+Crd.substring(1,2)) )
 & (In_Bito(LBito,"Д"+Crd.substring(1,2)) | Is_Card(HandI,"Д"+Crd.substring(1,2)))
 & (In_Bito(LBito,"В"+Crd.substring(1,2)) | Is_Card(HandI,"В"+Crd.substring(1,2)))
 & (In_Bito(LBito,"1"+Crd.substring(1,2)) | Is_Card(HandI,"1"+Crd.substring(1,2)))
 & (In_Bito(LBito,"9"+Crd.substring(1,2)) | Is_Card(HandI,"9"+Crd.substring(1,2)))
 & (In_Bito(LBito,"8"+Crd.substring(1,2)) | Is_Card(HandI,"8"+Crd.substring(1,2))) ) {}

else {Result = true;}

return Result;
}

public byte Max_Dost_Hods(String[] StolI, byte[] StolJ) {
byte Result = 0;
// The lead suit is that of table card 1. A result of 0 means no card of that suit has a value
// above 0.
String MastHod = StolI[1].substring(1, 2);
for (byte i = 1; i <= 4; i++) {
if (StolJ[i] > Result & StolI[i].substring(1, 2).equals(MastHod)) {
Result = StolJ[i]; }}
return Result;
}

public byte Max_Dost_Hods2(String[] StolI, byte[] StolJ, String LKoz) {
byte Result = 0;
for (byte i = 1; i <= 4; i++) {
if (StolJ[i] > Result & StolI[i].substring(1, 2).equals(LKoz)) {
Result = StolJ[i]; }}
return Result;
}

public byte Max_Dost_Hand(String[] HandI, byte[] HandJ,String Mast) {
byte Result = 0;
for (byte i = 1; i <= 13; i++) { if (HandJ[i] > Result & HandI[i].substring(1,2).equals(Mast) ) { Result = HandJ[i]; }}
return Result; }

public byte Min_Dost_Hand(String[] HandI, byte[] HandJ,String Mast) {
// 15 is above any value this method can return, and it is turned into 0 when no card of the suit
// is found.
byte Result = 15;
for (byte i = 1; i <= 13; i++) { if (HandJ[i] < Result & HandI[i].substring(1,2).equals(Mast)) { Result = HandJ[i]; }}
if (Result==15) Result=0;
return Result; }

/**
 * Returns the last matching slot, or 0 when the card is absent, since slot 0 is never scanned.
 */
public byte Find_Card(String crdx, String [] ruki ){
byte Result = 0;
for(byte i = 1; i <= 13; i++) { if (ruki[i].equals(crdx) ){Result = i;} }
return Result;
}

public byte Kol_Mast(String [] Ruki, String Mastt){
byte j = 0;
for(byte i = 1; i <= 13; i++) { if (Ruki[i].substring(1,2).equals(Mastt)) j=(byte)( j + 1); }
return j;
}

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
				// has the same suit as that card and is next to it in rank, or no rank between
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
		byte    Och, Who_Gl;
		
		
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
		// The -10000 floor means values below it leave index 0. The >= comparison gives ties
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
	    	Prog1 = L_Game[W_L] + " Прогноз: Взяток PC=[";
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
        byte Game, Zakaz, Kontra;
        public Bitmap MakeTabTorg(Bitmap BMIn, boolean News) {
            int i, j, k, l, o, Col=0;
            Canvas c=new Canvas(BMIn);
            Paint paintH=new Paint();paintH.setAntiAlias(true);paintH.setDither(true);paintH.setFilterBitmap(true);
            byte Max=MaxTorg();
            // очистка кнопок
            for(i=1;i<=5;i++){
                for(j=1;j<=7;j++){
                    BMIn=DrawButton(BMIn,aTorgSt[i],bTorgSt[j],cTorgSt[i],dTorgSt[j],"","","","aqua",0,false);
                }
            }

            // BK Торговые единицы
            String S=getString(getResources().getIdentifier("L_BK_"+W_L,"string",getPackageName()));
            for(i=1;i<=7;i++){
                // A level/suit button is shown only if its code (i-1)*5+column is above Max, so
                // only bids higher than the current maximum stay available. When Max=0, all 35 are
                // drawn.
                if(Max<=(i-1)*5+0) {
                    BMIn = MyWrite(BMIn, i + "", P(16), Color.BLACK, aTorgSt[1], cTorgSt[1] - P(16), bTorgSt[i] + P(5), (byte) 1);
                }
                if(Max<=(i-1)*5+0)c.drawBitmap(CARDS.BMCards_Kr00, null, new Rect(aTorgSt[1]+P(16), bTorgSt[i]+P(1), aTorgSt[1]+P(16)+P(20), bTorgSt[i]+P(1)+P(20)), paintH);

                if(Max<=(i-1)*5+1) {
                    BMIn = MyWrite(BMIn, i + "", P(16), Color.RED, aTorgSt[2], cTorgSt[2] - P(16), bTorgSt[i] + P(5), (byte) 1);
                }
                if(Max<=(i-1)*5+1)c.drawBitmap(CARDS.BMCards_Bu00, null, new Rect(aTorgSt[2]+P(16), bTorgSt[i]+P(1), aTorgSt[2]+P(16)+P(20), bTorgSt[i]+P(1)+P(20)), paintH);

                if(Max<=(i-1)*5+2) {
                    BMIn = MyWrite(BMIn, i + "", P(16), Color.RED, aTorgSt[3], cTorgSt[3] - P(16), bTorgSt[i] + P(5), (byte) 1);
                }
                if(Max<=(i-1)*5+2)c.drawBitmap(CARDS.BMCards_Ch00, null, new Rect(aTorgSt[3]+P(16), bTorgSt[i]+P(1), aTorgSt[3]+P(16)+P(20), bTorgSt[i]+P(1)+P(20)), paintH);

                if(Max<=(i-1)*5+3) {
                    BMIn = MyWrite(BMIn, i + "", P(16), Color.BLACK, aTorgSt[4], cTorgSt[4] - P(16), bTorgSt[i] + P(5), (byte) 1);
                }
                if(Max<=(i-1)*5+3)c.drawBitmap(CARDS.BMCards_Pi00, null, new Rect(aTorgSt[4]+P(16), bTorgSt[i]+P(1), aTorgSt[4]+P(16)+P(20), bTorgSt[i]+P(1)+P(20)), paintH);

                if(Max<=(i-1)*5+4) {
                    BMIn = MyWrite(BMIn, i + "", P(16), Color.BLUE, aTorgSt[5], cTorgSt[5] - P(16), bTorgSt[i] + P(5), (byte) 1);
                }
                if(Max<=(i-1)*5+4)BMIn=MyWrite(BMIn,S,P(10),Color.BLUE,aTorgSt[5]+P(16),cTorgSt[5],bTorgSt[i]+P(8),(byte)1);
            }
            //Табличка торгов
            c.drawBitmap(BMSvitok,null,new Rect(aTorgTb, bTorgTb, cTorgTb, dTorgTb),paintH);
            // Кнопка Pass
            String S1=getString(getResources().getIdentifier("L_Pass_"+W_L,"string",getPackageName()));
            BMIn=DrawButton(BMIn,aPass,bPass,cPass,dPass,S1,"","","red",0,XX==2);
// Таблица ходов на Табличке торгов
            paintH.setColor(Color.BLACK);
            for(i=0;i<=5;i++) c.drawLine(aTorgTb+P(30)+P(34),bTorgTb+P(30)+P(i*23),aTorgTb+P(30)+P(102),bTorgTb+P(30)+P(i*23),paintH);
            for(i=1;i<=3;i++) c.drawLine(aTorgTb+P(30)+P(i*34),bTorgTb+P(30),aTorgTb+P(30)+P(i*34),bTorgTb+P(30)+P(115),paintH);
            // Ветер
            c.drawBitmap(BMWindN, null, new Rect(aTorgTb + P(71), bTorgTb + P(32), aTorgTb + P(71)+P(20), bTorgTb + P(32)+P(20)), paintH);
            c.drawBitmap(BMWindS, null, new Rect(aTorgTb + P(105), bTorgTb + P(32), aTorgTb + P(105)+P(20), bTorgTb + P(32)+P(20)), paintH);
            // Вывод списка ходов на Табличке
            k=0;for(j=1;j<=200;j++) {for(i=1;i<=2;i++){if(TorgX[i][j] != 0) k=j;}}
            l = 1; if (k <= 4) l = 1; if (k >= 5) l = k - 3;
            for(i=1;i<=2;i++) {
                for(j=l;j<=l+3;j++) {
                    // S1 is reloaded for every cell because the level branch below overwrites it.
                    o=j-l+1; S1=getString(getResources().getIdentifier("L_Pass_"+W_L,"string",getPackageName()));
                    if(TorgX[i][j]==36) BMIn=MyWrite(BMIn,"K",P(13),Color.argb(255,0,128,0),aTorgTb + P(30)+P(34)+P((i-1)*34),aTorgTb + P(30)+P(34)+P(i*34),bTorgTb + P(30)+P(6)+P(o*23),(byte)1);
                    if(TorgX[i][j]==37) BMIn=MyWrite(BMIn,"R",P(13),Color.argb(255,0,128,0),aTorgTb + P(30)+P(34)+P((i-1)*34),aTorgTb + P(30)+P(34)+P(i*34),bTorgTb + P(30)+P(6)+P(o*23),(byte)1);
                    if(TorgX[i][j]==38) BMIn=MyWrite(BMIn,S1,P(13),Color.argb(255,0,128,0),aTorgTb + P(30)+P(34)+P((i-1)*34),aTorgTb + P(30)+P(34)+P(i*34),bTorgTb + P(30)+P(6)+P(o*23),(byte)1);
                    // Codes 1..35 hold level and suit. For example, 17 gives level (17-1)/5+1=4,
                    // and remainder 17%5=2 selects the Bu bitmap in red. Codes 36, 37 and 38 are
                    // handled above.
                    if((TorgX[i][j]>=1) & (TorgX[i][j]<=35)) {
                        if((TorgX[i][j]>=1) & (TorgX[i][j]<=5)) S1="1";
                        if((TorgX[i][j]>=6) & (TorgX[i][j]<=10)) S1="2";
                        if((TorgX[i][j]>=11) & (TorgX[i][j]<=15)) S1="3";
                        if((TorgX[i][j]>=16) & (TorgX[i][j]<=20)) S1="4";
                        if((TorgX[i][j]>=21) & (TorgX[i][j]<=25)) S1="5";
                        if((TorgX[i][j]>=26) & (TorgX[i][j]<=30)) S1="6";
                        if((TorgX[i][j]>=31) & (TorgX[i][j]<=35)) S1="7";
                        String m="#";
                        // Remainders 1..4 select the Kr, Bu, Ch and Pi bitmaps. Remainder 0 gets
                        // "#" and the L_BK text in blue.
                        if(TorgX[i][j]%5==1) m="\u043a"; if(TorgX[i][j]%5==2) m="\u0431"; if(TorgX[i][j]%5==3) m="\u0447"; if(TorgX[i][j]%5==4) m="\u043f"; if(TorgX[i][j]%5==0) m="#";
                        if(m.equals("\u0447") | m.equals("\u0431"))Col=Color.RED;
                        if(m.equals("\u043a") | m.equals("\u043f"))Col=Color.BLACK;
                        if(m.equals("#") | m.equals("#"))Col=Color.BLUE;
                        BMIn=MyWrite(BMIn,S1,P(14),Col,aTorgTb + P(30)+P(34)+P((i-1)*34),aTorgTb + P(30)+P(34)+P(i*34)-P(14),bTorgTb + P(30)+P(6)+P(o*23),(byte)1);
                        if(m.equals("\u0447")) c.drawBitmap(CARDS.BMCards_Ch00, null, new Rect(aTorgTb + P(30)+P(34)+P((i-1)*34)+P(14), bTorgTb + P(30)+P(2)+P(o*23), aTorgTb + P(30)+P(34)+P((i-1)*34)+P(14)+P(20), bTorgTb + P(30)+P(2)+P(o*23)+P(20)), paintH);
                        if(m.equals("\u0431")) c.drawBitmap(CARDS.BMCards_Bu00, null, new Rect(aTorgTb + P(30)+P(34)+P((i-1)*34)+P(14), bTorgTb + P(30)+P(2)+P(o*23), aTorgTb + P(30)+P(34)+P((i-1)*34)+P(14)+P(20), bTorgTb + P(30)+P(2)+P(o*23)+P(20)), paintH);
                        if(m.equals("\u043a")) c.drawBitmap(CARDS.BMCards_Kr00, null, new Rect(aTorgTb + P(30)+P(34)+P((i-1)*34)+P(14), bTorgTb + P(30)+P(2)+P(o*23), aTorgTb + P(30)+P(34)+P((i-1)*34)+P(14)+P(20), bTorgTb + P(30)+P(2)+P(o*23)+P(20)), paintH);
                        if(m.equals("\u043f")) c.drawBitmap(CARDS.BMCards_Pi00, null, new Rect(aTorgTb + P(30)+P(34)+P((i-1)*34)+P(14), bTorgTb + P(30)+P(2)+P(o*23), aTorgTb + P(30)+P(34)+P((i-1)*34)+P(14)+P(20), bTorgTb + P(30)+P(2)+P(o*23)+P(20)), paintH);
                        // Reload the L_BK text, since S1 still holds the level digit.
                        S1=getString(getResources().getIdentifier("L_BK_"+W_L,"string",getPackageName()));
                        if(m.equals("#")) BMIn=MyWrite(BMIn,S1,P(10),Col,aTorgTb + P(30)+P(34)+P((i-1)*34)+P(10),aTorgTb + P(30)+P(34)+P(i*34),bTorgTb + P(30)+P(8)+P(o*23),(byte)1);
                    }
                }
            }
            // The reset matters when the table is empty or holds only a first bid. In those cases
            // TorgY[1] (or both entries) stays 0.
            for(i=1;i<=2;i++){TorgY[i]=0;}
            // Последняя заявка и заявка перед ней
            Outs:{
                // Scan backwards for the latest nonzero entry. TorgY[2] becomes the last bid and
                // TorgY[1] the one before it. Seat 1 bids first in a row, so the entry before seat
                // 1 in row i is seat 2 in row i-1.
                for(i=200;i>=1;i--){
                    for(j=2;j>=1;j--){
                        if(TorgX[j][i]==0) continue;
                        if((j==1) & (i==1)){TorgY[2]=TorgX[1][1];}
                        if((j==2) & (i==1)){TorgY[2]=TorgX[2][1];TorgY[1]=TorgX[1][1];}
                        if((j==1) & (i>=2)){TorgY[2]=TorgX[1][i];TorgY[1]=TorgX[2][i-1];}
                        if((j==2) & (i>=2)){TorgY[2]=TorgX[2][i];TorgY[1]=TorgX[1][i];}
                        break Outs;
                    }
                }
            }
            if(News){
// Человеческий голос проименования заказа
                if(TorgY[2]==38) Zv_Sound(S_DiPass);	// Pass
                if(TorgY[2]==36) Zv_Sound(S_PlMore);	// Kontra
                if(TorgY[2]==37) Zv_Sound(S_PlMore);	// Rekontra
                // Codes 1..14, 16 and 17 play S_DiPlay. Code 15 and codes 18..35 play S_PlMore.
                if(((TorgY[2]>=1) & (TorgY[2]<=14)) | (TorgY[2]==16) | (TorgY[2]==17)) Zv_Sound(S_DiPlay);
                if(((TorgY[2]>=18) & (TorgY[2]<=25) | (TorgY[2]==15))) Zv_Sound(S_PlMore);
                if((TorgY[2]>=26) & (TorgY[2]<=35)) Zv_Sound(S_PlMore);
            }
            // Анализ стадии торгов
            StatKontra=0;
            // This loop runs only once, for i=2, so the Kontra button depends only on the last
            // entry. 37 gives 0, 36 gives 2, 1..35 gives 1, and anything else leaves 0.
            for(i=2;i>=2;i--){
                if(TorgY[i]==37){StatKontra=0;break;}
                if(TorgY[i]==36){StatKontra=2;break;}
                if((TorgY[i]>=1) & (TorgY[i]<=35)){StatKontra=1;break;}
            }
            S1=getString(getResources().getIdentifier("L_Kontra_"+W_L,"string",getPackageName()));
            if(StatKontra==0)BMIn=DrawButton(BMIn,aKontra,bKontra,cKontra,dKontra,S1,"","","red",0,false);
            if(StatKontra==1)BMIn=DrawButton(BMIn,aKontra,bKontra,cKontra,dKontra,S1,"","","red",0,XX==2);
            S1=getString(getResources().getIdentifier("L_ReKontra_"+W_L,"string",getPackageName()));
            if(StatKontra==2)BMIn=DrawButton(BMIn,aKontra,bKontra,cKontra,dKontra,S1,"","","red",0,XX==2);

            //Результаты торгов
            StopTorg=CheckStopTorg();
            // When bidding is over, every bid, Pass and Kontra button is blanked, and only Ok
            // remains.
            if(StopTorg){
                // Убрать все кнопки
                for(i=1;i<=5;i++){
                    for(j=1;j<=7;j++){
                        BMIn=DrawButton(BMIn,aTorgSt[i],bTorgSt[j],cTorgSt[i],dTorgSt[j],"","","","aqua",0,false);
                    }
                }
                BMIn=DrawButton(BMIn,aKontra,bKontra,cKontra,dKontra,"","","","red",0,false);
                BMIn=DrawButton(BMIn,aPass,bPass,cPass,dPass,"","","","red",0,false);
                // Вывести кнопку "Ok"
                YY = 12; Game = MaxTorg();
                // Ok is active only when some level bid was made (Game != 0).
                BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0,  Game != 0);
                if(Game != 0) {
                    // Определить сколько взяток надо взять
                    if((Game>=1) & (Game<=5)) Zakaz=7;
                    if((Game>=6) & (Game<=10)) Zakaz=8;
                    if((Game>=11) & (Game<=15)) Zakaz=9;
                    if((Game>=16) & (Game<=20)) Zakaz=10;
                    if((Game>=21) & (Game<=25)) Zakaz=11;
                    if((Game>=26) & (Game<=30)) Zakaz=12;
                    if((Game>=31) & (Game<=35)) Zakaz=13;
                    if(Game%5==1) Koz="\u043a"; if(Game%5==2) Koz="\u0431";
                    if(Game%5==3) Koz="\u0447"; if(Game%5==4) Koz="\u043f";
                    if(Game%5==0) Koz="#";
                    // 37 gives 2 and 36 gives 1. Any code up to 35 gives 0, and 38 leaves Kontra
                    // as it was.
                    if(TorgY[1]==37) Kontra=2; if(TorgY[1]==36) Kontra=1; if(TorgY[1]<=35) Kontra=0;
                    if(Who_Gl==1) {Whist[1]=1;Whist[2]=3;}
                    if(Who_Gl==2) {Whist[1]=3;Whist[2]=1;}
                    // Вывод таблицы заказанной игры
                    BMIn=TablizaN1(BMIn,true);
                    // Вывод имен со значками
                    if(FHod==1)j=2; else j=1;
                    for(i=1;i<=2;i++) {
                        BMIn = SayPlayersZ(BMIn, (byte) i, Names[i], "y", Wind[i], j == i, FHod == i, Whist[i]);
                    }
                    // Вывод карт в начале игры
                    if (!Koz.equals("#")) {TCards1 Cards1X = new TCards1();
                        Cards1X.CaI = new String[14];
                        Cards1X.CaJ = new byte[14];
                        Cards1X.CaK = new byte[14];
                        Cards1X.KolC = 0;

                        for (j = 1; j <= 2; j++) {
                            Cards1X = Porydok(cards_i[j], cards_j[j], cards_k[j], (byte) 0, (byte) 2, Koz);
                            for (i = 1; i <= 13; i++) {
                                cards_i[j][i] = Cards1X.CaI[i];
                                cards_j[j][i] = Cards1X.CaJ[i];
                                cards_k[j][i] = Cards1X.CaK[i];
                                Kol_Cards[j] = Cards1X.KolC;
                            }
                            BMIn = DrawCards(BMIn,cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);
                        }
                        return BMIn;
                    }
                    return BMIn;
                }
                return BMIn;
            }
            return BMIn;
        };
        byte XX, YY;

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
      if(GLog==5) {S=getString(getResources().getIdentifier("L_Err1_"+W_L, "string",getPackageName()));}  
      int col;
      // Red is kept when O_BG is outside 1..7.
      col=Color.RED;  
      if(O_BG==1) col = Color.argb(255,70,  0,  0);  
      if(O_BG==2) col = Color.argb(255,  0, 70,  0);  
      if(O_BG==3) col = Color.argb(255,140, 70, 35);  
      if(O_BG==4) col = Color.argb(255, 70, 70,  0);  
      if(O_BG==5) col = Color.argb(255,  0, 70, 70);  
      if(O_BG==6) col = Color.argb(255,  0,  0, 70);  
      if(O_BG==7) col = Color.argb(255, 70,  0, 70);  
      BMIn=MyWrite(BMIn,S,(int)(KK*16),col,Ka[4],Kc[4],Kb[4]- (int)(KK*72),(byte)(1));        
      col=Color.RED;  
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

        // Карты
        String[] cardFaces = new String[53];

        /**
         * Draws one frame onto BMIn and moves the deal on by one step. XX is the phase or the
         * active seat: 0 starts a deal, 1 and 2 are the seats' turns, 5 gathers a finished trick,
         * 31 and 32 draw a deck card for seat 1 or 2, and 6 and 7 show the result. YY is the
         * sub-step within that phase. A step that calls invalidate() asks for the next frame at
         * once; a step that returns without it leaves the screen as drawn until invalidate() is
         * called again.
         */
        public Bitmap DrawGame(Bitmap BMIn) {
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            c.drawBitmap(BMBG, 0, 0, null);
            TCards1 Cards1 = new TCards1();
            Cards1.CaI = new String[14];
            Cards1.CaJ = new byte[14];
            Cards1.CaK = new byte[14];
            Cards1.KolC = 0;
            String strBSDeal = getString(getResources().getIdentifier("L_Begin_Kon_" + W_L, "string", getPackageName()));
            String strBSExit = getString(getResources().getIdentifier("L_Exit_To_Menu_" + W_L, "string", getPackageName()));
            if (XX == 0) {
            //обнуление
                if (YY == 1) {
                    // YY 1 begins a new series, resetting Des, GeldFirst, Pula and Res; YY 2 only
                    // moves on to the next Pula.
                    for (byte i = 1; i <= 2; i++) {
                        Des[i] = 0;
                    }
                    GeldFirst = 0;
                    Pula = 1;
                    Res = 0;
                }
                if (YY == 2)
                    Pula += 1;

                // Seat 1 is the computer. Seat 2 shows the player's name offline or the account
                // nick online.
                Names[1] = "PC"; // name
                    if (!GAMES.AcGameOn)
                        Names[2] = Players[NPlayer][1];
                    else
                        Names[2] = GAMES.AcUser.Nick;
                Names[3] = "PC"; // name
                Names[4] = "PC"; // name
                // начало новой сдачи

                shuffleDeck();


                // "##" with 99 marks an empty slot. Rows 3 and 4 are cleared too; they later hold
                // copies of the full hands.
                for (byte i = 1; i <= 13; i++) {
                    cards_i[1][i] = "##";
                    cards_j[1][i] = 99;
                    cards_k[1][i] = 99;
                }

                for (byte i = 1; i <= 13; i++) {
                    cards_i[2][i] = "##";
                    cards_j[2][i] = 99;
                    cards_k[2][i] = 99;
                }
                for (byte i = 1; i <= 13; i++) {
                    cards_i[3][i] = "##";
                    cards_j[3][i] = 99;
                    cards_k[3][i] = 99;
                }
                for (byte i = 1; i <= 13; i++) {
                    cards_i[4][i] = "##";
                    cards_j[4][i] = 99;
                    cards_k[4][i] = 99;
                }
                for (byte i = 1; i <= 52; i++)
                    Bito[i] = "##";
                for (byte i = 1; i <= 13; i++) {
                    cards_i[1][i] = cardFaces[i];
                    cards_j[1][i] = cardValues[i];
                    cards_k[1][i] = cardFlags[i];
                }
                for (byte i = 1; i <= 13; i++) {
                    cards_i[2][i] = cardFaces[i + 13];
                    cards_j[2][i] = cardValues[i + 13];
                    cards_k[2][i] = cardFlags[i + 13];
                }
                for (byte i = 1; i <= 4; i++)
                    Kol_Cards[i] = 13;
                YY = 1;
                Koz = "#";
                Num_h = 1;
                Move = false;
                Number_Hod = 1;
                Mast_Hod = "#";
                TEST[0] = "";
                TEST[1] = "";
                Och_Bito = 1;

                // Och is the 1-based deck index of the next card to draw. Cards 1..26 went to
                // seats 1 and 2, so drawing starts at 27.
                Och = 1 + 13 + 13;

                byte i;
                WasPlan = false;
                for (i = 1; i <= 2; i++) for(int j = 1; j <= 5; j++) Plan[i][j] = 0;
                FlagClock = false;
                Who_Gl = 0;
                WasBulk = false;
                // The remainder mod 4 sets Zone and the leading seat, so FHod goes 2, 1, 2, 1 for
                // remainders 1, 2, 3, 0. Kon 6 gives 2: Zone 2, seat 1 leads.
                if (!GAMES.AcGameOn)
                    i = (byte) (Kon[NPlayer] % 4);
                if (GAMES.AcGameOn)
                    i = (byte)((CARDS0.AcGame.KonL + Pula) % 4);
                if (i == 1){
                    Zone = 0; FHod = 2;
                }
                if (i == 2) {
                    Zone = 2; FHod = 1;
                }
                if (i == 3) {
                    Zone = 1; FHod = 2;
                }
                if (i == 0) {
                    Zone = 3; FHod = 1;
                }
                StopTorg = false;
                for (i = 1; i <= 2; i++) Nado[i] = 0;
                for (i = 1; i <= 2; i++) TorgY[i] = 0;
                for (i = 1; i <= 2; i++) for (int j = 1; j <= 200; j++) TorgX[i][j] = 0;
                for (i = 1; i <= 2; i++) Whist[i] = 0;
                Wind[1] = 2;
                Wind[2] = 4;
                for (i = 1; i <= 4; i++) {
                    Karta_Hod[i] = "##"; Dost_Hod[i] = 99; Dost_HodQ[i] = 99;
                }
                Geld[1] = 0; Geld[2] = 0;
                Game = 0;//стоп
                Hod = FHod;
                RedItog = false;
                CanToMenu = false;

                BMIn = Popup(BMIn);

                for (i = 1; i <= 2; i++)// названия
                    // ники
                    BMIn = SayPlayersZ(BMIn, i, Names[i], "y", Wind[i], false, FHod == i, (byte) 0);
                BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, strBSDeal, "", "", "red", 0, true);

                BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, strBSExit, "", "", "red", 0, false);

                BMIn = TablizaN1(BMIn, false);

                for (i = 1; i <= 2; i++)// окошки
                    // таблица счета
                    BMIn = TabPlayers(BMIn, i, false, Des[i], M1, Geld[i]);
                BMIn = Go_koloda(BMIn, cardFaces[52], "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
                // Porydok sorts each hand; the sorted cards and the count KolC are copied back.
                for (int j = 1; j <= 2; j++) {

                    Cards1 = Porydok(cards_i[j], cards_j[j], cards_k[j], (byte) 0, (byte) 2, Koz);
                    for (i = 1; i <= 13; i++) {
                        cards_i[j][i] = Cards1.CaI[i];
                        cards_j[j][i] = Cards1.CaJ[i];
                        cards_k[j][i] = Cards1.CaK[i];
                        Kol_Cards[j] = Cards1.KolC;
                    }

                    BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);

                }
                Zv_Sound(S_TasoKo);
                try {
                    // Pauses the calling thread for 500 ms before the dealt table is returned.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                }

                return BMIn;

            }

            if ((XX >= 1) & (XX <= 4) & ((YY == 10) | (YY == 11) | (YY == 12))) {
                byte X0 = XX;
                // Short pause before seat 1's bid once seat 2 has bid.
                if ((XX <= 1) & (TorgY[2] != 0))
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                    }

                BMIn = Popup(BMIn);

                BMIn = TablizaN1(BMIn, false);

                BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, false);

                for (byte i = 1; i <= 2; i++)
                    BMIn = SayPlayersZ(BMIn, i, Names[i], "y", Wind[i], false, FHod == i, (byte) 0);
                // название

                for (int j = 1; j <= 2; j++)
                    BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);

                // Only seat 1 bids through MakeTorg; YY 12 redraws without a new bid.
                if ((XX <= 1) & (YY != 12))
                    MakeTorg(XX);

                // The turn passes 1 to 2 after seat 1 bids, and 2 to 1 only once seat 2 has bid
                // (YY 11); 3 wraps to 1.
                if (((XX <= 1) | ((XX == 2) & (YY == 11)))) {
                    XX = (byte) (XX + 1);
                    if (XX == 3) {
                        XX = 1;
                    }
                }
                // X0 is the seat that acted in this frame, because XX was already advanced.
                // MakeTabTorg gets false only while seat 2 still has to bid (YY 10).
                if ((X0 <= 1) | ((X0 == 2) & (YY == 11)))
                    BMIn = MakeTabTorg(BMIn, true);

                if ((X0 == 2) & (YY == 10))
                    BMIn = MakeTabTorg(BMIn, false);

                if (YY == 11)
                    YY = 10;
                BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, strBSExit, "", "", "red", 0, false);

                for (byte i = 1; i <= 2; i++)
                    BMIn = TabPlayers(BMIn, i, false, Des[i], M1, Geld[i]);

                // Bidding stopped with Game 0: go straight to the result screen.
                if ((Game == 0) & (StopTorg)) {
                    XX = 6;
                    YY = 1;
                    invalidate();
                }
                // Frames keep coming while seat 1 must bid; with XX 2 the frame waits.
                if ((Game == 0) & (XX != 2) & (!StopTorg))
                    invalidate();

                return BMIn;

            }
            // Starts a deck draw: card Och is held in Choose* until it lands. Seat 1's card flies
            // as "00", which is drawn face down by Card_B. Target x is the middle of the hand: Ka
            // 100, Kc 500 and WCard 80 give 260.
            if ((XX == 31) | (XX == 32)) {
                if (!Move) {
                    byte j = (byte) (XX - 30);
                    ChooseI = cardFaces[Och];
                    ChooseJ = cardValues[Och];
                    ChooseK = cardFlags[Och];

                    Och = (byte) (Och + 1);

                    CardFly = ChooseI;
                    if (j == 1)
                        CardFly = "00";
                    x_FlyCard = Xa + P(12);
                    y_FlyCard = Xb + P(70);

                    x_FlyFrom = x_FlyCard;
                    y_FlyFrom = y_FlyCard;
                    if (j == 1) {
                        x_FlyTo = Ka[1] + (Kc[1] - Ka[1]) / 2 - WCard / 2;
                        y_FlyTo = Kb[1];
                    }
                    if (j == 2) {
                        x_FlyTo = Ka[2] + (Kc[2] - Ka[2]) / 2 - WCard / 2;
                        y_FlyTo = Kb[2];
                    }
                    Move = true;

                }

            }
            // Seat 2's turn: redraw with the clock and wait, with no invalidate().
            if ((XX == 2) & (YY == 13) & (!Move)) {
                BMIn = Popup(BMIn);

                for (int j = 1; j <= 2; j++) {
                    BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);

                }
                // Trick slot i belongs to seat Hod + i - 1, wrapped into 1..2. With Hod 2, the
                // second card (i 2) gives 3 and is drawn at seat 1's spot.
                for (byte i = 1; i <= 2; i++) {
                    if (!Karta_Hod[i].equals("##")) {
                        int j = Hod + i - 1;
                        if (j == 3)
                            j = 1;
                        if (j == 6)
                            j = 2;
                        if (j == 7)
                            j = 3;

                        BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
                    }
                }

                for (byte i = 1; i <= 2; i++)// названия
                    BMIn = SayPlayersZ(BMIn, i, Names[i], "y", Wind[i], Hod == i, FHod == i, Whist[i]);

                BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, false);

                BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, strBSExit, "", "", "red", 0, false);

                BMIn = TablizaN1(BMIn, Game != 0);

                for (byte i = 1; i <= 2; i++)
                    BMIn = TabPlayers(BMIn, i, false, Des[i], Nado[i], Geld[i]);

                BMIn = Go_koloda(BMIn, cardFaces[52], "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);

                if (XX != 10)
                    c.drawBitmap(BMClock, null, new Rect(aClock[XX],
                            bClock[XX], cClock[XX], dClock[XX]), paint);
                if (XX == 10)
                    XX = 5;
                return BMIn;

            }
            // Seat 1's turn takes two frames. This frame shows the clock and sets FlagClock, and
            // invalidate() brings the next frame into the block below, where the card is picked.
            if ((FlagClock == false) & (((XX == 1) & (YY == 13) & !Move) | ((XX == 2) & (YY == 13) & !Move))) {
                c.drawBitmap(BMClock, null, new Rect(aClock[XX],
                        bClock[XX], cClock[XX], dClock[XX]), paint);
                BMIn = Popup(BMIn);

                for (int j = 1; j <= 2; j++) {
                    BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);

                }

                for (byte i = 1; i <= 4; i++) {
                    if (!Karta_Hod[i].equals("##")) {
                        int j = Hod + i - 1;
                        if (j == 3)
                            j = 1;
                        if (j == 6)
                            j = 2;
                        if (j == 7)
                            j = 3;

                        BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
                    }

                }

                for (byte i = 1; i <= 2; i++)// названия
                    BMIn = SayPlayersZ(BMIn, i, Names[i], "y", Wind[i], Hod == i, FHod == i, Whist[i]);

                BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, false);

                BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, strBSExit, "", "", "red", 0, false);

                BMIn = TablizaN1(BMIn, Game != 0);

                for (byte i = 1; i <= 2; i++)
                    BMIn = TabPlayers(BMIn, i, false, Des[i], Nado[i], Geld[i]);

                BMIn = Go_koloda(BMIn, cardFaces[52], "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);

                FlagClock = true;
                invalidate();

                return BMIn;

            }
            // Plays a card: seat 1's choice comes from Hod_Alls, seat 2's from Num_Click (YY 14).
            // The block does not return, so the same frame falls into the animation block with
            // Move set.
            if ((((XX == 1) & (YY == 13) & !Move) | ((XX == 2) & (YY == 14) & !Move))) {
                FlagClock = false;
                byte pick = 1;
                if (XX == 1)
                    pick = Hod_Alls(XX, Number_Hod, Num_h, Koz, cards_i[XX], cards_j[XX], Karta_Hod, Dost_Hod,
                            cards_i[2], cards_j[2], Bito, Geld[1], Geld[2]);
                if (XX == 2)
                    pick = Num_Click;

                Karta_Hod[Number_Hod] = cards_i[XX][pick];
                Dost_Hod[Number_Hod] = cards_j[XX][pick];
                Dost_HodQ[Number_Hod] = cards_k[XX][pick];

                // The trick's first card fixes the led suit, taken from the second character of
                // the card code.
                if (Number_Hod == 1)
                    Mast_Hod = Karta_Hod[Number_Hod].substring(1,2);

                // Hand positions are taken before the card is removed, so the flight starts from
                // the card's old slot.
                int[] LKoIm = DrawCardsHelp(Ka[XX], Kc[XX], Kb[XX], Kol_Cards[XX]);

                CardFly = Karta_Hod[Number_Hod];
                x_FlyCard = LKoIm[pick];
                y_FlyCard = Kb[XX];

                x_FlyFrom = x_FlyCard;
                y_FlyFrom = y_FlyCard;
                x_FlyTo = ihod[XX];
                y_FlyTo = jhod[XX];

                // The slot is emptied, then Porydok re-sorts and recounts the hand so it has no
                // gap.
                cards_i[XX][pick] = "##";
                cards_j[XX][pick] = 99;
                cards_k[XX][pick] = 99;

                Cards1 = Porydok(cards_i[XX], cards_j[XX], cards_k[XX], (byte) 0, (byte) 2, Koz);

                for (pick = 1; pick <= 13; pick++) {
                    cards_i[XX][pick] = Cards1.CaI[pick];
                    cards_j[XX][pick] = Cards1.CaJ[pick];
                    cards_k[XX][pick] = Cards1.CaK[pick];
                    Kol_Cards[XX] = Cards1.KolC;
                }

                for (int j = 1; j <= 2; j++)
                    BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);

                YY = 13;
                Move = true;

                for (pick = 1; pick <= 2; pick++)// названия
                    BMIn = SayPlayersZ(BMIn, pick, Names[pick], "y", Wind[pick], Hod == pick, FHod == pick,
                            Whist[pick]);

                BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, false);

                BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, strBSExit, "", "", "red", 0, false);

                BMIn = TablizaN1(BMIn, Game != 0);

                for (pick = 1; pick <= 2; pick++)
                    BMIn = TabPlayers(BMIn, pick, false, Des[pick], Nado[pick], Geld[pick]);

                BMIn = Go_koloda(BMIn, cardFaces[52], "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);

            }
            // Gathering a trick: each frame sends the first card still on the table toward the
            // winner. Seat 1's cards go off the top edge (y -HCard) and seat 2's go past the
            // bottom (Hi + 1). YY records the slot just taken, so YY 2 means the trick is cleared.
            // Positions use HodWas, the trick's leader, because Hod already holds the winner.
            if ((XX == 5) & (YY == 0) & !Move) {
                for (byte i = 1; i <= 2; i++)
                    if (!Karta_Hod[i].equals("##")) {
                        YY = i;
                        CardFly = Karta_Hod[i];

                        int j = HodWas + i - 1;
                        if (j == 3)
                            j = 1;
                        if (j == 6)
                            j = 2;
                        if (j == 7)
                            j = 3;
                        x_FlyCard = ihod[j];
                        y_FlyCard = jhod[j];

                        x_FlyFrom = x_FlyCard;
                        y_FlyFrom = y_FlyCard;
                        if (Hod == 1) {
                            x_FlyTo = ihod[1];
                            y_FlyTo = -HCard;
                        }
                        if (Hod == 2) {
                            x_FlyTo = ihod[2];
                            y_FlyTo = Hi + 1;
                        }
                        Karta_Hod[i] = "##";
                        Dost_Hod[i] = 99;
                        Dost_HodQ[i] = 99;

                        break;

                    }

                Move = true;

            }
            if ((((XX >= 31) & (XX <= 32) & Move) | ((XX >= 1) & (XX <= 5) & Move)))
            {
                BMIn = Popup(BMIn);

                for (int j = 1; j <= 2; j++)
                    BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);

                for (byte i = 1; i <= 2; i++)// названия
                    BMIn = SayPlayersZ(BMIn, i, Names[i], "y", Wind[i], Hod == i, FHod == i, Whist[i]);

                if ((XX >= 1) & (XX <= 4)) {
                    for (byte i = 1; i <= 2; i++)
                        if ((!Karta_Hod[i].equals("##")) & (i != Number_Hod)) {
                            int j = Hod + i - 1;
                            if (j == 3)
                                j = 1;
                            if (j == 6)
                                j = 2;
                            if (j == 7)
                                j = 3;

                            BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
                        }
                }
                if (XX == 5) {
                    for (byte i = 1; i <= 2; i++)
                        if (!Karta_Hod[i].equals("##")) {
                            int j = HodWas + i - 1;
                            if (j == 3)
                                j = 1;
                            if (j == 6)
                                j = 2;
                            if (j == 7)
                                j = 3;

                            BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
                        }
                }
                BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, false);

                BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, strBSExit, "", "", "red", 0, false);

                BMIn = TablizaN1(BMIn, Game != 0);

                for (byte i = 1; i <= 2; i++)
                    BMIn = TabPlayers(BMIn, i, false, Des[i], Nado[i], Geld[i]);

                BMIn = Go_koloda(BMIn, cardFaces[52], "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);

                // Each frame makes (O_Speed - 1) * 10 + 1 one-pixel steps; O_Speed 3 gives 21. The
                // longer axis moves one pixel per step, and the other is interpolated on the line
                // From-To with integer division. From (0,0) to (100,40), after 10 steps the card
                // is at (10,4).
                for (byte i = 1; i <= (O_Speed - 1) * 10 + 1; i++) {
                    if (Math.abs(x_FlyTo - x_FlyFrom) >= Math.abs(y_FlyTo - y_FlyFrom))
                        if (x_FlyTo >= x_FlyFrom) {
                            x_FlyCard++;
                            y_FlyCard = y_FlyFrom + (y_FlyTo - y_FlyFrom) * (x_FlyCard - x_FlyFrom)
                                    / (x_FlyTo - x_FlyFrom);
                        }

                    if (Math.abs(x_FlyTo - x_FlyFrom) >= Math.abs(y_FlyTo - y_FlyFrom))
                        if (x_FlyTo < x_FlyFrom) {
                            x_FlyCard--;
                            y_FlyCard = y_FlyFrom + (y_FlyTo - y_FlyFrom) * (x_FlyCard - x_FlyFrom)
                                    / (x_FlyTo - x_FlyFrom);
                        }
                    if (Math.abs(x_FlyTo - x_FlyFrom) < Math.abs(y_FlyTo - y_FlyFrom))
                        if (y_FlyTo >= y_FlyFrom) {
                            y_FlyCard++;
                            x_FlyCard = x_FlyFrom + (x_FlyTo - x_FlyFrom) * (y_FlyCard - y_FlyFrom)
                                    / (y_FlyTo - y_FlyFrom);
                        }
                    if (Math.abs(x_FlyTo - x_FlyFrom) < Math.abs(y_FlyTo - y_FlyFrom))
                        if (y_FlyTo < y_FlyFrom) {
                            y_FlyCard--;
                            x_FlyCard = x_FlyFrom + (x_FlyTo - x_FlyFrom) * (y_FlyCard - y_FlyFrom)
                                    / (y_FlyTo - y_FlyFrom);
                        }

                    // Stops on arrival so the card does not pass its target.
                    if ((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo))
                        break;
                }

                if (CardFly.equals("00"))
                    BMIn = CARDS.Card_B(BMIn, x_FlyCard, y_FlyCard);
                else
                    BMIn = CARDS.Card_W(BMIn, CardFly, x_FlyCard, y_FlyCard);

                // Not there yet: short pause, ask for the next frame and return. The state is kept
                // until the card lands.
                if (!((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo))) {
                    try {
                        Thread.sleep(3);
                    } catch (InterruptedException e) {
                    }
                    invalidate();
                    return BMIn;
                }
                if (((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo))) {
                    // конечная точка

                    Move = false;
                    if ((XX >= 31) & (XX <= 32)) {
                        byte j = (byte) (XX - 30);

                        // Hands are kept packed, so Kol_Cards + 1 is the first free slot.
                        byte k = (byte) (Kol_Cards[j] + 1);
                        cards_i[j][k] = ChooseI;
                        cards_j[j][k] = ChooseJ;
                        cards_k[j][k] = ChooseK;

                        Kol_Cards[j] = (byte) (Kol_Cards[j] + 1);

                        Cards1 = Porydok(cards_i[j], cards_j[j], cards_k[j], (byte) 0, (byte) 2, Koz);

                        for (k = 1; k <= 13; k++) {
                            cards_i[j][k] = Cards1.CaI[k];
                            cards_j[j][k] = Cards1.CaJ[k];
                            cards_k[j][k] = Cards1.CaK[k];
                            Kol_Cards[j] = Cards1.KolC;
                        }

                        for (byte i = 1; i <= 2; i++)
                            BMIn = DrawCards(BMIn, cards_i[i], i == 2, TestOpenX, i, Kol_Cards[i]);

                        Zv_Sound(S_HodsDo);
                        // Both hands are back at 13, so the trick winner Hod leads again.
                        // Otherwise the other seat draws next.
                        if ((Kol_Cards[1] == 13) & (Kol_Cards[2] == 13)) {
                            XX = Hod;
                            YY = 13;
                        } else {
                            if (XX == 31)
                                XX = 32;
                            else
                                XX = 31;
                        }

                        // The deck is used up once Och passes 52. The full hands are copied into
                        // rows 3 and 4, and bidding starts with FHod. WasBulk makes this run only
                        // once, and it overrides the XX and YY set just above.
                        if ((Och >= 53) & (!WasBulk)) {
                            Zv_Sound(S_KoloNo);
                            WasBulk = true;
                            for (byte i = 1; i <= 13; i++) {
                                cards_i[3][i] = cards_i[1][i];
                                cards_j[3][i] = cards_j[1][i];
                                cards_k[3][i] = cards_k[1][i];
                            }
                            for (byte i = 1; i <= 13; i++) {
                                cards_i[4][i] = cards_i[2][i];
                                cards_j[4][i] = cards_j[2][i];
                                cards_k[4][i] = cards_k[2][i];
                            }
                            YY = 10;
                            XX = FHod;
                        }
                        invalidate();
                        return BMIn;
                    }
                    if ((XX >= 1) & (XX <= 4)) {
                        Zv_Sound(S_HodsDo);
                        XX = (byte) (XX + 1);
                        if (XX == 3) {
                            XX = 1;
                        }
                        Number_Hod += 1;
                        if (Number_Hod == 3)
                        {
                            // заключительн
                            XX = 5;
                            YY = 0;
                            HodWas = Hod;
                            // Who_Take names the trick winner, who also leads next. The trick
                            // counts into Geld only when Game is not 0.
                            Hod = Who_Take(Karta_Hod, Dost_Hod, Koz, Hod, (byte) 2);
                            if ((Hod == 1) & (Game != 0)) {
                                Geld[1] += 1;
                            }
                            if ((Hod == 2) & (Game != 0)) {
                                Geld[2] += 1;
                            }
                            // Nado is what each side still needs. The declarer Who_Gl needs Zakaz
                            // tricks and the other side needs 13 - Zakaz + 1. With Zakaz 8 that is
                            // 8 and 6. Once reached, it stays at 0.
                            if (Who_Gl == 1) {
                                if (Geld[1] >= Zakaz)
                                    Nado[1] = 0;
                                else
                                    Nado[1] = Zakaz - Geld[1];

                                if (Geld[2] >= 13 - Zakaz + 1)
                                    Nado[2] = 0;
                                else
                                    Nado[2] = 13 - Zakaz + 1 - Geld[2];

                            }
                            if (Who_Gl == 2) {
                                if (Geld[2] >= Zakaz)
                                    Nado[2] = 0;
                                else
                                    Nado[2] = Zakaz - Geld[2];

                                if (Geld[1] >= 13 - Zakaz + 1)
                                    Nado[1] = 0;
                                else
                                    Nado[1] = 13 - Zakaz + 1 - Geld[1];
                            }

                            for (byte i = 1; i <= 2; i++)// названия
                                BMIn = SayPlayersZ(BMIn, i, Names[i], "y", Wind[i], Hod == i, FHod == i,
                                        Whist[i]);

                            for (byte i = 1; i <= 2; i++)
                                BMIn = TabPlayers(BMIn, i, false, Des[i], Nado[i], Geld[i]);

                            // Bito keeps tricks in order: trick n fills slots 2n - 1 and 2n, so 26
                            // tricks fill 1..52.
                            for (byte i = 1; i <= 2; i++) Bito[(Num_h - 1) * 2 + i] = Karta_Hod[i];

                            Num_h += 1;

                            BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, true);

                            BMIn = Go_koloda(BMIn, cardFaces[52], "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
                            // Returns without invalidate(), so the finished trick stays on screen.
                            return BMIn;

                        }
                    }
                    // A gathered card has landed. While deck cards remain (Och <= 52), Q 30 sends
                    // the winner to draw first. YY 1 means only slot 1 has been cleared, so YY
                    // goes back to 0 to fetch slot 2.
                    if (XX == 5) {
                        byte Q = 0;
                        if (Och <= 52)
                            Q = 30;

                        if (YY != 2) {
                            YY = 0;
                        } else {
                            XX = (byte) (Hod + Q);
                            Number_Hod = 1;
                            YY = 13;
                            // 13 tricks with draws plus 13 without make 26, so Num_h 27 ends the
                            // deal.
                            if (Num_h >= 27) {
                                XX = 6;
                                YY = 1;
                            }
                        }
                        if (((Number_Hod != 1) | (XX != 2)) | (XX == 6)) {
                            invalidate();
                        }
                    }
                    try {
                        Thread.sleep(3);
                    } catch (InterruptedException e) {
                    }
                    invalidate();
                    return BMIn;
                }
            }
            // Result screen. With Game 0 or O_ShowEnd, the full hands return from rows 3 and 4 and
            // are shown face up.
            if ((XX == 6) | (XX == 7)) {
                BMIn = Popup(BMIn);

                if ((Game == 0) | (O_ShowEnd == true)) {
                    for (byte i = 1; i <= 13; i++) {
                        cards_i[1][i] = cards_i[3][i];
                        cards_j[1][i] = cards_j[3][i];
                        cards_k[1][i] = cards_k[3][i];
                    }
                    for (byte i = 1; i <= 13; i++) {
                        cards_i[2][i] = cards_i[4][i];
                        cards_j[2][i] = cards_j[4][i];
                        cards_k[2][i] = cards_k[4][i];
                    }
                    for (byte i = 1; i <= 4; i++)
                        Kol_Cards[i] = 13;
                    for (int j = 1; j <= 2; j++) {

                        Cards1 = Porydok(cards_i[j], cards_j[j], cards_k[j], (byte) 0, (byte) 2, Koz);

                        for (byte k = 1; k <= 13; k++) {
                            cards_i[j][k] = Cards1.CaI[k];
                            cards_j[j][k] = Cards1.CaJ[k];
                            cards_k[j][k] = Cards1.CaK[k];
                            Kol_Cards[j] = Cards1.KolC;
                        }
                        BMIn = DrawCards(BMIn, cards_i[j], true, TestOpenX, j, Kol_Cards[j]);

                    }
                }

                if (Game != 0) {
                    BMIn = MakeScore(BMIn, XX == 6);

                }
                if (Game != 0) {
                    for (byte i = 1; i <= 2; i++)// названия
                        BMIn = SayPlayersZ(BMIn, i, Names[i], "y", Wind[i], Hod == i, FHod == i,
                                Whist[i]);
                }
                if (Game == 0) {
                    for (byte i = 1; i <= 2; i++)// названия
                        BMIn = SayPlayersZ(BMIn, i, Names[i], "y", Wind[i], Hod == i, FHod == i, (byte) 0);
                }
                if (Game == 0) {
                    for (byte i = 1; i <= 2; i++)
                        BMIn = TabPlayers(BMIn, i, false, Des[i], M1, Geld[i]);
                }
                // The last argument is true offline, and online only once Pula reaches MaxNet.
                BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, strBSExit, "", "", "red", 0,
                        (!GAMES.AcGameOn) | ((Pula == MaxNet) & GAMES.AcGameOn));

                BMIn = TablizaN1(BMIn, Game != 0);

                BMIn = Go_koloda(BMIn, cardFaces[52], "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);

                // Another deal is offered while Kon is below MaxKons; in Demo, only after deal 1.
                // Otherwise YY 2 and RedItog mark the last deal.
                if ((Kon[NPlayer] < MaxKons & ((!GAMES.Demo) | (Kon[NPlayer] == 1)))) {
                    XX = 7;
                    YY = 1;
                    String strBSNextRassd = getString(getResources().getIdentifier("L_Next_Kon_" + W_L, "string", getPackageName()));
                    BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, strBSNextRassd, "", "", "red", 0, (!GAMES.AcGameOn) | ((Pula != MaxNet) & GAMES.AcGameOn));
                }
                if ((Kon[NPlayer] >= MaxKons | (Kon[NPlayer] != 1 & GAMES.Demo))) {
                    XX = 7;
                    YY = 2;

                    BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0,
                            GAMES.AcGameOn & (Pula != MaxNet));
                    RedItog = true;

                }

            }
            return BMIn;

        }
		/**
		 * One game name per W_L value.
		 */
		String[] L_Game = {"Bridge Double", "Супружеский Бридж", "Bridge Double"};
		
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
	        BitNick =  MyWrite3D(BMIn, GetStr("L_AcClub1_",  W_L), 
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
	        	 BitNick = MyWrite3D(BitNick,GetStr("L_AcInfoG_", W_L), 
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
                   	 BitNick = MyWrite3D(  BitNick, (GetStr("L_AcGame_", W_L)+":"), P(24),
				                     Color.RED, x[0]+Inc  , x[1],  hight2*i+y11+y2 , (byte)5);
                    }  	
                    if (i==0){
                      	 BitNick = MyWrite3D(  BitNick, L_Game[W_L], P(24),
   				                     Color.RED, x[1]  , x[2]-Inc, hight2*i+y11+y2 , (byte)6);
                    }  	
                    if (i==1){
    	                  BitNick = MyWrite3D(BitNick,(GetStr("L_AcPlayer_", W_L)+":"), P(24),
    			                     Color.RED, x[0]+Inc  ,x[1] ,hight2*i+y11+y2 , (byte)5);
                    }
               	  	if (i==2){
        	             BitNick = MyWrite3D(BitNick,(GetStr("L_AcRating_", W_L)+":"), P(24),
        			                      Color.RED, x[0]+Inc , x[1] , hight2*i+y11+y2 , (byte)5);                                   
                    }
               	  	if (i==3){
    	               BitNick = MyWrite3D(BitNick,(GetStr("L_AcPlace_", W_L)+":"), P(24),
                                   Color.RED, x[0]+Inc , x[1] , hight2*i+y11+y2 , (byte)5);                                   
                    }
               	  	if (i==4){
	                   BitNick = MyWrite3D(BitNick,(GetStr("L_AcKons_", W_L)+":"), P(24),
                               Color.RED, x[0]+Inc , x[1] , hight2*i+y11+y2 , (byte)5);                                   
                    }
               	  	if (i==5){
	                   BitNick = MyWrite3D(BitNick,(GetStr("L_AcBest_", W_L)+":"), P(24),
                               Color.RED, x[0]+Inc  ,x[1] , hight2*i+y11+y2 , (byte)5);                                   
                    }
                      if (i==6){
	                   BitNick = MyWrite3D(BitNick,(GetStr("L_AcZikls_", W_L)+":"), P(24),
                               Color.RED, x[0]+Inc  ,x[1] , hight2*i+y11+y2 , (byte)5);                                   
	              	  }
               	  	if (i==7){  	
  	                 BitNick = MyWrite3D(BitNick,(GetStr("L_AcCurrKon_", W_L)+":"), P(24),
				                 Color.RED, x[0]+Inc  ,x[1] , hight2*i+y11+y2 , (byte)5);                                   
                    }
               	  	if (i==8){
  		                BitNick = MyWrite3D(BitNick,(GetStr("L_AcCurrSco_", W_L)+":"), P(24),
				                 Color.RED, x[0]+Inc  ,x[1] , hight2*i+y11+y2 , (byte)5);                                   
                 }

                 //**************************************************************************
                 //Выводим данные
                 //**************************************************************************
                  InfoGGood= InfoGGood & (!(GAMES.AcUser.Nick.equals("")));
                  // Values are written only when AcOpen is at least 2 and the game data, the place
                  // and a non-empty nick are present. Otherwise the value column stays blank, apart
                  // from "No Connect".
                  if ((GAMES.AcOpen>=2) & (InfoGGood) & (InfoGGood2)){
            	      if (i==1){
            	      BitNick = MyWrite3D(BitNick,GAMES.AcUser.Nick,P(24),
                              Color.RED, x[1]  , x[2]-Inc,  hight2*i+y11+y2,(byte)6);    
                     }
                     if (i==2){
                      BitNick = MyWrite3D(BitNick,GAMES.PlusZero2(CARDS0.AcGame.Rating),
                          P(24),Color.RED, x[1]  , x[2]-Inc,  hight2*i+y11+y2,(byte)6);    
                     }
                     
                     if (i==3){
                      BitNick = MyWrite3D(BitNick,Str1,
                          P(24),Color.RED, x[1]  , x[2]-Inc,  hight2*i+y11+y2,(byte)6);    
                     }
                     
                     if (i==4){
                      BitNick = MyWrite3D(BitNick,""+CARDS0.AcGame.Kon,
                          P(24), Color.RED, x[1]  , x[2]-Inc,  hight2*i+y11+y2,(byte)6);    
                     }
                     
                     if (i==5){
                      BitNick = MyWrite3D(BitNick,""+CARDS0.AcGame.Best,
                          P(24), Color.RED, x[1]  , x[2]-Inc,  hight2*i+y11+y2,(byte)6);    
                     }

                     
                     if (i==6){
                      BitNick = MyWrite3D(BitNick,""+CARDS0.AcGame.Sessions,
                          P(24),Color.RED, x[1]  , x[2]-Inc,  hight2*i+y11+y2,(byte)6);    
                     }
                 	if (i==7){
                      BitNick = MyWrite3D(BitNick,""+CARDS0.AcGame.KonL,
                          P(24),Color.RED, x[1]  , x[2]-Inc,  hight2*i+y11+y2,(byte)6);    
	                  }                 
                 	if (i==8){
                      BitNick = MyWrite3D(BitNick,""+CARDS0.AcGame.Score,
                          P(24),Color.RED, x[1]  , x[2]-Inc,  hight2*i+y11+y2,(byte)6);    
	                  }                 
	        }
            // Every value row from 1 to 8 shows "No Connect" when the place was not read, even if
            // the game data itself was read. Row 0 keeps the game name.
            if ((i > 0) & (!InfoGGood2)){
           	 BitNick = MyWrite3D(BitNick,"No Connect",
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
	            BitNick = MyWrite3D(BitNick,GetStr("L_AcTop10R_", W_L), 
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
	                   	 BitNick = MyWrite(  BitNick, "№"  , P(20),
					                      Color.argb(255,128,0,0), x[0]  , x[1],  
					                      hight2*i+y11+y2,(byte)4);
	                   	 BitNick = MyWrite(  BitNick, GetStr("L_Ac1Nick_", W_L) , P(20),
				                      Color.argb(255,128,0,0), x[1]  , x[2],  
				                      hight2*i+y11+y2,(byte)4);
	                   	 BitNick = MyWrite(  BitNick, "C"  , P(20),
			                     Color.argb(255,128,0,0), x[2]  , x[3],  
			                     hight2*i+y11+y2,(byte)4);
	                   	 BitNick = MyWrite(  BitNick, GetStr("L_Ac1Sex_", W_L)  , 
	                   			 P(20),
				                 Color.argb(255,128,0,0),x[3]  , x[4],  
				                 hight2*i+y11+y2,(byte)4);
	                   	 BitNick = MyWrite(  BitNick, GetStr("L_Ac1City_", W_L)  , 
	                   			 P(20),
		                 Color.argb(255,128,0,0),x[4]  , x[5],  
		                 hight2*i+y11+y2,(byte)4);
	                   	 BitNick = MyWrite(BitNick, GetStr("L_AcRating_", W_L)  , 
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
	                   BitNick = MyWrite(BitNick, i+"."  , P(20),
				                     Color.RED, x[0]  , x[1],  
				                     hight2*i+y11+y2,(byte)4);
	                   
	                   BitNick = MyWrite(BitNick, GAMES.AcTop10[i].Nick  , P(20),
                               Color.RED, x[1]+Inc, x[2],  
                               hight2*i+y11+y2,(byte)5);

	                   BitNick = MyWrite(BitNick, GAMES.AcTop10[i].Country,
	                                   P(20), Color.RED, x[2]+Inc  , x[3],  
	                                   hight2*i+y11+y2,(byte)5);
           
	                   
	                   BitNick = MyWrite(BitNick, GAMES.AcTop10[i].Sex,
	                                   P(20), Color.RED, x[3]  , x[4],  
	                                   hight2*i+y11+y2,(byte)4);
	                   
	                   BitNick = MyWrite(BitNick, GAMES.AcTop10[i].City,
                                   P(20), Color.RED, x[4]+Inc  , x[5],  
                                   hight2*i+y11+y2,(byte)5);

	                   
	                   // The rating is right-aligned P(10) inside the last column.
	                   BitNick = MyWrite(BitNick, GAMES.PlusZero2(GAMES.AcTop10[i].Rating),
	                                   P(20), Color.RED, x[5]  , x[6]-P(10),  
	                                   hight2*i+y11+y2,(byte)6);         
	                   
                   }

 	               // When the top 10 read failed, every rank row shows "No Connect" in the nick
 	               // column.
 	               if (( ((i >= 1) & (!(InfoGGood)) ))){
	            	   BitNick = MyWrite(BitNick,"No Connect",
	                          P(20), Color.RED, x[1]  ,x[2],  
	                          hight2*i+y11+y2,(byte)6); 
	                   }
                  
	        }
	        }
	   
	        			
	        
  	        if (page==24){//Страница 24 - DiDs
  	        	 //Написали сам тайтл
  	        	 BitNick = MyWrite3D( BitNick,  "DiDs", P(24),  //Title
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
  		        BitNick = MyWrite3D(BitNick, 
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
               if (GAMES.LicOnLine) BitNick = MyWrite(BitNick,
	    		  (GetStr("L_AcDiDsBuyLic2_", W_L)), P(24),
	              Color.YELLOW, 0,Wi, P(370), (byte)4);
               if ((!(GAMES.LicOnLine)) & (GAMES.Price>0)) BitNick = MyWrite(BitNick, 
	    		  (GetStr("L_AcDiDsLicSt_", W_L)+" "+
	    				  GAMES.Price+ " DiDs"), 
	              P(24),
		          Color.YELLOW, 0,Wi, P(370), (byte)4);
               if ((!(GAMES.LicOnLine)) & (GAMES.Price==0)) BitNick = MyWrite(BitNick, 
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

        @Override
        protected void onDraw(Canvas canvas) {

            // The first pass only paints the wait screen and switches to Mode -1. The invalidate
            // below then runs the slow start-up work on the next frame, after this screen has been
            // shown.
            if (PleaseWait) {
                Mode = -1;
                int W = getMeasuredWidth();
                int H = getMeasuredHeight();
                String S = "Please Wait...";
                Paint paint;
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setFilterBitmap(true);
                paint.setColor(Color.argb(255, 200, 255, 200));
                canvas.drawRect(0, 0, W, H, paint);
                paint.setColor(Color.RED);
                paint.setTextSize(30);
                Rect bounds = new Rect(0, 0, 0, 0);
                paint.getTextBounds(S, 0, S.length(), bounds);
                BMClock = BitmapFactory.decodeResource(getResources(),
                        R.drawable.clock);
                // The clock sits 50 px above the centre and the text 50 px below it, so the two do
                // not overlap at any view size.
                canvas.drawBitmap(BMClock, (W / 2) - 24, (H / 2) - 50, null);
                canvas.drawText(S, (W / 2) - bounds.width() / 2,
                        (H / 2) - bounds.height() / 2 + 50, paint);
                PleaseWait = false;
                invalidate();
            } else if (Mode == -1) {
                int W = getMeasuredWidth();
                int H = getMeasuredHeight();
                Paint paint;
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setFilterBitmap(true);
                paint.setColor(Color.argb(255, 200, 255, 200));
                canvas.drawRect(0, 0, W, H, paint);
                paint.setColor(Color.argb(255, 255, 100, 100));
                // The two buttons fill the height bands 1/5–2/5 and 3/5–4/5. Their labels are
                // centred at 3/10 and 7/10, the middle of each band.
                canvas.drawRect(W / 4, H * 1 / 5, W * 3 / 4, H * 2 / 5, paint);
                canvas.drawRect(W / 4, H * 3 / 5, W * 3 / 4, H * 4 / 5, paint);
                String S1 = "Full Version";
                String S2 = "Slow Version";
                paint.setColor(Color.WHITE);
                // The text size scales with width in integer maths: W=900 gives 30, W=720 gives
                // 24.
                paint.setTextSize(W * 30 / 900);
                Rect bounds = new Rect(0, 0, 0, 0);
                paint.getTextBounds(S1, 0, S1.length(), bounds);
                canvas.drawText(S1, (W / 2) - bounds.width() / 2, H * 3 / 10
                        + bounds.height() / 2, paint);
                canvas.drawText(S2, (W / 2) - bounds.width() / 2, H * 7 / 10
                        + bounds.height() / 2, paint);
                GAMES.imei = GAMES.getDeviceName();

                GAMES.LicKeyY = LicKeyYYY;
                GAMES.LicKeyN = LicKeyNNN;

                // This block and the other First blocks run only until First is cleared, which
                // happens on the first frame of the final else branch.
                if (First) {
                    GAMES.N_G = N_G;
                    GAMES.V_G = V_G;
                    GAMES.L_G = L_G;
                    GAMES.VGT = VGT;
                    GAMES.X_G = 47;
                }

                if (First) {
                    LoadChampions();
                    GAMES.ReadLinkWT();
                    GAMES.ReadLinkStat();
                }

                if (First) {
                    if (!NewName.equals("Sample-User")) {
                        // OWasRun is read before it is set just below. The second argument is 1
                        // only when it was still false on arrival here.
                        if (OWasRun) {
                            GAMES.ServerWriteStat1(1, 0);
                        } else {
                            GAMES.ServerWriteStat1(1, 1);
                        }
                    }
                }
                OWasRun = true;

                SaveChampions();

                if (First) {
                    GAMES.AcOpen = 1;
                    GAMES.AcIsOnDisk = false;
                    GAMES.AcGameID = "crdbr2";
                    GAMES.Index = "indexcrd02.php";
                    CARDS0.Index = GAMES.Index;
                    GAMES.AcGameOn = false;
                    GAMES.ShowAdvKey = ShowAdvKeyL;
                    GAMES.ReadShowAdv();
                    // AcOpen goes from 1 to 2 once the stored account reads back with result "0",
                    // and to 3 once the game data has been requested for it.
                    if (LoadAcc()) {
                        GAMES.AcIsOnDisk = true;
                        GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
                        if (GAMES.ResultPOST.equals("0"))
                            GAMES.AcOpen = 2;
                        if (GAMES.ResultPOST.equals("0")) {
                            // a "Y" at the game's position in the licence string marks an online licence
                            String L = GAMES.UsersReadLics(N_G <= 80);
                            boolean z = GAMES.WTGood;
                            // The length check keeps the substring calls inside the string.
                            z = (z) && (L.length() >= 80);
                            if ((N_G <= 80) & (z)) {
                                GAMES.LicOnLine = L.substring(N_G - 1, N_G)
                                        .equals("Y");
                            }
                            boolean z1 = GAMES.WTGood;
                            z1 = (z1) && (L.length() >= 80);
                            // An N_G above 80 is looked up in the string fetched with a false
                            // argument, shifted down by 80. For example, 85 checks index 4. A byte
                            // N_G tops out at 127, which gives index 46, so this stays inside the
                            // 80-character check.
                            if ((N_G >= 81) & (z1)) {
                                GAMES.LicOnLine = L.substring(N_G - 1 - 80,
                                        N_G - 80).equals("Y");
                            }

                        }
                    }
                    // Only slots 1 to 10 are filled, so AcTop10 needs at least 11 entries.
                    for (int q = 1; q <= 10; q++) {
                        GAMES.AcTop10[q] = new GAMES.TDiDTop10();
                    }

                    GAMES.KeyNews = KeyNews;
                    GAMES.ReadPay();

                }

                // Demo starts true and is cleared only by LicStat 0 or 1 or by an online licence.
                // A stored key that matches the device code forces LicStat 0 first, which skips
                // ReadDemo.
                GAMES.Demo = true;

                String DiDCode2 = GAMES.Cod1ToCode2(GAMES
                        .IMEIToCode1(GAMES.imei));
                if (DiDCode2.equals(GAMES.DiDKey)) {
                    GAMES.LicStat = 0;
                }
                if (GAMES.LicStat != 0) {
                    GAMES.ReadDemo();
                }
                if (GAMES.LicStat == 0) {
                    GAMES.Demo = false;
                }
                if (GAMES.LicStat == 1) {
                    GAMES.Demo = false;
                }
                if (GAMES.LicOnLine) {
                    GAMES.Demo = false;
                }

                // This condition and the banner one below exclude each other, so the licence label and
                // the warning banner never share the row at 9/100 of the height.
                if ((GAMES.LicStat <= 1 | GAMES.LicOnLine)) {
                    String S3 = "";
                    // Moving AcOpen to 3 makes the game data request happen once per account open.
                    if (GAMES.AcOpen == 2) {
                        GAMES.AcOpen = 3;
                        CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,
                                GAMES.AcUser.Pw, GAMES.AcGameID);
                    }
                    if (GAMES.LicStat == 0 & GAMES.LicOnLine) {
                        S3 = "License: Online+Full";
                    }
                    if (GAMES.LicStat == 1 & GAMES.LicOnLine) {
                        S3 = "License: Online+FreeWare";
                    }
                    if (GAMES.LicStat >= 2 & GAMES.LicOnLine) {
                        S3 = "License: Online";
                    }
                    if (GAMES.LicStat == 0 & !GAMES.LicOnLine) {
                        S3 = "License: Full";
                    }
                    if (GAMES.LicStat == 1 & !GAMES.LicOnLine) {
                        S3 = "License: FreeWare";
                    }
                    paint.setColor(Color.RED);
                    paint.setTextSize(W * 25 / 900);
                    paint.getTextBounds(S3, 0, S3.length(), bounds);
                    canvas.drawText(S3, (W / 2) - bounds.width() / 2,
                            H * 9 / 100 + bounds.height() / 2, paint);
                }

                String S3;
                boolean NLicS = GAMES.LicStat >= 2;
                boolean MyRegistrationL = true;
                MyRegistrationL = (MyRegistrationL) && (!GAMES.LicOnLine);
                // Only LicStat 2 and 3 have a message. A higher LicStat draws the banner with
                // empty text.
                if ((NLicS) & (MyRegistrationL)) {
                    Zv_Sound(S_DemoLi);
                    // Unlike the other branches, Mode -1 requests no redraw. This screen stays
                    // until Mode is changed elsewhere.
                    S3 = "";
                    if (GAMES.LicStat == 2)
                        S3 = "I can not license the game! No Internet? Click me!";
                    if (GAMES.LicStat == 3)
                        S3 = "The game is no longer freeware! Click me!";
                    paint.setColor(Color.argb(255, 255, 100, 100));
                    canvas.drawRect(10, H * 1 / 20, W - 10, H * 3 / 20, paint);
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(W * 25 / 900);
                    paint.getTextBounds(S3, 0, S3.length(), bounds);
                    canvas.drawText(S3, (W / 2) - bounds.width() / 2,
                            H * 9 / 100 + bounds.height() / 2, paint);
                }
            }
            else {
                if (First) {
                    Mode = 6;
                    LoadBitmaps();
                    First = false;
                    FirstInMenu = true;
                }
                // Mode 12 rechecks an entered key once and then returns to the menu. A mismatched
                // key is wiped, and the success sound plays only when the status actually changes
                // to full.
                if (Mode == 12) {
                    String DiDCode2 = GAMES.Cod1ToCode2(GAMES
                            .IMEIToCode1(GAMES.imei));
                    if (DiDCode2.equals(GAMES.DiDKey)) {
                        if (GAMES.LicStat != 0)
                            Zv_Sound(S_FiGood);
                        GAMES.LicStat = 0;
                        GAMES.Demo = false;
                    } else {
                        GAMES.DiDKey = "";
                        boolean NLicS = GAMES.LicStat >= 2;
                        boolean MyRegistrationL = !GAMES.LicOnLine;
                        if ((NLicS) & (MyRegistrationL)) {
                            Zv_Sound(S_DemoLi);
                        }
                    }
                    SaveChampions();
                    Mode = 6;
                }

                if ((Mode >= 22) & (Mode <= 26)) {
                    BMDraw = DrawAccount(BMDraw, Mode);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }

                // The menu redraws itself continually. Each frame sleeps 10 ms on the UI thread
                // before asking for the next.
                if (Mode == 6) {
                    BMDraw = DrawMenu(BMDraw);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException ie) {
                    }
                    invalidate();
                    if (FirstInMenu) {
                        FirstInMenu = false;
                    }
                }
                if (Mode == 7) {
                    BMDraw = DrawReadWT(BMDraw, GAMES.WTState);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                    // State 1 is drawn once and then moved to 2 with a redraw, so the state-1
                    // frame reaches the screen before the state-2 one.
                    if (GAMES.WTState == 1) {
                        GAMES.WTState = 2;
                        invalidate();
                    }
                }
                if (Mode == 8) {
                    BMDraw = DrawAdvR(BMDraw);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }
                if (Mode == 9) {
                    BMDraw = DrawStat(BMDraw, GAMES.WTState);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                    if (GAMES.WTState == 1) {
                        GAMES.WTState = 2;
                        invalidate();
                    }
                }
                // Mode 5 stores the new player's details and then falls through to the Mode 1
                // drawing below in the same frame. An empty name takes the "novichok" string
                // resource.
                if (Mode == 5) {
                    Mode = 1;
                    if (NewName.equals("")) {
                        NewName = getString(getResources().getIdentifier(
                                "novichok", "string", getPackageName()));
                    }
                    if (NPlayer == 1)
                        Players[1][1] = NewName;
                    if (NPlayer == 2)
                        Players[2][1] = NewName;
                    if (NPlayer == 3)
                        Players[3][1] = NewName;
                    // Players is indexed from 1. Column 1 holds the name, 4 the country, 5 the
                    // city and 6 the sex, so NPlayer must be a valid row here.
                    Players[NPlayer][4] = NewCountry;
                    Players[NPlayer][5] = NewCity;
                    Players[NPlayer][6] = NewSex;

                }

                if ((Mode == 1) & (MyStop == 0)) {
                    BMDraw = DrawGame(BMDraw);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }

                // while the game is paused, redraw the last frame
                if ((Mode == 1) & (MyStop == 1)) {
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }

                // MyStop 2 is drawn the same way as 1, by reusing the last frame.
                if ((Mode == 1) & (MyStop == 2)) {
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }

                // Play resumes when Move is set, or when XX is 1 to 3 and YY is not 12.
                if ((Mode == 1) & (MyStop >= 1)) {
                    if (((YY != 12) & ((XX == 1) | (XX == 2) | (XX == 3))) | Move) {
                        MyStop = 0;
                        invalidate();
                    }
                }

                if (Mode == 0) {
                    BMDraw = DrawError(BMDraw);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }
            }
        }
		/**
		 * Every rectangle is a = left, b = top, c = right, d = bottom. Hits are strictly inside,
		 * so the edge pixels do not count.
		 */
		int aBtnAb = 25, bBtnAb = 206, cBtnAb = 175, dBtnAb = 235;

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
		class TCards2 {
			public boolean Bo;
			public String Str;
		}
	} // Конец класса "GraphicsView extends View"
}
