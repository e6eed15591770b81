/*
 * Creates a new entry using the same layout as the edit screen. It allocates the next id by
 * incrementing the stored "id" counter, bumps the "all" total, and saves the text and an optional
 * target count under that id through Prefs. Afterwards it replaces itself with ZekrActivity,
 * passing the new id and its stored count.
 */
package com.selrevel.salavatt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class EnterZekrActivity extends Activity {

    Typeface font;
    TextView save;
    EditText zekr;
    EditText zekrtedad;
    /**
     * Kept current by the watchers; 0 means the field is empty and blocks saving.
     */
    int zekrLength=0;
    int tedadLength=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_enter_zekr);

        font = Typeface.createFromAsset(getApplicationContext().getAssets(), "font.ttf");
        save=findViewById(R.id.save);
        zekr=findViewById(R.id.zekr);
        save.setTypeface(font);
        zekr.setTypeface(font);
        zekrtedad=findViewById(R.id.tedadzekr);
        TextView head=findViewById(R.id.head);
        head.setTypeface(font);
        zekrtedad.setTypeface(font);

        zekr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length of the text after the edit.
                zekrLength=s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        zekrtedad.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tedadLength=s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zekrLength>0) {
                    // Each counter is read and rewritten in separate calls; the id has to be
                    // advanced before it is read back below, so the text lands under the new id.
                    Prefs.setallPref(getApplicationContext(),Prefs.getallPref(getApplicationContext())+1);
                    // Example: a stored id of 3 becomes 4, and the text and target are then stored
                    // under keys "wx4" and "ted4"; on first use the default 0 becomes 1.
                    Prefs.setidPref(getApplicationContext(),Prefs.getidPref(getApplicationContext())+1);
                    Prefs.setzekrPref(getApplicationContext(), zekr.getText().toString(), Prefs.getidPref(getApplicationContext()));
                    // Without a count, no target is stored and the counter screen falls back to
                    // the Prefs default of 1000.
                    if (tedadLength>0) {
                        Prefs.settedadPref(getApplicationContext(), Prefs.getidPref(getApplicationContext()), Integer.parseInt(zekrtedad.getText().toString()));
                    }
                    finish();
                    Intent intent = new Intent(getApplicationContext(), ZekrActivity.class);
                    intent.putExtra("zekr", zekr.getText().toString());
                    intent.putExtra("id", Prefs.getidPref(getApplicationContext()));
                    // Reads the stored count for the new id, 0 unless one was already saved under
                    // that key.
                    intent.putExtra("num", Prefs.getnumPref(getApplicationContext(), Prefs.getidPref(getApplicationContext())));
                    startActivity(intent);
                }else {
                    Toast.makeText(getApplicationContext(),"ذکری وارد نشده است...",Toast.LENGTH_LONG).show();
                }

            }
        });

    }

}
