package pl.aprilapps.easyphotopicker;

import java.io.File;

/** Stand-in for EasyImage (pl.aprilapps.easyphotopicker, not served): told about the picked image. */
public abstract class DefaultCallback {
    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);
}
