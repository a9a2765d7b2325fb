package com.ralvovio.demo;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Views of layout fragment_invite. */
public final class InviteBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView recyclerView;

    private InviteBinding(View rootView) {
        this.rootView = rootView;
        recyclerView = RequiredView.find(rootView, R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static InviteBinding bind(View view) {
        return new InviteBinding(view);
    }
}
