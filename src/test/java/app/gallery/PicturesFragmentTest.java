/*
 * Robolectric tests of the Pictures tab, driven through MainActivity. setUp grants storage and
 * writes three pictures of distinct widths and ages, plus a .nomedia file that is newest of all
 * yet must stay out of the list. The helpers start the activity with the main looper idled, fetch
 * the first fragment as the tab, and return a bound grid cell. The tests cover ordering and reload
 * on resume, save copying with its media-store insert, saving a file that has vanished, opening
 * the detail screen, and the empty state.
 */
package app.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obtech.statussaver.Activity.MainActivity;
import com.obtech.statussaver.Activity.PicDetail;
import com.obtech.statussaver.R;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PicturesFragmentTest {

    File folder;
    File oldest;
    File middle;
    File newest;

    @Before
    public void setUp() throws Exception {
        StatusFiles.grantStorage();
        folder = StatusFiles.statusFolder("WhatsApp");
        // The last argument sets the relative age: a.jpg 100, c.JPG 200, b.png 300, which gives
        // the expected order b, c, a. The widths 30, 20 and 10 identify which file was decoded.
        oldest = StatusFiles.picture(folder, "a.jpg", 30, 100);
        newest = StatusFiles.picture(folder, "b.png", 20, 300);
        middle = StatusFiles.picture(folder, "c.JPG", 10, 200);
        // At 400, .nomedia is the newest file, so its absence from the expected list shows that
        // the extension filter applies.
        StatusFiles.file(folder, ".nomedia", 400);
    }

    static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling runs posted work, such as fragment attachment and layout, before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static PicturesFragment picturesTab(MainActivity activity) {
        // Assumes that the Pictures tab is the first fragment the manager holds.
        return (PicturesFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    static View cell(Fragment fragment, int listId, int position) {
        RecyclerView list = fragment.getView().findViewById(listId);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. These
        // tests only touch rows that fit on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsPicturesOfAnyCaseNewestFirstAndReloadsOnResume() throws Exception {
        ActivityController<MainActivity> controller = start();
        PicturesFragment fragment = picturesTab(controller.get());

        // c.JPG appears in the list, which shows that the extension match ignores case.
        assertEquals(Arrays.asList(newest.getPath(), middle.getPath(), oldest.getPath()), fragment.pictureList);
        RecyclerView list = fragment.getView().findViewById(R.id.picturesRecView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getChildCount());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.statTxt2).getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.cryingEmoji).getVisibility());

        // At 500, d.png is newer than all the others, so after the reload it comes first.
        File added = StatusFiles.picture(folder, "d.png", 40, 500);
        // Pause then resume runs the fragment's onResume reload without recreating the fragment.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(added.getPath(), newest.getPath(), middle.getPath(), oldest.getPath()), fragment.pictureList);
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void saveCopiesThePictureAndAddsItsMediaStoreEntry() throws Exception {
        MainActivity activity = start().get();

        // Position 1 in newest-first order is middle, that is c.JPG.
        cell(picturesTab(activity), R.id.picturesRecView, 1).findViewById(R.id.imgBdon).performClick();

        File copy = new File(StatusFiles.savedFolder(), middle.getName());
        assertArrayEquals(FileUtils.readFileToByteArray(middle), FileUtils.readFileToByteArray(copy));
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(activity.getContentResolver()).getInsertStatements();
        assertEquals(1, inserts.size());
        // Pictures go to the images table, not the videos table.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        ContentValues values = inserts.get(0).getContentValues();
        assertEquals(copy.getPath(), new File(values.getAsString(MediaStore.MediaColumns.DATA)).getPath());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveOfAStatusGoneSinceListingSaysNothingOfSaved() throws Exception {
        MainActivity activity = start().get();
        // Deleting the file after listing leaves a row that points at a missing file.
        middle.delete();

        cell(picturesTab(activity), R.id.picturesRecView, 1).findViewById(R.id.imgBdon).performClick();

        assertFalse(new File(StatusFiles.savedFolder(), middle.getName()).exists());
        assertEquals(0, shadowOf(activity.getContentResolver()).getInsertStatements().size());
        // No toast at all is shown, not even a failure message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOpensPicDetailShowingThatPicture() throws Exception {
        MainActivity activity = start().get();

        // The tap lands on the thumbnail itself, not on the save button.
        cell(picturesTab(activity), R.id.picturesRecView, 2).findViewById(R.id.imageView).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicDetail.class.getName(), opened.getComponent().getClassName());
        // The position travels as a String, which PicDetail parses back to an int.
        assertEquals("2", opened.getStringExtra("pos"));
        PicDetail detail = Robolectric.buildActivity(PicDetail.class, opened).setup().get();
        ImageView image = detail.findViewById(R.id.fullImage);
        assertEquals("imageViewTrans1", image.getTransitionName());
        // Width 30 is a.jpg, the oldest picture, so position 2 decoded the right file.
        assertEquals(30, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void showsTheEmptyStateWithoutPictures() throws Exception {
        for (File file : new File[]{oldest, middle, newest}) {
            file.delete();
        }
        assertEmptyState(picturesTab(start().get()));

        // Removing the whole folder exercises the path where listFiles returns null.
        FileUtils.deleteDirectory(folder);
        // A fresh activity is started each time because the list loads when the tab resumes.
        assertEmptyState(picturesTab(start().get()));
    }

    static void assertEmptyState(Fragment fragment) {
        View view = fragment.getView();
        assertEquals(View.GONE, view.findViewById(R.id.picturesRecView).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.statTxt2).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.cryingEmoji).getVisibility());
    }
}
