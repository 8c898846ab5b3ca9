/*
 * Login result: the Int constructor builds a failure, and the two-string constructor builds a
 * success with error code zero.
 */
package app.event.session

data class WXLoginEvent(
    val isSuccess: Boolean,
    val errorCode: Int = 0,
    val openId: String = "",
    val unionId: String = ""
) {
    constructor(errorCode: Int) : this(false, errorCode)
    constructor(openId: String, unionId: String) : this(true, 0, openId, unionId)
}
