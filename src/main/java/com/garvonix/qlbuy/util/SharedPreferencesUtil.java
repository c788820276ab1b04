/*
 * Stores and reads app settings in the private "qlbuy" preferences file, using the runtime type of
 * the value or default to pick the matching typed accessor for String, Boolean, Integer or Float.
 * The customer id, user name and password are kept as AES ciphertext made with a fixed password
 * constant. Their setters encrypt before calling setShared, and their getters read a String
 * through getShared and then decrypt it. Every write goes through commit(), which finishes writing
 * before the call returns.
 */
package com.garvonix.qlbuy.util;

import android.content.Context;

import com.garvonix.qlbuy.App;

import java.io.IOException;

/**
 * SharedPreferences类操作类
 * 
 * 方法简述：<br>
 * 1、setShared，设置共享变量<br>
 * 2、getShared，获取共享变量<br>
 * 3、clearAllShared，清空所有共享变量<br>
 * 
 */
public class SharedPreferencesUtil {

    /** AES 加解密密码 **/
    private static final String AES_PASSWORD_STR = "AES_PASSWORD_PLACEHOLDER";
    
    /** 设置共享变量 **/
    public static void setShared(String key, Object value) {
        // A null value is dropped without writing. Any type other than the four below, such as
        // Long or Double, is also ignored, so the old entry stays in place.
        if (value != null) {
            // String
            if (value instanceof String) {
                App.getInstance().getSharedPreferences("qlbuy", Context.MODE_PRIVATE).edit().putString(key, (String) value).commit();
            }
            // Boolean
            else if (value instanceof Boolean) {
                App.getInstance().getSharedPreferences("qlbuy", Context.MODE_PRIVATE).edit().putBoolean(key, (Boolean) value).commit();
            }
            // Integer
            else if (value instanceof Integer) {
                App.getInstance().getSharedPreferences("qlbuy", Context.MODE_PRIVATE).edit().putInt(key, (Integer) value).commit();
            }
            // Float
            else if (value instanceof Float) {
                App.getInstance().getSharedPreferences("qlbuy", Context.MODE_PRIVATE).edit().putFloat(key, (Float) value).commit();
            }
        }
    }

    /** 获取共享变量 **/
    public static Object getShared(String key, Object defaultValue) {
        // The runtime type of the default picks the typed getter, so a value should be read back
        // with a default of the type it was written with. A null default, or a default of any
        // other type, falls through and returns null.
        if (defaultValue instanceof String) {
            return App.getInstance().getSharedPreferences("qlbuy", Context.MODE_PRIVATE).getString(key, (String) defaultValue);
        }
        else if (defaultValue instanceof Boolean) {
            return App.getInstance().getSharedPreferences("qlbuy", Context.MODE_PRIVATE).getBoolean(key, (Boolean) defaultValue);
        }
        else if (defaultValue instanceof Integer) {
            return App.getInstance().getSharedPreferences("qlbuy", Context.MODE_PRIVATE).getInt(key, (Integer) defaultValue);
        }
        else if (defaultValue instanceof Float) {
            return App.getInstance().getSharedPreferences("qlbuy", Context.MODE_PRIVATE).getFloat(key, (Float) defaultValue);
        }
        return null;
    }

    /** 清空所有共享变量 **/
    public static void clearAllShared() {
        App.getInstance().getSharedPreferences("qlbuy", Context.MODE_PRIVATE).edit().clear().commit();
    }

    // Customer ID
    public static int getCustomerId() {
        // The empty-string default makes getShared return a String, never null. An absent or empty
        // entry yields -1.
        String ciphertext = getShared("customerId", "").toString();
        if(StringUtil.isNull(ciphertext)){
           return -1;
        }else{
            // Starts from the stored text, so if decryption throws, Integer.valueOf parses that
            // text itself.
            String decryptStr = ciphertext;
            try {
                decryptStr = AESUtil.decrypt(AES_PASSWORD_STR, ciphertext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Integer.valueOf(decryptStr);
        }
    }

    /**
     * Encrypts the decimal string of the id, so 42 becomes "42" before encryption. If encryption
     * throws, encryptStr stays null, setShared writes nothing and any earlier id remains.
     */
    public static void setCustomerId(int customerId) {
        String encryptStr = null;
        try {
            encryptStr = AESUtil.encrypt(AES_PASSWORD_STR, String.valueOf(customerId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setShared("customerId", encryptStr);
    }
    
    // User Name
    public static void setUserName(String userName) {
        // A name that StringUtil.isNull rejects is not stored, so the previous name remains.
        if(!StringUtil.isNull(userName)){
            String encryptStr = null;
            try {
                encryptStr = AESUtil.encrypt(AES_PASSWORD_STR, userName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setShared("userName", encryptStr);
        }
    }

    public static String getUserName() {
        String ciphertext = getShared("userName", "").toString();
        if(StringUtil.isNull(ciphertext)){
           return "";
        }else{
            String decryptStr = ciphertext;
            try {
                decryptStr = AESUtil.decrypt(AES_PASSWORD_STR, ciphertext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return decryptStr;
        }
        
    }

    // User Password
    public static String getUserPwd() {
        // As with the user name, an empty entry returns "" and a failed decryption returns the
        // stored ciphertext unchanged.
        String userPasswordStr = getShared("password", "").toString();
        String decryptPasswordStr = "";
        if(StringUtil.isNull(userPasswordStr)){
            return decryptPasswordStr;
        }
        decryptPasswordStr = userPasswordStr;
        try {
            decryptPasswordStr = AESUtil.decrypt(AES_PASSWORD_STR, userPasswordStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptPasswordStr;
    }
    
    public static void setUserPwd(String rawPasswordStr){
        if(!StringUtil.isNull(rawPasswordStr)){
            String encryptStr = null;
            try {
                encryptStr = AESUtil.encrypt(AES_PASSWORD_STR, rawPasswordStr);
            } catch (Exception e) {
                e.printStackTrace();
            }

            setShared("password", encryptStr);
        }
    }

    /** 存储对象 */
    public static void setObjectToShared(String key,Object obj) throws IOException{
        // The object is stored in whatever form IOUtil.serializeObject returns, and setShared
        // writes it only if it is one of the four supported types.
        setShared(key, IOUtil.serializeObject(obj));
    }
    
    /** 获取对象 */
    public static Object getObjectFromShared(String key) throws IOException, ClassNotFoundException{
        // Reads with an empty-string default, so a missing key passes "" to
        // IOUtil.deSerializeObject.
        return IOUtil.deSerializeObject(getShared(key,"").toString());
    }
}
