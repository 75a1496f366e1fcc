// Stand-in for the lib_zxing library (not served): holds the platform camera while scanning.
package com.uuzuche.lib_zxing.camera;

import android.hardware.Camera;

public final class CameraManager {
    private static final CameraManager cameraManager = new CameraManager();
    private Camera camera;

    public static CameraManager get() {
        return cameraManager;
    }

    /** The open camera (for the torch), or null when none is open. */
    public Camera getCamera() {
        return camera;
    }

    public void openDriver() {
        camera = Camera.open();
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
