/*
 * Single callback, BackScreen, with no arguments or return value.
 */
package com.ixlevex.mindmapping.utills;

public interface adBackScreenListener {
    void BackScreen();
}
