/*
 * Tests the message list reached from the main title bar against a fake server whose message store
 * carries over between tests, so the counts chain: three starting messages plus one added in the
 * first test, twenty more in the second. Helpers open the list, read a row through its detail
 * screen and its returned result, and perform a pull-to-refresh by touch events. Read titles are
 * grey and unread ones white, and the main screen's red point follows the unread count.
 */
package com.velrador.app.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.TextView;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.view.FooterView;
import com.velrador.app.AppTest;
import com.velrador.app.MainActivity;
import com.velrador.app.R;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.entity.MessageBean.MessageMiddleDomainPageListBean.ListBean;
import com.velrador.app.view.TitleBarView;
import java.lang.reflect.Method;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.shadows.ShadowToast;

/** In name order: the first test reads the three starting messages, the second adds a page of them, the third pages them again. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MessageTest extends AppTest {
    /**
     * ARGB title colours: grey marks a read message, white an unread one.
     */
    private static final int GREY = 0xff999999;
    private static final int WHITE = 0xffffffff;

    private static MessageActivity openMessages(MainActivity main) throws Exception {
        click(((TitleBarView) main.findViewById(R.id.titlebar)).getRightPic());
        MessageActivity messages = follow(next(main));
        waitFor(() -> adapter(messages) != null);
        return messages;
    }

    private static BaseRecyclerAdapter<?> adapter(MessageActivity messages) {
        return (BaseRecyclerAdapter<?>) ((RecyclerView) messages.findViewById(R.id.recycler_view)).getAdapter();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row not laid out, so an off-screen
     * position throws a NullPointerException here.
     */
    private static TextView row(MessageActivity messages, int position, int id) {
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Opens the message of the row and comes back from its detail screen. */
    private static MessageDetailActivity read(MessageActivity messages, int position) throws Exception {
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        click(list.findViewHolderForAdapterPosition(position).itemView);
        // The row starts its detail for a result; after the detail is launched the list gets
        // result code 0 with no data, and idle runs its handling.
        Intent intent = shadowOf(messages).getNextStartedActivityForResult().intent;
        MessageDetailActivity detail = follow(intent);
        shadowOf(messages).receiveResult(intent, 0, null);
        idle();
        return detail;
    }

    private static void pullDown(View view) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Down at y 10, then ten moves of 80 px each from 90 to 810 and an up at 120 ms: an 800 px
        // pull.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 80, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 810, 0));
        // The spinner's view animation ends the gesture; no frames are drawn here, so it is run and ended by hand.
        ViewGroup layout = (ViewGroup) view;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getAnimation() != null) {
                // The first call fixes the start time, the second 1800 ms later moves any shorter
                // animation past its end; onAnimationEnd is protected, hence reflection.
                child.getAnimation().getTransformation(t + 200, new Transformation());
                child.getAnimation().getTransformation(t + 2000, new Transformation());
                Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(child);
            }
        }
        idle();
    }

    @Test
    public void a_messagesAreListedReadOnesGreyedAndTheBadgeFollowsTheUnreadCount() throws Exception {
        signIn(LEADER_PHONE, PASSWORD);
        MainActivity main = start(MainActivity.class);
        // The red point is visible while messages are unread; the three starting messages fit on
        // one page, so the footer already shows its end text.
        waitFor(() -> main.findViewById(R.id.iv_red_point).getVisibility() == View.VISIBLE);
        MessageActivity messages = openMessages(main);
        assertEquals(3, adapter(messages).getData().size());
        assertEquals("--消息已经加载完--", ((FooterView) adapter(messages).getFooterView()).mTextView.getText().toString());
        assertEquals(WHITE, row(messages, 1, R.id.tv_title).getCurrentTextColor());

        MessageDetailActivity detail = read(messages, 1);
        assertEquals("新版本提示", text(detail, R.id.tv_message_title));
        assertEquals("新版本已发布，请在设置中查看。", text(detail, R.id.tv_message_content));
        assertEquals(GREY, row(messages, 1, R.id.tv_title).getCurrentTextColor());
        assertEquals(WHITE, row(messages, 0, R.id.tv_title).getCurrentTextColor());
        // Rows 0 and 2 are read too, so all three are grey before the new message arrives.
        read(messages, 0);
        read(messages, 2);

        server.addMessage("电池召回通知", "请检查批次 H6-70-L。");
        // The refresh puts the new message first and white while index 3 stays grey; reading it
        // hides the main screen's red point.
        pullDown(messages.findViewById(R.id.swipe_refresh_layout));
        waitFor(() -> adapter(messages).getData().size() == 4);
        assertEquals("电池召回通知", row(messages, 0, R.id.tv_title).getText().toString());
        assertEquals(WHITE, row(messages, 0, R.id.tv_title).getCurrentTextColor());
        assertEquals(GREY, row(messages, 3, R.id.tv_title).getCurrentTextColor());

        read(messages, 0);
        MainActivity home = start(MainActivity.class);
        waitFor(() -> home.findViewById(R.id.iv_red_point).getVisibility() == View.GONE);
    }

    @Test
    public void b_aLongListLoadsTheNextPageAtItsEnd() throws Exception {
        // Twenty added to the four left by the first test make 24; the first page holds 20, and
        // scrolling to index 20 loads the rest.
        for (int i = 1; i <= 20; i++) {
            server.addMessage("通知 " + i, "内容 " + i);
        }
        signIn(LEADER_PHONE, PASSWORD);
        MessageActivity messages = openMessages(start(MainActivity.class));
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        assertEquals(20, adapter(messages).getData().size());
        list.scrollToPosition(20);
        waitFor(() -> adapter(messages).getFooterView() != null);
        assertEquals("--消息已经加载完--", ((FooterView) adapter(messages).getFooterView()).mTextView.getText().toString());
        int size = adapter(messages).getData().size();
        assertEquals("欢迎使用电池云检测", ((ListBean) adapter(messages).getData().get(size - 1)).getTitle());
    }

    @Test
    public void c_aNextPageThatIsRefusedOrFailsIsToldAndTheListLoadsAgainAfterARefresh() throws Exception {
        signIn(LEADER_PHONE, PASSWORD);
        MessageActivity messages = openMessages(start(MainActivity.class));
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        // Quitting invalidates the token, so the next page is refused with the server's token
        // message and the list keeps its 20 items.
        post("/api/u/technician/quit", "token", SharedPreferenceUtils.getToken(app()));
        list.scrollToPosition(20);
        waitFor(() -> "token not valid, please log in again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, adapter(messages).getData().size());

        signIn(LEADER_PHONE, PASSWORD);
        list.scrollToPosition(0);
        idle();
        pullDown(messages.findViewById(R.id.swipe_refresh_layout));
        waitFor(() -> adapter(messages).getItemCount() == 21);
        // With the server unreachable the next page fails with the connectToTheNetwork toast.
        unreachable(() -> {
            list.scrollToPosition(20);
            waitFor(() -> app().getString(R.string.connectToTheNetwork).equals(ShadowToast.getTextOfLatestToast()));
        });
        list.scrollToPosition(0);
        idle();
        pullDown(messages.findViewById(R.id.swipe_refresh_layout));
        // After another refresh the last item is scrolled to until the footer appears, and all 24
        // are loaded.
        waitFor(() -> {
            list.scrollToPosition(adapter(messages).getItemCount() - 1);
            return adapter(messages).getFooterView() != null;
        });
        assertEquals(24, adapter(messages).getData().size());
    }
}
