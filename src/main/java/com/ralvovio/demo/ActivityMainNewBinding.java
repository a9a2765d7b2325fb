/*
 * Holds the activity_main_new root with its ViewPager and BottomNavigationView, which are found
 * once when inflate builds the binding. The private constructor leaves inflate as the only way in.
 */
package com.ralvovio.demo;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Views of layout activity_main_new. */
public final class ActivityMainNewBinding implements ViewBinding {
    private final View rootView;
    public final ViewPager viewPager;
    public final BottomNavigationView bottomNavigation;

    private ActivityMainNewBinding(View rootView) {
        this.rootView = rootView;
        viewPager = RequiredView.find(rootView, R.id.viewPager);
        bottomNavigation = RequiredView.find(rootView, R.id.bottomNavigation);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityMainNewBinding inflate(LayoutInflater inflater) {
        // The root is inflated with no parent, so the screen attaches it itself, for example with
        // setContentView.
        return new ActivityMainNewBinding(inflater.inflate(R.layout.activity_main_new, null, false));
    }
}
