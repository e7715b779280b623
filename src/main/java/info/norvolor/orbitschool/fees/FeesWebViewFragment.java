/*
 * Shows a web page inside the app instead of native views. onCreateView builds a WebView, keeps
 * link navigation inside it, and loads the fees_url string resource with the GK_ID preference
 * appended. onResume sets the activity title from the fees string each time the fragment returns
 * to the front.
 */
package info.norvolor.orbitschool.fees;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.norvolor.orbitschool.R;

/**
 * The selected child's fees page on the school's web portal: R.string.fees_url followed by the
 * child's GK_ID. Opened from the fees tile of the student home.
 */
public class FeesWebViewFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getActivity().getResources().getString(R.string.fees));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        // Links of the page open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        // When GK_ID is missing the empty default adds nothing, so the base address is loaded
        // without a child id.
        webView.loadUrl(getString(R.string.fees_url)
                + getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("GK_ID", ""));
        return webView;
    }
}
