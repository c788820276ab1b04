/*
 * Keeps a single shared progress dialog in a static field, built from a fixed layout and style. It
 * is centred and can be cancelled with back but not by touching outside. show reuses the dialog
 * for the same context and rebuilds it otherwise. dismiss and the back key both close it and clear
 * the field, so the next show builds a fresh one.
 */
package com.garvonix.qlbuy.util;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;

import com.garvonix.qlbuy.R;

public class ProgressDialogUtil extends Dialog {
	private static ProgressDialogUtil mProgressBarDialog = null;
	private static final int layoutId = R.layout.include_dialog_progress_bar_simple;

	public ProgressDialogUtil(Context context, int theme) {
		super(context, theme);
	}

	private static ProgressDialogUtil createDialog(Context context) {
		mProgressBarDialog = new ProgressDialogUtil(context, R.style.ProgressDialog);
		mProgressBarDialog.setContentView(layoutId);
		mProgressBarDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		mProgressBarDialog.setCanceledOnTouchOutside(false);
		mProgressBarDialog.setCancelable(true);

		return mProgressBarDialog;
	}

	public static void show(Context context) {
		// A dialog made for another context, such as a closed activity, is replaced.
		if (mProgressBarDialog == null || ((ContextWrapper) mProgressBarDialog.getContext()).getBaseContext() != context)
			createDialog(context);
		mProgressBarDialog.show();
	}

	/**
	 * The context argument is ignored; whichever dialog is current gets closed.
	 */
	public static void dismiss(Context context) {
		exitDialog();
	}

	public static boolean dialogIsShowing() {
		if (mProgressBarDialog != null) {
			return mProgressBarDialog.isShowing();
		} else {
			return false;
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default back handling, the field is cleared so this dialog is not reused.
		exitDialog();
	}

	private static void exitDialog() {
		if(mProgressBarDialog != null){
			mProgressBarDialog.dismiss();
			mProgressBarDialog = null;
		}
	}
}
