/*
 * Sends a Volley string request that carries one form field, app_package, set to the running app's
 * package name, read from the StartupActivity passed in; the method, URL and success and error
 * listeners go unchanged to StringRequest.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.StartupActivity;

import java.util.HashMap;
import java.util.Map;

public class AppPackageRequest extends StringRequest {
    public final StartupActivity activity;

    public AppPackageRequest(StartupActivity startupActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = startupActivity;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("app_package", this.activity.getPackageName());
        return params;
    }
}
