/*
 * Carries one video id as an int on top of the BaseResultModel fields.
 */
package com.valsario.jianyitong.model;

public class VideoModel extends BaseResultModel {

    private int videoId;

    public int getVideoId() {
        return videoId;
    }
}
