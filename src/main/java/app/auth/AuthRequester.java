/*
 * Sends GET auth requests through the shared RequestExecutor and reports each outcome to an
 * AuthCallback. send first calls onStart and checks that a context exists and the network is up;
 * if either check fails it reports -206 or -203 and finishes. Otherwise it packs the arguments
 * into RequestParams and gives requestGet a MainThreadCallback. That callback may call send again
 * once, guarded by retryPending, which is shared by every request made through one AuthRequester
 * instance. The shorter overloads fill in defaults: no headers and a zero timeout, and sendSimple
 * also passes no cookies or user agent.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.baidu.oauth.sdkbqt.auth.OooO0O0_2;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import app.http2.RequestExecutor;
import app.http2.RequestParams;
import oauth.AppUtils;

public class AuthRequester {
	private RequestExecutor httpClient;
	private Context context;
	/**
	 * Cleared by MainThreadCallback before a resend or on a 304 response; while it is false,
	 * failures are reported instead of resent.
	 */
	boolean retryPending = true;

	public AuthRequester() {
		httpClient = RequestExecutor.getInstance();
		// The context is fetched once here; a null result makes every send report -206 in
		// checkPrerequisites.
		context = OooO0O0_2.OooO0O0().OooO0O0();
	}

	/**
	 * On failure this calls onError and onFinish itself and returns false, so the caller only has
	 * to return. The context check runs first, so a missing context reports -206 even when the
	 * network is also down.
	 */
	private boolean checkPrerequisites(AuthCallback handler) {
		if (context == null) {
			handler.onError(null, -206, "SDK未初始化");
			handler.onFinish();
			return false;
		}
		if (!AppUtils.isNetworkAvailable(context)) {
			handler.onError(null, -203, "网络异常");
			handler.onFinish();
			return false;
		}
		return true;
	}

	/**
	 * Copies each argument into a fresh RequestParams; null headers, cookies or user agent are
	 * passed through as null.
	 */
	private RequestParams buildRequest(String url, AuthRequestParams params, HashMap<String, String> headers, List<HttpCookie> cookies, String userAgent, int timeout) {
		RequestParams request = new RequestParams();
		request.url = url;
		request.params = params;
		request.headers = headers;
		request.cookies = cookies;
		request.userAgent = userAgent;
		request.timeout = timeout;
		return request;
	}

	// SSL peer verification failures are reported as -203, all other failures as -201
	final void onFailure(AuthCallback AuthCallback, Throwable throwable, String result) {
		// Simple class names are compared instead of using instanceof, so any exception class with
		// that simple name maps to -203, and a null throwable maps to -201.
		AuthCallback.onError(throwable, throwable != null && SSLPeerUnverifiedException.class.getSimpleName().equals(throwable.getClass().getSimpleName()) ? -203 : -201, result);
	}

	public void send(String url, AuthRequestParams params, HashMap<String, String> headers, List<HttpCookie> cookies, String userAgent, int timeout, AuthCallback handler) {
		// onStart runs before the checks, so a handler whose checks fail still sees onStart, then
		// onError, then onFinish; a resend calls onStart again.
		handler.onStart();

		if (!this.checkPrerequisites(handler)) {
			return;
		}

		// handler.getSuccess() becomes the HttpCallback flag, and every request argument is stored
		// in the callback so that it can resend the identical request.
		httpClient.requestGet(context, this.buildRequest(url, params, headers, cookies, userAgent, timeout), new MainThreadCallback(this, Looper.getMainLooper(), handler.getSuccess(), handler, url, params, headers, cookies, userAgent, timeout));
	}

	public void sendWithCookies(String url, AuthRequestParams params, List<HttpCookie> cookies, String userAgent, AuthCallback handler) {
		// Defaults to no headers and a timeout of 0, whose handling is left to RequestExecutor.
		this.send(url, params, null, cookies, userAgent, 0, handler);
	}

	public void sendSimple(String url, AuthRequestParams params, AuthCallback handler) {
		// Adds no cookies and no user agent on top of the defaults of sendWithCookies.
		this.sendWithCookies(url, params, null, null, handler);
	}
}
