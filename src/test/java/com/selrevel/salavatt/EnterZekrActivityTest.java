/*
 * Drives the new-entry screen through the launcher menu with Robolectric. The tests check what a
 * save stores in Prefs and which counter intent it starts. The two static helpers are reused by
 * the list and counter tests, so every stored entry there comes through the real save path. Each
 * test starts from empty preferences, which is why the first save lands on id 1.
 */
package com.selrevel.salavatt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A new entry from the menu is stored under the next id and opened in the counter. */
@RunWith(RobolectricTestRunner.class)
public class EnterZekrActivityTest {

    /** Menu, then `enter`, then save with the given fields. */
    static EnterZekrActivity saveNewEntry(String text, String count) {
        // The menu helper checks that the `enter` item starts EnterZekrActivity before it builds
        // the screen from that intent.
        return fillAndSave(MenuActivityTest.openFromMenu(R.id.enter, EnterZekrActivity.class), text, count);
    }

    /** Fills the text and count fields that this screen and EditActivity share, then taps save. */
    static <T extends Activity> T fillAndSave(T screen, String text, String count) {
        ((EditText) screen.findViewById(R.id.zekr)).setText(text);
        ((EditText) screen.findViewById(R.id.tedadzekr)).setText(count);
        // Callers read the started intent from the returned screen's shadow; a save that starts
        // nothing leaves it null.
        screen.findViewById(R.id.save).performClick();
        return screen;
    }

    @Test
    public void savesTheEntryUnderTheNextIdAndOpensItsCounter() {
        Context context = RuntimeEnvironment.getApplication();

        EnterZekrActivity enter = saveNewEntry("first", "33");
        Intent first = shadowOf(enter).getNextStartedActivity();

        assertTrue(enter.isFinishing());
        assertEquals(ZekrActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("first", first.getStringExtra("zekr"));
        assertEquals(1, first.getIntExtra("id", -1));
        // A new entry opens its counter at 0.
        assertEquals(0, first.getIntExtra("num", -1));
        assertEquals("first", Prefs.getzekrPref(context, 1));
        assertEquals(33, Prefs.gettedadPref(context, 1));

        // The empty count here is the case checked at the end.
        Intent second = shadowOf(saveNewEntry("second", "")).getNextStartedActivity();

        assertEquals(2, second.getIntExtra("id", -1));
        assertEquals(2, Prefs.getidPref(context));
        assertEquals(2, Prefs.getallPref(context));
        // An empty count stores the default target of 1000.
        assertEquals(1000, Prefs.gettedadPref(context, 2));
    }

    @Test
    public void emptyTextShowsTheToastAndUsesNoId() {
        Context context = RuntimeEnvironment.getApplication();

        // With no text the save starts nothing and hands out no id, so the id counter stays at 0
        // and id 1 still reads the default target.
        assertNull(shadowOf(saveNewEntry("", "5")).getNextStartedActivity());

        assertEquals("ذکری وارد نشده است...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Prefs.getidPref(context));
        assertEquals(0, Prefs.getallPref(context));
        assertEquals(1000, Prefs.gettedadPref(context, 1));
    }
}
