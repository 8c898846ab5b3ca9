/*
 * Base for callbacks over Response results, with empty start and finish hooks.
 */
package callback;

import result.Response;

public abstract class BaseCallback implements Callback2<Response> {

    public void onStart() {

    }

    public void onFinish() {

    }
}
