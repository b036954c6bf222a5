package com.xy.misdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.xy.misdk.ExampleProcess.received;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xy.misdk.example.ExampleMainActivity;
import com.xy.sdk.mysdk.model.init.InitParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * MiHelper as the example game wires it: its callback logs under the tag "example".
 */
@RunWith(RobolectricTestRunner.class)
public class MiHelperTest {
    /**
     * pay reads product_id and m_order_no from this JSON. They reappear in the buy info as
     * productCode and cpOrderId.
     */
    private static final String ORDER = "{\"product_id\":\"gem_60\",\"m_order_no\":\"order-1\"}";
    private ActivityController<ExampleMainActivity> controller;
    private MiHelper helper;

    /** The helper and its login marker are per process; each test starts as a new process would. */
    @Before
    public void newProcess() throws Exception {
        // accountInfo is cleared as well. Otherwise a login from one test would still count in the
        // next.
        ExampleProcess.setStatic(MiHelper.class, null, "instance", "accountInfo");
        controller = Robolectric.buildActivity(ExampleMainActivity.class).setup();
        helper = MiHelper.getInstance();
    }

    /**
     * These are the keys submitRoleData reads. partyName fills both zone fields, and balance, vip
     * and the others also go into the buy info extra.
     */
    private static HashMap<String, String> role() {
        HashMap<String, String> data = new HashMap<>();
        data.put("roleLevel", "12");
        data.put("roleId", "r1");
        data.put("roleName", "Hero");
        data.put("serverId", "s1");
        data.put("serverName", "Server One");
        data.put("partyName", "Guild");
        data.put("balance", "300");
        data.put("vip", "2");
        return data;
    }

    @Test
    public void loginReachesCallbackWithSession() {
        helper.login();
        List<String> messages = received();
        assertEquals(1, messages.size());
        // The session is 36 hex digits and dashes, the form of a UUID string.
        assertTrue(messages.get(0).matches("onLoginSuccess [0-9a-f-]{36}"));
    }

    @Test
    public void logoutStartsASecondLoginRefusedWhileOneIsOpen() {
        helper.login();
        // logout starts a second login while the first is still open, so that second login fails
        // with code 203.
        helper.logout();
        List<String> messages = received();
        assertTrue(messages.get(0).startsWith("onLoginSuccess "));
        assertEquals("onLoginFail 203 登录正在进行", messages.get(1));
    }

    @Test
    public void initAppWithoutIdAndKeyWarnsStillInitsAndLoginFails() {
        // Cleared first, so the final check proves that this sequence sets the flag again.
        MiHelper.miSplashEnd = false;
        MiCommplatform before = MiCommplatform.getInstance();
        helper.initApp(RuntimeEnvironment.getApplication(), new InitParams());
        assertEquals(2, ShadowLog.getLogsForTag("xysdk").size());
        // initApp builds a new MiCommplatform even without an id and key; it only warns twice.
        assertTrue(before != MiCommplatform.getInstance());
        // Agreement is given by hand. The following login then fails because no app id or key was
        // set.
        MiCommplatform.getInstance().onUserAgreed(controller.get());
        helper.login();
        assertEquals(Arrays.asList("onLoginFail 203 登录失败"), received());
        assertTrue(MiHelper.miSplashEnd);
    }

    @Test
    public void realNameAnswersAsWritten() {
        boolean[] answer = new boolean[3];
        helper.realName(controller.get(), (isRealName, isAdult, age) -> {
            answer[0] = isRealName;
            answer[1] = isAdult;
            // Age is stored as whether it equals 0, so the array can stay boolean. The expected
            // answer is real name true, not adult, age 0.
            answer[2] = age == 0;
        });
        assertTrue(answer[0] && !answer[1] && answer[2]);
    }

    @Test
    public void payAfterLoginCarriesRoleReportAndAnswersUnpaid() {
        helper.login();
        received();
        helper.submitRoleData(role());
        helper.pay(ORDER, 2);
        assertEquals("inBillingResult 203 支付取消", received().get(1));
        // partyName is used as both zoneId and zoneName.
        assertEquals("level=12 roleId=r1 roleName=Hero serverId=s1 serverName=Server One zoneId=Guild zoneName=Guild",
                MiCommplatform.getInstance().getRoleData().toString());
        String order = MiCommplatform.getInstance().getBuyInfo().toString();
        assertTrue(order, order.startsWith("cpOrderId=order-1 productCode=gem_60 count=2 extra="));
        for (String extra : new String[]{"balance=300", "vip=2", "lv=12", "partyName=Guild", "roleName=Hero",
                "roleId=r1", "serverName=Server One"}) {
            assertTrue(order, order.contains(extra));
        }
    }

    @Test
    public void roleReportBeforeLoginIsRefusedAndNotKept() {
        helper.submitRoleData(role());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // A refused report is not kept, so a later pay after login carries roleId=null.
        assertNull(MiCommplatform.getInstance().getRoleData());
        helper.login();
        helper.pay(ORDER, 1);
        assertTrue(MiCommplatform.getInstance().getBuyInfo().toString().contains("roleId=null"));
    }

    @Test
    public void payBeforeLoginAsksForLogin() {
        helper.pay(ORDER, 1);
        assertEquals(Arrays.asList("inBillingResult 203 未登录，请重新登录"), received());
        assertEquals("您还没有登录，请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondPayWhileOneIsOpenShowsToast() {
        // The first pay, made without login, still counts as open. The second pay therefore only
        // shows a toast.
        helper.pay(ORDER, 1);
        helper.pay(ORDER, 1);
        received();
        assertEquals("支付正在进行", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payWithoutOrderKeysSendsNothing() {
        // Without m_order_no, pay sends nothing: no callback is logged and no buy info is kept.
        helper.pay("{\"product_id\":\"gem_60\"}", 1);
        assertTrue(received().isEmpty());
        assertNull(MiCommplatform.getInstance().getBuyInfo());
    }

    /** The stand-in never pays; here test code alone answers 0, as the SDK does on a payment. */
    @Test
    public void paidAnswerReachesBillingSuccess() throws Exception {
        ExampleProcess.setStatic(MiCommplatform.class, new MiCommplatform() {
            @Override
            public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
                listener.finishPayProcess(0);
            }
        }, "instance");
        helper.pay(ORDER, 1);
        assertEquals(Arrays.asList("inBillingResult 0 支付成功"), received());
    }

    @Test
    public void exitConfirmedReachesListener() {
        Bundle[] result = new Bundle[1];
        helper.exit(controller.get(), bundle -> result[0] = bundle);
        // This runs the looper so that the posted confirmation can reach the listener.
        received();
        assertFalse(result[0] == null);
    }

    @Test
    public void destroyingMainActivityEndsTheSdkLogin() {
        helper.login();
        received();
        // Runs MiHelper.onDestroy through ExampleMainActivity. After that, pay answers that the
        // player is not logged in.
        controller.destroy();
        helper.pay(ORDER, 1);
        assertEquals("inBillingResult 203 未登录，请重新登录", received().get(1));
    }
}
