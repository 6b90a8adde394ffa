/*
 * Registration form that works like the login screen but also requires the repeated password to
 * match. The values go back through the static Pub fields; back sets the name and password to
 * null.
 */
package com.valnorio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valnorio.uc.R;
import com.valnorio.util.Pub;

public class RegisterActive extends BaseActivity implements View.OnClickListener {
	EditText username,upassword,repwd;
	Button register,back;
	
	public void onCreate(Bundle savedInstanceState) {
		Debug_Activity_Name = "RegisterActive";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);


		username = (EditText) findViewById(R.id.username);
		upassword = (EditText) findViewById(R.id.upassword);
		register = (Button) findViewById(R.id.register);
		repwd = (EditText) findViewById(R.id.repwd);
		back = (Button) findViewById(R.id.back);
		register.setOnClickListener(this);
		back.setOnClickListener(this);
	}
	public void onClick(View view) {
		Object src = view.getId();
		switch((Integer)src){
			case R.id.back:
				Pub.game_loginName = null;
				Pub.game_password  = null;
				this.finish();
			break;
			case R.id.register:
				// The values are stored before the checks, so a rejected attempt leaves them in
				// Pub.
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
				// The match is checked only after both fields are non-empty, and it uses
				// String.equals, which is exact and case-sensitive.
				if (!repwd.getText().toString().equals(Pub.game_password)) {
					alterDialog("两次密码输入不一致");
					return;
				}
				this.finish();
				
				
				break;
		}
	}
}
