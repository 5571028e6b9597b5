/*
 * Shows a splash screen with a rotating logo, makes sure external storage read and write
 * permissions are held, and then hands off to the dashboard after a delay through
 * OpenDashboardRunnable. On API 23 and above it asks for missing permissions and continues from
 * onRequestPermissionsResult. On older versions, or when the permissions are already held, it
 * continues at once. When a network is available it also queues a Volley request whose response
 * goes to StartupResponseHandler, whatever the permission outcome.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AppPackageRequest;
import app.listeners.AppSettingsClickListener;
import app.listeners.DefaultCallback;
import app.listeners.OpenDashboardRunnable;
import app.listeners.StartupResponseHandler;
import app.storage.AppUtils;

public class StartupActivity extends AppCompatActivity {



    public ImageView logoImageView;



    @Override
    public  void  onCreate(Bundle savedInstanceState)
    {


        Toast.makeText(this, Html.fromHtml("<b>Modded By<font color=#FF8000>  </font> <b><font color=#00FF00></font<b><font color=#00FF00> @sampleuser </font>")  , Toast.LENGTH_LONG).show();

        super.onCreate(savedInstanceState);

        Mp3EditorApplication.prepareActivity(StartupActivity.this);


        setContentView(R.layout.activity_startup);

        logoImageView = (ImageView) findViewById(R.id.AppLogoImageView);

        Animation rotate = AnimationUtils.loadAnimation(this,R.anim.splash_animation);
        logoImageView.startAnimation(rotate);





        // Runtime permissions exist only from API 23 (M); older versions grant them at install, so
        // the screen moves on directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)  != PackageManager.PERMISSION_GRANTED        || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)  != PackageManager.PERMISSION_GRANTED )
            {
                // Request code 101 is the value matched in onRequestPermissionsResult; both
                // permissions are requested in a single call.
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                        101);
            }else {

                openNextScreen();


            }

        }

        else {

            openNextScreen();

        }






        // This request is queued whichever permission branch ran above; any exception while
        // building or queuing it is swallowed, so the splash flow is never interrupted.
        if (AppUtils.isNetworkAvailable(StartupActivity.this))
        {
            try {

                Volley.newRequestQueue(StartupActivity.this).add(
                        new AppPackageRequest(
                                StartupActivity.this,
                                1,
                                "https://backend.example/api/api/app",
                                new StartupResponseHandler(StartupActivity.this),
                                DefaultCallback.instance));


            } catch (Exception e) {

            }
        }





    }


    @Override
    @SuppressLint("Override")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode)
        {

            case 101:

                // Only the first result, WRITE_EXTERNAL_STORAGE given the order of the request
                // array, decides the outcome; an empty array, as when the request is interrupted,
                // counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {



                    Log.d("Granted","hurray");

                    openNextScreen();







                }
                else
                {






                    // A dialog is not shown on an activity that is already finishing, since it
                    // would have no window to attach to.
                    if (!StartupActivity.this.isFinishing()){
                        AlertDialog.Builder builder = new AlertDialog.Builder(StartupActivity.this,R.style.MyAlertDialogStyle);
                        // title, message and non-cancelable flag of the dialog
                        builder.P.mTitle  =  StartupActivity.this.getResources().getString(R.string.permission_text);
                        builder.P.mMessage = "\n"+  StartupActivity.this.getResources().getString(R.string.permission_message_text)+"\n";
                        // Because the dialog is not cancelable, the positive button is the only
                        // way out, and its AppSettingsClickListener receives this activity.
                        builder.P.mCancelable = false;


                        // positive button text and its click listener
                        builder.P.mPositiveButtonText = "Let's Grant";
                        builder.P.mPositiveButtonListener = new AppSettingsClickListener(StartupActivity.this);
                        builder.show();



                    }






                }
                return;

        }

    }


    public final void openNextScreen() {
        // Handler() binds to the calling thread's looper, the main thread here, so the runnable
        // runs on the UI thread 2700 ms after each call.
        Handler handler = new Handler();
        handler.postDelayed(new OpenDashboardRunnable(StartupActivity.this), 2700);
    }




}
