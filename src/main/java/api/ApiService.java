package api;

import com.jalnovo.christmasgreetingcardmaker.model.AdsModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The ads-config server: one config per app package.
 */
public interface ApiService {
    /**
     * Sends GET ads/config?package_name=..., relative to the Retrofit base URL.
     */
    @GET("ads/config")
    Call<AdsModel> getAds(@Query("package_name") String packageName);
}
