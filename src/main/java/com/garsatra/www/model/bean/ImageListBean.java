package com.garsatra.www.model.bean;

import java.util.List;

/**
 * Raw reply of api/image/upload: the URLs of the stored images under "date".
 */
public class ImageListBean {
    private List<String> date;

    public List<String> getDate() {
        return date;
    }
}
