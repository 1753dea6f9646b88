package com.valsario.jianyitong.model;

public class VideoModel extends BaseResultModel {

    private Integer videoId;

    public Integer getVideoId() {
        return videoId;
    }
}
