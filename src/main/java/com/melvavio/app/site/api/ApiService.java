/*
 * Builds one shared Retrofit client when the class loads and exposes the server's endpoints as
 * typed interfaces, along with helpers for image upload, push binding and avatar loading. Every
 * request passes through ApiInterceptor. It reads the base-URL system property again, moves the
 * request onto that base if the property has changed since the client was built, and adds the
 * saved login token. The static fields must stay in this order, because their initializers run top
 * to bottom and each one relies on those above it.
 */
package com.melvavio.app.site.api;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvavio.app.lib.utils.Logger;
import com.melvavio.app.site.R;
import com.melvavio.app.site.app.Constants;
import com.melvavio.app.site.app.EBYApplication;
import com.melvavio.app.site.model.CarBrand;
import com.melvavio.app.site.model.CheckProductResponse;
import com.melvavio.app.site.model.CommitBookResponseData;
import com.melvavio.app.site.model.ConsumerAddress;
import com.melvavio.app.site.model.ConsumerAddressResponse;
import com.melvavio.app.site.model.ConsumerCarModelService;
import com.melvavio.app.site.model.EResponse;
import com.melvavio.app.site.model.GetAdLayersResponse;
import com.melvavio.app.site.model.GetAppResourceResponse;
import com.melvavio.app.site.model.GetAvailableCouponResponse;
import com.melvavio.app.site.model.GetBrandsResponse;
import com.melvavio.app.site.model.GetCarModelsResponse;
import com.melvavio.app.site.model.GetHomeMaintainDataResponse;
import com.melvavio.app.site.model.GetRegionsResponse;
import com.melvavio.app.site.model.HomeData;
import com.melvavio.app.site.model.HomeMaintainDetailData;
import com.melvavio.app.site.model.LoginEResponse;
import com.melvavio.app.site.model.MessageListResponse;
import com.melvavio.app.site.model.MessageResponse;
import com.melvavio.app.site.model.OrderDetailResponse;
import com.melvavio.app.site.model.OrderResponse;
import com.melvavio.app.site.model.PersonalCenterEResponse;
import com.melvavio.app.site.model.RegionCityDistrictResponse;
import com.melvavio.app.site.model.UploadFileResponse;
import com.melvavio.app.site.network.dic.UrlPatten;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 服务端接口 (http). 接口地址取自系统属性eby.api.base (每次请求时读取), 默认是UrlPatten的域名;
 * 登录后的请求在请求头t中带上config_token.
 */
public class ApiService {

    /**
     * Setting this system property at runtime redirects later requests, because the interceptor
     * reads it again on each call.
     */
    public static final String BASE_URL_PROPERTY = "eby.api.base";

    /**
     * The part of UrlPatten.URL_DOMAIN before its first '?', with '/' added because Retrofit
     * rejects a base URL whose path does not end in a slash. If URL_DOMAIN has no '?', indexOf
     * gives -1, substring throws, and the class fails to load.
     */
    private static final String DEFAULT_BASE_URL =
            UrlPatten.URL_DOMAIN.substring(0, UrlPatten.URL_DOMAIN.indexOf('?')) + "/";

    /**
     * The content type declared for both uploads, whatever the file actually holds.
     */
    private static final MediaType IMAGE = MediaType.parse("image/jpeg");

    /**
     * The base URL as it stood when the class loaded. It must be set after DEFAULT_BASE_URL, which
     * baseUrl() falls back to, and before retrofit, which reads it; ApiInterceptor compares each
     * request URL against it to notice a later change of the property.
     */
    private static final String BUILD_BASE_URL = baseUrl();

