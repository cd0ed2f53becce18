/*
 * Shows the school introduction page in a WebView. onCreate sends request code 6 to AboutHandler,
 * and loadData passes a Handler to loadAboutUrl. When the Handler receives code 97, it configures
 * the WebView and loads the URL carried in msg.obj. Back presses walk the WebView's history before
 * leaving the screen.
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
import cc.vset.zixing.business.AboutHandler;

import java.util.HashMap;

public class c1_m1_IntroductionActivity extends a1_Parent {

	/**
	 * Assigned only in initViews, so the request in onCreate needs initViews to have run during
	 * super.onCreate.
	 */
	private AboutHandler manager2;
	private LinearLayout container;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// request the introduction page url
		manager2.handleBusiness(6, new HashMap<String, String>(), true);
		onSetTag(null);
	}

	@Override
	protected void initViews() {
		super.initViews();
		container = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.c1_m1_template_introduction, null);
		bodyContent.addView(container);
		webView = (WebView) container.findViewById(R.id.introduction_webview);
		headerTitle.setText("学校介绍");
		manager2 = AboutHandler.getInstance(c1_m1_IntroductionActivity.this);
	}
	
	@Override
	protected void onLayoutReady() {
		super.onLayoutReady();
		// Sizes the WebView to the body area once its width and height are known.
		webView.setLayoutParams(new LinearLayout.LayoutParams(bodyContent.getWidth(), bodyContent.getHeight()));
	}

	@Override
	protected void loadData() {
		manager2.loadAboutUrl(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 96: // load failed
					onRefresh();
					showResultToast(false, null);
					break;
				case 97: // url loaded, msg.obj holds it
					// Zoom is off, JavaScript is on, and the single-column layout fits content to
					// the screen width.
					WebSettings settings = webView.getSettings();
			        settings.setSupportZoom(false);
			        settings.setBuiltInZoomControls(false);
					settings.setJavaScriptEnabled(true);
					settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
					webView.setWebViewClient(new WebViewClient(){
						@Override
						public void onPageFinished(WebView view, String url) {
							super.onPageFinished(view, url);
							// A finished page with zero content height does not report success.
							if (view.getContentHeight() != 0) {
								onRefresh();
								showResultToast(true, null);
							}
						}

						@Override
						public boolean shouldOverrideUrlLoading(
								WebView view, String url) {
							// Links load inside this WebView, and returning true keeps them from
							// being handed to another app.
							view.loadUrl(url);
							return true;
						}
					});
					webView.setWebChromeClient(new WebChromeClient(){
						@Override
						public void onProgressChanged(
								WebView view, int newProgress) {
							super.onProgressChanged(view, newProgress);
							// Full progress also reports success, independent of onPageFinished.
							if (newProgress == 100) {
								onRefresh();
								showResultToast(true, null);
							}
						}
					});
					webView.loadUrl((String) msg.obj);
					break;
				}
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// Back first walks the WebView's history; only when no page is left does the screen handle
		// it.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void finishDuplicate() {
		// Applies the same history-first rule when the parent's finishDuplicate is invoked.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.finishDuplicate();
		}
	}

}
