/*
 * Minimal response shape with a boolean code and a message, parsed by NewJsonCallback when the
 * payload type is Void.
 */
package com.garsatra.www.model.net;

import java.io.Serializable;

public class SimpleResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;
    public boolean code;
    public String msg;


    /**
     * Only code carries over; msg is not copied.
     */
    public LzyResponse toLzyResponse() {
        LzyResponse response = new LzyResponse();
        response.code = code;
        return response;
    }
}
