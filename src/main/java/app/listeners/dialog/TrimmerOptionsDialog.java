/*
 * Builds the trimmer's save dialog around a caller-owned Message. The constructor inflates the
 * layout, pre-fills the name field and fills the type spinner. Nothing is read until a button is
 * tapped, so the values sent are whatever the field and spinner hold at that moment. Save fills
 * the Message and sends it. Cancel sends nothing.
 */
package app.listeners.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

/**
 * Save dialog of the trimmer: asks for the output name and the type (music, alarm, notification,
 * ringtone), then sends them through the response Message as obj (the name) and arg1 (the type,
 * 0 to 3).
 */
public class TrimmerOptionsDialog extends Dialog implements View.OnClickListener {
    public final EditText filename;
    public final Spinner typeSpinner;
    public final Message response;

    public TrimmerOptionsDialog(Context context, Resources resources, String originalName, Message response) {
        super(context);
        setContentView(R.layout.trimmer_options_dialog);
        setTitle(resources.getString(R.string.trim_save_title));
        this.response = response;
        filename = findViewById(R.id.filename);
        filename.setText(originalName);
        typeSpinner = findViewById(R.id.ringtone_type);
        // The order of these labels sets the meaning of the type code: spinner position 0 is
        // music, 1 alarm, 2 notification and 3 ringtone, and that position is sent unchanged.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, new String[]{
                resources.getString(R.string.type_music), resources.getString(R.string.type_alarm),
                resources.getString(R.string.type_notification), resources.getString(R.string.type_ringtone)});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(adapter);
        findViewById(R.id.save).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.save) {
            // obj is set to the field's Editable as getText returns it, not to a String copy.
            response.obj = filename.getText();
            response.arg1 = typeSpinner.getSelectedItemPosition();
            response.sendToTarget();
        }
        // Runs after either button, so Save both sends and closes.
        dismiss();
    }
}
