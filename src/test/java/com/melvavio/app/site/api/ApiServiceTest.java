/*
 * Runs real Retrofit calls from ApiService against the Server rule's local server and checks how
 * the Callback base routes results. Parsed successes go to onResponse, while error answers and
 * dead connections go to onFailure with a message. The loading dialog of the calling activity
 * closes when an answer arrives. Recorder captures what arrives, and answer() enqueues each call
 * and pumps the main looper until the recorder reports done.
 */
package com.melvavio.app.site.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.melvavio.app.site.app.Constants;
import com.melvavio.app.site.app.EBYApplication;
import com.melvavio.app.site.app.activity.FeedbackActivity;
import com.melvavio.app.site.app.activity.Server;
import com.melvavio.app.site.model.GetRegionsResponse;
import com.melvavio.app.site.model.PersonalCenterEResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    @Rule
    public final Server server = new Server();

    /**
     * Records the callback's outcome; done marks that either path has run, which ends the wait
     * loop in answer().
     */
    static class Recorder<T> extends Callback<T> {
        T response;
        Throwable failure;
        boolean done;

        Recorder(Context context) {
            super(context);
        }

        @Override
        public void onResponse(T response) {
            this.response = response;
            done = true;
        }

        @Override
        public void onFailure(Throwable t) {
            // Calls super first so that the base Callback's own failure handling still runs under
            // test.
            super.onFailure(t);
            failure = t;
            done = true;
        }
    }

    /** Enqueues the call and runs the main looper until the callback has been called there. */
    private static <T> Recorder<T> answer(Call<T> call) throws InterruptedException {
        return answer(call, new Recorder<T>(RuntimeEnvironment.getApplication()));
    }

    /**
     * Polls up to 1000 times at 10 ms, about ten seconds. On timeout it returns the recorder with
     * done false and null fields, so the asserts that follow fail instead of hanging.
     */
    private static <T> Recorder<T> answer(Call<T> call, Recorder<T> recorder) throws InterruptedException {
        call.enqueue(recorder);
        for (int i = 0; i < 1000 && !recorder.done; i++) {
            Thread.sleep(10);
            // Idling the main looper runs the callbacks posted there on this test thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return recorder;
    }

    @Test
    public void successReachesOnResponseWithParsedModel() throws Exception {
        Recorder<GetRegionsResponse> recorder = answer(ApiService.regionService.getRegions());
        assertNull(recorder.failure);
        assertEquals(ServiceResponse.Status.SUCCESS, recorder.response.getStatus());
        assertEquals("深圳", recorder.response.getData().getRegions().get(0).getRegionName());
    }

    @Test
    public void loggedInCallCarriesStoredToken() throws Exception {
        // Stores a token that the server issued for this phone number. commit() writes it at once,
        // so it is in place before the call is made. The returned tel shows that the server
        // matched the token to this number.
        EBYApplication.getInstance().getSharedPreference().edit()
                .putString(Constants.CONFIG_TOKEN, server.stub().loginToken("13800000000")).commit();
        Recorder<PersonalCenterEResponse> recorder = answer(ApiService.api.getUserInfo());
        assertEquals("13800000000", recorder.response.getData().getConsumer().getTel());
    }

    @Test
    public void errorAnswerReachesOnFailureWithServerMessage() throws Exception {
        // No token is stored in this test, so the server refuses, and its message reaches
        // onFailure as the Throwable's message.
        Recorder<PersonalCenterEResponse> recorder = answer(ApiService.api.getUserInfo());
        assertNull(recorder.response);
        assertEquals("请先登录", recorder.failure.getMessage());
    }

    @Test
    public void answerEndsCallersLoading() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.showLoading();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The recorder gets the activity as its context, which links the answer to that activity's
        // loading dialog.
        answer(ApiService.regionService.getRegions(), new Recorder<GetRegionsResponse>(activity));
        assertFalse(loading.isShowing());
    }

    @Test
    public void unreachableServerReachesOnFailure() throws Exception {
        // With the server stopped, the failure comes from the connection rather than from an
        // answer.
        server.stub().stop();
        Recorder<GetRegionsResponse> recorder = answer(ApiService.regionService.getRegions());
        assertNull(recorder.response);
        assertNotNull(recorder.failure);
    }
}
