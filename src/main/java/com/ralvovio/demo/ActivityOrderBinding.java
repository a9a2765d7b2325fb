/*
 * Gives the order screen its ten views: the plan's title, name and price, the order item list, the
 * promo row with its discount, input and button, the total and the purchase button. Each view is
 * looked up once, in field order, when inflate calls the private constructor, so the binding can
 * only be made through inflate.
 */
package com.ralvovio.demo;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Typed views of the activity_order layout; bind fails on the first required view that is missing. */
public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView planTitle;
  @NonNull
  public final TextView planName;
  @NonNull
  public final RecyclerView orderItems;
  @NonNull
  public final TextView planPrice;
  @NonNull
  public final LinearLayout promoRow;
  @NonNull
  public final TextView discount;
  @NonNull
  public final EditText promoInput;
  @NonNull
  public final Button promoButton;
  @NonNull
  public final TextView total;
  @NonNull
  public final Button purchaseButton;

  /**
   * The root is typed LinearLayout, so callers of getRoot() need no cast.
   */
  private ActivityOrderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    planTitle = RequiredView.find(rootView, R.id.planTitle);
    planName = RequiredView.find(rootView, R.id.planName);
    orderItems = RequiredView.find(rootView, R.id.orderItems);
    planPrice = RequiredView.find(rootView, R.id.planPrice);
    promoRow = RequiredView.find(rootView, R.id.promoRow);
    discount = RequiredView.find(rootView, R.id.discount);
    promoInput = RequiredView.find(rootView, R.id.promoInput);
    promoButton = RequiredView.find(rootView, R.id.promoButton);
    total = RequiredView.find(rootView, R.id.total);
    purchaseButton = RequiredView.find(rootView, R.id.purchaseButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout. With no
    // parent given, the caller attaches the root itself.
    return new ActivityOrderBinding((LinearLayout) inflater.inflate(R.layout.activity_order, null, false));
  }
}
