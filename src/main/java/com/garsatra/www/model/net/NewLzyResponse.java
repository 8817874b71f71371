/*
 * Generic envelope that NewJsonCallback parses from server JSON: a status code string, a message,
 * a result number and a typed data payload.
 */
package com.garsatra.www.model.net;

import java.io.Serializable;

public class NewLzyResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;

    public String code;
    public String message;
    public int result;
    public T data;

}
