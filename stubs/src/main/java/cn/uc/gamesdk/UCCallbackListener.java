package cn.uc.gamesdk;

/**
 * Stand-in for the UC game SDK's callback interface (cn.uc.gamesdk.UCCallbackListener).
 * code 0 是成功，其它是 UCGameSDK 里各方法所说的错误码。
 */
public interface UCCallbackListener<T> {

	public void callback(int code, T data);
}
