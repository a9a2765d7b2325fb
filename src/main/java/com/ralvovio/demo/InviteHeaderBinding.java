package com.ralvovio.demo;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** Views of layout header_invite. */
public final class InviteHeaderBinding implements ViewBinding {
    private final View rootView;
    public final TextView backRateText;
    public final TextView backSumText;
    public final RecyclerView recyclerView;

    private InviteHeaderBinding(View rootView) {
        this.rootView = rootView;
        backRateText = RequiredView.find(rootView, R.id.backRateText);
        backSumText = RequiredView.find(rootView, R.id.backSumText);
        recyclerView = RequiredView.find(rootView, R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static InviteHeaderBinding bind(View view) {
        return new InviteHeaderBinding(view);
    }
}
