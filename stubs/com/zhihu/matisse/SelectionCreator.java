// Stand-in for the Matisse picker library (com.zhihu.matisse): builds the request for the system
// image picker and keeps the filters in the selection spec (Matisse.filters) for the result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

public final class SelectionCreator {
    private final Activity activity;
    private final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        Matisse.filters.clear();
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.toString();
        }
        intent.setType("image/*").addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_MIME_TYPES, types);
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        // This only allows or forbids picking several items and sets no count, unlike the library,
        // which caps the selection at maxSelectable.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        Matisse.filters.add(filter);
        return this;
    }

    // The setters below shape the library's own picker screen; the system picker has no such
    // settings, so they change nothing.

    public SelectionCreator theme(int themeId) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        return this;
    }

    /** Opens the system image picker; the result comes to the activity's onActivityResult. */
    public void forResult(int requestCode) {
        Matisse.context = activity.getApplicationContext();
        activity.startActivityForResult(intent, requestCode);
    }
}
