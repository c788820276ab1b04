/*
 * Reads app and device details: the app label and version name from the package manager, a device
 * id from the UTDevice library using the App instance, and a map holding a device id, the model
 * and the OS release.
 */
package com.garvonix.qlbuy.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.garvonix.qlbuy.App;
import com.ta.utdid2.device.UTDevice;

import java.util.HashMap;
import java.util.Map;

public class DeviceUtil {
	
	/**
	 * 返回当前程序名称
	 *
	 * @param context
	 * @return
	 */
	public static String getAppName(Context context) {
		String verName = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			// The label is looked up through its string resource id.
			int rid = packageInfo.applicationInfo.labelRes;
			verName = context.getResources().getString(rid);
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, the trace is printed and null is returned.
			e.printStackTrace();
		}
		return verName;
	}
	
	/**
	 * 返回当前程序版本名称
	 *
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context) {
		String verName = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			verName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return verName;
	}

	/**
	 * 获取本地设备id
     */
	public static String getDeviceId() {
		return UTDevice.getUtdid(App.getInstance());
	}

	/**
	 * 获取手机设备信息
	 * @param ctx
     * @return
     */
	public static Map<String,String> getPhoneInfo(Context ctx) {
		Map<String,String> m = new HashMap<String, String>();

		// The match is exact and case-sensitive. On such devices the deviceId entry holds the
		// manufacturer name. Elsewhere it comes from TelephonyManager.getDeviceId, which needs
		// phone-state permission.
		if (Build.MANUFACTURER.equals("HUAWEI")) {
			m.put("deviceId", Build.MANUFACTURER);
			m.put("deviceModel", Build.MODEL);
    		m.put("deviceVersion", Build.VERSION.RELEASE);

		} else {
			m.put("deviceId", ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE))
					.getDeviceId());
			m.put("deviceModel", Build.MODEL);
			m.put("deviceVersion", Build.VERSION.RELEASE);
		}
		return m;
	}

}
