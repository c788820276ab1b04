/*
 * Holds fixed locations: the default server base URL, used by HttpHelper.getBaseUrl when the
 * qlbuy.server property is unset, and two directories under external storage.
 */
package com.garvonix.qlbuy.common;

import android.os.Environment;

import java.io.File;

/**
 * The paths are computed once, when this class is first loaded, from the external storage
 * directory at that moment.
 */
public class Constant {

    /** 服务器地址；系统属性 qlbuy.server 可指向其他服务器 */
    public static final String BASE_URL = "http://api.shop.example/";

    /** 图片缓存（拍照、裁剪） */
    public static final String PATH_LOCAL_CACHE = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "qlbuy" + File.separator + "cache";

    /** WebView缓存 */
    public static final String PATH_NET_CACHE = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "qlbuy" + File.separator + "webcache";
}
