// Plain stand-in for ijkplayer (a video player; not served by any registry): the interface through which
// the player reads media bytes from the app.
package tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

public interface IMediaDataSource {
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;
}
