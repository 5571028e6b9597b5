/*
 * Keeps a MergeMp3 reference as a MergeHelper.MergeCallback; this class declares no callback
 * methods of its own.
 */
package app.listeners;

import app.merge.MergeHelper;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MergeMp3;

public final class MergeMp3Callback implements MergeHelper.MergeCallback {
    public final MergeMp3 mergeMp3;

    public MergeMp3Callback(MergeMp3 mergeMp3) {
        this.mergeMp3 = mergeMp3;
    }
}
