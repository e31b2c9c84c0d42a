package com.drataTra.pl.net;

import com.drataTra.pl.bean.event.BaseMessageEvent;
import com.drataTra.pl.net.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Blocking JSON calls to the backend (run them on AppExecutors). A failure never throws: it gives a
 * response with code -1 and a message.
 */
public class Api {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();

    /** GET when body is null, else POST of the body as JSON. */
    public static <T> ApiResponse<T> call(String path, Object body, Type dataType) {
        Request.Builder builder = new Request.Builder().url(NetApplication.getBaseUrl() + path);
        if (body != null) builder.post(RequestBody.create(JSON, GsonUtil.toJson(body)));
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            ApiResponse<T> result = GsonUtil.fromJson(response.body().string(),
                    TypeToken.getParameterized(ApiResponse.class, dataType).getType());
            if (result == null) throw new IllegalStateException("HTTP " + response.code());
            return result;
        } catch (Exception e) {
            ApiResponse<T> failed = new ApiResponse<>();
            failed.msg = "网络错误：" + e.getMessage();
            return failed;
        }
    }

    /** Fills the event from the response and posts it. */
    public static void post(BaseMessageEvent event, ApiResponse<?> response) {
        event.success = response.isSuccess();
        event.msg = response.getMsg();
        event.result = response.getData();
        EventBus.getDefault().post(event);
    }
}
