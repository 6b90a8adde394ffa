/*
 * Hosts the game. On creation the activity publishes itself in the static curActivity, installs a
 * Window surface that runs the game loop, and starts UC game SDK initialisation. The SDK callback
 * records success in Pub or queues an exit alert frame through UIManager. onActivityResult turns
 * credentials already stored in Pub into a login or a registration, and onDestroy releases the
 * HTTP connection shared through Pub.
 */
package com.valnorio;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCUIStyle;
import cn.uc.gamesdk.info.GameParamInfo;

import com.valnorio.activity.BaseActivity;
import com.valnorio.configure.Configure;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class MyMainActivity extends BaseActivity {

	/**
	 * Read by the Window render thread; while it is true, each loop pass skips drawing, logic and
	 * input copying.
	 */
	public static boolean s_isPuase = false;
	/**
	 * Static handle used by InitScreenSize; it is set before super.onCreate runs.
	 */
	public static MyMainActivity curActivity = null;
	
	/**
	 * A new Window is created on each onCreate, and the previous one's loop stops when that view
	 * is detached.
	 */
	private static Window window;

	private static boolean isFirstCreate = true;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (isFirstCreate) {
			isFirstCreate = false; 
		}
		
		curActivity = this;
		Debug_Activity_Name = "MyMainActivity";
		super.onCreate(savedInstanceState);
		
		// Window rebinds this single Graphics object to a freshly locked canvas on every frame.
		Graphics graphics = new Graphics();
		window = new Window(this, graphics);
		
		this.setContentView(window);

		// SDK init starts after the content view is set, so the Window loop is already running
		// while the callback is pending.
		this.initUcSdk();
	}

	//UC-SDK 初始化
	private void initUcSdk()
	{
		UCGameSDK sdk = UCGameSDK.defaultSDK();
		//设置UC-SDK界面风格
		sdk.setUIStyle(UCUIStyle.STANDARD);
		GameParamInfo gpi = new GameParamInfo();
		gpi.setCpId(Configure.UC_SDK_CP_ID);
		gpi.setGameId(Configure.UC_SDK_GAME_ID);
		gpi.setServerId(Configure.UC_SDK_SERVERID_ID);
		try {
			sdk.initSDK(getApplicationContext(), 
					Configure.UC_SDK_LOG_LEVEL, 
					Configure.UC_SDK_ISDEBUG,
					gpi, 
					new UCCallbackListener<String>() {
						public void callback(int code, String msg) {
							Tools.print(msg);
							// Code 0 marks success; -100 adds a hint to switch the network access
							// point; any other code gets a generic alert.
							switch (code) {
							case 0:
								// 初始化成功
								if (Tools.isDebug()) {
									Toast.makeText(MyMainActivity.this.getApplicationContext(), "UC-SDK初始化成功", Toast.LENGTH_LONG).show();
								}
								// Only this branch sets the flag, and both failure branches leave
								// it as it was.
								Pub.uc_sdk_has_init = true;
								break;

							case -100:
								// 初始化失败，提示切换网络接入点并退出游戏
								StringBuffer buffer = new StringBuffer(25);
								buffer.append("code:");
								buffer.append(code);
								buffer.append("\n");
								buffer.append("msg:");
								buffer.append(msg);
								buffer.append("\n");
								buffer.append("请尝试切换网络接入点");
								buffer.append("点击确定退出游戏！");

								AlertByGoodsFrame agFrame = new AlertByGoodsFrame(
										buffer.toString());
								// Both failure alerts offer a single exit button that carries the
								// same command value.
								agFrame.addButton("退出", 16404);
								agFrame.init();
								UIManager.addFrame(agFrame);
								break;
							
							default:
							    // 其他错误码
								buffer = new StringBuffer(25);
								buffer.append("UC-SDK初始化异常");
								buffer.append("(code:");
								buffer.append(code);
								buffer.append(")");
								buffer.append(msg);
								
								agFrame = new AlertByGoodsFrame(
										buffer.toString());
								agFrame.addButton("退出", 16404);
								agFrame.init();
								UIManager.addFrame(agFrame);
								break;
							}
						}
					});
		} catch (UCCallbackListenerNullException e) {
			// Only the stack trace is printed here, and startup carries on.
			e.printStackTrace();
		}
	}
	
	/**
	 * Needs curActivity, so it can only be called after onCreate. It copies the display's pixel
	 * size into Pub, which Window uses to size the canvas and the black fill in paint.
	 */
	public static void InitScreenSize() {
		DisplayMetrics dm = new DisplayMetrics();
		MyMainActivity.curActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		Pub.screenWidth = dm.widthPixels;
		Pub.screenHeight = dm.heightPixels;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//没有数据
		if (Pub.game_loginName == null || Pub.game_password == null) {
			return;
		}
		
		UIManager.loadingStart();
		// 1001 sends a login and 1002 a registration, both with the activation code held in Pub.
		if (requestCode == 1001) {
			Tools.login(Pub.game_loginName, Pub.game_password, Pub.game_activecode);
		}else if (requestCode == 1002) {
			Tools.register(Pub.game_loginName, Pub.game_password, Pub.game_activecode);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The connection is shared through Pub, so it is released here when the activity ends.
		if (Pub.game_httpConnect != null) {
			Pub.game_httpConnect.destroy();
		}
	}
}
