package com.ralvovio.demo;

import android.view.View;

/** A typed holder of an inflated layout's views. */
public interface ViewBinding {
    /**
     * The outermost view of the inflated layout, the one to return from onCreateView or add to a
     * parent.
     */
    View getRoot();
}
