package com.garnonor.ecommerce.mall.view.pay;

/**
 * 支付宝支付结果. The SDK answers a string like "resultStatus={9000};memo={...};result={...}";
 * each value sits between the braces after its key.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = part.substring(part.indexOf("{") + 1, part.lastIndexOf("}"));
            }
        }
    }

    /**
     * 9000 paid, 8000 being confirmed, 6001 cancelled by the user; anything else failed.
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
