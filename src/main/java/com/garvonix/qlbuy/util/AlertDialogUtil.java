/*
 * Builds and shows an alert dialog with an OK button and an optional Cancel button, and returns it
 * so the caller can dismiss it later.
 */
package com.garvonix.qlbuy.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class AlertDialogUtil {


	/**
	 * 显示dialog （确定按钮，取消按钮可选）
	 */
	public static AlertDialog showAlertDialog(Context ctx, String title_text,
			String content_text, DialogInterface.OnClickListener l_ok,
			DialogInterface.OnClickListener l_cancel) {
		// When the context is a finishing activity, nothing is shown and null is returned, so
		// callers must check for null.
		if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
			return null;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle(title_text);
		builder.setMessage(content_text);
		builder.setPositiveButton("确定", l_ok);
		// Without a cancel listener, the dialog has no negative button.
		if (l_cancel != null) {
			builder.setNegativeButton("取消", l_cancel);
		}
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
		return alertDialog;
	}
}
