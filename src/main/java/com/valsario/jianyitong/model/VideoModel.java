package com.valsario.jianyitong.model;

public class VideoModel extends BaseResultModel {

    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}
