/*
 * Abstract callback fixed to ErrorResult, leaving both handlers to subclasses.
 */
package callback;

import result.ErrorResult;

public abstract class ErrorCallback implements Callback2<ErrorResult> {

}
