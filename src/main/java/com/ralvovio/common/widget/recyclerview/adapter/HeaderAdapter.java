/*
 * Puts at most one header row in front of the AdapterPlus items, and only when a subclass
 * overrides hasHeader to return true. Every position is shifted by the header count. View type -1
 * goes to the header holder, and every other row goes to onCreateItemHolder with view type 0.
 */
package com.ralvovio.common.widget.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvovio.demo.BaseViewHolder;

/** An AdapterPlus with an optional header row before the items; the header is bound with a null item. */
public abstract class HeaderAdapter<T> extends AdapterPlus<T> {
    public static final int TYPE_HEADER = -1;

    public HeaderAdapter(Context context) {
        super(context);
    }

    public boolean hasHeader() {
        return false;
    }

    protected abstract BaseViewHolder<T> onCreateHeaderHolder(ViewGroup parent, LayoutInflater inflater);

    protected abstract BaseViewHolder<T> onCreateItemHolder(ViewGroup parent, int viewType, LayoutInflater inflater);

    private int headerCount() {
        return hasHeader() ? 1 : 0;
    }

    @Override
    protected BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
        return viewType == TYPE_HEADER ? onCreateHeaderHolder(parent, inflater) : onCreateItemHolder(parent, viewType, inflater);
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : 0;
    }

    @Override
    public T getItem(int position) {
        // Example: with a header, position 0 gives index -1 and a null item, and position 3 gives
        // item 2. Without a header, positions map straight to items.
        int index = position - headerCount();
        return index < 0 ? null : super.getItem(index);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + headerCount();
    }
}
