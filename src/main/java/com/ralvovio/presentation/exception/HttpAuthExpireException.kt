package com.ralvovio.presentation.exception

/** The session is no longer accepted (HTTP 401): a new sign-in is needed. */
class HttpAuthExpireException(statusCode: Int, message: String?) : HttpResponseException(statusCode, message)
