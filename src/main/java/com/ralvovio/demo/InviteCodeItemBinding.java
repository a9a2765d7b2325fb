package com.ralvovio.demo;

import android.view.View;
import android.widget.TextView;

/** Views of layout item_invite_code. */
public final class InviteCodeItemBinding implements ViewBinding {
    private final View rootView;
    public final TextView codeText;
    public final TextView copyCodeView;
    public final TextView copyLinkView;

    private InviteCodeItemBinding(View rootView) {
        this.rootView = rootView;
        codeText = RequiredView.find(rootView, R.id.codeText);
        copyCodeView = RequiredView.find(rootView, R.id.copyCodeView);
        copyLinkView = RequiredView.find(rootView, R.id.copyLinkView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static InviteCodeItemBinding bind(View view) {
        return new InviteCodeItemBinding(view);
    }
}
