/*
 * Shows one page in a WebView built in code, with the title and the address taken from the
 * intent's "TextValue" and "url" extras.
 */
package info.norvolor.orbitschool.overviewabout;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * A page of About School in a WebView: extras "TextValue" (the title) and "url" (here the
 * bundled asset page about.html).
 */
public class MenuAboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("TextValue"));
        // The URL is loaded exactly as passed, so the caller decides whether it points at an asset
        // or a remote page.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
