// Stand-in for the Facebook SDK (gaming services): the context-switch dialog, whose response body
// ContextSwitchDialog.b the lambda group forwards to; it does nothing.
package com.facebook.gamingservices;

import com.facebook.GraphResponse;

public class ContextSwitchDialog {
    public static void b(ContextSwitchDialog dialog, GraphResponse response) {
    }
}
