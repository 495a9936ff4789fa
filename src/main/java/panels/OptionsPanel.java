package panels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltaria.databinding.OptionsPanelBinding;

/**
 * A sliding panel with one action button: choosing the action first closes the panel
 * (ActivityClickListener kind 9), then runs the action.
 */
public final class OptionsPanel {
    public final OptionsPanelBinding binding;

    public OptionsPanel(LayoutInflater inflater, ViewGroup parent, View.OnClickListener action) {
        binding = OptionsPanelBinding.inflate(inflater, parent, true);
        binding.actionButton.setOnClickListener(action);
        binding.confirmButton.setOnClickListener(new app.listeners.ActivityClickListener(this, 9));
    }

    public void closePanel() {
        binding.getRoot().setVisibility(View.GONE);
    }
}
