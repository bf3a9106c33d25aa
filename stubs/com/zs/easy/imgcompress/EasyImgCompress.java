// Stand-in for the EasyImgCompress library (com.zs.easy.imgcompress): scales a picture down to
// maxPx on its longer side and JPEG-compresses it under maxSize KB into the cache dir. Runs on the
// calling thread; the listener is called on that thread too.
package com.zs.easy.imgcompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class EasyImgCompress {
    public static SinglePicBuilder withSinglePic(Context context, String path) {
        return new SinglePicBuilder(context, path);
    }

    public static class SinglePicBuilder {
        private final Context context;
        private final String path;
        private int maxPx = 1200;
        private int maxSize = 1024;
        private OnCompressSinglePicListener listener;

        private SinglePicBuilder(Context context, String path) {
            this.context = context;
            this.path = path;
        }

        public SinglePicBuilder maxPx(int maxPx) {
            this.maxPx = maxPx;
            return this;
        }

        /** @param maxSize the largest output in KB */
        public SinglePicBuilder maxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public SinglePicBuilder setOnCompressSinglePicListener(OnCompressSinglePicListener listener) {
            this.listener = listener;
            return this;
        }

        public void start() {
            listener.onStart();
            if (!new File(path).isFile()) {
                listener.onError("No such file: " + path);
                return;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longer = Math.max(options.outWidth, options.outHeight);
            if (longer <= 0) {
                listener.onError("Cannot decode " + path);
                return;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (longer / (options.inSampleSize * 2) >= maxPx) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                listener.onError("Cannot decode " + path);
                return;
            }
            float scale = (float) maxPx / Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (scale < 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 100;
            do {
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                quality -= 5;
            } while (out.size() > maxSize * 1024L && quality > 0);
            File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                out.writeTo(fos);
            } catch (IOException e) {
                listener.onError(e.getMessage());
                return;
            }
            listener.onSuccess(file);
        }
    }
}
