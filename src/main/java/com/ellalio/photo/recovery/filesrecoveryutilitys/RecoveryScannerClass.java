/*
 * Scans the chosen folders on a worker thread for .jpg, .jpeg and .png files, then groups them by
 * parent folder name on the main thread. Results go into FilesCollector's static collections, not
 * the return value: foundFiles fills during the scan, and organizedByFolder and hashMapKeys fill
 * afterwards. Five seconds after grouping, ImageDirectoryActivity is opened. That screen clears
 * foundFiles, so grouping must finish before it starts.
 */
package com.ellalio.photo.recovery.filesrecoveryutilitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;

import com.ellalio.photo.recovery.userinterface.ImageDirectoryActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RecoveryScannerClass extends AsyncTask<Void, Integer, Void>  {

    Context context;
    Activity activity;

    /**
     * Root directories to scan, walked in list order; an empty list finds nothing, but the next
     * screen still opens.
     */
    ArrayList<String> paths;

    RecoveryScannerClass() { }

    public RecoveryScannerClass(ArrayList<String> paths, Activity activity, Context context) {
        this.paths = paths;
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The result is always null; all output is written to FilesCollector.foundFiles by
        // searchFiles.
        return scanSelectedDirectories(voids);
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the main thread after the scan, so the grouping and the Handler created below
        // use the main looper.
        organizeFoundFiles(result);
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        updateProgress(progress);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected void updateProgress(Integer... progress) {
        super.onProgressUpdate(progress);
    }

    protected Void scanSelectedDirectories(Void... voids) {
        for(int i=0;i<paths.size();i++) {
            searchFiles(paths.get(i),false);
        }
        return null;
    }
    protected void organizeFoundFiles( Void voids) {
        // Copies foundFiles into an array and sorts it, so each folder's list receives its files
        // in the comparator's order.
        File[] fileArr = new File[FilesCollector.foundFiles.size()];
        FilesCollector.foundFiles.toArray(fileArr);
        fileArr=sortFiles(fileArr);
        for (int i = 0; i < fileArr.length; i++) {
            String[] pathSegments = fileArr[i].getAbsolutePath().split("/");
            // The key is the parent folder's name, the second-to-last path segment:
            // "/storage/emulated/0/DCIM/a.jpg" splits into "", "storage", "emulated", "0", "DCIM",
            // "a.jpg", giving "DCIM". Same-named folders in different places share one key and one
            // list.
            String key = pathSegments[pathSegments.length - 2];
            if (FilesCollector.organizedByFolder.containsKey(key)) {
                FilesCollector.organizedByFolder.get(key).add(fileArr[i]);
            } else {
                ArrayList<File> fileArrayList = new ArrayList<File>();
                fileArrayList.add(fileArr[i]);
                // A key is added only when first seen, so hashMapKeys holds each folder name once,
                // in order of first appearance.
                FilesCollector.hashMapKeys.add(key);
                FilesCollector.organizedByFolder.put(key, fileArrayList);
            }
        }

        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                activity.startActivity( new Intent(activity, ImageDirectoryActivity.class));
            }
        };
        // The 5000 ms delay means the folder grid opens 5 seconds after grouping finishes.
        handler.postDelayed(r, 5000L);
       }
    protected File[] sortFiles(File[] files){
        List<File> sortedFileList = new ArrayList<File>();
        for(File file:files){
            sortedFileList.add(file);
        }
        try{
            // If the comparator throws, the stack trace is printed and the caller gets the input
            // array in its original order.
            Collections.sort(sortedFileList,new FilesComparator());
        }
        catch(Exception e){
            e.printStackTrace();
            return files;
        }
        return sortedFileList.toArray(new File[0]);
    }

    @SuppressLint("WrongConstant")
    private void searchFiles(String dirPath,boolean noMediaIsPresent) {
        File path = new File(dirPath);

        // listFiles gives null for a path that is not a readable directory; then nothing is added
        // and the recursion stops here.
        File filesList[] = path.listFiles();

        if (filesList != null) {
            // A .nomedia file here sets the flag for this folder and every folder below it; the
            // flag is passed down and never reset.
            File nomediaObject = new File(dirPath + "/" + ".nomedia");
            if (nomediaObject != null) {
                if (nomediaObject.exists()) {
                    noMediaIsPresent = true;
                }
            }
            // Sorting fixes the walk order, which is also the order files are added to foundFiles.
            filesList = sortFiles(filesList);
            for (File file : filesList) {

                if (file.isFile()) {
                    String fileName = file.getName();
                    // The suffix test is case-sensitive, so "IMG.JPG" is not collected.
                    if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png")) {
                        Pattern ptrn = Pattern.compile("(.*)((\\.(jpg||jpeg||png))$)");
                        Matcher matchr = ptrn.matcher(fileName);
                        if (matchr.matches() || noMediaIsPresent) {
                            // File.equals compares paths, so a file reached twice is stored once.
                            if (!FilesCollector.foundFiles.contains(file)) {
                                FilesCollector.foundFiles.add(file);
                            }
                        }
                    }
                }
                if (file.isDirectory()) {
                    Pattern pattern = Pattern.compile("(^\\.)(.*)");
                        Matcher matcher = pattern.matcher(file.getName());
                    // Every subdirectory is searched. A hidden folder (name starting with ".") or
                    // any folder under a .nomedia folder is searched with the flag true, others
                    // with it false.
                    if (!matcher.matches() && noMediaIsPresent == false) {
                        searchFiles(file.getAbsolutePath(), noMediaIsPresent);
                    }else{
                        searchFiles(file.getAbsolutePath(),true);
                    }
                }
            }
        }
    }

}
