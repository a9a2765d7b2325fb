/*
 * Holds the activity_feedback root and its two buttons, which are looked up once when inflate
 * builds the binding. The constructor is private, so inflate is the only way to get one.
 */
package com.ralvovio.demo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

/** Views of layout activity_feedback. */
public final class ActivityFeedbackBinding implements ViewBinding {
    private final View rootView;
    public final Button emailButton;
    public final Button telegramButton;

    private ActivityFeedbackBinding(View rootView) {
        this.rootView = rootView;
        emailButton = RequiredView.find(rootView, R.id.emailButton);
        telegramButton = RequiredView.find(rootView, R.id.telegramButton);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        // There is no parent and attachToRoot is false, so the caller attaches the root itself,
        // for example through setContentView.
        return new ActivityFeedbackBinding(inflater.inflate(R.layout.activity_feedback, null, false));
    }
}
