/*
 * Declares a Sandwich operator whose subclasses get one callback per ApiResponse outcome: success,
 * error response, or thrown exception.
 */
package api.response

import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.operators.SandwichOperator

abstract class ApiResponseHandler<T> : SandwichOperator {

    abstract fun onSuccess(apiResponse: ApiResponse.Success<T>)

    abstract fun onFailure(apiResponse: ApiResponse.Failure.Error<T>)

    abstract fun onException(apiResponse: ApiResponse.Failure.Exception<T>)
}
