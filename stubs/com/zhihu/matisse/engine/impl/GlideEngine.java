// Stand-in for the Matisse picker library (com.zhihu.matisse): the Glide thumbnail loader (marker).
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Loads nothing, unlike the library's class, which draws thumbnails with Glide.
 */
public class GlideEngine implements ImageEngine {
}
