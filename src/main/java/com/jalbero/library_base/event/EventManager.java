/*
 * Holds a table from event names to request factories. The private constructor builds the table
 * and subscribes to Event on the RxBus, so events are served only after getInstance has been
 * called once. request looks up the factory, runs the call on the io scheduler and, on the main
 * thread, posts a NetResponse for either success or error. url and json split an event's parameter
 * map into a query string and a JSON body. Some entries also store results in User or clear saved
 * tokens before the response is posted.
 */
package com.jalbero.library_base.event;


import com.jalbero.library_base.api.LoginRetrofitFactory;
import com.jalbero.library_base.api.RequestApi;
import com.jalbero.library_base.api.RetrofitFactory;
import com.jalbero.library_base.bean.BaseBean;
import com.jalbero.library_base.bean.Event;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.bean.ResponseList;
import com.jalbero.library_base.bean.ResponseSignle;
import com.jalbero.library_base.config.UrlConfig;
import com.jalbero.library_base.model.LiteracyBreaking;
import com.jalbero.library_base.model.PolyModel;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.ApiUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.library_mvvm.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns each Event that a page posts on the RxBus into its RequestApi call and posts the answer
 * back as a NetResponse with the sender's page name, on the main thread. Events whose parameters
 * hold "json" send it as the request body and the other parameters in the query.
 */
public class EventManager {

    /**
     * Builds the Observable for one event from its parameters. Retrofit's Rx calls are cold, so
     * nothing goes over the network until request subscribes.
     */
    private interface Request {
        Observable<?> call(Map<String, String> params);
    }

    /**
     * volatile so a thread that sees a non-null instance also sees it fully constructed under
     * double-checked locking.
     */
    private static volatile EventManager instance;

    private final RequestApi api = RetrofitFactory.getRetrofit().create(RequestApi.class);
    //登录相关的请求走LoginRetrofitFactory，响应头里的token由MyInterceptor保存
    private final RequestApi loginApi = LoginRetrofitFactory.getRetrofit().create(RequestApi.class);
    /**
     * Filled in the constructor and read afterwards. Putting the same name twice would keep only
     * the later lambda.
     */
    private final Map<String, Request> requests = new HashMap<>();

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * from each building a manager, which would subscribe twice and send every request twice.
     */
    public static EventManager getInstance() {
        if (instance == null) {
            synchronized (EventManager.class) {
                if (instance == null) {
                    instance = new EventManager();
                }
            }
        }
        return instance;
    }

    private EventManager() {
        addRequests();
        // Subscribes after the table is filled, so no event can arrive while it is still empty.
        RxBus.getDefault().toObservable(Event.class).subscribe(this::request);
    }

