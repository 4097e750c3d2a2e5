/*
 * Builds its picture list again in onCreate from folder(), sorted newest first and filtered to
 * .jpg and .png in any letter case, then decodes the entry at the given position at full size.
 * Overriding folder() changes only the source, because the sorting and filtering are shared.
 * statusFolder is public and static so that the tabs and this screen resolve the same path.
 */
package com.obtech.statussaver.Activity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.obtech.statussaver.R;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.main.PrefsHelper;

/**
 * Shows one picture of the Pictures tab full size. "pos" holds its position as a String, in the
 * list that the tab builds: the same folder, order and filter.
 */
public class PicDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_detail);

        List<File> pictures = new ArrayList<>();
        File[] files = folder().listFiles();
        if (files != null) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                // The name is lower-cased first, so "c.JPG" counts as a picture.
                if (name.endsWith(".jpg") || name.endsWith(".png")) {
                    pictures.add(file);
                }
            }
        }

        int position = Integer.parseInt(getIntent().getStringExtra("pos"));
        // A position outside the rebuilt list, for example after a file was deleted since the tab
        // listed it, leaves the image empty instead of failing.
        if (position >= 0 && position < pictures.size()) {
            ImageView image = findViewById(R.id.fullImage);
            image.setImageBitmap(BitmapFactory.decodeFile(pictures.get(position).getPath()));
        }
    }

    /**
     * The folder that the list was read from.
     */
    File folder() {
        return statusFolder(this);
    }

    /**
     * The status folder chosen in settings, as the tabs read it.
     */
    public static File statusFolder(Context context) {
        // The result is the external storage root, then the folder name stored under "_PATH" (or
        // the default name when none is stored), then /Media/.Statuses.
        return new File(Environment.getExternalStorageDirectory() + "/"
                + PrefsHelper.getInstance().getString(context, "_PATH", "WhatsApp") + "/Media/.Statuses");
    }
}
