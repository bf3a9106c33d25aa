/*
 * Lays copies of one tile bitmap in a line-by-col grid on a white canvas of 15.2 by 10.2 units,
 * where each unit is drawn as scale pixels. setTile and setScale must be called before createGrid.
 * With scale left at 0 the width is 0, and Bitmap.createBitmap throws.
 */
package com.prilania.idphoto.android.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public class GridImageMaker {
    private Bitmap tile; // 单张照片
    private float tileWidth = 15.2f;
    private float tileHeight = 10.2f;
    private float rowGap = 3.5f; // 行间隔
    private float colGap = 2.5f;// 列间隔
    private float scale;

    // 拼照片
    public Bitmap createGrid(int line, int col) {

        // 根据列间隔和行间隔，算出照片之间实际的水平和垂直留白
        float colSpace = (tileWidth - (col * colGap)) / (col + 1);
        // rowSpace is the computed spacing; rowGap is the configured gap. Example: 2 lines give
        // (10.2 - 7) / 3 ≈ 1.07.
        float rowSpace = (tileHeight - (line * rowGap)) / (line + 1);
        // Each column reserves colGap units, and the remainder is split into col + 1 equal blanks.
        // For example, 2 columns give (15.2 - 5) / 3 = 3.4, while 7 columns leave a negative
        // blank, so the method returns null.
        if (colSpace < 0 || rowSpace < 0) {
            System.out.println("不合适生成");
            return null;
        }

        // 背景图片
        // 创建带内存的Bitmap
        int width = (int) (tileWidth * this.scale);
        int height = (int) (tileHeight * this.scale);
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // 背景图片
        //背景图片填充白色
        bm.eraseColor(Color.WHITE);
        // 创建画布
        Canvas canvas = new Canvas(bm);
        // 绘制照片
        for (int i = 0; i < line; i++) {
            for (int j = 0; j < col; j++) {
                // Example: with colSpace 3.4, column 1 starts at 2.5 + 2 * 3.4 = 9.3 units, before
                // scaling to pixels.
                float x = j * colGap + (j + 1) * colSpace;
                float y = i * rowGap + (i + 1) * rowSpace;
                // 把tile绘制到背景图片
                canvas.drawBitmap(tile, x * this.scale, y * this.scale, null);
            }
        }

        canvas.save();
        // 恢复画布
        canvas.restore();

        return bm;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setColGap(float colGap) {
        this.colGap = colGap;
    }

    public void setTile(Bitmap tile) {
        this.tile = tile;
    }

    public void setRowGap(float rowGap) {
        this.rowGap = rowGap;
    }
}
