/*
 * Tests the launcher menu: its window set-up, its three items, and the Pandora calls behind its
 * app item and its back button. openFromMenu is the shared entry point for the other screen tests.
 * It taps one menu item, checks which screen that tap starts, and builds that screen from the very
 * same intent, so the extras pass just as they do in the app. Pandora calls are checked through
 * the messages they log under the tag "Pandora".
 */
package com.selrevel.salavatt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The launcher menu starts, opens Pandora's app list, and leaves through the end splash. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /** The launcher, a tap on one of its items, then the screen that tap starts. */
    static <T extends Activity> T openFromMenu(int item, Class<T> screen) {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        menu.findViewById(item).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // Fails at once if the item opens a different screen than the caller expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup takes the screen through create, start and resume, so its onCreate reads the
        // intent's extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void startsFullScreenWithItsThreeWordsInTheAppFont() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);

        assertTrue(menu.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // Full screen is one bit in the window attribute flags, so it is masked out.
        assertTrue((menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        for (int id : new int[] {R.id.app, R.id.zehkrha, R.id.enter}) {
            TextView item = menu.findViewById(id);
            assertNotEquals("", item.getText().toString());
            // Any typeface other than the default counts as the app font.
            assertNotEquals(Typeface.DEFAULT, item.getTypeface());
        }
    }

    @Test
    public void appItemReachesPandorasAppList() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);

        menu.findViewById(R.id.app).performClick();

        // displayAppList logs exactly this message under the "Pandora" tag.
        assertEquals("displayAppList called", ShadowLog.getLogsForTag("Pandora").get(0).msg);
    }

    @Test
    public void backShowsTheEndSplashAndFinishes() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);

        menu.onBackPressed();

        assertEquals("displayEndSplash called", ShadowLog.getLogsForTag("Pandora").get(0).msg);
        // Back does both things: it calls the end splash and finishes the menu.
        assertTrue(menu.isFinishing());
    }
}
