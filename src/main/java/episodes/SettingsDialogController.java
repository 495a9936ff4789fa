package episodes;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;

import java.util.List;

import app.data.repository.MediaRepository;
import app.episodes.EpisodeListAdapter;
import app.media.Episode;
import app.session.SessionStore;
import config.AppConfig;
import managers.AccountProvider;
import ua.AdCreative;

/**
 * The episodes of the episode dialog. A row that passes the access rules (ItemActionClickListener)
 * offers its servers and plays the chosen one in the app.
 */
public final class SettingsDialogController {
    public final Activity activity;
    public final Context context;
    public final AppConfig settingsManager;
    public final AccountProvider authManager;
    public final SessionStore tokenManager;
    public final MediaRepository mediaRepository;
    /**
     * The web-page countdown shown before an episode, while one runs.
     */
    public CountDownTimer countDownTimer;

    public SettingsDialogController(Activity activity, AppConfig settingsManager, AccountProvider authManager,
                                    SessionStore tokenManager, MediaRepository mediaRepository) {
        this.activity = activity;
        this.context = activity;
        this.settingsManager = settingsManager;
        this.authManager = authManager;
        this.tokenManager = tokenManager;
        this.mediaRepository = mediaRepository;
    }

    public final class SettingsDialogClickHandler extends RecyclerView.ViewHolder {
        public static final int INIT_STATE = 0;

        public final SettingsDialogController controller = SettingsDialogController.this;

        public SettingsDialogClickHandler(View itemView) {
            super(itemView);
        }

        /**
         * Offers the episode's servers and plays the chosen one; an episode without a server list
         * plays its own link.
         */
        public void playEpisode(Episode episode, int position) {
            List<AdCreative> videos = episode.getVideos();
            if (videos == null || videos.isEmpty()) {
                EpisodeListAdapter.EpisodeViewHolder.playStream(context, episode, episode.getLink());
                return;
            }
            CharSequence[] servers = new CharSequence[videos.size()];
            for (int i = 0; i < videos.size(); i++) {
                servers[i] = videos.get(i).getServer();
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_server)
                    .setItems(servers, (dialog, which) -> EpisodeListAdapter.EpisodeViewHolder.playStream(context, episode, videos.get(which).getLink()))
                    .show();
        }
    }
}
