// Stand-in for the AppLovin SDK (internal): the SDK instance the mediation debugger reads.
package com.applovin.impl.sdk;

public class o_2 {
}
