/*
 * An HttpResponseException for auth failures whose message is exactly the detail text given;
 * BaseViewModel logs the session out when it receives one.
 */
package com.ralvovio.presentation.exception

open class HttpAuthException(private val statusCode: Int, private val detailMessage: String) :
    HttpResponseException(statusCode, detailMessage) {

    override val message: String
        get() = detailMessage
}
