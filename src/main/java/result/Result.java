package result;

/**
 * The result a callback.Callback2 hands to onSuccess or onFailure.
 */
public abstract class Result {
}
