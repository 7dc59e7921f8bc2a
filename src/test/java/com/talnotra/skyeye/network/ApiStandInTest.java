/*
 * Sends requests through the app's RequestManager to the local ApiServer and checks that the
 * answers are computed from the request: a keyword search holds only the matching companies, and a
 * login succeeds or warns depending on the password. Each request gets a callback that stores
 * either the parsed answer or the VolleyError in an AtomicReference, and ProgramRun.await returns
 * whatever was stored. The casts after await therefore fail with a ClassCastException if the
 * request failed. The int passed with each request is its request code, which the callback
 * receives back.
 */
package com.talnotra.skyeye.network;


import com.android.volley.VolleyError;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.bean.NewSearchBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.utils.StringUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Requests through the program's own RequestManager / GsonRequest / SslHurlStack (trusting only
 * R.raw.api2) reach the API stand-in (stubs/server) and get answers computed from the request.
 * Needs -Djdk.net.hosts.file=stubs/server/hosts (surefire argLine).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiStandInTest {

    /**
     * Runs once before this class's tests, so a direct run without the surefire listener still has
     * a server to reach.
     */
    @BeforeClass
    public static void standIn() throws Exception {
        // Normally already up through surefire's ApiStandInListener; then the port is taken and this is a no-op.
        ApiServer.startOnce();
    }

    @Test
    public void keywordSearchHoldsOnlyTheMatchingCompanies() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        AtomicReference<Object> answer = new AtomicReference<>();
        // The keyword is URL-encoded into the path because it is Chinese text.
        RequestManager.getRequest("https://api2.corpsearch.example/services/v3/search/sNorV2/" + StringUtils.encodeUrl("星河"),
                params, NewSearchBean.class, 990001, callback(answer), false);
        NewSearchBean bean = (NewSearchBean) ProgramRun.await(answer);

        assertTrue(bean.isOk());
        List<String> names = new ArrayList<>();
        for (NewSearchBean.DataBean row : bean.getData()) {
            // Only rows of type 1 are compared, so rows of other types in the answer do not change
            // the list.
            if (row.getType() == 1) {
                names.add(row.getName());
            }
        }
        assertEquals(Arrays.asList("北京星河科技有限公司", "深圳星河电子股份有限公司"), names);
        // The total agrees with the two names, so the server counts matches rather than returning
        // a fixed page size.
        assertEquals(2, bean.getTotal());
    }

    @Test
    public void aWrongPasswordGetsTheErrorAnswer() throws Exception {
        RBResponse wrong = login("13800000001", "654321");
        // A wrong password still comes back as a parsed answer, a warning with a message, not as a
        // VolleyError.
        assertTrue(wrong.isWarn());
        assertEquals("用户名或密码错误", wrong.getMessage());

        RBResponse right = login("13800000001", "123456");
        assertTrue(right.isOk());
    }

    private static RBResponse login(String mobile, String password) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("loginway", "PL");
        // The password is sent as its lowercase hex MD5, never as plain text.
        params.put("cdpassword", md5(password));
        AtomicReference<Object> answer = new AtomicReference<>();
        RequestManager.postRequest("https://api2.app.example/services/v3/user/cdlogin", params, RBResponse.class, 990002,
                callback(answer), false);
        return (RBResponse) ProgramRun.await(answer);
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the digest positive, and the zero padding puts back leading zeros that
        // BigInteger drops: a digest starting with byte 0x0a would print only 31 digits without
        // it.
        return String.format("%032x", new BigInteger(1, d));
    }

    private static RequestManager.RequestCallback callback(final AtomicReference<Object> answer) {
        return new RequestManager.RequestCallback() {
            @Override
            public void onError(int responseCode, VolleyError error) {
                // Whichever callback fires fills the same reference, so await returns as soon as
                // either has run.
                answer.set(error);
            }

            @Override
            public void onSuccess(int responseCode, RBResponse response) {
                answer.set(response);
            }
        };
    }
}
