/*
 * Callback that receives a handwritten picture's url and the board height.
 */
package com.artifex.mupdf.viewer;

public interface IHandWritePicListener {
    void onResut(String url, float boardHeight);
}
