// Stand-in for FFmpegKit's MediaInformation (com.arthenica.ffmpegkit.MediaInformation): jsonObject =
// the whole JSON that ffprobe printed ("format", "streams").
package com.arthenica.ffmpegkit;

import org.json.JSONObject;

public class MediaInformation {
    public final JSONObject jsonObject;

    public MediaInformation(JSONObject json) {
        this.jsonObject = json;
    }
}
