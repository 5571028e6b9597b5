/*
 * Opens SoundPickerActivity so the user can choose an audio file to merge. It sends a combined
 * filter that keeps only visible files whose names end in one of six audio extensions, and asks
 * for a result with request code 978.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.files.filter.CompositeFileFilter;
import app.files.filter.PatternFileFilter;
import app.files.filter.VisibleFileFilter;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MergeMp3;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SoundPickerActivity;

import java.io.FileFilter;
import java.util.ArrayList;
import java.util.regex.Pattern;

public final class SoundPickerClickListener implements View.OnClickListener {
    public final MergeMp3 activity;

    @Override
    public final void onClick(View view) {
        // (?i) makes the extension match case-insensitive, so "Song.MP3" passes while "notes.txt"
        // does not.
        Pattern pattern = Pattern.compile(".*\\.(?i)(mp3|wav|aac|m4a|flac|ogg)$");
        Integer requestCode = 978;
        String title = activity.getString(R.string.app_name);
        if (requestCode != null) {
            // Visible-file filtering comes before the name pattern in the composite filter.
            ArrayList<FileFilter> filters = new ArrayList<>();
            filters.add(new VisibleFileFilter());
            if (pattern != null) {
                filters.add(new PatternFileFilter(pattern, false));
            }
            CompositeFileFilter filter = new CompositeFileFilter(filters);
            Intent intent = new Intent(activity, SoundPickerActivity.class);
            intent.putExtra("arg_filter", filter);
            // The title extra carries the app name string.
            intent.putExtra("arg_closeable", Boolean.TRUE);
            if (title != null) {
                intent.putExtra("arg_title", (CharSequence) title);
            }
            // The picked result returns to MergeMp3's onActivityResult with request code 978.
            activity.startActivityForResult(intent, requestCode.intValue());
            return;
        }
        throw new RuntimeException("You must pass request code by calling withRequestCode method");
    }

    public SoundPickerClickListener(MergeMp3 activity) {
        this.activity = activity;
    }
}
