/*
 * Caches SpriteX objects by sprite id, loading each one on first request from
 * "/dat/anim/<id>.sprite" together with the image its id maps to. A static map is loaded once when
 * the class initializes and redirects sprite ids to image ids; an id missing from the map is used
 * as its own image id. releaseSprite drops the cache entry and frees the matching image.
 */
package com.valnorio.engine.animation;

import com.valnorio.res.image.ImageLoader;
import com.valnorio.res.image.ImageManager;
import com.valnorio.util.Tools;

import java.io.IOException;
import java.util.Hashtable;

public class AnimManager {


    private static Hashtable data2ImgId = null;

    private static final String POSTFIX = ".sprite"; // 文件后缀

    private static final String SPR_DATA_PATH = "/dat/anim/"; // 动画精灵路径

    public static Hashtable sprites = new Hashtable();

    static {
        // If reading the map throws IOException, the trace is printed and data2ImgId remains null.
        try {
            data2ImgId = Tools.getData2ImgIdData();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static final byte IMAGE_ID = 0;
    public static final byte ANIM_NAME = 1;

    public static short[] spriteData;


    /**
     * Every caller asking for the same id gets the same SpriteX object, so its action, frame and
     * position are shared state.
     */
    public static SpriteX getSprite(int spriteId) {
        Integer _id = new Integer(spriteId);
        SpriteX sp = null;
        if (sprites.containsKey(_id)) {
            sp = (SpriteX) sprites.get(_id);
        } else {
            sp = loadSpriteX(spriteId);
            sprites.put(_id, sp);
        }
        return sp;
    }

    private static SpriteX loadSpriteX(int spriteId) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(SPR_DATA_PATH);
        buffer.append(spriteId);
        buffer.append(POSTFIX);

        int imageId = getImageIdByAnimId(spriteId);
        return new SpriteX(buffer.toString(), ImageManager.getAnimImage(imageId));
    }

    public static int getImageIdByAnimId(int spriteId) {
        // The id is narrowed to a byte to match the map's Byte keys, so only its low 8 bits count:
        // 300 looks up key 44.
        Byte b = new Byte((byte) spriteId);
        return getImageIdByAnimId(b);
    }

    public static int getImageIdByAnimId(Byte spriteId) {
        int id = 0;
        if (data2ImgId.containsKey(spriteId)) {
            id = ((Byte) data2ImgId.get(spriteId)).byteValue();
        } else {
            id = spriteId.byteValue();
        }
        return id;
    }


    public static void releaseSprite(int k) {
        Integer _key = new Integer(k);
        sprites.remove(_key);

        int imageId = getImageIdByAnimId(k);
        ImageLoader.destoryImage(1000000 + imageId); // 释放动画图片
    }
}
