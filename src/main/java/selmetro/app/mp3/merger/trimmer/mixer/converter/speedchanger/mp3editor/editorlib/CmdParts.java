/*
 * Helpers that fill a CmdModel.CommandBuilder with flag and value pairs for ffmpeg commands.
 * newCommand starts the builder with its first argument. Each add method then pushes one pair
 * through addOptionWithValue and seeds a fresh StringBuilder with next, which the caller completes
 * into the following flag. Tag tokens come from Mp3EditorApplication.getFfmpegToken and song
 * fields come from SongModel.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3EditorApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Small pieces the command builders share: each adds one option pair to the builder and hands
 * back a new StringBuilder for the next flag, so the nested calls add their pairs innermost first.
 */
public final class CmdParts {

    public static CmdModel.CommandBuilder newCommand(String first) {
        return new CmdModel.CommandBuilder().addArgument(first);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /** Appends the ffmpeg token looked up by key, e.g. "-" + token of "metadata_tag". */
    public static String appendTag(String key, StringBuilder sb) {
        return sb.append(Mp3EditorApplication.getFfmpegToken(key)).toString();
    }

    /**
     * The value is prefix + value, e.g. prefix "title=" and value "Tone" give "title=Tone".
     */
    public static StringBuilder addValueArg(String prefix, String value, CmdModel.CommandBuilder command, String flag, String next) {
        command.addOptionWithValue(flag, prefix + value);
        return new StringBuilder(next);
    }

    /**
     * The flag is finished by appending the looked-up token to the passed builder, which is
     * changed in place.
     */
    public static StringBuilder addTaggedFlagArg(String key, StringBuilder flag, CmdModel.CommandBuilder command, String value, String next) {
        command.addOptionWithValue(appendTag(key, flag), value);
        return new StringBuilder(next);
    }

    /**
     * Here the looked-up token is the value, not part of the flag.
     */
    public static StringBuilder addTaggedValueArg(String key, CmdModel.CommandBuilder command, String flag, String next) {
        command.addOptionWithValue(flag, Mp3EditorApplication.getFfmpegToken(key));
        return new StringBuilder(next);
    }

    public static StringBuilder addArg(CmdModel.CommandBuilder command, String flag, String value, String next) {
        command.addOptionWithValue(flag, value);
        return new StringBuilder(next);
    }

    /**
     * The album is appended to the passed builder in place, so a seed of "album=" yields e.g.
     * "album=First".
     */
    public static StringBuilder addAlbumArg(SongModel song, StringBuilder value, CmdModel.CommandBuilder command, String flag, String next) {
        command.addOptionWithValue(flag, value.append(song.getAlbum()).toString());
        return new StringBuilder(next);
    }

    /**
     * Returns no builder, so no further flag can be chained from this call.
     */
    public static void addArtistArg(SongModel song, StringBuilder value, CmdModel.CommandBuilder command, String flag) {
        command.addOptionWithValue(flag, value.append(song.getArtist()).toString());
    }

    /**
     * Appends a, b and c in that order and returns the whole text; sb itself is changed too.
     */
    public static String appendAll(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }
}
