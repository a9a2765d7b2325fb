/*
 * Lays out a RecyclerView as a vertical list, as LinearLayoutManager does, but an
 * IndexOutOfBoundsException thrown during child layout is logged as a warning instead of being
 * rethrown.
 */
package com.ralvovio.common.widget.recyclerview;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A LinearLayoutManager that survives RecyclerView's "inconsistency detected" layout crash. */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {
    public LinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only IndexOutOfBoundsException is caught here, so any other exception still
            // propagates.
            Log.w("LinearLayoutManager", e);
        }
    }
}
