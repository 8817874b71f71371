/*
 * OkGo converter that parses a response into an LzyResponse, or into a SimpleResponse for Void
 * payloads, using the type argument of the concrete subclass.
 */
package com.garsatra.www.model.net;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public class JsonConvert<T> implements Converter<T> {

    @Override
    public T convertResponse(Response response) throws Exception {
        // Needs a subclass with a concrete type such as JsonConvert<LzyResponse<Foo>>, which gives
        // rawType LzyResponse and typeArgument Foo.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        if (!(type instanceof ParameterizedType)) throw new IllegalStateException("没有填写泛型参数");
        Type rawType = ((ParameterizedType) type).getRawType();
        Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
        JsonReader jsonReader = new JsonReader(response.body().charStream());
        if (typeArgument == Void.class) {
            SimpleResponse simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
            response.close();
            return (T) simpleResponse.toLzyResponse();
        }

        if (rawType == LzyResponse.class) {
            LzyResponse lzyResponse = Convert.fromJson(jsonReader, type);
            response.close();
            // A code of true marks an error, so such a reply throws instead of returning.
            boolean error = lzyResponse.code;
            if (error) throw new IllegalStateException("错误代码：");
            return (T) lzyResponse;
        } else {
            response.close();
            throw new IllegalStateException("基类错误无法解析!");
        }
        } finally {
            // The finally block closes the response on every path, including parse exceptions.
            response.close();
        }
    }
}
