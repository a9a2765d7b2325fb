/*
 * Holds the activity_proxy root with its proxy switch, search field, overflow icon and app list.
 * Each view is found once when inflate runs the private constructor.
 */
package com.ralvovio.demo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

/** Views of layout activity_proxy. */
public final class ActivityProxyBinding implements ViewBinding {
    private final View rootView;
    public final SwitchCompat switchProxy;
    public final SearchView search;
    public final ImageView ivOverflow;
    public final RecyclerView recycler;

    private ActivityProxyBinding(View rootView) {
        this.rootView = rootView;
        switchProxy = RequiredView.find(rootView, R.id.switchProxy);
        search = RequiredView.find(rootView, R.id.search);
        ivOverflow = RequiredView.find(rootView, R.id.ivOverflow);
        recycler = RequiredView.find(rootView, R.id.recycler);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityProxyBinding inflate(LayoutInflater inflater) {
        // The root is inflated with no parent and is not attached, so the screen attaches
        // getRoot() itself. Layout attributes on the root only take effect once it has a parent.
        return new ActivityProxyBinding(inflater.inflate(R.layout.activity_proxy, null, false));
    }
}
