/*
 * Checks the folder screen that a scan builds. There is one square tile per folder with up to four
 * previews, and empty slots show a placeholder. A tap sends the folder's index to the photo
 * screen. The test also checks that the banner shows and that back asks before exiting.
 */
package com.ellalio.photo.recovery.userinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ellalio.photo.recovery.AppTest;
import com.ellalio.photo.recovery.R;
import com.ellalio.photo.recovery.filesrecoveryutilitys.FilesCollector;
import com.ellalio.photo.recovery.utilities.SquareImageView;
import com.google.android.gms.ads.AdView;

import org.junit.Test;

public class ImageDirectoryActivityTest extends AppTest {

    /**
     * Preview slots in tile order; slots beyond a folder's picture count show no_image.
     */
    private static final int[] PREVIEWS = {
            R.id.grid_item_image1, R.id.grid_item_image2, R.id.grid_item_image3, R.id.grid_item_image4};

    @Test
    public void tilesShowUpToFourPreviewsAndOpenTheirFolder() throws Exception {
        picture("One/1.jpg", 1);
        for (int i = 0; i < 2; i++) picture("Two/" + i + ".jpg", i);
        // Folders of 1, 2 and 5 pictures give a tile that is partly filled and one with more
        // pictures than slots.
        for (int i = 0; i < 5; i++) picture("Five/" + i + ".jpg", i);
        ImageDirectoryActivity folders = scan();
        GridView grid = folders.findViewById(R.id.gridviewDir);
        assertEquals(3, grid.getChildCount());

        for (int position = 0; position < 3; position++) {
            // Looks the picture count up through hashMapKeys, because tile order follows the keys
            // and not the folder names.
            int pictures = FilesCollector.organizedByFolder.get(FilesCollector.hashMapKeys.get(position)).size();
            View tile = grid.getChildAt(position);
            for (int slot = 0; slot < 4; slot++) {
                ImageView preview = tile.findViewById(PREVIEWS[slot]);
                if (slot < pictures) {
                    // Previews load on image-loader threads, so the test waits for the drawable
                    // instead of idling once.
                    waitUntil(() -> preview.getDrawable() != null);
                    assertTrue(preview.getDrawable() instanceof BitmapDrawable);
                    assertNotEquals(R.drawable.loading_error, shadowOf(preview.getDrawable()).getCreatedFromResId());
                } else {
                    // For example, a folder of 2 pictures shows no_image in slots 3 and 4.
                    assertEquals(R.drawable.no_image, shadowOf(preview.getDrawable()).getCreatedFromResId());
                }
            }
            assertEquals(SquareImageView.cellWidth, tile.getWidth());
            assertEquals(SquareImageView.cellWidth, tile.getHeight());
        }

        // Position 1 becomes the position extra, the index into hashMapKeys.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent photos = shadowOf(folders).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(1, photos.getIntExtra("position", -1));

        LinearLayout ads = folders.findViewById(R.id.ads);
        // isShown needs the view and all its ancestors to be visible, so the banner area really
        // appears.
        assertTrue(ads.isShown());
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }

    @Test
    public void backAsksWhetherToExit() throws Exception {
        picture("DCIM/a.jpg", 1);
        ImageDirectoryActivity folders = scan();

        // Stay dismisses the dialog and removes its fragment, and the screen keeps running.
        pressBack(folders).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(folders.getSupportFragmentManager().findFragmentByTag("exit_dialog"));
        assertFalse(folders.isFinishing());

        pressBack(folders).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(folders.isFinishing());
    }

    private static AlertDialog pressBack(ImageDirectoryActivity folders) {
        // Sends both down and up, because the activity handles back on the key's up event.
        folders.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        folders.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        FragmentManager fragments = folders.getSupportFragmentManager();
        // Fragment commits are asynchronous, so pending ones run before the lookup.
        fragments.executePendingTransactions();
        DialogFragment exit = (DialogFragment) fragments.findFragmentByTag("exit_dialog");
        // Not cancelable, so back or an outside tap can't dismiss it; only its buttons close it.
        assertFalse(exit.isCancelable());
        assertTrue(exit.getDialog().isShowing());
        return (AlertDialog) exit.getDialog();
    }
}