    /**
     * Most entries put the parameters in the query via url and, where json is also passed, the
     * "json" parameter in the body. The pay entries and request_pay_status_goods pass the raw map
     * to the API instead.
     */
    private void addRequests() {
        //账号
        requests.put("request_sms_code", p -> loginApi.smsCode(url(UrlConfig.SMS, p), json(p)));
        requests.put("request_register_account", p -> loginApi.register(url(UrlConfig.REGISTER, p), json(p)));
        requests.put("LOGIN_WX", p -> loginApi.checkWx(url(UrlConfig.LOGIN_WX, p), json(p)));
        requests.put("request_refresh_token", p -> loginApi.getSimple(url(UrlConfig.TOKEN_RENEWAL, p)));
        // doOnNext runs only on success and before the response is posted, so a page hearing of a
        // successful logout finds the token store already cleared; a failed call leaves it
        // untouched.
        requests.put("REQUEST_LOG_OUT", p -> loginApi.postBodySimple(url(UrlConfig.LOGOUT, p), json(p))
                .doOnNext(back -> {
                    SPUtils.getInstance("sp_token").clear();
                    User.getInstance().clearHasLessons();
                }));
        requests.put("REQUEST_USER_ROLE", p -> api.getUserRole(url(UrlConfig.REQUEST_USER_ROLE, p)));
        requests.put("REQUEST_APP_UPDATE", p -> api.getUpdateInfo(url(UrlConfig.REQUEST_APP_UPDATE, p)));
        requests.put("REQUEST_ERROR_MSG", p -> api.postBodySimple(url(UrlConfig.REQUEST_ERROR_MSG, p), json(p)));
        //首页
        requests.put("REQUEST_BANNER", p -> api.getBannerList(url(UrlConfig.REQUEST_BANNER, p)));
        requests.put("REQUEST_HOME_LIST", p -> api.getHomeList(url(UrlConfig.REQUEST_HOME_LIST, p)));
        requests.put("REQUEST_YOUR_LIKE", p -> api.getYourLike(url(UrlConfig.REQUEST_GUESS_YOUR_LIKE, p)));
        requests.put("REQUEST_MODEL_MORE", p -> api.getHomeListMore(url(UrlConfig.REQUEST_MODEL_MORE, p)));
        requests.put("REQUEST_LEARN_HISTORY", p -> api.getLearnHistoryList(url(UrlConfig.REQUEST_LEARN_HISTORY, p)));
        requests.put("REQUEST_TUIJIAN_LESSON", p -> api.getTuijianLesson(url(UrlConfig.REQUEST_TUIJIAN_LESSON, p)));
        //课程
        requests.put("request_lesson_list", p -> api.getProLessons(url(UrlConfig.PRO_LESSON_LIST_URL, p)));
        requests.put("REQUEST_YOUR_LIKE_DETAIL", p -> api.getLikeDetail(url(UrlConfig.REQUEST_YOUR_LIKE_DETAIL, p)));
        requests.put("REQUEST_CLICK_SHOP", p -> api.getSimple(url(UrlConfig.REQUEST_CLICK_SHOP, p)));
        requests.put("REQUEST_COURSE_HOTS", p -> api.getCourseHots(url(UrlConfig.REQUEST_COURSE_HOT, p)));
        requests.put("REQUEST_FOUR_LIST_LESSON", p -> api.getFourListLesson(url(UrlConfig.REQUEST_FOUR_LIST_LESSON, p)));
        requests.put("request_pay_status", p -> api.checkOrder(url(UrlConfig.REQUEST_PAY_STATUS, p)));
        // Passes the map as it is, so a "json" key is not removed here.
        requests.put("request_pay_status_goods", p -> api.checkPayStatusGoods(UrlConfig.REQUEST_CHECK_PAY_STATUS_GOODS, p));
        //支付：带orderid的是继续支付已有订单
        requests.put("PAY_KEJIAN", p -> api.payWechat(p.containsKey("orderid") ? UrlConfig.REQUEST_RE_PAY : UrlConfig.REQUEST_PAY_KEJIAN, p));
        requests.put("request_pay_wechat", p -> api.payWechat(UrlConfig.REQUEST_PAY_WECHAT, p));
        requests.put("REQUEST_PAY_GOODS", p -> api.payWechat(p.containsKey("orderid") ? UrlConfig.REQUEST_PAY_GOODS_CONTINUE : UrlConfig.REQUEST_PAY_GOODS, p));
        //订单
        requests.put("REQUEST_MY_ORDERS", p -> api.getMyOrders(url(UrlConfig.REQUEST_MY_ORDER, p)));
        requests.put("REQUEST_KEJIAN_ORDERS", p -> api.getAlbumOrders(url(UrlConfig.REQUEST_ALBUM_ORDER, p)));
        requests.put("REQUEST_GOODS_ORDERS", p -> api.getGoodsOrders(url(UrlConfig.REQUEST_GOODS_ORDER, p)));
        requests.put("REQUEST_DELETE_ORDER", p -> api.getSimple(url(UrlConfig.REQUEST_DELETE_ORDER_URL, p)));
        requests.put("REQUEST_DELETE_GOODS_ORDER", p -> api.getSimple(url(UrlConfig.REQUEST_DELETE_GOODS_ORDER, p)));
        requests.put("REQUEST_DELETE_ALBUM_ORDER", p -> api.getSimple(url(UrlConfig.REQUEST_DELETE_ALBUM_ORDER, p)));
        requests.put("REQUEST_ORDER_DETAIL", p -> api.getOrderDetail(url(UrlConfig.REQUEST_ORDER_DETAIL_URL, p)));
        requests.put("REQUEST_GOODS_ORDER_DETAIL", p -> api.getGoodsOrderDetail(url(UrlConfig.REQUEST_GOODS_ORDER_DETAIL, p)));
        requests.put("REQUEST_ALBUM_ORDER_DETAIL", p -> api.getAlbumOrderDetail(url(UrlConfig.REQUEST_ALBUM_ORDER_DETAIL, p)));
        requests.put("REQUEST_MSKL_ORDER", p -> api.getMsklOrders(url(UrlConfig.REQUESR_MSKL_ORDER, p)));
        requests.put("REQUEST_TINGDAN_XIAOKE_ORDER", p -> api.getTingdanXiaokeOrders(url(UrlConfig.REQUEST_TINGDAN_XIAOKE_ORDER, p)));
        requests.put("REQUEST_MYBUY_LESSON_ORDER", p -> api.getGoodsOrders(url(UrlConfig.REQUEST_MY_BUY_LESSON, p)));
        //教师帮
        requests.put("REQUEST_TEACHER_BOOK", p -> api.getTeacherBook(url(UrlConfig.REQUEST_TEACHER_BOOK, p)));
        //讲讲作文：带bookxuhao的是作文书，与教材同一接口；否则是一个单元的作文
        requests.put("REQUEST_JJ_ESSAY", p -> p.containsKey("bookxuhao") ? api.getJJEssayBook(url(UrlConfig.REQUEST_TEACHER_BOOK, p))
                : api.getJJEssay(url(UrlConfig.REQUEST_JJ_ESSAY, p)));
        requests.put("REQUEST_ALL_KE_JIAN", p -> api.getAllKejian(url(UrlConfig.REQUEST_ALL_KEJIAN, p)));
        requests.put("REQUEST_READ_ALOUD", p -> api.getReadAloud(url(UrlConfig.REQUEST_READ_ALOUD, p)));
        requests.put("REQUEST_JJ_READ", p -> api.getJJRead(url(UrlConfig.REQUEST_JJ_READ, p)));
        requests.put("REQUEST_JJ_WRITE", p -> api.getJJWrite(url(UrlConfig.REQUEST_JJ_WRITE, p)));
        requests.put("REQUEST_KEJIAN_LIST", p -> api.getKejianList(url(UrlConfig.REQUEST_KEJIAN_LIST, p)));
        requests.put("REQUEST_SEARCH", this::search);
        requests.put("REQUEST_SEARCH_LESSON", p -> api.searchLesson(url(UrlConfig.REQUEST_SEARCH_LESSONS, p)));
        requests.put("REQUEST_JSB_SIX_TUIJIAN", p -> api.getJsbSix(url(UrlConfig.REQUEST_JSB_SIX_TUIJIAN, p)));
        requests.put("REQUEST_JSB_UNIT_TUIJIAN", p -> api.getJsbUnit(url(UrlConfig.REQUEST_JSB_UNIT_TUIJIAN, p)));
        requests.put("REQUEST_JSB_NDWS", p -> api.getNDWSZTYD(url(UrlConfig.REQUEST_JSB_NDWS_ZTYD, p)));
        requests.put("REQUEST_JSB_LXY_YZW", p -> api.getLxyYzw(url(UrlConfig.REQUEST_JSB_LXY_YZW, p)));
        requests.put("REQUEST_MSKL", p -> api.getMskl(url(UrlConfig.REQUEST_MSKL, p)));
        requests.put("REQUEST_MSKL_DETAIL", p -> api.getMsklDetail(url(UrlConfig.REQUEST_MSKL_DETAIL, p)));
        requests.put("REQUEST_ZJXK", p -> api.getZjxk(url(UrlConfig.REQUEST_ZJXK, p)));
        requests.put("REQUEST_DAILY_LIST_LIST", p -> api.getDailyListDetail(url(UrlConfig.REQUEST_DAILY_LIST_LIST, p)));
        requests.put("REQUEST_XUEBA_LIST", p -> api.getXuebaList(url(UrlConfig.REQUEST_XUEBA_LIST, p)));
        requests.put("REQUEST_XUEBA_LIST_DETAIL", p -> api.getXuebaListDetail(url(UrlConfig.REQUEST_XUEBA_LIST_DETAIL, p)));
        requests.put("REQUEST_XUEBA_DETAIL", p -> api.getXuebaDetail(url(UrlConfig.REQUEST_XUEBA_DETAIL, p)));
        //闯关：取到的题目存进User，练习页从那里读
        requests.put("request_literacy_breaking", p -> literacy(UrlConfig.LITERACY_BREAKING_URL, p));
        requests.put("request_chengyu_breaking", p -> literacy(UrlConfig.CHENGYU_BREAKING_URL, p));
        requests.put("REQUEST_POLY_BREAKING_LIST", p -> api.goPolyBreakingThrough(url(UrlConfig.POLY_BREAKING_URL, p))
                .doOnNext(poly -> User.getInstance().setPolyBreaking(poly)));
        // The token is read from User when the event is handled, because the lambda runs once per
        // event rather than once when the table is built.
        requests.put("request_save_breaking", p -> api.saveBreakingThroughResult(UrlConfig.SAVE_BREAKING_URL, User.getInstance().getToken(), json(p)));
        requests.put("request_save_chengyu", p -> api.saveChengyuResult(UrlConfig.SAVE_CHENGYU_URL, User.getInstance().getToken(), json(p)));
        // Reuses saveChengyuResult with the poly save URL.
        requests.put("REQUEST_SAVE_POLY_BREAKING", p -> api.saveChengyuResult(UrlConfig.SAVE_POLY_BREAKING_URL, User.getInstance().getToken(), json(p)));
        requests.put("request_breaking_result", p -> api.getBreakingResult(url(UrlConfig.BREAKING_RESULT, p)));
        requests.put("REQUEST_POLY_RESULT", p -> api.getPolyResult(url(UrlConfig.REQUEST_POLY_RESULT_URL, p)));
        requests.put("request_national_list", p -> api.getNationalList(url(UrlConfig.NATIONAL_LIST_URL, p)));
        requests.put("request_my_rank_list", p -> api.getMyNationalList(url(UrlConfig.My_NATIONAL_LIST_URL, p)));
        requests.put("REQUEST_DRAW_BREAKING", p -> api.getDrawBreaking(url(UrlConfig.REQUEST_DRAW_BREAKING, p)));
        requests.put("REQUEST_SENTENCE_LIST", p -> api.getSentenceList(url(UrlConfig.REQUEST_SENTENCE_LIST, p)));
        requests.put("REQUEST_SAVE_USER_SCORE", p -> api.postBodySimple(url(UrlConfig.REQUEST_SAVE_USER_SCORE, p), json(p)));
        //线下培训
        requests.put("REQUEST_TRAIN_HOME", p -> api.goTrainHome(url(UrlConfig.REQUEST_TRAIN_HOME, p)));
        requests.put("REQUEST_USER_HAS_BAOMING", p -> api.getSimple(url(UrlConfig.REQUEST_USER_HAS_BAOMING, p)));
        requests.put("REQUEST_LESSON_FORM", p -> api.getLessonForm(url(UrlConfig.REQUEST_LESSON_FORM, p)));
        //商城
        requests.put("REQUEST_MARKET_TYPES", p -> api.getMarketType(url(UrlConfig.REQUEST_MARKET_TYPES, p)));
        requests.put("REQUEST_MARKET_BANNER", p -> api.getBannerList(url(UrlConfig.REQUEST_MARKET_BANNER, p)));
        requests.put("REQUEST_MARKET_HOME_GOODS", p -> api.getMarketGoodsList(url(UrlConfig.REQUEST_MARKET_HOME_GOODS, p)));
        requests.put("REQUEST_MARKET_HOR_ADV", p -> api.getHorAdv(url(UrlConfig.REQUEST_MARKET_HOR_ADV, p)));
        requests.put("REQUEST_MARKET_ADV_GOODS_LIST", p -> api.getMarketAdvList(url(UrlConfig.REQUEST_MARKET_ADV_GOODS_LIST, p)));
        requests.put("REQUEST_MARKET_NOTICE", p -> api.getMarketNotice(url(UrlConfig.REQUEST_MARKET_NOTICE, p)));
        requests.put("REQUEST_MARKET_GOODS_DETAIL", p -> api.getMarketGoodsDetail(url(UrlConfig.REQUEST_MARKET_GOODS_DETAIL, p)));
        requests.put("REQUEST_MARKET_ADD_SHOP_CAR", p -> api.postBodySimple(url(UrlConfig.REQUEST_MARKET_ADD_SHOP_CAR, p), json(p)));
        requests.put("REQUEST_MARKET_COST_SHIPPING", p -> api.getShippingCost(url(UrlConfig.REQUEST_MARKET_COST_SHIPPING, p)));
        requests.put("REQUEST_MARKET_ADDRESS", p -> api.getShippingAddress(url(UrlConfig.REQUEST_MARKET_ADDRESS, p)));
        requests.put("REQUEST_MARKET_GOODS_PAY", p -> api.postGoodsPay(url(UrlConfig.REQUEST_MARKET_GOODS_PAY, p), json(p)));
        requests.put("REQUEST_MARKET_TYPE_SHOPS", p -> api.getMarketTypeGoodsList(url(UrlConfig.REQUEST_MARKET_TYPE_SHOPS, p)));
        requests.put("REQUEST_MARKET_SEARCH", p -> api.searchMarketProducts(url(UrlConfig.REQUEST_MARKET_SEARCH, p)));
        requests.put("REQUEST_MARKET_SEARCH_FIND", p -> api.getSimple(url(UrlConfig.REQUEST_MARKET_SEARCH_FIND, p)));
        requests.put("REQUEST_MARKET_DELETE_ALL_SEARCH", p -> api.getSimple(url(UrlConfig.REQUEST_MARKET_DELETE_ALL_SEARCH, p)));
        requests.put("REQUEST_MARKET_SHOP_CAR", p -> api.getShopCar(url(UrlConfig.REQUEST_MARKET_SHOP_CAR, p)));
        requests.put("REQUEST_MARKET_EDIT_SHOP_CAR", p -> api.getSimple(url(UrlConfig.REQUEST_MARKET_EDIT_SHOP_CAR, p)));
        requests.put("REQUEST_MARKET_EDIT_ADDRESS", p -> api.postBodySimple(url(UrlConfig.REQUEST_MARKET_EDIT_ADDRESS, p), json(p)));
        requests.put("REQUEST_DELETE_ADDRESS", p -> api.getSimple(url(UrlConfig.REQUEST_DELETE_ADDRESS, p)));
        requests.put("REQUEST_MARKET_PRO_CITY_AREA", p -> api.getProvinceCityDistrict(url(UrlConfig.REQUEST_MARKET_PRO_CITY_AREA, p)));
        requests.put("REQUEST_CANCEL_GOODS_ORDER", p -> api.getSimple(url(UrlConfig.REQUEST_CANCEL_GOODS_ORDER, p)));
        requests.put("REQUEST_KEJIAN_DETAIL", p -> api.getKejianDetail(url(UrlConfig.REQUEST_KEJIAN_DETAIL, p)));
        requests.put("REQUEST_SENTENCE_TOPICS", p -> api.getSentenceTopic(url(UrlConfig.REQUEST_SENTENCE_TOPICS, p)));
        requests.put("REQUEST_SAVE_DRAW_BREAKING", p -> api.postBodySimple(url(UrlConfig.REQUEST_SAVE_DRAW_BREAKING, p), json(p)));
        //教师帮：每日听单的专辑与专家小课的字段相同
        requests.put("REQUEST_DAILY_TINGDAN", p -> api.getZjxk(url(UrlConfig.REQUEST_DAILY_TINGDAN, p)));
        requests.put("REQUEST_JJ_ESSAY_DETAIL", p -> api.getJJEssayDetail(url(UrlConfig.REQUEST_JJ_ESSAY_DETAIL, p)));
        //登录页（LoginViewModel）：登录的应答在响应头里带token，走loginApi由MyInterceptor保存
        requests.put("REQUEST_LOGIN", p -> loginApi.loginNew(url(UrlConfig.LOGINURL, p), json(p)));
        requests.put("REQUEST_LOGIN_BY_CODE", p -> loginApi.loginNew(url(UrlConfig.LOGINBYCODE, p), json(p)));
        requests.put("REQUEST_WX_AUTH", p -> loginApi.getWxAuth(url(UrlConfig.WX_AUTH, p)));
        requests.put("REQUEST_WX_INFO", p -> loginApi.getWxUserInfo(url(UrlConfig.WX_INFO, p)));
        requests.put("REQUEST_CHECK_WX", p -> loginApi.checkWx(url(UrlConfig.CHECK_WX, p), json(p)));
    }

