/*
 * Click handler that ignores the clicked view and calls AppUtils.sendFeedbackEmail with the
 * settings activity as context.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AppSettingActivity;

import app.storage.AppUtils;

/**
 * Opens the feedback e-mail from the settings screen.
 */
public final class SendFeedbackClickListener implements View.OnClickListener {

    public final AppSettingActivity activity;

    public SendFeedbackClickListener(AppSettingActivity appSettingActivity) {
        this.activity = appSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Composing and launching the message happen inside AppUtils; this listener adds no checks
        // of its own.
        AppUtils.sendFeedbackEmail(activity);
    }

}
