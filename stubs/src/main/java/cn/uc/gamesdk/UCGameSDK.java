package cn.uc.gamesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

/**
 * Stand-in for the UC game SDK's entry class (cn.uc.gamesdk.UCGameSDK). No platform UI or
 * network: init succeeds; login takes the game's own account path when an account is set
 * (setGameAccount), else a platform login with a generated sid; pay answers unpaid unless a
 * test calls setPaid(true); the user centre answers by the login state.
 */
public class UCGameSDK {

	/** 成功 */
	public static final int SUCCESS = 0;
	/** 用户未登录 (enterUserCenter) */
	public static final int NO_LOGIN = -11;
	/** 未支付 (pay) */
	public static final int PAY_NOT_PAID = -500;

	/** 假订单的金额和支付方式 */
	public static final float PAY_AMOUNT = 10;
	public static final int PAY_WAY = 1;
	public static final String PAY_WAY_NAME = "stand-in";

	private static UCGameSDK sdk = new UCGameSDK();

	// 游戏自有帐号（登录界面里会输入的），null 时走平台登录
	private static String accountName;
	private static String accountPwd;
	private static boolean paid = false;
	private static int sidCount = 0;
	private static int orderCount = 0;

	private volatile String sid;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	/** 设置登录时用的游戏帐号和密码（代替平台登录界面的输入）；null 还原为平台登录 */
	public static void setGameAccount(String name, String password) {
		accountName = name;
		accountPwd = password;
	}

	/** 只给测试用：true 时 pay 答已支付，默认未支付 */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void setUIStyle(UCUIStyle style) {
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode,
			GameParamInfo gpi, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		listener.callback(SUCCESS, "init success");
	}

	public void login(Context context, final UCCallbackListener<String> listener,
			final IGameUserLogin gameUserLogin, String gameAccountTitle)
			throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		final String name = accountName;
		final String pwd = accountPwd;
		if (gameUserLogin != null && name != null && pwd != null) {
			// 游戏自有帐号：process 会阻塞等服务器回复，放到自己的线程
			new Thread() {
				public void run() {
					GameUserLoginResult result = gameUserLogin.process(name, pwd);
					final int code = result.getLoginResult();
					if (code == SUCCESS) {
						sid = result.getSid();
					}
					// 回调在主线程
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						public void run() {
							listener.callback(code, code == SUCCESS ? "login success" : "login failed");
						}
					});
				}
			}.start();
		} else {
			// 平台帐号登录
			synchronized (UCGameSDK.class) {
				sid = "sid" + (++sidCount);
			}
			listener.callback(SUCCESS, "login success");
		}
	}

	/** 登录前为 null */
	public String getSid() {
		return sid;
	}

	public void pay(Context context, PaymentInfo payInfo, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		if (!paid) {
			listener.callback(PAY_NOT_PAID, null);
			return;
		}
		String orderId;
		synchronized (UCGameSDK.class) {
			orderId = payInfo.getServerId() + "_" + payInfo.getRoleId() + "_" + (++orderCount);
		}
		listener.callback(SUCCESS, new OrderInfo(orderId, PAY_AMOUNT, PAY_WAY, PAY_WAY_NAME));
	}

	public void enterUserCenter(Context context, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		if (sid == null || sid.length() == 0) {
			listener.callback(NO_LOGIN, "not logged in");
		} else {
			listener.callback(SUCCESS, "");
		}
	}
}
