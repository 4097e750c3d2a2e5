/*
 * Checks that picking a folder in the settings dialog stores its name under "_PATH" and restarts
 * MainActivity, so the Pictures tab reads the new status folder. A picture is planted in both the
 * default and the alternative folder, so the restarted tab's list shows which one was read.
 * openSettings opens the dialog through the menu item and finds it by its "settings" tag. start
 * builds MainActivity from a given intent, or from null for a plain launch.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.obtech.statussaver.Activity.MainActivity;
import com.obtech.statussaver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

import app.main.PrefsHelper;
import app.main.SettingsDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsDialogTest {

    static SettingsDialog openSettings(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.settings);
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsDialog) activity.getSupportFragmentManager().findFragmentByTag("settings");
    }

    static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String storedPath() {
        return PrefsHelper.getInstance().getString(RuntimeEnvironment.getApplication(), "_PATH", null);
    }

    @Test
    public void pickingAFolderStoresItAndRestartsOnIt() throws Exception {
        StatusFiles.grantStorage();
        StatusFiles.picture(StatusFiles.statusFolder("WhatsApp"), "default.jpg", 10, 100);
        File business = StatusFiles.picture(StatusFiles.statusFolder("WhatsApp Business"), "business.jpg", 10, 100);
        MainActivity main = start(null);

        SettingsDialog dialog = openSettings(main);
        // t1 starts checked while nothing is stored yet, so the default choice comes without a
        // saved value.
        assertTrue(((RadioButton) dialog.getView().findViewById(R.id.t1)).isChecked());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(storedPath());

        ((RadioButton) dialog.getView().findViewById(R.id.t2)).performClick();

        assertEquals("WhatsApp Business", storedPath());
        // Exactly one restart intent is recorded, and it targets MainActivity again.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
        MainActivity restarted = start(restart);
        PicturesFragment pictures = (PicturesFragment) restarted.getSupportFragmentManager().getFragments().get(0);
        // The single entry is the picture from the alternative folder, so the default folder's
        // picture is no longer listed.
        assertEquals(Collections.singletonList(business.getPath()), pictures.pictureList);

        SettingsDialog reopened = openSettings(restarted);
        // On reopening, the dialog reflects the stored choice, and reopening starts nothing.
        assertTrue(((RadioButton) reopened.getView().findViewById(R.id.t2)).isChecked());
        assertNull(shadowOf(restarted).getNextStartedActivity());
    }
}