    /**
     * Shared by the literacy and chengyu events; both write to the same User slot, so whichever
     * result arrives last replaces the earlier one.
     */
    private Observable<?> literacy(String url, Map<String, String> params) {
        return api.goLiteracyBreakingThrough(url(url, params))
                .doOnNext(breaking -> User.getInstance().setLiteracyBreaking(breaking));
    }

    //搜索的返回类型由type决定
    private Observable<?> search(Map<String, String> params) {
        String url = url(UrlConfig.REQUEST_SEARCH_BY_KEYWORD, params);
        // String.valueOf turns a missing type into "null", which falls to the default, so a search
        // without a type uses the general list.
        switch (String.valueOf(params.get("type"))) {
            case "mrtd":
            case "zjxk":
                return api.searchTdOrXk(url);
            case "lxyzwk":
                return api.searchJJEssay(url);
            case "jjld":
                return api.searchJJAloud(url);
            case "lxyjjyd":
                return api.searchJJRead(url);
            case "lxyxiezi":
                return api.searchJJWrite(url);
            default:
                return api.searchList(url);
        }
    }

    /**
     * Names with no table entry are only logged. No NetResponse is posted for them, so a page
     * waiting on one hears nothing.
     */
    private void request(Event event) {
        Request request = requests.get(event.getEventName());
        if (request == null) {
            LogUtils.e("EventManager", "no request for " + event.getEventName());
            return;
        }
        // A null map becomes empty so url and json can read it; json then sends "{}".
        Map<String, String> params = event.getArrayMap() == null ? new HashMap<>() : event.getArrayMap();
        // A null page name becomes "", so the response never carries null as its page name.
        String pageName = event.getPageName() == null ? "" : event.getPageName();
        // The network call and any doOnNext side effects run on io; the post is made on the main
        // thread, so subscribers can touch views.
        request.call(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> post(event.getEventName(), pageName, hasData(t), t instanceof BaseBean ? ((BaseBean) t).getMsg() : null, t),
                        e -> post(event.getEventName(), pageName, false, e.getMessage(), null));
    }

