/*
 * Item record whose four type bytes form a hierarchy in which -1 means any. Static helpers match
 * and order goods by these types, and one shared empty instance stands in for no item.
 */
package com.valnorio.data;

public class Goods {
    /**
     * Shared by every caller of getNullGoods, so a field written through it is seen by all of
     * them.
     */
    private static final Goods NULL_GOODS = new Goods();

    public int index = -1;
    public int goodsId = -1;
    public int yunyouId = -1;
    public byte typePara = 1;
    public byte type1 = -1;
    public byte type2 = -1;
    public byte type3 = -1;
    public byte type4 = -1;
    public int num = 1;
    public byte isBind;
    public byte isCanCallback;
    public byte bindType;
    public byte curConsolidateLevel;
    public byte maxConsolidataLevel;
    public boolean isMulti;

    public boolean isIdentify = true;

    public byte grade;
    public String name;
    public int level;
    public int imageId = -1;

    public int yuanBao;

    public int jinJuan;

    public int tongQian;

    public int gongXianDian;
    public int xiaYiDian;

    public int yunyouDian;
    public int prestige;
    public int equipPart;
    public boolean hasGet = true;

    public boolean isBuyable = true;
    public boolean isFlip = false;
    public boolean activateWuxing;
    public int jingjiDian;
    public int shengyuDian;

    public Goods() {
    }

    /**
     * Copies every instance field one by one; a new field must be added here or copies will lose
     * it.
     */
    public Goods(Goods g) {
    	this.index = g.index;
        this.goodsId = g.goodsId;
        this.yunyouId = g.yunyouId;
        this.typePara = g.typePara;
        this.type1 = g.type1;
        this.type2 = g.type2;
        this.type3 = g.type3;
        this.type4 = g.type4;
        this.num = g.num;
        this.isBind = g.isBind;
        this.isCanCallback = g.isCanCallback;
        this.bindType = g.bindType;
        this.curConsolidateLevel = g.curConsolidateLevel;
        this.maxConsolidataLevel = g.maxConsolidataLevel;
        this.isMulti = g.isMulti;
        this.grade = g.grade;
        this.name = g.name;
        this.level = g.level;
        this.imageId = g.imageId;
        this.yuanBao = g.yuanBao;
        this.jinJuan = g.jinJuan;
        this.tongQian = g.tongQian;
        this.gongXianDian = g.gongXianDian;
        this.xiaYiDian = g.xiaYiDian;
        this.yunyouDian = g.yunyouDian;
        this.prestige = g.prestige;
        this.equipPart = g.equipPart;
        this.hasGet = g.hasGet;
        this.isBuyable = g.isBuyable;
        this.isFlip = g.isFlip;
        this.isIdentify = g.isIdentify;
        this.activateWuxing = g.activateWuxing;
        this.jingjiDian = g.jingjiDian;
        this.shengyuDian = g.shengyuDian;
    }

    public static Goods getNullGoods() {
        // Only goodsId is set back to -1; any other field a caller changed stays changed.
        if (NULL_GOODS.goodsId != -1) {
            NULL_GOODS.goodsId = -1;
        }
        return NULL_GOODS;
    }

    public static boolean isSameType(Goods g1, Goods g2) {
        // Only g2's -1 fields act as wildcards. A g2 with type1 2 and the rest -1 matches any g1
        // whose type1 is 2, while a -1 in g1 must equal g2's value exactly.
        if ((g2.type1 == -1 || g1.type1 == g2.type1)
                && (g2.type2 == -1 || g1.type2 == g2.type2)
                && (g2.type3 == -1 || g1.type3 == g2.type3)
                && (g2.type4 == -1 || g1.type4 == g2.type4)) {
            return true;
        } else {
            return false;
        }
    }

    // a null type list matches every goods
    public static boolean isSameType(Goods g, Goods[] arr) {
        if (arr != null) {
            int i, len = arr.length;
            for (i = 0; i < len; i++) {
                if (Goods.isSameType(g, arr[i])) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private static int getTypeValue(Goods g) {
        int value = 0;

        // Packs the types in 5-bit steps: (2,1,-1,-1) gives 65536 + 1024 - 32 - 1 = 66527. type1
        // decides the order first only while each lower type stays within 0 to 31.
        value += (g.type1 << 15);
        value += (g.type2 << 10);
        value += (g.type3 << 5);
        value += g.type4;
        return value;
    }

    public static int compareByType(Goods g1, Goods g2) {
        int value1 = Goods.getTypeValue(g1);
        int value2 = Goods.getTypeValue(g2);
        // Returns 1, 0 or -1 rather than the raw difference.
        return value1 > value2 ? 1 : value1 == value2 ? 0 : -1;
    }

    public boolean isSame(Goods g) {
        return Goods.isSameType(this, g);
    }

    public boolean isSame(Goods[] arr) {
        return Goods.isSameType(this, arr);
    }

    public int compareByType(Goods g) {
        return Goods.compareByType(this, g);
    }

    public boolean hasMoney() {
        // Sums all nine currency fields, so a negative value can cancel a positive one.
        return this.yuanBao + this.jinJuan + this.tongQian + this.xiaYiDian
                + this.gongXianDian + this.yunyouDian + this.prestige
                + this.jingjiDian + this.shengyuDian > 0;
    }

    public boolean isInputNumUseThisGoods() {
        // True only for a stack of more than one item with type1 2 and type2 1, 2, 16 or 17.
        return this.num > 1
                && this.type1 == 2
                && (this.type2 == 1 || this.type2 == 2 || this.type2 == 16 || this.type2 == 17);
    }

    public boolean isChoiceActorUseThisGoods() {
        // type1 1 alone qualifies; type1 2 also needs type2 9, 2 or 16.
        return type1 == 1
                || (type1 == 2 && (type2 == 9 || type2 == 2 || type2 == 16));
    }
}
