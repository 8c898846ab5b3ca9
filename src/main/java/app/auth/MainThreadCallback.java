/*
 * Adapts RequestExecutor's HttpCallback to an AuthCallback and carries everything needed to repeat
 * the request. Success and finish are forwarded straight to the AuthCallback, while onStart is
 * left empty since AuthRequester.send already calls the handler's onStart. On error it either
 * resends once through the owning AuthRequester, clearing that requester's shared retryPending
 * flag, or reports the failure through AuthRequester.onFailure.
 */
package app.auth;

import android.os.Looper;

import java.util.HashMap;
import java.util.List;

import app.http2.HttpCallback;
import app.http2.HttpException;

class MainThreadCallback extends HttpCallback {
	final AuthRequester httpClient;
	final AuthCallback AuthCallback;
	final String url;
	final AuthRequestParams params;
	final HashMap headers;
	final List cookies;
	final String userAgent;
	final int timeout;

	MainThreadCallback(AuthRequester AuthRequester, Looper looper, boolean success, AuthCallback AuthCallback, String url, AuthRequestParams AuthRequestParams, HashMap headers, List cookies, String userAgent, int timeout) {
		super(looper, success);
		this.httpClient = AuthRequester;
		this.AuthCallback = AuthCallback;
		this.url = url;
		this.params = AuthRequestParams;
		this.headers = headers;
		this.cookies = cookies;
		this.userAgent = userAgent;
		this.timeout = timeout;
	}

	@Override
	protected void onStart() {
	}

	@Override
	protected void onSuccess(int statusCode, String result, HashMap<String, String> headers) {
		AuthCallback AuthCallback = this.AuthCallback;
		AuthCallback.onSuccess(statusCode, result, headers);
	}

	@Override
	protected void onError(Throwable throwable, String result) {
		// A 304 response is never retried; any other failure is retried once
		if (throwable instanceof HttpException && ((HttpException) throwable).statusCode == 304) {
			this.httpClient.retryPending = false;
		}

		if (this.httpClient.retryPending) {
			// Cleared before resending, so a failure of the resent request goes to onFailure
			// instead of triggering another resend.
			this.httpClient.retryPending = false;
			this.httpClient.send(this.url, this.params, this.headers, this.cookies, this.userAgent, this.timeout, this.AuthCallback);
		} else {
			this.httpClient.onFailure(this.AuthCallback, throwable, result);
		}

	}

	@Override
	protected void onFinish() {
		this.AuthCallback.onFinish();
	}
}
