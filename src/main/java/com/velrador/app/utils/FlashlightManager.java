/*
 * Both public methods go through setFlashMode, which writes one flash mode to an open Camera and
 * does nothing for null.
 */
package com.velrador.app.utils;

import android.hardware.Camera;

/**
 * Torch of an open camera; nothing happens while no camera is open.
 */
public class FlashlightManager {

    public static void turnLightOn(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_TORCH);
    }

    public static void turnLightOff(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_OFF);
    }

    private static void setFlashMode(Camera camera, String mode) {
        if (camera != null) {
            // Settings are read, changed and written back as a whole, because a Camera takes new
            // settings only through setParameters.
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
