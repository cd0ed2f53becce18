/*
 * Shows the latest announcement as a web page. onCreate sends request 4 through
 * AnnouncementBusiness. When the Handler set in loadData receives a success, it configures the
 * WebView and loads the URL carried in the message. The refresh ends and a success toast appears
 * either from onPageFinished with non-empty content or from progress reaching 100. Back presses
 * and finishDuplicate first walk back through the WebView history before deferring to the parent.
 */
package cc.vset.zixing.activity;

import android.annotation.SuppressLint;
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
import cc.vset.zixing.business.AnnouncementBusiness;

import java.util.HashMap;

/**
 * 最新公告
 */
public class c2_AnnouncementActivity extends a1_Parent {

	WebView webView;
	private LinearLayout contentLayout;
	private AnnouncementBusiness service;

	@Override
	protected void onCreate(Bundle arg0) {
		// service is assigned in initViews, so this call relies on super.onCreate having run it.
		super.onCreate(arg0);
		// 4: load the announcement url
		service.execute(4, new HashMap<String, Object>(), true);
		onSetTag(null);
	}

	@Override
	protected void initViews() {
		super.initViews();
		contentLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.c2_template_announcement, null);
		bodyContent.addView(contentLayout);

		webView = (WebView) contentLayout.findViewById(R.id.announcement_webview);

		headerTitle.setText("最新公告");

		service = AnnouncementBusiness.getInstance(this);
	}

	@Override
	protected void onLayoutReady() {
		super.onLayoutReady();
		// The WebView is sized to bodyContent's measured width and height, which are known only
		// once layout is ready.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bodyContent.getWidth(), bodyContent.getHeight());
		webView.setLayoutParams(params);
	}

	@Override
	protected void loadData() {
		service.setHandler(new Handler() {
			@SuppressLint("SetJavaScriptEnabled")
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 64: // load failed
					onRefresh();
					showResultToast(false, (String) null);
					break;
				case 65: // load succeeded, msg.obj holds the url
					// The settings are applied on each success message before loading: zoom off,
					// JavaScript on and single-column layout.
					WebSettings settings = webView.getSettings();
					settings.setSupportZoom(false);
					settings.setBuiltInZoomControls(false);
					settings.setJavaScriptEnabled(true);
					settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
					webView.setWebViewClient(new WebViewClient() {
						// Every link loads inside this WebView; returning true marks the
						// navigation as handled here.
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							view.loadUrl(url);
							return true;
						}

						public void onPageFinished(WebView view, String url) {
							super.onPageFinished(view, url);
							// A zero content height means nothing has rendered yet, so the success
							// path is skipped.
							if (view.getContentHeight() != 0) {
								thisActivity.onRefresh();
								thisActivity.showResultToast(true, (String) null);
							}
						}
					});
					
					webView.setWebChromeClient(new WebChromeClient() {
						@Override
						public void onProgressChanged(WebView view, int newProgress) {
							super.onProgressChanged(view, newProgress);
							if (100 == newProgress) {
								thisActivity.onRefresh();
								thisActivity.showResultToast(true, (String) null);
							}
						}
					});
					
					String url = (String) msg.obj;
					webView.loadUrl(url);
					break;
				default:
					break;
				}
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// Steps back through the page history first and leaves the screen only when there is no
		// earlier page.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void finishDuplicate() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.finishDuplicate();
		}
	}

}
