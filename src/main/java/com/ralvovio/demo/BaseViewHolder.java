package com.ralvovio.demo;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row holding the item it was last bound to; the adapter sets the item, then calls onBind. */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private T item;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    /**
     * item is null for a header row bound by HeaderAdapter; getItem() returns the same value
     * during onBind.
     */
    public abstract void onBind(int position, T item);
}
