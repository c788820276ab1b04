/*
 * Converts objects to Base64 strings through Java serialization and back, so a stored string can
 * be restored later as an object.
 */
package com.garvonix.qlbuy.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class IOUtil {

    /** 对象序列化为Base64字符串 */
    public static String serializeObject(Object obj) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        // Every object in the graph must be Serializable, or NotSerializableException is thrown.
        oos.writeObject(obj);
        // Closing flushes buffered serialization data; reading the bytes before this could return
        // an incomplete stream.
        oos.close();
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    public static Object deSerializeObject(String str) throws IOException, ClassNotFoundException {
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
        try {
            // The caller must cast the result; a class missing at read time raises
            // ClassNotFoundException.
            return ois.readObject();
        } finally {
            ois.close();
        }
    }
}
