package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

import java.util.List;

/**
 * String adapter for the song selector that draws the closed spinner view and the drop-down rows
 * in the accent colour. It reuses ArrayAdapter's views and changes only their text colour.
 */
public class TintedArrayAdapter extends ArrayAdapter<String> {

    public final SongSelector selector;

    public TintedArrayAdapter(SongSelector songSelector, Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.selector = songSelector;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The cast below assumes the row resource is a plain TextView layout; a layout with
        // another root would throw ClassCastException.
        View dropDownView = super.getDropDownView(position, convertView, parent);

        ((TextView) dropDownView).setTextColor(selector.getResources().getColor(R.color.colorAccent));
        return dropDownView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are coloured again on each call, because the colour is set every time and
        // not once.
        View view = super.getView(position, convertView, parent);

        ((TextView) view).setTextColor(selector.getResources().getColor(R.color.colorAccent));

        return view;
    }
}
