package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.viewmodels.AnimeViewModel;

import app.model.episode.MediaGroup;
import app.model.MediaItem2;

public final class AnimeSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	public final AnimeDetailsActivity activity;
	public final MediaItem2 model;
	/** The episodes of the header picked last; an earlier pick's observer is removed from it. */
	private androidx.lifecycle.LiveData episodes;
	
	/**
	 * Item header listener
	 *
	 * @param activity Instancia de la activity
	 * @param model MediaModel
	 */
	public AnimeSpinnerListener(AnimeDetailsActivity activity, MediaItem2 model) {
		this.activity = activity;
		this.model = model;
	}
	
	/**
	 * Asigna el adaptador (presenter) correspondiente al header seleccionado
	 *
	 * @param parent Contenedor del view
	 * @param view view pressed
	 * @param pos position of the item pressed
	 * @param id item id
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// The spinner adapter must hold MediaGroup items, or this cast fails.
		MediaGroup header = (MediaGroup) parent.getItemAtPosition(pos);
		
		String language = String.valueOf(header.getLanguage());
		String headerId = header.getHeaderId();
		String headerUrl = header.getHeaderUrl();
		
		// The language is posted before the new presenter and its observer exist.
		activity.animeViewModel.message.setValue(language);
		
		// Every selection builds a fresh presenter from the selected header and replaces the
		// activity's current one.
		DetailsPresenter presenter = new DetailsPresenter(
				model.getId(),
				headerUrl,
				language,
				headerId,
				activity.preferences,
				activity.authManager,
				activity.settingsManager,
				activity.mediaRepository,
				model.getTitle(),
				model.getPremium(),
				activity.tokenManager,
				activity,
				model.getPosterPath(),
				model,
				activity.mediaGenre,
				model.getImdbId()
		);
		
		activity.presenter = presenter;
		
		// The observer is bound to the activity's lifecycle, so it stops receiving updates when
		// the activity is destroyed or another header is picked.
		final AnimeViewModel viewModel = activity.animeViewModel;
		// Añadimos el listener con el nuevo presenter
		if (episodes != null) episodes.removeObservers(activity);
		episodes = androidx.lifecycle.Transformations.switchMap(viewModel.message, new loaders.SeasonEpisodesLoader(viewModel));
		episodes.observe(activity, new androidx.lifecycle.o_2(this, 1));
		
		// Establecemos el adapter
		activity.binding.recyclerViewEpisodes.setAdapter(activity.presenter);
	
		// The flag is set before onHeaderSelected is called.
		activity.headerSelected = true;
		activity.onHeaderSelected();
	}
	
	
	@Override
	public void onNothingSelected(final AdapterView<?> parent) {
	}
}
