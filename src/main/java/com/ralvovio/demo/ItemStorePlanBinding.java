package com.ralvovio.demo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Typed views of the item_store_plan layout; bind fails on the first required view that is missing. */
public final class ItemStorePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvPlanName;
  @NonNull
  public final TextView tvPrice;
  @NonNull
  public final LinearLayout group;
  @NonNull
  public final TextView tvLevel;
  @NonNull
  public final TextView tvPort;
  @NonNull
  public final TextView tvSpeedUp;
  @NonNull
  public final TextView tvDateExpire;
  @NonNull
  public final TextView tvFlowReset;
  @NonNull
  public final TextView tvFlowQuota;
  @NonNull
  public final RecyclerView rvContent;
  @NonNull
  public final Button btnOrder;

  private ItemStorePlanBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tvPlanName = RequiredView.find(rootView, R.id.tvPlanName);
    tvPrice = RequiredView.find(rootView, R.id.tvPrice);
    group = RequiredView.find(rootView, R.id.group);
    tvLevel = RequiredView.find(rootView, R.id.tvLevel);
    tvPort = RequiredView.find(rootView, R.id.tvPort);
    tvSpeedUp = RequiredView.find(rootView, R.id.tvSpeedUp);
    tvDateExpire = RequiredView.find(rootView, R.id.tvDateExpire);
    tvFlowReset = RequiredView.find(rootView, R.id.tvFlowReset);
    tvFlowQuota = RequiredView.find(rootView, R.id.tvFlowQuota);
    rvContent = RequiredView.find(rootView, R.id.rvContent);
    btnOrder = RequiredView.find(rootView, R.id.btnOrder);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePlanBinding bind(@NonNull View rootView) {
    return new ItemStorePlanBinding((LinearLayout) rootView);
  }
}
