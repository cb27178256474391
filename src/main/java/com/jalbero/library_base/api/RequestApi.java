/*
 * Declares the HTTP endpoints as Retrofit methods, each returning an RxJava2 Observable that the
 * RxJava2CallAdapterFactory registered in RetrofitFactory supports. The request is sent only when
 * the Observable is subscribed. Most methods take the address through @Url, so the caller
 * assembles the path and query string; Retrofit resolves a relative string against the base URL
 * set in RetrofitFactory, and an absolute one replaces it. A few methods fix the path in the
 * annotation and pass the token as the access-token query parameter. Request data goes either as a
 * JSON RequestBody or as form fields taken from a map. Replies are decoded by
 * CustomGsonConverterFactory into the declared model types, except for the two streaming
 * downloads, which hand back the raw ResponseBody.
 */
package com.jalbero.library_base.api;

import com.jalbero.library_base.bean.BaseBean;
import com.jalbero.library_base.bean.ResponseSignle;
import com.jalbero.library_base.model.Account;
import com.jalbero.library_base.model.AlbumOrder;
import com.jalbero.library_base.model.AlbumOrderDetail;
import com.jalbero.library_base.model.AppUpdate;
import com.jalbero.library_base.model.Banner;
import com.jalbero.library_base.model.BreakingResult;
import com.jalbero.library_base.model.CheckOrder;
import com.jalbero.library_base.model.ClassList;
import com.jalbero.library_base.model.CourseDetail;
import com.jalbero.library_base.model.CourseHots;
import com.jalbero.library_base.model.CourseIndex;
import com.jalbero.library_base.model.CourseList;
import com.jalbero.library_base.model.CourseWareModel;
import com.jalbero.library_base.model.DailyListDetail;
import com.jalbero.library_base.model.DailyListen;
import com.jalbero.library_base.model.DrawBreaking;
import com.jalbero.library_base.model.FourListLesson;
import com.jalbero.library_base.model.GoodsOrder;
import com.jalbero.library_base.model.GoodsOrderDetail;
import com.jalbero.library_base.model.HomeKetang;
import com.jalbero.library_base.model.HomeList;
import com.jalbero.library_base.model.JJEssayModel;
import com.jalbero.library_base.model.JJReadModel;
import com.jalbero.library_base.model.JJWriteModel;
import com.jalbero.library_base.model.JJZhiZhao;
import com.jalbero.library_base.model.JsbEssay;
import com.jalbero.library_base.model.JsbLIkeMore;
import com.jalbero.library_base.model.JsbListGuess;
import com.jalbero.library_base.model.JsbNdws;
import com.jalbero.library_base.model.JsbUnitGuess;
import com.jalbero.library_base.model.JsbYourLike;
import com.jalbero.library_base.model.LearnHistory;
import com.jalbero.library_base.model.LeaveLessonList;
import com.jalbero.library_base.model.LeaveRecord;
import com.jalbero.library_base.model.Lesson;
import com.jalbero.library_base.model.LessonDetail;
import com.jalbero.library_base.model.LessonEvaluation;
import com.jalbero.library_base.model.LessonForm;
import com.jalbero.library_base.model.LiteracyBreaking;
import com.jalbero.library_base.model.LiveLessonDetail;
import com.jalbero.library_base.model.LiveLessonList;
import com.jalbero.library_base.model.LivePushParams;
import com.jalbero.library_base.model.LivingLesson;
import com.jalbero.library_base.model.LoginCallBack;
import com.jalbero.library_base.model.LxyYzw;
import com.jalbero.library_base.model.MarketGoodsDetail;
import com.jalbero.library_base.model.MarketGoodsList;
import com.jalbero.library_base.model.MarketHorAdv;
import com.jalbero.library_base.model.MarketHotList;
import com.jalbero.library_base.model.MarketMiniAdv;
import com.jalbero.library_base.model.MarketNotice;
import com.jalbero.library_base.model.MarketProductSearch;
import com.jalbero.library_base.model.MarketTypeGoods;
import com.jalbero.library_base.model.ModelMore;
import com.jalbero.library_base.model.Mskl;
import com.jalbero.library_base.model.MsklDetail;
import com.jalbero.library_base.model.MyKejianOrder;
import com.jalbero.library_base.model.MyRank;
import com.jalbero.library_base.model.NationalList;
import com.jalbero.library_base.model.OfflineLesson;
import com.jalbero.library_base.model.OfflineLessonDetail;
import com.jalbero.library_base.model.OrderDetail;
import com.jalbero.library_base.model.OrderList;
import com.jalbero.library_base.model.PayInfo;
import com.jalbero.library_base.model.PayRequest;
import com.jalbero.library_base.model.PolyModel;
import com.jalbero.library_base.model.PolyResult;
import com.jalbero.library_base.model.Practice;
import com.jalbero.library_base.model.PracticeReview;
import com.jalbero.library_base.model.ProLesson;
import com.jalbero.library_base.model.ProLessonList;
import com.jalbero.library_base.model.ProvinceCityDistrict;
import com.jalbero.library_base.model.ReadAloudItem;
import com.jalbero.library_base.model.SearchLesson;
import com.jalbero.library_base.model.SearchTdXk;
import com.jalbero.library_base.model.SentenceList;
import com.jalbero.library_base.model.SentenceTopic;
import com.jalbero.library_base.model.ShippingAddress;
import com.jalbero.library_base.model.ShippingCost;
import com.jalbero.library_base.model.ShopCar;
import com.jalbero.library_base.model.SimpleBack;
import com.jalbero.library_base.model.SmsCode;
import com.jalbero.library_base.model.StudentClassRoom;
import com.jalbero.library_base.model.StudentLikeMore;
import com.jalbero.library_base.model.TeacherBook;
import com.jalbero.library_base.model.TingdanOrder;
import com.jalbero.library_base.model.TrainEvents;
import com.jalbero.library_base.model.TrainEventsDetail;
import com.jalbero.library_base.model.TrainHome;
import com.jalbero.library_base.model.TrainMoreLesson;
import com.jalbero.library_base.model.TrainNotice;
import com.jalbero.library_base.model.TrainOffset;
import com.jalbero.library_base.model.TrainPayRecord;
import com.jalbero.library_base.model.TrainSchool;
import com.jalbero.library_base.model.TrainSearch;
import com.jalbero.library_base.model.TrainSearchHistory;
import com.jalbero.library_base.model.TuijianLesson;
import com.jalbero.library_base.model.UserInfo;
import com.jalbero.library_base.model.UserRole;
import com.jalbero.library_base.model.WxAuth;
import com.jalbero.library_base.model.WxCheckEdInfo;
import com.jalbero.library_base.model.WxUserInfo;
import com.jalbero.library_base.model.XueBaList;
import com.jalbero.library_base.model.XuebaDetail;
import com.jalbero.library_base.model.XuebaListDetail;
import com.jalbero.library_base.model.YourLike;
import com.jalbero.library_base.model.YourLikeDetail;
import com.jalbero.library_base.model.Zjjz;
import com.jalbero.library_base.model.Zjxk;
import com.jalbero.library_base.model.search.SearchJJAloud;
import com.jalbero.library_base.model.search.SearchJJEssay;
import com.jalbero.library_base.model.search.SearchJJRead;
import com.jalbero.library_base.model.search.SearchJJWrite;
import com.jalbero.library_base.model.search.SearchKJ;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Api接口
 */
