/*
 * Builds its child tree in code and stacks it in this FrameLayout: a SwipeRefreshLayout wrapping
 * the RecyclerView, full-size empty and error texts, and a centred ProgressBar. show makes exactly
 * one of recycler, empty, error and loading visible, and it also stops the swipe spinner, so each
 * state change ends a pull-to-refresh. Callers start a load with setRefreshMode or startLoading
 * and end it with showContent, showEmpty or showError. The swipe gesture and a tap on the error
 * text call back through the two listeners.
 */
package com.ralvovio.demo.widget.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvovio.demo.R;
import com.ralvovio.demo.RefreshMode;

/**
 * A RecyclerView under pull-to-refresh with loading, content, empty and error states; a tap on the
 * error text retries. The lists load whole: there is no load-more.
 */
public class PlusDefaultRecyclerView extends FrameLayout {
    public interface OnRefreshListener { void onRefresh(); }

    public interface OnErrorListener { void onError(); }

    public final SwipeRefreshLayout swipe;
    public final RecyclerView recycler;
    public final TextView emptyView;
    public final TextView errorView;
    public final ProgressBar loadingView;
    private OnRefreshListener refreshListener;
    private OnErrorListener errorListener;

    public PlusDefaultRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new SwipeRefreshLayout(context);
        recycler = new RecyclerView(context);
        // The recycler is the swipe layout's only child, so the pull gesture belongs to the list.
        swipe.addView(recycler, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(swipe, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // These are added after the swipe layout, so they draw over it. Each fills the frame, so a
        // visible state covers the list area.
        emptyView = addState(R.string.plus_list_empty);
        errorView = addState(R.string.plus_list_error);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // With no listener the spinner stops at once. Otherwise it keeps turning until the owner
        // calls a show method.
        swipe.setOnRefreshListener(() -> {
            if (refreshListener != null) refreshListener.onRefresh();
            else swipe.setRefreshing(false);
        });
        errorView.setOnClickListener(v -> {
            // Retry switches to the loading state first, so the error text is gone before the
            // listener starts the new load.
            setRefreshMode(RefreshMode.Get);
            if (errorListener != null) errorListener.onError();
        });
        // Starts in the content state, with the recycler showing nothing until an adapter is set.
        showContent();
    }

    private TextView addState(int textRes) {
        TextView view = new TextView(getContext());
        view.setText(textRes);
        view.setGravity(Gravity.CENTER);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        return view;
    }

    private void show(View shown) {
        // Clearing the spinner here is what ends a Refresh-mode load, since Refresh mode itself
        // never calls show.
        swipe.setRefreshing(false);
        recycler.setVisibility(shown == recycler ? VISIBLE : GONE);
        emptyView.setVisibility(shown == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(shown == errorView ? VISIBLE : GONE);
        loadingView.setVisibility(shown == loadingView ? VISIBLE : GONE);
    }

    public void showContent() {
        show(recycler);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    /** Get shows the loading state, Refresh the pull-to-refresh spinner over the current state. */
    public void setRefreshMode(RefreshMode mode) {
        // Example: Get hides the list and shows the progress bar. Refresh keeps the current state
        // visible and only sets the swipe spinner, which a later showContent, showEmpty or
        // showError stops.
        if (mode == RefreshMode.Get) show(loadingView);
        else swipe.setRefreshing(true);
    }

    public void startLoading(RefreshMode mode) {
        setRefreshMode(mode);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    /** The screens turn load-more off; with no load-more here there is nothing to turn. */
    public void setLoadMoreEnabled(boolean enabled) {
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return recycler.getAdapter();
    }

    /**
     * The adapter and layout manager calls pass straight through to the inner recycler.
     */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recycler.setAdapter(adapter);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recycler.getLayoutManager();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recycler.setLayoutManager(layoutManager);
    }
}
