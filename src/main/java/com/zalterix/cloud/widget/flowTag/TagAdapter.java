/*
 * Holds the tag data and a set of selected positions. TagFlowLayout reads the count, items and
 * views from it, and attach links the layout so that setSelectedList refreshes the views at once.
 */
package com.zalterix.cloud.widget.flowTag;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tags of a TagFlowLayout and which of them are selected.
 */
public abstract class TagAdapter<T> {

    private final List<T> data;
    /**
     * Positions, not items. A position at or past getCount is kept but matches no view.
     */
    private final Set<Integer> selected = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(TagFlowLayout parent, int position, T t);

    public int getCount() {
        // A null list counts as empty, so no views are built for it.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Selects exactly these positions. */
    public void setSelectedList(int... positions) {
        selected.clear();
        for (int position : positions) {
            selected.add(position);
        }
        // Before a layout is attached, the selection is only stored; setAdapter applies it through
        // updateSelection.
        if (layout != null) {
            layout.updateSelection();
        }
    }

    public boolean isSelected(int position) {
        return selected.contains(position);
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
