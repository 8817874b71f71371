/*
 * Generic reply envelope holding a status code string, a message and a payload in date.
 */
package com.garsatra.www.model.net;

import java.io.Serializable;

/**
 * http数据加载标准格式
 */
public class BaseResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;

    public String status;//: "-1",
    public String msg;//": "fail",
    public T date;
}
