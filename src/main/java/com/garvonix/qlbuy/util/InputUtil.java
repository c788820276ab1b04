/*
 * Shows, hides or checks the soft keyboard for an activity through InputMethodManager, using the
 * window's decor view as the target.
 */
package com.garvonix.qlbuy.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘和输入框控制的工具类
 * 
 */
public class InputUtil {

	/**
	 * 显示输入框
	 */
	public static void showInput(Activity act) {
		InputMethodManager imm = (InputMethodManager) act
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
		imm.showSoftInput(act.getWindow().getDecorView(),
				InputMethodManager.SHOW_FORCED);
	}

	/**
	 * 隐藏输入框
	 */
	public static void hideInput(Activity act) {
		InputMethodManager imm = (InputMethodManager) act
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(act.getWindow().getDecorView()
				.getWindowToken(), 0);
	}

	/**
	 * 输入法是否显示着
	 * 
	 * @return
	 */
	public static boolean isInputShowing(Activity act) {
		InputMethodManager imm = (InputMethodManager) act
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// isActive() with no view reports whether any view is active in the input method, which is
		// not the same as the keyboard being visible.
		return imm.isActive();
	}
}
