/*
 * Tests the forum of the 互动 tab: the 推荐 and 关注 lists with refresh and load-more, following and
 * unfollowing posters, likes, replies, publishing, the refusals when logged out or when the input
 * is empty, and recreation while offline. openForum starts the app, logs in if asked and waits
 * until both pager pages have loaded. page reaches either ForumLtFragment through the pager
 * adapter of the InteractionFragment. Rows are read through row, which scrolls the position into
 * view first, and pull drives the refresh layout with a synthetic drag and waits for an exact row
 * count. The shared MainActivity.userStore is checked for the follow list and the attention count.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.AppTestBase;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.BBS_PublishedActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.MainActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.ReplyBBSActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forum of the 互动 tab (list, follow, like, reply, publish). */
public class InteractionFragmentTest extends AppTestBase {

    // Posts of data.json: 8 (by …003) is the newest, 1 the oldest; …002 wrote 7 and 4 on page 1.
    private static final String POST8 = "螺纹钢开工旺季到了，看多一票。";
    private static final String POST7 = "黄金又创新高了，还能追吗？";
    private static final String POST4 = "原油库存数据晚上公布，注意控制仓位。";
    private static final String POST1 = "今天沪铜走势很强，大家怎么看后市？";
    private static final String PROMPT = "前去行情进行关注吧。";

    @Test
    public void recommendListsPostsPagedWithRefreshAndLoadMore() {
        ForumLtFragment recommend = openForum(false);
        // The newest post heads the list, with its poster's phone and time.
        assertEquals(POST8, text(row(recommend, 0), R.id.forum_content));
        assertEquals("13800000003", text(row(recommend, 0), R.id.forun_user));
        assertEquals("2026-03-12 10:10", text(row(recommend, 0), R.id.forun_time));
        // Loading more brings in all eight posts, with the oldest last and the newest still first.
        pull(recommend, false, 8);
        assertEquals(POST1, text(row(recommend, 7), R.id.forum_content));
        assertEquals(POST8, text(row(recommend, 0), R.id.forum_content));
        // A refresh goes back to the first page of five.
        pull(recommend, true, 5);
        assertEquals(POST8, text(row(recommend, 0), R.id.forum_content));
    }

    @Test
    public void followedTabListsOnlyFollowedPostersPosts() {
        // Row 1 is post 7, so this follows its poster, …002.
        tap(row(openForum(false), 1).findViewById(R.id.forum_gz));
        tapTab("关注");
        ForumLtFragment followed = page(1);
        pull(followed, true, 2);
        // …002 wrote posts 7 and 4, which the 关注 list shows newest first.
        assertEquals(POST7, text(row(followed, 0), R.id.forum_content));
        assertEquals(POST4, text(row(followed, 1), R.id.forum_content));
        // The empty-list prompt is cleared once followed posts are listed.
        assertEquals("", followed.marketNull.getText().toString());
        // Here the attention value matches the two posts listed.
        assertEquals("2", MainActivity.userStore.get("attention"));
    }

