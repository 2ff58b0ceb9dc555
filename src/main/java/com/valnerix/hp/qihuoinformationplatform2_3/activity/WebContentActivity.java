/*
 * Shows a web page in a WebView under a title bar, with the URL and title taken from the starting
 * Intent's "url" and "title" extras. onCreate binds the views, sets the title and hands the URL to
 * loadPage, which configures the WebView before loading it. The return icon closes the screen.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

public class WebContentActivity extends AppCompatActivity {


    @BindView(R.id.content_web_return)
    ImageView contentWebReturn;
    @BindView(R.id.content_web_title)
    TextView contentWebTitle;
    @BindView(R.id.content_webView)
    WebView contentWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_content);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Either extra is null when the caller did not supply it, and a null title shows as empty
        // text.
        String contentUrl = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");

        contentWebTitle.setText(title);
        loadPage(contentUrl);
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void loadPage(String contentUrl) {
        // With a WebViewClient set, links clicked in the page load inside this WebView instead of
        // being handed to another app.
        contentWebView.setWebViewClient(new WebViewClient());
        WebSettings settings = contentWebView.getSettings();

        settings.setSupportZoom(true);//支持缩放
        // Built-in zoom turns on pinch zoom, and the display setting below also shows the
        // on-screen zoom buttons.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);

        settings.setBlockNetworkImage(false);//显示图片
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");//默认的字符编码
        settings.setJavaScriptEnabled(true);//支持js

        //页面自适应手机屏幕
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A wide viewport follows the page's viewport tag, and overview mode starts zoomed out so
        // the page width fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存
        // 开启DOM storage API 功能
        settings.setDomStorageEnabled(true);
        contentWebView.loadUrl(contentUrl);
    }

    @OnClick(R.id.content_web_return)
    public void onViewClicked(View view) {
        // Only the return icon is bound to this method, so the default branch does nothing.
        switch (view.getId()){
            case R.id.content_web_return:
                finish();
                break;
            default:
                break;
        }
    }
}
