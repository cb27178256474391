/*
 * Turns a raw response body into a typed object for Retrofit, checking the server's envelope
 * first. The body is read once into a JSONObject and an empty "data" field is removed. Only when
 * "code" is 200, or "msg" equals "success" in any case, is the rewritten JSON given to the Gson
 * adapter; otherwise an ApiException carries the server's code and message. Every failure leaves
 * this method as an ApiException, and the finally block closes the body.
 */
package com.jalbero.library_base.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.jalbero.library_base.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Supplies the JsonReader settings, while adapter does the decoding into T.
     */
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JSONObject jsonObject = null;
        T result = null;
        try {
            // string() consumes the body, so every later step works on this copy and not on the
            // stream.
            String response = value.string();//先拿到服务器返回的数据
            try {
                jsonObject = new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
                // A body that is not a JSON object fails here with code -1.
                throw new ApiException(-1, e.getLocalizedMessage());
            }
            // A missing or non-numeric "code" becomes -1, which leads to the error branch unless
            // msg is "success".
            int code = jsonObject.optInt("code",-1);
            String data = jsonObject.optString("data");
            LogUtils.e("getdata", "data : " +data );
            // Removing the key lets the adapter see "data" as absent, instead of being handed an
            // empty string for a field that may expect an object or a list.
            if(TextUtils.isEmpty(data)){
                /**此处做了处理，如若data为空 ，直接把data移除掉*/
                jsonObject.remove("data");
            }
            LogUtils.e("getdata change", "data : " + jsonObject.toString());
            //此处判断请求的code,如果code为错误的code,返回自定义异常
            String msg = jsonObject.optString("msg");

            // The rebuilt JSON, not the original bytes, is decoded, so the removal above takes
            // effect.
            String finalResonse = jsonObject.toString();
            // Example: {"code":500,"msg":"success"} is still decoded, while
            // {"code":401,"message":"expired"} has no "msg" and throws ApiException(401,
            // "expired") through the fallback below.
            if (code == 200 || "success".equalsIgnoreCase(msg)) {
                //解析
                MediaType mediaType = value.contentType();
                // The charset comes from Content-Type and defaults to UTF-8. The same charset
                // encodes and decodes the string, so the round trip keeps the text intact.
                Charset charset = mediaType != null ? mediaType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
                //使用json创建inputStream
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(finalResonse.getBytes(charset));
                Reader reader = new InputStreamReader(byteArrayInputStream, charset);
                JsonReader jsonReader = gson.newJsonReader(reader);
                result = adapter.read(jsonReader);
                // Trailing content after the top-level value is rejected; the generic catch turns
                // this into ApiException(-1).
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
            }else {
                LogUtils.e("apiException", "value " +value.contentLength()+","+value.contentType() );
                if(TextUtils.isEmpty(msg)){
                    msg = jsonObject.optString("message");
                }
                value.close();
                throw new ApiException(code, msg);
            }
        } catch (ApiException e) {
            // Rethrown as is, so the server's code is not replaced by -1 in the catch below.
            throw e;
        } catch (Exception e) {
            LogUtils.e("api", "exception " + e.getLocalizedMessage());
            throw new ApiException(-1,e.getLocalizedMessage());
        } finally {
            value.close();
        }
        return result;
    }
}
