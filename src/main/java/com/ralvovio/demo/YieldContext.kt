package com.ralvovio.demo

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The yield context that [UnconfinedDispatcher.dispatch] looks up (key [Key]) and flags
 * ([dispatcherWasUnconfined]: dispatch was reached on the unconfined dispatcher). kotlinx keeps its own one internal.
 */
class YieldContext : AbstractCoroutineContextElement(Key) {
    /**
     * The companion is the key, so `context[YieldContext]` finds this element.
     */
    companion object Key : CoroutineContext.Key<YieldContext>

    @JvmField
    var dispatcherWasUnconfined = false
}
