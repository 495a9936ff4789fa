// Stand-in for the AppLovin SDK (internal): an ad unit of the mediation debugger.
package com.applovin.impl.mediation.debugger.b.a;

public class a_2 {
}
