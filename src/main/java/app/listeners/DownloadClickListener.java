/*
 * Handles the download button for one item by checking two switches in order. If the global
 * download setting is zero, a message dialog says downloads are disabled. Otherwise, if the item's
 * own flag is zero, a short toast says it is unavailable. Only when both are non-zero is
 * owner.startDownload called with the item and its position.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.jaltaria.R;

import app.model.AdUnit;
import app.util.DialogUtils;

/**
 * Presenter's download button click listener
 */
public final class DownloadClickListener implements View.OnClickListener {
	public final DetailsPresenter.DetailsContext owner;
	public final AdUnit item;
	public final int position;
	
	public DownloadClickListener(DetailsPresenter.DetailsContext owner, AdUnit item, int position) {
		this.owner = owner;
		this.item = item;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		final DetailsPresenter presenter = owner.presenter;
		
		final boolean canDownload = presenter.settingsManager
				.getSettings()
				.getEnableDownload() != 0;
		
		final Context context = presenter.context;
		
		if (!canDownload) {
			DialogUtils.showMessage(
					context,
					context.getString(R.string.download_disabled)
			);
		} else {
			if (item.getEnableDownload() == 0) {
				Toast.makeText(context, R.string.download_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
			} else {
				owner.startDownload(item, position);
			}
		}
	}
}
