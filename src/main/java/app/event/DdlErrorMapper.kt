/*
 * Maps a DDL error message to display text, replacing null and "success".
 */
package app.event

object DdlErrorMapper : (String?) -> String {
    override fun invoke(message: String?): String {
        return when (message) {
            null -> "DDL failed"
            "success" -> "DDL response data empty"
            else -> message
        }
    }
}
