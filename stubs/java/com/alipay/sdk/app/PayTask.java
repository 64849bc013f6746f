// Stand-in for the Alipay SDK (payment service, not rebuilt): payV2 answers cancelled (6001); only a test may set nextResultStatus for one call (9000 = paid: the order's notify_url is told, as Alipay tells the merchant).
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String CANCELLED = "6001";
    public static volatile String nextResultStatus = CANCELLED;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = nextResultStatus;
        nextResultStatus = CANCELLED;
        if ("9000".equals(status)) notifyMerchant(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", CANCELLED.equals(status) ? "用户取消" : "");
        return result;
    }

    private static void notifyMerchant(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) order.put(pair.substring(0, eq), Uri.decode(pair.substring(eq + 1)));
        }
        if (order.get("notify_url") == null) return;
        try {
            // Alipay's servers post a signed notice with more fields to the merchant, while this
            // stub sends an unsigned GET from the device with only three fields.
            HttpURLConnection c = (HttpURLConnection) new URL(order.get("notify_url") + "?trade_status=TRADE_SUCCESS&out_trade_no="
                    + Uri.encode(order.get("out_trade_no")) + "&total_amount=" + Uri.encode(order.get("total_amount"))).openConnection();
            c.getInputStream().close();
            c.disconnect();
        } catch (IOException ignored) {
        }
    }
}
