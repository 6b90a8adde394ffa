/*
 * Login form screen. It pre-fills username and password from record 0 of Rs and checks that both
 * are non-empty. It returns them to the caller through the static Pub fields and then finishes;
 * the back button sets those fields to null instead.
 */
package com.valnorio.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valnorio.rs.Rs;
import com.valnorio.uc.R;
import com.valnorio.util.Pub;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public class LoginActive extends BaseActivity implements View.OnClickListener {
	EditText username,upassword;
	Button login,back;
	
	public void onCreate(Bundle savedInstanceState) {
		Debug_Activity_Name = "LoginActive";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		username = (EditText) findViewById(R.id.username);
		upassword = (EditText) findViewById(R.id.upassword);
		login = (Button) findViewById(R.id.login);
		back  = (Button) findViewById(R.id.back);  
		// Record 0 is read as two UTF strings, username first, then password. A read failure is
		// swallowed, so a failure on the second read leaves the username filled and the password
		// blank.
		byte[]userdata = Rs.getRsData(0);
		if (userdata!=null) {
			try {
				ByteArrayInputStream bais = new ByteArrayInputStream(userdata);
				DataInputStream dis = new DataInputStream(bais);	
				username.setText(dis.readUTF());
				upassword.setText(dis.readUTF());				
			} catch (Exception e) {
				
			}
		}
		login.setOnClickListener(this);
		back.setOnClickListener(this);
		Log.i("onRestart", "onCreate--LOGINACTIVIE");
	}
	/**
	 * view.getId() is boxed to an Integer so that the switch can match the layout ids.
	 */
	public void onClick(View view) {
		Object src = view.getId();
		switch((Integer)src){
			case R.id.login:
				// The Pub fields are assigned before validation, so a rejected attempt still
				// leaves the typed, possibly empty, values in them.
				Pub.game_loginName = username.getText().toString();
				Pub.game_password  = upassword.getText().toString();
				Pub.game_activecode = "";
				if (Pub.game_loginName.length()==0) {
					alterDialog("帐号不能为空");
					return;
				}
				if (Pub.game_password.length()==0) {
					alterDialog("密码不能为空");
					return;
				}
				this.finish();
				
				break;
			case R.id.back:
				// Null rather than empty lets whoever reads Pub tell a cancel apart from a
				// submitted login.
				Pub.game_loginName = null;
				Pub.game_password  = null;
				this.finish();
		
			break;
		}
		
	}
	

}
