/*
 * When an entry is picked in the user-agent spinner, stores its value in the view model's params
 * and saves it in shared preferences under the user-agent key. Both the in-memory params and the
 * preference then hold the chosen agent.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.jaltaria.R;

import settings.SettingsRepository;

import useragents.UserAgentEntry;

public final class UserAgentSelectListener implements AdapterView.OnItemSelectedListener {
    public final StreamingPresenter fragment;

    @Override public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // The item is read from the presenter's spinner at the given position; a null item leaves
        // both the params and the preference unchanged.
        final Object item = fragment.binding.userAgentSpinner.getItemAtPosition(position);
        if (item != null) {
            // The cast throws ClassCastException if the spinner holds anything other than
            // UserAgentEntry.
            final String newAgent = ((UserAgentEntry) item).value;
            fragment.viewModel.params.userAgent = newAgent;
            final SettingsRepository settingsRepository = fragment.viewModel.settingsRepository;
            // apply() writes the preference in the background without reporting failure, so the
            // selection handler does not block on disk.
            settingsRepository.prefs.edit().putString(settingsRepository.appContext.getString(R.string.pref_key_user_agent), newAgent).apply();
        }
    }

    /**
     * Losing the selection keeps the last stored agent.
     */
    @Override public void onNothingSelected(final AdapterView<?> adapterView) {

    }

    public UserAgentSelectListener(StreamingPresenter fragment) {
        this.fragment = fragment;
    }
}
