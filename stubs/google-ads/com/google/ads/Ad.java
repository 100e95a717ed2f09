// Stand-in for the ad SDK's Ad: no ad service is reachable here.
package com.google.ads;

public interface Ad {
}
