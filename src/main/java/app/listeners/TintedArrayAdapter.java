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
 * Array adapter that draws both the closed spinner text and the drop-down rows in the accent
 * color.
 */
public class TintedArrayAdapter extends ArrayAdapter<String> {

    public final SongSelector selector;

    public TintedArrayAdapter(SongSelector songSelector, Context context, int i, List<String> list) {
        super(context, i, list);
        this.selector = songSelector;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        View dropDownView = super.getDropDownView(i, view, viewGroup);

        ((TextView) dropDownView).setTextColor(selector.getResources().getColor(R.color.colorAccent));
        return dropDownView;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);

        ((TextView) view2).setTextColor(selector.getResources().getColor(R.color.colorAccent));

        return view2;
    }
}