    @Test
    public void followAndUnfollowPosterFromPost() {
        ImageView gz = row(openForum(false), 0).findViewById(R.id.forum_gz);
        tap(gz);
        assertEquals("添加关注", lastToast());
        // reviewsFocus holds the followed posters' phones: the first tap adds …003 and the second
        // empties the list.
        assertEquals(Arrays.asList("13800000003"), MainActivity.userStore.get("reviewsFocus"));
        // getCreatedFromResId tells which drawable resource the icon shows, the filled one while
        // the poster is followed.
        assertEquals(R.drawable.ic_cattention_s, shadowOf(gz.getDrawable()).getCreatedFromResId());
        tap(gz);
        assertEquals("取消关注", lastToast());
        assertEquals(Arrays.asList(), MainActivity.userStore.get("reviewsFocus"));
        assertEquals(R.drawable.ic_cattention_u, shadowOf(gz.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void likeRaisesCountAndSecondLikeTakesItBack() {
        ForumLtFragment recommend = openForum(true);
        // The first like raises the row's count from 0 to 1, and the refresh checks that the
        // server kept it.
        like(recommend, "1");
        pull(recommend, true, 5);
        assertEquals("1", text(row(recommend, 0), R.id.forum_text_dz));
        // The second like takes the count back to 0.
        like(recommend, "0");
        pull(recommend, true, 5);
        assertEquals("0", text(row(recommend, 0), R.id.forum_text_dz));
        server.failWith = 500; // an HTTP error reply, with no body, leaves the count as it is
        tap(row(recommend, 0).findViewById(R.id.forum_img_dz));
        settle();
        // settle gives the failed request time to be handled before the count is read.
        assertEquals("0", text(row(recommend, 0), R.id.forum_text_dz));
    }

    @Test
    public void replyIsStoredAndCountedOnPost() {
        ForumLtFragment recommend = openForum(true);
        ReplyBBSActivity reply = openReply(recommend);
        assertEquals("我要评论", text(root(reply), R.id.bbs_title));
        EditText edit = reply.findViewById(R.id.bbs_edit_fblt);
        edit.setText("同意，看多");
        server.failWith = 500; // an HTTP error is refused and the text is kept
        tap(reply.findViewById(R.id.bbs_btn));
        // For the 500 reply the expected toast is the login-expired message.
        waitFor(() -> "登录信息失效,请重新登录".equals(lastToast()));
        // Setting 0 turns failures off again, so the same text is sent once more.
        server.failWith = 0;
        tap(reply.findViewById(R.id.bbs_btn));
        waitFor(() -> "回复成功！".equals(lastToast()));
        // A stored reply empties the input.
        assertEquals("", edit.getText().toString());
        tap(reply.findViewById(R.id.id_break));
        assertTrue(reply.isFinishing());
        backToMain();
        pull(recommend, true, 5);
        // Post 8 had one reply, as the empty-input test shows, so the new one makes 2.
        assertEquals("2", text(row(recommend, 0), R.id.forum_text_pl));
    }

    @Test
    public void publishedPostShowsInListAndMyPostCount() {
        ForumLtFragment recommend = openForum(true);
        BBS_PublishedActivity publish = openPublish();
        assertEquals("我要发布", text(root(publish), R.id.bbs_title));
        ((EditText) publish.findViewById(R.id.bbs_edit_fblt)).setText("铁矿石今晚怎么走？");
        tap(publish.findViewById(R.id.bbs_btn));
        waitFor(publish::isFinishing);
        assertEquals("发布成功！", lastToast());
        backToMain();
        pull(recommend, true, 5);
        // The new post is now the newest and shows poster …001.
        assertEquals("铁矿石今晚怎么走？", text(row(recommend, 0), R.id.forum_content));
        assertEquals("13800000001", text(row(recommend, 0), R.id.forun_user));
        tapTab("我的");
        TextView posts = main.get().findViewById(R.id.my_text_number_fb);
        // …001's post counter on the My tab read 2 in the login test, so one new post makes 3.
        waitFor(() -> "3".equals(posts.getText().toString()));
    }

    /** Nobody ever followed, and nobody left after an unfollow: 关注 lists nothing and prompts. */
    @Test
    public void followedTabPromptsWhileNobodyIsFollowed() {
        ImageView gz = row(openForum(false), 0).findViewById(R.id.forum_gz);
        ForumLtFragment followed = page(1);
        // The 关注 list starts empty.
        assertEquals(0, count(followed));
        // Following and then unfollowing the same poster leaves nobody followed.
        tap(gz);
        tap(gz);
        tapTab("关注");
        // With zero rows expected, pull does not scroll to a row.
        pull(followed, true, 0);
        waitFor(() -> "0".equals(MainActivity.userStore.get("attention")));
        assertEquals(PROMPT, followed.marketNull.getText().toString());
    }

    @Test
    public void loggedOutLikeReplyAndPublishAskToLogIn() {
        View row = row(openForum(false), 0);
        tap(row.findViewById(R.id.forum_img_dz));
        tap(row.findViewById(R.id.forum_img_pl));
        tap(main.get().findViewById(R.id.forum_Fblt));
        // Each of the three taps raised exactly one toast.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("请先登录", lastToast());
        // No screen was started for replying or publishing.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        // The like count stays 0 because the like was refused.
        assertEquals("0", text(row, R.id.forum_text_dz));
    }

    @Test
    public void emptyReplyAndPostOnlyChangeTheHint() {
        ForumLtFragment recommend = openForum(true);
        ReplyBBSActivity reply = openReply(recommend);
        EditText replyText = reply.findViewById(R.id.bbs_edit_fblt);
        // The text is only whitespace, so it counts as empty.
        replyText.setText(" \n ");
        tap(reply.findViewById(R.id.bbs_btn));
        assertEquals("回复的也太少了些吧...", replyText.getHint().toString());
        assertFalse(reply.isFinishing());
        tap(reply.findViewById(R.id.id_break));
        backToMain();
        BBS_PublishedActivity publish = openPublish();
        tap(publish.findViewById(R.id.bbs_btn));
        assertEquals("发布的也太少了些吧...", ((EditText) publish.findViewById(R.id.bbs_edit_fblt)).getHint().toString());
        assertFalse(publish.isFinishing());
        tap(publish.findViewById(R.id.id_break));
        backToMain();
        // Neither refusal raised a toast; only the hints changed.
        assertEquals(0, ShadowToast.shownToastCount());
        pull(recommend, true, 5);
        assertEquals(POST8, text(row(recommend, 0), R.id.forum_content));
        // Post 8 still has its one earlier reply, so nothing was stored.
        assertEquals("1", text(row(recommend, 0), R.id.forum_text_pl));
    }

    @Test
    public void forumSurvivesRecreationAndStopsRetryingWhenOffline() {
        openForum(false);
        // Rebuilds the main activity with the forum open, then takes the server offline before the
        // tab is selected again.
        main.recreate();
        settle();
        server.failWith = -1;
        tapTab("互动");
        assertCallsStop();
    }

    /** Starts the app (logged in as …001 if asked), opens 互动 and waits for its first pages. */
    private ForumLtFragment openForum(boolean loggedIn) {
        startMain();
        if (loggedIn) logIn("13800000001", "123456");
        tapTab("互动");
        ForumLtFragment recommend = page(0);
        // 关注 loads at the same time; with nobody followed yet it prompts.
        waitFor(() -> count(recommend) == 5 && PROMPT.contentEquals(page(1).marketNull.getText()));
        return recommend;
    }

    private ReplyBBSActivity openReply(ForumLtFragment f) {
        tap(row(f, 0).findViewById(R.id.forum_img_pl));
        // follow returns the activity that the tap started from the main screen.
        return follow(main.get(), ReplyBBSActivity.class);
    }

    private BBS_PublishedActivity openPublish() {
        tap(main.get().findViewById(R.id.forum_Fblt));
        return follow(main.get(), BBS_PublishedActivity.class);
    }

    /** Taps the first post's like icon and waits for its count to show expected. */
    private void like(ForumLtFragment f, String expected) {
        View row = row(f, 0);
        tap(row.findViewById(R.id.forum_img_dz));
        waitFor(() -> expected.equals(text(row, R.id.forum_text_dz)));
    }

    private ForumLtFragment page(int i) {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof InteractionFragment) {
                // The pager adapter's getItem gives the page fragment at i, where 0 is 推荐 and 1 is
                // 关注.
                return (ForumLtFragment) ((FragmentPagerAdapter) ((InteractionFragment) f).foundViewPager.getAdapter()).getItem(i);
            }
        }
        // Reached when no InteractionFragment is among the main screen's fragments, which means
        // the 互动 tab was never opened.
        throw new AssertionError("互动 not shown");
    }

    private static int count(ForumLtFragment f) {
        return f.forumRecycler.getAdapter().getItemCount();
    }

    /** The row at position, scrolled into view. */
    private View row(ForumLtFragment f, int position) {
        // Scrolling and settling lays the row out, and findViewHolderForAdapterPosition returns
        // null for a row that is not laid out, which the assertion reports with the position.
        f.forumRecycler.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = f.forumRecycler.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Drags the list 300px down (refresh) or up (load-more) from its top or end; waits for rows. */
    private void pull(ForumLtFragment f, boolean refresh, int rows) {
        // On a non-empty list, a refresh first brings the top row into view and a load-more the
        // last row, so the drag starts at the list's edge; an empty list is dragged as it is.
        if (count(f) > 0) row(f, refresh ? 0 : count(f) - 1);
        View layout = f.forumSmartRefreshLayout;
        // A refresh drags from y 100 down to 400 and a load-more from 400 up to 100, which is 300
        // px either way.
        float from = refresh ? 100 : 400, to = refresh ? 400 : 100;
        // The three events share one down time and are 10 ms apart.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, to, 0));
        // Waits for the exact count, for example 8 after loading more or 5 after refreshing back
        // to the first page.
        waitFor(() -> count(f) == rows);
    }
}
