/*
 * Shows a web page whose URL arrives in the Parameter intent extra, titles the screen from that
 * URL and shows load progress in a bar. The same screen handles a sign-in redirect: URLs under the
 * localhost authresponse address either close it, or return the code in the address to the caller
 * with RESULT_OK. initData must run before initView, because initView reads url.
 */
package com.ge.daldemex.ui.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.ui.voice.amazon.LoginWithAmazonActivity;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.view.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * WebActivity
 * webview响应界面
 */

public class WebActivity extends BaseActivity{

    /**
     * Intent extra key under which callers pass the URL to open.
     */
    public static String Parameter = "Parameter";
    /**
     * initView compares the incoming URL with this constant, LEGAL_PRIVACY and GESupport by exact
     * string equality.
     */
    public static String GEShop    = "https://www.vendor.example/";
    public static String ABOUNT_GE    = "http://vendor.example";
    public static String GESupport = "https://www.vendor.example/pages/help";
    public static String XLINKWEB  = "http://www.maker.example/";
    public static String LEGAL_PRIVACY  = "https://www.vendor.example/pages/privacy-policy";
    public static String ALEXA_HELP  = "https://www.amazon.com/gp/help/customer/display.html?nodeId=201848700";
    public static String GOOGLE_HOME_HELP  = "https://support.google.com/googlehome/answer/7073578?hl=en";
    public static String SUPPORT_AMAZON = "https://www.amazon.com/MYCD";

    @Bind(R.id.view_webview_title)
    MyTitleBar myTitleBar;
    @Bind(R.id.view_webview)
    WebView webView;
    // Navigation Progress Bar
    @Bind(R.id.view_webview_progressBar)
    ProgressBar progressBar;
    /**
     * Set from the extra in initData; initView calls equals on it, so callers must supply the
     * extra.
     */
    String url;
    @Override
    public void initWidget(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_webview);
        ButterKnife.bind(this);

        initData();
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the chrome client stops progress callbacks from reaching this destroyed
        // screen.
        webView.setWebChromeClient(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void onClickListener(View v){
    }


    protected void initData(){
        Intent intent = getIntent();
        if(intent != null){
            url = intent.getStringExtra(Parameter);
        }
    }

    protected void initView(){

        progressBar.setVisibility(View.VISIBLE);

        // Only the privacy URL gets a localized title; every other URL gets the same fixed title.
        if(url.equals(GEShop)){
            myTitleBar.setTitle("Brand");
        }else if(url.equals(LEGAL_PRIVACY)){
            myTitleBar.setTitle(this.getString(R.string.settings_legal_privacy));
        }else if(url.equals(GESupport)){
            myTitleBar.setTitle("Brand");
        }else{
            myTitleBar.setTitle("Brand");
        }

        myTitleBar.addBackTextButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.loadUrl(url);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        // Uses a cached copy when one exists, even if stale, and goes to the network only
        // otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebViewClient(new WebViewClient() {

            // Returns true for every URL, so the WebView never follows links itself; each branch
            // either closes the screen or loads the URL again here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.v("dev",url);
                // The exact access-denied redirect closes the screen without setting a result.
                if (url.equals("https://localhost:3000/authresponse?error_description=Access+not+permitted.&error=access_denied")) {
                    WebActivity.this.finish();
                }
                else if (url.startsWith("https://localhost:3000/authresponse")
                        && Uri.parse(url).getQueryParameter("error") != null) {
                    // Any other sign-in error also closes the screen without setting a result.
                    WebActivity.this.finish();
                }
                else if (url.startsWith("https://localhost:3000/authresponse")) {
                    String data = url.substring(41, url.indexOf("&"));
                    Log.v("dev", "code received");
                    //实例化intent对象并携带一些数据
                    Intent intent = new Intent(WebActivity.this, LoginWithAmazonActivity.class);
                    // The caller reads the extracted value from the code extra of the result
                    // intent.
                    intent.putExtra("code", data);
                    //设置返回数据
                    WebActivity.this.setResult(RESULT_OK, intent);
                    WebActivity.this.finish();
                }
                else{
                    // Non-redirect URLs are reloaded with this extra request header added.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("X-Frame-Options", "SAMEORIGIN");
                    view.loadUrl(url, extraHeaders);
                }
                return true;
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress callbacks can still arrive while the activity is being torn down, so
                // they are ignored once it is destroyed.
                if (!WebActivity.this.isDestroyed()) {
                    LogUtil.e("newProgress >> " + newProgress);
                    // At 100 the bar hides; any lower value shows it again, so a new load brings
                    // it back.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setProgress(newProgress);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }

        });
    }


}
