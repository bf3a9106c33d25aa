// Stand-in for the Matisse picker library (com.zhihu.matisse): the thumbnail loader type. The
// system picker used here draws its own thumbnails, so nothing is called on it.
package com.zhihu.matisse.engine;

/**
 * Declares no methods, unlike the library's loader interface.
 */
public interface ImageEngine {
}
