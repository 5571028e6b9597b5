/*
 * Sort-option click handler: it closes the dialog, then asks Mp3Mixer.sortSongs to re-sort by
 * "date_modified DESC" (latest modification first), passing along the label and container it was
 * built with.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Mixer;

public final class MixerSortByDateModifiedDialogListener implements View.OnClickListener { public final Mp3Mixer mixer; public final Dialog dialog; public final TextView label; public final LinearLayout container; public MixerSortByDateModifiedDialogListener(Mp3Mixer mixer, Dialog dialog, TextView label, LinearLayout container) { this.mixer=mixer; this.dialog=dialog; this.label=label; this.container=container; } @Override public final void onClick(View v) { dialog.dismiss(); mixer.sortSongs(label, container, "date_modified DESC"); } }
