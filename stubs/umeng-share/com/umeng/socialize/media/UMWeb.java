// Plain stand-in for the Umeng Share SDK (a share service; not served by any registry): a web link to share. The
// app calls the title, description and thumbnail setters by the short names its build gave them
// (l = title, j = description, k = thumbnail, the same as setThumb).
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void l(String title) {
        this.title = title;
    }

    public void j(String description) {
        this.description = description;
    }

    public void k(UMImage thumb) {
        setThumb(thumb);
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
