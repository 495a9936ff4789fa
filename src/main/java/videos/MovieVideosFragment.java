/*
 * Shows a list of titles as rows of a plain adapter. The fragment only inflates its list layout,
 * and the adapter draws each title from its public item list and opens the title's details on a
 * tap.
 */
package videos;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.model.MediaItem2;

import com.jaltaria.R;
import com.jaltaria.databinding.ListBinding;

import java.util.ArrayList;
import java.util.List;

import search.MediaGridAdapter;

/**
 * The videos tab of the movie screen (ObserverHandler kind 5 fills it): one row per video, a tap
 * opens it.
 */
public class MovieVideosFragment extends Fragment {
    public ListBinding binding;
    public final VideosAdapter adapter = new VideosAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned root to the
        // container itself.
        binding = ListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public static final class VideosAdapter extends BaseAdapter {
        public List<MediaItem2> items = new ArrayList<>();
        public Activity activity;

        @Override
        public int getCount() {
            // A null item list counts as empty, so the list shows no rows instead of failing.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when given one; each bind resets its title, follow button and
            // click listener, so nothing from the row's earlier title remains.
            View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_title, parent, false);
            MediaItem2 video = items.get(position);
            ((TextView) view.findViewById(R.id.list_title)).setText(video.getTitle() != null ? video.getTitle() : video.getName());
            view.findViewById(R.id.list_follow).setVisibility(View.GONE);
            // Prefers the activity set on the adapter and falls back to the row view's own context
            // when none was set.
            view.setOnClickListener(v -> MediaGridAdapter.openDetails(activity != null ? activity : v.getContext(), video));
            return view;
        }
    }
}
