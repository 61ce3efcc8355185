/*
 * Contract for picking or taking photos through other apps, turning their results into stored
 * files, and checking for or deleting stored images by name.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.photo.business;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

public interface PhotoManager {
    void deleteImage(String photoName);

    void dispatchPickImageIntent(int requestCode);

    File dispatchTakePictureIntent(int requestCode);

    File handleGalleryResult(Intent data);

    File handlePhotoResult(Intent data, File tempFile);

    boolean isExist(String photoName);

    File saveImage(Uri imageUri);
}
