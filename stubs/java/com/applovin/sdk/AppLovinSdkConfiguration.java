// Stand-in for the AppLovin SDK: the configuration reported after initialization.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
