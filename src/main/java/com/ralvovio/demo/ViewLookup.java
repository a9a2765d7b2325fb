package com.ralvovio.demo;

import android.view.View;

/** ViewFinder under the name the mine-page binding uses. */
public final class ViewLookup {
    private ViewLookup() {}

    /**
     * Returns a plain View that callers cast; null when no view has the id.
     */
    public static View findChildViewById(View root, int id) {
        return ViewFinder.findView(root, id);
    }
}
