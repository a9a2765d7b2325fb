package com.ralvovio.demo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/** Views of layout item_proxy_app. */
public final class ItemProxyAppBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvPackageName;
    public final CheckBox cbIsProxy;

    private ItemProxyAppBinding(View rootView) {
        this.rootView = rootView;
        ivIcon = RequiredView.find(rootView, R.id.ivIcon);
        tvTitle = RequiredView.find(rootView, R.id.tvTitle);
        tvPackageName = RequiredView.find(rootView, R.id.tvPackageName);
        cbIsProxy = RequiredView.find(rootView, R.id.cbIsProxy);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemProxyAppBinding bind(View view) {
        return new ItemProxyAppBinding(view);
    }
}
