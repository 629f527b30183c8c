package com.melvavio.app.site.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvavio.app.site.R;
import com.melvavio.app.site.app.activity.CarModelSelectActivity;
import com.melvavio.app.site.app.activity.LoginActivity;
import com.melvavio.app.site.app.activity.MessageCenterActivity;
import com.melvavio.app.site.app.activity.WebActivity;
import com.melvavio.app.site.app.dialog.ShareSelectDialog;
import com.melvavio.app.site.jsinterface.NativeSupport;
import com.melvavio.app.site.model.CarModel;
import com.melvavio.app.site.stub.server.StubServer;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.util.Preferences;
import com.melvavio.app.site.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.ShareWebpageReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    /**
     * Relative URLs are loaded on this host, and cookies are checked under it.
     */
    private static final String HOST = "http://www.carcare.example";

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<WebActivity> controller;
    private WebActivity activity;
    private WebFragment fragment;
    private WebView web;
    private WebViewClient client;

    /** Opens the url as the app does (Navigator.openUrl) and starts the web screen it asks for. */
    private void open(String url) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openUrl(caller, url);
        // WebActivity is built from the intent Navigator.openUrl started, so it gets the same
        // extras the app would pass.
        controller = Robolectric.buildActivity(WebActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        activity = controller.get();
        fragment = (WebFragment) activity.getSupportFragmentManager().findFragmentByTag("webFragment");
        web = fragment.webView;
        client = shadowOf(web).getWebViewClient();
    }

    private boolean page(String url) {
        // True means the fragment handled the URL itself and the WebView does not load it.
        return client.shouldOverrideUrlLoading(web, url);
    }

    private String lastUrl() {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The JSON argument of the bridgeFun call the fragment last loaded. */
    private JsonObject jsArg(String function) {
        String js = lastUrl();
        String prefix = "javascript:bridgeFun." + function + "(\"";
        assertTrue(js, js.startsWith(prefix));
        // Cuts the prefix and the last two characters, the closing quote and parenthesis, then
        // undoes the escaping of quotes and then of backslashes. For example,
        // javascript:bridgeFun.f("{\"code\":\"0\"}") becomes {"code":"0"}.
        String json = js.substring(prefix.length(), js.length() - 2).replace("\\\"", "\"").replace("\\\\", "\\");
        return JsonParser.parseString(json).getAsJsonObject();
    }

    @Test
    public void loadsRelativeUrlOnTheHostWithTokenCookieTitleAndProgress() {
        Preferences.putString("config_token", "tok-1");
        open("/pages/discovery");

        assertEquals(HOST + "/pages/discovery", lastUrl());
        String cookies = CookieManager.getInstance().getCookie(HOST);
        // The stored token goes into a "t" cookie for the host, next to deviceType.
        assertTrue(cookies, cookies.contains("t=tok-1") && cookies.contains("deviceType=android"));
        assertTrue(web.getSettings().getUserAgentString().endsWith("; eby-app/2.0.2"));

        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        // Progress below 100 keeps the bar visible, and 100 hides it.
        assertEquals(View.VISIBLE, fragment.progressBar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, fragment.progressBar.getVisibility());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "发现");
        assertEquals("发现", fragment.titleView.getText().toString());
    }

    @Test
    public void withoutNetworkShowsErrorWhoseTapLoadsAgain() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored for the retry.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        open("/pages/discovery");
        assertEquals(View.VISIBLE, fragment.errorView.getVisibility());
        assertEquals(View.GONE, fragment.contentView.getVisibility());
        // With no network, nothing is loaded at all.
        assertNull(lastUrl());

        shadowOf(cm).setActiveNetworkInfo(network);
        fragment.errorView.performClick();
        assertEquals(View.VISIBLE, fragment.contentView.getVisibility());
        assertEquals(View.GONE, fragment.errorView.getVisibility());
        assertEquals(HOST + "/pages/discovery", lastUrl());
    }

    @Test
    public void closeFinishesWhateverActivityHostsThePage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Hosted in a plain FragmentActivity, so close must finish whatever activity holds the
        // fragment.
        fragment = WebFragment.newInstance("url", "/pages/insurance", null, null, false, true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        web = fragment.webView;
        client = shadowOf(web).getWebViewClient();

        assertTrue(page("bridgeapi://close"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void carModelChoiceGoesBackToThePage() {
        open("/pages/maintain");
        assertTrue(page("bridgeapi://carModelSelect"));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CarModelSelectActivity.class.getName(), request.intent.getComponent().getClassName());

        CarModel model = new CarModel();
        model.setId(12);
        model.setName("1.6L 自动");
        model.setBrandName("大众");
        model.setSerialName("朗逸");
        // The model comes back under "carModel", as the picker returns it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("carModel", model));
        JsonObject result = jsArg("selectCarModelCallback");
        assertEquals("0", result.get("code").getAsString());
        assertEquals("12", result.get("id").getAsString());
        assertEquals("1.6L 自动", result.get("name").getAsString());
        assertEquals("朗逸", result.get("serialName").getAsString());

        page("bridgeapi://carModelSelect");
        request = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled pick answers the page with code 1.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("1", jsArg("selectCarModelCallback").get("code").getAsString());
    }

    @Test
    public void loginThenSyncsCookiesAndOpensTheCallback() {
        open("/pages/coupon");
        // The URL after "callback=" is kept until the login finishes.
        assertTrue(page("bridgeapi://openLonin?callback=" + HOST + "/pages/coupon/get"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Preferences.putString("config_token", "tok-2");
        // Resuming with a token opens the callback URL in a new WebActivity and writes the new
        // token into the cookie.
        controller.pause().resume();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(HOST + "/pages/coupon/get", next.getStringExtra("arg_content"));
        assertTrue(CookieManager.getInstance().getCookie(HOST).contains("t=tok-2"));

        controller.pause().resume();
        // A second resume starts nothing, so the callback is used only once.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pickedPhotoIsUploadedAndItsAddressGoesToThePage() throws Exception {
        StubServer server = StubServer.start();
        try {
            open("/pages/claim");
            // The page is marked finished first, because the cancelled-photo test shows results
            // wait for onPageFinished.
            client.onPageFinished(web, lastUrl());
            assertTrue(page("bridgeapi://openPhoto?type=license"));
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

            File photo = new File(app.getCacheDir(), "license.jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[]{1, 2, 3, 4});
            }
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // The upload runs in the background, so this polls up to 100 times at 50 ms each until
            // the callback is loaded.
            for (int i = 0; i < 100 && !lastUrl().contains("uploadPhoto"); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            JsonObject result = jsArg("uploadPhoto");
            assertEquals("0", result.get("code").getAsString());
            assertEquals("license", result.get("type").getAsString());
            // The uploaded file's address on the server begins with files/photo-.
            assertTrue(result.get("imgUrl").getAsString().startsWith(server.getBaseUrl() + "files/photo-"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void cancelledPhotoSendsCodeOneOnceThePageHasLoaded() {
        open("/pages/claim");
        assertTrue(page("bridgeapi://openCamera?type=front"));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        // Before the page has finished, the cancel sends nothing, and the last URL is still the
        // page.
        assertEquals(HOST + "/pages/claim", lastUrl());
        client.onPageFinished(web, lastUrl());
        // Once onPageFinished runs, the held result goes out with code 1 and the requested type.
        JsonObject result = jsArg("uploadPhoto");
        assertEquals("1", result.get("code").getAsString());
        assertEquals("front", result.get("type").getAsString());

        page("bridgeapi://openPhoto");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        // openPhoto without a type answers with the type from the earlier request.
        assertEquals("front", jsArg("uploadPhoto").get("type").getAsString());
    }

    @Test
    public void shareGoesToWeChatWhoseAnswerSaysDone() {
        open("/pages/activity");
        assertTrue(page("eby://share?title=%E4%BF%9D%E5%85%BB%E7%89%B9%E6%83%A0&text=hello&image="
                + HOST + "/i.png&url=" + HOST + "/pages/activity&bad"));
        fragment.getChildFragmentManager().executePendingTransactions();
        ShareSelectDialog dialog = (ShareSelectDialog) fragment.getChildFragmentManager().findFragmentByTag("ShareSelectDialog");
        // The timeline button must produce a SCENE_TIMELINE request.
        dialog.getDialog().findViewById(R.id.btn_share_weixin_zone).performClick();

        // The last entry of IWXAPI.SHARED is the request just sent.
        ShareWebpageReq req = IWXAPI.SHARED.get(IWXAPI.SHARED.size() - 1);
        assertEquals(ShareWebpageReq.SCENE_TIMELINE, req.scene);
        assertEquals("保养特惠", req.title);
        assertEquals("hello", req.description);
        assertEquals(HOST + "/i.png", req.imageUrl);
        assertEquals(HOST + "/pages/activity", req.webpageUrl);

        // The reply is recorded as an activity started on the application. Starting
        // WXEntryActivity with it shows the success toast and finishes.
        Intent answer = shadowOf(app).getNextStartedActivity();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void appLinksGoToTheRouterAndOpenActionUrlsToANewWebScreen() {
        open("/pages/home");
        assertTrue(page("bridgeapi://messageCenter"));
        assertEquals(MessageCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A plain link returns false and loads in place, starting nothing.
        assertFalse(page(HOST + "/pages/news"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The action=open parameter is what moves the link to a new WebActivity.
        assertTrue(page(HOST + "/pages/news?action=open"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());

        WebActivity second = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        WebFragment page = (WebFragment) second.getSupportFragmentManager().findFragmentByTag("webFragment");
        // The new screen loads the link with the action parameter removed.
        assertEquals(HOST + "/pages/news", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void backFollowsWhatThePageAsked() {
        open("/pages/home");
        NativeSupport bridge = (NativeSupport) shadowOf(web).getJavascriptInterface("bridgeApi");

        shadowOf(web).pushEntryToHistory(HOST + "/pages/home");
        shadowOf(web).pushEntryToHistory(HOST + "/pages/two");
        // With two history entries, back steps the WebView back once instead of finishing.
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Once the page sets a back action, the next back runs that bridge URL instead of going
        // back.
        bridge.backAction("bridgeapi://messageCenter");
        activity.onBackPressed();
        assertEquals(MessageCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());

        bridge.backAction("bridgeapi://close");
        // The header's back button follows the same action. Close finishes without another goBack,
        // so the count stays 1.
        activity.findViewById(R.id.header_back_image_view).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithoutHistoryClosesTheScreen() {
        open("/pages/home");
        // With no history, back finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadOpensTheFileForTheSystemToView() {
        open("/pages/home");
        // A download is handed to the system as ACTION_VIEW with the file's URL as data.
        shadowOf(web).getDownloadListener().onDownloadStart(HOST + "/app.apk", "ua", "", "application/octet-stream", 10);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(HOST + "/app.apk"), view.getData());

        shadowOf(web).pushEntryToHistory(HOST + "/pages/home");
        shadowOf(web).pushEntryToHistory(HOST + "/pages/files");
        shadowOf(web).pushEntryToHistory(HOST + "/app.apk");
        // With the file URL last in history, two pause/resume cycles cause only one goBack, so the
        // page leaves the download entry once and not again.
        controller.pause().resume();
        controller.pause().resume();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }
}
