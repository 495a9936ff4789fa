/*
 * Dialog-item click handler that turns the chosen stream creative into playback for one of three
 * holder types. For the clicked item it reads one creative and tries, in order: an embed page, a
 * host lookup through a new CastPlayer whose listener continues after resolving, a connected cast
 * session, a bottom sheet of player choices, or a direct startStream call. Kind 1 skips the
 * cast-session and chooser steps. Each lookup writes the static CastPlayer token and may write its
 * resolverKey, so those values are shared beyond one click.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;
import com.jaltaria.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import app.episodes.DialogPlayerClickListener;
import app.episodes.DialogStreamClickListener;
import ua.AdCreative;
import app.model.AdUnit;
import dd.MoviesFragment;
import player.CastPlayer;
import app.ui.listeners2.MoviePanel;
import app.ui.listeners2.MoviePlayerChoiceClickListener;
import app.ui.listeners2.MovieResolveListener;
import app.ui.listeners2.MovieWebCastClickListener;
import app.state.AppState;
import helpers.WindowUtils;

/**
 * Shared click handler for a list of stream links in a dialog. The kind value decides how holder
 * and extra are cast. The clicked index i selects the entry in streamLink.getCreatives().
 */
public final class StreamClickListener implements DialogInterface.OnClickListener {
    // Selects which kind of holder created this listener.
    public final int kind;
    /**
     * Cast according to kind: 0 to DetailsPresenter.DetailsContext, 1 to
     * MoviesFragment.RewardedAdHolder, and any other value to MoviePanel.MovieHolder. A mismatched
     * pairing throws ClassCastException on click.
     */
    public final RecyclerView.ViewHolder holder;
    /**
     * Holds the creatives listed in the dialog. The which argument indexes this list directly, so
     * its order must match the order of the dialog items.
     */
    public final AdUnit items;
    /**
     * For kind 0 and the default, this is a CastSession that may be null. For kind 1, it is a
     * Context used to build the CastPlayer and passed to the resolve callback.
     */
    public final Object extra;
    /**
     * The holder's adapter position, not the clicked item. It is forwarded to startStream and,
     * depending on kind, to the player-choice listener or the resolve callback, alongside which.
     */
    public final int index;

