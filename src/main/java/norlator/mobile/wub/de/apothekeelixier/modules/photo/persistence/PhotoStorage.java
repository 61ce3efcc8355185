/*
 * Saves a photo referenced by a Uri into a target file as a downscaled JPEG, deletes stored
 * images, and creates uniquely named files for new captures. saveImage picks saveFromFile or
 * saveFromContent by Uri scheme. Both first decode only the bounds, then sample down by the
 * shorter side divided by 600, decode the pixels and compress at quality 80. The injected activity
 * (for the content resolver) and deviceType must be set before saving; only the file path rotates
 * landscape bitmaps on phones.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.photo.persistence;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import app.torvania.support.AppPaths;
import app.torvania.support.Logger;

import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope;
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import files.FileUtils;

@ActivityScope
public class PhotoStorage {
    @Inject
    DeviceType deviceType;
    @Inject
    AppCompatActivity activity;

    @Inject
    public PhotoStorage() {
    }

    /**
     * Joins the app image directory and a relative path with "/", so paths passed to deleteImage
     * are relative to that directory.
     */
    public static String resolvePath(String path) {
        return AppPaths.INSTANCE.getImageDirectory() + "/" + path;
    }

    public File createImageFile(final File imageDir) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "jpeg_" + timeStamp;
        // createTempFile puts a generated number between prefix and ".jpg", so two calls within
        // the same second still get distinct files.
        return File.createTempFile(imageFileName, ".jpg", imageDir);
    }

    public void deleteImage(String path) {

        File fileToDelete = new File(resolvePath(path));
        // delete returns false when the file is missing or cannot be removed; that outcome is only
        // logged, and callers get no signal.
        if (fileToDelete.delete()) {
            Logger.info("Image deleted successfully");
        } else {
            Logger.verbose("Image NOT deleted");
        }

    }

    public File saveImage(Uri src, File destination) throws IOException {
        String scheme = src.getScheme();
        // A Uri with no scheme gives null here, and a switch on a null String throws
        // NullPointerException; unknown schemes return null, so callers must check the result.
        switch (scheme) {
            case "file":
                return saveFromFile(src, destination);
            case "content":
                return saveFromContent(src, destination);
            default:
                Logger.debug("Unsupported scheme " + scheme);
                return null;
        }
    }

    protected File saveFromFile(Uri uri, File target) throws IOException {
        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixel memory.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getPath(), bmOptions);

        // Determine how much to scale down the image
        final int photoW = bmOptions.outWidth;
        final int photoH = bmOptions.outHeight;

        int scaleFactor = 600;
        // Integer division sets the sample size, e.g. 3000x2000 gives min(5, 3) = 3. Images under
        // 600 pixels on a side give 0, which BitmapFactory treats as full size.
        scaleFactor = Math.min(photoW / scaleFactor, photoH / scaleFactor);

        // Decode the image file into a Bitmap sized to fill the view
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;

        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath(), bmOptions);

        // decodeFile returns null for unreadable or non-image data; that is turned into an
        // IOException for the caller.
        if (bitmap == null) {
            String errorMessage = "Could not decode bitmap from " + uri;
            Logger.debug(errorMessage);
            throw new IOException(errorMessage);
        }

        // On phones a landscape bitmap is turned 90 degrees so it is stored portrait, e.g.
        // 1000x750 becomes 750x1000.
        if (deviceType == DeviceType.PHONE && bitmap.getWidth() > bitmap.getHeight()) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        // The stream is closed in finally even when compress throws.
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);

        } finally {
            if (os != null) {
                os.close();
            }
        }

        return target;
    }

    protected File saveFromContent(Uri src, File target) throws IOException {

        InputStream dis = null;
        FileOutputStream os = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        try {
            // A content stream is read once for bounds and then reopened for pixels, because the
            // first decode consumes it.
            dis = activity.getContentResolver().openInputStream(src);
            Bitmap bitmap = BitmapFactory.decodeStream(dis, null, options);
            FileUtils.closeInput(dis);

            // Same divisor and zero-means-full-size rule as the file path, e.g. 1200x900 gives
            // min(2, 1) = 1.
            int scale = Math.min(options.outWidth / 600, options.outHeight / 600);

            options.inJustDecodeBounds = false;
            options.inSampleSize = scale;

            dis = activity.getContentResolver().openInputStream(src);
            bitmap = BitmapFactory.decodeStream(dis, null, options);

            if (bitmap == null) {
                String errorMessage = "Could not decode bitmap from " + src;
                Logger.debug(errorMessage);
                throw new IOException(errorMessage);
            }

            FileUtils.closeInput(dis);

            os = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);

        } finally {
            // Both streams are closed here whether decoding, compressing or opening the output
            // failed.
            FileUtils.closeOutput(os);
            FileUtils.closeInput(dis);
        }
        return target;
    }
}
