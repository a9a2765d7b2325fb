package com.ralvovio.demo

import rx.Observable

/**
 * Stand-in for the outside captcha page (reCAPTCHA / Geetest / Turnstile web page at [url]) that would hand back a
 * token after the user solves it: here it answers at once with the token "stand-in-captcha".
 */
object CaptchaPage {
    const val TOKEN = "stand-in-captcha"

    fun solve(@Suppress("UNUSED_PARAMETER") url: String): Observable<String> = Observable.just(TOKEN)
}
