package series;

import app.model.MediaItem2;

import dao.MovieDao;

import entities.FavoriteItem;

/**
 * A panel of series: the series shown (media, kept in the local favourites through favoritesDao), the
 * selection in the panel (current, selectedMedia) and who hears about it.
 */
public final class SeriesPanel {
    public final MovieDao favoritesDao;
    public FavoriteItem media;
    public Object current;
    public MediaItem2 selectedMedia;
    public SelectionListener listener;
    public ClickListener clickListener;

    public SeriesPanel(MovieDao favoritesDao) {
        this.favoritesDao = favoritesDao;
    }

    /**
     * Told which entry of the panel is selected.
     */
    public interface SelectionListener {
        void onSelected(Object current);
    }

    /**
     * Told which series was opened from the panel.
     */
    public interface ClickListener {
        void onItemClick(MediaItem2 media);
    }

    /**
     * A row of the panel; outer is the panel.
     */
    public final class SeriesPanelHolder {
        public final SeriesPanel outer = SeriesPanel.this;
    }
}