    /**
     * An envelope counts as having data only when its data field is set, so a successful reply
     * carrying just {code, msg} gives false. Any other non-null result gives true.
     */
    private static boolean hasData(Object t) {
        if (t instanceof ResponseSignle) {
            return ((ResponseSignle<?>) t).getData() != null;
        }
        if (t instanceof ResponseList) {
            return ((ResponseList<?>) t).getData() != null;
        }
        return t != null;
    }

    /**
     * Both the success and the error paths of request end here, each creating one new NetResponse.
     */
    static void post(String eventName, String pageName, boolean hasDate, String msg, Object t) {
        NetResponse response = new NetResponse();
        response.setEventName(eventName);
        response.setPageName(pageName);
        response.setHasDate(hasDate);
        response.setMsg(msg);
        response.setT(t);
        RxBus.getDefault().post(response);
    }

    /**
     * The query holds every parameter but "json", which goes in the body.
     */
    private static String url(String url, Map<String, String> params) {
        Map<String, String> query = new HashMap<>(params);
        query.remove("json");
        return ApiUtils.getCompleteUrl(url, query);
    }

    private static RequestBody json(Map<String, String> params) {
        String json = params.get("json");
        // A missing "json" sends the empty object "{}" as a UTF-8 JSON body.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json == null ? "{}" : json);
    }
}
