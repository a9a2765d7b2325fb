package com.ralvovio.demo;

/** A request builder typed by its own subclass (Self), so chained calls keep that type, and by its result type T. */
public abstract class BaseRequestBuilder<Self extends BaseRequestBuilder<Self, T>, T> {
}
