package com.ralvovio.demo

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

object UnconfinedDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // The element is looked up in the coroutine's context; without it dispatch always throws.
        val yieldContext = context[YieldContext.Key]
        if (yieldContext != null) {
            // Only flags the yield context; the block is not run here
            yieldContext.dispatcherWasUnconfined = true
        } else {
            // The element is only present when dispatch is reached through yield
            throw UnsupportedOperationException(
                "Dispatchers.Unconfined.dispatch function can only be used by the yield function. " +
                        "If you wrap Unconfined dispatcher in your code, " +
                        "make sure you properly delegate " +
                        "isDispatchNeeded and dispatch calls."
            )
        }
    }

    /**
     * Returning false makes callers resume in place on the current thread, so dispatch is not used
     * for normal resumption.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = false

    override fun toString(): String = "Dispatchers.Unconfined"
}
