/*
 * Stand-in for ImageSelector (com.donkingliang.imageselector), which no registry serves: the
 * picking screen. It hands over to the system's image picker (or camera), copies what comes back
 * into the app's cache directory and returns those files' paths as ImageSelector.SELECT_RESULT.
 * The system picker does its own preview; cropping is not offered.
 */
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_USE_CAMERA = "use_camera";
    public static final String EXTRA_SINGLE = "single";
    public static final String EXTRA_MAX_COUNT = "max_select_count";
    /**
     * Never read here, so it changes nothing; in ImageSelector it decides whether tapping an image
     * opens a full-size preview.
     */
    public static final String EXTRA_CAN_PREVIEW = "can_preview";
    public static final String EXTRA_ONLY_TAKE_PHOTO = "only_take_photo";
    public static final String EXTRA_CROP = "crop";
    public static final String EXTRA_SELECTED = "selected";

    private static final String TAG = "ImageSelector";
    private static final String STATE_PHOTO_URI = "photo_uri";
    private static final int REQUEST_PICK = 1;

    private Uri photoUri;
    private boolean photoUsed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable(STATE_PHOTO_URI);
            return; // the picker is already open
        }
        Intent camera = cameraIntent();
        Intent request;
        if (getIntent().getBooleanExtra(EXTRA_ONLY_TAKE_PHOTO, false)) {
            request = camera;
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !getIntent().getBooleanExtra(EXTRA_SINGLE, false) && remaining() != 1);
            request = Intent.createChooser(pick, null);
            if (getIntent().getBooleanExtra(EXTRA_USE_CAMERA, true)) {
                request.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        try {
            startActivityForResult(request, REQUEST_PICK);
        } catch (Exception e) {
            Log.w(TAG, "no picker or camera available", e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_PHOTO_URI, photoUri);
    }

    /** A camera request that writes the full-size photo to a new MediaStore entry when one can be made. */
    private Intent cameraIntent() {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            photoUri = null; // the camera then returns a small bitmap in "data"
        }
        if (photoUri != null) {
            camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }
        return camera;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            try {
                collect(data, paths);
            } catch (IOException e) {
                Log.w(TAG, "cannot copy the chosen images", e);
            }
        }
        if (photoUri != null && !photoUsed) {
            try {
                getContentResolver().delete(photoUri, null, null); // no photo was taken into it
            } catch (Exception ignored) {
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        }
        finish();
    }

    private void collect(Intent data, List<String> paths) throws IOException {
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) { // camera
            Object thumbnail = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
            if (thumbnail instanceof Bitmap) {
                File file = newFile();
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                paths.add(file.getAbsolutePath());
            } else if (photoUri != null) {
                uris.add(photoUri);
                photoUsed = true;
            }
        }
        int limit = getIntent().getBooleanExtra(EXTRA_SINGLE, false) ? 1 : remaining();
        for (Uri uri : uris) {
            if (limit > 0 && paths.size() >= limit) {
                break;
            }
            InputStream source = getContentResolver().openInputStream(uri);
            if (source == null) {
                continue;
            }
            File file = newFile();
            try (InputStream in = source; OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            paths.add(file.getAbsolutePath());
        }
    }

    /** How many more images may be returned: the max less those already selected; 0 means no limit. */
    private int remaining() {
        int max = getIntent().getIntExtra(EXTRA_MAX_COUNT, 0);
        if (max <= 0) {
            return 0;
        }
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        return Math.max(1, max - (selected == null ? 0 : selected.size()));
    }

    private File newFile() throws IOException {
        File dir = new File(getCacheDir(), "image_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 10000) + ".jpg");
    }
}
