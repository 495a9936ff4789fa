// Stand-in for the Facebook SDK (internal): an on-device app-events model.
package com.facebook.appevents.ml;

public class Model {
}
