/*
 * Reads an image file's pixel size without decoding the pixels. It then halves both sides together
 * until each fits within the device texture limit, capped at 2048.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.photo.business;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Pair;

import app.torvania.support.ImageUtils;

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope;

import javax.inject.Inject;

@ApplicationScope
public class ImageDimensionsReader {

    @Inject
    ImageDimensionsReader() {
    }

    public Pair<Integer, Integer> readDimensions(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is parsed, so outWidth and outHeight are filled in without allocating a
        // bitmap. If the file cannot be decoded they are -1 and the loop below is skipped.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getPath(), options);

        int maxSize = Math.min(ImageUtils.getMaxTextureSize(), 2048);

        // Halve both dimensions until they fit within the maximum size
        while (options.outWidth > maxSize || options.outHeight > maxSize) {
            // For example, 5000x3000 with a limit of 2048 becomes 2500x1500 and then 1250x750.
            // Integer division drops odd remainders.
            options.outWidth /= 2;
            options.outHeight /= 2;
        }
        return Pair.create(options.outWidth, options.outHeight);
    }
}
