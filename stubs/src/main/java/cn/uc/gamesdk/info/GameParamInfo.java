package cn.uc.gamesdk.info;

/**
 * Stand-in for the UC game SDK's GameParamInfo: the game's ids handed to initSDK.
 */
public class GameParamInfo {

	private int cpId;
	private int gameId;
	private int serverId;

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}
}
