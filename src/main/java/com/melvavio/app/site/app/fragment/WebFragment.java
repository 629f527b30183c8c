package com.melvavio.app.site.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvavio.app.lib.utils.CookieUtils;
import com.melvavio.app.lib.utils.ImageFileUtils;
import com.melvavio.app.lib.utils.Logger;
import com.melvavio.app.lib.utils.NetworkUtils;
import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.app.EBYApplication;
import com.melvavio.app.site.app.activity.CarModelSelectActivity;
import com.melvavio.app.site.app.activity.LoginActivity;
import com.melvavio.app.site.app.dialog.ShareSelectDialog;
import com.melvavio.app.site.app.dialog.ShareSelectListener;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.util.Preferences;
import com.melvavio.app.site.helper.ShareHelper;
import com.melvavio.app.site.jsinterface.JsResponse;
import com.melvavio.app.site.jsinterface.JsSelectCarModelResponse;
import com.melvavio.app.site.jsinterface.JsUploadFileResponse;
import com.melvavio.app.site.jsinterface.MyWebViewDownLoadListener;
import com.melvavio.app.site.jsinterface.NativeSupport;
import com.melvavio.app.site.model.CarModel;
import com.melvavio.app.site.model.ERequest;
import com.melvavio.app.site.model.UploadFileResponse;
import com.melvavio.app.site.router.ActivityRouter;
import com.melvavio.app.site.task.UploadListener;
import com.melvavio.app.site.task.UploadTask;
import com.google.gson.Gson;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * web页面基类
 */
public class WebFragment extends BaseFragment implements View.OnClickListener, ShareSelectListener {
    /**
     * Bundle keys shared by putArguments, which writes them, and onCreate, which reads them back
     * into the fields below.
     */
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_CONTENT = "arg_content";
    private static final String ARG_FROM = "arg_from";
    private static final String ARG_SHOW_BACK_TEXT_VIEW = "arg_show_back_text_view";
    private static final String ARG_CONTENT_TYPE = "arg_content_type";
    protected String title;
    protected String from;
    protected boolean showBackText;
    protected String content;
    protected String contentType;
    protected ImageView backImageView;
    protected TextView titleView;
    protected WebView webView;
    ProgressBar progressBar;
    private View networkErrorView;
    private ActivityRouter urlRouter;
    private NativeSupport nativeSupport;
    /**
     * Path of the file the camera writes to; request 203 uploads it, so it is saved in
     * onSaveInstanceState and restored in onCreate in case the fragment is recreated while the
     * camera is open.
     */
    private String imageFilePath;
    private ShareHelper shareHelper;
    /**
     * Value after "type=" in the last openCamera or openPhoto command, echoed back in every
     * uploadPhoto response so the page knows which picture slot the result belongs to.
     */
    private String imageType;
    private String shareUrl;
    private static final String ARG_HIDE_HEADER = "hide_header";
    private boolean hideHeader = false;
    /**
     * 页面是否已加载完成，未加载完成时js调用先保存在pendingLoadUrl中
     */
    boolean loaded = false;
    /**
     * Holds a single JS call; a second call made before the page finishes loading replaces the
     * first one.
     */
    String pendingLoadUrl;
    /**
     * URL taken from an openLonin command, opened after login succeeds and then cleared in
     * resumeAfterLogin.
     */
    private String loginCallback = null;
    /**
     * Set when the login screen is started from processUrl, so that only the next resume with a
     * non-empty token runs resumeAfterLogin's work.
     */
    private boolean waitingForLogin = false;
    /**
     * Lets onResume tell a return from the background apart from the first resume, so the page's
     * onRestart hook only runs after an onPause.
     */
    private boolean paused = false;

    /**
     * Created in onCreate and attached in onContainerReady; onResume checks its download flag to
     * step back off a page that only started a download.
     */
    MyWebViewDownLoadListener downloadListener;

