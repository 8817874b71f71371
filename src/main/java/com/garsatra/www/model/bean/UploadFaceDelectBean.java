package com.garsatra.www.model.bean;

/**
 * Reply of api/faceimage/delete; the screen reads none of its fields.
 */
public class UploadFaceDelectBean {
}
