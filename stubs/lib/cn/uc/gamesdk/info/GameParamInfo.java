/*
 * Stand-in for the channel's game SDK: the game's parameters given to initSDK.
 */
package cn.uc.gamesdk.info;

public class GameParamInfo {
	private int gameId;
	private int serverId;
	private FeatureSwitch featureSwitch;

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setFeatureSwitch(FeatureSwitch featureSwitch) {
		this.featureSwitch = featureSwitch;
	}
}
