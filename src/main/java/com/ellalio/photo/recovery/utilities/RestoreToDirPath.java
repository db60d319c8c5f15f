/*
 * Copies chosen images from one scanned folder into a restore directory on a background thread,
 * then reports the result. doInBackground looks up the folder in FilesCollector by folderIndex,
 * copies each selected file by position and adds it to the media store. onPostExecute, on the UI
 * thread, hides PhotoViewActivity's loading view and shows a dialog and a toast. The dialog's OK
 * opens the directory in a viewer and Cancel shows ads; both the dialog and the viewer use
 * PhotoViewActivity.DIR_PATH rather than the dirPath passed in.
 */
package com.ellalio.photo.recovery.utilities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ellalio.photo.recovery.R;
import com.ellalio.photo.recovery.filesrecoveryutilitys.FilesCollector;
import com.ellalio.photo.recovery.userinterface.PhotoViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class RestoreToDirPath extends AsyncTask<Void, Void, Void> {

    int      folderIndex;
    Context  context;
    Activity activity;
    public  String                DIR_PATH;
    private ArrayList<Integer> selectedImages;
    /**
     * Set by any copy that throws IOException; read only in onPostExecute, after the background
     * work has ended.
     */
    private boolean               copyFailed;


    public RestoreToDirPath(Context context, int folderIndex, ArrayList<Integer> selectedImages, Activity activity, String dirPath) {
        this.context        = context;
        this.folderIndex    = folderIndex;
        this.selectedImages = selectedImages;
        this.activity       = activity;
        this.DIR_PATH       = dirPath;
    }

    @Override
    protected Void doInBackground(Void... params) {
        transferAllImages();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        PhotoViewActivity.restoreLoading.setVisibility(View.GONE);
        showDialogAfterRestore();
        Toast.makeText(context, copyFailed ? "Some images could not be restored !"
                : "Restoring Completed Please Check your gallery !", Toast.LENGTH_LONG).show();
    }


    // Copies the selected images of the folder into DIR_PATH and registers them in the media store
    private void transferAllImages()
    {   String   key          = FilesCollector.hashMapKeys.get(folderIndex);
        File restoreDir   = new File(DIR_PATH);
        // mkdir creates only the last path segment and its result is ignored, so a directory that
        // cannot be made surfaces as an IOException when copying.
        if (!restoreDir.exists()) {     restoreDir.mkdir();  }

        for (int index=  0; index<selectedImages.size();index++) {
        try {
            // Each entry is an index into the folder's file list, not a file; an index past the
            // list throws IndexOutOfBoundsException, which is logged without setting copyFailed.
            int    i = selectedImages.get(index);
            File   f = FilesCollector.organizedByFolder.get(key).get(i);
            String fileName;    String ext; int    l;
            fileName              = f.getName();
            // For "IMG_01.JPG", l is 6, ext becomes ".jpg" and fileName "IMG_01", so the copy is
            // IMG_01.jpg. A name with no dot gives l of -1, and substring then throws an
            // IndexOutOfBoundsException subclass that is caught below.
            l                     = fileName.lastIndexOf(".");
            ext                   = (fileName.substring(l)).toLowerCase();
            fileName              = fileName.substring(0, l);
            File toFile           = new File(restoreDir, fileName+ext);
            transferImage(f, toFile);
            ContentResolver r    = context.getContentResolver();
            ContentValues values = new ContentValues();
            // Only .jpg and .png get a MIME type; files with other extensions are inserted without
            // one.
            if (".jpg".equals(ext)){  values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg"); }
            if (".png".equals(ext)){  values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");  }
            values.put(MediaStore.Images.Media.TITLE, fileName);
            // The path is joined by plain concatenation, so DIR_PATH must end with a separator for
            // this to name the same file as toFile.
            values.put(MediaStore.Images.Media.DATA, DIR_PATH + fileName + ext);
            r.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        } catch (IOException e) {  e.printStackTrace(); copyFailed = true;
        }catch (IndexOutOfBoundsException a){ Log.d("Index",""+(a.toString())); }
        }
    }

    private void transferImage(File from, File toFile) throws IOException {
        FileInputStream  iStream = new FileInputStream(from);
        FileOutputStream oStream = null;
        try {
            oStream = new FileOutputStream(toFile);
            FileChannel      iChannel = iStream.getChannel();
            FileChannel      oChannel = oStream.getChannel();
            long             fcSize   = iChannel.size();
            // Asks the channel to move all fcSize bytes from offset 0 in one call; the finally
            // block closes both streams even if opening the output or the transfer fails.
            iChannel.transferTo(0, fcSize, oChannel);
        } finally {
            iStream.close();
            if (oStream != null) {  oStream.close();  }
        }
    }


    private void showDialogAfterRestore() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertDialog dialog = builder.setTitle(R.string.recovery_title)
                .setMessage(PhotoViewActivity.DIR_PATH)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showInGallery();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PhotoViewActivity.showAds();
                    }
                })
                .create();
        dialog.show();
    }

    private void showInGallery() {

        File restoreDir = new File(PhotoViewActivity.DIR_PATH);
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(FileProvider.getUriForFile(activity, "com.restor.recover.my.files.photos.deleted.fileprovider", restoreDir), "*/*");
                activity.startActivity(intent);
            } else {
                intent.setDataAndType(Uri.fromFile(restoreDir), "*/*");
                activity.startActivity(intent);
            }

        } catch (ActivityNotFoundException e) {
            // Reached when no installed app can view the directory.
            Toast.makeText(activity, "No activity found to open this attachment.", Toast.LENGTH_LONG).show();
        }

    }
}
