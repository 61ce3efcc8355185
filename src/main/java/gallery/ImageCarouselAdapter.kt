package gallery

import android.graphics.Rect

/**
 * Looping pages of an issue gallery widget: the images repeat [LOOPS] times, so that from the
 * starting page (the end of the range) the user can keep swiping through them round and round.
 */
class ImageCarouselAdapter(private val imagePaths: List<String>, frame: Rect) : SimpleImageAdapter(imagePaths, frame) {

    /**
     * With 3 images this gives 3000 pages. Page 2999 shows image 2999 % 3 = 2, the last one. An
     * empty list gives 0 pages.
     */
    override fun getCount(): Int = imagePaths.size * LOOPS

    override fun pathAt(position: Int): String = imagePaths[position % imagePaths.size]

    private companion object {
        const val LOOPS = 1000
    }
}