public interface RequestApi {
    /**
     * 示例post请求
     *
     * @param params
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST()
    Observable<ResponseSignle> postBodySimple(@Url String url, @Body RequestBody params);

    /**
     * 示例post请求
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST()
    Observable<ResponseSignle> postSimple(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("site/login")
    Observable<Account> login(@FieldMap Map<String, String> params);

    /**
     * 验证码登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("site/mobile-login")
    Observable<Account> loginByCode(@FieldMap Map<String, String> params);

    /**
     * 刷新token & cookie
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("site/refresh")
    Observable<Account> refresh(@FieldMap Map<String, String> params);

    /**
     * 获取用户信息
     *
     * @param url
     * @return
     */
    @GET
    Observable<UserInfo> getUserInfo(@Url String url);

    /**
     * 获取用户信息
     *
     * @param params
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST()
    Observable<ResponseSignle> getUserInfo(@Url String url, @Body RequestBody params);

    /**
     * 获取班级列表
     *
     * @param url
     * @return
     */
    @GET
    Observable<ClassList> getClasses(@Url String url);

    /**
     * 获取课程
     *
     * @param token
     * @return
     */
    @GET("question/course/index")
    Observable<Lesson> getLessons(@Query("access-token") String token);

    /**
     * 获取我的课程
     *
     * @param url
     * @return
     */
    @GET
    Observable<ProLesson> getProLesson(@Url String url);


