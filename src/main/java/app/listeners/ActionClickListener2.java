/*
 * Click handler whose kind value decides how the three stored objects are cast. Kinds 0 and 1 open
 * the link of an ad unit's first creative through AppUtils.openLink and then hide the dialog. Any
 * other kind passes owner, data, callback and the clicked view to DialogMaker.m.
 */
package app.listeners;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.model.AdUnit;
import app.ui.listeners2.MoviePanel;
import app.util.AppUtils;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Set once in the constructor. 0 expects a DetailsPresenter.DetailsContext owner, 1 a
     * MoviePanel.MovieHolder owner, and any other value a DialogMaker owner.
     */
    public final int kind;
    public final Object owner;
    public final Object data;
    /**
     * Typed as KeyEvent.Callback so one field can hold a Dialog for kinds 0 and 1 or a ProgressBar
     * otherwise, since both types implement that interface.
     */
    public final KeyEvent.Callback callback;

    public ActionClickListener2(Object owner, Object data, KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.callback;
        Object data = this.data;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                DetailsPresenter.DetailsContext detailsContext = (DetailsPresenter.DetailsContext) owner;
                AdUnit unit = (AdUnit) data;
                Dialog dialog = (Dialog) callback;
                DetailsPresenter detailsPresenter = detailsContext.presenter;
                // Only creative 0 is read, so the unit needs at least one creative. The dialog is
                // hidden rather than dismissed.
                AppUtils.openLink(detailsPresenter.context, unit.getCreatives().get(0).getLink(), unit, detailsPresenter.settingsManager);
                dialog.hide();
                return;
            case 1:
                MoviePanel.MovieHolder movieHolder = (MoviePanel.MovieHolder) owner;
                AdUnit movieUnit = (AdUnit) data;
                Dialog movieDialog = (Dialog) callback;
                MoviePanel moviePanel = movieHolder.panel;
                AppUtils.openLink(moviePanel.context, movieUnit.getCreatives().get(0).getLink(), movieUnit, moviePanel.settingsManager);
                movieDialog.hide();
                return;
            default:
                DialogMaker.m((DialogMaker) owner, (TextView) data, (ProgressBar) callback, view);
                return;
        }
    }
}
