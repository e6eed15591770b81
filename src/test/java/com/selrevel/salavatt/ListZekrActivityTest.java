/*
 * Tests the saved list screen, using entries created through the real new-entry save, then runs
 * its tap and long-press handlers. openListOfTwo stores two entries, ids 1 and 2, and opens the
 * list from the menu. editFirst continues from there: it long-presses row 0, builds EditActivity
 * from the started intent and saves through the shared fillAndSave helper. Counts set with
 * Prefs.setnumPref before a tap or a save show which start value reaches the counter.
 */
package com.selrevel.salavatt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The saved list, its way into the counter, and editing an entry from it. */
@RunWith(RobolectricTestRunner.class)
public class ListZekrActivityTest {

    /**
     * Prefs calls take this context to read and write the same stored values that the screens use.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Two saved entries, then the menu's `zehkrha` item. */
    private ListZekrActivity openListOfTwo() {
        // The counter intent that each save starts is taken off the queue and dropped; only the
        // stored entries matter here.
        shadowOf(EnterZekrActivityTest.saveNewEntry("first", "")).getNextStartedActivity();
        shadowOf(EnterZekrActivityTest.saveNewEntry("second", "")).getNextStartedActivity();
        return MenuActivityTest.openFromMenu(R.id.zehkrha, ListZekrActivity.class);
    }

    /** Long press on the first row, then save in EditActivity: returns what that starts, or null. */
    private Intent editFirst(String text, String count) {
        ListZekrActivity list = openListOfTwo();
        ListView rows = list.findViewById(R.id.list);
        // The listener is called directly with a null row view, since the list's handler uses only
        // the position.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        Intent edit = shadowOf(list).getNextStartedActivity();
        // Row 0 holds the first saved entry, so the editor is asked for id 1.
        assertEquals(1, edit.getIntExtra("id", -1));
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        // This is null when the save starts nothing, which the empty-text case relies on.
        return shadowOf(EnterZekrActivityTest.fillAndSave(editor, text, count)).getNextStartedActivity();
    }

    @Test
    public void listsTheSavedEntriesAndATapOpensOneWhoseBackReturnsToTheList() {
        ListZekrActivity list = openListOfTwo();
        ListView rows = list.findViewById(R.id.list);
        // The count is set after the list is built but before the tap. The tap handler reads the
        // count at click time, so 7 reaches the counter intent.
        Prefs.setnumPref(context, 2, 7);

        assertEquals(2, rows.getCount());
        assertEquals("first", rows.getItemAtPosition(0));
        assertEquals("second", rows.getItemAtPosition(1));
        // Position 1 maps through the list's ids to id 2.
        rows.performItemClick(null, 1, 1);

        assertTrue(list.isFinishing());
        Intent counter = shadowOf(list).getNextStartedActivity();
        assertEquals("second", counter.getStringExtra("zekr"));
        assertEquals(2, counter.getIntExtra("id", -1));
        assertEquals(7, counter.getIntExtra("num", -1));
        ZekrActivity zekr = Robolectric.buildActivity(ZekrActivity.class, counter).setup().get();
        // The list finished itself as it opened the counter, so back has to start a new list
        // screen.
        zekr.onBackPressed();
        assertEquals(ListZekrActivity.class.getName(),
                shadowOf(zekr).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editStoresTheTextAndCountAndOpensTheStoredCount() {
        // The editor passes this stored 4, not 0, to the counter it opens.
        Prefs.setnumPref(context, 1, 4);

        Intent counter = editFirst("changed", "50");

        assertEquals("changed", Prefs.getzekrPref(context, 1));
        assertEquals(50, Prefs.gettedadPref(context, 1));
        assertEquals(ZekrActivity.class.getName(), counter.getComponent().getClassName());
        assertEquals("changed", counter.getStringExtra("zekr"));
        assertEquals(1, counter.getIntExtra("id", -1));
        assertEquals(4, counter.getIntExtra("num", -1));
    }

    @Test
    public void editWithAnEmptyCountKeepsTheTargetAndAnEmptyTextStoresNothing() {
        // Each editFirst call saves two more entries, ids 3 and 4 on the second call. Row 0 is
        // still id 1, so both edits hit the same entry.
        editFirst("changed", "");
        assertEquals(1000, Prefs.gettedadPref(context, 1));

        assertNull(editFirst("", "9"));
        assertEquals("ذکری وارد نشده است...", ShadowToast.getTextOfLatestToast());
        // The rejected save leaves the earlier text and the target unchanged.
        assertEquals("changed", Prefs.getzekrPref(context, 1));
        assertEquals(1000, Prefs.gettedadPref(context, 1));
    }
}