    /**
     * The single client behind every interface below. The interceptor sees each call before it is
     * sent, and Gson turns JSON bodies into the response models.
     */
    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BUILD_BASE_URL)
            .client(new OkHttpClient.Builder()
                    .connectionSpecs(Collections.singletonList(ConnectionSpec.CLEARTEXT))
                    .addInterceptor(new ApiInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Each field is a proxy whose methods only build a Call; nothing is sent until the caller runs
     * execute or enqueue. Some paths are mapped more than once: carModel/add appears as bookCar,
     * addCarModel and selectCarModel, and app/version appears as both checkUpdate and
     * checkVersion.
     */
    public static final ActivityApi activity = retrofit.create(ActivityApi.class);
    public static final AdService adService = retrofit.create(AdService.class);
    public static final AddressApi addressApi = retrofit.create(AddressApi.class);
    public static final Api api = retrofit.create(Api.class);
    public static final BookApi bookApi = retrofit.create(BookApi.class);
    public static final CarModelApi carModelApi = retrofit.create(CarModelApi.class);
    public static final CarService carService = retrofit.create(CarService.class);
    public static final ConsumerApi consumerApi = retrofit.create(ConsumerApi.class);
    public static final HomeApi home = retrofit.create(HomeApi.class);
    public static final MaintainApi maintainApi = retrofit.create(MaintainApi.class);
    public static final OrderApi orderApi = retrofit.create(OrderApi.class);
    public static final OrdersApi orders = retrofit.create(OrdersApi.class);
    public static final ProductService productService = retrofit.create(ProductService.class);
    public static final RegionService regionService = retrofit.create(RegionService.class);
    public static final RegistrationService registrationService = retrofit.create(RegistrationService.class);
    public static final Service service = retrofit.create(Service.class);
    public static final UpdateApi update = retrofit.create(UpdateApi.class);
    public static final UserApi userApi = retrofit.create(UserApi.class);
    public static final VersionApi versionApi = retrofit.create(VersionApi.class);
    /**
     * Private, so uploads and push binding go only through the static helpers below, which build
     * the request bodies.
     */
    private static final FileApi fileApi = retrofit.create(FileApi.class);

    public interface ActivityApi {
        @GET("activity/url")
        Call<ServiceResponse<String>> getActivityUrl();

        /**
         * The int is sent as decimal text in a form-encoded body, the same request that
         * CarModelApi makes.
         */
        @FormUrlEncoded
        @POST("carModel/add")
        Call<ServiceResponse> bookCar(@Field("modelId") int carModelId);
    }

    public interface AdService {
        @GET("home/adLayers")
        Call<GetAdLayersResponse> fetchAdLayers();
    }

    public interface AddressApi {
        @GET("address/list")
        Call<ConsumerAddressResponse> getAddressList();

        /**
         * With FormUrlEncoded, the fields go in the request body as
         * application/x-www-form-urlencoded rather than in the URL.
         */
        @FormUrlEncoded
        @POST("address/default")
        Call<EResponse> setDefaultAddress(@Field("id") String id);
    }

    public interface Api {
        /**
         * Both paging values are appended to the URL as query parameters.
         */
        @GET("message/list")
        Call<MessageListResponse> getMessages(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

        @GET("consumer/info")
        Call<PersonalCenterEResponse> getUserInfo();

        /**
         * A POST with no fields or body sends an empty request body.
         */
        @POST("message/readAll")
        Call<EResponse> readAllMessages();

        @GET("message/detail")
        Call<MessageResponse> getMessage(@Query("messageId") int messageId);
    }

    public interface BookApi {
        /**
         * All twelve values travel as form fields; Retrofit leaves out any field whose argument is
         * null.
         */
        @FormUrlEncoded
        @POST("order/book")
        Call<ServiceResponse<CommitBookResponseData>> commitBook(@Field("productIds") String productIds,
                @Field("componentIds") String componentIds, @Field("carModelId") int carModelId,
                @Field("name") String name, @Field("phone") String phone, @Field("cityName") String cityName,
                @Field("districtName") String districtName, @Field("address") String address,
                @Field("code") String code, @Field("codeType") String codeType,
                @Field("invoice") String invoice, @Field("remark") String remark);

        @GET("consumer/info")
        Call<PersonalCenterEResponse> getConsumerInfo();
    }

    public interface CarModelApi {
        @FormUrlEncoded
        @POST("carModel/add")
        Call<ServiceResponse> addCarModel(@Field("modelId") int modelId);

        @FormUrlEncoded
        @POST("carModel/add")
        Call<ServiceResponse> selectCarModel(@Field("modelId") int modelId);
    }

    /**
     * Paths here are relative and resolve against the build-time base URL before the interceptor
     * can move them.
     */
    public interface CarService {
        /**
         * 品牌列表; mergeDate是本地缓存的品牌数据日期, 与服务端相同时不返回品牌
         */
        @GET("car/brands")
        Call<GetBrandsResponse> getBrands(@Query("mergeDate") String mergeDate);

        @GET("car/series")
        Call<ServiceResponse<CarBrand>> getBrandSeries(@Query("brandId") String brandId);

        @GET("car/models")
        Call<GetCarModelsResponse> getCarModels(@Query("seriesId") int seriesId);
    }

    public interface ConsumerApi {
        @FormUrlEncoded
        @POST("consumer/update")
        Call<EResponse> updateConsumer(@Field("name") String name, @Field("sex") String sex);
    }

    public interface HomeApi {
        @GET("home/data")
        Call<ServiceResponse<HomeData>> getHomeData(@Query("city") String city);
    }

    public interface MaintainApi {
        /**
         * Sends both values as query parameters; Retrofit leaves a null city out of the URL.
         */
        @GET("maintain/data")
        Call<GetHomeMaintainDataResponse> getMaintainData(@Query("carModelId") int carModelId, @Query("city") String city);

        /**
         * The same maintain/detail path is mapped twice: here with the full set of parameters, and
         * in getProducts with productIds only and a different response type.
         */
        @GET("maintain/detail")
        Call<ServiceResponse<HomeMaintainDetailData>> getMaintainDetail(@Query("carModelId") int carModelId,
                @Query("city") String city, @Query("oilModel") String oilModel, @Query("code") String code,
                @Query("codeType") String codeType, @Query("productIds") String productIds);

        @GET("maintain/detail")
        Call<ServiceResponse<ConsumerCarModelService>> getProducts(@Query("productIds") String productIds);

        @GET("maintain/coupons")
        Call<GetAvailableCouponResponse> getAvailableCoupons(@Query("carModelId") int carModelId,
                @Query("city") String city, @Query("productIds") String productIds);
    }

    public interface OrderApi {
        @GET("order/detail")
        Call<OrderDetailResponse> getOrderDetail(@Query("orderId") int orderId);

        @FormUrlEncoded
        @POST("order/cancel")
        Call<EResponse> cancelReservation(@Field("orderId") int orderId);
    }

    public interface OrdersApi {
        @GET("order/list")
        Call<OrderResponse> getOrders();
    }

    public interface ProductService {
        /**
         * Sends one product id together with the already chosen ids as a single string field.
         */
        @FormUrlEncoded
        @POST("product/check")
        Call<CheckProductResponse> addProduct(@Field("productId") int productId, @Field("productIds") String productIds);

        /**
         * Same request as MaintainApi.getMaintainData, under a different interface.
         */
        @GET("maintain/data")
        Call<GetHomeMaintainDataResponse> getProducts(@Query("carModelId") int carModelId, @Query("city") String city);
    }

    public interface RegionService {
        @GET("region/cities")
        Call<GetRegionsResponse> getRegions();
    }

    public interface RegistrationService {
        @FormUrlEncoded
        @POST("device/registration")
        Call<EResponse> uploadRegistrationId(@Field("registrationId") String registrationId);
    }

    public interface Service {
        @FormUrlEncoded
        @POST("address/add")
        Call<ServiceResponse<ConsumerAddress>> addAddress(@Field("cityName") String cityName,
                @Field("districtName") String districtName, @Field("address") String address);

        @FormUrlEncoded
        @POST("address/update")
        Call<ServiceResponse<ConsumerAddress>> updateAddress(@Field("id") String id, @Field("cityName") String cityName,
                @Field("districtName") String districtName, @Field("address") String address);

        @GET("region/tree")
        Call<RegionCityDistrictResponse> getThreeHierarchyData();

        @FormUrlEncoded
        @POST("feedback")
        Call<EResponse> sendFeedback(@Field("content") String content);
    }

    public interface UpdateApi {
        @GET("app/version")
        Call<GetAppResourceResponse> checkUpdate(@Query("version") String version);
    }

    public interface UserApi {
        @FormUrlEncoded
        @POST("user/login")
        Call<LoginEResponse> login(@Field("phone") String phone, @Field("code") String code);

        /**
         * The channel is fixed in the path's query string while the phone number goes in the form
         * body. The two verify-code methods differ only in that channel value.
         */
        @FormUrlEncoded
        @POST("user/verifyCode?channel=voice")
        Call<EResponse> sendVoiceVerifyCode(@Field("phone") String phone);

        @FormUrlEncoded
        @POST("user/verifyCode?channel=telephone")
        Call<EResponse> sendTelephoneVerifyCode(@Field("phone") String phone);
    }

    public interface VersionApi {
        @GET("app/version")
        Call<GetAppResourceResponse> checkVersion(@Query("version") String version);
    }

    /**
     * The uploads send the file itself as the raw request body, not as a multipart form.
     */
    interface FileApi {
        @POST("consumer/headImage")
        Call<UploadFileResponse> uploadHeadImage(@Body RequestBody image);

        @POST("file/upload")
        Call<UploadFileResponse> uploadPhoto(@Body RequestBody image);

        @FormUrlEncoded
        @POST("device/bind")
        Call<EResponse> bindJpush(@Field("registrationId") String registrationId);
    }

    /**
     * 把登录用户的极光推送注册id绑定到服务端, 成功后记下jpush_bind_state
     */
    public static void bindJpush() {
        // EBYApplication supplies both the preferences and the context the push SDK needs.
        EBYApplication application = EBYApplication.getInstance();
        final SharedPreferences preferences = application.getSharedPreference();
        // A saved registration id is preferred; only when it is missing or empty is the push SDK
        // asked directly.
        String registrationId = preferences.getString("jpush_registration_id", null);
        if (registrationId == null || registrationId.length() == 0) {
            registrationId = JPushInterface.getRegistrationID(application);
        }
        // Asynchronous: the callback runs after this method returns, so the flag is not yet set
        // when it does.
        fileApi.bindJpush(registrationId).enqueue(new retrofit2.Callback<EResponse>() {
            @Override
            public void onResponse(Call<EResponse> call, Response<EResponse> response) {
                // The flag is set only when the HTTP call succeeded, a body was parsed and its
                // status equals SUCCESS. Any other outcome leaves the stored value as it was, so
                // this method never clears the flag.
                if (response.isSuccessful() && response.body() != null
                        && ServiceResponse.Status.SUCCESS.equals(response.body().getStatus())) {
                    preferences.edit().putBoolean("jpush_bind_state", true).apply();
                }
            }

            @Override
            public void onFailure(Call<EResponse> call, Throwable t) {
                // A network or parse failure is only logged, with no retry.
                Logger.error("ApiService", "bindJpush failed", t);
            }
        });
    }

    /**
     * A null or empty url becomes a null load, so Picasso shows the head placeholder instead of
     * rejecting an empty path.
     */
    public static void loadImage(Activity activity, String url, RoundedImageView imageView) {
        Picasso.with(activity).load(url == null || url.length() == 0 ? null : url)
                .placeholder(R.drawable.place_holder_head).into(imageView);
    }

    public static Call<UploadFileResponse> uploadHeadImage(Activity activity, String path) {
        // The Call is returned unsent, so the caller decides between execute and enqueue.
        return fileApi.uploadHeadImage(RequestBody.create(IMAGE, new File(path)));
    }

    /**
     * 上传网页中选择或拍摄的照片
     */
    public static Call<UploadFileResponse> uploadPhoto(String path) {
        // Uses the same raw JPEG body as the head image upload but posts it to file/upload.
        return fileApi.uploadPhoto(RequestBody.create(IMAGE, new File(path)));
    }

    static String baseUrl() {
        // Read on every call, so the current property wins; when the property is unset,
        // DEFAULT_BASE_URL is returned.
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /**
     * 请求发往当前设置的接口地址, 并带上登录的token
     */
    static class ApiInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            String base = baseUrl();
            Request.Builder builder = request.newBuilder();
            // The URL is rewritten only when the property now differs from the build-time base and
            // the URL starts with that base. For example, if the client was built with base A and
            // the property is now B, a request to A + "order/list" goes to B + "order/list", query
            // included. B should end with '/', because the rest of the URL is joined to it without
            // a separator.
            if (!base.equals(BUILD_BASE_URL) && url.startsWith(BUILD_BASE_URL)) {
                builder.url(base + url.substring(BUILD_BASE_URL.length()));
            }
            EBYApplication application = EBYApplication.getInstance();
            // When there is no application instance, or no token has been saved, the request goes
            // out without a t header.
            String token = application == null ? null
                    : application.getSharedPreference().getString(Constants.CONFIG_TOKEN, null);
            if (token != null && token.length() > 0) {
                // header() replaces any t header the request already carries instead of adding a
                // second one.
                builder.header("t", token);
            }
            // The rebuilt request is sent, not the original, so both the URL change and the token
            // take effect.
            return chain.proceed(builder.build());
        }
    }
}
