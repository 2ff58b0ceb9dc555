/*
 * Exercises the My tab's entries through the main activity. open() taps an entry by id and follows
 * the activity it starts, and close() taps that screen's back image, expects it to finish and
 * returns to the main screen. Logged-in tests first log in with a fixed phone and password, while
 * the logged-out test checks that each guarded entry only shows a toast.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.app.Activity;
import android.widget.TextView;

import com.valnerix.hp.qihuoinformationplatform2_3.AppTestBase;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.qhqihuo.hp.qihuoinformationplatform2_1.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The My tab's entries. */
public class MyFragmentTest extends AppTestBase {

    @Test
    public void personalInformationIsKeptForNextVisit() {
        startMain();
        logIn("13800000001", "123456");
        Activity info = open(my_set, PersonalInformationActivity.class);
        // Before any edit, the name field shows the phone number used to log in.
        assertEquals("13800000001", text(info, gr_name));
        ((TextView) info.findViewById(gr_name)).setText("老王");
        ((TextView) info.findViewById(gr_sex)).setText("男");
        tap(info.findViewById(gr_btn));
        assertEquals("保存成功", lastToast());
        close(info);
        // Reopening a fresh screen shows whether the saved values were kept, not just left in the
        // old views.
        info = open(my_set, PersonalInformationActivity.class);
        assertEquals("老王", text(info, gr_name));
        assertEquals("男", text(info, gr_sex));
        // The phone field is not edited, so it still holds the login number.
        assertEquals("13800000001", text(info, gr_phone));
    }

    @Test
    public void messagesAndHistoryOpenWhenLoggedIn() {
        startMain();
        logIn("13800000001", "123456");
        close(open(my_message, MyMessageActivity.class));
        close(open(my_histories, HistoriesActivity.class));
    }

    @Test
    public void loggedOutEntriesAskToLogIn() {
        startMain();
        tapTab("我的");
        // Each of these four entries needs a login, so each must refuse.
        for (int id : new int[]{my_message, my_histories, my_collect, my_set}) {
            tap(main.get().findViewById(id));
            assertEquals("请先登录", lastToast());
            // getNextStartedActivity returns null when the tap started no activity.
            assertNull(shadowOf(main.get()).getNextStartedActivity());
        }
        // One toast per entry and none from startup or the tab switch, giving 4 in all.
        assertEquals(4, ShadowToast.shownToastCount());
    }

    @Test
    public void feedbackNeedsFiveCharacters() {
        startMain();
        tapTab("我的");
        Activity feedback = open(my_feedback, FeedbackActivity.class);
        ((TextView) feedback.findViewById(message_et)).setText("四个字啊");
        tap(feedback.findViewById(sub_btn));
        assertEquals("意见不少于5个字", lastToast());
        assertFalse(feedback.isFinishing());
        ((TextView) feedback.findViewById(message_et)).setText("五个字意见");
        tap(feedback.findViewById(sub_btn));
        assertEquals("提交意见成功!", lastToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void versionCheckAndClearCacheSayDone() {
        startMain();
        tapTab("我的");
        tap(main.get().findViewById(my_versionUpdating));
        assertEquals("目前已是最新版本", lastToast());
        tap(main.get().findViewById(my_clearCache));
        assertEquals("清理完成", lastToast());
    }

    @Test
    public void aboutUsOpensAndCloses() {
        startMain();
        tapTab("我的");
        close(open(my_aboutUs, AboutUsActivity.class));
    }

    private Activity open(int entry, Class<? extends Activity> screen) {
        tap(main.get().findViewById(entry));
        return follow(main.get(), screen);
    }

    /** Taps the screen's back image; it must close, and MainActivity comes back. */
    private void close(Activity screen) {
        tap(screen.findViewById(id_break));
        assertTrue(screen.isFinishing());
        backToMain();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
