/*
 * Confirm action for cancelling a running task: it tells FFmpegKit's native layer to cancel, then
 * finishes the PerformCommand screen, so the native work is stopped before the screen closes.
 */
package app.listeners;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import app.callbacks.ConfirmCallback;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;

public final class PerformCancelTaskCallback implements ConfirmCallback {
    public final PerformCommand command;

    public PerformCancelTaskCallback(PerformCommand performCommand) {
        this.command = performCommand;
    }

    @Override
    public final void onConfirm() {
        FFmpegKitConfig.nativeFFmpegCancel(0L);
        command.finish();
    }
}
