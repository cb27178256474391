/*
 * Collects the app's remote endpoints as compile-time string constants. Most are built by joining
 * one of three base addresses to a relative path; a few are absolute addresses, and one is a
 * header key. Because every value is a constant expression, javac copies it into each class that
 * reads it, so an edit to a base or path takes effect in callers only after they are recompiled.
 * Each base ends with a slash and no path begins with one, so plain concatenation yields a
 * well-formed URL. Nothing here is computed at run time, and the class holds no instance state.
 */
package com.jalbero.library_base.config;

/**
 * Only static members are declared, so callers read fields through the class name; the implicit
 * public constructor creates objects that carry nothing.
 */
public class UrlConfig {
    /**
     * Private base for the sign-in calls. It must stay declared above its first use, because Java
     * rejects a forward reference to a static field by simple name inside another static
     * initializer. Example: LOGINURL below is this base followed directly by login, with no extra
     * slash.
     */
    private static final String SSO = "https://sso.account.example/";
    /**
     * The account constants from here to TEACHER_AUTH hang off SSO, except the two absolute OAuth
     * addresses.
     */
    public static final String LOGINURL = SSO + "login";
    public static final String LOGINBYCODE = SSO + "login/mobile";
    public static final String LOGOUT = SSO + "logout";
    public static final String REGISTER = SSO + "signup/mobile";
    public static final String SMS = SSO + "sendsms";
    public static final String CHECK_WX = SSO + "checkbyopenid";
    public static final String LOGIN_WX = SSO + "loginwx";
    /**
     * Absolute addresses on an outside OAuth host, not built from SSO, so changing the sign-in
     * base leaves these two untouched.
     */
    public static final String WX_AUTH = "https://api.weixin.qq.com/sns/oauth2/access_token";
    public static final String WX_INFO = "https://api.weixin.qq.com/sns/userinfo";
    public static final String REQUEST_USER_INFO = SSO + "user/info";
    public static final String TEACHER_AUTH = SSO + "user/teacheridentification";
    /**
     * Unlike its neighbours, this value is a header name, not a URL, so it must not be joined to
     * any base.
     */
    public static final String TOKEN = "access-token";//头部TOKEN信息的键
    /**
     * Sits on the sign-in base like the other account calls, so it moves with SSO if that base
     * changes.
     */
    public static final String TOKEN_RENEWAL = SSO + "renewal";
    /**
     * Private, so other classes cannot build shop URLs from it and must use the constants below;
     * each shop path adds a v2. segment after it.
     */
    private static final String HOST_SHOP = "https://shop.store.example/api/";
    /**
     * Public, unlike the other two bases, so callers may append their own paths; its value already
     * carries the v1 version segment, so paths joined to it must not repeat it.
     */
    public static final String Host_Jsb = "https://api.lessons.example/v1/";
    /**
     * This line and the seven below share the zici module; two more zici entries appear further
     * down the class.
     */
    public static final String CHENGYU_BREAKING_URL = Host_Jsb + "zici/chengyu";
    public static final String REQUEST_SAVE_JSB_LESSON = Host_Jsb + "zici/exam";
    public static final String NATIONAL_LIST_URL = Host_Jsb + "zici/rank-list";
    public static final String My_NATIONAL_LIST_URL = Host_Jsb + "zici/myranklist";
    public static final String BREAKING_RESULT = Host_Jsb + "zici/rank";
    public static final String SAVE_CHENGYU_URL = Host_Jsb + "zici/save-chengyu";
    public static final String LITERACY_BREAKING_URL = Host_Jsb + "zici/shizi-xztyd";
    public static final String SAVE_BREAKING_URL = Host_Jsb + "zici/save-shizi-xztyd";
    /**
     * First use of HOST_SHOP, which is why that base is declared above; the path joins a dotted
     * module segment and an action after the base.
     */
    public static final String REQUEST_HOME_LIST = HOST_SHOP + "v2.index/index";
    public static final String REQUEST_MODEL_MORE = HOST_SHOP + "v2.index/more";
    public static final String REQUEST_MY_ORDER = Host_Jsb + "user/index/mykejian";
    public static final String REQUEST_ORDER_DETAIL_URL = Host_Jsb + "user/index/mykejiandetail";
    public static final String REQUEST_DELETE_ORDER_URL = Host_Jsb + "user/index/mykejiandel";
    public static final String REQUEST_USER_ROLE = Host_Jsb + "user/index/view";
    public static final String REQUESR_MSKL_ORDER = Host_Jsb + "user/learnorder/gomykejian";
    /**
     * These three share the pay/kejianpay path; REQUEST_PAY_WECHAT and REQUEST_PAY_RESULT use the
     * separate pay/albumpay path, with the same appnotify action as REQUEST_PAY_RESULT_KEJIAN.
     */
    public static final String REQUEST_PAY_KEJIAN = Host_Jsb + "pay/kejianpay/kejianorder";
    public static final String REQUEST_RE_PAY = Host_Jsb + "pay/kejianpay/orderpay";
    public static final String REQUEST_PAY_RESULT_KEJIAN = Host_Jsb + "pay/kejianpay/appnotify";
    public static final String REQUEST_ALL_KEJIAN = Host_Jsb + "book/index/all-kejian";
    public static final String REQUEST_HOME_INTRO_KEJIAN = Host_Jsb + "book/index/featured-kejian";
    public static final String REQUEST_KEJIAN_LIST = Host_Jsb + "book/index/jckj";
    public static final String REQUEST_KEJIAN_DETAIL = Host_Jsb + "book/index/jckj_detail";
    public static final String REQUEST_UPDATE_CLICKE_KEJIAN = Host_Jsb + "book/index/updateclick";
    public static final String REQUEST_TEACHER_BOOK = Host_Jsb + "book/index/index";
    public static final String REQUEST_CHECK_PAY_STATUS_KEJIAN = Host_Jsb + "book/index/check-kejian";
    public static final String REQUEST_SEARCH_BY_KEYWORD = Host_Jsb + "search/index/index";
    public static final String REQUEST_PAY_STATUS = Host_Jsb + "album/checkorder";
    /**
     * This quiz address and five more below spell their host out in full rather than using a base
     * constant, so a change of that host must be made in all six literals.
     */
    public static final String POLY_BREAKING_URL = "http://www.quiz.example/api/v1/problems/index/index";
    public static final String REQUEST_SENTENCE_LIST = "http://www.quiz.example/api/v1/problems/problems/group";
    public static final String REQUEST_SENTENCE_TOPICS = "http://www.quiz.example/api/v1/problems/problems/list";
    public static final String REQUEST_SAVE_USER_SCORE = "http://www.quiz.example/api/v1/problems/problems/save";
    /**
     * Back on Host_Jsb after the quiz group; declaration order affects values only through the
     * base-before-use rule.
     */
    public static final String REQUEST_PAY_WECHAT = Host_Jsb + "pay/albumpay/albumorder";
    public static final String REQUEST_PAY_RESULT = Host_Jsb + "pay/albumpay/appnotify";
    public static final String REQUEST_POLY_RESULT_URL = "http://www.quiz.example/api/v1/problems/index/rank";
    public static final String SAVE_POLY_BREAKING_URL = "http://www.quiz.example/api/v1/problems/index/mutiluserdati";
    /**
     * Same deleteHistory action as REQUEST_MARKET_DELETE_ALL_SEARCH but under the jw module, so
     * the two are distinct URLs.
     */
    public static final String REQUEST_REMOVE_SEARCH_HISTORY = HOST_SHOP + "v2.jw/deleteHistory";
    public static final String REQUEST_SEARCH_HISTORY = HOST_SHOP + "v2.jw/searchlog";
    public static final String REQUEST_TRAIN_NOTICE = HOST_SHOP + "v2.jw/notice";
    public static final String REQUEST_TRAIN_HOME = HOST_SHOP + "v2.jw/userhome";
    public static final String REQUEST_OFFLINE_BANNER = HOST_SHOP + "v2.jw/getAdv";
    public static final String REQUEST_SEARCH_LESSONS = HOST_SHOP + "v2.search/index";
    public static final String REQUEST_TRAIN_SEARCH = HOST_SHOP + "v2.jw/searchlists";
    public static final String REQUEST_TRAIN_HOT_SEARCH = HOST_SHOP + "v2.jw/searchhot";
    public static final String REQUEST_COURSE_INDEX = HOST_SHOP + "v2.exgoods/index";
    public static final String REQUEST_TUIJIAN_LESSON = HOST_SHOP + "v2.learn/recommend";
    public static final String REQUEST_TRAIN_EVENTS = HOST_SHOP + "v2.jw/activity";
    public static final String REQUEST_TRAIN_SMS = HOST_SHOP + "v2.jw/sendMsg";
    public static final String REQUEST_OFFLINE_LESSON = HOST_SHOP + "v2.jw/getcourselist";
    public static final String REQUEST_COURSE_HOT = HOST_SHOP + "v2.exgoods/exhots";
    public static final String REQUEST_LEARN_HISTORY = HOST_SHOP + "v2.learn/learnlog";
    public static final String REQUEST_MY_BUY_LESSON = HOST_SHOP + "v2.learn/order";
    public static final String REQUEST_LESSON_EVALUATION = HOST_SHOP + "v2.jw/comments";
    public static final String REQUEST_OFFLINE_DETAIL = HOST_SHOP + "v2.jw/getCourseInfo";
    public static final String REQUEST_MSKL = Host_Jsb + "book/index/mskl";
    public static final String REQUEST_MSKL_DETAIL = Host_Jsb + "book/index/mskl_detail";
    public static final String REQUEST_LIVE_LESSON_LIST = HOST_SHOP + "v2.livegoods/lists";
    public static final String REQUEST_LIVE_LIVING_LIST = HOST_SHOP + "v2.livegoods/onlive";
    public static final String REQUEST_LIVE_LESSON_DETAIL = HOST_SHOP + "v2.livegoods/view";
    public static final String REQUEST_LIVE_OPEN = HOST_SHOP + "v2.lives/startLive";
    public static final String REQUEST_LIVE_JOIN_OUT = HOST_SHOP + "v2.lives/inoroutLive";
    public static final String REQUEST_TRAIN_OFFSET = HOST_SHOP + "v2.jw/dislessonlog";
    /**
     * This and the other book/album entries differ from the book/index entries only in the middle
     * path segment.
     */
    public static final String REQUEST_DAILY_TINGDAN = Host_Jsb + "book/album/mrtd";
    public static final String REQUEST_TINGDAN_XIAOKE_ORDER = Host_Jsb + "user/learnorder/gomyalbum";
    /**
     * Pay call on the jw module; REQUEST_PAY_OFFLINE_LESSON uses dopay on that same module and so
     * is a separate URL.
     */
    public static final String REQUEST_PAY_TRAIN_LESSON = HOST_SHOP + "v2.jw/pay";
    public static final String REQUEST_SAVE_TRAIN_INFO = HOST_SHOP + "v2.jw/index";
    public static final String REQUEST_SCHOOL_LIST = HOST_SHOP + "v2.jw/storelist";
    public static final String REQUEST_PAY_GOODS = HOST_SHOP + "v2.expay/index";
    /**
     * Resolves to exactly the same string as REQUEST_MARKET_GOODS_PAY further down; the two are
     * separate literals, so editing one path does not move the other.
     */
    public static final String REQUEST_PAY_GOODS_CONTINUE = HOST_SHOP + "v2.pay/index";
    public static final String REQUEST_PAY_RECORD = HOST_SHOP + "v2.jw/order";
    public static final String REQUEST_CHECK_PAY_STATUS_GOODS = HOST_SHOP + "v2.expay/check";
    public static final String REQUEST_SELECT_CLASS = HOST_SHOP + "v2.jw/getClasseslist";
    public static final String REQUEST_DAILY_LIST_LIST = Host_Jsb + "book/album/mrtdzjxk_list";
    public static final String REQUEST_PAY_OFFLINE_LESSON = HOST_SHOP + "v2.jw/dopay";
    public static final String REQUEST_LESSON_FORM = HOST_SHOP + "v2.jw/timetable";
    public static final String REQUEST_LEAVE_RECORD = HOST_SHOP + "v2.jw/leavelog";
    public static final String REQUEST_OFFLINE_LESSON_LEAVE = HOST_SHOP + "v2.jw/askforleave";
    public static final String REQUEST_ERROR_MSG = HOST_SHOP + "v2.appver/appdebug";
    public static final String REQUEST_APP_UPDATE = HOST_SHOP + "v2.appver/index";
    public static final String REQUEST_CLICK_SHOP = HOST_SHOP + "v2.exgoods/updategoodsclick";
    public static final String REQUEST_TRAIN_EVENTS_DETAIL = HOST_SHOP + "v2.jw/activityinfo";
    public static final String REQUEST_BANNER = HOST_SHOP + "v2.adv/index";
    public static final String REQUEST_GUESS_YOUR_LIKE = HOST_SHOP + "v2.exgoods/guessyoulike";
    public static final String REQUEST_TXB_YOURLIKE_MORE = HOST_SHOP + "v2.exgoods/guessyoulikemore";
    public static final String REQUEST_ZJXK = Host_Jsb + "book/album/zjxk";
    public static final String REQUEST_ZJJZ_LIST = Host_Jsb + "book/index/tsjz";
    public static final String REQUEST_MORE_TRAIN_LESSON = HOST_SHOP + "v2.jw/getcourselistall";
    public static final String REQUEST_XUEBA_DETAIL = Host_Jsb + "book/index/xbdetail";
    public static final String REQUEST_XUEBA_LIST = Host_Jsb + "book/index/xbbook";
    public static final String REQUEST_XUEBA_LIST_DETAIL = Host_Jsb + "book/index/xblist";
    public static final String REQUEST_UPDATE_LESSON = HOST_SHOP + "v2.exgoods/updateColumnslog";
    public static final String REQUEST_ALBUM_ORDER = Host_Jsb + "user/index/myalbum";
    public static final String REQUEST_ALBUM_ORDER_DETAIL = Host_Jsb + "user/index/myalbumdetail";
    public static final String REQUEST_DELETE_ALBUM_ORDER = Host_Jsb + "user/index/myalbumdel";
    public static final String REQUEST_JSB_NDWS_ZTYD = Host_Jsb + "book/index/ndwsorztyd";
    public static final String REQUEST_JSB_NDWS_AUTH = Host_Jsb + "book/index/ndwsorztydauth";
    /**
     * The two remaining zici entries, apart from the group near the top of the Host_Jsb block.
     */
    public static final String REQUEST_DRAW_BREAKING = Host_Jsb + "zici/schb";
    public static final String REQUEST_SAVE_DRAW_BREAKING = Host_Jsb + "zici/saveschb";
    public static final String REQUEST_XXJM = Host_Jsb + "mail/mail/xxjm";
    public static final String REQUEST_JSB_SIX_TUIJIAN = Host_Jsb + "book/guess/kejianguess";
    public static final String REQUEST_JSB_UNIT_TUIJIAN = Host_Jsb + "book/guess/danyuanguess";
    public static final String REQUEST_JJ_ESSAY = Host_Jsb + "book/index/zwindex";
    public static final String REQUEST_JSB_LXY_YZW = Host_Jsb + "book/index/lxyyzw";
    public static final String REQUEST_JSB_JJESSAY = Host_Jsb + "book/index/jjzwnew";
    public static final String REQUEST_JJ_ESSAY_DETAIL = Host_Jsb + "book/index/jjzw";
    public static final String REQUEST_JSB_YOURLIKE = HOST_SHOP + "v2.exgoods/tecguessyoulike";
    public static final String REQUEST_USER_HAS_BAOMING = HOST_SHOP + "v2.jw/isbm";
    public static final String REQUEST_JSB_YOURLIKE_MORE = HOST_SHOP + "v2.exgoods/tecguessyoulikemore";
    public static final String REQUEST_JJ_READ = Host_Jsb + "book/index/jjyd";
    public static final String REQUEST_JJ_WRITE = Host_Jsb + "book/index/jjxz";
    public static final String REQUEST_READ_ALOUD = Host_Jsb + "book/index/jjld";
    /**
     * The only entry with a query string already attached, so a caller adding parameters must join
     * them with an ampersand rather than a question mark, as in &name=value.
     */
    public static final String INTRO_PRO_LESSON_URL = Host_Jsb + "album/index?pid=7";
    public static final String REQUEST_HOME_KETANG = HOST_SHOP + "v2.exgoods/indexketan";
    public static final String REQUEST_HOME_STUDENT_CLASSROOM = HOST_SHOP + "v2.exgoods/indexstudentlession";
    public static final String PRO_LESSON_LIST_URL = Host_Jsb + "album/view";
    public static final String REQUEST_FOUR_LIST_LESSON = HOST_SHOP + "v2.exgoods/abcdcourse";
    //商城
    public static final String REQUEST_MARKET_TYPES = HOST_SHOP + "v2.goods/goodsindexminadv";
    public static final String REQUEST_MARKET_TYPE_SHOPS = HOST_SHOP + "v2.goods/cateadvlist";
    public static final String REQUEST_MARKET_HOME_GOODS = HOST_SHOP + "v2.goods/indexgoodscate";
    public static final String REQUEST_MARKET_HOR_ADV = HOST_SHOP + "v2.goods/indexTowAdv";
    public static final String REQUEST_MARKET_BANNER = HOST_SHOP + "v2.adv/goodsindexadv";
    public static final String REQUEST_MARKET_ADV_GOODS_LIST = HOST_SHOP + "v2.goods/listsinfo";
    public static final String REQUEST_MARKET_SEARCH = HOST_SHOP + "v2.search/searchlists";
    public static final String REQUEST_MARKET_SEARCH_FIND = HOST_SHOP + "v2.search/searchhot";
    public static final String REQUEST_MARKET_DELETE_ALL_SEARCH = HOST_SHOP + "v2.search/deleteHistory";
    public static final String REQUEST_MARKET_SEARCH_TAG = HOST_SHOP + "v2.search/searchlog";
    public static final String REQUEST_MARKET_GOODS_DETAIL = HOST_SHOP + "v2.goods/detail";
    public static final String REQUEST_MARKET_COST_SHIPPING = HOST_SHOP + "v2.address/getShippingPrice";
    public static final String REQUEST_MARKET_SHOP_CAR = HOST_SHOP + "v2.cart/index";
    public static final String REQUEST_MARKET_ADD_SHOP_CAR = HOST_SHOP + "v2.cart/add";
    public static final String REQUEST_MARKET_EDIT_SHOP_CAR = HOST_SHOP + "v2.cart/edit";
    /**
     * Same resulting URL as REQUEST_PAY_GOODS_CONTINUE, so both names reach one endpoint.
     */
    public static final String REQUEST_MARKET_GOODS_PAY = HOST_SHOP + "v2.pay/index";
    public static final String REQUEST_CANCEL_GOODS_ORDER = HOST_SHOP + "v2.pay/cancel";
    public static final String REQUEST_DELETE_GOODS_ORDER = HOST_SHOP + "v2.pay/delete";
    public static final String REQUEST_YOUR_LIKE_DETAIL = HOST_SHOP + "v2.exgoods/view";
    public static final String REQUEST_CLICK_LESSON = HOST_SHOP + "v2.exgoods/updateColumns";
    public static final String REQUEST_MARKET_NOTICE = HOST_SHOP + "v2.article/notice";
    public static final String REQUEST_MARKET_ADDRESS = HOST_SHOP + "v2.address/index";
    public static final String REQUEST_DELETE_ADDRESS = HOST_SHOP + "v2.address/delete";
    /**
     * Points at the add action on the address module; REQUEST_MARKET_ADDRESS and
     * REQUEST_DELETE_ADDRESS use index and delete on the same module.
     */
    public static final String REQUEST_MARKET_EDIT_ADDRESS = HOST_SHOP + "v2.address/add";
    public static final String REQUEST_MARKET_PRO_CITY_AREA = HOST_SHOP + "v2.address/region";
    public static final String REQUEST_GOODS_ORDER = HOST_SHOP + "v2.user/order";
    /**
     * Last constant; it differs from REQUEST_GOODS_ORDER only by its action, and both share the
     * user module.
     */
    public static final String REQUEST_GOODS_ORDER_DETAIL = HOST_SHOP + "v2.user/orderview";
}
