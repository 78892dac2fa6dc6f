package com.obrevik.base.model;

import java.io.Serializable;

/**
 * One home-page banner image (ADV_LIST).
 */
public class Banner implements Serializable {
    String imgurl;

    public String getImgurl() {
        return imgurl;
    }
}
