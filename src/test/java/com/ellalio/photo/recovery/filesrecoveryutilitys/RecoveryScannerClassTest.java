/*
 * Checks that the scanner groups pictures by the name of their parent folder, so DCIM/Camera and
 * Pictures/Camera merge into one Camera group, with each group newest first and the keys in the
 * order first seen.
 */
package com.ellalio.photo.recovery.filesrecoveryutilitys;

import static org.junit.Assert.assertEquals;

import com.ellalio.photo.recovery.AppTest;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class RecoveryScannerClassTest extends AppTest {

    @Test
    public void sameNamedFoldersShareOneGroupNewestFirst() throws Exception {
        File oldest = picture("Pictures/Camera/old.jpg", 1);
        File newest = picture("DCIM/Camera/new.jpg", 2);
        File middle = picture("DCIM/mid.jpg", 3);
        // Times in ms are newest 3e9, middle 2e9 and oldest 1e9. Newest first, the files meet
        // Camera, DCIM, Camera in that order, so the keys come out as Camera then DCIM.
        oldest.setLastModified(1_000_000_000L);
        middle.setLastModified(2_000_000_000L);
        newest.setLastModified(3_000_000_000L);
        // Cleared by hand, because this test calls the scanner directly and never presses
        // MainActivity's scan button.
        FilesCollector.foundFiles.clear();
        FilesCollector.organizedByFolder.clear();
        FilesCollector.hashMapKeys.clear();

        RecoveryScannerClass scanner = new RecoveryScannerClass(
                new ArrayList<>(Collections.singletonList(storage.getPath())), start(), null);
        // Calls the scanning and grouping steps directly instead of executing the task.
        scanner.scanSelectedDirectories();
        scanner.organizeFoundFiles(null);

        assertEquals(Arrays.asList("Camera", "DCIM"), FilesCollector.hashMapKeys);
        assertEquals(Arrays.asList(newest, oldest), FilesCollector.organizedByFolder.get("Camera"));
        assertEquals(Collections.singletonList(middle), FilesCollector.organizedByFolder.get("DCIM"));
    }
}
