/*
 * Grants both storage permissions, builds the launcher intent for this package and runs
 * StartupActivity with it. The main looper is then advanced so the splash's delayed work runs. The
 * activity it starts is built as a DashboardActivity, and each tool tile's title is printed,
 * marked [icon] when its image holds a drawable.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start command (README): launches the launcher activity with storage granted, lets the splash
 * run and prints the screen it lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        StartupActivity splash = Robolectric.buildActivity(StartupActivity.class, launch).setup().get();
        // Runs the main looper 2700 ms ahead on its clock, so tasks posted with a delay up to that
        // length run now.
        ShadowLooper.idleMainLooper(2700, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The started intent is built as a DashboardActivity, so the splash is expected to lead
        // there.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        System.out.println("Screen: " + dashboard.getClass().getSimpleName());
        ViewGroup tiles = (ViewGroup) dashboard.findViewById(R.id.ToolRecyclerView);
        // Only the tiles the RecyclerView has laid out are its children, so a list longer than the
        // screen can print fewer tiles than there are tools.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            ImageView icon = (ImageView) tiles.getChildAt(i).findViewById(R.id.ModuleImageView);
            TextView title = (TextView) tiles.getChildAt(i).findViewById(R.id.ModuleTextView);
            System.out.println("  tile " + (i + 1) + ": " + title.getText() + (icon.getDrawable() != null ? " [icon]" : ""));
        }
    }
}
