package com.drarerix.selfie_camera.candy.cam002.camera.helper;

// Facing and orientation of a camera, as in Camera.CameraInfo.
public class CameraSettings {
    public int facing;
    public int orientation;
}
