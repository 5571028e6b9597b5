package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.StartupActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that sends this app's package name as the "app_package" form parameter.
 */
public class AppPackageRequest extends d.b.c.p.b_2 {
    public final StartupActivity activity;

    public AppPackageRequest(StartupActivity startupActivity, int i, String str, d.b.c.j.b_2 listener, d.b.c.j.a errorListener) {
        super(i, str, listener, errorListener);
        this.activity = startupActivity;
    }

    /**
     * Builds a new map on each call; it holds only the package name.
     */
    @Override
    public Map<String, String> j() {
        HashMap hashMap = new HashMap();
        hashMap.put("app_package", this.activity.getPackageName());
        return hashMap;
    }
}
