/*
 * Shows a campus activity page in a WebView, using a URL fetched from the server. onCreate sends
 * request 5 with no parameters through ActivityUrlBusiness. The handler from loadData receives the
 * URL string under code 81, then configures the WebView and loads the page; under code 80 it ends
 * loading with a failure toast. Links open inside the same WebView, and back navigation steps
 * through its history before the screen closes.
 */
package cc.vset.zixing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cc.vset.zixing.R;
import cc.vset.zixing.business.ActivityUrlBusiness;

import java.util.HashMap;

public class c2_school_Activity_Activity extends a1_Parent {

    WebView webView;
    private LinearLayout rootView;
    private ActivityUrlBusiness activityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activityManager is assigned in initViews, so this relies on super.onCreate having called
        // it first.
        activityManager.execute(5, new HashMap<String, Object>(), true);
        onSetTag(null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rootView = (LinearLayout) LayoutInflater.from(c2_school_Activity_Activity.this).inflate(R.layout.c2_template_activity, null);
        bodyContent.addView(rootView);
        webView = (WebView) rootView.findViewById(R.id.activity_webview);
        headerTitle.setText("校园活动");
        activityManager = ActivityUrlBusiness.getInstance(c2_school_Activity_Activity.this);
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        // Sizes the WebView to bodyContent's measured width and height, which are only known once
        // layout has run.
        webView.setLayoutParams(new LinearLayout.LayoutParams(bodyContent.getWidth(), bodyContent.getHeight()));
    }

    boolean needsReload = true;

    @Override
    protected void loadData() {

        activityManager.setHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 81:
                        // Settings and clients are applied each time a URL arrives, just before
                        // the page loads.
                        final WebSettings ws = webView.getSettings();
                        ws.setSupportZoom(false); // 是否支持缩放
                        ws.setBuiltInZoomControls(false); // 是否启用按钮缩放页面
                        ws.setJavaScriptEnabled(true);
                        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

                        webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                // A finished page with zero content height leaves the loading
                                // state in place.
                                if (view.getContentHeight() != 0) {
                                    thisActivity.onRefresh();
                                    thisActivity.showResultToast(true, null);
                                }
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                // Loading the link here and returning true keeps navigation inside
                                // this WebView instead of passing the URL to another app.
                                view.loadUrl(url);
                                needsReload = true;
                                return true;
                            }
                        });
                        webView.setWebChromeClient(new WebChromeClient() {
                            @Override
                            public void onProgressChanged(WebView view, int newProgress) {
                                super.onProgressChanged(view, newProgress);
                                // Both this callback and onPageFinished can end loading and show a
                                // toast for the same page.
                                if (newProgress == 100) {
                                    thisActivity.onRefresh();
                                    thisActivity.showResultToast(true, null);
                                }
                            }
                        });
                        // For code 81, msg.obj must be the URL string.
                        webView.loadUrl((String) msg.obj);

                        break;
                    case 80:
                        onRefresh();
                        showResultToast(false, null);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history, and the activity closes only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void finishDuplicate() {
        // Follows the same rule as onBackPressed.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.finishDuplicate();
        }

    }
}
