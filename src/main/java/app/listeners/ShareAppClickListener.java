/*
 * Lets the user share the app: it builds a plain-text ACTION_SEND intent and shows the system
 * chooser titled with the app name.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdParts;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

public final class ShareAppClickListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public ShareAppClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The fixed promotional text ends with a store URL prefix, so appending the package name
        // completes a link to whichever package this build is installed as.
        StringBuilder builder = CmdParts.builder("Cut the best Part,Create  mashups , Merge unlimited tracks, Change Formats & Bitrate of audio,Change Speed of audio sound .Download amazing Best mp3 editor.  https://play.google.com/store/apps/details?id=");
        builder.append(activity.getApplicationContext().getPackageName());
        intent.putExtra(Intent.EXTRA_TEXT, builder.toString());
        // createChooser makes Android show the share-target picker each time instead of reusing a
        // default app.
        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.app_name)));
    }
}
