// Stand-in for the Criteo SDK (an ad service, not rebuilt here, internal): the SDK's dependency
// container; only its factory type is used.
package com.criteo.publisher;

public class s_2 {
    public interface a_2 {
        Object a();
    }
}
