// Stand-in for lzy ImagePicker's ImageItem: one picked image, by its file path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;

    public ImageItem() {
    }

    public ImageItem(String path) {
        this.path = path;
    }
}
