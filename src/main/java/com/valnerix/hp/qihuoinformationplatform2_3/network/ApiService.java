/*
 * Declares the app's requests to the API server as a Retrofit interface. Each method returns a
 * Call, typed by the bean its answer is read into; the Call sends nothing until execute or enqueue
 * runs it, and it runs only once, so a retry needs clone(). All calls but the banner one go to the
 * root path "/" and choose the server's action only through the service value. Every call that
 * sends user_id also sends token. Argument order differs between methods while nearly all
 * arguments are Strings, so a swapped pair compiles and sends wrong values.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.network;

import com.valnerix.hp.qihuoinformationplatform2_3.bean.BlogsBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.ContentBean2;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.DiscoverBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.FlashBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.ForumBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.HomeBannerBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.HomePage24Bean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.HomePageBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.LoginBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.MarketBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.PublishBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.RequestSuccessBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.ScBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.SpecialColumnBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.VideoBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The API server's calls. Every call names its service ("App.X.Y"); reads go as query values,
 * writes as form fields. A null value is left out of the request.
 */
public interface ApiService {

    // 用户
    @FormUrlEncoded
    @POST("/")
    Call<LoginBean> login(@Field("service") String service, @Field("user") String user,
                          @Field("password") String password, @Field("random") String random);

    /**
     * Same fields as login in the same order, with code added last, and the same LoginBean answer.
     */
    @FormUrlEncoded
    @POST("/")
    Call<LoginBean> register(@Field("service") String service, @Field("user") String user,
                             @Field("password") String password, @Field("random") String random,
                             @Field("code") String code);

    /** type "1" asks a code for a password reset; without it, for a sign-up. */
    @FormUrlEncoded
    @POST("/")
    Call<RequestSuccessBean> sendSms(@Field("service") String service, @Field("phone") String phone,
                                     @Field("random") String random, @Field("type") String type);

    /**
     * Order here is service, random, user, code, password, unlike login, where user comes right
     * after service.
     */
    @FormUrlEncoded
    @POST("/")
    Call<RequestSuccessBean> forgetPassword(@Field("service") String service, @Field("random") String random,
                                            @Field("user") String user, @Field("code") String code,
                                            @Field("password") String password);

    // 收藏
    @GET("/")
    Call<RequestSuccessBean> isCollect(@Query("service") String service, @Query("token") String token,
                                       @Query("user_id") String userId, @Query("random") String random,
                                       @Query("title") String title);

    /**
     * The six values after random are the same ones a ScBean entry returns, title through other2.
     */
    @FormUrlEncoded
    @POST("/")
    Call<RequestSuccessBean> addCollect(@Field("service") String service, @Field("token") String token,
                                        @Field("user_id") String userId, @Field("random") String random,
                                        @Field("title") String title, @Field("url") String url,
                                        @Field("time") String time, @Field("type") String type,
                                        @Field("other1") String other1, @Field("other2") String other2);

    /**
     * Removes by the entry's String id, while isCollect checks by title.
     */
    @FormUrlEncoded
    @POST("/")
    Call<RequestSuccessBean> deleteCollect(@Field("service") String service, @Field("token") String token,
                                           @Field("user_id") String userId, @Field("random") String random,
                                           @Field("id") String id);

    /**
     * page is an int and so always sent, e.g. page 2 with num "10" adds page=2&num=10 to the
     * query.
     */
    @GET("/")
    Call<ScBean> getCollectList(@Query("service") String service, @Query("token") String token,
                                @Query("user_id") String userId, @Query("random") String random,
                                @Query("page") int page, @Query("num") String num);

    // 论坛
    @GET("/")
    Call<ForumBean> Get_list(@Query("service") String service, @Query("page") int page,
                             @Query("num") String num, @Query("random") String random,
                             @Query("user_id") String userId, @Query("token") String token);

    /**
     * Unlike Get_list, this sends a type and no random, and answers with PublishBean, whose like
     * count is an int.
     */
    @GET("/")
    Call<PublishBean> getUserList(@Query("service") String service, @Query("page") int page,
                                  @Query("num") String num, @Query("type") String type,
                                  @Query("token") String token, @Query("user_id") String userId);

    /**
     * Takes the post id as a String, matching ForumBean and PublishBean ids.
     */
    @FormUrlEncoded
    @POST("/")
    Call<RequestSuccessBean> laud(@Field("service") String service, @Field("token") String token,
                                  @Field("random") String random, @Field("user_id") String userId,
                                  @Field("id") String id);

    /**
     * id comes before content, and user_id before token; all are plain Strings, so check positions
     * when calling.
     */
    @FormUrlEncoded
    @POST("/")
    Call<RequestSuccessBean> addReply(@Field("service") String service, @Field("id") String id,
                                      @Field("content") String content, @Field("random") String random,
                                      @Field("user_id") String userId, @Field("token") String token);

    /**
     * Same shape as addReply without the post id.
     */
    @FormUrlEncoded
    @POST("/")
    Call<RequestSuccessBean> publish(@Field("service") String service, @Field("content") String content,
                                     @Field("random") String random, @Field("user_id") String userId,
                                     @Field("token") String token);

    // 资讯
    @GET("/")
    Call<HomePageBean> getHomePage(@Query("service") String service, @Query("page") int page,
                                   @Query("id") String id);

    /**
     * Only service and type; the answer nests rows two levels deep as HomePage24Bean.
     */
    @GET("/")
    Call<HomePage24Bean> getHomePage24(@Query("service") String service, @Query("type") String type);

    /**
     * The only path without a leading slash, so Retrofit resolves it against the base URL's own
     * path, while "/" replaces that path. It also sends no service value.
     */
    @GET("index.php/Home/interface4/cngold_banner")
    Call<HomeBannerBean> getHomeBanner(@Query("url") String url, @Query("id") String id,
                                       @Query("type") String type);

    /**
     * like and page are the only filters; page is an int and always sent.
     */
    @GET("/")
    Call<DiscoverBean> getDiscoverList(@Query("service") String service, @Query("like") String like,
                                       @Query("page") int page);

    /**
     * Page number only; each page yields FlashBean items without a url.
     */
    @GET("/")
    Call<FlashBean> getFlashNews(@Query("service") String service, @Query("page") int page);

    /**
     * Page number only; BlogsBean keeps its article_id as an int.
     */
    @GET("/")
    Call<BlogsBean> getBlogs(@Query("service") String service, @Query("page") int page);

    @GET("/")
    Call<SpecialColumnBean> getSpecialColumnList(@Query("service") String service, @Query("page") int page,
                                                 @Query("type") String type);

    /**
     * Retrofit encodes query values, so a keyword with spaces or & is sent as one value.
     */
    @GET("/")
    Call<VideoBean> getVideoList(@Query("service") String service, @Query("cid") String cid,
                                 @Query("page") int page, @Query("num") String num,
                                 @Query("keyword") String keyword, @Query("start") String start,
                                 @Query("end") String end);

    /**
     * Answers one list of quotes for the given type, with no page.
     */
    @GET("/")
    Call<MarketBean> getMarketList(@Query("service") String service, @Query("type") String type);

    /** The article of a list row: its url as the list gave it, its text as HTML in data. */
    @GET("/")
    Call<ContentBean2> getArticleContent(@Query("service") String service, @Query("url") String url);
}
