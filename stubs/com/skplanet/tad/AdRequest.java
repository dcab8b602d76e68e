// Stand-in for the T ad (Dawin) SDK: not the real library, only what this project calls.
package com.skplanet.tad;

public class AdRequest {
    public enum ErrorCode {
        NO_AD
    }
}
