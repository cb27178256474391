/*
 * Part of the servers' stand-in (see StandInServer): the offline training school
 * (shop.store.example/api/v2.jw/...): enrolment check, the student's home figures and the weekly
 * timetable. Schools, courses and enrolments are made up in stubs/server/data/training.json. A
 * course meets once a week; an enrolment's first lesson falls startWeeksAgo weeks before the
 * current week, so that there are always lessons around today.
 */
package standin;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Training {

    static class Course {
        String id;
        String name;
        String store;
        /** 1 Monday ... 7 Sunday */
        int weekday;
        String start;
        String end;
        double price;
    }

    static class Enrolment {
        String user;
        String course;
        int startWeeksAgo;
        int lessons;
        /** numbers (from 0) of the lessons the student was on leave for */
        List<Integer> leaves;
    }

    static class Data {
        Map<String, String> stores;
        List<Course> courses;
        List<Enrolment> enrolments;
    }

    /** One lesson as the app reads it (LessonForm/TrainHome ListsBean). */
    static class Lesson {
        String start_time;
        String end_time;
        /** 0 to come, 1 attended, 2 on leave */
        String sign_type;
        Name course;
        Name store;
    }

    static class Name {
        String name;

        Name(String name) {
            this.name = name;
        }
    }

    private static final Data DATA = StandInServer.GSON.fromJson(StandInServer.data("training.json"), Data.class);
    private static final String API = "shop.store.example/api/v2.jw/";
    private static final String NOT_ENROLLED = "您还没有报名线下课程，请先报名";

    public static void register() {
        StandInServer.on(API + "isbm", call -> {
            List<String> courses = new ArrayList<>();
            for (Enrolment enrolment : enrolled(Accounts.user(call))) {
                courses.add(course(enrolment).name);
            }
            return Map.of("courses", courses);
        });
        StandInServer.on(API + "userhome", call -> home(Accounts.user(call)));
        StandInServer.on(API + "timetable", call -> timetable(Accounts.user(call), call.param("type"), call.param("time")));
    }

    /** The user's enrolments; refuses a user who has none. */
    private static List<Enrolment> enrolled(Accounts.User user) {
        List<Enrolment> found = enrolments(user);
        if (found.isEmpty()) {
            throw new StandInServer.Refusal(403, NOT_ENROLLED);
        }
        return found;
    }

    private static List<Enrolment> enrolments(Accounts.User user) {
        List<Enrolment> found = new ArrayList<>();
        for (Enrolment enrolment : DATA.enrolments) {
            if (enrolment.user.equals(user.id)) {
                found.add(enrolment);
            }
        }
        return found;
    }

    private static Course course(Enrolment enrolment) {
        for (Course course : DATA.courses) {
            if (course.id.equals(enrolment.course)) {
                return course;
            }
        }
        throw new IllegalStateException("no course " + enrolment.course);
    }

    /** Money and lessons so far, counting the lessons that have begun, and this week's lessons. */
    private static Object home(Accounts.User user) {
        long now = System.currentTimeMillis() / 1000;
        double all = 0;
        double used = 0;
        int attended = 0;
        int leaves = 0;
        for (Enrolment enrolment : enrolled(user)) {
            Course course = course(enrolment);
            all += enrolment.lessons * course.price;
            for (int k = 0; k < enrolment.lessons && seconds(enrolment, course, k, course.start) <= now; k++) {
                if (enrolment.leaves.contains(k)) {
                    leaves++;
                } else {
                    attended++;
                    used += course.price;
                }
            }
        }
        Map<String, Object> figures = new LinkedHashMap<>();
        figures.put("money_all", all);
        figures.put("money_use", used);
        figures.put("money_left", all - used);
        figures.put("ks_pre", attended);
        figures.put("leave", leaves);
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("data", figures);
        home.put("nowlesson", lessons(user, LocalDate.now().with(DayOfWeek.MONDAY)));
        return home;
    }

    /**
     * The week of time (yyyy-MM-dd), the one before it for type 1 or after it for type 2; this
     * week without time.
     */
    private static Object timetable(Accounts.User user, String type, String time) {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        if (time != null && !time.isEmpty()) {
            monday = LocalDate.parse(time).with(DayOfWeek.MONDAY);
            if ("1".equals(type)) {
                monday = monday.minusWeeks(1);
            } else if ("2".equals(type)) {
                monday = monday.plusWeeks(1);
            }
        }
        Map<String, Object> week = new LinkedHashMap<>();
        week.put("weektime", List.of(monday.toString(), monday.plusDays(6).toString()));
        week.put("lists", lessons(user, monday));
        return week;
    }

    private static List<Lesson> lessons(Accounts.User user, LocalDate monday) {
        long now = System.currentTimeMillis() / 1000;
        List<Lesson> lessons = new ArrayList<>();
        for (Enrolment enrolment : enrolments(user)) {
            Course course = course(enrolment);
            long k = ChronoUnit.WEEKS.between(firstMonday(enrolment), monday);
            if (k < 0 || k >= enrolment.lessons) {
                continue;
            }
            Lesson lesson = new Lesson();
            long start = seconds(enrolment, course, (int) k, course.start);
            lesson.start_time = String.valueOf(start);
            lesson.end_time = String.valueOf(seconds(enrolment, course, (int) k, course.end));
            lesson.sign_type = start > now ? "0" : enrolment.leaves.contains((int) k) ? "2" : "1";
            lesson.course = new Name(course.name);
            lesson.store = new Name(DATA.stores.get(course.store));
            lessons.add(lesson);
        }
        lessons.sort(Comparator.comparingLong(lesson -> Long.parseLong(lesson.start_time)));
        return lessons;
    }

    private static LocalDate firstMonday(Enrolment enrolment) {
        return LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(enrolment.startWeeksAgo);
    }

    /** Unix seconds of lesson k at the given clock time (HH:mm). */
    private static long seconds(Enrolment enrolment, Course course, int k, String clock) {
        return firstMonday(enrolment).plusWeeks(k).plusDays(course.weekday - 1)
                .atTime(LocalTime.parse(clock)).atZone(ZoneId.systemDefault()).toEpochSecond();
    }
}
