/*
 * Reuses PicDetail's listing and decoding unchanged and swaps only the folder, so a position taken
 * from the saved list selects the same file here.
 */
package com.obtech.statussaver.Activity;

import android.os.Environment;

import java.io.File;

/**
 * Shows one saved picture full size, by its position in SavedPicturesFragment's list.
 */
public class ShowPictureItems extends PicDetail {

    @Override
    File folder() {
        return savedFolder();
    }

    /**
     * The folder that the tabs' Save copies into and the saved list reads.
     */
    public static File savedFolder() {
        return new File(Environment.getExternalStorageDirectory() + "/statussaver/");
    }
}
