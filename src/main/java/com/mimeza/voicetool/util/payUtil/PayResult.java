/*
 * Copies resultStatus and result out of the pay result map when constructed; a key missing from
 * the map leaves its getter returning null.
 */
package com.mimeza.voicetool.util.payUtil;

import java.util.Map;

/**
 * Alipay's pay result map: "resultStatus" ("9000" = paid) and "result".
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
