/*
 * Binds each Plan in items to an item_plan row. PlanHolder looks up the row's four text views once
 * per inflated view, and onBindViewHolder fills them and chooses what a tap does. The owner sets
 * items, planConfig, screen and dialog. screen has to be set before the first bind, because its
 * profile manager is read there.
 */
package planlist;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialogActionListener;
import app.model.BaseResponse;
import app.ui.callbacks.HomeFragment;
import app.ui.callbacks.PaymentSelectListener;
import app.ui.callbacks.ProfileClickListener;

import billing.Plan;

import com.jaltaria.R;

import config.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscription plans of the plans dialog: name, price with the server's currency, duration
 * and description of each. A tap on a plan buys it with the account's payment method; a signed-out
 * user is sent to sign in first.
 */
public final class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanHolder> {
    /**
     * Starts empty so that binding works before the owner supplies plans; getItemCount also counts
     * a null list as zero rows.
     */
    public List<Plan> items = new ArrayList<>();
    public AppConfig planConfig;
    public HomeFragment screen;
    public Dialog dialog;

    @NonNull
    @Override
    public PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlanHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlanHolder holder, int position) {
        Plan plan = items.get(position);
        // Null when the config or its settings are missing, and then the price shows on its own; a
        // price of 9.99 with currency USD shows as "9.99 USD".
        String currency = planConfig == null || planConfig.getSettings() == null ? null : planConfig.getSettings().getPaypalCurrency();
        holder.name.setText(plan.getName());
        holder.price.setText(currency == null ? plan.getPrice() : plan.getPrice() + " " + currency);
        holder.duration.setText(plan.getPackDuration());
        holder.description.setText(plan.description);
        // The profile is read at bind time, so the click action chosen here stays until the row is
        // bound again.
        BaseResponse profile = screen.profileManager.current();
        // With no profile the tap goes to ProfileClickListener with kind 1; with a profile the
        // dialog action runs PaymentSelectListener for this plan, given the profile and the
        // dialog.
        holder.itemView.setOnClickListener(profile == null ? new ProfileClickListener(screen, 1)
                : new DialogActionListener(1, new PaymentSelectListener(screen, plan), profile, dialog));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static final class PlanHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView price;
        public final TextView duration;
        public final TextView description;

        public PlanHolder(View view) {
            super(view);
            name = view.findViewById(R.id.plan_name);
            price = view.findViewById(R.id.plan_price);
            duration = view.findViewById(R.id.plan_duration);
            description = view.findViewById(R.id.plan_description);
        }
    }
}
