/*
 * Defines a one-method source whose poll() takes no argument and returns a value of type M.
 */
package com.ralvovio.demo;

public interface PollSource<M> {
    M poll();
}
