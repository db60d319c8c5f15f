/*
 * Lets the user browse subfolders, starting at the external storage root, and pick one as a save
 * path. path holds the current folder. Each step lists its subdirectories into folderNames, which
 * the single adapter displays. Item clicks append a segment and raise counter; back removes one
 * and lowers it, so browsing cannot go above the start folder. Confirm stores path and a checked
 * flag in PrefManagement, then dismisses.
 */
package com.ellalio.photo.recovery.userinterface;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ellalio.photo.recovery.R;
import com.ellalio.photo.recovery.utilities.PrefManagement;

import java.io.File;
import java.util.ArrayList;

public class CustomPathDialog  extends Dialog implements View.OnClickListener {
    private Activity activity;
    private File directory;
    private File[] files;
    /**
     * Start folder, the level at which counter is 0.
     */
    private String path = Environment.getExternalStorageDirectory().toString();
    private ListView dirList;
    private ArrayList<String> folderNames = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView pathDir;
    /**
     * Levels entered below the start folder; goToParentFolder does nothing at zero.
     */
    private int counter = 0;
    CustomPathDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_custompath);
        initialized();
    }
    private void initialized() {
        Button confirmBtn;
        Button cancelBtn;
        ImageView backBtn;
        ImageView newDirBtn;
        confirmBtn = findViewById(R.id.conformBtn);
        cancelBtn = findViewById(R.id.cancelBtn);
        pathDir = findViewById(R.id.pathDir);
        backBtn = findViewById(R.id.backBtn);
        newDirBtn = findViewById(R.id.newDirBtn);

        dirList = findViewById(R.id.dirList);

        pathDir.setText(path);

        directory = new File(path);

        files = directory.listFiles();

        // Only directories are listed; plain files are not shown.
        for(File dirPath: files){
            if(dirPath.isDirectory()){
                String name = dirPath.getName();
                folderNames.add(name);

            }
        }
        // The adapter wraps folderNames, so every refresh clears and refills that same list before
        // the adapter is set again.
        adapter = new ArrayAdapter<String>(getContext(),R.layout.text_simpleitem, folderNames);
        dirList.setAdapter(adapter);
        dirList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                counter++;
                // Each click appends "/name/": from "/storage/emulated/0", picking DCIM gives
                // "/storage/emulated/0/DCIM/", and picking Camera next gives
                // "/storage/emulated/0/DCIM//Camera/".
                path += "/"+parent.getItemAtPosition(position)+"/";
                pathDir.setText(path);
                folderNames.clear();
                directory = new File(path);
                files = directory.listFiles();
                // A folder the app cannot read lists as null and is shown empty.
                if (files == null) {
                    files = new File[0];
                }
                for(File dirPath: files){
                    if(dirPath.isDirectory()){
                        String name = dirPath.getName();
                        folderNames.add(name);
                    }
                }
                // Setting the same adapter again makes the list redraw from the refilled
                // folderNames.
                dirList.setAdapter(adapter);
            }
        });

        backBtn.setOnClickListener(this);
        newDirBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBtn:
                goToParentFolder();
                break;
            case R.id.newDirBtn:
                createFolderDialog();
                break;
            case R.id.conformBtn:
                // Saves the checked flag and the current path, then dismisses;
                // DirectoryPathActivity's dismiss listener reads both back.
                PrefManagement prefManagement = new PrefManagement(activity);
                prefManagement.setChecked(true);
                prefManagement.setPath(path);
                dismiss();
                break;
            case R.id.cancelBtn:
                // Cancel closes without writing preferences, so the stored path is unchanged.
                dismiss();
                break;
        }
    }

    /**
     * Removes the last "/name/" segment. The scan starts at length-2 to skip the trailing slash,
     * and cutLength counts one extra character for that slash. For "/storage/emulated/0/DCIM/",
     * cutLength is 6 and the result is "/storage/emulated/0".
     */
    private void goToParentFolder(){
        if(counter == 0) {
            return;
        }
        // counter matches the appended segments, so each back step removes exactly one.
        counter--;

        int cutLength = 1;
        for(int t = path.length()-2; t >= 0; t--){
            if(String.valueOf(path.charAt(t)).equals("/")){
                cutLength += 1;
                break;
            }else{
                cutLength += 1;
            }
        }
        // From the click example, "/storage/emulated/0/DCIM//Camera/" loses 8 characters
        // ("/Camera/") and becomes "/storage/emulated/0/DCIM/".
        path = path.substring(0, (path.length() - cutLength));
        pathDir.setText(path);
        folderNames.clear();
        directory = new File(path);
        files = directory.listFiles();
        for(int j = 0; j < files.length; j++){
            if(files[j].isDirectory()){
                String name = files[j].getName();
                folderNames.add(name);
            }
        }
        dirList.setAdapter(adapter);
    }
    private void createFolderDialog(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle("Create folder");
        alertDialog.setMessage("Create a new folder with name New Folder?");
        alertDialog.setCancelable(true);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The name is fixed, so a second request in the same folder finds it existing and
                // only shows the toast.
                File file = new File(path, "New Folder");
                boolean created = false;
                if(!file.exists()){
                    created = file.mkdir();
                }
                // created is true only when the folder did not exist and mkdir succeeded; only then
                // is the list refreshed.
                if(created){
                    folderNames.clear();
                    directory = new File(path);
                    files = directory.listFiles();
                    for(File dirPath: files){
                        if(dirPath.isDirectory()){
                            String name = dirPath.getName();
                            folderNames.add(name);
                        }
                    }
                    dirList.setAdapter(adapter);
                }else{
                    // This toast appears both when the folder already exists and when mkdir
                    // returns false.
                    Toast.makeText(getContext(), "Already Exist", Toast.LENGTH_LONG).show();
                }
                // Closes only the confirmation alert; the folder browser stays open.
                dialog.cancel();
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }
}
