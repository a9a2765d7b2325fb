/*
 * Declares a final, empty class that cannot be subclassed and carries no state.
 */
package com.ralvovio.demo;

public final class Placeholder {
}
