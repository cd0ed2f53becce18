/*
 * Shows campus news under the heading 校内新闻 in a WebView whose address arrives asynchronously from
 * NewsHandler. initViews inflates the shared news layout and obtains the NewsHandler instance.
 * onCreate then requests news, and loadData installs a Handler for the replies. Message 33
 * configures the WebView and loads the URL carried in msg.obj, while message 32 ends the refresh
 * with a failure toast. Back navigation walks the WebView history before leaving.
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
import cc.vset.zixing.business.NewsHandler;

import java.util.HashMap;

public class d1_SchoolNewsActivity extends a1_Parent {

	private LinearLayout container;

	WebView webView;

	private NewsHandler newsManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// newsManager is assigned only in initViews, so this request depends on initViews having
		// already run inside super.onCreate.
		newsManager.requestNews(2, new HashMap(), true);
		onSetTag(null);

	}

	@Override
	protected void initViews() {
		super.initViews();
		container = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.d1_template_school_newslist, null);
		bodyContent.addView(container);

		webView = (WebView) container.findViewById(R.id.school_news_webview);

		headerTitle.setText("校内新闻");
		newsManager = NewsHandler.getInstance(this);

	}

	@Override
	protected void onLayoutReady() {
		super.onLayoutReady();
		int w = bodyContent.getWidth();
		int h = bodyContent.getHeight();

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
		webView.setLayoutParams(params);
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();

	}

	@Override
	protected void loadData() {
		// A Handler built without an explicit Looper binds to the Looper of the thread that runs
		// loadData, and handleMessage is delivered on that thread.
		newsManager.setHandler(new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {

				// 33: news URL loaded, 32: request failed
				case 33:

					// Settings and clients are applied only when a URL actually arrives, so after
					// a failed request the WebView keeps its defaults.
					WebSettings webSettings = webView.getSettings();
					webSettings.setSupportZoom(true);
					webSettings.setBuiltInZoomControls(true);
					webSettings.setJavaScriptEnabled(true);
					webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
					webView.setWebViewClient(new WebViewClient() {
						public void onPageFinished(WebView view, String url) {
							super.onPageFinished(view, url);
							// Only a page that has rendered content ends the refresh with a
							// success toast.
							if (view.getContentHeight() != 0) {
								onRefresh();
								showResultToast(true, (String) null);
							}
						};

						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							view.loadUrl(url);
							return true;
						}
					});

					webView.setWebChromeClient(new WebChromeClient() {
						public void onProgressChanged(WebView view, int newProgress) {
							super.onProgressChanged(view, newProgress);
							if (newProgress == 100) {
								onRefresh();
								showResultToast(true, (String) null);
							}
						}
					});

					// A message with code 33 must carry the page address as a String in obj; any
					// other type makes this cast throw.
					String url = (String) msg.obj;
					webView.loadUrl(url);
					break;

				case 32:
					onRefresh();
					// Passing false makes the result toast report a failure.
					showResultToast(false, (String) null);
					break;

				}

			}

		});

	}

	@Override
	public void onBackPressed() {
		// Steps back through the WebView history first, leaving the screen only when no earlier
		// page exists.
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
