package com.prilania.idphoto.android.util;

import android.graphics.Point;
import android.graphics.RectF;

/**
 * 计算几何工具
 */
public class GeometryUtils {

	/**
	 * 将矩形缩放scale倍
	 *
	 * @param rect  矩形
	 * @param scale 缩放的倍数
	 */
	public static void scaleRect(RectF rect, float scale) {
		float w = rect.width();
		float h = rect.height();
		// Half the growth goes to each side, so the center stays fixed. Example: width 100, scale
		// 1.5 moves each side 25.
		float a = ((w * scale) - w) / 2;
		float b = ((h * scale) - h) / 2;
		rect.left -= a;
		rect.top -= b;
		rect.right += a;
		rect.bottom += b;
	}

	/**
	 * 旋转矩形
	 *
	 * @param rect  矩形
	 * @param x     旋转点的x
	 * @param y     旋转点的y
	 * @param angle 旋转的角度
	 */
	public static void rotateRect(RectF rect, float x, float y, float angle) {
		float a = rect.centerX();
		float b = rect.centerY();
		float sinA = (float) Math.sin(Math.toRadians(angle));
		float cosA = (float) Math.cos(Math.toRadians(angle));

		a = a - x;
		b = b - y;
		float newX = ((x + (a * cosA)) - (b * sinA));
		float newY = ((y + (b * cosA)) + (a * sinA));
		// Only the center is rotated about (x, y); the width and height stay the same.
		rect.offset(newX - rect.centerX(), newY - rect.centerY());
	}

	/**
	 * 旋转点
	 *
	 * @param p     要旋转的点
	 * @param x     旋转点的x
	 * @param y     旋转点的y
	 * @param angle 旋转的角度
	 */
	public static void rotatePoint(Point p, float x, float y, float angle) {
		float sinA = (float) Math.sin(Math.toRadians(angle));
		float cosA = (float) Math.cos(Math.toRadians(angle));

		// The cast truncates toward zero, so results may be one pixel off from rounding.
		int newX = (int) ((x + ((p.x - x) * cosA)) - ((p.y - y) * sinA));
		int newY = (int) ((y + ((p.y - y) * cosA)) + ((p.x - x) * sinA));

		p.set(newX, newY);
	}
}
