/*
 * Wraps ContentResolver.query with an optional row limit. It returns null rather than throwing
 * when there is no resolver or the provider rejects the operation.
 */
package com.mimeza.voicetool.toolBox.tool6;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class MusicUtils {
    public static Cursor query(Context context, Uri uri, String[] projection,
                               String selection, String[] selectionArgs, String sortOrder, int limit) {
        try {
            ContentResolver resolver = context.getContentResolver();
            if (resolver == null) {
                return null;
            }
            // A limit of 0 or less leaves the URI as it is. A limit of 20 appends limit=20, which
            // has effect only if the provider reads that parameter.
            if (limit > 0) {
                uri = uri.buildUpon().appendQueryParameter("limit", "" + limit)
                        .build();
            }
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (UnsupportedOperationException ex) {
            return null;
        }

    }
}
