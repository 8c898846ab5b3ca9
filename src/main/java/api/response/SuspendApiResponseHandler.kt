/*
 * Splits ApiResponse handling into success, error and exception callbacks like ApiResponseHandler,
 * but each is suspend and must run inside a coroutine.
 */
package api.response

import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.operators.SandwichOperator

abstract class SuspendApiResponseHandler<T> : SandwichOperator {

    abstract suspend fun onSuccess(apiResponse: ApiResponse.Success<T>)

    abstract suspend fun onFailure(apiResponse: ApiResponse.Failure.Error<T>)

    abstract suspend fun onException(apiResponse: ApiResponse.Failure.Exception<T>)
}
