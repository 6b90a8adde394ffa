/*
 * Loads PNG images from a root folder chosen by resource version and caches them in a shared
 * Hashtable keyed by resolved file number. getImage turns a code into a file number, through
 * ImageManager's table for codes below 278 or as-is above, then returns the cached image or calls
 * loadImage, which maps the number's range to a subfolder. Failed loads are cached as blank
 * placeholders. releaseImage and destoryImage drop entries, and autoManageImages starts a
 * background sweep that drops them by last-use time.
 */
package com.valnorio.res.image;

import com.valnorio.configure.Configure;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public class ImageLoader {
    /**
     * loadImage checks only the MAX_ID bounds in ascending order, so the ranges must stay sorted
     * and contiguous.
     */
    public static final String IMAGE_TYPE_UI_PATH = "ui/";

    public static final int IMAGE_TYPE_UI_START_ID = 0;

    public static final int IMAGE_TYPE_UI_MAX_ID = 999;

    public static final String IMAGE_TYPE_MAP_PATH = "map/";

    public static final int IMAGE_TYPE_MAP_START_ID = 1000;

    public static final int IMAGE_TYPE_MAP_MAX_ID = 9999;

    public static final String IMAGE_TYPE_SPRITE_PATH = "sprite/";

    /**
     * From sprite upward the START_ID is subtracted, so number 10005 becomes sprite/5.png; ui and
     * map keep the full number.
     */
    public static final int IMAGE_TYPE_SPRITE_START_ID = 10000;

    public static final int IMAGE_TYPE_SPRITE_MAX_ID = 99999;

    public static final String IMAGE_TYPE_HEAD_PATH = "head/";

    public static final int IMAGE_TYPE_HEAD_START_ID = 100000;

    public static final int IMAGE_TYPE_HEAD_MAX_ID = 999999;

    public static final String IMAGE_TYPE_ANIM_PATH = "anim/";

    public static final int IMAGE_TYPE_ANIM_START_ID = 1000000;

    public static final int IMAGE_TYPE_ANIM_MAX_ID = 1999999;
    
    public static final String IMAGE_TYPE_MAZE_PATH = "maze/";

    public static final int IMAGE_TYPE_MAZE_START_ID = 2000000;

    public static final int IMAGE_TYPE_MAZE_MAX_ID = 2999999;
    
    private static final int OTHER_IMAGE_NUM = 200;

    /**
     * Sized for the 278 table images plus OTHER_IMAGE_NUM others, 478 in all; this map is also the
     * lock for cache access.
     */
    private static Hashtable m_imagesHashMap = new Hashtable(278 + OTHER_IMAGE_NUM);

    private static Hashtable imagesLastUseTime;

    public static String IMAGE_DATA_PATH;

    public static String IMAGE_PARENT_PATH;

    static {
        // Versions 0, 2, 3 and 4 have their own pair; any other value, including 1, takes the
        // default branch.
        switch (Configure.CUR_RES_VER) {
            case 0:
                IMAGE_DATA_PATH = "/dat/ImageData4.dat";
                IMAGE_PARENT_PATH = "/imageLl/";
                break;
            default:
                IMAGE_DATA_PATH = "/dat/ImageData.dat";
                IMAGE_PARENT_PATH = "/imageL/";
                break;
            case 2:
                IMAGE_DATA_PATH = "/dat/ImageData2.dat";
                IMAGE_PARENT_PATH = "/imageM/";
                break;
            case 3:
                IMAGE_DATA_PATH = "/dat/ImageData3.dat";
                IMAGE_PARENT_PATH = "/imageH/";
                break;
            case 4:
                IMAGE_DATA_PATH = "/dat/ImageData5.dat";
                IMAGE_PARENT_PATH = "/imageHh/";
                break;
        }
    }

    public ImageLoader() {
        super();
    }

    /**
     * Example: code 5 uses the file number in table row 5, while code 1000003 skips the table and
     * loads anim/3.png.
     */
    public static Image getImage(int imageName) {
            int name;
            // 编号超出图片数据表时直接作为文件名使用
            if(imageName >= 278)
                name = imageName;
            else
                name = ImageManager.getImageName(imageName);
        // Keying by resolved number lets codes that share a file share one cached Image.
        Integer key = new Integer("" + name);
        Image ima;
        // Loading inside the lock stops two threads loading the same file twice.
        synchronized (m_imagesHashMap) {
            if (m_imagesHashMap.containsKey(key)) {
                ima = (Image) m_imagesHashMap.get(key);
            } else {
                // The code is passed too, so a failed load can size its placeholder from the table
                // row.
                ima = loadImage(imageName, name, key);
                Tools.print("Load Image:" + key);
            }
            return ima;
        }
    }

    /**
     * Writes to the map without its own lock, so it relies on the caller holding the cache lock.
     */
    private static Image loadImage(int imageName, int name, Integer key) {
        StringBuffer realPath = new StringBuffer(IMAGE_PARENT_PATH);
        // With the default root, 42 becomes /imageL/ui/42.png and 1500 becomes
        // /imageL/map/1500.png.
        if (name <= IMAGE_TYPE_UI_MAX_ID) {
            realPath.append(IMAGE_TYPE_UI_PATH);
            realPath.append(name);
        } else if (name <= IMAGE_TYPE_MAP_MAX_ID) {
            realPath.append(IMAGE_TYPE_MAP_PATH);
            realPath.append(name);
        } else if (name <= IMAGE_TYPE_SPRITE_MAX_ID) {
            realPath.append(IMAGE_TYPE_SPRITE_PATH);
            realPath.append(name - IMAGE_TYPE_SPRITE_START_ID);
        } else if (name <= IMAGE_TYPE_HEAD_MAX_ID) {
            realPath.append(IMAGE_TYPE_HEAD_PATH);
            realPath.append(name - IMAGE_TYPE_HEAD_START_ID);
        } else if (name <= IMAGE_TYPE_ANIM_MAX_ID) {
            realPath.append(IMAGE_TYPE_ANIM_PATH);
            realPath.append(name - IMAGE_TYPE_ANIM_START_ID);
        }else if (name <= IMAGE_TYPE_MAZE_MAX_ID) {
            realPath.append(IMAGE_TYPE_MAZE_PATH);
            realPath.append(name - IMAGE_TYPE_MAZE_START_ID);
        }
        realPath.append(".png");

        Image image = null;
        try {
            Tools.print("load image:" + realPath.toString());
            image = Image.createImage(realPath.toString());
        } catch (IOException e) {
            Tools.err("load:" + realPath + " err");
            MessageAlert.addAMsg("载入图片：" + realPath + "出错，请向管理员反馈！");
            e.printStackTrace();
                // Codes below 278 get a blank image of the table's size; others get 1x1, which
                // keeps getImageWidth from calling back into getImage.
                int w, h;
                if(ImageManager.hasImgBoundDat(imageName)){
                    w = ImageManager.getImageWidth(imageName);
                    h = ImageManager.getImageHeight(imageName);
                    // 以同尺寸的空白图代替缺失的图片
                    image = Image.createImage(w, h);
                }else{
                    image = Image.createImage(1 ,1);
                }
        } finally {
            // Runs on success and failure alike, so a failed file stays cached as its placeholder
            // until released.
            m_imagesHashMap.put(key, image);
            return image;
        }
    }

    public static void releaseImage(Integer key) {
        synchronized (m_imagesHashMap) {
            m_imagesHashMap.remove(key);
        }
    }
    
    /**
     * Takes a resolved file number, not an image code.
     */
    public static void destoryImage(int name) {
        releaseImage(new Integer("" + name));
    }

    /**
     * Each pass walks keys and values in step, releases entries whose time lags
     * Pub.time_frameEndTime by more than 100000, pausing 100 ms after each, then sleeps 30
     * seconds; the loop never exits, and each call starts another thread.
     */
    public static void autoManageImages() {
        Thread thread = new Thread() {
            public void run() {
                Enumeration enumKeys = null;
                Enumeration enumValues = null;
                while (true) {
                    enumKeys = imagesLastUseTime.keys();
                    enumValues = imagesLastUseTime.elements();
                    while (enumKeys.hasMoreElements()) {
                        Integer key = (Integer) enumKeys.nextElement();
                        Long value = (Long) enumValues.nextElement();
                        if (Pub.time_frameEndTime - value.longValue() > 100000) {
                            releaseImage(key);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    try {
                        Thread.sleep(30000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }

            }
        };
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

}
