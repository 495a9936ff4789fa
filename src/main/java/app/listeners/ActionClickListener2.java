package app.listeners;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import ua.AdCreative;
import app.model.AdUnit;
import app.ui.listeners2.MoviePanel;
import app.util.AppUtils;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;

/**
 * kind decides how the three fields are cast. 0 means a details context, 1 means a movie holder,
 * and any other value means DialogMaker with a TextView and a ProgressBar.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;
    public final KeyEvent.Callback callback;

    public ActionClickListener2(Object obj, Object obj2, KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.owner = obj;
        this.data = obj2;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        KeyEvent.Callback callback = this.callback;
        Object obj = this.data;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                DetailsPresenter.DetailsContext detailsContext = (DetailsPresenter.DetailsContext) obj2;
                AdUnit streamLink = (AdUnit) obj;
                Dialog dialog = (Dialog) callback;
                DetailsPresenter detailsPresenter = detailsContext.presenter;
                // Always opens the first link in the list. An empty list throws
                // IndexOutOfBoundsException.
                AppUtils.openLink(detailsPresenter.context, ((AdCreative) streamLink.getCreatives().get(0)).getLink(), streamLink, detailsPresenter.settingsManager);
                // hide() keeps the dialog attached so it can be shown again, unlike dismiss().
                dialog.hide();
                return;
            case 1:
                MoviePanel.MovieHolder movieHolder = (MoviePanel.MovieHolder) obj2;
                AdUnit streamLink2 = (AdUnit) obj;
                Dialog dialog2 = (Dialog) callback;
                MoviePanel moviePanel = movieHolder.panel;
                AppUtils.openLink(moviePanel.context, ((AdCreative) streamLink2.getCreatives().get(0)).getLink(), streamLink2, moviePanel.settingsManager);
                dialog2.hide();
                return;
            default:
                DialogMaker.m((DialogMaker) obj2, (TextView) obj, (ProgressBar) callback, view);
                return;
        }
    }
}
