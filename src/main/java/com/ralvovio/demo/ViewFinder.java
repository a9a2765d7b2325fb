package com.ralvovio.demo;

import android.view.View;

/** Finds a view by id in an inflated layout (the root included); null when absent. */
public final class ViewFinder {
    private ViewFinder() {}

    public static <T extends View> T findView(View root, int id) {
        // findViewById checks the root itself before its children; the cast to T is unchecked, so
        // a wrong type fails where the caller uses it.
        return root.findViewById(id);
    }
}
