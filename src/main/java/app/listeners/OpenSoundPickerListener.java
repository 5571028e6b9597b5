/*
 * When clicked, opens SoundPickerActivity for a result, so Mp3Mixer can receive a chosen audio
 * file under request code 978. The picker receives three extras: a CompositeFileFilter built from
 * a VisibleFileFilter and a PatternFileFilter, a closeable flag set to true, and the app name as
 * its title.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.files.filter.CompositeFileFilter;
import app.files.filter.PatternFileFilter;
import app.files.filter.VisibleFileFilter;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Mixer;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SoundPickerActivity;

import java.io.FileFilter;
import java.util.ArrayList;
import java.util.regex.Pattern;

public final class OpenSoundPickerListener implements View.OnClickListener {
    public final Mp3Mixer mixer;

    public OpenSoundPickerListener(Mp3Mixer mixer) {
        this.mixer = mixer;
    }

    @Override
    public final void onClick(View v) {
        // Matches names ending in .mp3, .wav, .aac, .m4a, .flac or .ogg; the (?i) flag makes the
        // extension case-insensitive, so "Song.MP3" passes.
        Pattern pattern = Pattern.compile(".*\\.(?i)(mp3|wav|aac|m4a|flac|ogg)$");
        int requestCode = 978;
        String title = mixer.getString(R.string.app_name);
        ArrayList<FileFilter> filters = new ArrayList<>();
        filters.add(new VisibleFileFilter());
        if (pattern != null) {
            filters.add(new PatternFileFilter(pattern, false));
        }
        // Both filters go into one CompositeFileFilter, which reaches the picker under the
        // "arg_filter" extra.
        CompositeFileFilter filter = new CompositeFileFilter(filters);
        Intent intent = new Intent(mixer, SoundPickerActivity.class);
        intent.putExtra("arg_filter", filter);
        intent.putExtra("arg_closeable", Boolean.TRUE);
        if (title != null) {
            intent.putExtra("arg_title", (CharSequence) title);
        }
        mixer.startActivityForResult(intent, requestCode);
    }
}
