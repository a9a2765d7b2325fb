package com.ralvovio.demo;

import android.view.View;

/** Finds a view by id in an inflated layout (the root included); null when absent. */
public final class ViewFinder {
    private ViewFinder() {}

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View root, int id) {
        return (T) root.findViewById(id);
    }
}
