package reports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jaltaria.R;

/**
 * Sends the user's error reports: the report goes out through the share sheet (mail or any app
 * that takes text), with the user's comment above the error's stack trace.
 */
public final class ErrorReports {
    private ErrorReports() {
    }

    public static void send(Context context, CharSequence comment, Throwable error) {
        StringBuilder text = new StringBuilder();
        if (comment != null && comment.length() > 0) {
            text.append(comment).append("\n\n");
        }
        if (error != null) {
            text.append(Log.getStackTraceString(error));
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.error_report_subject))
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.error_report_subject));
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
