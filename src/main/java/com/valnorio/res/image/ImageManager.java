/*
 * Holds 278 rows of six shorts read once from the version's data file, and answers per-code
 * questions about file number, transform and bounds. Codes below 278 read their row; other codes
 * have none, so their origin is 0 and their size comes from the loaded image. Image requests are
 * forwarded to ImageLoader, which resolves codes back through getImageName.
 */
package com.valnorio.res.image;

import com.valnorio.res.ResLoader;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

public class ImageManager {

    /**
     * Row r spans indices r*6 to r*6+5 in *_INDEX order; declared above the static block so the
     * array exists when it is filled.
     */
    public static short[] s_imageData = new short[278 * 6];

    static {
        loadImageData();
    }

    public static final int IMAGE_FILE_NAME_INDEX = 0;

    public static final int IMAGE_TRANSFORM_INDEX = 1;

    public static final int IMAGE_START_X_INDEX = 2;

    public static final int IMAGE_START_Y_INDEX = 3;

    public static final int IMAGE_WIDTH_INDEX = 4;

    public static final int IMAGE_HEIGHT_INDEX = 5;

    public static final int IMAGE_DATA_COUNT = 6;

    /**
     * Reads 1668 big-endian shorts; if reading fails early, the remaining entries stay zero.
     */
    public static void loadImageData() {
        DataInputStream dis = new DataInputStream(ResLoader.
                                                  getInputStream(ImageLoader.
                IMAGE_DATA_PATH));

        try {
            int readTimes = s_imageData.length;
            for (int i = 0; i < readTimes; i++) {
                s_imageData[i] = dis.readShort();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                dis.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    
    /**
     * Needs a code below 278, since the table resolves its file number.
     */
    public static void destoryImage(int imgCode) {
        ImageLoader.destoryImage(getImageName(imgCode));
    }
    
    /**
     * Row lookups need the table afterwards, so call this only when no code below 278 will be
     * resolved again.
     */
    public static void destoryImageData() {
        s_imageData = null;
    }

    public static Image getImage(int imageCode) {
        return ImageLoader.getImage(imageCode);
    }

    /**
     * Example: code 3 becomes 1000003 and loads anim/3.png.
     */
    public static Image getAnimImage(int imageCode) {
        return getImage(imageCode + ImageLoader.IMAGE_TYPE_ANIM_START_ID);
    }

    /**
     * Example: code 2 reads s_imageData[12].
     */
    public static int getImageName(int imageCode) {
        return s_imageData[imageCode * IMAGE_DATA_COUNT + IMAGE_FILE_NAME_INDEX];
    }

    public static int getImageTransform(int imageCode) {
        return s_imageData[imageCode * IMAGE_DATA_COUNT + IMAGE_TRANSFORM_INDEX];
    }

    // 只有前 278 张图片在数据表中带有位置和尺寸
    public static boolean hasImgBoundDat(int imageCode){ 
    	return imageCode < 278;
  	}

    public static int getImageStartX(int imageCode) {
        
        
        return hasImgBoundDat(imageCode) ? s_imageData[imageCode * IMAGE_DATA_COUNT + IMAGE_START_X_INDEX]
                    : 0 ;
    }

    public static int getImageStartY(int imageCode) {
        return hasImgBoundDat(imageCode) ? s_imageData[imageCode * IMAGE_DATA_COUNT + IMAGE_START_Y_INDEX]
                    : 0;
    }

    /**
     * Codes without a row load and cache the image to measure it.
     */
    public static int getImageWidth(int imageCode) {
        return hasImgBoundDat(imageCode) ? s_imageData[imageCode * IMAGE_DATA_COUNT + IMAGE_WIDTH_INDEX]
                    : getImage(imageCode).getWidth();
    }

    public static int getImageHeight(int imageCode) {
        return hasImgBoundDat(imageCode) ? s_imageData[imageCode * IMAGE_DATA_COUNT + IMAGE_HEIGHT_INDEX]
                    : getImage(imageCode).getHeight();
    }

    /**
     * Returns a new {x, y, width, height} array each call.
     */
    public static int[] getImageRect(int imageCode) {
        int[] rect = { getImageStartX(imageCode), getImageStartY(imageCode),
                       getImageWidth(imageCode), getImageHeight(imageCode) };

        return rect;
    }

}
