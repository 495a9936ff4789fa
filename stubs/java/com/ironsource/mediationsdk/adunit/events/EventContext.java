// Stand-in for the IronSource SDK (internal): the ad-unit context the event reporters belong to.
package com.ironsource.mediationsdk.adunit.events;

public class EventContext {
}
