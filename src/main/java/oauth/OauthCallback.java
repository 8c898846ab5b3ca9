/*
 * An auth callback whose failure handler does nothing; the flag is passed straight to
 * AuthCallback.
 */
package oauth;

import app.auth.AuthCallback;

class OauthCallback extends AuthCallback {

    OauthCallback(boolean errorIfFailed) {
        super(errorIfFailed);
    }

    @Override
    protected void onFailure(int errorCode, String message) {

    }
}
