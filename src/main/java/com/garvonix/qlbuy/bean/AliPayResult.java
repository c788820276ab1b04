/*
 * Reads resultStatus and result out of the pay answer and drops every other part.
 */
package com.garvonix.qlbuy.bean;

/**
 * PayTask.pay's answer, "resultStatus={9000};result={...};memo={...}", taken apart.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;

    public AliPayResult(String rawResult) {
        // A null answer leaves both fields null, as does an answer without those keys.
        if (rawResult == null) {
            return;
        }
        // The key is the text before "={" and the value lies between that and a final "}":
        // "resultStatus={9000}" gives 9000, "result={}" gives an empty string, and parts not of
        // this form are skipped.
        for (String part : rawResult.split(";")) {
            int open = part.indexOf("={");
            if (open < 0 || !part.endsWith("}")) {
                continue;
            }
            String key = part.substring(0, open);
            String value = part.substring(open + 2, part.length() - 1);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("result")) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
