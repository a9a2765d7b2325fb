/*
 * Keeps a list adapter's items in one list that the adapter owns, and routes RecyclerView's holder
 * creation to a three-argument hook that is handed a ready LayoutInflater. Binding sets the
 * holder's item before it calls the holder's onBind, so the holder's getItem already returns the
 * new item inside onBind. Every data change calls notifyDataSetChanged, except refreshItem, which
 * reports a single position.
 */
package com.ralvovio.common.widget.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.demo.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over its own item list; subclasses make the holders. */
public abstract class AdapterPlus<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private final Context context;
    private final List<T> data = new ArrayList<>();

    public AdapterPlus(Context context) {
        this.context = context;
    }

    protected abstract BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater);

    protected View inflateView(int layout, ViewGroup parent) {
        // With no parent the adapter's own context is used. attachToRoot false leaves adding the
        // row to RecyclerView itself.
        return LayoutInflater.from(parent != null ? parent.getContext() : context).inflate(layout, parent, false);
    }

    /**
     * This returns the live list, not a copy, so direct edits need a refresh() afterwards before
     * the rows show them.
     */
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Adds the items (null adds none) after the current ones, or in their place when reset. */
    public void setData(List<? extends T> list, boolean reset) {
        // Example: with 3 items, setData(twoItems, false) leaves 5 items and setData(twoItems,
        // true) leaves 2.
        if (reset) data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void setData(List<? extends T> list) {
        setData(list, false);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType, LayoutInflater.from(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        // getItem can be overridden, and HeaderAdapter overrides it to shift positions past its
        // header row.
        T item = getItem(position);
        holder.setItem(item);
        holder.onBind(position, item);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
