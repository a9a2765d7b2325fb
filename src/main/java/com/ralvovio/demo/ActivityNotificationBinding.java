/*
 * Holds the activity_notification root and its list view rv, which is found once when inflate
 * builds the binding through the private constructor.
 */
package com.ralvovio.demo;

import android.view.LayoutInflater;
import android.view.View;
import com.ralvovio.demo.widget.plus.PlusDefaultRecyclerView;

/** Views of layout activity_notification. */
public final class ActivityNotificationBinding implements ViewBinding {
    private final View rootView;
    public final PlusDefaultRecyclerView rv;

    private ActivityNotificationBinding(View rootView) {
        this.rootView = rootView;
        rv = RequiredView.find(rootView, R.id.rv);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityNotificationBinding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent, so the caller attaches getRoot() to the screen.
        return new ActivityNotificationBinding(inflater.inflate(R.layout.activity_notification, null, false));
    }
}
