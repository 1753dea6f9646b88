// Plain stand-in for the BJCA live-face check SDK (a camera face check; not served by any registry):
// receives the best face image and the image of each action, keyed by action code.
package cn.org.bjca.ocr.callback;

import java.util.HashMap;

public interface LiveCallback {
    void onLiveImages(byte[] bestFace, HashMap<Integer, byte[]> faceImages);
}
