/*
 * Builds one Retrofit setup on first demand and shares it: getInstance creates the object under
 * the class lock, and the constructor turns ApiService into a client whose requests resolve
 * against BASE_URL and whose JSON replies Gson converts.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit (Gson answers) on the API server,
 * built once with its OkHttpClient.
 */
public class RetrofitClient {

    private static final String BASE_URL = "http://api.example/";
    private static RetrofitClient instance;
    private final ApiService apiService;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder().build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Synchronized so that two threads calling first at once cannot each see null and build two
     * clients.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
