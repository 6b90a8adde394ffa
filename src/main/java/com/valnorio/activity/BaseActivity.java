/*
 * Base activity for the app's screens. On create it keeps the screen on and picks the orientation
 * from Configure.CUR_RES_VER. It also registers a receiver for a quit broadcast, so one doClose
 * call makes every live subclass finish and then ends the process. showToast queues its text to a
 * handler instead of calling Toast directly. The back key opens a two-step quit dialog, and each
 * of its confirm paths ends in doClose.
 */
package com.valnorio.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Toast;

import com.valnorio.MyMainActivity;
import com.valnorio.configure.Configure;
import com.valnorio.uc.R;
import com.valnorio.util.Tools;

public class BaseActivity extends Activity implements View.OnTouchListener{
	/**
	 * Set to this in onCreate; the receiver finishes this instance when the quit broadcast
	 * arrives.
	 */
	private BaseActivity activity;
	/**
	 * The same action is both sent by doClose and matched by each instance's receiver filter, so
	 * one broadcast reaches every registered activity.
	 */
	private String ACTION_INTENT_QUIT = "ACTION_INTENT_QUIT";
	private MYBroadcastReceiver receiver;
	private static final int AlterType_Toast = 1;
	protected String Debug_Activity_Name = null; 
	private Context content = this;
	/**
	 * Each toast request is carried under the "Info" key that showToast fills in; messages with
	 * any other what are ignored.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case AlterType_Toast:
				Toast.makeText(
						content,
						msg.getData()
								.getCharSequence("Info")
								.toString(),
						Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * The receiver registered here is removed in onDestroy; the two calls must stay paired,
	 * because unregistering a receiver that was never registered throws IllegalArgumentException.
	 */
	public void onCreate(Bundle savedInstanceState) {
		receiver = new MYBroadcastReceiver();
		activity = this;
		//保持屏幕常亮
		getWindow().setFlags(
               LayoutParams.FLAG_KEEP_SCREEN_ON, 
               LayoutParams.FLAG_KEEP_SCREEN_ON);
		IntentFilter intentFilter = new IntentFilter(ACTION_INTENT_QUIT);
		registerReceiver(receiver, intentFilter);
		// Resource versions 0, 3 and 4 run in landscape; every other value runs in portrait.
		switch(Configure.CUR_RES_VER){
		case 0:
		case 3:
		case 4:	
			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;
		default	:
			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		}
		// super.onCreate comes last, so subclasses set Debug_Activity_Name before they call it.
		super.onCreate(savedInstanceState);
	}
	
	protected void onRestart() {
		super.onRestart();
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onStop() {
		super.onStop();
	}

	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
	
	/**
	 * Returns false so the touch is not consumed and the view's own handling still runs.
	 */
	public boolean onTouch(View v,MotionEvent e){
		return false;
	}
	public void  doClose(){
		Intent intent = new Intent(ACTION_INTENT_QUIT);
		sendBroadcast(intent);
	}
	
	/**
	 * Builds a message with what = AlterType_Toast and the text under "Info", then queues it for
	 * mHandler to display as a short toast.
	 */
	public void showToast(String info){
		Message msg = new Message();
		msg.what = AlterType_Toast;
		Bundle bd = new Bundle();
		bd.putCharSequence("Info", info);
		msg.setData(bd);
		mHandler.sendMessage(msg);
	}
	
	
	/**
	 * Shows a one-button notice dialog whose only action dismisses it.
	 */
	protected void alterDialog(String alterinfo){	 	
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(alterinfo);
		builder.setTitle("提示");
		builder.setPositiveButton("确认",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
				dialog.dismiss();
			}});
		
		builder.create().show();
	}
	
	/**
	 * The first dialog asks whether to quit, and "return" only dismisses it. Confirming opens a
	 * second dialog: one button opens the URL from Tools.getExit2OpenUrl and then quits, and the
	 * other quits at once.
	 */
	protected void quitDialog(){	 	
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setMessage("是否退出游戏？");
		builder.setTitle("武魂");
		builder.setPositiveButton("确认退出",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
				dialog.dismiss();
				AlertDialog.Builder builder2 = new AlertDialog.Builder(BaseActivity.this);
				builder2.setIcon(R.drawable.icon);
				builder2.setMessage("感谢你对武魂的支持,到官网去看看有什么新活动？");
				builder2.setTitle("武魂");
				builder2.setPositiveButton("看看活动",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						Uri uri = Uri.parse(Tools.getExit2OpenUrl());      
						Intent it = new Intent(Intent.ACTION_VIEW, uri);    
						// The view intent is started before doClose, so the browser launch is
						// requested before the quit broadcast finishes the activities.
						MyMainActivity.curActivity.startActivity(it); 
						MyMainActivity.curActivity.doClose();
					}});
				builder2.setNegativeButton("直接退出",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						MyMainActivity.curActivity.doClose();
					}});
				
				builder2.create().show();
			}});
		builder.setNegativeButton("返回游戏",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
				dialog.dismiss();
				
			}});
		builder.create().show();
	}
	/**
	 * Each receiver finishes its activity and then calls System.exit(0), so the first receiver to
	 * run ends the whole process.
	 */
	class MYBroadcastReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ACTION_INTENT_QUIT))
			{
				activity.finish();
				System.exit(0);
				
				
			}

		}
	}
	
	public boolean onKeyDown(int keyCode,KeyEvent event){
		// The repeat-count check lets a held back key open the dialog only once. super.onKeyDown
		// is not called, so the default back handling in onKeyDown does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			quitDialog();
		}
		return false;
	}
	
}
