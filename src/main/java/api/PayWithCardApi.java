/*
 * Declares one POST whose full URL and Authorization header are chosen per call, with the request
 * object serialized as the body.
 */
package api;

import pl.bralenor.mka.imka.request.PayWithCardRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

import com.google.gson.JsonElement;

public interface PayWithCardApi {

    @POST()
    Call<JsonElement> postPayWithCard(
        @Url String url, 
        @Header("Authorization") String token, 
        @Body PayWithCardRequest body
    );
}
