/*
 * Tests the counter screen: counting, reset, the tap sound and the theme picker, each on a fresh
 * entry made through the real save path. openNewEntry saves an entry with the given target and
 * builds ZekrActivity from the intent that save starts, so the screen opens on id 1 at a count of
 * 0. The @Before hook registers media info for the tap sound, which the screen's player needs in
 * order to be prepared and started. Results are read from the monitor's text and color, from
 * Prefs, and from the resource ids that views were drawn from.
 */
package com.selrevel.salavatt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Counting, reset, the sound toggle and the themes of the counter screen. */
@RunWith(RobolectricTestRunner.class)
public class ZekrActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The host's set-up: Robolectric decodes no sound, so it is told the raw resource's length. */
    @Before
    public void registerTheTapSound() {
        // ShadowMediaPlayer looks up media info by data source, so the key is the resource URI of
        // R.raw.s. MediaInfo(100, 0) gives a 100 ms sound with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.s),
                new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** A new entry with the given target, opened from the menu as the app opens it. */
    private ZekrActivity openNewEntry(String target) {
        return Robolectric.buildActivity(ZekrActivity.class,
                shadowOf(EnterZekrActivityTest.saveNewEntry("zekr", target)).getNextStartedActivity()).setup().get();
    }

    private static int shownResId(ImageView view) {
        // Gives the resource id that the shown drawable was created from, so theme checks can
        // compare R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachTapCountsStoresAndPlaysAndTurnsGreenAtTheTarget() {
        // With a target of 2, the first tap stays below it and the second reaches it.
        ZekrActivity zekr = openNewEntry("2");
        TextView monitor = zekr.findViewById(R.id.monitor);

        zekr.findViewById(R.id.counter).performClick();
        assertEquals("1", monitor.getText().toString());
        assertEquals(1, Prefs.getnumPref(context, 1));
        assertEquals(context.getColor(R.color.black), monitor.getCurrentTextColor());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(zekr.mPlayer).getState());
        // Advancing the main looper by 100 ms plays the registered 100 ms sound to its end. END is
        // the state after release, so the player was released once it finished.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(zekr.mPlayer).getState());

        zekr.findViewById(R.id.counter).performClick();
        assertEquals("2", monitor.getText().toString());
        assertEquals(2, Prefs.getnumPref(context, 1));
        // At count 2 against target 2, the monitor turns green.
        assertEquals(context.getColor(R.color.green), monitor.getCurrentTextColor());
    }

    @Test
    public void resetZeroesTheCountAndTurnsBlack() {
        // With a target of 1, one tap reaches the target, so the reset has a reached count to
        // clear.
        ZekrActivity zekr = openNewEntry("1");
        TextView monitor = zekr.findViewById(R.id.monitor);
        zekr.findViewById(R.id.counter).performClick();

        zekr.findViewById(R.id.reset).performClick();

        assertEquals("0", monitor.getText().toString());
        assertEquals(0, Prefs.getnumPref(context, 1));
        assertEquals(context.getColor(R.color.black), monitor.getCurrentTextColor());
    }

    @Test
    public void soundOffPlaysNothingAndShowsOffThenOnAgain() {
        // An empty target leaves the default 1000 in force, so no tap here reaches it.
        ZekrActivity zekr = openNewEntry("");
        TextView sound = zekr.findViewById(R.id.sound);

        sound.performClick();
        zekr.findViewById(R.id.counter).performClick();

        // With sound off a tap creates no player, so mPlayer stays null.
        assertNull(zekr.mPlayer);
        assertEquals(R.drawable.off, shadowOf(sound.getBackground()).getCreatedFromResId());
        sound.performClick();
        assertEquals(R.drawable.on, shadowOf(sound.getBackground()).getCreatedFromResId());
    }

    @Test
    public void pickedThemeShowsIsStoredAndComesBack() {
        ZekrActivity zekr = openNewEntry("");
        // Before any pick, the entry shows theme b1.
        assertEquals(R.drawable.b1, shownResId(zekr.findViewById(R.id.zekrtheme)));

        zekr.findViewById(R.id.theme).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Picking a5 closes the dialog, shows b5 and stores theme 5.
        dialog.findViewById(R.id.a5).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(R.drawable.b5, shownResId(zekr.findViewById(R.id.zekrtheme)));
        assertEquals(5, Prefs.getthemePref(context));
        // A second counter screen reads the stored theme, so the pick outlasts the screen it was
        // made on.
        assertEquals(R.drawable.b5, shownResId(openNewEntry("").findViewById(R.id.zekrtheme)));
    }
}
