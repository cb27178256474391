/*
 * Collects ARouter path strings for the app's screens as constants, grouped into nested classes by
 * feature. Each nested class keeps a one-segment prefix and builds its public paths by appending a
 * second segment, so OfflineTraining.Home becomes "/train/home"; ARouter treats that first segment
 * as the route group. Every value is a compile-time constant. It can therefore serve as an
 * annotation value on a route target and is inlined into the code that reads it, so a changed path
 * takes effect only where that code is recompiled.
 */
package com.jalbero.library_base.router;

/**
 * 单页面跳转注册
 */

public class ActivityRouterConfig {

    /**
     * Offline training screens, all in the "train" group.
     */
    public static final class OfflineTraining{
        /**
         * Private, so callers reach only the joined paths and never the bare prefix.
         */
        private static final String Train = "/train";
        public static final String Home = Train + "/home";
        public static final String More = Train + "/more";
        public static final String Offset = Train + "/offset";
        public static final String SelectLesson = Train + "/selectLesson";
        public static final String NoticeDetail = Train + "/noticeDetail";
        /**
         * Resolves to "/train/pay", which is a different route from PAY.Pay ("/pay/pay") and
         * Market.Pay ("/Market/pay").
         */
        public static final String Pay = Train + "/pay";
        /**
         * The constant's name and its segment differ: the value is "/train/success", not
         * "/train/paySuccess".
         */
        public static final String PaySuccess = Train + "/success";
        public static final String Form = Train + "/form";
        public static final String Leave = Train + "/leave";
        public static final String Input = Train + "/input";
        public static final String ClassList = Train + "/classList";
        public static final String PayRecord = Train + "/payRecord";
        public static final String Search = Train + "/search";
        public static final String Notice = Train + "/notice";
        public static final String LessonDetail = Train + "/lessonDetail";
        public static final String Events = Train + "/events";
        public static final String EventsDetail = Train + "/eventsDetail";
        public static final String LeaveRecord = Train + "/leaveRecord";
        public static final String Evaluation = Train + "/evaluation";
    }

    public static final class PAY{
        /**
         * Joined with itself, this gives "/pay/pay", the only path in the "pay" group.
         */
        private static final String py = "/pay";
        public static final String Pay = py + "/pay";
    }

    public static class Lesson{
        /**
         * Yields paths such as "/lesson/courseList"; Lesson.Lesson repeats the prefix as
         * "/lesson/lesson".
         */
        private static final String Le = "/lesson";
        public static final String CourseList = Le + "/courseList";
        public static final String Detail = Le + "/detail";
        public static final String Lesson = Le + "/lesson";
        public static final String Play = Le + "/play";
        public static final String LikeList = Le + "/likeList";
        public static final String Four = Le + "/four";
        public static final String Table = Le + "/table";
        public static final String Audio = Le + "/audio";
    }

    public static final class File{
        /**
         * Despite its name, this private Home is only the prefix, so FILE is "/file/file".
         */
        private static final String Home = "/file";
        public static final String FILE = Home + "/file";
    }

    public static final class Teacher{
        /**
         * The field shares its name with the enclosing class, which Java allows; List therefore
         * resolves to "/teacher/list".
         */
        private static final String Teacher = "/teacher";
        public static final String List = Teacher + "/list";
        public static final String Search = Teacher + "/search";
        public static final String CourseWare = Teacher + "/course";
        public static final String CourseWareDetail = Teacher + "/courseDetail";
        public static final String Video = Teacher + "/video";
        public static final String JJRead = Teacher + "/read";
        public static final String JJEssay = Teacher + "/essay";
        public static final String JJWrite = Teacher + "/write";
    }

