package app.player.listeners;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltaria.databinding.ActivityEasyplexPlayerBinding;

/**
 * What every player screen has: its views and whether ads run during playback.
 */
public abstract class PlayerBaseActivity extends AppCompatActivity {
    /**
     * True when the server's settings turn ads on; the player then runs its ad breaks.
     */
    public boolean adsEnabled;
    public ActivityEasyplexPlayerBinding binding;
}
