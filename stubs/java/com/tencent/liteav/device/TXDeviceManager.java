// Stand-in for Tencent TRTC SDK device manager (needs the device's cameras): keeps which camera is selected.
package com.tencent.liteav.device;

public class TXDeviceManager {
    private boolean frontCamera = true;

    /**
     * This only records the choice; no camera is switched.
     */
    public int switchCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        return 0;
    }
}
