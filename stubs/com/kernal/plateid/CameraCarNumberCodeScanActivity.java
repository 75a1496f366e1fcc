// Stand-in for the Kernal plate-reading camera (not served): the plate is typed instead of read.
package com.kernal.plateid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * An EditText and two buttons: "OK" returns the typed text as the recognised plate (result 200,
 * extra "number"); "Manual input" returns result 10, the caller's manual entry.
 */
public class CameraCarNumberCodeScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText plate = new EditText(this);
        plate.setId(android.R.id.edit);
        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText("OK");
        ok.setOnClickListener(v -> {
            setResult(200, new Intent().putExtra("number", plate.getText().toString()));
            finish();
        });
        Button manual = new Button(this);
        manual.setId(android.R.id.button2);
        manual.setText("Manual input");
        manual.setOnClickListener(v -> {
            setResult(10);
            finish();
        });
        layout.addView(plate);
        layout.addView(ok);
        layout.addView(manual);
        setContentView(layout);
    }
}
