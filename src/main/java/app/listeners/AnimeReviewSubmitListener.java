/*
 * Send button of the anime review dialog. On each click it builds a ReviewSubmitClickListener from
 * the same activity, media, four sliders and dialog and runs it with the clicked view, so the
 * sending logic lives only in that class.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.xw.repo.BubbleSeekBar;

import app.model.MediaItem2;

/**
 * The send button of the anime review dialog: sends the sliders' rating the way
 * ReviewSubmitClickListener does.
 */
public final class AnimeReviewSubmitListener implements View.OnClickListener {
    public final AnimeDetailsActivity activity;
    public final MediaItem2 media;
    public final BubbleSeekBar story;
    public final BubbleSeekBar characters;
    public final BubbleSeekBar motionDesign;
    public final BubbleSeekBar music;
    public final Dialog dialog;

    public AnimeReviewSubmitListener(AnimeDetailsActivity activity, MediaItem2 media, BubbleSeekBar story, BubbleSeekBar characters,
                                     BubbleSeekBar motionDesign, BubbleSeekBar music, Dialog dialog) {
        this.activity = activity;
        this.media = media;
        this.story = story;
        this.characters = characters;
        this.motionDesign = motionDesign;
        this.music = music;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The sliders are read when that listener runs, so the values sent are the ones at click
        // time, not the ones when this listener was built.
        new ReviewSubmitClickListener(activity, media, story, characters, motionDesign, music, dialog).onClick(view);
    }
}
