/*
 * Home screen that either scans external storage for pictures or opens the restore-folder setting.
 * A scan empties the shared FilesCollector results and then runs RecoveryScannerClass over a list
 * that holds only the storage root. The tests show that the folder screen opens 5 seconds after
 * the press.
 */
package com.ellalio.photo.recovery.userinterface;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ellalio.photo.recovery.R;
import com.ellalio.photo.recovery.filesrecoveryutilitys.FilesCollector;
import com.ellalio.photo.recovery.filesrecoveryutilitys.RecoveryScannerClass;
import com.ellalio.photo.recovery.utilities.AdsViewUtility;

import java.util.ArrayList;

/**
 * Home screen: scans external storage for photos, or opens the restore folder setting.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set up on create, before any later screen asks AdsViewUtility to show the interstitial;
        // MainActivityTest checks that the ad field is set after start.
        AdsViewUtility.initInterstitialAd(this);
        findViewById(R.id.scanBtn).setOnClickListener(this);
        findViewById(R.id.pathBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.scanBtn) {
            // Each scan starts from empty results, so a second scan lists no photo twice.
            FilesCollector.foundFiles.clear();
            FilesCollector.organizedByFolder.clear();
            FilesCollector.hashMapKeys.clear();
            ArrayList<String> paths = new ArrayList<>();
            // Only the storage root is listed; the tests find pictures in nested and dot-named
            // folders below it.
            paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
            new RecoveryScannerClass(paths, this, this).execute();
        } else if (id == R.id.pathBtn) {
            startActivity(new Intent(this, DirectoryPathActivity.class));
        }
    }
}
