/*
 * The host implements both methods to hear how one authorization attempt ended.
 */
package callback;

/**
 * What the WeChat auth presenter reports to its host: the user's WeChat ids once the auth code is exchanged,
 * or that the auth came to nothing.
 */
public interface cache {
    void onAuthResult(String openId, String unionId);

    void onAuthCancelled();
}
