/*
 * Activity-scoped PhotoManager that launches gallery and camera intents from the injected activity
 * and hands file creation, saving, lookup and deletion to PhotoStorage. For the camera,
 * dispatchTakePictureIntent creates a file in the external pictures directory, gives the camera
 * its content URI and returns the file. The caller keeps that file and later passes it to
 * handlePhotoResult, which saves it under the storage path with the same name. For the gallery,
 * handleGalleryResult saves the picked URI into a new file in the image directory through
 * saveImage. Failures are logged and show up as null or as an unwritten file.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.photo.business;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.torvania.support.AppPaths;
import app.torvania.support.Logger;

import de.wortundbildverlag.mobil.torvania.R;

import norlator.mobile.wub.de.apothekeelixier.commons.GenericFileProvider;
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope;
import norlator.mobile.wub.de.apothekeelixier.modules.photo.persistence.PhotoStorage;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

@ActivityScope
public class PhotoManagerImpl implements PhotoManager {

    /**
     * Both fields are set by member injection after construction, so they are still null inside
     * the constructor.
     */
    @Inject
    PhotoStorage photoStorage;
    @Inject
    AppCompatActivity activity;

    @Inject
    public PhotoManagerImpl() {
    }

    @Override
    public void deleteImage(String photoName) {
        photoStorage.deleteImage(photoName);
    }

    @Override
    public void dispatchPickImageIntent(int requestCode) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*");
        photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
        // The chooser lets the user pick a gallery app, and the result comes back to the
        // activity's onActivityResult under requestCode.
        activity.startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), requestCode);
    }

    @Override
    @Nullable
    public File dispatchTakePictureIntent(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // These grants let the camera app read and write the content URI passed as the output
        // target.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // Create the File where the photo should go
        File photoFile = null;
        try {
            photoFile = photoStorage.createImageFile(AppPaths.externalPicturesDirectory);
        } catch (IOException ex) {
            Logger.verboseWithException("Error during photo file creation", ex);
        }

        // Continue only if the File was successfully created
        if (photoFile == null) {
            // Returning null tells the caller that no capture was started.
            return null;
        }

        // The camera app is given a content URI from the file provider rather than a raw file
        // path.
        Uri photoURI = GenericFileProvider.getUri(photoFile, activity);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

        try {
            activity.startActivityForResult(takePictureIntent, requestCode);
        } catch (ActivityNotFoundException e) {
            Logger.verboseWithException("There's no external app for taking pictures", e);
            // The created file is still returned in this case.
            Toast.makeText(activity, R.string.no_photo_app_found_error, Toast.LENGTH_LONG).show();
        }

        return photoFile;
    }

    @Override
    public File handleGalleryResult(Intent data) {
        return saveImage(data.getData());
    }

    @Override
    public File handlePhotoResult(Intent data, File tempFile) {
        // The target keeps the temporary file's name but sits under PhotoStorage's resolved path.
        // If saving fails, this target is still returned and the error is only logged.
        File file = new File(PhotoStorage.resolvePath(tempFile.getName()));
        try {
            photoStorage.saveImage(Uri.fromFile(tempFile), file);
        } catch (IOException e) {
            Logger.verboseWithException("Moving file after taking picture failed", e);
        }
        return file;
    }

    @Override
    public boolean isExist(String photoName) {
        File file = new File(PhotoStorage.resolvePath(photoName));
        return file.exists();
    }

    @Override
    public File saveImage(Uri imageUri) {
        File file = null;
        try {
            // If createImageFile throws, file stays null and the catch block deletes nothing.
            file = photoStorage.createImageFile(AppPaths.INSTANCE.getImageDirectory());
            return photoStorage.saveImage(imageUri, file);
        } catch (IOException e) {
            // A target that was already created is removed after a failed save; a failed delete is
            // only logged.
            if (file != null && !file.delete()) {
                Logger.debug("Could not delete temporary file " + file);
            }
            return null;
        }
    }

}
