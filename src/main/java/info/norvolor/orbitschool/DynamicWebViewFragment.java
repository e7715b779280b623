/*
 * Shows the portal form for the add action a tracker chose: the pref "FragmentType" is appended to
 * the form_link string, and the page loads in a WebView that is itself the fragment's whole view,
 * with JavaScript on.
 */
package info.norvolor.orbitschool;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web portal's form for pref "FragmentType" ("Add_Voucher", "Add_Admission"), which the
 * trackers' add buttons store before opening this screen.
 */
public class DynamicWebViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SharedPreferences registrationPreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        WebView webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // Pages of the form open here rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // The type is appended as is, with nothing between the two, so "Add_Voucher" loads
        // form_link followed directly by Add_Voucher.
        webView.loadUrl(getString(R.string.form_link) + registrationPreferences.getString("FragmentType", ""));
        return webView;
    }
}
