/*
 * Pairs a nullable list of Back records with an integer total that starts at 0.
 */
package com.ralvovio.presentation.entity

class Paybacks {
    var data: List<Back>? = null
    var total = 0

}
