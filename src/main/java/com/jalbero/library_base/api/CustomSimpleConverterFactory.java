/*
 * Retrofit converter factory built around one Gson instance. Response bodies are converted by
 * CustomGsonResponseSimpleConverter and request bodies by CustomGsonRequestBodyConverter, each
 * given the Gson adapter for the declared type. Instances come only from the create methods, and
 * the no-argument create uses a default Gson.
 */
package com.jalbero.library_base.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class CustomSimpleConverterFactory extends Converter.Factory {

    public static CustomSimpleConverterFactory create() {
        return create(new Gson());
    }

    public static CustomSimpleConverterFactory create(Gson gson) {
        // A null Gson is rejected when the factory is created, so the error appears while Retrofit
        // is set up rather than at the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        return new CustomSimpleConverterFactory(gson);
    }

    private final Gson gson;



    private CustomSimpleConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The adapter is looked up for the exact declared type, including generic arguments,
        // through TypeToken.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonResponseSimpleConverter<>(gson, adapter);
    }


    @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                    Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonRequestBodyConverter<>(gson, adapter);
    }
}
