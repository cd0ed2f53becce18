/*
 * Shows a web page in a WebView under the heading 热点资讯, taking its address from the launching
 * intent's "url" extra. initViews inflates the news layout into bodyContent, turns on zoom,
 * JavaScript and single-column layout, and installs clients that keep navigation inside the view
 * and end the refresh once loading completes; it then loads the address. onLayoutReady later
 * stretches the view to fill bodyContent. Back presses and finishDuplicate step back through the
 * WebView history before leaving the screen.
 */
package cc.vset.zixing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cc.vset.zixing.R;

public class d1_App_home_detqilActivity extends a1_Parent {

	private LinearLayout container;

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {
		super.initViews();
		container = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.d1_template_school_newslist, null);
		bodyContent.addView(container);

		webView = (WebView) container.findViewById(R.id.school_news_webview);

		headerTitle.setText("热点资讯");
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		webView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// A zero content height means nothing has rendered yet, so only a page with
				// content ends the refresh with a success toast.
				if (view.getContentHeight() != 0) {
					onRefresh();
					showResultToast(true, (String) null);
				}
			};

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the address here and returning true keeps followed links inside this
				// WebView instead of passing them to another app.
				view.loadUrl(url);
				return true;
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// Progress reaching 100 is a second completion signal, handled the same way as
				// onPageFinished.
				if (newProgress == 100) {
					onRefresh();
					showResultToast(true, (String) null);
				}
			}
		});
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras with a "url" entry, because getString is called
		// on the bundle without a null check.
		String url = extras.getString("url");
		webView.loadUrl(url);
	}

	@Override
	protected void onLayoutReady() {
		super.onLayoutReady();
		// bodyContent has a real width and height only after layout, so the WebView is sized here
		// and not in initViews.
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
	}

	@Override
	public void onBackPressed() {
		// Earlier pages in the WebView history are revisited first; the screen closes only when
		// there is no page to go back to.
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
