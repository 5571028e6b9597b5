package app.listeners.audio;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Sound file loader for the trimmer: reads MP3 (MPEG audio layer III frame headers and the
 * side-info global_gain, no decode) and 16-bit PCM WAV in plain Java, and keeps one gain per frame
 * for the waveform.
 */
public class SoundFile {

    /** Called with the fraction read so far (0..1); returning true stops the loading. */
    public interface ProgressListener {
        boolean onProgress(double fraction);
    }

    /**
     * Kbit/s by bitrate index for MPEG-1 and for MPEG-2/2.5 layer III. Indexes 0 and 15 are
     * rejected before any lookup, so 15 entries suffice.
     */
    private static final int[] MP3_BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MP3_BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    /**
     * MPEG-1 rates by index; the shift below halves them for MPEG-2 and quarters them for
     * MPEG-2.5.
     */
    private static final int[] MP3_SAMPLE_RATES = {44100, 48000, 32000};
    /**
     * WAV gains are taken per 1024 samples, a frame size set here rather than read from the file.
     */
    private static final int WAV_SAMPLES_PER_FRAME = 1024;

    private String format;
    private int sampleRate;
    private int samplesPerFrame;
    private int numFrames;
    /**
     * Grows by doubling in addFrame; only the first numFrames entries hold gains.
     */
    private int[] frameGains = new int[64];

