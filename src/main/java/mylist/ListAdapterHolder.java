package mylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.session.SessionStore;
import app.ui.callbacks2.ClickHandler;

import com.jaltaria.R;

import data.DataSource;

import java.util.ArrayList;
import java.util.List;

import media.MediaTitleItem;

/**
 * The rows of the user's list: each title with a button that follows it online (ClickHandler
 * kind 7).
 */
public final class ListAdapterHolder extends BaseAdapter {
    public List<MediaTitleItem> items = new ArrayList<>();
    public Context context;
    public final DataSource dataSource;
    public final SessionStore sessionStore;

    public ListAdapterHolder(DataSource dataSource, SessionStore sessionStore) {
        this.dataSource = dataSource;
        this.sessionStore = sessionStore;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_title, parent, false);
        MediaTitleItem item = items.get(position);
        ((TextView) view.findViewById(R.id.list_title)).setText(item.getTitle());
        Button follow = view.findViewById(R.id.list_follow);
        follow.setOnClickListener(new ClickHandler(7, new SubscriptionClickHandler(follow), item));
        return view;
    }

    /** The follow button of one row. */
    public final class SubscriptionClickHandler {
        public final ListAdapterHolder outer = ListAdapterHolder.this;
        public final Button button;

        public SubscriptionClickHandler(Button button) {
            this.button = button;
        }
    }
}
