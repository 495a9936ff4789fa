/*
 * Runs the title search. The button and the keyboard's search or Enter key both feed search, which
 * trims the text, shows the progress bar and subscribes to the server search on an IO thread;
 * results or errors come back on the main thread. Only the newest query's answer reaches the
 * views, and leaving the view drops any pending one.
 */
package search;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.data.repository.MediaRepository;
import app.download.CallbackDispatcher;
import app.model.MediaItem2;
import app.session.SessionStore;

import com.jaltaria.databinding.FragmentSearchBinding;
import com.jaltaria.di.Injectable;

import config.AppConfig;

import helpers.SpacingItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import managers.AccountProvider;

import utils.ActivityNavigator;

/**
 * The search screen: the typed text goes to the server's search, and CallbackDispatcher type 2
 * shows the results ("search results - N") or the no-results view.
 */
public class SearchFragment extends Fragment implements Injectable {
    @Inject
    public SharedPreferences preferences;
    @Inject
    public MediaRepository mediaRepository;
    @Inject
    public AccountProvider authManager;
    @Inject
    public AppConfig settingsManager;
    @Inject
    public SessionStore tokenManager;

    public FragmentSearchBinding binding;
    public final ResultsAdapter searchAdapter = new ResultsAdapter();
    public List<MediaItem2> searchResults;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        // Three columns, matching the spacing decoration's column count.
        binding.resultsList.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.resultsList.addItemDecoration(new SpacingItemDecoration(3, ActivityNavigator.spacing(requireActivity(), 4)));
        binding.resultsList.setAdapter(searchAdapter);
        binding.searchButton.setOnClickListener(v -> search(binding.searchInput.getText().toString()));
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware Enter counts only on key down, so one press doesn't search a second time
            // on key up.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                search(v.getText().toString());
                // Returning true consumes the action; any other action returns false and gets the
                // default handling.
                return true;
            }
            return false;
        });
        return binding.getRoot();
    }

    /** Sends the query, dropping the answer of any earlier one still awaited; an empty one does nothing. */
    public void search(String query) {
        String text = query.trim();
        // Blank or whitespace-only input, such as "  ", returns before any view changes.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.noResults.setVisibility(View.GONE);
        // clear disposes the earlier request so its late answer can't overwrite these results, yet
        // keeps the container usable for the new subscription.
        disposables.clear();
        disposables.add(mediaRepository.apiService.search(text, settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackDispatcher(this, 2), error -> {
                    // On failure the progress bar and results area are hidden and the no-results
                    // view is shown.
                    binding.progressBar.setVisibility(View.GONE);
                    binding.resultsLayout.setVisibility(View.GONE);
                    binding.noResults.setVisibility(View.VISIBLE);
                }));
    }

    @Override
    public void onDestroyView() {
        // Disposing here keeps a late answer from touching the binding of a view that is gone;
        // clear rather than dispose lets a recreated view search again.
        disposables.clear();
        super.onDestroyView();
    }
}