    public static final class Jsb{
        /**
         * Prefix for the reading and composition screens, so JJZW becomes "/jsb/jjzw".
         */
        private static final String Jsb = "/jsb";
        //jjzw
        public static final String JJZW = Jsb + "/jjzw";
        public static final String Ztyd = Jsb + "/ztyd";
        public static final String Yzw = Jsb + "/yzw";
        public static final String Mskl = Jsb + "/mskl";
        public static final String Ndws = Jsb + "/ndws";
        public static final String Zjxk = Jsb + "/zjxk";

        /**
         * List and detail screens are paired by name, for example "/jsb/dailyList" and
         * "/jsb/dailyListDetail".
         */
        public static final String DailyList = Jsb + "/dailyList";
        public static final String DailyListDetail = Jsb + "/dailyListDetail";

        public static final String JJZWDetail = Jsb + "/jjzwDetail";
        public static final String YzwDetail = Jsb + "/yzwDetail";
        public static final String MsklDetail = Jsb + "/msklDetail";
        public static final String ZjxkDetail = Jsb + "/zjxkDetail";
        public static final String List = Jsb + "/list";
        public static final String Play = Jsb + "/play";
        public static final String ReadAloud = Jsb + "/readAloud";
        public static final String UnitTest = Jsb + "/unitTest";
        public static final String Reading = Jsb + "/reading";
        public static final String DailyPlay = Jsb + "/dailyPlay";

        public static final String XuebaList = Jsb + "/xuebaList";
        public static final String XuebaListDetail = Jsb + "/xuebaListDetail";
        public static final String XuebaDetail = Jsb + "/xuebaDetail";

        public static final String Home = Jsb + "/home";
    }

    public static class Lxystudy{
        private static final String Lxystudy = "/lxystudy";
        /**
         * The constant is PAGER_MAIN, but the segment is "main", giving "/lxystudy/main".
         */
        public static final String PAGER_MAIN = Lxystudy + "/main";
    }

    public static class CompanyPractice{
        private static final String Practice = "/companyPractice";
        /**
         * Gives "/companyPractice/topic", the only path in this group.
         */
        public static final String Topic = Practice + "/topic";
    }

    public static class MetaphoricalSentence{
        private static final String Sentence = "/metaphoricalSentence";
        /**
         * Shares the List, Topic and Video names with other classes, but the prefix keeps them
         * apart: "/metaphoricalSentence/list" differs from "/teacher/list".
         */
        public static final String List = Sentence + "/list";
        public static final String Topic = Sentence + "/topic";
        public static final String Video = Sentence + "/video";
    }

    public static class Polyphonic {
        /**
         * Unlike most prefixes in this file this one is public, so callers can read the group root
         * "/polyphonic" directly.
         */
        public static final String Polyphonic= "/polyphonic";
        public static final String List= Polyphonic + "/list";
        public static final String Test= Polyphonic + "/test";
        /**
         * "/polyphonic/result", distinct from Study.RESULT ("/study/result") despite the same
         * constant name.
         */
        public static final String RESULT = Polyphonic + "/result";

        public static final String Draw = Polyphonic + "/draw";

        public static final String Web = Polyphonic + "/web";
    }

    public static class Market{
        /**
         * Paths are case-sensitive strings, so this capitalised prefix gives "/Market/hot" and
         * similar paths, not "/market/hot".
         */
        private static final String Market = "/Market";
        public static final String HOT = Market + "/hot";
        public static final String Detail = Market + "/detail";
        public static final String Order = Market + "/order";
        public static final String Address = Market + "/address";
        public static final String Pay = Market + "/pay";
        public static final String EditAddress = Market + "/editAddress";
        public static final String OrderDetail = Market + "/orderDetail";
        public static final String ShopCar = Market + "/shopCar";
        public static final String Type = Market + "/type";
        public static final String Notice = Market + "/notice";
        public static final String Search = Market + "/search";
    }

    public static class Biyuju{
        /**
         * The prefix is "/videoTest", so Topic is "/videoTest/topic" whatever the class name
         * suggests.
         */
        private static final String Biyuju = "/videoTest";
        public static final String Topic = Biyuju + "/topic";
        public static final String Video = Biyuju + "/video";
    }

