// Stand-in for the Viscuit video ad SDK: not the real library, only what this project calls.
package com.viscuit.sdk;

public enum ViscuitResult {
    SUCCESS,
    NO_AD
}
