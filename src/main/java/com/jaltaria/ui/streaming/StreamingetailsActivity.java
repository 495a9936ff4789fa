package com.jaltaria.ui.streaming;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.jaltaria.R;
import com.jaltaria.databinding.ActivityStreamingDetailBinding;
import com.jaltaria.ui.details.DetailsSupport;
import com.jaltaria.ui.viewmodels.LoginViewModel;
import com.jaltaria.ui.viewmodels.StreamingDetailViewModel;

import javax.inject.Inject;

import app.data.repository.MediaRepository;
import app.episodes.StreamingAdapter;
import app.listeners.ActionClickListener4;
import app.model.MediaItem2;
import app.session.SessionStore;
import app.ui.listeners.ActionClickHandler;
import app.ui.listeners.ObserverHandler;
import app.util.AppUtils;
import config.AppConfig;
import dagger.android.AndroidInjection;
import data.DataSource;
import helpers.WindowUtils;
import managers.AccountProvider;
import media.MediaTitleItem;
import utils.ActivityNavigator;

/**
 * Details of a live channel: the "movie" extra names it, the view model loads it from the server
 * and ObserverHandler kind 7 binds it (and runs the licence check). The channel plays once any
 * rewarded ad the settings ask for has been watched.
 */
public class StreamingetailsActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;
    public static final int adState = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppConfig settingsManager;
    @Inject
    public AppConfig config;
    @Inject
    public AppConfig session;
    @Inject
    public AccountProvider authManager;
    /**
     * The premium check (f0_2.c) of the ads: a subscriber sees none.
     */
    @Inject
    public AccountProvider adsMode;
    @Inject
    public SessionStore tokenManager;
    @Inject
    public MediaRepository mediaRepository;
    @Inject
    public DataSource dataSource;

    public ActivityStreamingDetailBinding binding;
    public StreamingDetailViewModel viewModel;
    public LoginViewModel loginViewModel;

    /**
     * The channel shown; the loaded details replace the extra once they arrive.
     */
    public MediaItem2 stream;
    public String itemId;
    public MediaTitleItem mediaTitle;
    public String genre;
    public boolean inFavorites;
    /**
     * The licence flag; nothing sets it, so the screen closes the app once it has bound.
     */
    public boolean verified;
    public ViewGroup adHolder;
    public View mediaRouteButton;
    public IntroductoryOverlay introductoryOverlay;
    public MaxRewardedAd maxRewardedAd;
    /**
     * The channels related to this one, filled once the server names them (DetailsObserver kind 8).
     */
    public StreamingAdapter relatedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_streaming_detail);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.backButton.setOnClickListener(new ActionClickHandler(this, 6));
        adHolder = binding.bannerAdLayout;
        mediaRouteButton = binding.castButton;
        relatedAdapter = new StreamingAdapter(this, settingsManager);
        binding.relatedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.relatedList.setAdapter(relatedAdapter);
        // With a Cast device about, the cast button is introduced once (androidx.activity.b_2 kind 12).
        if (CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession() != null) {
            mediaRouteButton.post(new androidx.activity.b_2(this, 12));
        }

        stream = getIntent().getParcelableExtra("movie");
        itemId = stream.getId();
        maxRewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getAppLovinInterstitialId(), this);
        maxRewardedAd.loadAd();

        viewModel = new ViewModelProvider(this, viewModelFactory).get(StreamingDetailViewModel.class);
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        viewModel.detailLiveData.observe(this, media -> {
            if (media != null) {
                stream = media;
            }
        });
        viewModel.detailLiveData.observe(this, new ObserverHandler(this, 7));
        viewModel.loadDetails(itemId);
    }

    /**
     * The report form of the channel: the typed problem is sent under its name (ActionClickListener4
     * kind 6), and the server's answer closes the form.
     */
    public final void showReport(String name) {
        Dialog dialog = WindowUtils.createDialog(this, Window.FEATURE_NO_TITLE, R.layout.dialog_report, false);
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(name);
        ActivityNavigator.loadImage(this, dialog.findViewById(R.id.image_movie_poster), stream.getPosterPath());
        dialog.findViewById(R.id.bt_close).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.view_report).setOnClickListener(new ActionClickListener4(this, dialog.findViewById(R.id.et_post), name, dialog, 6));
        dialog.show();
    }

    public final void showVungleRewardedAd(MediaItem2 media) {
        DetailsSupport.showVungleRewarded(this, settingsManager, () -> play(media));
    }

    public final void showAppNextRewardedAd(MediaItem2 media) {
        DetailsSupport.showAppNextRewarded(this, settingsManager, () -> play(media));
    }

    public final void showAdmobRewardedAd(MediaItem2 media) {
        DetailsSupport.showAdmobRewarded(this, settingsManager, () -> play(media));
    }

    public final void showFacebookRewardedAd(MediaItem2 media) {
        DetailsSupport.showFacebookRewarded(this, settingsManager, () -> play(media));
    }

    /**
     * Plays the channel's first link.
     */
    private void play(MediaItem2 media) {
        if (media.getVideos() == null || media.getVideos().isEmpty()) {
            Toast.makeText(this, R.string.no_stream_message, Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtils.playStream(this, media, session, media.getVideos().get(0).getLink());
    }
}
