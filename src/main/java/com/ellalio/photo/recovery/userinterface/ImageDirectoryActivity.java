/*
 * Shows the folders found by the scan as a grid, with a banner ad above it. The grid adapter is
 * created first; then FilesCollector.foundFiles is cleared, while the grouped per-folder data
 * stays. Tapping a folder opens PhotoViewActivity with the tapped index, and back opens an exit
 * dialog instead of closing.
 */
package com.ellalio.photo.recovery.userinterface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.ellalio.photo.recovery.R;
import com.ellalio.photo.recovery.adapters.GridImageDirectoryAdapter;
import com.ellalio.photo.recovery.filesrecoveryutilitys.FilesCollector;
import com.ellalio.photo.recovery.utilities.AdsViewUtility;

public class ImageDirectoryActivity extends AppCompatActivity {

    /**
     * Screen size in pixels, set in viewInitialized and public for other classes; stays 0 if the
     * window service is unavailable.
     */
    public static int SCR_WIDTH;
    public static int SCR_HEIGHT;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagedirectory);
        LinearLayout ads = findViewById(R.id.ads);
        ads.setVisibility(View.VISIBLE);
        AdsViewUtility.admobBannerCall(ImageDirectoryActivity.this,ads);
        viewInitialized();

    }

    private void viewInitialized(){

        if (getSystemService(Context.WINDOW_SERVICE) != null)
            SCR_WIDTH = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        if (getSystemService(Context.WINDOW_SERVICE) != null)
            SCR_HEIGHT = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();

        GridView gridView;


        // get gridview
        gridView = findViewById(R.id.gridviewDir);
        // Half the screen width minus 10: a 1080-pixel-wide screen gives 530-pixel columns.
        gridView.setColumnWidth(SCR_WIDTH/2- 10);

        gridView.setAdapter(new GridImageDirectoryAdapter(ImageDirectoryActivity.this));

        // Cleared after the adapter is built, so a later scan starts from an empty list.
        FilesCollector.foundFiles.clear();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent i = new Intent(ImageDirectoryActivity.this, PhotoViewActivity.class);
                // The tapped grid index is passed under the key "position".
                i.putExtra("position", position);
                startActivity(i);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {

        // Consumes the back key and shows the quit dialog instead of closing the screen.
        if( keyCode == KeyEvent.KEYCODE_BACK )
        {
            showQuitDialog();

            return(true);
        }
        return( super.onKeyDown( keyCode, event ) );
    }

    public void showQuitDialog()
    {
        DialogExit quitDialog = new DialogExit();
        quitDialog.setCancelable(false);
        // Not cancelable, so only the dialog's own controls close it; "exit_dialog" is its
        // fragment tag.
        quitDialog.show( getSupportFragmentManager(), "exit_dialog");
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first; the quit dialog is shown after that
        // call.
        super.onBackPressed();
        showQuitDialog();
    }
}
