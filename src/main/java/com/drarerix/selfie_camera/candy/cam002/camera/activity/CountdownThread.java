/*
 * While the activity's countdownRunning flag stays true, this loop sleeps one second and then
 * posts a HideTimerTask to the activity's handler.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

class CountdownThread implements Runnable {
    final CameraActivity owner;

    CountdownThread(CameraActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        while (owner.countdownRunning) {

            try {
                Thread.sleep(1000);

                owner.handler.post(new HideTimerTask(this));

            } catch (Exception e) {

            }

        }
    }
}
