/*
 * A final BaseRequestBuilder subclass with no members of its own, passing itself as the first type
 * argument.
 */
package com.ralvovio.demo;

public final class TypedRequestBuilder<TranscodeType> extends BaseRequestBuilder<TypedRequestBuilder<TranscodeType>, TranscodeType> {
}
