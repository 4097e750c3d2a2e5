/*
 * Copies a prepared storage tree onto the emulated device, grants storage, then drives
 * MainActivity through its full start so that its fragments list what they find. A loop of
 * pre-draw passes and looper runs lets thumbnail loading settle before anything is read. The tab
 * titles, the open tab's list and a PNG of the decor view all come from the same live activity, so
 * the printed output and the screenshot show one state.
 */
package app.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obtech.statussaver.Activity.MainActivity;
import com.obtech.statussaver.R;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Starts the app under Robolectric, its host here (see README): the device's external storage is
 * filled from the folder that -Dstorage names, the storage permission is granted as a person would,
 * and MainActivity opens. It prints each tab's title and the files that the open tab lists, and
 * writes the screen to the PNG that -Dscreenshot names. Its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The copy must come before the activity is built, because the fragments read the status
        // folders while it starts.
        FileUtils.copyDirectory(new File(System.getProperty("storage")), Environment.getExternalStorageDirectory());
        StatusFiles.grantStorage();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Picasso fits each thumbnail on a pre-draw pass and hands it back on the main looper.
        for (int i = 0; i < 10; i++) {
            screen.getViewTreeObserver().dispatchOnPreDraw();
            // idleFor moves the paused main looper's clock on and runs whatever falls due; the
            // real sleep gives work on other threads time to post its result before the next
            // round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(100);
        }

        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println(tabs.getTabAt(i).getText());
        }
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Fragment order matches the pager's order, pictures at 0 and videos at 1 as
        // MainActivityTest asserts, so the current item picks the open tab's fragment.
        Object open = activity.getSupportFragmentManager().getFragments().get(pager.getCurrentItem());
        List<String> listed = open instanceof PicturesFragment
                ? ((PicturesFragment) open).pictureList : ((VideosFragment) open).videoList;
        for (String path : listed) {
            System.out.println(new File(path).getName());
        }

        // At xhdpi, the 360dp by 640dp screen set by the Config qualifiers is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(System.getProperty("screenshot"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
