// Plain stand-in for the CloudWalk ID-card detector (a vendor native library; not served by any registry):
// the native detector is not available, so creating a detector, detecting and releasing all answer
// NOT_AVAILABLE and no callback is ever made. a() is the accessor the app calls by its short name.
package cn.cloudwalk.jni;

public class IdCardDetect {
    public static final int NOT_AVAILABLE = -1;

    private static final IdCardDetect instance = new IdCardDetect();

    private IdCardDetect() {
    }

    public static IdCardDetect a() {
        return instance;
    }

    public static int cwCreateIDCardDetectorFromMem(String modelFileName) {
        return NOT_AVAILABLE;
    }

    public static int cwIDCardDetect(int handle, byte[] image, c_2 callback) {
        return NOT_AVAILABLE;
    }

    public static int cwReleaseIDCardDetector(int handle) {
        return NOT_AVAILABLE;
    }
}
