package com.ralvovio.demo;

import android.view.View;
import android.widget.TextView;

/** Views of layout item_notification. */
public final class ItemNotificationBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvTime;

    private ItemNotificationBinding(View rootView) {
        this.rootView = rootView;
        tvTitle = RequiredView.find(rootView, R.id.tvTitle);
        tvContent = RequiredView.find(rootView, R.id.tvContent);
        tvTime = RequiredView.find(rootView, R.id.tvTime);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemNotificationBinding bind(View view) {
        return new ItemNotificationBinding(view);
    }
}
