/*
 * Reads resource data through the stream that Image.getInputStream returns for a path. loadString
 * decodes a string table stored as a 16-bit count followed by that many strings in DataInput's UTF
 * format, and returns them in file order.
 */
package com.valnorio.res;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class ResLoader {
    public static String[] loadString(String path) throws IOException {
        InputStream is = getInputStream(path);
        DataInputStream dis = new DataInputStream(is);
        // The count is read as a signed short, so a stored count of 0 gives an empty array and no
        // strings are read.
        int textNum = dis.readShort();
        String[] str = new String[textNum];

        for (int i = 0; i < textNum; i++) {
            str[i] = dis.readUTF();
        }
        dis.close();
        is.close();
        return str;
    }

    public static final InputStream getInputStream(String path) {
        InputStream inputStream = null;
        try {
            // Any exception from the lookup is caught and printed here, and the method then
            // returns null instead of throwing.
            inputStream = Image.getInputStream(path);
        } catch (Exception ex) {
            ex.printStackTrace();
            inputStream = null;
        }
        return inputStream;
    }
}
