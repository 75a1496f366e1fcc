// Stand-in for the TakePhoto library (not served): a fragment that owns a TakePhoto and gets its results.
package com.jph.takephoto.app;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jph.takephoto.model.TResult;

/** Subclasses override the take* callbacks and call super.onActivityResult. */
public class TakePhotoFragment extends Fragment implements TakePhoto.TakeResultListener {

    private TakePhoto mTakePhoto;

    /** Needs the fragment to be attached to its activity. */
    public TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            mTakePhoto = new TakePhoto(getActivity(), this, this);
        }
        return mTakePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