    /**
     * Builds the fragment with all arguments; content is a URL or an HTML string depending on
     * contentType.
     */
    public static WebFragment newInstance(String contentType, String content, String title,
                                          String from, boolean showBackTextView, boolean headerHiden) {
        Bundle args = new Bundle();

        putArguments(args, contentType, content, title, from, showBackTextView, headerHiden);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Normalises the content type and skips empty title or from, so onCreate then reads null for
     * them and turns a null title into "".
     */
    private static void putArguments(Bundle args, String contentType, String content,
                                     String title, String from, boolean showBackTextView, boolean headerHiden) {
        // Anything other than exactly "text" or "url", including null, is treated as "url", so
        // loadContent will call loadUrl on it.
        if (contentType == null || (!"text".equals(contentType) && !"url".equals(contentType))) {
            contentType = "url"; // default
        }

        args.putString(ARG_CONTENT_TYPE, contentType);
        args.putString(ARG_CONTENT, content);

        if (StringUtils.isNotEmpty(title)) {
            args.putString(ARG_TITLE, title);
        }
        if (StringUtils.isNotEmpty(from)) {
            args.putString(ARG_FROM, from);
        }
        args.putBoolean(ARG_SHOW_BACK_TEXT_VIEW, showBackTextView);
        args.putBoolean(ARG_HIDE_HEADER, headerHiden);
    }

    /**
     * 写入url类型的页面参数
     */
    public static void putUrlArguments(Bundle args, String url, String title, String from, boolean showBackTextView) {
        // The header is always shown for pages opened this way, since hideHeader is passed as
        // false.
        putArguments(args, "url", url, title, from, showBackTextView, false);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web, container, false);
    }


