/*
 * Retrofit endpoint that posts a multipart body to the relative path uploadpicture and emits a
 * BaseResponse.
 */
package com.base.api.http;

import com.base.bean.BaseResponse;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BaseApiService {
    @POST("uploadpicture")
    Observable<BaseResponse> uploadPicture(@Body MultipartBody body);
}
