/*
 * Describes, as Retrofit service methods, form-encoded POST calls to the imka2 endpoint relative
 * to the Retrofit base URL. Each call sends the same common fields (app version, language, API
 * version as field v, platform, method name, request payload) with a no-cache header and a
 * Content-Type chosen by the caller. The signed variants add cardId and signature form fields. The
 * IfNoneMatch variants also send an If-None-Match header, which lets the server reply not-modified
 * instead of sending a body. Replies are parsed either to a Gson JsonElement or left as a raw
 * OkHttp ResponseBody.
 */
package api;

import pl.bralenor.mka.imka.enum_.RequestName;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import com.google.gson.JsonElement;

import okhttp3.ResponseBody;

/**
 * IMKA API interface.
 */
public interface ImkaApi {

    /**
     * Unsigned call that carries no cardId or signature; Retrofit converts the RequestName value
     * to text for the method field.
     */
    @POST("imka2")
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    Call<JsonElement> postRequest(
        @Header("Content-Type") String contentType,
        @Field("appversion") String appversion,
        @Field("language") String language,
        @Field("v") int api_version,
        @Field("platform") String platform,
        @Field("method") RequestName method,
        @Field("request") String request
    );

    /**
     * Same fields as postRequest plus cardId and signature, both sent as form fields rather than
     * headers.
     */
    @POST("imka2")
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    retrofit2.Call<JsonElement> postSignedRequest(
        @Header("Content-Type") String contentType,
        @Field("appversion") String appversion,
        @Field("language") String language,
        @Field("v") int api_version,
        @Field("platform") String platform,
        @Field("method") RequestName method,
        @Field("request") String request,
        @Field("cardId") String cardId,
        @Field("signature") String signature
    );

    /**
     * Retrofit leaves out a header whose value is null, so a null ifNoneMatch makes this call
     * behave like postSignedRequest.
     */
    @POST("imka2")
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    retrofit2.Call<JsonElement> postSignedRequestIfNoneMatch(
        @Header("Content-Type") String contentType,
        @Field("appversion") String appversion,
        @Field("language") String language,
        @Field("v") int api_version,
        @Field("platform") String platform,
        @Field("method") RequestName method,
        @Field("request") String request,
        @Field("cardId") String cardId,
        @Field("signature") String signature,
        @Header("If-None-Match") String ifNoneMatch
    );

    /**
     * Same request as postSignedRequest, but the reply is read as a raw ResponseBody instead of JSON.
     */
    @POST("imka2")
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    retrofit2.Call<ResponseBody> postSignedResponse(
        @Header("Content-Type") String contentType,
        @Field("appversion") String appversion,
        @Field("language") String language,
        @Field("v") int api_version,
        @Field("platform") String platform,
        @Field("method") RequestName method,
        @Field("request") String request,
        @Field("cardId") String cardId,
        @Field("signature") String signature
    );

    /**
     * Raw-body counterpart of postSignedRequestIfNoneMatch; the caller must read and close the
     * returned ResponseBody itself.
     */
    @POST("imka2")
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    retrofit2.Call<ResponseBody> postSignedResponseIfNoneMatch(
        @Header("Content-Type") String contentType,
        @Field("appversion") String appversion,
        @Field("language") String language,
        @Field("v") int api_version,
        @Field("platform") String platform,
        @Field("method") RequestName method,
        @Field("request") String request,
        @Field("cardId") String cardId,
        @Field("signature") String signature,
        @Header("If-None-Match") String ifNoneMatch
    );
}