    @Override
    public void onShareSelected(int whichButton) {
        try {
            // A literal "%%" is first turned into "%25%" so it decodes to a percent sign; for
            // example "a%%20b" becomes "a%25%20b" and then "a% b".
            String shareUrls = URLDecoder.decode(shareUrl.replaceAll("%%", "%25%"), "UTF-8");
            Logger.info("eby encodeUrl", shareUrls);
            if (shareUrls.contains("?")) {
                String[] split = shareUrls.split("\\?");
                String params = split[1];
                // Extras are built only when the query holds at least one "&", so a share URL with
                // a single parameter opens no share.
                if (org.apache.commons.lang3.StringUtils.isNotBlank(params) && params.contains("&")) {
                    String[] pairs = params.split("\\&");
                    Intent intent = new Intent();

                    // Stops after index 10, so at most 11 pairs become extras; each pair goes
                    // through putParamExtra, which drops malformed ones.
                    for (int i = 0; i < pairs.length && i <= 10; i++) {
                        Logger.info("param", pairs[i]);
                        putParamExtra(intent, pairs[i]);
                    }

                    // Any other button id builds the extras but shares nothing.
                    switch (whichButton) {
                        case R.id.btn_share_weixin_user: // 微信好友
                            shareHelper.shareToFriend(intent);
                            break;
                        case R.id.btn_share_weixin_zone: // 微信朋友圈
                            shareHelper.shareToMoments(intent);
                            break;
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            Logger.error("WebFragment", "decode share url error", e);
        }
    }


    @Override
    protected void onContainerReady(View container) {
        super.onContainerReady(container);

        // hideHeader was read from the arguments in onCreate, which runs before the view is built.
        if (hideHeader) {
            container.findViewById(R.id.header_container).setVisibility(View.GONE);
        }
        backImageView = (ImageView) container.findViewById(R.id.header_back_image_view);
        titleView = (TextView) container.findViewById(R.id.header_title_text_view);

        // Despite the name, showBackText only controls the back arrow image; the title view is
        // filled later by ProgressChromeClient.
        backImageView.setVisibility(showBackText ? View.VISIBLE : View.GONE);

        backImageView.setOnClickListener(this);
        networkErrorView = container.findViewById(R.id.network_error_container);
        networkErrorView.setVisibility(View.GONE);
        progressBar = (ProgressBar) container.findViewById(R.id.web_progress_bar);

        webView = (WebView) container.findViewById(R.id.web_view);

        webView.setWebChromeClient(new ProgressChromeClient(this));

        webView.getSettings().setBuiltInZoomControls(false); // disable zoom controls
        webView.getSettings().setSupportZoom(false); // disable zoom
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // nativeSupport must already exist from onCreate; the page reaches it as window.bridgeApi,
        // and dispatchBack reads the action it stores.
        webView.addJavascriptInterface(nativeSupport, "bridgeApi");
        String ua = webView.getSettings().getUserAgentString();
        // Appends the app tag and version to the stock user agent so the site can tell it is
        // running inside the app.
        webView.getSettings().setUserAgentString(ua + "; eby-app/2.0.2");

        // Routing every page navigation through processUrl is what makes bridge commands work; a
        // true result stops the WebView from loading that URL itself.
        webView.setWebViewClient(new PageWebViewClient(this));
        webView.setDownloadListener(downloadListener);
    }

    public boolean processUrl(String action) {
        Logger.debug("WebFragment", "process() url=" + action);
        if (StringUtils.isEmpty(action)) {
            ToastUtil.show(this.getActivity(), "网址无效");
            return false;
        }

        // Returns false when the fragment is not attached, letting the WebView try to load the URL
        // itself.
        if (action.equalsIgnoreCase("bridgeapi://close")) {
            Activity activity = getActivity();
            if (activity == null) {
                return false;
            }
            activity.finish();
            return true;
        }

        // 选择车型
        if (action.equalsIgnoreCase("bridgeapi://carModelSelect")) {
            // The result comes back as request code 200 in onActivityResult and is passed to
            // bridgeFun.selectCarModelCallback.
            Navigator.startForResult(this, CarModelSelectActivity.class, 200);
            return true;
        }

        // 执行登录
        if (action.startsWith("bridgeapi://openLonin?callback=")) {
            // 保存登录后要执行的回调
            loginCallback = action.replace("bridgeapi://openLonin?callback=", "");
            Logger.debug("WebFragment", "process()====login   callback=" + loginCallback);
            waitingForLogin = true;
            // Started without a result code, so the follow-up runs from onResume through
            // resumeAfterLogin once a token is present.
            Navigator.startActivity(getActivity(), LoginActivity.class);
            return true;
        }

        // 刷新当前页面
        if (action.startsWith("bridgeapi://pageFresh")) {
            webView.reload();
            return true;
        }

        // 使用相机处理
        if (action.startsWith("bridgeapi://openCamera")) {
            parseImageType(action);
            // The file is created before the camera starts so its path can be kept in
            // imageFilePath for the 203 result.
            File takePhotoFile = ImageFileUtils.createImageFile(getActivity());
            imageFilePath = takePhotoFile.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(takePhotoFile));
            // Request code 203 is the camera case in onActivityResult, which uploads imageFilePath
            // on success or reports "取消拍照" on cancel.
            startActivityForResult(intent, 203);
            return true;
        }

        // 使用照片库处理
        if (action.startsWith("bridgeapi://openPhoto")) {
            parseImageType(action);
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // Request code 204 is the gallery case in onActivityResult, which resolves the picked
            // Uri to a path and uploads it.
            startActivityForResult(intent, 204);

            return true;
        }
        //分享
        if (action.startsWith("eby://share")) {
            // Only stored here; the share itself happens in onShareSelected after the dialog
            // reports the chosen button.
            shareUrl = action;
            ShareSelectDialog dialog = ShareSelectDialog.newInstance();
            dialog.setShareListener(this);
            dialog.show(getChildFragmentManager(), "ShareSelectDialog");
            return true;
        }
        //来自于外链
        if (action.contains("action=open")) {
            // Links marked for outside opening leave this page; onCreate strips the same marker
            // from the initial content for this reason.
            Navigator.openUrl(getActivity(), action);
            return true;
        }
        // 通用解析
        return urlRouter.route(action);
    }

    /**
     * Only a "key=value" pair with exactly one "=" becomes an extra; "a=b=c" splits into three
     * parts and "a=" into one, so both are dropped.
     */
    private void putParamExtra(Intent intent, String value) {
        if (!StringUtils.isEmpty(value) && value.contains("=")) {
            String[] split = value.split("=");
            if (split.length == 2) {
                intent.putExtra(split[0], split[1]);
            }
        }
    }

    /**
     * 解析选择的图片的类型，放到imageType变量中
     */
    private void parseImageType(String url) {
        if (!StringUtils.isEmpty(url)) {
            int length = url.length();
            String eq = "=";
            int start = url.indexOf(eq) + eq.length();
            String type = "?type=";
            if (url.contains(type) && start < length) {
                imageType = url.substring(start);
            }
        }
    }

    @Override
    protected void loadData() {
        // Once a page has finished loading, a refresh reloads the WebView instead of starting over
        // from the arguments.
        if (loaded) {
            showContent();
            webView.reload();
        } else {
            loadContent();
        }
    }

    @Override
    public String getPageName() {
        return "WebFragment";
    }

    protected void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    protected void loadContent() {
        // Without a network the error view is shown and nothing is loaded.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtil.show(getActivity(), "无网络连接，请设置网络后点击页面刷新");
            showError();
            return;
        }

        if (!StringUtils.isNotEmpty(content)) {
            return; // 如果的content为空，直接返回
        }

        if ("url".equals(contentType)) {
            if (content.startsWith("/")) {
                content = "http://www.carcare.example" + content;
            }
            showContent();
            webView.loadUrl(content);
        } else {
            showContent();
            // In text mode the content string itself is the HTML of the page.
            webView.loadData(content, "text/html; charset=UTF-8;", null);
        }
    }

    /**
     * Returns false when there is nothing to go back to, so the caller can close the screen
     * itself.
     */
    public boolean onBackPressed() {
        return dispatchBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug("WebFragment", "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);

        // Request codes: 200 car model, 203 camera, 204 gallery, 205 login.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 204:
                    //处理从相册选择的结果
                    Uri imageUri = data.getData();
                    // The upload result reaches the page later through FragmentUploadListener, not
                    // here.
                    uploadImage(ImageFileUtils.getImagePath(getActivity(), imageUri));
                    break;
                case 203:
                    uploadImage(imageFilePath);
                    break;
                case 205:
                    Logger.debug("WebFragment", "on login activity result");
                    // token comes from the base class; it is refreshed from Preferences so the
                    // cookie sync and resumeAfterLogin see the new login.
                    token = Preferences.getString("config_token");
                    if (StringUtils.isEmpty(token)) {
                        return;
                    }
                    syncCookies(getActivity(), token);
                    // With a saved callback the callback URL is opened; otherwise the current page
                    // reloads so it picks up the login cookies.
                    if (StringUtils.isNotEmpty(loginCallback)) {
                        Navigator.openUrl(getActivity(), loginCallback);
                    } else {
                        webView.reload();
                    }
                    break;
                case 200: //车型选择结果
                    CarModel carModel = (CarModel) data.getSerializableExtra("carModel");
                    JsSelectCarModelResponse response = new JsSelectCarModelResponse();
                    // Code "0" with id, name, brand and series means success; "1" means the picker
                    // returned no model.
                    if (carModel != null) {
                        //调用成功
                        response.setCode("0");
                        response.setMsg("选择成功");
                        response.setId(String.valueOf(carModel.getId()));
                        response.setName(carModel.getName());
                        response.setBrandName(carModel.getBrandName());
                        response.setSerialName(carModel.getSerialName());
                    } else {
                        //返回出错
                        response.setCode("1");
                        response.setMsg("选择出错");

                    }
                    // Sent straight to the WebView rather than through loadUrlWhenReady, as the
                    // page that asked is expected to still be loaded.
                    String callJs = callJs("selectCarModelCallback", response);
                    webView.loadUrl(callJs);

                    break;
            }
        }

        //用户取消调用
        if (resultCode == Activity.RESULT_CANCELED) {
            // Cancelled camera or gallery requests still answer through bridgeFun.uploadPhoto with
            // code "1", so the page is never left waiting; login (205) sends nothing on cancel.
            JsSelectCarModelResponse response;
            switch (requestCode) {
                case 204:
                    String resultJson = uploadResultJs("1", "取消选择照片", null);
                    loadUrlWhenReady(resultJson);
                    break;
                case 203:
                    String callJs = uploadResultJs("1", "取消拍照", null);
                    loadUrlWhenReady(callJs);
                    break;
                case 200: //车型选择取消
                    response = new JsSelectCarModelResponse();
                    response.setCode("1");
                    response.setMsg("取消选择车型");
                    callJs = callJs("selectCarModelCallback", response);
                    webView.loadUrl(callJs);
                    break;

            }
        }
    }

