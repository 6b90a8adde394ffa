/*
 * Text-entry screen driven by intent extras: title, text, constraints and maxsize. Constraint 0
 * limits only the length. Constraints 2 and 5 also allow only digits, and any other value sets
 * null filters. OK copies the entry into Pub.curTextFieldCompont.
 */
package com.valnorio.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valnorio.uc.R;
import com.valnorio.util.Pub;

public class MyTextBoxActivity extends BaseActivity  implements View.OnClickListener{
	TextView mytextboxtitle;
	EditText mytextboxid;
	Button okfire,back;
	
	public void onCreate(Bundle savedInstanceState) {
		Debug_Activity_Name = "MyTextBoxActivity";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mytextbox);
		mytextboxtitle = (TextView)findViewById(R.id.mytextboxtitle);
		mytextboxid = (EditText)findViewById(R.id.mytextboxid);
		okfire = (Button)findViewById(R.id.okfire);
		back = (Button)findViewById(R.id.back);
		
		okfire.setOnClickListener(this);
		back.setOnClickListener(this);
		// Bundle.getInt returns 0 for a missing key, so absent extras read as constraint 0 with
		// maxsize 0, and LengthFilter(0) then accepts no characters.
		Bundle data = this.getIntent().getExtras();
		mytextboxtitle.setText(data.getString("title"));
		mytextboxid.setText(data.getString("text"));
		InputFilter[] arrayOfInputFilter = null;
		int constraints = data.getInt("constraints");
		if (constraints==0) {
			arrayOfInputFilter = new InputFilter[1];
    		arrayOfInputFilter[0] = new InputFilter.LengthFilter(data.getInt("maxsize"));
		}else if (constraints==5||constraints==2) {
			// The no-argument DigitsKeyListener accepts plain digits only, with no sign and no
			// decimal point. It also acts as an InputFilter, so it can share the filter array with
			// the length limit.
			DigitsKeyListener dkl = new DigitsKeyListener();
			arrayOfInputFilter = new InputFilter[2];
    		arrayOfInputFilter[0] = new InputFilter.LengthFilter(data.getInt("maxsize"));
    		arrayOfInputFilter[1] = dkl;
		}
		mytextboxid.setFilters(arrayOfInputFilter);
	}
	public void onClick(View view) {
		Object src = view.getId();
		switch((Integer)src){
			case R.id.back:
				finish();
				return;
			case R.id.okfire:
				// Empty input shows a notice and keeps the screen open.
				if (mytextboxid.getText().toString().length()==0) {
					alterDialog("请输入内容");
					return;
				}else {
					// finish only schedules the close, so mytextboxid can still be read after it
					// when the text is copied to the target field below.
					finish();
					try {
				   		 Thread.sleep(10);
				   	 }catch(Exception e){}
					
					Pub.curTextFieldCompont.setText(mytextboxid.getText().toString());
				}
				return;
		}	
		
	}
}
