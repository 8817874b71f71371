package com.garsatra.www.model.bean;

/**
 * Reply of api/door/key; the screen reads none of its fields.
 */
public class GetOpenDoorKeyBean {
}
