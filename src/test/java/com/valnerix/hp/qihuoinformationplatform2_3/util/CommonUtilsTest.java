/*
 * Writes a user bean, a list of phone numbers and a string through one PrefsHelper on the file
 * "GT". It then reads each back through a second helper built on the same name and mode but with
 * false as the last argument, and checks that every value matches.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.util;

import android.content.Context;

import com.valnerix.hp.qihuoinformationplatform2_3.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The app's store gives back what was put in, also to a second PrefsHelper on the same file. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void storeRoundTripsThroughSecondHelperOnSameFile() {
        Context context = RuntimeEnvironment.getApplication();
        CommonUtils.PrefsHelper first = new CommonUtils.PrefsHelper(context, "GT", Context.MODE_PRIVATE, true);
        LoginBean.DataBean user = new LoginBean.DataBean();
        user.setUser_id("1");
        user.setUser_user("13800000001");
        user.setToken("t-1");
        // put() stores whole objects, a bean here and a list on the next line, while save() below
        // stores a string.
        first.put("user", user);
        first.put("reviewsFocus", new ArrayList<>(Arrays.asList("13800000002", "13800000003")));
        first.save("attention", "2");

        CommonUtils.PrefsHelper second = new CommonUtils.PrefsHelper(context, "GT", Context.MODE_PRIVATE, false);
        // get() has to be cast back to the bean type before its fields can be read.
        LoginBean.DataBean back = (LoginBean.DataBean) second.get("user");
        // The three fields are compared as one list, so a single failure shows all of them.
        assertEquals(Arrays.asList("1", "13800000001", "t-1"), Arrays.asList(back.getUser_id(), back.getUser_user(), back.getToken()));
        // List equality compares elements in order, whatever List class get() returns.
        assertEquals(Arrays.asList("13800000002", "13800000003"), second.get("reviewsFocus"));
        assertEquals("2", second.get("attention"));
    }
}
