/*
 * When clicked, launches SoundPickerActivity for a result from SongSelector. It asks the picker to
 * show only visible files with audio extensions, to be closeable and to use the app name as its
 * title. The chosen file comes back to SongSelector under request code 978, the same code the
 * Mp3Mixer picker uses.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.files.filter.CompositeFileFilter;
import app.files.filter.PatternFileFilter;
import app.files.filter.VisibleFileFilter;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SoundPickerActivity;

import java.io.FileFilter;
import java.util.ArrayList;
import java.util.regex.Pattern;

public final class SongSelectorPickerListener implements View.OnClickListener {
    public final SongSelector selector;

    public SongSelectorPickerListener(SongSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View v) {
        // Matches names ending in .mp3, .wav, .aac, .m4a, .flac or .ogg; (?i) makes the extension
        // case-insensitive, so "track.FLAC" passes.
        Pattern pattern = Pattern.compile(".*\\.(?i)(mp3|wav|aac|m4a|flac|ogg)$");
        Integer requestCode = 978;
        String title = selector.getString(R.string.app_name);
        if (requestCode == null) {
            throw new RuntimeException("You must pass request code by calling withRequestCode method");
        }
        ArrayList<FileFilter> filters = new ArrayList<>();
        filters.add(new VisibleFileFilter());
        if (pattern != null) {
            filters.add(new PatternFileFilter(pattern, false));
        }
        // Both filters are wrapped in one CompositeFileFilter, which is passed to the picker under
        // "arg_filter".
        CompositeFileFilter filter = new CompositeFileFilter(filters);
        Intent intent = new Intent(selector, SoundPickerActivity.class);
        intent.putExtra("arg_filter", filter);
        intent.putExtra("arg_closeable", Boolean.TRUE);
        // The title extra is added only when getString returned a non-null string.
        if (title != null) {
            intent.putExtra("arg_title", (CharSequence) title);
        }
        selector.startActivityForResult(intent, requestCode.intValue());
    }
}
