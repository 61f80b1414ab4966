/*
 * Walks a folder tree depth-first and adds the absolute path of each file whose lower-cased name
 * ends in .jpg, .jpeg, .png or .gif to one shared static list.
 */
package app.quote.task;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Collects the paths of the image files under a folder and its subfolders.
 */
public final class ImageFileScanner {
    /**
     * This list is filled by every scan and never cleared here, so scanning a folder twice appends
     * its paths again after the first set.
     */
    public static ArrayList<String> paths = new ArrayList<>();

    public static void scanDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scanDirectory(file);
            } else {
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".gif")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
    }
}
