/*
 * Static fields that keep the last scan's results for every screen, from one scan until
 * MainActivity clears them before the next.
 */
package com.ellalio.photo.recovery.filesrecoveryutilitys;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Results of the last scan, shared by the screens: every picture found, and the same pictures
 * grouped by parent folder name, with the folder names in the order first seen.
 */
public class FilesCollector {

    public static ArrayList<File> foundFiles = new ArrayList<>();

    public static HashMap<String, ArrayList<File>> organizedByFolder = new HashMap<>();

    /**
     * The order of the folder tiles: a folder's index in this list is the position extra that
     * PhotoViewActivity reads.
     */
    public static ArrayList<String> hashMapKeys = new ArrayList<>();
}
