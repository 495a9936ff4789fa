/*
 * Shows the URL passed in the "link" extra inside a WebView with JavaScript, automatic pop-up
 * windows and cookies, including third-party ones, enabled.
 */
package com.jaltaria.ui.player.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltaria.R;

import com.jaltaria.databinding.ActivityEmbedBinding;

import javax.inject.Inject;

import config.AppConfig;
import utils.ActivityNavigator;
import dagger.android.AndroidInjection;

public class EmbedActivity extends AppCompatActivity {

    public ActivityEmbedBinding binding;
    @Inject
    public AppConfig session;
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstance) {
        // Injection runs before super.onCreate so session is available for the rest of setup.
        AndroidInjection.inject(this);
        super.onCreate(savedInstance);
        binding = androidx.databinding.DataBindingUtil.setContentView(EmbedActivity.this, R.layout.activity_embed);
        ActivityNavigator.setupSystemUi(this);
        ActivityNavigator.setupWindow(this, true, 0);
        String link = getIntent().getStringExtra("link");
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are allowed for this WebView only, while accepting cookies at all is
        // a process-wide CookieManager setting.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // The user-agent string is replaced entirely by the resolver key from settings, so pages
        // see that value instead of the WebView default.
        binding.webView.getSettings().setUserAgentString(session.getSettings().getResolverKey());
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setAllowContentAccess(true);
        binding.webView.loadUrl(link);

    }
}
