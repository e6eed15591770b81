/*
 * Main menu with three text buttons drawn in the asset font. One opens ListZekrActivity, one opens
 * EnterZekrActivity, and one calls Pandora's displayAppList. Pressing back calls Pandora's
 * displayEndSplash and then closes this screen together with the activities beneath it that share
 * its affinity.
 */
package com.selrevel.salavatt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pandora.Pandora;

public class MenuActivity extends Activity {

    Typeface font;
    TextView listZekr;
    TextView app;
    TextView enter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar in addition to the title removed above; both are set before
        // setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_menu);

        app=findViewById(R.id.app);
        listZekr=findViewById(R.id.zehkrha);
        enter=findViewById(R.id.enter);

        // Loaded from the app's assets folder each time the screen is created.
        font= Typeface.createFromAsset(getApplicationContext().getAssets(),"font.ttf");
        app.setTypeface(font);
        listZekr.setTypeface(font);
        enter.setTypeface(font);

        app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pandora.get().displayAppList();
            }
        });

        listZekr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),ListZekrActivity.class);
                startActivity(intent);
            }
        });

        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),EnterZekrActivity.class);
                startActivity(intent);

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Pandora.get().displayEndSplash();
        // finishAffinity also closes the activities below this one in the task that share its
        // affinity, so back leaves the app instead of returning to an earlier screen.
        finishAffinity();
    }

}
