/*
 * Holds the activity_forget root with its title text, email field and reset button, which are
 * found once when inflate builds the binding through the private constructor.
 */
package com.ralvovio.demo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/** Views of layout activity_forget. */
public final class ForgetBinding implements ViewBinding {
    private final View rootView;
    public final TextView titleText;
    public final EditText emailEdit;
    public final Button resetButton;

    private ForgetBinding(View rootView) {
        this.rootView = rootView;
        titleText = RequiredView.find(rootView, R.id.titleText);
        emailEdit = RequiredView.find(rootView, R.id.emailEdit);
        resetButton = RequiredView.find(rootView, R.id.resetButton);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ForgetBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller attaches the root itself, for example with
        // setContentView.
        return new ForgetBinding(inflater.inflate(R.layout.activity_forget, null, false));
    }
}
