package com.ralvovio.common.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralvovio.demo.R;
import com.ralvovio.demo.ui.SignInActivity;

/**
 * Base of every screen: the content's toolbar (id toolbar) as action bar, view setup hooks, the
 * keyboard and the sign-in intent.
 */
public class BaseActivity extends AppCompatActivity {
    private Bundle savedState;
    private Toolbar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that setupViews, which runs later once the content is set, gets the same bundle
        // onCreate had.
        savedState = savedInstanceState;
    }

    public Context getContext() {
        return this;
    }

    public Context context() {
        return this;
    }

    public Intent getLoginIntent() {
        return new Intent(this, SignInActivity.class);
    }

    /** The content's toolbar, set up once as action bar with a back arrow unless this is the task root. */
    public Toolbar getTitleBar() {
        // The toolbar is set up only once. While the layout has no toolbar, the lookup repeats on
        // each call and null is returned.
        if (titleBar == null && (titleBar = findViewById(R.id.toolbar)) != null) {
            setSupportActionBar(titleBar);
            // A task root has no screen below it to go back to, so it shows no up arrow.
            getSupportActionBar().setDisplayHomeAsUpEnabled(!isTaskRoot());
            titleBar.setNavigationOnClickListener(v -> onBackPressed());
        }
        return titleBar;
    }

    /** Called once the content view is set. */
    protected void setupViews(Bundle savedInstanceState) {
        getTitleBar();
    }

    /**
     * initView, initContent, onContentViewSet and initData all end here, and each runs setupViews
     * with the onCreate bundle.
     */
    protected void initViews() {
        setupViews(savedState);
    }

    protected void initView() {
        initViews();
    }

    protected void initContent() {
        initViews();
    }

    protected void onContentViewSet() {
        initViews();
    }

    protected void initData() {
        initViews();
    }

    public void hideKeyboard() {
        // Hiding the keyboard needs a window token, so nothing is done when no view has focus.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void hideSoftInput() {
        hideKeyboard();
    }
}
