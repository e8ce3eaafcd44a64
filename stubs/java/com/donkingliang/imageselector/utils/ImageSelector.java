/*
 * Stand-in for ImageSelector (com.donkingliang.imageselector), which no registry serves: builds
 * the request and starts ImageSelectorActivity, which lets the user pick images (or take a photo)
 * and returns their file paths as the String list extra SELECT_RESULT.
 */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {
    /** Result extra: ArrayList<String> of the chosen images' file paths. */
    public static final String SELECT_RESULT = "select_result";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean useCamera = true;
        private boolean single;
        private int maxSelectCount;
        private boolean canPreview = true;
        private boolean onlyTakePhoto;
        private boolean crop;
        private ArrayList<String> selected;

        /** Offer the camera next to the gallery. */
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** Most images to return; 0 or less for no limit. */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public ImageSelectorBuilder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        /** Go straight to the camera, without the gallery. */
        public ImageSelectorBuilder onlyTakePhoto(boolean onlyTakePhoto) {
            this.onlyTakePhoto = onlyTakePhoto;
            return this;
        }

        public ImageSelectorBuilder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        /** Images already chosen; they count against the max and are not returned again. */
        public ImageSelectorBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(intent(activity), requestCode);
        }

        public void start(Fragment fragment, int requestCode) {
            fragment.startActivityForResult(intent(fragment.requireContext()), requestCode);
        }

        private Intent intent(Context context) {
            return new Intent(context, ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.EXTRA_USE_CAMERA, useCamera)
                    .putExtra(ImageSelectorActivity.EXTRA_SINGLE, single)
                    .putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, maxSelectCount)
                    .putExtra(ImageSelectorActivity.EXTRA_CAN_PREVIEW, canPreview)
                    .putExtra(ImageSelectorActivity.EXTRA_ONLY_TAKE_PHOTO, onlyTakePhoto)
                    .putExtra(ImageSelectorActivity.EXTRA_CROP, crop)
                    .putStringArrayListExtra(ImageSelectorActivity.EXTRA_SELECTED, selected);
        }
    }
}
