/*
 * Receives the ad SDK's initialization-finished callback for one screen: screenIdentifier 0, 1 and
 * 2 select the anime details, base and movie details activities, and any other value selects the
 * cast UI controller. Each case only reads that class's ADS_TAG into a local and returns.
 */
package app.listeners;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.base.BaseActivity;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;

import java.util.List;

import app.cast.ui.CastUiController;

/**
 * Listener de inicialización para Appodeal
 */
public final class InitCallback implements ApdInitializationCallback
{
	public final int screenIdentifier;
	
	/**
	 * Initialization callback
	 *
	 * @param screen Identificador de la pantalla
	 */
	public InitCallback(int screen)
	{
		this.screenIdentifier = screen;
	}
	
	@Override
	public void onInitializationFinished(List list)
	{
		switch (screenIdentifier) {
			case 0: {
				final int TAG = AnimeDetailsActivity.ADS_TAG;
				return;
			}
			case 1: {
				final int TAG = BaseActivity.ADS_TAG;
				return;
			}
			case 2: {
				final int TAG = MovieDetailsActivity.ADS_TAG;
				return;
			}
			default: {
				final int TAG = CastUiController.Companion.ADS_TAG;
				return;
			}
		}
	}
}
