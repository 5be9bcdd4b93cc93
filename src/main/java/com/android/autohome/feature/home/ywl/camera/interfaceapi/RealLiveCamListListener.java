/*
 * Four callbacks that each take an int index; the default and delete callbacks also take a uuid
 * string.
 */
package com.android.autohome.feature.home.ywl.camera.interfaceapi;

public interface RealLiveCamListListener {

    void playCam(int i);

    void settingCam(int i);

    void defaultCam(int i ,String uuid);

    void delCam(int i , String uuid);

}
