package com.selrevel.salavatt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The saved list: a row for every id from 1 to the last one handed out whose text is not empty. A
 * tap opens the counter for that entry, a long press opens EditActivity.
 */
public class ListZekrActivity extends Activity {

    ListView list;
    /**
     * This list and zekrs grow together, so the same index gives a row's id and its text.
     */
    ArrayList<Integer> ids=new ArrayList<>();
    ArrayList<String> zekrs=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_list_zekr);

        // The bound is read again on each pass, and every id from 1 up to it is tried. Ids whose
        // text is empty get no row, so a row's position can differ from its id. When no id has
        // been handed out yet, the list is empty.
        for (int i=1;i<=Prefs.getidPref(getApplicationContext());i++){
            String zekr=Prefs.getzekrPref(getApplicationContext(),i);
            if (!zekr.isEmpty()){
                ids.add(i);
                zekrs.add(zekr);
            }
        }
        list=findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,zekrs));

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                int id=ids.get(position);
                // Like the other screens, this one finishes as it opens the next, so ZekrActivity's
                // back, which starts a new list, leaves one list on the stack.
                finish();
                Intent intent=new Intent(getApplicationContext(),ZekrActivity.class);
                intent.putExtra("zekr",zekrs.get(position));
                intent.putExtra("id",id);
                // The count is read from Prefs at tap time, so a count stored after the list
                // opened is still passed on.
                intent.putExtra("num",Prefs.getnumPref(getApplicationContext(),id));
                startActivity(intent);
            }
        });

        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long rowId) {
                int id=ids.get(position);
                finish();
                Intent intent=new Intent(getApplicationContext(),EditActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
                // Returning true marks the long press as handled, so releasing the finger does not
                // also run the tap listener and open the counter.
                return true;
            }
        });
    }
}
