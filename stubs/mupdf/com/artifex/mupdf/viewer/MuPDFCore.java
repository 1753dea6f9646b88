// Stand-in for MuPDF's native document core (libmupdf, not served by any registry): a renderer.
// It opens the file, checks that it is a PDF and counts its pages from the page objects; it draws
// no page content (drawPage leaves a blank white page).
package com.artifex.mupdf.viewer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MuPDFCore {

    private final int pageCount;

    public MuPDFCore(String path) throws IOException {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        }
        String text = new String(data, "ISO-8859-1");
        if (!text.startsWith("%PDF")) {
            throw new IOException("Cannot open document: " + path);
        }
        Matcher pages = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text);
        int count = 0;
        while (pages.find()) {
            count++;
        }
        pageCount = Math.max(count, 1);
    }

    public int countPages() {
        return pageCount;
    }

    public void drawPage(Bitmap bitmap, int page) {
        bitmap.eraseColor(Color.WHITE);
    }

    public void onDestroy() {
    }
}
