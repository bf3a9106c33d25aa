// Stand-in for the image edit library's native beauty filter (com.xinlan.imageeditlibrary): skin
// smoothing and whitening written in plain Java over the bitmap's pixels.
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {
    /**
     * Smooths and whitens the mutable bitmap in place.
     *
     * @param smoothValue 0 (none) to 100: how far each pixel moves towards its neighbourhood mean;
     *                    strong edges move less, so features stay sharp
     * @param whiteValue  0 (none) to 100: strength of a logarithmic brightening curve
     */
    public static void handleSmoothAndWhiteSkin(Bitmap bitmap, float smoothValue, float whiteValue) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        if (smoothValue > 0) {
            smooth(px, w, h, Math.min(smoothValue, 100) / 100f);
        }
        if (whiteValue > 0) {
            int[] curve = new int[256];
            double beta = 1 + Math.min(whiteValue, 100) / 10.0;
            for (int i = 0; i < 256; i++) {
                curve[i] = (int) Math.round(255 * Math.log(i / 255.0 * (beta - 1) + 1) / Math.log(beta));
            }
            for (int i = 0; i < px.length; i++) {
                int c = px[i];
                px[i] = (c & 0xff000000) | curve[(c >> 16) & 0xff] << 16 | curve[(c >> 8) & 0xff] << 8 | curve[c & 0xff];
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    /** Box mean over a radius of about 1% of the shorter side, from summed-area tables per channel. */
    private static void smooth(int[] px, int w, int h, float level) {
        int r = Math.max(1, Math.min(w, h) / 100);
        long[][] sums = new long[3][(w + 1) * (h + 1)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = (y + 1) * (w + 1) + x + 1;
                for (int c = 0; c < 3; c++) {
                    long[] s = sums[c];
                    s[i] = (px[y * w + x] >> (16 - 8 * c) & 0xff) + s[i - 1] + s[i - w - 1] - s[i - w - 2];
                }
            }
        }
        for (int y = 0; y < h; y++) {
            int y0 = Math.max(0, y - r), y1 = Math.min(h, y + r + 1);
            for (int x = 0; x < w; x++) {
                int x0 = Math.max(0, x - r), x1 = Math.min(w, x + r + 1);
                int area = (y1 - y0) * (x1 - x0);
                int p = px[y * w + x];
                int out = p & 0xff000000;
                for (int c = 0; c < 3; c++) {
                    long[] s = sums[c];
                    int mean = (int) ((s[y1 * (w + 1) + x1] - s[y0 * (w + 1) + x1] - s[y1 * (w + 1) + x0]
                            + s[y0 * (w + 1) + x0]) / area);
                    int v = p >> (16 - 8 * c) & 0xff;
                    float k = level * Math.max(0, 1 - Math.abs(mean - v) / 64f);
                    out |= Math.round(v + (mean - v) * k) << (16 - 8 * c);
                }
                px[y * w + x] = out;
            }
        }
    }
}
