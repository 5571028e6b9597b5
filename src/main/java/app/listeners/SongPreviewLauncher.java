package app.listeners;

import android.content.Intent;
import android.net.Uri;

import app.media.SongRepository;
import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3EditorApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.io.Serializable;

/**
 * Opens the preview screen for the file just produced, then finishes the processing screen.
 */
public final class SongPreviewLauncher implements Runnable {
    public final PerformCommand command;

    public SongPreviewLauncher(PerformCommand performCommand) {
        this.command = performCommand;
    }

    public final void run() {
        PerformCommand performCommand = command;
        // The song is looked up from the MediaStore row made for the output, so the file must
        // already exist when this runs.
        SongModel songModel = SongRepository.getSongByUri(performCommand, Uri.parse(performCommand.processModel.outputUri));
        // Premium users always get the pro preview. Other users get the standard preview only when
        // ads may show; otherwise they also get the pro one.
        if (!Mp3EditorApplication.isPremiumUser(performCommand)) {
            if (AppUtils.canShowAds(performCommand)) {
                Intent intent = new Intent(performCommand, SongPreviewActivity.class);
                // Both preview screens read the same "songmodel" and "saveastype" extras; keep the
                // keys matched on both sides.
                intent.putExtra("songmodel", (Serializable) songModel);
                intent.putExtra("saveastype", performCommand.processModel.saveAsType);
                performCommand.startActivity(intent);
                // Finishing here keeps back navigation from returning to the finished processing
                // screen.
                performCommand.finish();
            } else {
                Intent intent2 = new Intent(performCommand, SongPreviewProActivity.class);
                intent2.putExtra("songmodel", (Serializable) songModel);
                intent2.putExtra("saveastype", performCommand.processModel.saveAsType);
                performCommand.startActivity(intent2);
                performCommand.finish();
            }
        } else {
            Intent intent3 = new Intent(performCommand, SongPreviewProActivity.class);
            intent3.putExtra("songmodel", (Serializable) songModel);
            intent3.putExtra("saveastype", performCommand.processModel.saveAsType);
            performCommand.startActivity(intent3);
            performCommand.finish();
        }
    }
}
