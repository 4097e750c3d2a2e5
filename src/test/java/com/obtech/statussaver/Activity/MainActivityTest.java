/*
 * Starts MainActivity fully, with and without the storage permission, and checks the two tabs,
 * their fragment order and whether a permission request went out.
 */
package com.obtech.statussaver.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.android.material.tabs.TabLayout;
import com.obtech.statussaver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.gallery.PicturesFragment;
import app.gallery.StatusFiles;
import app.gallery.VideosFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsThePicturesAndVideosTabs() {
        StatusFiles.grantStorage();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        // The titles must equal the exact upper-case text the tabs hold, not a case-insensitive
        // match.
        assertEquals("PICTURES", tabs.getTabAt(0).getText());
        assertEquals("VIDEOS", tabs.getTabAt(1).getText());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof PicturesFragment);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof VideosFragment);
        // With both permissions granted beforehand, the activity must not ask for any.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void asksForStorageWhenNotGranted() {
        // There is no grant here, so the activity starts with neither storage permission.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Both permissions must be asked for in one request, read before write, matching what
        // grantStorage grants.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
    }
}
