package com.ralvovio.demo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** Typed views of the item_order layout; bind fails on the first required view that is missing. */
public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView planName;
  @NonNull
  public final TextView price;
  @NonNull
  public final TextView createTime;

  private OrderItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    planName = RequiredView.find(rootView, R.id.planName);
    price = RequiredView.find(rootView, R.id.price);
    createTime = RequiredView.find(rootView, R.id.createTime);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    return new OrderItemBinding((LinearLayout) rootView);
  }
}
