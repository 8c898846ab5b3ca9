/*
 * Contract for a WeChat code login: login starts it, and onDestroy ends delivery.
 */
package presenter;

/**
 * Turns the code of a WeChat auth response into the user's openId and unionId.
 */
public interface WXLoginPresenter {
    void login(String code);

    /** Drops the host: a late answer is no longer delivered. */
    void onDestroy();
}
