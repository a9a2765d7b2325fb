/*
 * Declares a final class with no fields or methods, usable only as a type.
 */
package com.ralvovio.demo;

public final class EmptyMarker {
}