    /**
     * A call made while the page is still loading is parked in pendingLoadUrl and run by
     * PageWebViewClient.onPageFinished.
     */
    final void loadUrlWhenReady(String url) {
        if (loaded) {
            webView.loadUrl(url);
        } else {
            pendingLoadUrl = url;
        }
    }

    private void uploadImage(String imagePath) {
        // Each upload builds a new task; its result goes to uploadListener, which passes it to the
        // page through loadUrlWhenReady.
        UploadTask<ERequest, UploadFileResponse> task = new ImageUploadTask(this, imagePath);
        task.setListener(uploadListener);
        task.start();
        hideLoading();
        Logger.debug("WebFragment", "doUploadImage imageFilePath=" + imagePath);
    }

    @Override
    public void onClick(View view) {
        Logger.debug("WebFragment", "onClick");
        switch (view.getId()) {
            case R.id.header_back_image_view:
                // 先交给页面自定义的返回处理，未处理时关闭页面
                if (!dispatchBack()) {
                    // Runs only when neither the page's stored action nor the WebView history
                    // handled the back press.
                    getActivity().finish();
                }
                break;
            case R.id.network_error_container:
                Logger.debug("WebFragment", "onClick  network_error_container");
                break;
            default:
                break;
        }
    }

    private boolean dispatchBack() {
        boolean consumed = true;
        String action = nativeSupport.getAction();
        if (StringUtils.isEmpty(action) || !action.startsWith("bridgeapi://")) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                consumed = false;
            }
        } else {
            if (action.equalsIgnoreCase("bridgeapi://close")) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                } else {
                    consumed = false;
                }
            } else {
                consumed = urlRouter.route(action);
            }
        }
        return consumed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初次进入页面，设置cookies
        syncCookies(getActivity(), token);

        // Arguments are required; every page must be built through newInstance or a bundle filled
        // by putUrlArguments.
        Bundle args = getArguments();
        if (args == null) {
            throw new RuntimeException("webFragment arguments should not be null!");
        }
        title = args.getString(ARG_TITLE);
        from = args.getString(ARG_FROM);
        showBackText = args.getBoolean(ARG_SHOW_BACK_TEXT_VIEW);
        content = args.getString(ARG_CONTENT);
        contentType = args.getString(ARG_CONTENT_TYPE);
        hideHeader = args.getBoolean(ARG_HIDE_HEADER);
        //判断链接是否为空
        if (StringUtils.isEmpty(content)) {
            Logger.warn(getPageName(), "链接地址为空");
        } else if (content.contains("&action=open")) {
            content = content.replace("&action=open", "");
        } else if (content.contains("?action=open")) {
            content = content.replace("?action=open", "");
        }

        if (StringUtils.isEmpty(title)) {
            title = "";
        }

        // Restores the state written by onSaveInstanceState so a camera result or login callback
        // still works after recreation.
        if (savedInstanceState != null) {
            imageFilePath = savedInstanceState.getString("image_file_path");
            loginCallback = savedInstanceState.getString("callback");
            imageType = savedInstanceState.getString("image_type");
        }

        // These objects must exist before onContainerReady, which registers nativeSupport and
        // downloadListener on the WebView.
        urlRouter = new ActivityRouter(getActivity(), false);
        nativeSupport = new NativeSupport();

        shareHelper = new ShareHelper(getActivity());
        shareHelper.init();

        downloadListener = new MyWebViewDownLoadListener(getActivity());

    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 如果需要登录，已经登录成功，从这里进入接口
        resumeAfterLogin();

        // A page that only triggered a download is left blank, so the WebView steps back once and
        // the flag is reset so this happens only once per download.
        if (downloadListener.isStartDownload() && webView.canGoBack()){
            // 已开始下载时返回上一页
            webView.goBack();
            downloadListener.setStartDownload(false);
        }

        // Calls bridgeFun.onRestart() so the page can refresh itself after the app comes back from
        // the background or another screen.
        if (paused) {
            // 只有在被打断的情况下，才调用
            String resultJson = callJs("onRestart", null);
            webView.loadUrl(resultJson);
            paused = false;
        }
    }

    private void resumeAfterLogin() {
        // Does nothing unless a login was started from the page and a token is now present.
        if (!waitingForLogin || StringUtils.isEmpty(token)) {
            return;
        }

        // The cookies carry the new token before the callback URL is opened.
        syncCookies(getActivity(), token);

        // 只在login后调用一次
        waitingForLogin = false;

        if (StringUtils.isNotEmpty(loginCallback)) {
            Logger.debug("WebFragment", "handle after login");
            Navigator.openUrl(getActivity(), loginCallback);
            loginCallback = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-null values are written; onCreate reads back null for any key that was skipped.
        if (imageFilePath != null) {
            outState.putString("image_file_path", imageFilePath);
        }
        if (loginCallback != null) {
            outState.putString("callback", loginCallback);
        }

        if (imageType != null) {
            outState.putString("image_type", imageType);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 再次设置cookies
        syncCookies(getActivity(), token);

        // Content loads here rather than in onCreate because the WebView exists only once the view
        // has been created.
        loadContent();
        Logger.debug("WebFragment", "contentType=" + contentType + "   content=" + content);
    }

    /**
     * 生成调用页面js方法bridgeFun的url
     */
    private String callJs(String functionName, JsResponse response) {
        // Backslashes are escaped before quotes; escaping quotes first would double the
        // backslashes just added.
        String json = null;
        if (response != null) {
            Gson gson = new Gson();
            // 转义反斜杠和双引号，使json能放进js字符串中
            json = gson.toJson(response).replace("\\", "\\\\").replace("\"", "\\\"");
        }

        // With no response the call has no arguments, e.g. "javascript:bridgeFun.onRestart()";
        // otherwise the JSON goes in as one quoted string, e.g.
        // bridgeFun.uploadPhoto("{\"code\":\"1\"}").
        String params = json == null ? "()" : "(\"" + json + "\")";

        String js = "javascript:bridgeFun." + functionName + params;
        Logger.debug("WebFragment", "js===" + js);
        return js;
    }

    /**
     * Shared by every upload task started from uploadImage.
     */
    private UploadListener uploadListener = new FragmentUploadListener(this);

    @NonNull
    private String uploadResultJs(String code, String msg, String imgUrl) {
        JsUploadFileResponse response = new JsUploadFileResponse();
        response.setCode(code);
        response.setMsg(msg);
        if (StringUtils.isNotEmpty(imgUrl)) {
            response.setImgUrl(imgUrl);
        }

        // imageType goes into every response, including cancels and failures.
        response.setType(imageType);

        return callJs("uploadPhoto", response);
    }

    /**
     * 把应用版本、设备信息和登录令牌写入站点的cookies
     */
    private void syncCookies(Activity context, String token) {
        String domain = "http://www.carcare.example";

        // Sized for the up to four cookies built below.
        List<String> cookies = new ArrayList<>(4);

        // to sync app version to server
        cookies.add("appVersion=2.0.2");

        cookies.add("device_id=" + EBYApplication.getInstance().getDeviceInfo().getDeviceId());
        cookies.add("deviceType=android");

        // The login cookie t is only added when a token exists; before login only version and
        // device cookies are sent.
        if (StringUtils.isNotEmpty(token)) {
            cookies.add("t=" + token);
        }

        CookieUtils.setCookies(context, domain, cookies);
    }

    /**
     * 进度条显示页面的加载进度, 加载完后隐藏; 标题栏显示页面参数中的标题, 没有时显示网页的标题
     */
    static class ProgressChromeClient extends WebChromeClient {
        private final WebFragment fragment;

        ProgressChromeClient(WebFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Visible while progress is below 100 and hidden at 100, so a finished load removes
            // the bar.
            fragment.progressBar.setProgress(newProgress);
            fragment.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title given in the arguments wins over the page's own title; onCreate turns a
            // missing one into "", which lets the page title show.
            fragment.titleView.setText(StringUtils.isEmpty(fragment.title) ? title : fragment.title);
        }
    }

    /**
     * 页面请求的网址交给processUrl处理; 页面加载完后执行等待中的js调用
     */
    static class PageWebViewClient extends WebViewClient {
        private final WebFragment fragment;

        PageWebViewClient(WebFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning processUrl's result means a handled bridge command never loads as a page.
            return fragment.processUrl(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // From now on loadUrlWhenReady calls the WebView directly, and loadData reloads
            // instead of reloading content.
            fragment.loaded = true;
            // The parked JS call runs once and is then cleared so a later page load does not
            // repeat it.
            if (fragment.pendingLoadUrl != null) {
                view.loadUrl(fragment.pendingLoadUrl);
                fragment.pendingLoadUrl = null;
            }
        }
    }

    /**
     * 上传拍摄或选择的照片
     */
    static class ImageUploadTask extends UploadTask<ERequest, UploadFileResponse> {
        private final String imagePath;

        ImageUploadTask(WebFragment fragment, String imagePath) {
            this.imagePath = imagePath;
        }

        @Override
        protected Call<UploadFileResponse> createCall() {
            // The request is built from the path alone when the task starts.
            return ApiService.uploadPhoto(imagePath);
        }
    }

    /**
     * 把照片上传的结果回传给页面的bridgeFun.uploadPhoto
     */
    static class FragmentUploadListener implements UploadListener<UploadFileResponse> {
        private final WebFragment fragment;

        FragmentUploadListener(WebFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onUploadSuccess(UploadFileResponse response) {
            // Code "0" with the uploaded image address from response.getData() tells the page the
            // upload worked.
            fragment.loadUrlWhenReady(fragment.uploadResultJs("0", "上传成功", response.getData()));
        }

        @Override
        public void onUploadFailure(String message) {
            // Code "1" passes the failure message to the page unchanged, with no image address.
            fragment.loadUrlWhenReady(fragment.uploadResultJs("1", message, null));
        }
    }
}
