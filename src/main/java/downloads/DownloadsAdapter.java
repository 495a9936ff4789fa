package downloads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ClickActionListener;
import app.util.AppUtils;
import config.AppConfig;
import player.CastPlayer;
import ua.AdCreative;

/**
 * The download links of a title. A tap downloads the link (ClickActionListener kind 9): an
 * external link opens elsewhere, a supported host is resolved first, and with external download
 * managers allowed the user picks ADM, 1DM or this app.
 */
public final class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.DownloadHolder> {
    public final Context context;
    public final AppConfig settingsManager;
    /** The title the downloaded files are named after. */
    public final String title;
    public final List<AdCreative> links = new ArrayList<>();
    /** Resolves a supported host's page while one is asked. */
    public CastPlayer castPlayer;

    public DownloadsAdapter(Context context, AppConfig settingsManager, String title) {
        this.context = context;
        this.settingsManager = settingsManager;
        this.title = title;
    }

    public void setLinks(List<AdCreative> list) {
        links.clear();
        if (list != null) {
            links.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    @NonNull
    @Override
    public DownloadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DownloadHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadHolder holder, int position) {
        AdCreative link = links.get(position);
        holder.name.setText(link.getServer());
        holder.itemView.setOnClickListener(new ClickActionListener(9, holder, link));
    }

    /**
     * One download link.
     */
    public final class DownloadHolder extends RecyclerView.ViewHolder {
        public final DownloadsAdapter outer = DownloadsAdapter.this;
        final TextView name;

        DownloadHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
        }

        /** Queues url in the app's download manager under the title's name. */
        public void startDownload(AdCreative link, String url) {
            AppUtils.download(context, url, title + (link.getServer() != null ? " - " + link.getServer() : ""));
        }
    }
}
