package app.process;

import java.io.Serializable;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * One job for PerformCommand, sent as the "process_model" extra: the command, where it writes, the
 * save-as type, the expected length in ms for the progress, and a source song to delete after.
 */
public class ProcessModel implements Serializable {
    public CmdModel cmdModel;
    public String outputPath;
    /**
     * A String, so the model stays Serializable; android.net.Uri does not implement Serializable.
     */
    public String outputUri;
    public int saveAsType;
    public long duration;
    public SongModel songModel;
}
