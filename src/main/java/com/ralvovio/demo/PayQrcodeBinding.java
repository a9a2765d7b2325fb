package com.ralvovio.demo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** Typed views of the dialog_pay_qrcode layout; bind fails on the first required view that is missing. */
public final class PayQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView qrImage;
  @NonNull
  public final TextView textInfo;
  @NonNull
  public final Button openAlipay;
  @NonNull
  public final Button queryButton;
  @NonNull
  public final Button closeButton;

  private PayQrcodeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    qrImage = RequiredView.find(rootView, R.id.qrImage);
    textInfo = RequiredView.find(rootView, R.id.textInfo);
    openAlipay = RequiredView.find(rootView, R.id.openAlipay);
    queryButton = RequiredView.find(rootView, R.id.queryButton);
    closeButton = RequiredView.find(rootView, R.id.closeButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayQrcodeBinding bind(@NonNull View rootView) {
    return new PayQrcodeBinding((LinearLayout) rootView);
  }
}
