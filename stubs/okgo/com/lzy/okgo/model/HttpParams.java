// Stand-in for OkGo 3.x (not served by any registry): a request's parameters, each key with a list of
// values (form fields, or the query of a GET) and of files (multipart parts, each under its name).
package com.lzy.okgo.model;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams implements Serializable {
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public LinkedHashMap<String, List<FileWrapper>> fileParamsMap = new LinkedHashMap<>();

    public static class FileWrapper implements Serializable {
        public File file;
        public String fileName;

        public FileWrapper(File file, String fileName) {
            this.file = file;
            this.fileName = fileName;
        }

        @Override
        public String toString() {
            return fileName;
        }
    }

    public void put(HttpParams params) {
        if (params == null) return;
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            urlParamsMap.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        for (Map.Entry<String, List<FileWrapper>> entry : params.fileParamsMap.entrySet()) {
            fileParamsMap.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    /** Replaces the key's values unless isReplace is given as false, which adds one more value. */
    public void put(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return;
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        if (isReplace == null || isReplace.length == 0 || isReplace[0]) values.clear();
        values.add(value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, long value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }


    public void put(String key, double value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, boolean value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    /** Adds the file to the key's files, under its own name. */
    public void put(String key, File file) {
        if (file != null) put(key, file, file.getName());
    }

    /** Adds the file to the key's files, sent under fileName. */
    public void put(String key, File file, String fileName) {
        if (key == null || file == null) return;
        List<FileWrapper> files = fileParamsMap.get(key);
        if (files == null) {
            files = new ArrayList<>();
            fileParamsMap.put(key, files);
        }
        files.add(new FileWrapper(file, fileName == null ? file.getName() : fileName));
    }

    public void putFileParams(String key, List<File> files) {
        if (files == null) return;
        for (File file : files) put(key, file);
    }

    public void putUrlParams(String key, List<String> values) {
        if (values == null) return;
        for (String value : values) put(key, value, false);
    }

    /** key=[values] pairs joined with '&', files after the values. */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet()) {
            if (result.length() > 0) result.append('&');
            result.append(entry.getKey()).append('=').append(entry.getValue());
        }
        for (Map.Entry<String, List<FileWrapper>> entry : fileParamsMap.entrySet()) {
            if (result.length() > 0) result.append('&');
            result.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return result.toString();
    }
}
