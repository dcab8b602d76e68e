// Stand-in for the Viscuit video ad SDK: not the real library, only what this project calls.
package com.viscuit.sdk;

public interface onViscuitListener {
    void adcallbackmessage(ViscuitResult result);
}
