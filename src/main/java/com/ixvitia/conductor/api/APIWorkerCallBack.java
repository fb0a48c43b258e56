package com.ixvitia.conductor.api;

import com.ixvitia.conductor.models.DefaultResponse;

import retrofit2.Response;

// The members of APIWorker.CallBackInterface. In Java, so that implementations may take the response, its body and
// its data as nullable or not, as the Retrofit callbacks that call them hand them over.
public interface APIWorkerCallBack<T> {
    void onSuccess(Response<DefaultResponse<T>> response);

    void onFail(Response<DefaultResponse<T>> response, Throwable t);
}
