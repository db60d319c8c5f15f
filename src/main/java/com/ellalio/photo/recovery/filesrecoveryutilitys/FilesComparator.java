/*
 * Sorts files newest first; Long.compare avoids the overflow that subtracting two timestamps could
 * give.
 */
package com.ellalio.photo.recovery.filesrecoveryutilitys;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first by last-modified time.
 */
public class FilesComparator implements Comparator<File> {

    @Override
    public int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
