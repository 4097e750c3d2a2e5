package app.gallery;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obtech.statussaver.Activity.MainActivity;
import com.obtech.statussaver.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PicturesFragmentTest {

    File folder;

    @Before
    public void setUp() throws Exception {
        StatusFiles.grantStorage();
        folder = StatusFiles.statusFolder("WhatsApp");
    }

    @Test
    public void listsPicturesNewestFirst() throws Exception {
        File oldest = StatusFiles.picture(folder, "a.jpg", 30, 100);
        File newest = StatusFiles.picture(folder, "b.png", 20, 300);
        File middle = StatusFiles.picture(folder, "c.jpg", 10, 200);
        StatusFiles.file(folder, ".nomedia", 400);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PicturesFragment fragment = (PicturesFragment) activity.getSupportFragmentManager().getFragments().get(0);

        assertEquals(Arrays.asList(newest.getPath(), middle.getPath(), oldest.getPath()), fragment.pictureList);
        RecyclerView list = fragment.getView().findViewById(R.id.picturesRecView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getChildCount());
    }
}
