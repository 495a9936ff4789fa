/*
 * Handles a click in a dialog list whose meaning is chosen by kind, with four untyped slots
 * holding the data for that kind. Kind 0 treats the clicked row i as a video of the media item. It
 * may update the shared header and user agent, then does one of five things: opens an embed page,
 * resolves the link through a CastPlayer whose callback continues the quality flow, casts, offers
 * a player sheet, or plays directly. It then dismisses the list. Every other kind treats the slots
 * as a context, a text, a ServerEntry list and an extra string, and opens the server url of row i.
 */
package app.cast.ui;

import android.view.Gravity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.datastore.preferences.protobuf.q0_2;

import com.jaltaria.R;
import com.jaltaria.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;

import ua.AdCreative;
import utils.ActivityNavigator;
import app.state.AppState;
import models.AnimeSource;
import app.model.MediaItem2;
import servers.ServerEntry;
import helpers.WindowUtils;
import player.CastPlayer;
import app.listeners.VlcPlaybackClickListener;
import app.listeners.CloseClickListener;
import app.listeners.ChoiceClickListener6;
import app.listeners.DismissDialogClickListener;
import streaming.ChoiceClickListener3;

import java.util.ArrayList;

public final class CastStreamClickListener implements DialogInterface.OnClickListener {
    /**
     * kind selects the branch in onClick: 0 is the video path and any other value is the server
     * path. The slots are cast to different types per kind, so a kind that doesn't match its slots
     * fails with ClassCastException on the first cast.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CastStreamClickListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                PlayerFragment.SourceSelector.SelectorState selectorState = (PlayerFragment.SourceSelector.SelectorState) first;
                MediaItem2 mediaItem2 = (MediaItem2) second;
                CastSession castSession = (CastSession) third;
                AnimeSource animeSource = (AnimeSource) fourth;
                // getClass() is called only for its null check: a null SelectorState throws here,
                // before AppState is touched.
                selectorState.getClass();
                // The header and user agent only overwrite the shared AppState values when present
                // and non-empty. Otherwise whatever an earlier episode stored stays in place.
                if (((AdCreative) mediaItem2.getVideos().get(i)).getHeader() != null && !((AdCreative) mediaItem2.getVideos().get(i)).getHeader().isEmpty()) {
                    AppState.header = ((AdCreative) mediaItem2.getVideos().get(i)).getHeader();
                }
                if (((AdCreative) mediaItem2.getVideos().get(i)).getUserAgent() != null && !((AdCreative) mediaItem2.getVideos().get(i)).getUserAgent().isEmpty()) {
                    AppState.userAgent = ((AdCreative) mediaItem2.getVideos().get(i)).getUserAgent();
                }
                // getEmbed() decides the first branch. A value of 1 opens the raw link in
                // EmbedActivity and skips resolving, casting and the player setting.
                int sourceType = ((AdCreative) mediaItem2.getVideos().get(i)).getEmbed();
                PlayerFragment.SourceSelector sourceSelector = selectorState.selector;
                if (sourceType == 1) {
                    Intent intent = new Intent(sourceSelector.fragment.activity, EmbedActivity.class);
                    intent.putExtra("link", ((AdCreative) mediaItem2.getVideos().get(i)).getLink());
                    sourceSelector.fragment.activity.startActivity(intent);
                } else if (((AdCreative) mediaItem2.getVideos().get(i)).getSupportedHosts() == 1) {
                    PlayerFragment playerFragment = sourceSelector.fragment;
                    // A fresh CastPlayer replaces the fragment's previous one on every such click.
                    playerFragment.castPlayer = new CastPlayer(playerFragment.activity);
                    // The static resolver key is assigned only when the settings carry a key and
                    // the second check is false. Otherwise it keeps whatever value it had before.
                    if (playerFragment.appConfig.getSettings().getResolverKey() != null && !q0_2.p(playerFragment.appConfig)) {
                        CastPlayer.resolverKey = android.support.v4.media.session.f_2.b(playerFragment.appConfig, playerFragment.castPlayer);
                    }
                    CastPlayer castPlayer = playerFragment.castPlayer;
                    String userAgent = AppState.userAgent;
                    castPlayer.getClass();
                    // The static token takes AppState.userAgent. That may be the value set just
                    // above or one left by an earlier click when this video has none.
                    CastPlayer.token = userAgent;
                    CastPlayer castPlayer2 = playerFragment.castPlayer;
                    // The callback must be set before find(), or an early result would have
                    // nowhere to go.
                    castPlayer2.listener = new QualityChoiceCallback(selectorState, castSession, mediaItem2, i, animeSource);
                    // i is stored in the callback as the episode position, so the later quality
                    // list and player options get it alongside the chosen quality row.
                    castPlayer2.find(((AdCreative) mediaItem2.getVideos().get(i)).getLink());
                } else if (castSession != null && castSession.isConnected()) {
                    // Casting here sends the video's link unresolved, since only supported-host
                    // links go through CastPlayer.
                    PlayerFragment.SourceSelector.castLink(sourceSelector, castSession, ((AdCreative) mediaItem2.getVideos().get(i)).getLink(), mediaItem2);
                } else if (sourceSelector.fragment.appConfig.getSettings().getPlayerChooser() == 1) {
                    Dialog dialog = new Dialog(sourceSelector.fragment.activity);
                    WindowManager.LayoutParams params = android.support.v4.media.e_2.a(0,
                            androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_bottom_stream, false));
                    WindowUtils.copyAttributes(dialog, params);
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlcButton = dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayerButton = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout appPlayerButton = dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCastButton = dialog.findViewById(R.id.webCast);
                    vlcButton.setOnClickListener(new ChoiceClickListener6(selectorState, mediaItem2, i, dialog, 4));
                    mxPlayerButton.setOnClickListener(new ChoiceClickListener3(selectorState, mediaItem2, i, dialog, 1));
                    webCastButton.setOnClickListener(new CloseClickListener(i, 4, selectorState, mediaItem2, dialog));
                    // The easyplexPlayer option is the only one that is also given the source.
                    appPlayerButton.setOnClickListener(new VlcPlaybackClickListener(selectorState, mediaItem2, i, animeSource, dialog, 6));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog, 14));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else {
                    // Fallback: plays row i's link in-app and uses i as the episode position.
                    PlayerFragment.SourceSelector.playLink(sourceSelector, mediaItem2, i, animeSource, ((AdCreative) mediaItem2.getVideos().get(i)).getLink());
                }
                // Every kind 0 branch ends here, so the list closes whichever route was taken,
                // including the embed activity and the CastPlayer lookup.
                dialogInterface.dismiss();
                return;
            // Any kind other than 0 lands here, and this branch does not dismiss the list.
            default:
                Context context = (Context) first;
                String text = (String) second;
                ArrayList arrayList = (ArrayList) third;
                String extra = (String) fourth;
                // For example, i = 1 opens arrayList.get(1).url, with text and extra passed along
                // unchanged.
                ActivityNavigator.openServer(context, text, ((ServerEntry) arrayList.get(i)).url, extra);
                return;
        }
    }
}
