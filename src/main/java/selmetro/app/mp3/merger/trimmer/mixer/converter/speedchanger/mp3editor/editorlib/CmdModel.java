/*
 * Builds a command as newline-separated tokens and wraps the finished text in a holder that can
 * travel in a Parcel or through Java serialization. CommandBuilder writes a newline before each
 * token, so build() trims the result to drop the first one. getLines() splits the text back into
 * tokens. Option names get a leading "-" when they lack one, and each option, value and argument
 * is trimmed first.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class CmdModel implements Parcelable, Serializable {
    public String commandText;

    private CmdModel(String commandText) {
        this.commandText = commandText;
    }

    public ArrayList<String> getLines() {
        // Yields one entry per token. An empty commandText gives a one-element list holding an
        // empty string.
        return new ArrayList<String>(Arrays.asList(commandText.split("\n")));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commandText);
    }

    /**
     * Reads the single string that writeToParcel writes, so the two must stay in step.
     */
    public CmdModel(Parcel in) {
        commandText = in.readString();
    }

    public static final Parcelable.Creator<CmdModel> CREATOR = new CmdModel.CmdModelCreator();

    public static class CmdModelCreator implements Parcelable.Creator<CmdModel> {

        @Override
        public CmdModel createFromParcel(Parcel source) {
            return new CmdModel(source);
        }

        @Override
        public CmdModel[] newArray(int size) {
            return new CmdModel[size];
        }
    }

    public static class CommandBuilder {
        public StringBuilder builder = new StringBuilder();

        public CommandBuilder addOptionWithValue(String option, String value) {
            if (option != null) {
                builder.append("\n");
                // For example "ss" becomes "-ss", while "-i" is kept as it is.
                if (!option.startsWith("-"))
                    builder.append("-");
                // A null value comes back from trim as null, and StringBuilder appends it as the
                // text "null".
                builder.append(trim(option)).append("\n")
                        .append(trim(value));
            }

            return this;
        }

        public CommandBuilder addOption(String option) {
            if (option != null) {
                builder.append("\n");
                if (!option.startsWith("-"))
                    builder.append("-");
                builder.append(trim(option));
            }

            return this;
        }

        public CommandBuilder addArgument(String argument) {
            if (argument != null) {
                builder.append("\n");
                builder.append(trim(argument));
            }

            return this;
        }

        public CmdModel build() {
            // For example addOption("y").addArgument("out.mp3") builds "\n-y\nout.mp3", which
            // trims to "-y\nout.mp3".
            return new CmdModel(trim(builder.toString()));
        }

        private String trim(String string) {
            return string != null ? string.trim() : null;
        }
    }
}
