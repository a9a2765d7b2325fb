package com.ralvovio.demo;

import android.view.View;

/** The binding classes' lookup of a required child view: ViewFinder's, but a missing one fails with its id name. */
final class RequiredView {
    private RequiredView() {
    }

    static <T extends View> T find(View root, int id) {
        T view = ViewFinder.findView(root, id);
        if (view == null) {
            // getResourceName gives the "package:type/name" form, so the failure names the view;
            // an id with no resource throws Resources.NotFoundException instead.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
