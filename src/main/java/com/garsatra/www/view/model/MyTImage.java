package com.garsatra.www.view.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.devio.takephoto.model.TImage;

/** A picked image as a grid item: type 0 is the add tile (a drawable id in compressPath), type 1 a picture. */
public class MyTImage extends TImage implements MultiItemEntity {
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
