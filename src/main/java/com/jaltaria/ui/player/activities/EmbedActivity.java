package com.jaltaria.ui.player.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltaria.R;

import databinding.ActivityEmbedBinding;

import javax.inject.Inject;

import settings.AppConfig;
import utils.ActivityNavigator;
import utils.SourceListUtil;

public class EmbedActivity extends AppCompatActivity {

    public ActivityEmbedBinding binding;
    @Inject
    public AppConfig session;
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstance) {
        SourceListUtil.prepareActivity(this);
        super.onCreate(savedInstance);
        binding = androidx.databinding.DataBindingUtil.c(R.layout.activity_embed, EmbedActivity.this);
        ActivityNavigator.setupSystemUi(this);
        ActivityNavigator.setupWindow(this, true, 0);
        String link = getIntent().getStringExtra("link");
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setUserAgentString(session.getConfig().getUserAgent());
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setAllowContentAccess(true);
        binding.webView.loadUrl(link);

    }
}
