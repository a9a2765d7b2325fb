package com.ralvovio.demo

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The yield context that [UnconfinedDispatcher.dispatch] looks up (key [OooOOO]) and flags
 * ([OooOOO0]: dispatch was reached on the unconfined dispatcher). kotlinx keeps its own one internal.
 */
class g04 : AbstractCoroutineContextElement(OooOOO) {
    companion object OooOOO : CoroutineContext.Key<g04>

    @JvmField
    var OooOOO0 = false
}
