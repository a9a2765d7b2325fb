package com.ralvovio.demo;

import android.view.View;

/** The binding classes' lookup of a required child view: a missing one fails with its id name. */
final class RequiredView {
    private RequiredView() {
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
