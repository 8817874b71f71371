/*
 * Reply envelope holding a results payload and a code flag.
 */
package com.garsatra.www.model.net;

import java.io.Serializable;

/**
 * http数据加载标准格式
 */
public class LzyResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;

    /**
     * results : 服务器返回的具体数据
     */


    public T results;
    /**
     * True means failure: JsonConvert throws on it, and toString prints it as error.
     */
    public boolean code;


    @Override
    public String toString() {
        return "LzyResponse{" +
                "error=" + code +
                ", results=" + results +
                '}';
    }
}
