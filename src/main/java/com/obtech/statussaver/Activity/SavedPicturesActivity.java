/*
 * Only inflates its layout in onCreate. All listing and opening happens in the fragment that the
 * layout declares, which tests find by R.id.savedPictures.
 */
package com.obtech.statussaver.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obtech.statussaver.R;

/**
 * Holds SavedPicturesFragment, which its layout names.
 */
public class SavedPicturesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_pictures);
    }
}
