/*
 * Shows where recovered photos will be saved and lets the user change it. The path shown comes
 * from PrefManagement when its checked flag is set, otherwise a "RecoveryPhoto" folder under
 * external storage. Tapping the row opens one CustomPathDialog built in initialized. On each
 * dismissal the text is reread from preferences, so a confirmed choice shows at once and a
 * cancelled one leaves the old value.
 */
package com.ellalio.photo.recovery.userinterface;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalio.photo.recovery.R;
import com.ellalio.photo.recovery.utilities.AdsViewUtility;
import com.ellalio.photo.recovery.utilities.PrefManagement;

public class DirectoryPathActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created once in initialized and shown again on every tap of the path row.
     */
    private CustomPathDialog customStorageDialog;
    private TextView dirpathtext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directorypath);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null){

            getSupportActionBar().setTitle("Path Setting");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the screen first, then calls the static interstitial helper.
                onBackPressed();
                AdsViewUtility.showInterstitialAds();
            }
        });
        initialized();
    }
    private void initialized(){
        LinearLayout restoredirpath;
        restoredirpath = findViewById(R.id.restoredirpath);
        dirpathtext = findViewById(R.id.dirpathtext);
        customStorageDialog = new CustomPathDialog(DirectoryPathActivity.this);
        // Not cancelable, so it closes only through its Confirm and Cancel buttons, both of which
        // call dismiss.
        customStorageDialog.setCancelable(false);

        PrefManagement prefManagement = new PrefManagement(getApplicationContext());
        if (prefManagement.isChecked()){
            dirpathtext.setText(prefManagement.getPath());
        }else{
            // Default when no path was confirmed: the external storage root followed by
            // "/RecoveryPhoto/".
            dirpathtext.setText(Environment.getExternalStorageDirectory().toString()+"/RecoveryPhoto/");
        }

        customStorageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs after both Confirm and Cancel; only Confirm has written new values for this
                // to pick up.
                PrefManagement prefManagement = new PrefManagement(getApplicationContext());
                if (prefManagement.isChecked()){
                    dirpathtext.setText(prefManagement.getPath());
                }else{
                    dirpathtext.setText(Environment.getExternalStorageDirectory().toString()+"/RecoveryPhoto/");
                }
            }
        });
        restoredirpath.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.restoredirpath) {
            customStorageDialog.show();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu){

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
