/*
 * Throwable for a successful response that carries no body; its default message includes the
 * status code.
 */
package http.error

class NoContentException(
    private val code: Int,
    override val message: String = "The server has successfully fulfilled the request with the code ($code) and that there is no additional content to send in the response payload body."
) : Throwable(message)
