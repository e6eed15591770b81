/*
 * Static accessors over one private SharedPreferences file named "zekr". Global keys hold the last
 * assigned id, a total and the theme number; per-entry keys append the entry id to a prefix, so
 * entry 4 uses "wx4" for its text, "num4" for its count and "ted4" for its target.
 */
package com.selrevel.salavatt;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {


    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("zekr", Context.MODE_PRIVATE);
    }
    public static int getidPref(Context context) {
        return getPrefs(context).getInt ("id", 0);
    }

    public static void setidPref(Context context, int num) {
        // commit() writes synchronously before returning; its success flag is ignored by every
        // setter here.
        getPrefs(context).edit().putInt("id", num).commit();
    }

    public static int getallPref(Context context) {
        return getPrefs(context).getInt ("all", 0);
    }

    public static void setallPref(Context context, int num) {
        getPrefs(context).edit().putInt("all", num).commit();
    }

    public static int getnumPref(Context context,int id) {
        return getPrefs(context).getInt ("num"+id, 0);
    }

    public static void setnumPref(Context context, int id,int num) {
        getPrefs(context).edit().putInt("num"+id, num).commit();
    }

    public static int gettedadPref(Context context,int id) {
        // An entry with no stored target reports 1000.
        return getPrefs(context).getInt ("ted"+id, 1000);
    }

    public static void settedadPref(Context context, int id,int num) {
        getPrefs(context).edit().putInt("ted"+id, num).commit();
    }

    public static String getzekrPref(Context context,int id) {
        return getPrefs(context).getString ("wx"+id, "");
    }

    public static void setzekrPref(Context context, String zekr,int id) {
        getPrefs(context).edit().putString("wx"+id, zekr).commit();
    }

    public static int getthemePref(Context context) {
        // Theme 1 is the default; ZekrActivity maps values 1 to 9 to background images.
        return getPrefs(context).getInt ("theme", 1);
    }

    public static void setthemePref(Context context, int num) {
        getPrefs(context).edit().putInt("theme", num).commit();
    }

}
