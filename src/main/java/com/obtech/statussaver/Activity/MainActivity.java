/*
 * Hosts the tab pager linked to a TabLayout, asks for storage access when it is missing, and
 * routes the two menu items. The permission request does not block setup; the tabs are attached
 * first. The menu opens SavedPicturesActivity or shows SettingsDialog under the tag "settings",
 * which is how the dialog is found again by tag.
 */
package com.obtech.statussaver.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obtech.statussaver.R;

import app.main.SettingsDialog;
import app.main.TabPagerAdapter;

/**
 * The start: the PICTURES and VIDEOS tabs over a pager, with the saved pictures and the settings
 * in the action bar's menu.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Both permissions are requested together, even when only one of them is missing.
     */
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);

        // The tabs reload when they resume, which they do once the permission is granted.
        for (String permission : STORAGE_PERMISSIONS) {
            // The loop stops at the first missing permission, so at most one request dialog is
            // raised. The request code is 1, and this class does not override
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 1);
                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.saved) {
            startActivity(new Intent(this, SavedPicturesActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.settings) {
            new SettingsDialog().show(getSupportFragmentManager(), "settings");
            return true;
        }
        // Items other than saved and settings fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
