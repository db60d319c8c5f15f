/*
 * Tests the photo screen of one folder, Trip, which holds three pictures. Taps toggle the picks
 * and the tile backgrounds. Restore copies the picked files to the default folder and records them
 * in the media store. It then shows a dialog that names the folder, and confirming opens that
 * folder through a content URI.
 */
package com.ellalio.photo.recovery.userinterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ellalio.photo.recovery.AppTest;
import com.ellalio.photo.recovery.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class PhotoViewActivityTest extends AppTest {

    /**
     * Trip's pictures in the order written; their timestamps make that order newest first, so grid
     * position i shows trip[i].
     */
    private File[] trip;

    /** Scans a folder of three photos, newest first, and opens it from the folder screen. */
    private PhotoViewActivity openTrip(ImageDirectoryActivity folders) {
        GridView grid = folders.findViewById(R.id.gridviewDir);
        // Tile 0 is Trip, the only folder scanned.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        return next(folders, PhotoViewActivity.class);
    }

    private ImageDirectoryActivity scanTrip() throws Exception {
        trip = new File[] {picture("Trip/a.jpg", 1), picture("Trip/b.jpg", 2), picture("Trip/c.jpg", 3)};
        for (int i = 0; i < trip.length; i++) {
            // The files get a at 3e9 ms, b at 2e9 and c at 1e9, so newest first puts a, b and c at
            // positions 0, 1 and 2.
            trip[i].setLastModified(3_000_000_000L - i * 1_000_000_000L);
        }
        return scan();
    }

    private static void tap(GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, 0);
        // Idles so the adapter's redraw runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapsPickAndUnpickPhotos() throws Exception {
        ImageDirectoryActivity folders = scanTrip();
        PhotoViewActivity photos = openTrip(folders);
        GridView grid = photos.findViewById(R.id.gridviewImage);
        assertEquals(3, grid.getChildCount());

        tap(grid, 0);
        tap(grid, 2);
        tap(grid, 1);
        // 2 is picked and then unpicked, so [0, 1] remains in tap order.
        tap(grid, 2);

        assertEquals(Arrays.asList(0, 1), PhotoViewActivity.selectedImagePosition);
        int[] backgrounds = {R.drawable.gridview_image_item_selected,
                R.drawable.gridview_image_item_selected, R.drawable.gridview_image_item_deselect};
        for (int i = 0; i < 3; i++) {
            View background = grid.getChildAt(i).findViewById(R.id.imgitembackground);
            assertEquals(backgrounds[i], shadowOf(background.getBackground()).getCreatedFromResId());
        }

        // Opening the folder again runs onCreate, which clears the picks.
        openTrip(folders);
        assertTrue(PhotoViewActivity.selectedImagePosition.isEmpty());
    }

    @Test
    public void restoreCopiesThePickedPhotosAndShowsTheFolder() throws Exception {
        PhotoViewActivity photos = openTrip(scanTrip());
        GridView grid = photos.findViewById(R.id.gridviewImage);
        tap(grid, 0);
        tap(grid, 2);

        photos.findViewById(R.id.restoreBtn).performClick();
        assertEquals(View.VISIBLE, PhotoViewActivity.restoreLoading.getVisibility());
        // The task's result is delivered through the main looper, so the view hides only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, PhotoViewActivity.restoreLoading.getVisibility());

        String folder = storage + "/RecoveryPhoto/";
        assertEquals(folder, PhotoViewActivity.DIR_PATH);
        // Only positions 0 and 2, a.jpg and c.jpg, are copied, and they keep their names.
        assertEquals(Arrays.asList("a.jpg", "c.jpg"), Arrays.asList(new File(folder).list()).stream().sorted().toList());
        for (File picked : new File[] {trip[0], trip[2]}) {
            assertArrayEquals(Files.readAllBytes(picked.toPath()),
                    Files.readAllBytes(new File(folder, picked.getName()).toPath()));
        }
        List<ShadowContentResolver.InsertStatement> entries =
                shadowOf(photos.getContentResolver()).getInsertStatements();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entries.get(0).getUri());
        // The first media store entry is a.jpg, with a path made of the folder and the name.
        assertEquals(folder + "a.jpg", entries.get(0).getContentValues().getAsString(MediaStore.Images.Media.DATA));

        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(photos.getString(R.string.recovery_title),
                ((TextView) done.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(folder, ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(photos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Confirming opens the folder through a content URI from the app's FileProvider and not
        // through a plain file path.
        assertEquals("com.restor.recover.my.files.photos.deleted.fileprovider", view.getData().getAuthority());

        photos.findViewById(R.id.restoreBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // A second restore shows the dialog again; its negative button only closes it, so nothing
        // is opened.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
        assertNull(shadowOf(photos).getNextStartedActivity());
    }
}
