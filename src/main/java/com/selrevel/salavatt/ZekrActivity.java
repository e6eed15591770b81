/*
 * Counter screen for one entry, opened with the extras "zekr" (the text), "id" and "num" (the
 * count to resume from). Each tap on the counter image increments the count, persists it under the
 * id through Prefs, colours the number green once it reaches the stored target, and plays a sound
 * while the toggle is on. A reset button sets the count back to 0, and a dialog of nine images
 * lets the user pick a background, which is stored as a theme number from 1 to 9 and restored by
 * checkTheme on the next creation.
 */
package com.selrevel.salavatt;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

public class ZekrActivity extends AppCompatActivity {

    TextView header;
    TextView monitor;
    TextView save;
    MediaPlayer mPlayer;
    Typeface font;
    Typeface adad;
    String zekrr;
    /**
     * In-memory count; each change is also written to Prefs under id.
     */
    int number;
    int id;
    ImageView counter;
    ImageView reset;
    /**
     * Read by the counter handler to decide whether to play the tap sound; mirrors the sound
     * toggle.
     */
    Boolean seda = true;
    ImageView theme;
    ImageView zekrtheme;
    EditText zekr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_zekr_two);

        font = Typeface.createFromAsset(getApplicationContext().getAssets(), "font.ttf");
        adad = Typeface.createFromAsset(getApplicationContext().getAssets(), "adad.ttf");
        header = findViewById(R.id.z);
        monitor = findViewById(R.id.monitor);
        theme=findViewById(R.id.theme);
        zekrtheme=findViewById(R.id.zekrtheme);
        counter = findViewById(R.id.counter);
        reset = findViewById(R.id.reset);

        // Runs after zekrtheme is found, since it sets that view's image from the stored theme.
        checkTheme();

        monitor.setTypeface(adad);
        header.setTypeface(font);
        Intent intent=getIntent();
        zekrr=intent.getStringExtra("zekr");
        // Missing extras give 0 for the count and id; a missing text extra gives null.
        number=intent.getIntExtra("num",0);
        id=intent.getIntExtra("id",0);
        header.setText(zekrr);
        // Concatenating with an empty string passes text; an int alone would be taken by setText
        // as a resource id.
        monitor.setText(number + "");

        final ToggleButton sound = findViewById(R.id.sound);
        // Clearing all three texts leaves only the on/off background drawables as the toggle's
        // visible state.
        sound.setText(null);
        sound.setTextOn(null);
        sound.setTextOff(null);
        // Called before the listener is attached, so it triggers no background swap; the initial
        // look comes from the layout.
        sound.setChecked(true);
        sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    seda=true;
                    sound.setBackgroundResource(R.drawable.on);
                } else {
                    seda=false;
                    sound.setBackgroundResource(R.drawable.off);
                }
            }
        });

        counter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                number++;
                // The target is read from Prefs on each tap, 1000 if none was stored; with a
                // target of 33, taps 1 to 32 show black and tap 33 and later show green.
                if (number>=Prefs.gettedadPref(getApplicationContext(),id)){
                    monitor.setTextColor(getResources().getColor(R.color.green));
                }else{
                    monitor.setTextColor(getResources().getColor(R.color.black));
                }
                monitor.setText(number+"");
                // Persisted on every tap so later screens that read the count for this id get the
                // current value.
                Prefs.setnumPref(getApplicationContext(),id,number);
                if (seda){
                    // A new MediaPlayer is created on every tap while sound is on, and released
                    // once its sound has played.
                    mPlayer = MediaPlayer.create(ZekrActivity.this, R.raw.s);
                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    mPlayer.start();
                }
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets both the display and the stored count; the colour returns to black
                // regardless of the target.
                number=0;
                monitor.setText(number+"");
                monitor.setTextColor(getResources().getColor(R.color.black));
                Prefs.setnumPref(getApplicationContext(),id,number);
            }
        });

        theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on every click, so its nine option listeners are attached
                // afresh each time.
                final Dialog dialog = showSingleOptionTextDialogOption(ZekrActivity.this);
                // The ids a1 to a9 belong to the dialog's layout, so they are looked up on the
                // dialog rather than on the activity.
                ImageView a1 = dialog.findViewById(R.id.a1);
                ImageView a2 = dialog.findViewById(R.id.a2);
                ImageView a3 = dialog.findViewById(R.id.a3);
                ImageView a4 = dialog.findViewById(R.id.a4);
                ImageView a5 = dialog.findViewById(R.id.a5);
                ImageView a6 = dialog.findViewById(R.id.a6);
                ImageView a7 = dialog.findViewById(R.id.a7);
                ImageView a8 = dialog.findViewById(R.id.a8);
                ImageView a9 = dialog.findViewById(R.id.a9);

                a1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each option shows its image at once, stores its number so checkTheme
                        // restores it next time, and closes the dialog; option n pairs drawable bn
                        // with theme n.
                        zekrtheme.setImageResource(R.drawable.b1);
                        Prefs.setthemePref(getApplicationContext(),1);
                        dialog.dismiss();
                    }
                });
                a2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zekrtheme.setImageResource(R.drawable.b2);
                        Prefs.setthemePref(getApplicationContext(),2);
                        dialog.dismiss();
                    }
                });
                a3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zekrtheme.setImageResource(R.drawable.b3);
                        Prefs.setthemePref(getApplicationContext(),3);
                        dialog.dismiss();
                    }
                });
                a4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zekrtheme.setImageResource(R.drawable.b4);
                        Prefs.setthemePref(getApplicationContext(),4);
                        dialog.dismiss();
                    }
                });
                a5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zekrtheme.setImageResource(R.drawable.b5);
                        Prefs.setthemePref(getApplicationContext(),5);
                        dialog.dismiss();
                    }
                });
                a6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zekrtheme.setImageResource(R.drawable.b6);
                        Prefs.setthemePref(getApplicationContext(),6);
                        dialog.dismiss();
                    }
                });
                a7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zekrtheme.setImageResource(R.drawable.b7);
                        Prefs.setthemePref(getApplicationContext(),7);
                        dialog.dismiss();
                    }
                });
                a8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zekrtheme.setImageResource(R.drawable.b8);
                        Prefs.setthemePref(getApplicationContext(),8);
                        dialog.dismiss();
                    }
                });
                a9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zekrtheme.setImageResource(R.drawable.b9);
                        Prefs.setthemePref(getApplicationContext(),9);
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }
        });

    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; the list screen is then started
        // explicitly, so back leads to the list whichever screen opened this one.
        super.onBackPressed();
        finish();
        Intent intent=new Intent(getApplicationContext(),ListZekrActivity.class);
        startActivity(intent);
    }

    /**
     * Builds but doesn't show the dialog; the caller wires up its options first and then calls
     * show.
     */
    private Dialog showSingleOptionTextDialogOption(ZekrActivity activity) {
        Dialog textDialog = new Dialog(activity, R.style.DialogAnimation);
        // Wrap-content sizing and a transparent window background leave only the layout's own
        // drawing visible.
        textDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textDialog.setContentView(R.layout.dialog_singleoption_option);
        // Lets the back key dismiss the dialog without choosing a theme.
        textDialog.setCancelable(true);
        return textDialog;
    }

    /**
     * Re-reads the stored theme for each comparison; a value outside 1 to 9 matches no branch and
     * leaves the layout's default image.
     */
    public void checkTheme(){
        if (Prefs.getthemePref(getApplicationContext())==1){
            zekrtheme.setImageResource(R.drawable.b1);
        }else if (Prefs.getthemePref(getApplicationContext())==2){
            zekrtheme.setImageResource(R.drawable.b2);
        }else if (Prefs.getthemePref(getApplicationContext())==3){
            zekrtheme.setImageResource(R.drawable.b3);
        }else if (Prefs.getthemePref(getApplicationContext())==4){
            zekrtheme.setImageResource(R.drawable.b4);
        }else if (Prefs.getthemePref(getApplicationContext())==5){
            zekrtheme.setImageResource(R.drawable.b5);
        }else if (Prefs.getthemePref(getApplicationContext())==6){
            zekrtheme.setImageResource(R.drawable.b6);
        }else if (Prefs.getthemePref(getApplicationContext())==7){
            zekrtheme.setImageResource(R.drawable.b7);
        }else if (Prefs.getthemePref(getApplicationContext())==8){
            zekrtheme.setImageResource(R.drawable.b8);
        }else if (Prefs.getthemePref(getApplicationContext())==9){
            zekrtheme.setImageResource(R.drawable.b9);
        }
    }

}
