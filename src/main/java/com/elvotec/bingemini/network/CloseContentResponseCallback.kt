package com.elvotec.bingemini.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Telling the server the content was closed needs no answer. */
class CloseContentResponseCallback : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {}

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
}
