/*
 * Static file helpers shared by the React bridge and the launcher activity: resolving a content
 * URI to a file-system path through the MediaStore DATA column, formatting a byte count as whole
 * megabytes, and copying one file to another path.
 */
package com.valviren;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtil {
    public static String getFilePathFromContentUri(Uri contentUri,
                                                   ContentResolver contentResolver) {
        String filePath = null;
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};

        Cursor cursor = contentResolver.query(contentUri, filePathColumn, null,
                null, null);
        // Reads only the first row; the DATA column holds the item's file-system path. With no
        // cursor, row or column the path is null.
        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (cursor.moveToFirst() && columnIndex >= 0) {
                    filePath = cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
        }
        return filePath;
    }

    public static String showLongFileSize(long length) {
        // Integer division truncates, so 5,767,168 bytes (5.5 MB) gives 5MB and anything under
        // 1,048,576 bytes gives 0MB.
        return length / (1024 * 1024) + "MB";
    }

    /**
     * Returns true only after every byte is written; a missing, non-regular or unreadable source
     * returns false before anything is opened, and any I/O exception is printed and also yields
     * false.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (!oldfile.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldfile.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldfile.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }

            // Opening the output creates or truncates newPath; try-with-resources closes both
            // streams even when a read or write throws.
            try (FileInputStream fis = new FileInputStream(oldPath);
                 FileOutputStream fos = new FileOutputStream(newPath)) {
                byte[] buffer = new byte[1024];

                // Copies in 1 KB chunks, writing only the byteread bytes each read filled.
                while ((byteread = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteread);
                }
                fos.flush();
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
