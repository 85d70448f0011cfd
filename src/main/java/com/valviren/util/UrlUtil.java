package com.valviren.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.valviren.FileUtil;

public class UrlUtil {
    // A file:// URI gives its path; any other URI is read through the content resolver.
    public static String getFilePathFromURI(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        return FileUtil.getFilePathFromContentUri(uri, context.getContentResolver());
    }
}
