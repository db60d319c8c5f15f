/*
 * Uses the restore-folder setting as a user would: browse folders, go back, make a folder, cancel,
 * then confirm a choice. It then checks that a later photo screen restores to the confirmed
 * folder. The browser is a dialog whose list shows the subfolders of the shown path. The label on
 * the setting screen changes only when a choice is confirmed.
 */
package com.ellalio.photo.recovery.userinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ellalio.photo.recovery.AppTest;
import com.ellalio.photo.recovery.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DirectoryPathActivityTest extends AppTest {

    /**
     * Sorted, so the assertions don't depend on the order in which the adapter lists folders.
     */
    private static List<String> folders(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add((String) list.getAdapter().getItem(i));
        }
        Collections.sort(names);
        return names;
    }

    /**
     * Matches rows by name rather than position, since the listed order is not fixed; a null view
     * is enough to trigger a position-based item listener.
     */
    private static void open(ListView list, String folder) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (folder.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, 0);
            }
        }
    }

    private static void makeNewFolder(Dialog browser) {
        browser.findViewById(R.id.newDirBtn).performClick();
        // Accepts the prompt without typing, so the folder gets the default name that the test
        // expects, New Folder.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so that work posted by the click, such as a toast, runs before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingBrowsesFoldersAndKeepsOnlyAConfirmedChoice() throws Exception {
        picture("DCIM/a.jpg", 1);
        // An empty nested folder gives the browser a second level to open. DCIM holds the only
        // picture, so the later scan finds just one folder.
        new File(storage, "Pictures/Inner").mkdirs();
        MainActivity main = start();
        main.findViewById(R.id.pathBtn).performClick();
        DirectoryPathActivity setting = next(main, DirectoryPathActivity.class);
        TextView label = setting.findViewById(R.id.dirpathtext);
        // Before any choice, the label shows RecoveryPhoto under the storage root, with a trailing
        // slash.
        String defaultFolder = storage + "/RecoveryPhoto/";
        assertEquals(defaultFolder, label.getText().toString());

        setting.findViewById(R.id.restoredirpath).performClick();
        Dialog browser = ShadowDialog.getLatestDialog();
        ListView list = browser.findViewById(R.id.dirList);
        TextView shown = browser.findViewById(R.id.pathDir);
        assertEquals(Arrays.asList("DCIM", "Pictures"), folders(list));
        open(list, "Pictures");
        // Opening a folder appends its name and a slash to the shown path.
        assertEquals(storage + "/Pictures/", shown.getText().toString());
        assertEquals(Collections.singletonList("Inner"), folders(list));
        browser.findViewById(R.id.backBtn).performClick();
        // Back goes to the parent; the root is shown without a trailing slash.
        assertEquals(storage.toString(), shown.getText().toString());

        makeNewFolder(browser);
        assertTrue(new File(storage, "New Folder").isDirectory());
        assertEquals(Arrays.asList("DCIM", "New Folder", "Pictures"), folders(list));
        // A second folder with the same default name is refused with a toast.
        makeNewFolder(browser);
        assertEquals("Already Exist", ShadowToast.getTextOfLatestToast());
        // A folder that can't be listed (here, one removed after it was shown) opens empty.
        new File(storage, "New Folder").delete();
        open(list, "New Folder");
        assertEquals(storage + "/New Folder/", shown.getText().toString());
        assertTrue(folders(list).isEmpty());
        browser.findViewById(R.id.backBtn).performClick();

        open(list, "Pictures");
        // Cancel drops the browsed path, so the label keeps the default.
        browser.findViewById(R.id.cancelBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(defaultFolder, label.getText().toString());

        setting.findViewById(R.id.restoredirpath).performClick();
        // The old dialog reference still works after reopening, and it still sits in Pictures, so
        // back returns to the root before DCIM is opened.
        browser.findViewById(R.id.backBtn).performClick();
        open(list, "DCIM");
        browser.findViewById(R.id.conformBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String chosen = storage + "/DCIM/";
        assertEquals(chosen, label.getText().toString());

        Toolbar toolbar = setting.findViewById(R.id.toolbar);
        // Clicks every ImageButton in the toolbar, which reaches its up button; that finishes the
        // setting screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(setting.isFinishing());

        // A later restore goes to the confirmed folder.
        ImageDirectoryActivity folderScreen = scan();
        GridView grid = folderScreen.findViewById(R.id.gridviewDir);
        // Tile 0 is DCIM, the only folder that holds a picture.
        grid.performItemClick(null, 0, 0);
        next(folderScreen, PhotoViewActivity.class);
        // PhotoViewActivity's onCreate reads DIR_PATH from the saved preference, so this shows
        // that the choice was stored.
        assertEquals(chosen, PhotoViewActivity.DIR_PATH);
    }
}
