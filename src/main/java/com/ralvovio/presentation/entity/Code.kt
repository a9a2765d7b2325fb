/*
 * Wraps a single nullable code string.
 */
package com.ralvovio.presentation.entity

class Code {
    var code: String? = null

}
