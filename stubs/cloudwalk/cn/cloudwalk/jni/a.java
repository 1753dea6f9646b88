// Plain stand-in for the CloudWalk ID-card detector (a vendor native library; not served by any registry):
// the detector's face-information type, under the name the app's code gives it.
package cn.cloudwalk.jni;

public class a {
}
