package cn.uc.gamesdk;

/**
 * Stand-in for the UC game SDK's IGameUserLogin: the game's own account login,
 * called by UCGameSDK.login on its own thread.
 */
public interface IGameUserLogin {

	public GameUserLoginResult process(String userName, String userPwd);
}
