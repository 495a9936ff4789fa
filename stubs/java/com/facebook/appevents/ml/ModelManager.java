// Stand-in for the Facebook SDK (internal): the app-events model manager. The download bodies the
// lambda groups forward to are static here (the groups call them through a null Companion
// reference); models are not rebuilt, so they do nothing.
package com.facebook.appevents.ml;

import java.io.File;
import java.util.List;

public final class ModelManager {
    private ModelManager() {
    }

    public static class TaskHandler {
        public static class Companion {
            public static void a(List<?> handlers, File file) {
            }

            public static void b(TaskHandler handler, Model model, File file) {
            }
        }
    }
}
