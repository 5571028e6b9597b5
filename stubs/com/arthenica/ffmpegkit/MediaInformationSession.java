// Stand-in for FFmpegKit's MediaInformationSession (com.arthenica.ffmpegkit.MediaInformationSession):
// an ffprobe session whose mediaInformation is null when ffprobe failed or printed no JSON.
package com.arthenica.ffmpegkit;

public class MediaInformationSession extends AbstractSession {
    public volatile MediaInformation mediaInformation;

    public MediaInformationSession(String[] arguments) {
        super(arguments);
    }
}