    public StreamClickListener(RecyclerView.ViewHolder holder, AdUnit unit, Object extra, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.items = unit;
        this.extra = extra;
        this.index = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        AdUnit unit = this.items;
        Object extra = this.extra;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (kind) {
            case 0:
                DetailsPresenter.DetailsContext detailsContext = (DetailsPresenter.DetailsContext) viewHolder;
                CastSession castSession = (CastSession) extra;
                int position = this.index;
                // Header and user agent go into static AppState fields and are replaced only by
                // non-empty values. A creative without them leaves whatever an earlier click
                // stored.
                if (((AdCreative) unit.getCreatives().get(which)).getHeader() != null && !((AdCreative) unit.getCreatives().get(which)).getHeader().isEmpty()) {
                    AppState.header = ((AdCreative) unit.getCreatives().get(which)).getHeader();
                }
                if (((AdCreative) unit.getCreatives().get(which)).getUserAgent() != null && !((AdCreative) unit.getCreatives().get(which)).getUserAgent().isEmpty()) {
                    AppState.userAgent = ((AdCreative) unit.getCreatives().get(which)).getUserAgent();
                }
                // Embed is checked first, so a creative flagged both embed and supportedHosts
                // opens EmbedActivity and never reaches the host lookup.
                if (((AdCreative) unit.getCreatives().get(which)).getEmbed() == 1) {
                    Intent intent = new Intent(detailsContext.presenter.context, EmbedActivity.class);
                    intent.putExtra("link", ((AdCreative) unit.getCreatives().get(which)).getLink());
                    detailsContext.presenter.context.startActivity(intent);
                } else if (((AdCreative) unit.getCreatives().get(which)).getSupportedHosts() == 1) {
                    DetailsPresenter detailsPresenter = detailsContext.presenter;
                    // The new CastPlayer is stored on the presenter and replaces any earlier
                    // instance there.
                    detailsPresenter.castPlayer = new CastPlayer(detailsPresenter.context);
                    DetailsPresenter detailsPresenter2 = detailsContext.presenter;
                    // resolverKey is static on CastPlayer, so setting it affects every player. It
                    // is set only when the settings hold a key and the q0_2.p check on the
                    // settings manager returns false.
                    if (detailsPresenter2.settingsManager.getSettings().getResolverKey() != null && !androidx.datastore.preferences.protobuf.q0_2.p(detailsPresenter2.settingsManager)) {
                        CastPlayer.resolverKey = android.support.v4.media.session.f_2.b(detailsPresenter2.settingsManager, detailsPresenter2.castPlayer);
                    }
                    // The token is copied from AppState.extractorToken at every lookup, so the
                    // current value is used each time.
                    CastPlayer.token = AppState.extractorToken;
                    // The listener is attached before find, so the lookup result reaches
                    // StreamResolveListener together with this unit and the clicked index.
                    detailsContext.presenter.castPlayer.listener = new StreamResolveListener(detailsContext, unit, which);
                    detailsContext.presenter.castPlayer.find(((AdCreative) unit.getCreatives().get(which)).getLink());
                } else {
                    // A connected cast session takes priority over the player chooser setting. A
                    // null or disconnected session falls through to the chooser check.
                    if (castSession != null && castSession.isConnected()) {
                        detailsContext.castStream(unit, castSession, ((AdCreative) unit.getCreatives().get(which)).getLink());
                    } else if (detailsContext.presenter.settingsManager.getSettings().getPlayerChooser() == 1) {
                        Dialog dialog = new Dialog(detailsContext.presenter.context);
                        WindowManager.LayoutParams params = android.support.v4.media.e_2.a(0,
                                androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_bottom_stream, false));
                        WindowUtils.copyAttributes(dialog, params);
                        // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the option sheet fills
                        // the window and is anchored to the bottom.
                        params.gravity = 80;
                        params.width = -1;
                        params.height = -1;
                        ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new StreamOptionClickListener(which, 2, detailsContext, unit, dialog));
                        ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new StreamDialogClickListener(which, 1, dialog, unit, detailsContext));
                        ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new WebCastClickListener(detailsContext, unit, which, dialog, 0));
                        ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new PlayerChoiceClickListener(position, which, dialog, unit, detailsContext));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        // The close button uses ButtonDismissClickListener, which dismisses the
                        // dialog whatever kind is passed.
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new ButtonDismissClickListener(dialog, 2));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                    } else {
                        // With no cast session and no chooser, playback starts at once with the
                        // holder position and the chosen creative.
                        detailsContext.startStream(position, unit, (AdCreative) unit.getCreatives().get(which), ((AdCreative) unit.getCreatives().get(which)).getLink());
                    }
                }
                return;
            case 1:
                // This kind does not copy the header or user agent and has no cast-session or
                // chooser branch. Creatives that are neither embed nor host go straight to
                // startStream.
                MoviesFragment.RewardedAdHolder rewardedAdHolder = (MoviesFragment.RewardedAdHolder) viewHolder;
                Context context = (Context) extra;
                int holderPosition = this.index;
                if (((AdCreative) unit.getCreatives().get(which)).getEmbed() == 1) {
                    String link = ((AdCreative) unit.getCreatives().get(which)).getLink();
                    Intent intent = new Intent(rewardedAdHolder.fragment.context, EmbedActivity.class);
                    intent.putExtra("link", link);
                    rewardedAdHolder.fragment.context.startActivity(intent);
                } else if (((AdCreative) unit.getCreatives().get(which)).getSupportedHosts() == 1) {
                    // Here the CastPlayer is a local variable built from the extra Context, and
                    // the resolver key is read directly from settings.
                    CastPlayer castPlayer = new CastPlayer(context);
                    if (rewardedAdHolder.fragment.settingsManager.getSettings().getResolverKey() != null && !androidx.datastore.preferences.protobuf.q0_2.p(rewardedAdHolder.fragment.settingsManager)) {
                        CastPlayer.resolverKey = rewardedAdHolder.fragment.settingsManager.getSettings().getResolverKey();
                    }
                    CastPlayer.token = AppState.extractorToken;
                    // ResolveCallback gets both the holder position and the clicked index, so
                    // playback after resolving uses the same creative.
                    castPlayer.listener = new MoviesFragment.RewardedAdHolder.ResolveCallback(rewardedAdHolder, context, unit, holderPosition, which);
                    castPlayer.find(((AdCreative) unit.getCreatives().get(which)).getLink());
                } else {
                    rewardedAdHolder.startStream(holderPosition, unit, (AdCreative) unit.getCreatives().get(which), ((AdCreative) unit.getCreatives().get(which)).getLink());
                }
                return;
            default:
                MoviePanel.MovieHolder movieHolder = (MoviePanel.MovieHolder) viewHolder;
                CastSession session = (CastSession) extra;
                int moviePosition = this.index;
                // Same rule as kind 0: only a non-empty header or user agent replaces the static
                // AppState value.
                if (((AdCreative) unit.getCreatives().get(which)).getHeader() != null && !((AdCreative) unit.getCreatives().get(which)).getHeader().isEmpty()) {
                    AppState.header = ((AdCreative) unit.getCreatives().get(which)).getHeader();
                }
                if (((AdCreative) unit.getCreatives().get(which)).getUserAgent() != null && !((AdCreative) unit.getCreatives().get(which)).getUserAgent().isEmpty()) {
                    AppState.userAgent = ((AdCreative) unit.getCreatives().get(which)).getUserAgent();
                }
                if (((AdCreative) unit.getCreatives().get(which)).getEmbed() == 1) {
                    Intent intent = new Intent(movieHolder.panel.context, EmbedActivity.class);
                    intent.putExtra("link", ((AdCreative) unit.getCreatives().get(which)).getLink());
                    movieHolder.panel.context.startActivity(intent);
                } else if (((AdCreative) unit.getCreatives().get(which)).getSupportedHosts() == 1) {
                    // The default kind also reads the current cast session from CastContext at
                    // click time and gives it to MovieResolveListener, separately from the session
                    // held in extra.
                    CastSession currentCastSession = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();
                    MoviePanel moviePanel = movieHolder.panel;
                    moviePanel.castPlayer = new CastPlayer(moviePanel.context);
                    MoviePanel moviePanel2 = movieHolder.panel;
                    if (moviePanel2.settingsManager.getSettings().getResolverKey() != null && !androidx.datastore.preferences.protobuf.q0_2.p(moviePanel2.settingsManager)) {
                        CastPlayer.resolverKey = android.support.v4.media.session.f_2.b(movieHolder.panel.settingsManager, movieHolder.panel.castPlayer);
                    }
                    CastPlayer.token = AppState.extractorToken;
                    movieHolder.panel.castPlayer.listener = new MovieResolveListener(movieHolder, unit, which, currentCastSession);
                    movieHolder.panel.castPlayer.find(((AdCreative) unit.getCreatives().get(which)).getLink());
                } else {
                    if (session != null && session.isConnected()) {
                        movieHolder.castStream(unit, session, ((AdCreative) unit.getCreatives().get(which)).getLink());
                    } else if (movieHolder.panel.settingsManager.getSettings().getPlayerChooser() == 1) {
                        Dialog dialog = new Dialog(movieHolder.panel.context);
                        WindowManager.LayoutParams params = android.support.v4.media.e_2.a(0,
                                androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_bottom_stream, false));
                        WindowUtils.copyAttributes(dialog, params);
                        params.gravity = 80;
                        params.width = -1;
                        params.height = -1;
                        ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new DialogPlayerClickListener(movieHolder, unit, which, dialog, 1));
                        ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new DialogStreamClickListener(movieHolder, unit, which, dialog, 1));
                        ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new MovieWebCastClickListener(movieHolder, unit, which, dialog, 0));
                        ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new MoviePlayerChoiceClickListener(movieHolder, unit, moviePosition, which, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        // The close button here uses DialogCloseClickListener with kind 13 instead
                        // of ButtonDismissClickListener.
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseClickListener(dialog, 13));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                    } else {
                        movieHolder.startStream(moviePosition, unit, (AdCreative) unit.getCreatives().get(which), ((AdCreative) unit.getCreatives().get(which)).getLink());
                    }
                }
                return;
        }
    }
}
