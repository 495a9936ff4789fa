/*
 * Lists episodes for the resume screen. Each bound row shows the episode's name, then follows that
 * episode's stored resume row in ResumeDao and hands each update to ScreenObserver kind 2 with the
 * holder and episode.
 */
package resume;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AdUnit;
import app.session.SessionStore;
import app.ui.callbacks.ScreenObserver;

import com.jaltaria.databinding.ResumeBinding;

import dao.ResumeDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Episodes with how far the signed-in user watched each (ScreenObserver kind 2 draws the bar and
 * the time left from the resume row).
 */
public final class ResumeAdapter extends RecyclerView.Adapter<ResumeAdapter.ResumeHolder> {
    /**
     * Callers fill this list directly; the adapter sends no change notice, so they must notify it
     * after editing the list.
     */
    public final List<AdUnit> items = new ArrayList<>();
    public final LifecycleOwner owner;
    public final SessionStore session;
    public final ResumeDao resumeDao;

    public ResumeAdapter(LifecycleOwner owner, SessionStore session, ResumeDao resumeDao) {
        this.owner = owner;
        this.session = session;
        this.resumeDao = resumeDao;
    }

    @NonNull
    @Override
    public ResumeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResumeHolder(ResumeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResumeHolder holder, int position) {
        AdUnit episode = items.get(position);
        holder.binding.titleText.setText(episode.getName());
        // The LiveData is tied to owner, so updates stop once that lifecycle is destroyed; a
        // recycled holder gets a new observer for its new episode.
        resumeDao.getResume(episode.getId()).observe(owner, new ScreenObserver(2, holder, episode));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ResumeHolder extends RecyclerView.ViewHolder {
        public final ResumeBinding binding;
        /**
         * Gives a holder access to the adapter that created it.
         */
        public final ResumeAdapter outer = ResumeAdapter.this;

        public ResumeHolder(ResumeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