    /**
     * 获取练习册信息
     *
     * @param courseId
     * @param token
     * @return
     */
    @GET("question/cate/index")
    Observable<LessonDetail> getLessonDetail(@Query("course_id") String courseId, @Query("access-token") String token);


    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String start, @Url String fileUrl);

    /**
     * 获取试卷
     *
     * @param courseId
     * @param cateId
     * @param token
     * @return
     */
    @GET("question/index/index")
    Observable<Practice> getPractice(@Query("course_id") String courseId, @Query("cate_id") String cateId, @Query("access-token") String token);

    /**
     * Uses the same path family as getPractice but is keyed by units instead of cate_id. The units
     * string is sent as one query value, URL-encoded by Retrofit, so whatever separator it
     * contains is the caller's choice.
     */
    @GET("question/index/index-units")
    Observable<PracticeReview> getTestPractice(@Query("course_id") String courseId, @Query("units") String units, @Query("access-token") String token);

    /**
     * 多人答题情况
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("question/index/mutiluserdati")
    Observable<ResponseSignle> upLoadPracticeInfo(@Query("access-token") String token, @Body RequestBody params);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST()
    Observable<ResponseSignle> saveChengyuResult(@Url String fileUrl, @Query("access-token") String token, @Body RequestBody params);

    /**
     * Same request shape as saveChengyuResult; only the address passed in decides where the result
     * goes.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST()
    Observable<ResponseSignle> saveBreakingThroughResult(@Url String fileUrl, @Query("access-token") String token, @Body RequestBody params);

    /**
     * 获取推荐课程
     *
     * @param url
     * @return
     */
    @GET
    Observable<TuijianLesson> getTuijianLesson(@Url String url);


    /**
     * 获取课程列表
     *
     * @param url
     * @return
     */
    @GET
    Observable<CourseList> getKejianList(@Url String url);

    /**
     * Plain GET with a caller-built address. A non-2xx reply reaches the subscriber through
     * onError as an HttpException instead of being decoded into LessonForm.
     */
    @GET
    Observable<LessonForm> getLessonForm(@Url String url);

    /**
     * 搜索 课件-父单元-子单元
     *
     * @param url
     * @return
     */
    @GET
    Observable<SearchLesson> searchLesson(@Url String url);

    @GET
    Observable<Mskl> getMskl(@Url String checkUrl);

    @GET
    Observable<MsklDetail> getMsklDetail(@Url String checkUrl);

    /**
     * 获取yzw排名
     */
    @GET
    Observable<MyRank> getMyNationalList(@Url String url);

    /**
     * 获取yzw国家级排名
     */
    @GET
    Observable<NationalList> getNationalList(@Url String url);

    /**
     * 获取lxy
     */
    @GET
    Observable<LxyYzw> getLxyYzw(@Url String url);

    /**
     * 获取六试卷
     */
    @GET
    Observable<JsbListGuess> getJsbSix(@Url String url);

    /**
     * 获取六大单元
     */
    @GET
    Observable<JsbUnitGuess> getJsbUnit(@Url String url);

    /**
     * 获取六大专题
     */
    @GET
    Observable<JsbEssay> getJJEssay(@Url String url);

    /**
     * 讲讲作文的作文书
     */
    @GET
    Observable<JJEssayModel> getJJEssayBook(@Url String url);

    /**
     * getHomeList and getHomeListMore differ only in the model the JSON reply is decoded into, so
     * the method chosen must match the shape of what the given address returns.
     */
    @GET
    Observable<HomeList> getHomeList(@Url String url);

    @GET
    Observable<ModelMore> getHomeListMore(@Url String url);

    @GET
    Observable<JJZhiZhao> getJJEssayDetail(@Url String url);

    @GET
    Observable<JJReadModel> getJJRead(@Url String url);

    @GET
    Observable<JJWriteModel> getJJWrite(@Url String url);

    @GET
    Observable<TeacherBook> getTeacherBook(@Url String url);


    /**
     * This GET and the ones that follow through getBannerList take no body and no fixed path. Each
     * new subscription to the returned Observable issues a fresh request rather than replaying the
     * last reply.
     */
    @GET
    Observable<DrawBreaking> getDrawBreaking(@Url String url);


    @GET
    Observable<BreakingResult> getBreakingResult(@Url String url);

    @GET
    Observable<LiteracyBreaking> goLiteracyBreakingThrough(@Url String url);

    @GET
    Observable<PolyModel> goPolyBreakingThrough(@Url String url);

    @GET
    Observable<PolyResult> getPolyResult(@Url String url);

    /**
     * No token parameter is passed here; any authentication comes from the Access_Token header and
     * cookies that the client built in RetrofitFactory adds.
     */
    @GET
    Observable<Banner> getBannerList(@Url String url);

    /**
     * 搜索接口
     * 课件
     */
    @GET
    Observable<SearchKJ> searchList(@Url String url);

    /**
     * The search methods share one calling pattern, and each decodes into its own model from the
     * search package. The caller picks the method by the kind of result the address returns.
     */
    @GET
    Observable<SearchJJEssay> searchJJEssay(@Url String url);

    @GET
    Observable<SearchJJWrite> searchJJWrite(@Url String url);

    @GET
    Observable<SearchJJRead> searchJJRead(@Url String url);

    @GET
    Observable<SearchJJAloud> searchJJAloud(@Url String url);

    /**
     * 听单和习卡
     */
    @GET
    Observable<TingdanOrder> getTingdanXiaokeOrders(@Url String url);

    /**
     * Order lists and order details use separate models (AlbumOrder versus AlbumOrderDetail,
     * GoodsOrder versus GoodsOrderDetail), so a detail address must go through the matching detail
     * method.
     */
    @GET
    Observable<AlbumOrder> getAlbumOrders(@Url String url);

    @GET
    Observable<AlbumOrderDetail> getAlbumOrderDetail(@Url String url);

    @GET
    Observable<GoodsOrderDetail> getGoodsOrderDetail(@Url String url);

    @GET
    Observable<GoodsOrder> getGoodsOrders(@Url String url);

    @GET
    Observable<MyKejianOrder> getMsklOrders(@Url String url);

    @GET
    Observable<OrderList> getMyOrders(@Url String url);

    @GET
    Observable<LearnHistory> getLearnHistoryList(@Url String url);

    /**
     * getDailyList and getDailyListDetail pair a list model with a detail model, as getXuebaList
     * and getXuebaListDetail do below.
     */
    @GET
    Observable<DailyListen> getDailyList(@Url String url);


    @GET
    Observable<DailyListDetail> getDailyListDetail(@Url String url);

    @GET
    Observable<XuebaDetail> getXuebaDetail(@Url String url);


    @GET
    Observable<XueBaList> getXuebaList(@Url String url);

    @GET
    Observable<XuebaListDetail> getXuebaListDetail(@Url String url);

    @GET
    Observable<ReadAloudItem> getReadAloud(@Url String url);

    @GET
    Observable<CourseHots> getCourseHots(@Url String url);

    @GET
    Observable<CourseDetail> getKejianDetail(@Url String url);

    @GET
    Observable<YourLikeDetail> getLikeDetail(@Url String url);

    @GET
    Observable<CourseWareModel> getAllKejian(@Url String url);

    /**
     * Like most methods here, this one takes nothing but the address, so any paging or filter
     * values must already be in the query string the caller builds.
     */
    @GET
    Observable<LeaveRecord> getLeaveRecordList(@Url String url);

    @GET
    Observable<SentenceTopic> getSentenceTopic(@Url String url);

    @GET
    Observable<SentenceList> getSentenceList(@Url String url);

    @GET
    Observable<Zjxk> getZjxk(@Url String url);

    @GET
    Observable<Zjjz> getZjjz(@Url String url);

    @GET
    Observable<StudentClassRoom> getStudentClassRoom(@Url String url);

    /**
     * The method names and models differ from here on (getMarketAdvList returns MarketHotList,
     * getMarketType returns MarketMiniAdv). The return type alone decides how the reply is
     * decoded.
     */
    @GET
    Observable<MarketHorAdv> getHorAdv(@Url String url);

    @GET
    Observable<MarketHotList> getMarketAdvList(@Url String url);

    @GET
    Observable<HomeKetang> getHomeKetang(@Url String url);

    @GET
    Observable<MarketMiniAdv> getMarketType(@Url String url);

    @GET
    Observable<MarketNotice> getMarketNotice(@Url String url);

    @GET
    Observable<MarketGoodsList> getMarketGoodsList(@Url String url);

    /**
     * This GET yields a PayRequest, the same model that payWechat and postGoodsPay return, so all
     * three replies are decoded the same way.
     */
    @GET
    Observable<PayRequest> goPayOfflineLesson(@Url String url);

    @GET
    Observable<ProLessonList> getProLessons(@Url String url);

    @GET
    Observable<TrainHome> goTrainHome(@Url String url);

    @GET
    Observable<FourListLesson> getFourListLesson(@Url String url);

    @GET
    Observable<TrainMoreLesson> getTrainMoreLesson(@Url String url);

    @GET
    Observable<MarketGoodsDetail> getMarketGoodsDetail(@Url String url);

    @GET
    Observable<CourseIndex> getCourseIndex(@Url String url);

    @GET
    Observable<TrainSchool> getSchoolList(@Url String url);

    @GET
    Observable<TrainNotice> getTrainNotice(@Url String url);

    @GET
    Observable<TrainEvents> getTrainEvents(@Url String url);

    @GET
    Observable<TrainEventsDetail> getTrainEventsDetail(@Url String url);

    @GET
    Observable<TrainPayRecord> getTrainPayRecord(@Url String url);

    @GET
    Observable<LeaveLessonList> getMyLeaveLessonList(@Url String url);

    @GET
    Observable<TrainSearch> trainSearch(@Url String url);

    @GET
    Observable<TrainSearchHistory> trainSearchHistory(@Url String url);

    @GET
    Observable<LessonEvaluation> getLessonEvaluation(@Url String url);

    @GET
    Observable<TrainOffset> getTrainOffset(@Url String url);

    @GET
    Observable<MarketTypeGoods> getMarketTypeGoodsList(@Url String url);

    /**
     * getShopCar, getProvinceCityDistrict, getShippingAddress and getShippingCost are each a plain
     * GET with a caller-built address and no token parameter.
     */
    @GET
    Observable<ShopCar> getShopCar(@Url String url);


    @GET
    Observable<ProvinceCityDistrict> getProvinceCityDistrict(@Url String url);


    @GET
    Observable<ShippingAddress> getShippingAddress(@Url String url);


    @GET
    Observable<ShippingCost> getShippingCost(@Url String url);


    @FormUrlEncoded
    @POST("")
    Observable<SimpleBack> checkPayStatusGoods(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Sends the same request as checkPayStatusGoods, and both decode into SimpleBack, so the two
     * are told apart only by the address and fields the caller passes.
     */
    @FormUrlEncoded
    @POST("")
    Observable<SimpleBack> checkPayStatusKejian(@Url String url, @FieldMap Map<String, String> params);

    @GET
    Observable<OfflineLesson> getOfflineLessonList(@Url String url);

    @GET
    Observable<OrderDetail> getOrderDetail(@Url String url);

    @GET
    Observable<PayInfo> getPayInfo(@Url String url);

    /**
     * A form POST like checkPayStatusGoods, whose reply decodes into PayRequest.
     */
    @FormUrlEncoded
    @POST("")
    Observable<PayRequest> payWechat(@Url String url, @FieldMap Map<String, String> params);

    /**
     * A GET whose reply decodes into CheckOrder. No body is sent, so order identifiers must sit in
     * the address.
     */
    @GET
    Observable<CheckOrder> checkOrder(@Url String url);

    @GET
    Observable<OfflineLessonDetail> getOfflineDetail(@Url String url);

    @GET
    Observable<MarketProductSearch> searchMarketProducts(@Url String url);

    @GET
    Observable<SearchTdXk> searchTdOrXk(@Url String url);

    @GET
    Observable<LivingLesson> getLivingList(@Url String url);

    @GET
    Observable<LiveLessonList> getLiveList(@Url String url);

    /**
     * Whole-file download with no RANGE header; otherwise like download, it is streamed unbuffered
     * and left for the caller to read and close.
     */
    @Streaming
    @GET
    Observable<ResponseBody> downLoadFile(@Url String fileUrl);

    @GET
    Observable<WxAuth> getWxAuth(@Url String url);

    @GET
    Observable<WxUserInfo> getWxUserInfo(@Url String url);

    /**
     * For these JSON POSTs, Retrofit lets the fixed Content-Type header override the media type
     * the RequestBody was created with, so the body is always labelled application/json.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST()
    Observable<WxCheckEdInfo> checkWx(@Url String url, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST()
    Observable<LoginCallBack> loginNew(@Url String url, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST()
    Observable<LivePushParams> openLive(@Url String url, @Body RequestBody requestBody);

    /**
     * Overloaded by smsCode further down: Java picks this JSON variant when given a URL and a
     * RequestBody, and the form variant when given only a map.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST()
    Observable<SmsCode> smsCode(@Url String url, @Body RequestBody requestBody);

    @GET
    Observable<LiveLessonDetail> getLiveLessonDetail(@Url String url);

    @GET
    Observable<UserRole> getUserRole(@Url String url);

    /**
     * Form-encoded variant with a fixed path under the base URL. Its reply decodes into
     * ResponseSignle rather than SmsCode.
     */
    @FormUrlEncoded
    @POST("site/sms-code")
    Observable<ResponseSignle> smsCode(@FieldMap Map<String, String> params);

    @GET
    Observable<AppUpdate> getUpdateInfo(@Url String url);

    /**
     * The registration reply decodes into BaseBean, and this is the only method here that uses
     * that type.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST()
    Observable<BaseBean> register(@Url String url, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST()
    Observable<PayRequest> postGoodsPay(@Url String url, @Body RequestBody requestBody);

    @GET
    Observable<YourLike> getYourLike(@Url String url);

    @GET
    Observable<JsbYourLike> getJsbYourLike(@Url String url);

    @GET
    Observable<ResponseSignle> getSimple(@Url String url);

    /**
     * Declared as Observable<String>, so the reply must be turned into a String by
     * CustomGsonConverterFactory, the only converter RetrofitFactory registers.
     */
    @GET
    Observable<String> getSimpleStringBack(@Url String url);

    @GET
    Observable<JsbNdws> getNDWSZTYD(@Url String url);

    @GET
    Observable<JsbLIkeMore> getJsbYourLikeMore(@Url String url);

    /**
     * Last of the plain GET lookups; like getJsbYourLikeMore, it takes only the caller-built
     * address.
     */
    @GET
    Observable<StudentLikeMore> getStudentLikeMore(@Url String url);
}
