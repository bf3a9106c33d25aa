// Stand-in for the Matisse picker library (com.zhihu.matisse): picks pictures through the system
// image picker and turns its result into file paths, each judged by the registered filters first.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** The selection spec of the last creator: its filters and the application context. */
    static final List<Filter> filters = new ArrayList<>();
    static Context context;

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /** The file paths of the picked pictures that every filter accepts; a refusal shows its message. */
    public static List<String> obtainPathResult(Intent data) {
        // Reads the Uris returned by the system picker, unlike the library, which returns the
        // paths its own picker screen put in the result extras.
        List<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (data.getData() != null) {
            uris.add(data.getData());
        } else if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        }
        for (Uri uri : uris) {
            String path = pathOf(uri);
            if (path != null && accepted(uri, path)) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static boolean accepted(Uri uri, String path) {
        String type = context.getContentResolver().getType(uri);
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(path);
        }
        if (type == null) {
            try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
                type = URLConnection.guessContentTypeFromStream(in);
            } catch (IOException ignored) {
            }
        }
        Item item = new Item(uri, type, new File(path).length());
        // Filters run here on the returned result, whereas the library applies them while the user
        // picks, before an item can be selected.
        for (Filter filter : filters) {
            IncapableCause cause = filter.filter(context, item);
            if (cause != null) {
                Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /** file: gives its path; content: the MediaStore DATA path when readable, else a cache copy. */
    private static String pathOf(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            int column = cursor == null || !cursor.moveToFirst() ? -1 : cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            String path = column < 0 ? null : cursor.getString(column);
            if (path != null && new File(path).canRead()) {
                return path;
            }
        }
        // The library never copies to the cache; a cache copy is made only when no readable
        // MediaStore path exists.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            copy.delete();
            return null;
        }
    }
}
