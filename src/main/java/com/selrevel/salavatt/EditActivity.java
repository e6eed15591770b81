/*
 * Lets the user edit an existing entry whose id arrives in the intent extra "id" (0 when absent).
 * Two text watchers keep the current lengths of the text and count fields, and the save button
 * uses those lengths to decide what to store through Prefs. On save it writes the text under the
 * same id, optionally the target count, then closes itself and opens ZekrActivity for that id with
 * its stored progress.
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

public class EditActivity extends Activity {

    Typeface font;
    TextView save;
    EditText zekr;
    EditText zekrtedad;
    /**
     * Both lengths are updated by the watchers below on every edit; the save handler treats 0 as
     * an empty field.
     */
    int zekrLength=0;
    int tedadLength=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_enter_zekr);

        font = Typeface.createFromAsset(getApplicationContext().getAssets(), "font.ttf");
        final int id=getIntent().getIntExtra("id",0);
        save=findViewById(R.id.save);
        zekr=findViewById(R.id.zekr);
        zekrtedad=findViewById(R.id.tedadzekr);
        save.setTypeface(font);
        zekr.setTypeface(font);
        TextView head=findViewById(R.id.head);
        zekrtedad.setTypeface(font);
        head.setTypeface(font);

        zekr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s already holds the new text here, so this is the length after the edit.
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
                if (zekrLength>0){
                    // An empty count field leaves any target already stored for this id untouched;
                    // otherwise the text must parse as an int, so "33" stores 33.
                    if (tedadLength>0) {
                        Prefs.settedadPref(getApplicationContext(), id, Integer.parseInt(zekrtedad.getText().toString()));
                    }
                    Prefs.setzekrPref(getApplicationContext(), zekr.getText().toString(),id);
                    // finish() only schedules this screen's removal, so the lines after it still
                    // run and start the counter screen.
                    finish();
                    Intent intent = new Intent(getApplicationContext(), ZekrActivity.class);
                    intent.putExtra("zekr", zekr.getText().toString());
                    intent.putExtra("id", id);
                    // Passes the saved tap count for this id, 0 if none was stored, so the counter
                    // resumes from it.
                    intent.putExtra("num", Prefs.getnumPref(getApplicationContext(), id));
                    startActivity(intent);
                }else {
                    Toast.makeText(getApplicationContext(),"ذکری وارد نشده است...",Toast.LENGTH_LONG).show();
                }

            }
        });

    }
}
