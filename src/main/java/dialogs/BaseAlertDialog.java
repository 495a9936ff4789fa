package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * An alert dialog that survives rotation. Its button clicks go out as Events (with the dialog's
 * tag) to whoever subscribed to events(), so the screen that showed it decides what they do.
 */
public class BaseAlertDialog extends DialogFragment {
    private static final PublishSubject<Event> EVENTS = PublishSubject.create();

    public enum EventType {
        POSITIVE_BUTTON_CLICKED,
        NEGATIVE_BUTTON_CLICKED,
        NEUTRAL_BUTTON_CLICKED,
        DIALOG_SHOWN
    }

    /** A click on the dialog shown under tag. */
    public static final class Event {
        public final String tag;
        public final EventType type;

        public Event(String tag, EventType type) {
            this.tag = tag;
            this.type = type;
        }
    }

    public static Observable<Event> events() {
        return EVENTS;
    }

    /** layout 0 means no custom view; a null button text leaves that button out. */
    public static BaseAlertDialog newInstance(String title, String message, int layout, String positive, String negative, boolean cancelable) {
        BaseAlertDialog dialog = new BaseAlertDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("layout", layout);
        args.putString("positive", positive);
        args.putString("negative", negative);
        dialog.setArguments(args);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"));
        int layout = args.getInt("layout");
        if (layout != 0) {
            View view = LayoutInflater.from(requireContext()).inflate(layout, null);
            builder.setView(view);
        }
        if (args.getString("positive") != null) {
            builder.setPositiveButton(args.getString("positive"), (d, which) -> EVENTS.onNext(new Event(getTag(), EventType.POSITIVE_BUTTON_CLICKED)));
        }
        if (args.getString("negative") != null) {
            builder.setNegativeButton(args.getString("negative"), (d, which) -> EVENTS.onNext(new Event(getTag(), EventType.NEGATIVE_BUTTON_CLICKED)));
        }
        return builder.create();
    }
}
