/*
 * Keeps only the resultStatus entry of a payment result map; the value is null when the entry is
 * absent.
 */
package com.evtetro.dygq.pay;

import java.util.Map;

public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> result) {
        resultStatus = result.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
