/*
 * Sets up the emulated device for the app's tests: permission grants, the folders the app reads
 * and writes, and files with chosen names and timestamps so that list order can be checked.
 */
package app.gallery;

import android.Manifest;
import android.os.Environment;

import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Files on the test device's external storage, and the storage permission granted.
 */
public final class StatusFiles {

    private StatusFiles() {
    }

    public static void grantStorage() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The status folder for a "_PATH" value, made if missing. */
    public static File statusFolder(String path) {
        // For "WhatsApp" this gives <storage>/WhatsApp/Media/.Statuses; mkdirs also makes missing
        // parents, and its false result when the folder already exists is ignored.
        File folder = new File(Environment.getExternalStorageDirectory(), path + "/Media/.Statuses");
        folder.mkdirs();
        return folder;
    }

    public static File savedFolder() {
        return new File(Environment.getExternalStorageDirectory(), "statussaver");
    }

    /** A real image file, as wide as given, last modified at the given second. */
    public static File picture(File folder, String name, int width, long second) throws IOException {
        File file = new File(folder, name);
        // A 10-pixel-high black PNG is written whatever extension the name carries, so the file
        // decodes as a real image.
        ImageIO.write(new BufferedImage(width, 10, BufferedImage.TYPE_INT_RGB), "png", file);
        // Seconds become the milliseconds that File expects, so second 300 is 300000 ms.
        file.setLastModified(second * 1000);
        return file;
    }

    /** A file holding its own name, last modified at the given second. */
    public static File file(File folder, String name, long second) throws IOException {
        File file = new File(folder, name);
        org.apache.commons.io.FileUtils.writeStringToFile(file, name, "UTF-8");
        file.setLastModified(second * 1000);
        return file;
    }
}
