/*
 * Runs the trim export step for Mp3Trimmer. It closes the trimmer's progress dialog and looks the
 * song up by inputPath. It then builds an ffmpeg-style command with a one-second fade in and fade
 * out and title, album and artist metadata. After exporting through exportToMediaStore it fills a
 * ProcessModel, starts PerformCommand and finishes the trimmer.
 */
package app.listeners;

import android.content.Intent;

import app.media.SongRepository;
import app.process.ProcessModel;
import app.storage.AppDirectories;
import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdParts;

public final class TrimCommandRunnable implements Runnable {
    public final MediaScanListener scanListener;
    public final String inputPath;
    public final String title;
    public final String outputPath;

    @Override
    public final void run() {
        scanListener.trimmer.progressDialog.dismiss();
        Mp3Trimmer mp3Trimmer = scanListener.trimmer;
        // Path, duration, artist and album are read from the song found in SongRepository. Only
        // the title and the output name come from this runnable's fields.
        SongModel song = SongRepository.getSongByPath(inputPath, mp3Trimmer);
        ProcessModel processModel = new ProcessModel();
        // song.duration is stored as durationMs further down, so it is read as milliseconds here. For
        // example, 65500 gives 65 whole seconds.
        int durationSeconds = song.duration / 1000;
        CmdModel.CommandBuilder commandBuilder = CmdParts.newCommand("-y");
        commandBuilder.addOptionWithValue("-i", song.getPath());
        // The fade-in starts at 0 and lasts 1 second. The fade-out starts one second before the
        // whole-second end, so 65500 ms gives st=64.
        commandBuilder.addOptionWithValue("-af", "afade=t=in:ss=0:d=1,afade=t=out:st=" + (durationSeconds - 1) + ":d=1");
        // Title metadata is added before album and artist.
        commandBuilder.addOptionWithValue(CmdParts.appendTag("metadata_tag", new StringBuilder().append("-")), "title=" + title);
        String metadataFlag = CmdParts.appendTag("metadata_tag", new StringBuilder().append("-"));
        String metadataFlag2 = CmdParts.appendTag("metadata_tag",
                CmdParts.addAlbumArg(song, CmdParts.builder("album="), commandBuilder, metadataFlag, "-"));
        CmdParts.addArtistArg(song, CmdParts.builder("artist="), commandBuilder, metadataFlag2);
        // The returned path is used both as the command output and as processModel.outputPath, so
        // both name the same file.
        String savedPath = AppUtils.exportToMediaStore(mp3Trimmer, AppDirectories.cutDirectory, outputPath, title, song.getArtist(), song.getAlbum(), song.duration, processModel);
        commandBuilder.addArgument(savedPath);
        processModel.cmdModel = commandBuilder.build();
        processModel.outputPath = savedPath;
        // Only formats 0 to 3 are copied. Any other value leaves processModel.saveAsType untouched.
        int outputType = mp3Trimmer.outputType;
        if (outputType == 0) {
            processModel.saveAsType = 0;
        } else if (outputType == 1) {
            processModel.saveAsType = 1;
        } else if (outputType == 2) {
            processModel.saveAsType = 2;
        } else if (outputType == 3) {
            processModel.saveAsType = 3;
        }
        // The same millisecond duration given to exportToMediaStore is stored on the model.
        processModel.duration = song.duration;
        // PerformCommand reads the model from the "process_model" extra.
        mp3Trimmer.startActivity(new Intent(mp3Trimmer, PerformCommand.class).putExtra("process_model", processModel));
        mp3Trimmer.finish();
    }

    public TrimCommandRunnable(MediaScanListener scanListener, String inputPath, String title, String outputPath) {
        this.scanListener = scanListener;
        this.inputPath = inputPath;
        this.title = title;
        this.outputPath = outputPath;
    }
}
