/*
 * Synchronous JavaScript helpers that turn a content URI string into a file-system path, plus
 * static file-name checks. getRealPathFromUri delegates to FileUtil and may return null;
 * getRealPathFromUri123 queries all columns itself and, instead of throwing, returns a diagnostic
 * message string in place of a path.
 */
package com.valviren;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.File;

public class ReaderUtils extends ReactContextBaseJavaModule {
  public ReaderUtils(ReactApplicationContext reactContext) {
    super(reactContext) ;
  }
  public static final String TAG = "ReaderUtils";

  /**
   * Blocking synchronous, so the content query runs on the JS thread and the value returns
   * directly rather than through a promise or callback.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public String getRealPathFromUri(String contentUri){
    Uri uri = Uri.parse(contentUri);
    String imgPath = FileUtil.getFilePathFromContentUri(uri, getReactApplicationContext().getContentResolver());
    Log.d(TAG,"我进来了: ");
    return  imgPath;
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public String getRealPathFromUri123(String contentUri) {
    Log.v(TAG, "getRealPathFromUri: " + contentUri);
    String path = "";

    Cursor cursor = null;
    try {
      Uri uri = Uri.parse(contentUri);
      cursor = getReactApplicationContext().getContentResolver().query(uri, null, null, null, null);
      if (cursor != null && cursor.getColumnCount() > 0) {
        cursor.moveToFirst();
        // Throws when the DATA column is absent; that and any other exception becomes the "failed"
        // message string below, and the cursor is still closed.
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        path = cursor.getString(column_index);
        Log.v(TAG, "getRealPathFromUri: column_index=" + column_index + ", path=" + path);
      } else {
        path = "getRealPathFromUri: invalid cursor=" + cursor + ", contentUri=" + contentUri;
      }
    } catch (Exception e) {
      path = "getRealPathFromUri failed: " + e + ", contentUri=" + contentUri;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return  path;
  }

  // Part of the path after the last separator, or "" for a null or empty path
  public static String getFilenameWithExtension(String filePath) {
    if (filePath == null || filePath.length() == 0) {
      return "";
    }
    return filePath.substring(filePath.lastIndexOf(File.separator) + 1);
  }

  public static boolean isFilePathWithExtension(String filePath) {
    // True when the last path segment contains a dot, e.g. /a/b.pdf; a dot only in a directory, as
    // in /a.b/c, gives false.
    return getFilenameWithExtension(filePath).contains(".");
  }


  @Override
  public String getName() {
    return "ReaderUtils";
  }
}
