package com.ralvovio.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** Typed views of the item_store_plan_content layout; bind fails on the first required view that is missing. */
public final class ItemStorePlanContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView title;

  private ItemStorePlanContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    icon = RequiredView.find(rootView, R.id.icon);
    title = RequiredView.find(rootView, R.id.title);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePlanContentBinding bind(@NonNull View rootView) {
    return new ItemStorePlanContentBinding((LinearLayout) rootView);
  }
}
