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

/**
 * Builds a fade-in/fade-out command for a trimmed song, hands it to PerformCommand and closes the
 * trimmer.
 */
public final class TrimCommandRunnable implements Runnable {
    public final MediaScanListener trim;
    public final String inputPath;
    public final String title;
    public final String outputDir;

    @Override
    public final void run() {
        MediaScanListener trim2 = this.trim;
        String inputPath2 = this.inputPath;
        String title2 = this.title;
        String outputDir2 = this.outputDir;
        // Dismissed before finish() below, so the dialog is not left attached to a finished
        // activity.
        trim2.trimmer.progressDialog.dismiss();
        Mp3Trimmer mp3Trimmer = trim2.trimmer;
        SongModel song = SongRepository.getSongByPath(inputPath2, mp3Trimmer);
        ProcessModel processModel = new ProcessModel();
        // song.duration is stored as durationMs further down, so it is read as milliseconds here. For
        // example, 65500 gives 65 whole seconds.
        int i = song.duration / 1000;
        CmdModel.CommandBuilder commandBuilder = CmdParts.newCommand("-y");
        commandBuilder.addOptionWithValue("-i", song.getPath());
        // Fades of one second each. The fade-out starts one second before the end; for example, 65
        // s gives st=64.
        commandBuilder.addOptionWithValue("-af", "afade=t=in:ss=0:d=1,afade=t=out:st=" + (i - 1) + ":d=1");
        commandBuilder.addOptionWithValue(CmdParts.appendTag("metadata_tag", new StringBuilder().append("-")), "title=" + title2);
        String metadataFlag = CmdParts.appendTag("metadata_tag", new StringBuilder().append("-"));
        String metadataFlag2 = CmdParts.appendTag("metadata_tag",
                CmdParts.addAlbumArg(song, CmdParts.builder("album="), commandBuilder, metadataFlag, "-"));
        CmdParts.addArtistArg(song, CmdParts.builder("artist="), commandBuilder, metadataFlag2);
        // The returned path is used both as the command output and as outputPath, so both name the
        // same file.
        String exportToMediaStore = AppUtils.exportToMediaStore(mp3Trimmer, AppDirectories.cutDirectory, outputDir2, title2.toString(), song.getArtist(), song.getAlbum(), song.duration, processModel);
        commandBuilder.addArgument(exportToMediaStore);
        processModel.cmdModel = commandBuilder.build();
        processModel.outputPath = exportToMediaStore;
        // Only formats 0 to 3 are copied. Any other value leaves processModel.format untouched.
        int i2 = mp3Trimmer.outputType;
        if (i2 == 0) {
            processModel.saveAsType = 0;
        } else if (i2 == 1) {
            processModel.saveAsType = 1;
        } else if (i2 == 2) {
            processModel.saveAsType = 2;
        } else if (i2 == 3) {
            processModel.saveAsType = 3;
        }
        processModel.duration = song.duration;
        mp3Trimmer.startActivity(new Intent(mp3Trimmer, PerformCommand.class).putExtra("process_model", processModel));
        // Finishing means Back from PerformCommand does not return to the trimmer.
        mp3Trimmer.finish();
    }

    public TrimCommandRunnable(MediaScanListener mediaScanListener, String str, String str2, String str3) {
        this.trim = mediaScanListener;
        this.inputPath = str;
        this.title = str2;
        this.outputDir = str3;
    }
}
