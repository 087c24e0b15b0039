// Stand-in for the B4A runtime: a web view that asks <eventName>_overrideurl(url) before it follows a link.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	public void Initialize(final BA ba, String eventName) {
		WebView wv = new WebView(ba.context);
		init(ba, eventName, wv);
		final String e = eventName.toLowerCase(BA.cul) + "_overrideurl";
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return Boolean.TRUE.equals(ba.raiseEvent(view, e, url));
			}
		});
	}

	public void LoadHtml(String html) {
		getObject().loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
	}
}
