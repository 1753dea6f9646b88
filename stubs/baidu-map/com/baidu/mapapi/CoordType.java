// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): the coordinate systems
// that the app may ask the SDK to use.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
