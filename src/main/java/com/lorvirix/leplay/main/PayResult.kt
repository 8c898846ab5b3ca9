/*
 * Reads the status entry, null when the map or the key is missing.
 */
package com.lorvirix.leplay.main

/**
 * The result map of Alipay's PayTask.payV2; resultStatus "9000" means paid.
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
}
