package network.interceptor

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Given to HttpLoggingInterceptor, this prints nothing at any logging level.
 */
class HttpLogger : HttpLoggingInterceptor.Logger {
    // Discards all HTTP log output.
    override fun log(message: String) {
    }
}
