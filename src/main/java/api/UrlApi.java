/*
 * Declares one uncached GET to a URL given per call, sending an X-Api-Key header and parsing the
 * reply as JSON.
 */
package api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import com.google.gson.JsonElement;

public interface UrlApi {

    @GET()
    @Headers("Cache-Control: no-cache")
    Call<JsonElement> getByUrl(
        @Header("X-Api-Key") String apiKey, 
        @Url String url
    );
}
