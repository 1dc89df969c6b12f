package ru.solberen.bridged;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/**
 * Activity that swaps between the account form and the game view myview2. Ok12 is 1 while the form
 * is hidden and 2 while it is shown. Mode becomes 6 on return to the game view and 22 when the
 * account view is opened.
 */
public class MainActivity extends Activity {
    CheckBox CheckBox1;
    EditText Edit1;
    EditText Edit2;
    EditText Edit3;
    EditText Edit4;
    EditText Edit5;
    EditText Edit6;
    RadioGroup Radio;
    RadioButton Radio1;
    RadioButton Radio2;
    TextView TextView1;
    TextView TextView2;
    TextView TextView3;
    TextView TextView4;
    TextView TextView5;
    TextView TextView6;
    TextView TextViewA;
    TextView TextViewB;
    Button button2;
    Button buttonA1;
    Button buttonA2;
    Button buttonA3;
    Button buttonA4;
    GraphicsView myview2;
    int Mode = 6;
    byte ModeAcc = 21;
    byte MyStop = 0;
    byte Ok12 = 1;
    byte W_L = 0;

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
    		InputMethodManager imm=(InputMethodManager) getApplicationContext().getSystemService("input_method");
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

    	InputMethodManager imm=(InputMethodManager) getApplicationContext().getSystemService("input_method");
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
}
