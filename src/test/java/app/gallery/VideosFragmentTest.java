/*
 * Checks the videos tab against real files in the WhatsApp status folder: newest-first sorting,
 * saving a copy with a media-store entry and a toast, and the empty state that a resume clears.
 * setUp puts a picture in the folder before any activity starts, so the folder always exists and
 * always holds a file.
 */
package app.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;
import android.view.View;

import com.obtech.statussaver.Activity.MainActivity;
import com.obtech.statussaver.R;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideosFragmentTest {

    File folder;

    @Before
    public void setUp() throws Exception {
        StatusFiles.grantStorage();
        folder = StatusFiles.statusFolder("WhatsApp");
        // The picture is newer than every video yet must never appear in videoList, so it proves
        // the tab keeps only videos.
        StatusFiles.picture(folder, "a.jpg", 10, 300);
    }

    static VideosFragment videosTab(MainActivity activity) {
        // Index 1 is the videos tab, as MainActivityTest asserts.
        return (VideosFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    @Test
    public void listsVideosNewestFirstAndSavesOne() throws Exception {
        File older = StatusFiles.file(folder, "old.mp4", 100);
        File newer = StatusFiles.file(folder, "new.MP4", 200);
        MainActivity activity = PicturesFragmentTest.start().get();
        VideosFragment fragment = videosTab(activity);

        // Second 200 beats 100, so new.MP4 comes first, and its upper-case extension still counts
        // as a video.
        assertEquals(Arrays.asList(newer.getPath(), older.getPath()), fragment.videoList);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.picturesRecView).getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.statTxt2).getVisibility());

        // Cell 1 holds old.mp4, the second entry in newest-first order, so the saved copy must
        // match that file byte for byte.
        PicturesFragmentTest.cell(fragment, R.id.picturesRecView, 1).findViewById(R.id.imgBdon).performClick();

        File copy = new File(StatusFiles.savedFolder(), older.getName());
        assertArrayEquals(FileUtils.readFileToByteArray(older), FileUtils.readFileToByteArray(copy));
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(activity.getContentResolver()).getInsertStatements();
        // Only one save happened, so the first insert statement is the one this click made; it
        // must target the video collection.
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        assertEquals("video/mp4", inserts.get(0).getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals(copy.getPath(), new File(inserts.get(0).getContentValues().getAsString(MediaStore.MediaColumns.DATA)).getPath());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsTheEmptyStateWithoutVideosAndReloadsOnResume() throws Exception {
        ActivityController<MainActivity> controller = PicturesFragmentTest.start();
        VideosFragment fragment = videosTab(controller.get());
        View view = fragment.getView();
        assertEquals(View.GONE, view.findViewById(R.id.picturesRecView).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.statTxt2).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.cryingEmoji).getVisibility());

        File video = StatusFiles.file(folder, "v.mp4", 400);
        // Pausing and resuming without a new start must rescan the folder, picking up v.mp4 and
        // leaving the empty state.
        controller.pause().resume();
        assertEquals(Arrays.asList(video.getPath()), fragment.videoList);
        assertEquals(View.VISIBLE, view.findViewById(R.id.picturesRecView).getVisibility());
    }
}
