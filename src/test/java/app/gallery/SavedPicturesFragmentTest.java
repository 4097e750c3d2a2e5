/*
 * Tests the saved-pictures screen end to end. Pictures are saved through the Pictures tab, the
 * screen is opened from MainActivity's menu, and then its list and detail view are checked.
 * openSaved follows the recorded intent by building the activity by hand, since Robolectric only
 * records started intents. The empty state is checked both with nothing saved and with a saved
 * folder that holds only a non-picture file.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.obtech.statussaver.Activity.MainActivity;
import com.obtech.statussaver.Activity.SavedPicturesActivity;
import com.obtech.statussaver.Activity.ShowPictureItems;
import com.obtech.statussaver.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SavedPicturesFragmentTest {

    @Before
    public void setUp() {
        StatusFiles.grantStorage();
    }

    static SavedPicturesFragment openSaved(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.saved);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SavedPicturesActivity.class.getName(), opened.getComponent().getClassName());
        SavedPicturesActivity activity = Robolectric.buildActivity(SavedPicturesActivity.class, opened).setup().get();
        return (SavedPicturesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.savedPictures);
    }

    @Test
    public void listsSavedPicturesNewestFirstAndOpensOne() throws Exception {
        File folder = StatusFiles.statusFolder("WhatsApp");
        // Ages are a.png 300, b.JPG 200, c.jpg 100, so in the tab a, b and c sit at positions 0, 1
        // and 2. Widths 10, 20 and 30 tell them apart.
        StatusFiles.picture(folder, "a.png", 10, 300);
        StatusFiles.picture(folder, "b.JPG", 20, 200);
        StatusFiles.picture(folder, "c.jpg", 30, 100);
        MainActivity main = PicturesFragmentTest.start().get();
        PicturesFragment pictures = PicturesFragmentTest.picturesTab(main);
        // c.jpg is saved first and b.JPG second, while a.png is never saved. The saved list still
        // reads b then c, because copyFileToDirectory keeps the source file dates.
        PicturesFragmentTest.cell(pictures, R.id.picturesRecView, 2).findViewById(R.id.imgBdon).performClick();
        PicturesFragmentTest.cell(pictures, R.id.picturesRecView, 1).findViewById(R.id.imgBdon).performClick();

        SavedPicturesFragment saved = openSaved(main);

        File savedFolder = StatusFiles.savedFolder();
        assertEquals(Arrays.asList(new File(savedFolder, "b.JPG").getPath(), new File(savedFolder, "c.jpg").getPath()),
                saved.pictureList);
        // The empty-state text is hidden while the saved list has entries.
        assertEquals(View.VISIBLE, saved.getView().findViewById(R.id.savedPicturesRecView).getVisibility());
        assertEquals(View.GONE, saved.getView().findViewById(R.id.statTxt).getVisibility());

        PicturesFragmentTest.cell(saved, R.id.savedPicturesRecView, 1).findViewById(R.id.imageView).performClick();
        Intent opened = shadowOf(saved.getActivity()).getNextStartedActivity();
        assertEquals(ShowPictureItems.class.getName(), opened.getComponent().getClassName());
        // Position 1 in the saved list is c.jpg.
        assertEquals("1", opened.getStringExtra("pos"));
        ShowPictureItems detail = Robolectric.buildActivity(ShowPictureItems.class, opened).setup().get();
        ImageView image = detail.findViewById(R.id.fullImage);
        // Width 30 is c.jpg, which shows that ShowPictureItems read the saved folder. Position 1
        // in the status folder would be b.JPG, width 20.
        assertEquals(30, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void showsTheEmptyStateWithoutSavedPictures() throws Exception {
        // Nothing has been saved at this point, so the saved folder may not exist at all.
        assertEmptyState(openSaved(PicturesFragmentTest.start().get()));

        // notes.txt fails the picture filter, so the empty state must remain.
        StatusFiles.file(StatusFiles.savedFolder(), "notes.txt", 100);
        assertEmptyState(openSaved(PicturesFragmentTest.start().get()));
    }

    static void assertEmptyState(SavedPicturesFragment fragment) {
        View view = fragment.getView();
        assertEquals(View.GONE, view.findViewById(R.id.savedPicturesRecView).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.statTxt).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.cryingEmoji).getVisibility());
    }
}
