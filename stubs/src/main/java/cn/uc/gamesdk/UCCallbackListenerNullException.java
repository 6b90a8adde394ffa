package cn.uc.gamesdk;

/**
 * Stand-in for the UC game SDK's UCCallbackListenerNullException: thrown when a callback listener is null.
 */
public class UCCallbackListenerNullException extends Exception {

	public UCCallbackListenerNullException() {
		super("callback listener is null");
	}
}