    public static class Live{
        /**
         * Capitalised like Market, so Home is "/Live/home".
         */
        private static final String Live = "/Live";
        public static final String Home = Live + "/home";
        public static final String CourseList = Live + "/courseList";
        public static final String CourseDetail = Live + "/courseDetail";
        public static final String CoursePay = Live + "/coursePay";
        public static final String CourseResult = Live + "/courseResult";
        public static final String Auth = Live + "/auth";
        public static final String AuthResult = Live + "/authResult";
        //公开课
        public static final String Open = Live + "/live";
    }

    public static class Study{
        /**
         * Public group root; LessonList joins it to "/study/lesson_list", one of the few segments
         * here written with underscores.
         */
        public static final String Study = "/study";
        public static final String LessonList = Study + "/lesson_list";
        public static final String SIMPLE_PAGE = Study + "/simple_page";                        // 测试页面
        public static final String Practice = Study + "/lesson_practice";              // 课程测试页面
        public static final String RESULT = Study + "/result";                               // 结果页
        public static final String Player = Study + "/player";
        public static final String Offline = Study + "/offline";                                // 下载中心
        public static final String History = Study + "/history";
        public static final String ClassRoomList = Study + "/classRoomList";
        /**
         * "/study/wrong_list" uses an underscore, while Account.WrongList is "/account/wrongList".
         */
        public static final String WrongList = Study + "/wrong_list";
    }

    public static class Account{
        /**
         * Public group root for account screens, so Login resolves to "/account/login".
         */
        public static final String Account = "/account";
        public static final String Info = Account + "/info";
        public static final String Register = Account + "/register";
        public static final String Login = Account + "/login";
        public static final String History = Account + "/history";
        public static final String DownLoadList = Account + "/downLoadList";
        public static final String WrongList = Account + "/wrongList";
        public static final String Order = Account + "/order";
        public static final String Contact = Account + "/contact";
        /**
         * The segment keeps its mixed case: "/account/buyEd".
         */
        public static final String Buyed = Account + "/buyEd";
        public static final String ChangeInfoSingle = Account + "/changeSingle";
        /**
         * The segment is spelled "setGradle", so the path is "/account/setGradle".
         */
        public static final String SetGradle = Account + "/setGradle";
        public static final String Bind = Account + "/bind";
        public static final String ResetPsw = Account + "/resetPsw";
        public static final String ShippingAddress = Account + "/shippingAddress";
    }

    public static class Distribution{
        /**
         * Capitalised prefix, so Home is "/Distribution/home" and every later constant in this
         * class starts with "/Distribution/".
         */
        private static final String Distribution = "/Distribution";
        public static final String Home = Distribution + "/home";
        public static final String Customer = Distribution + "/customer";
        public static final String Income = Distribution + "/income";
        public static final String Invite = Distribution + "/invite";
        public static final String InviteList = Distribution + "/inviteList";
        public static final String OrderDetail = Distribution + "/orderDetail";
        public static final String PromoteGoods = Distribution + "/promoteGoods";
        public static final String PromoteOrder = Distribution + "/promoteOrder";
        public static final String Statistics = Distribution + "/statistics";
        public static final String Settlement = Distribution + "/settlement";
        /**
         * Settlement, SettlementResult and SettlementAction are separate routes:
         * "/Distribution/settlement", "/Distribution/settlementResult" and
         * "/Distribution/settlementAction".
         */
        public static final String SettlementResult = Distribution + "/settlementResult";
        public static final String InviteCard = Distribution + "/inviteCard";
        public static final String SettlementAction = Distribution + "/settlementAction";
    }
    public static class Sentence{
        /**
         * Private, and unlike every other prefix here it has no leading slash, so it does not have
         * the "/group" shape the other routes start with.
         */
        private static final String Sentence = "sentence";
    }


}
