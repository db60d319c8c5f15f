/*
 * Checks the home screen. After start both buttons show and the interstitial is set up. A scan
 * finds each picture file exactly once, including those in dot folders and .nomedia folders, and
 * skips other files. The folder screen starts exactly 5 s after the press.
 */
package com.ellalio.photo.recovery.userinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ellalio.photo.recovery.AppTest;
import com.ellalio.photo.recovery.R;
import com.ellalio.photo.recovery.filesrecoveryutilitys.FilesCollector;
import com.ellalio.photo.recovery.utilities.AdsViewUtility;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsBothControlsAndSetsUpTheInterstitial() throws Exception {
        // Resets the static ad field by reflection, so the assertion proves that this start set it
        // and not an earlier test.
        Field interstitial = AdsViewUtility.class.getDeclaredField("mInterstitialAd");
        interstitial.setAccessible(true);
        interstitial.set(null, null);

        MainActivity main = start();

        assertTrue(main.findViewById(R.id.scanBtn).isShown());
        assertTrue(main.findViewById(R.id.pathBtn).isShown());
        assertNotNull(interstitial.get(null));
    }

    @Test
    public void scanFindsEachPictureOnceAndOpensTheFolderScreenFiveSecondsLater() throws Exception {
        File plain = picture("DCIM/a.jpg", 1);
        // A dot folder, a .nomedia marker and a text file show that hiding hints don't stop the
        // scan but non-picture files are left out; jpg, png and jpeg names all count.
        File hidden = picture(".secret/b.png", 2);
        File marked = picture("Marked/c.jpeg", 3);
        new File(storage, "Marked/.nomedia").createNewFile();
        new File(storage, "Marked/notes.txt").createNewFile();
        MainActivity main = start();

        // The second scan must list no photo twice.
        for (int scan = 0; scan < 2; scan++) {
            main.findViewById(R.id.scanBtn).performClick();
            // At 4999 ms nothing has started, yet the results are complete, because the background
            // work ran inline.
            idleFor(4999);
            assertNull(shadowOf(main).getNextStartedActivity());
            assertEquals(3, FilesCollector.foundFiles.size());
            assertEquals(new HashSet<>(Arrays.asList(plain, hidden, marked)), new HashSet<>(FilesCollector.foundFiles));
            assertEquals(new HashSet<>(Arrays.asList("DCIM", ".secret", "Marked")), new HashSet<>(FilesCollector.hashMapKeys));
            assertEquals(3, FilesCollector.hashMapKeys.size());
            assertEquals(Collections.singletonList(marked), FilesCollector.organizedByFolder.get("Marked"));

            // One more millisecond reaches 5000 ms, and the folder screen starts.
            idleFor(1);
            // Only the started screen is checked: a built folder screen would leave image-loader
            // threads running into the next scan, and they can move the test clock on.
            assertEquals(ImageDirectoryActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
