package com.ralvovio.demo;

/** A cache key: implementations define equals and hashCode. */
interface Key {
}
