/*
 * Binds a row view from item_invite_back that was inflated elsewhere. Its id, back and time texts
 * are found once from the given view, and nothing is inflated here.
 */
package com.ralvovio.demo;

import android.view.View;
import android.widget.TextView;

/** Views of layout item_invite_back. */
public final class InviteBackItemBinding implements ViewBinding {
    private final View rootView;
    public final TextView idText;
    public final TextView backText;
    public final TextView timeText;

    private InviteBackItemBinding(View rootView) {
        this.rootView = rootView;
        idText = RequiredView.find(rootView, R.id.idText);
        backText = RequiredView.find(rootView, R.id.backText);
        timeText = RequiredView.find(rootView, R.id.timeText);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The given view is kept as the root, so whoever calls this, for example an adapter's holder,
     * inflates the row first.
     */
    public static InviteBackItemBinding bind(View view) {
        return new InviteBackItemBinding(view);
    }
}
