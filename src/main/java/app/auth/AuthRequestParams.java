/*
 * Request parameters that take their token from TokenProvider when constructed.
 */
package app.auth;

import app.http2.BaseParams;

public class AuthRequestParams extends BaseParams {
	public AuthRequestParams() {
		String ak = TokenProvider.getToken();
		this.setToken(ak);
	}
}
