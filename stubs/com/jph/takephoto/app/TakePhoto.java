// Stand-in for the TakePhoto library (not served): picks or captures one image through the platform's intents.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Hands the picked or captured image, copied to the cache dir, to the listener; options are ignored. */
public class TakePhoto {

    private static final int REQUEST_PICK = 1001;
    private static final int REQUEST_CAPTURE = 1002;

    private final Activity mActivity;
    private final Fragment mFragment;
    private final TakeResultListener mListener;
    private Uri mCaptureUri;

    TakePhoto(Activity activity, Fragment fragment, TakeResultListener listener) {
        mActivity = activity;
        mFragment = fragment;
        mListener = listener;
    }

    public void onPickFromDocuments() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        start(intent, REQUEST_PICK);
    }

    public void onPickFromGallery() {
        onPickFromDocuments();
    }

    /**
     * The limit is ignored and one image is picked, whereas TakePhoto lets the user pick up to
     * limit images.
     */
    public void onPickMultiple(int limit) {
        onPickFromDocuments();
    }

    /**
     * No cropping happens here, unlike TakePhoto, which crops each picked image to the given
     * options.
     */
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        onPickFromDocuments();
    }

    public void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options) {
        onPickFromDocuments();
    }

    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        onPickFromDocuments();
    }

    /** The photo is taken into a MediaStore entry; {@code outPutUri} is not used. */
    public void onPickFromCapture(Uri outPutUri) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        mCaptureUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, mCaptureUri), REQUEST_CAPTURE);
    }

    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        onPickFromCapture(outPutUri);
    }

    /**
     * The empty body means results are never compressed, whereas TakePhoto compresses them with
     * the config.
     */
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
    }

    /**
     * The empty body means the options have no effect.
     */
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    private void start(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /** Called by the hosting activity or fragment with every result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_CAPTURE) {
            return;
        }
        Uri uri = requestCode == REQUEST_CAPTURE ? mCaptureUri : data == null ? null : data.getData();
        try {
            if (resultCode != Activity.RESULT_OK || uri == null) {
                mListener.takeCancel();
                return;
            }
            File file = "file".equals(uri.getScheme()) ? new File(uri.getPath()) : copyToCache(uri);
            mListener.takeSuccess(new TResult(new TImage(file.getPath())));
        } catch (IOException e) {
            mListener.takeFail(null, e.toString());
        } finally {
            if (requestCode == REQUEST_CAPTURE && mCaptureUri != null) {
                mActivity.getContentResolver().delete(mCaptureUri, null, null);
            }
        }
    }

    private File copyToCache(Uri uri) throws IOException {
        File file = new File(mActivity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /** Receives the outcome of a pick or capture. */
    public interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
