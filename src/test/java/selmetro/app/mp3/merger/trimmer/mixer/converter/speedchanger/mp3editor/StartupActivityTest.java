/*
 * Tests the splash screen. With storage granted, it reaches the dashboard after its delay. With
 * storage refused, it shows a dialog that cannot be dismissed and that opens the app's system
 * settings. The startup request is tested against a loopback HTTP server, checking the form that
 * is posted and that a body is stored only when its STATUS is 200. freshSettings clears the static
 * settings instance before each test.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import app.listeners.AppPackageRequest;
import app.listeners.DefaultCallback;
import app.listeners.StartupResponseHandler;
import app.storage.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    @Before
    public void freshSettings() {
        SettingsStore.instance = null;
    }

    @Test
    public void storageGrantedLandsOnDashboardAfterSplash() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartupActivity splash = Robolectric.buildActivity(StartupActivity.class).setup().get();
        // Advances the main looper's clock by 2700 ms, so the splash's delayed launch of the
        // dashboard has run.
        ShadowLooper.idleMainLooper(2700, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storageRefusedShowsDialogThatOpensAppSettings() {
        StartupActivity splash = Robolectric.buildActivity(StartupActivity.class).setup().get();
        // Calls the result callback directly with a denial, as the system would after its prompt.
        splash.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.permission_text), shadowOf(dialog).getTitle().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .contains(splash.getString(R.string.permission_message_text)));
        // A back press leaves the dialog showing, so it cannot be cancelled that way.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // Clears activities started earlier, so the next one read comes from the button.
        shadowOf(splash).clearNextStartedActivities();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The package: URI points the settings screen at this app.
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());
    }

    @Test
    public void startupRequestStoresOnlyStatus200Body() throws Exception {
        // A 200 body is stored verbatim; a 404 stores nothing.
        assertEquals("{\"STATUS\":200,\"ads\":1}", answer("{\"STATUS\":200,\"ads\":1}"));
        assertNull(answer("{\"STATUS\":404}"));
    }

    /** Serves body to one app_package POST on loopback and returns what the app stored. */
    private String answer(String body) throws Exception {
        // Each call builds a fresh splash and empties the settings preferences, so an earlier
        // answer cannot leak into this one.
        StartupActivity splash = Robolectric.buildActivity(StartupActivity.class).setup().get();
        SharedPreferences settings = splash.getSharedPreferences("settings", 0);
        settings.edit().clear().commit();
        // Port 0 lets the system pick a free port, which is read back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A one-element array lets the handler, running on the server's thread, pass the posted
        // form back.
        String[] form = new String[1];
        server.createContext("/", exchange -> {
            form[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The content length is the UTF-8 byte count, not the character count.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/app";
            StartupResponseHandler handler = new StartupResponseHandler(splash);
            boolean[] answered = new boolean[1];
            // Method 1 is Volley's POST. The wrapper runs the app's handler first, then marks the
            // answer as arrived.
            Volley.newRequestQueue(splash).add(new AppPackageRequest(splash, 1, url, response -> {
                handler.onResponse(response);
                answered[0] = true;
            }, DefaultCallback.instance));
            // Volley delivers on the main looper, so the loop sleeps and idles up to 100 times at
            // 50 ms, about five seconds.
            for (int i = 0; i < 100 && !answered[0]; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(answered[0]);
        } finally {
            // Stops the server at once, even if the assertion above failed.
            server.stop(0);
        }
        // The request body must be exactly one form field carrying this app's package name.
        assertEquals("app_package=" + splash.getPackageName(), form[0]);
        return settings.getString("ads_data_best", null);
    }
}
