/*
 * Abstract callback fixed to SuccessResult, leaving both handlers to subclasses.
 */
package callback;

import result.SuccessResult;

public abstract class ResultCallback implements Callback2<SuccessResult> {

}
