// Stand-in for TakePhoto 4 (org.devio.takephoto): one picked or captured image.
package org.devio.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {
    public enum FromType {CAMERA, OTHER}

    private String originalPath;
    private String compressPath;
    private FromType fromType;
    private boolean cropped;
    private boolean compressed;

    public TImage() {
    }

    public static TImage of(String path, FromType fromType) {
        TImage image = new TImage();
        image.originalPath = path;
        image.fromType = fromType;
        return image;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public FromType getFromType() {
        return fromType;
    }

    public void setFromType(FromType fromType) {
        this.fromType = fromType;
    }

    public boolean isCropped() {
        return cropped;
    }

    public void setCropped(boolean cropped) {
        this.cropped = cropped;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
