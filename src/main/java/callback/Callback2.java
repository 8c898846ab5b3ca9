/*
 * Generic callback that receives a Result subtype on success or on failure.
 */
package callback;

import result.Result;

public interface Callback2<R extends Result> {
    void onSuccess(R result);

    void onFailure(R result);
}
