/*
 * Renders a string list for a spinner with one custom layout, used both for the closed selection
 * and for each drop-down row. Both overrides call getCustomView, which inflates
 * simple_spinner_layout and puts the item at the given position into its textVVV label.
 */
package com.pos.pax.ui.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.pos.pax.R;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<String> {

    public List<String> items;
    public Context context;

    public SpinnerAdapter(Context context, int resource, List<String> items) {
        super(context, resource, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view is inflated on every call and convertView is ignored, so rows are never
        // recycled.
        View view = inflater.inflate(R.layout.simple_spinner_layout, parent, false);
        AppCompatTextView label = view.findViewById(R.id.textVVV);
        // Reads the list that was passed to the constructor, indexed by the adapter position.
        label.setText(items.get(position));
        return view;
    }
}
