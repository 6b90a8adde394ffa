package cn.uc.gamesdk;

/**
 * Stand-in for the UC game SDK's GameUserLoginResult: the result of IGameUserLogin.process.
 * loginResult 0 成功，其它是失败码（游戏用 -201）。
 */
public class GameUserLoginResult {

	private int loginResult;
	private String sid;

	public int getLoginResult() {
		return loginResult;
	}

	public void setLoginResult(int loginResult) {
		this.loginResult = loginResult;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}
}
