package com.ralvovio.demo;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.ralvovio.demo.widget.plus.PlusDefaultRecyclerView;

/** Typed views of the fragment_main_store_v2b layout; bind fails on the first required view that is missing. */
public final class FragmentMainStoreV2bBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final PlusDefaultRecyclerView rv;

  private FragmentMainStoreV2bBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    rv = RequiredView.find(rootView, R.id.rv);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainStoreV2bBinding bind(@NonNull View rootView) {
    // bind takes a root that is already inflated. The cast needs the layout's root to be a
    // FrameLayout, or it throws ClassCastException.
    return new FragmentMainStoreV2bBinding((FrameLayout) rootView);
  }
}
