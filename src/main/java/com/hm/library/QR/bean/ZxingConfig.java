/*
 * Holds the two scanner switches, both on by default. Being Serializable, the object can be passed
 * whole as an Intent extra.
 */
package com.hm.library.QR.bean;

import java.io.Serializable;

/**
 * The scanner's settings: whether a found code beeps and vibrates.
 */
public class ZxingConfig implements Serializable {

    private boolean isPlayBeep = true;
    private boolean isShake = true;

    public boolean isPlayBeep() {
        return isPlayBeep;
    }

    public void setPlayBeep(boolean playBeep) {
        isPlayBeep = playBeep;
    }

    public boolean isShake() {
        return isShake;
    }

    public void setShake(boolean shake) {
        isShake = shake;
    }
}
