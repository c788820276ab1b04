/*
 * String helpers for empty checks, styled text spans, MD5 hex digests, masking and validating
 * phone numbers, and clipboard copying.
 */
package com.garvonix.qlbuy.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.security.MessageDigest;

public class StringUtil {

    public static boolean isNull(String str) {
        // Whitespace-only strings are not treated as empty.
        return str == null || str.length() == 0;
    }

    /** [start,end) 区间设置不同的字号和颜色 */
    public static CharSequence setDifferentTextSizeColor(String text, int start, int end, int size, boolean dip, int color) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new AbsoluteSizeSpan(size, dip), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static String stringToMD5(String str) {
        try {
            // The result is always 32 lowercase hex characters; masking with 0xff stops negative
            // bytes from printing as sign-extended values.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // UTF-8 and MD5 are always available on the platform, so this is not expected to be
            // reached.
            throw new IllegalStateException(e);
        }
    }

    /** 隐藏手机号中间4位 */
    public static String hidePhoneNum4(String phone) {
        // Null and strings shorter than 11 come back unchanged.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // "13812345678" becomes "138****5678"; for longer strings everything from index 7 on is
        // kept.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isMobileNum(String phone) {
        // Exactly 11 digits with a leading 1; spaces or a country prefix fail the match.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
