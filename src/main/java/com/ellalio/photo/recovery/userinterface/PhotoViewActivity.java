/*
 * Shows the photos of one scanned folder in a grid and copies the picked ones out. The picks, the
 * loading view and the destination live in static fields, so code without a reference to this
 * activity can reach them. onCreate clears the picks and works out DIR_PATH again every time the
 * screen opens, so a newly confirmed folder takes effect on the next visit.
 */
package com.ellalio.photo.recovery.userinterface;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ellalio.photo.recovery.R;
import com.ellalio.photo.recovery.adapters.GridImageAdapter;
import com.ellalio.photo.recovery.utilities.AdsViewUtility;
import com.ellalio.photo.recovery.utilities.PrefManagement;
import com.ellalio.photo.recovery.utilities.RestoreToDirPath;

import java.util.ArrayList;

/**
 * Photos of one folder (extra "position", its index in hashMapKeys); taps pick photos by
 * position, and restore copies the picked ones into DIR_PATH.
 */
public class PhotoViewActivity extends AppCompatActivity {

    /**
     * Grid positions within this folder, in the order they were picked; cleared in onCreate, so
     * picks never carry over between folders.
     */
    public static ArrayList<Integer> selectedImagePosition = new ArrayList<>();
    public static View restoreLoading;
    /**
     * Folder that restores go to; the default ends with a slash.
     */
    public static String DIR_PATH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoview);
        // A missing extra gives 0, the first folder tile.
        final int position = getIntent().getIntExtra("position", 0);
        selectedImagePosition.clear();

        PrefManagement prefManagement = new PrefManagement(getApplicationContext());
        // The preference path is used only after the folder setting confirmed a choice; otherwise
        // photos go to RecoveryPhoto under the storage root.
        if (prefManagement.isChecked()) {
            DIR_PATH = prefManagement.getPath();
        } else {
            DIR_PATH = Environment.getExternalStorageDirectory().toString() + "/RecoveryPhoto/";
        }

        restoreLoading = findViewById(R.id.restoreLoading);
        GridView gridView = findViewById(R.id.gridviewImage);
        final GridImageAdapter adapter = new GridImageAdapter(this, position);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int imagePosition, long id) {
                // remove(Object) returns false when the position was not picked, so each tap
                // toggles: for example, taps on 0, 2, 1, 2 leave [0, 1]. Integer.valueOf is needed
                // because remove(int) would remove by index instead.
                if (!selectedImagePosition.remove(Integer.valueOf(imagePosition))) {
                    selectedImagePosition.add(imagePosition);
                }
                // Redraws the tiles so their backgrounds show the new selection.
                adapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.restoreBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before the restore starts; the tests see it hidden again once the task's
                // result reaches the main thread.
                restoreLoading.setVisibility(View.VISIBLE);
                new RestoreToDirPath(PhotoViewActivity.this, position, selectedImagePosition,
                        PhotoViewActivity.this, DIR_PATH).execute();
            }
        });
    }

    /**
     * Static, so code that has no reference to this activity can trigger the interstitial.
     */
    public static void showAds() {
        AdsViewUtility.showInterstitialAds();
    }
}
