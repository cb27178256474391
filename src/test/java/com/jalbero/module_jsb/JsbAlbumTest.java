/*
 * Walks from the teacher page into the 专家小课 and 每日听单 album lists, then into an album and the daily
 * player. The tests check that the free episode plays and that tapping, skipping to or picking an
 * unbought episode shows the "您尚未购买" toast. Buying while logged out leads to login; once logged
 * in, buying sends a request_pay_wechat request and starts a payment page. An album marked paid
 * through Purchases plays every episode. Playback is checked through MusicList's current audio
 * url, which is MEDIA followed by the episode's path.
 */
package com.jalbero.module_jsb;

import android.app.Activity;
import android.content.Intent;

import com.jalbero.host.Host;
import com.jalbero.library_base.music.MusicList;
import com.jalbero.lxyyuwen.MainActivity;
import com.jalbero.module_jsb.dailyList.JsbDailyListActivity;
import com.jalbero.module_jsb.dailyList.JsbDailyListDetailActivity;
import com.jalbero.module_jsb.dailyList.JsbDailyPlayActivity;
import com.jalbero.module_jsb.dailyList.JsbPlayActivity;
import com.jalbero.module_jsb.zjxk.JsbZjxkActivity;
import com.jalbero.module_jsb.zjxk.JsbZjxkDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import standin.Purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 专家小课 and 每日听单 albums, from the teacher page, and the daily player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class JsbAlbumTest {

    /**
     * Prefix of every episode url that the assertions expect.
     */
    private static final String MEDIA = "https://api.lessons.example/media/";

    private static JsbZjxkDetailActivity expertAlbum(String title) {
        // Grade 1 picks dialog item 0, whose textbook starts with 天地人.
        MainActivity main = JsbPages.teacherPage(1, "天地人");
        JsbPages.tap(main, "专家小课");
        JsbZjxkActivity albums = JsbPages.next(JsbZjxkActivity.class);
        JsbPages.tap(albums, title);
        JsbZjxkDetailActivity album = JsbPages.next(JsbZjxkDetailActivity.class);
        // Waiting for the third episode means the album's episode rows are showing before any tap.
        Host.idleUntil(() -> JsbPages.find(album, title + " 第3集") != null);
        return album;
    }

    /** Plays the episode as a tap on it does: the daily player, with the album as its playlist. */
    private static JsbDailyPlayActivity play(Activity album, String episode) {
        JsbPages.tap(album, episode);
        // The tap starts JsbPlayActivity, which in turn starts JsbDailyPlayActivity, so both are
        // created in that order.
        JsbPages.next(JsbPlayActivity.class);
        return JsbPages.next(JsbDailyPlayActivity.class);
    }

    @Test
    public void anAlbumPlaysItsFreeEpisodeAndSellsTheRest() {
        JsbZjxkDetailActivity album = expertAlbum("专家小课：作文开头");
        assertTrue(JsbPages.texts(album).containsAll(List.of("购买｜¥ 11.00", "免费", "00:01:05", "00:03:05")));
        JsbPages.tap(album, "专家小课：作文开头 第2集");
        assertEquals("您尚未购买", ShadowToast.getTextOfLatestToast());

        JsbDailyPlayActivity player = play(album, "专家小课：作文开头 第1集");
        // Episode 1 of album zjxk02 is free, so the player loads its url, zjxk/02-1.mp3.
        Host.idleUntil(() -> (MEDIA + "zjxk/02-1.mp3").equals(MusicList.getInstance().getJsbAudioUrl()));
        player.findViewById(R.id.play_next).performClick();
        // Skipping to the next, unbought episode gives the same toast as tapping it in the album.
        assertEquals("您尚未购买", ShadowToast.getTextOfLatestToast());

        JsbPages.tap(album, "购买｜¥ 11.00");
        // While logged out, the buy tap leads to LoginActivity instead of a payment page.
        assertEquals("LoginActivity", JsbPages.nextPage());
        Host.logIn("13800000001");
        List<Map<String, String>> orders = new ArrayList<>();
        // Recording starts only after login, so orders holds only the request from the logged-in
        // tap, and the subscription is disposed right after that tap.
        Disposable sent = JsbPages.sent("request_pay_wechat", orders);
        JsbPages.tap(album, "购买｜¥ 11.00");
        sent.dispose();
        assertEquals("zjxk02", orders.get(0).get("album_id"));
        Intent pay = JsbPages.waitStarted();
        assertEquals("album", pay.getStringExtra("type"));
        // The album's 11.00 price arrives as the "old" extra.
        assertEquals(11.0, pay.getDoubleExtra("old", 0), 0);
    }

    @Test
    public void anAudioEpisodeOffersItsAudioToDownload() {
        JsbZjxkDetailActivity album = expertAlbum("专家小课：作文开头");
        // The first download button belongs to episode 1, and dialog item 1 starts an activity
        // whose data is that episode's audio url.
        JsbPages.views(album, R.id.download).get(0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MEDIA + "zjxk/02-1.mp3", browser.getDataString());
    }

    @Test
    public void aBoughtAlbumPlaysEveryEpisode() {
        Host.startMain();
        Host.logIn("13800000001");
        // Records album zjxk03 as paid, so its page loads already bought and shows no price.
        Purchases.markPaid("1001", "album", "zjxk03");
        JsbZjxkDetailActivity album = expertAlbum("专家小课：古诗词入门");
        assertFalse(JsbPages.texts(album).contains("购买｜¥ 12.00"));
        JsbDailyPlayActivity player = play(album, "专家小课：古诗词入门 第2集");
        // .mp4 episodes are also tracked through the audio url.
        Host.idleUntil(() -> (MEDIA + "zjxk/03-2.mp4").equals(MusicList.getInstance().getJsbAudioUrl()));
        player.findViewById(R.id.play_next).performClick();
        // Because the album is bought, play_next moves on to episode 3.
        Host.idleUntil(() -> (MEDIA + "zjxk/03-3.mp4").equals(MusicList.getInstance().getJsbAudioUrl()));
    }

    @Test
    public void theDailyListsAlbumsPlayWithTheirLockedEpisodesInThePlaylist() {
        MainActivity main = JsbPages.teacherPage(1, "天地人");
        JsbPages.tap(main, "每日听单");
        JsbDailyListActivity albums = JsbPages.next(JsbDailyListActivity.class);
        JsbPages.tap(albums, "每日听单：唐诗三百首");
        JsbDailyListDetailActivity album = JsbPages.next(JsbDailyListDetailActivity.class);
        Host.idleUntil(() -> JsbPages.find(album, "每日听单：唐诗三百首 第3集") != null);
        assertTrue(JsbPages.texts(album).contains("购买｜¥ 11.00"));

        JsbDailyPlayActivity player = play(album, "每日听单：唐诗三百首 第1集");
        player.findViewById(R.id.play_list).performClick();
        // Playlist item 2 is the third episode, which is locked because this album is not bought,
        // so choosing it shows the toast and leaves episode 1's url current.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("您尚未购买", ShadowToast.getTextOfLatestToast());
        assertEquals(MEDIA + "mrtd/02-1.mp3", MusicList.getInstance().getJsbAudioUrl());
    }
}
