/*
 * Builds OkHttp request pieces: a fresh default parameter map, JSON bodies, and multipart forms
 * whose file parts come from images compressed with Luban.
 */
package com.base.util;

import com.base.BaseApp;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class HttpParamUtil {
    public static final String DEF_HEADER = "Content-type:application/json";

    public static Map<String, Object> getParamDeftMap(){
        // A new HashMap is made on every call, so callers can add fields without affecting each
        // other.
        Map<String, Object> map = new HashMap();
        map.put("registerType", 0);
        return map;
    }



    public static MultipartBody.Builder getMultipartBodyBuilder() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        return builder;
    }

    public static RequestBody getDefRequestBody(String str) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(JSON, str);
    }

    public static MultipartBody.Builder getDefFileBodyBuilder(List<String> pathList) {
        MultipartBody.Builder builder = getMultipartBodyBuilder();
        addFormFileListDataPart(pathList, "files", builder);
        return builder;
    }

    public static void addFormFileListDataPart(List<String> pathList, String pathName, MultipartBody.Builder builder) {
        try {
            // Luban compresses synchronously through get(). Every compressed file is added under
            // the same part name with its own file name. An empty result or an IOException leaves
            // the builder without file parts.
            List<File> files = Luban.with(BaseApp.sContext).load(pathList).get();
            if (files == null || files.isEmpty()) return;
            for (File file : files) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart(pathName, file.getName(), fileBody);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
