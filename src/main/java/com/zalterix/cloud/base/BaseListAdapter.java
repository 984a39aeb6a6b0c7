/*
 * Backs a BaseAdapter with a mutable list and leaves row creation to subclasses through
 * getItemView, which getView forwards to. Every mutating method changes the list and then calls
 * notifyDataSetChanged so the attached view redraws. Subclasses see the same list through the
 * protected field, and callers see it through getItems.
 */
package com.zalterix.cloud.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end gives null instead of throwing: with 3 items, getItem(3)
        // is null.
        return position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public void addAll(List<T> data) {
        if (items != null && data != null && !data.isEmpty()) {
            items.addAll(data);
        }
        this.notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public void clear() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    public void removeAt(int position) {
        // Skips negative positions such as -1, so a not-found index from indexOf can be passed
        // without effect.
        if (position > -1) {
            this.items.remove(position);
            this.notifyDataSetChanged();
        }
    }

    public void remove(T t) {
        items.remove(t);
        this.notifyDataSetChanged();
    }

    public void set(int position, T t) {
        items.set(position, t);
        this.notifyDataSetChanged();
    }
}
