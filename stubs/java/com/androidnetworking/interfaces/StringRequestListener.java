// Stand-in for Fast Android Networking (com.androidnetworking), which no registry here serves: told
// the body of a finished request, or its error.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