    /**
     * Returns null when the extension (case-insensitive) is not one this loader reads; throws when
     * the content cannot be read. A stop asked by the listener returns what was read so far.
     */
    public static SoundFile load(String path, ProgressListener listener) throws Exception {
        // The extension alone picks the reader. "song.MP3" passes, and a name without a dot gives
        // an empty extension and null.
        String name = new File(path).getName().toLowerCase();
        String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1);
        if (!ext.equals("mp3") && !ext.equals("wav")) {
            return null;
        }
        SoundFile soundFile = new SoundFile();
        soundFile.format = ext;
        // The whole file is held in memory while it is parsed.
        byte[] data = Files.readAllBytes(new File(path).toPath());
        if (ext.equals("mp3")) {
            soundFile.readMp3(data, listener);
        } else {
            soundFile.readWav(data, listener);
        }
        return soundFile;
    }

    private void addFrame(int gain) {
        if (numFrames == frameGains.length) {
            frameGains = java.util.Arrays.copyOf(frameGains, numFrames * 2);
        }
        frameGains[numFrames++] = gain;
    }

    private void readMp3(byte[] d, ProgressListener listener) throws IOException {
        int pos = 0;
        // An ID3v2 tag: "ID3", version, flags, then a 28-bit syncsafe size (plus a footer if flagged).
        if (d.length >= 10 && d[0] == 'I' && d[1] == 'D' && d[2] == '3') {
            // Example: size bytes 00 00 02 01 give 2*128+1 = 257, so the search starts at 267, or
            // at 277 with a footer.
            pos = 10 + ((d[6] & 0x7f) << 21 | (d[7] & 0x7f) << 14 | (d[8] & 0x7f) << 7 | (d[9] & 0x7f))
                    + ((d[5] & 0x10) != 0 ? 10 : 0);
        }
        // A tag size past the end skips the loop, which ends in the "No MP3 frames" error.
        while (pos + 4 <= d.length) {
            int b1 = d[pos + 1] & 0xff, b2 = d[pos + 2] & 0xff;
            int version = (b1 >> 3) & 3;          // 3 = MPEG-1, 2 = MPEG-2, 0 = MPEG-2.5
            int bitrateIndex = b2 >> 4, rateIndex = (b2 >> 2) & 3;
            // Sync is 11 set bits; version 1 is reserved, layer bits 01 mean layer III, and free
            // bitrate (0), bitrate 15 and rate index 3 are rejected.
            if ((d[pos] & 0xff) != 0xff || (b1 & 0xe0) != 0xe0 || version == 1 || ((b1 >> 1) & 3) != 1
                    || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                pos++;                            // not a layer III frame header: resync
                continue;
            }
            boolean v1 = version == 3;
            int rate = MP3_SAMPLE_RATES[rateIndex] >> (v1 ? 0 : version == 2 ? 1 : 2);
            int bitrate = (v1 ? MP3_BITRATES_V1 : MP3_BITRATES_V2)[bitrateIndex] * 1000;
            // Example: MPEG-1 at 128 kbit/s and 44100 Hz gives 144*128000/44100 = 417 bytes, or
            // 418 with the padding bit.
            int frameLength = (v1 ? 144 : 72) * bitrate / rate + ((b2 >> 1) & 1);
            // A truncated last frame ends the scan without being counted.
            if (pos + frameLength > d.length) {
                break;
            }
            // Channel mode 3 is single channel; every other mode counts as two channels.
            boolean mono = (d[pos + 3] & 0xff) >> 6 == 3;
            int channels = mono ? 1 : 2;
            // Side info after the header (and the CRC when the protection bit is 0): skip
            // main_data_begin, private bits and scfsi, then take the largest global_gain of the
            // granule/channel blocks (59 bits apart in MPEG-1, 63 in MPEG-2; 21 bits into each). A
            // block with no coded bits (part2_3_length 0) is silence.
            int bit = (pos + 4 + ((b1 & 1) == 0 ? 2 : 0)) * 8
                    + (v1 ? 9 + (mono ? 5 + 4 : 3 + 8) : 8 + (mono ? 1 : 2));
            // Example: an MPEG-1 stereo frame without CRC gives bit = (pos+4)*8 + 20. A frame
            // whose blocks are all silent keeps gain 0.
            int gain = 0;
            for (int i = 0; i < (v1 ? 2 : 1) * channels; i++, bit += v1 ? 59 : 63) {
                if (readBits(d, bit, 12) != 0) {
                    gain = Math.max(gain, readBits(d, bit + 21, 8));
                }
            }
            // Rate and frame size come from the latest frame, so a file that mixes versions
            // reports the last frame's values.
            sampleRate = rate;
            samplesPerFrame = v1 ? 1152 : 576;
            addFrame(gain);
            pos += frameLength;
            // A stop keeps the frames read so far and also skips the empty-file check below.
            if (listener != null && listener.onProgress((double) pos / d.length)) {
                return;
            }
        }
        if (numFrames == 0) {
            throw new IOException("No MP3 frames found");
        }
    }

    /**
     * Reads count bits, most significant first, from an absolute bit offset. Example: bits 0 to 11
     * of bytes AB CD give 0xABC.
     */
    private static int readBits(byte[] d, int bit, int count) {
        int value = 0;
        for (int i = bit; i < bit + count; i++) {
            value = (value << 1) | ((d[i >> 3] >> (7 - (i & 7))) & 1);
        }
        return value;
    }

    private void readWav(byte[] d, ProgressListener listener) throws IOException {
        // Only the RIFF and WAVE tags are checked; the RIFF size field is not used.
        if (d.length < 12 || !new String(d, 0, 4, "US-ASCII").equals("RIFF")
                || !new String(d, 8, 4, "US-ASCII").equals("WAVE")) {
            throw new IOException("Not a RIFF/WAVE file");
        }
        int channels = 0, bits = 0;
        int pos = 12;
        while (pos + 8 <= d.length) {
            String id = new String(d, pos, 4, "US-ASCII");
            int size = readLe(d, pos + 4, 4);
            int body = pos + 8;
            if (id.equals("fmt ")) {
                // Format tag 1 is PCM; bits per sample sits 14 bytes into the fmt body.
                if (readLe(d, body, 2) != 1 || readLe(d, body + 14, 2) != 16) {
                    throw new IOException("Only 16-bit PCM WAV is supported");
                }
                channels = readLe(d, body + 2, 2);
                sampleRate = readLe(d, body + 4, 4);
                // bits stays 0 until a fmt chunk is seen, which the data branch checks.
                bits = 16;
            } else if (id.equals("data")) {
                if (bits == 0) {
                    throw new IOException("WAV data before its fmt chunk");
                }
                // A negative or overlong data size is clamped to the end of the buffer.
                int end = (size < 0 || body + size > d.length) ? d.length : body + size;
                // Example: stereo gives 1024*2*2 = 4096 bytes per frame, mono 2048.
                int frameBytes = WAV_SAMPLES_PER_FRAME * channels * 2;
                samplesPerFrame = WAV_SAMPLES_PER_FRAME;
                // One gain per 1024 samples: the peak of every channel, scaled to 0..255; a last
                // partial frame counts too.
                for (int start = body; start < end; start += frameBytes) {
                    int peak = 0;
                    for (int i = start; i + 1 < Math.min(start + frameBytes, end); i += 2) {
                        // Interleaved channels are treated alike; the short cast restores the
                        // sample's sign.
                        peak = Math.max(peak, Math.abs((short) readLe(d, i, 2)));
                    }
                    // Example: a peak of 32767 shifts to 255; 32768, from -32768, shifts to 256
                    // and is clamped to 255.
                    addFrame(Math.min(255, peak >> 7));
                    if (listener != null && listener.onProgress((double) (start - body) / (end - body))) {
                        return;
                    }
                }
                // Only the first data chunk is read; any later chunks are ignored.
                return;
            }
            // Chunks are padded to an even length, so an odd size skips one extra byte.
            pos = body + size + (size & 1);
        }
        throw new IOException("WAV file has no data chunk");
    }

    /**
     * Little-endian. Example: bytes 44 AC 00 00 give 0xAC44 = 44100.
     */
    private static int readLe(byte[] d, int pos, int count) {
        int value = 0;
        for (int i = count - 1; i >= 0; i--) {
            value = (value << 8) | (d[pos + i] & 0xff);
        }
        return value;
    }

    public String getFormat() {
        return format;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    public int getNumFrames() {
        return numFrames;
    }

    /**
     * The array itself is returned, and it can be longer than getNumFrames().
     */
    public int[] getFrameGains() {
        return frameGains;
    }
}
