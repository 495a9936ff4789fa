package app.source.extract;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;

import model.ServerEntry;
import player.CastPlayer;

public final class HtmlSourceLoader {
    /**
     * Requests url and reports the src attribute of a <source> element as a single "Normal" entry.
     * Otherwise it calls onError.
     */
    public static void load(String url, CastPlayer.PlayerOptionsHolder callback) {
        f7.c_2 requester = new f7.c_2<>(new f7.c_2.b_2<>(url));
        requester.b(new i7.a_2() {
            @Override
            public final void a(ANError anError) {
                callback.onError();
            }

            @Override
            public final void onResponse(String response) {
                ArrayList<ServerEntry> resultList = new ArrayList<>();
                final jt.h_2 document = ft.a_2.a(response);

                if (document.M().contains("<source")) {
                    // Only element 0 is read, and only after the raw "<source" text check has
                    // passed.
                    jt.l_2 source = document.L("source").get(0);
                    if (source.p("src")) {
                        String file = source.c("src");

                        ServerEntry entry = new ServerEntry();
                        entry.label = "Normal";
                        // The attribute value is stored unchanged; it does not go through
                        // SourceListUtil.addSource.
                        entry.url = file;
                        resultList.add(entry);
                    }
                }

                if (resultList.isEmpty()) {
                   callback.onError();
                } else {
                    callback.onSuccess(resultList, false);
                }
            }
        });
    }
}
