package com.tokenautocomplete;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for TokenAutoComplete's FilteredArrayAdapter (com.tokenautocomplete), which no registry
 * here serves: an ArrayAdapter whose filter keeps the items for which keepObject(item, typed text)
 * is true.
 */
public abstract class FilteredArrayAdapter<T> extends ArrayAdapter<T> {

    private final List<T> all;

    public FilteredArrayAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, new ArrayList<>(objects));
        all = new ArrayList<>(objects);
    }

    /** True when item should stay in the list for the typed text mask. */
    protected abstract boolean keepObject(T item, String mask);

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<T> kept = new ArrayList<>();
                for (T item : all) {
                    if (constraint == null || keepObject(item, constraint.toString())) kept.add(item);
                }
                FilterResults results = new FilterResults();
                results.values = kept;
                results.count = kept.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                clear();
                addAll((List<T>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
