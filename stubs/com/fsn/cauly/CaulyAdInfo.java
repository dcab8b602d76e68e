// Stand-in for the Cauly ad SDK: not the real library, only what this project calls.
package com.fsn.cauly;

public class CaulyAdInfo {
    final String appCode;

    CaulyAdInfo(String appCode) {
        this.appCode = appCode;
    }
}
