/*
 * Base class that receives the outcome of an auth request: subclasses override the protected
 * lifecycle hooks. AuthRequester passes the success flag fixed at construction on to the HTTP
 * callback it builds.
 */
package app.auth;

import java.util.HashMap;

public class AuthCallback {
	protected boolean success;

	public AuthCallback(boolean success) {
		this.success = success;
	}

	protected void onStart() {
	}

	protected void onSuccess(int statusCode, String result, HashMap<String, String> headers) {
		onFailure(statusCode, result);
	}

	protected void onFailure(int errorNo, String errorMsg) {
		throw null;
	}

	protected void onError(Throwable throwable, int errorNo, String errorMsg) {
	}

	public boolean getSuccess() {
		return this.success;
	}

	protected void onFinish() {
	}
}
