/*
 * Volley response listener for the startup request. It parses the body as JSON and, when STATUS is
 * 200, stores the whole raw response under ads_data_best in the shared preferences.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.android.volley.Response;

import app.storage.SettingsStore;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.StartupActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class StartupResponseHandler implements Response.Listener {

    public final StartupActivity activity;

    public StartupResponseHandler(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            System.out.println(" Response :" + response);
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("STATUS") == 200) {
                // The call comes before the static preferences field is read on the next line.
                SettingsStore.getInstance(activity);
                SharedPreferences.Editor edit = SettingsStore.preferences.edit();
                edit.putString("ads_data_best", response);
                edit.apply();
            }
        } catch (JSONException e) {
            // A body that is not JSON, or that lacks an integer STATUS, throws; the error is only
            // logged and nothing is stored.
            e.printStackTrace();
        }
    }
}
