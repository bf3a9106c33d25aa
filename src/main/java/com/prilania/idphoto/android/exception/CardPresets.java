/*
 * Builds the fixed option lists an ID-photo flow chooses from: six beauty adjustments, six
 * background colours, and seven groups of photo size presets. Each public method fills its own
 * private static field on its first call and returns that same list object on every later call.
 * The lists therefore act as state shared by the whole process, and a change a caller makes to an
 * entry or to a list is seen by every later caller. No method takes arguments or calls another, so
 * call order only decides which list is built first. Each size preset is a Card holding a display
 * name, a numeric id, a width and height in millimetres, the matching pixel size and an icon
 * value.
 */
package com.prilania.idphoto.android.exception;

import com.prilania.idphoto.android.entitys.BeautyEntity;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.entitys.ColorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field and method is static, so the cached lists live as long as the class stays loaded
 * rather than per instance, and creating an instance gives no separate copy.
 */
public class CardPresets {

    /**
     * 证件预设尺寸
     */
    private static List<Card> idCards;
    /**
     * 考试类证件尺寸
     */
    private static List<Card> examCards;
    /**
     * 个人资料类证件尺寸
     */
    private static List<Card> personalCards;
    /**
     * 常用尺寸
     */
    private static List<Card> commonSizes;
    /**
     * 个人照片尺寸
     */
    private static List<Card> photoSizes;
    /**
     * 签证尺寸
     */
    private static List<Card> visaCards;
    /**
     * 资格证件尺寸
     */
    private static List<Card> certificates;

    /**
     * 背景颜色选项
     */
    private static List<ColorEntity> colorOptions;
    /**
     * 美化选项
     */
    private static List<BeautyEntity> beautyOptions;

    /**
     * Returns six BeautyEntity entries in a fixed order, all unchecked and at progress 0, with the
     * "yuantu" entry first at index 0 ahead of "shoulian", "meibai", "mopi", "hongrun" and
     * "liangyan". The null test on beautyOptions is the sole guard, so a second call hands back
     * the same objects with whatever check and progress values callers have set since, not a fresh
     * set at defaults.
     */
    public static List<BeautyEntity> beautyList() {
        // Returning early here keeps the cached list; without this test each call would replace
        // the field with new entries and drop any check or progress state callers stored on the
        // old ones.
        if (beautyOptions != null) {
            return beautyOptions;
        }

        beautyOptions = new ArrayList<>();

        // One local variable is reused, but each block starts with its own new BeautyEntity, so
        // all six list slots are distinct objects; removing one of the later "new" lines would
        // make two slots share one object and the later setters would overwrite the earlier entry.
        BeautyEntity beauty = new BeautyEntity();
        // setBg gets a literal int; the six values here and the six in colorList are all different
        // from one another.
        beauty.setBg(2131558489);
        beauty.setId("yuantu");
        beauty.setName("原图");
        beauty.setCheck(false);
        // Progress starts at 0 for every entry, including "yuantu"; nothing in this class sets an
        // upper bound for it.
        beauty.setProgress(0);
        beautyOptions.add(beauty);

        beauty = new BeautyEntity();
        beauty.setBg(2131558471);
        beauty.setId("shoulian");
        beauty.setName("瘦脸");
        beauty.setCheck(false);
        beauty.setProgress(0);
        beautyOptions.add(beauty);

        beauty = new BeautyEntity();
        beauty.setBg(2131558458);
        beauty.setId("meibai");
        beauty.setName("美白");
        beauty.setCheck(false);
        beauty.setProgress(0);
        beautyOptions.add(beauty);

        beauty = new BeautyEntity();
        beauty.setBg(2131558462);
        beauty.setId("mopi");
        beauty.setName("磨皮");
        beauty.setCheck(false);
        beauty.setProgress(0);
        beautyOptions.add(beauty);

        beauty = new BeautyEntity();
        beauty.setBg(2131558452);
        beauty.setId("hongrun");
        beauty.setName("红润");
        beauty.setCheck(false);
        beauty.setProgress(0);
        beautyOptions.add(beauty);

        beauty = new BeautyEntity();
        beauty.setBg(2131558457);
        beauty.setId("liangyan");
        beauty.setName("亮眼");
        beauty.setCheck(false);
        beauty.setProgress(0);
        beautyOptions.add(beauty);

        // The cached field itself is returned, not a copy, so adding, removing or reordering
        // entries through this reference changes the list for later calls too.
        return beautyOptions;
    }

    /**
     * Returns six ColorEntity background options, built once and cached like beautyList. Each
     * pairs the code given to setColorArguCode, a display name, a bg value and a #rrggbb colour
     * string. Exactly one entry, "blue_gradual" at index 3, starts checked, so a list shown
     * straight from here has that entry preselected.
     */
    public static List<ColorEntity> colorList() {
        if (colorOptions != null) {
            return colorOptions;
        }

        colorOptions = new ArrayList<>();

        ColorEntity color = new ColorEntity();
        color.setBg(2131558483);
        color.setColorArguCode("red");
        color.setName("红色");
        color.setCheck(false);
        // The colour is six hex digits with no alpha part; for "#b82b24" that is red 0xb8 = 184,
        // green 0x2b = 43, blue 0x24 = 36.
        color.setColor("#b82b24");
        colorOptions.add(color);

        color = new ColorEntity();
        color.setBg(2131558484);
        color.setColorArguCode("blue");
        color.setName("蓝色");
        color.setCheck(false);
        color.setColor("#4e80da");
        colorOptions.add(color);

        color = new ColorEntity();
        color.setBg(2131558485);
        color.setColorArguCode("white");
        color.setName("白色");
        color.setCheck(false);
        color.setColor("#ffffff");
        colorOptions.add(color);

        color = new ColorEntity();
        color.setBg(2131558486);
        color.setColorArguCode("blue_gradual");
        color.setName("蓝色渐变");
        // This is the one setCheck(true) in the list; the other five pass false. The list is
        // cached rather than rebuilt, so a caller that moves the selection must clear this flag
        // itself or two entries stay checked for everyone after.
        color.setCheck(true);
        // The "_gradual" entries store a single colour string just like the plain ones; no second
        // colour is set for them here.
        color.setColor("#7daff9");
        colorOptions.add(color);

        color = new ColorEntity();
        color.setBg(2131558487);
        color.setColorArguCode("gray_gradual");
        color.setName("灰色渐变");
        color.setCheck(false);
        color.setColor("#dddddd");
        colorOptions.add(color);

        color = new ColorEntity();
        color.setBg(2131558488);
        color.setColorArguCode("red_gradual");
        color.setName("红色渐变");
        color.setCheck(false);
        color.setColor("#d83933");
        colorOptions.add(color);

        // Later calls return this object from the early return above, with any check flags callers
        // have changed since.
        return colorOptions;
    }

    /**
     * 尺寸信息介绍：
     * <br/>
     * "name": 尺寸名称<br/>
     * "id": 尺寸id<br/>
     * "w": 尺寸宽度， 单位mm<br/>
     * "h": 尺寸高度,  单位mm<br/>
     * "wPx":尺寸宽度， 单位px<br/>
     * "hPx":尺寸高度，单位px<br/>
     */
    public static List<Card> idCardList() {
        // Unlike beautyList and colorList, the whole fill sits inside the null test and one return
        // at the end serves both paths. The first call yields 15 cards in the order below, with
        // ids 10, 13, 16, 17, 18, 24, 25, 27, 67, 68, 69, 71, 72, 73 and 97.
        if (idCards == null) {
            idCards = new ArrayList<>();


            /**
             * id类证件
             */
            Card card = new Card();
            card.setName("身份证（无回执）");
            card.setId(10);
            // Per the doc above, w and h are millimetres and wPx and hPx pixels. No code here
            // converts one into the other, so each pair is typed in by hand; for this card 358 /
            // 26 ≈ 13.8 px per mm across and 441 / 32 ≈ 13.8 px per mm down.
            card.setW(26);
            card.setH(32);
            card.setwPx(358);
            card.sethPx(441);
            card.setResIcon(2131558406);
            idCards.add(card);

            card = new Card();
            card.setName("社保卡（无回执）");
            card.setId(13);
            card.setW(26);
            card.setH(32);
            card.setwPx(358);
            card.sethPx(411);
            card.setResIcon(2131558406);
            idCards.add(card);

            card = new Card();
            // The same id 16 with the same 22 by 32 mm and 260 by 378 px sizes appears again under
            // other names in personalCardList and commonSizeList; those are separate Card objects,
            // and code that maps an id back to a card cannot assume a single match.
            card.setName("驾驶证、驾照（无回执，小一寸）");
            card.setId(16);
            card.setW(22);
            card.setH(32);
            card.setwPx(260);
            card.sethPx(378);
            card.setResIcon(2131558406);
            idCards.add(card);

            card = new Card();
            // Ids 17 and 18 carry identical sizes, 25 by 35 mm and 295 by 413 px, and differ only
            // in name; 295 / 25 = 11.8 and 413 / 35 = 11.8 px per mm.
            card.setName("入学照");
            card.setId(17);
            card.setW(25);
            card.setH(35);
            card.setwPx(295);
            card.sethPx(413);
            card.setResIcon(2131558406);
            idCards.add(card);

            card = new Card();
            card.setName("简历照片（一寸）");
            card.setId(18);
            card.setW(25);
            card.setH(35);
            card.setwPx(295);
            card.sethPx(413);
            card.setResIcon(2131558406);
            idCards.add(card);

            card = new Card();
            // Pixel setters run before millimetre setters here; each setter writes its own field,
            // so the order has no effect on the finished card.
            card.setName("医保证");
            card.setId(24);
            card.setwPx(358);
            card.sethPx(411);
            card.setW(26);
            card.setH(32);

            card.setResIcon(2131558406);
            idCards.add(card);

            card = new Card();
            card.setName("健康证（一寸）");
            card.setId(25);
            card.setW(25);
            card.setH(35);
            card.setwPx(295);
            card.sethPx(413);
            card.setResIcon(2131558406);
            idCards.add(card);

            card = new Card();
            // 240 / 20 = 12 px per mm across and 320 / 27 ≈ 11.9 down, so this card's two ratios
            // are close but not equal.
            card.setName("校园卡");
            card.setId(27);
            card.setwPx(240);
            card.sethPx(320);
            card.setW(20);
            card.setH(27);
            card.setResIcon(2131558406);
            idCards.add(card);

            card = new Card();
            card.setName("学籍照片");
            card.setId(67);
            card.setwPx(300);
            card.sethPx(420);
            card.setW(25);
            card.setH(36);
            card.setResIcon(2131558406);
            idCards.add(card);

            card = new Card();
            // Same 25 by 35 mm as ids 17 and 18 but 300 by 420 px rather than 295 by 413, so
            // matching presets on millimetres alone can return a different pixel target than the
            // one picked.
            card.setName("入学报名（一寸）");
            card.setId(68);
            card.setW(25);
            card.setH(35);
            card.setwPx(300);
            card.sethPx(420);

            card.setResIcon(2131558406);
            idCards.add(card);

            card = new Card();
            // 413 / 35 = 11.8 and 531 / 45 = 11.8 px per mm, the same pair used by ids 36, 22 and
            // 95 in examCardList and by "小二寸" in commonSizeList and photoSizeList.
            card.setName("大学入学（小二寸）");
            card.setId(69);
            card.setW(35);
            card.setH(45);
            card.setwPx(413);
            card.sethPx(531);

            card.setResIcon(2131558406);
            idCards.add(card);

            card = new Card();
            // Ids 71, 72, 73 and 97 share 21 by 26 mm and 252 by 312 px and differ only in id and
            // name; the file-size ranges in the later names are text only, since none of the
            // setters called here takes a size limit.
            card.setName("社保卡（350dpi)");
            card.setId(71);
            card.setwPx(252);
            card.sethPx(312);
            card.setW(21);
            card.setH(26);
            card.setResIcon(2131558406);
            idCards.add(card);

            card = new Card();
            card.setName("社保卡（350dpi， 无回执，10-20KB）");
            card.setId(72);
            card.setwPx(252);
            card.sethPx(312);
            card.setW(21);
            card.setH(26);
            card.setResIcon(2131558406);
            idCards.add(card);

            card = new Card();
            card.setName("社保卡（350dpi， 无回执，25~40KB）");
            card.setId(73);
            card.setwPx(252);
            card.sethPx(312);
            card.setW(21);
            card.setH(26);
            card.setResIcon(2131558406);
            idCards.add(card);

            card = new Card();
            card.setName("社保卡（350dpi， 无回执，大于 100KB）");
            card.setId(97);
            card.setwPx(252);
            card.sethPx(312);
            card.setW(21);
            card.setH(26);
            card.setResIcon(2131558406);
            idCards.add(card);
        }
        // Returns the cached list on every call after the first; the 15 cards are built once.
        return idCards;
    }

    /**
     * Returns 25 exam cards built on first call. Names repeat with different ids and sizes: "成人自考"
     * three times (ids 35, 33, 115), "英语四六级考试" twice (40, 46) and "公务员考试" twice (36, 106). Id is
     * what tells most of these apart, but id 75 is used twice inside this list.
     */
    public static List<Card> examCardList() {
        if (examCards == null) {
            examCards = new ArrayList<>();

            /**
             * 考试类型证件
             */
            Card card = new Card();
            // 294 px wide here against 295 for the same 25 by 35 mm in idCardList.
            card.setName("成人自考");
            card.setId(35);
            card.setwPx(294);
            card.sethPx(413);
            card.setW(25);
            card.setH(35);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            card.setName("公务员考试");
            card.setId(36);
            card.setW(35);
            card.setH(45);
            card.setwPx(413);
            card.sethPx(531);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            card.setName("国考（二寸）");
            card.setId(22);
            card.setW(35);
            card.setH(45);
            card.setwPx(413);
            card.sethPx(531);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            card.setName("国家司法考试");
            // Id 75 also belongs to the "港澳通行证" entry further down this list and to another in
            // visaCardList, each with other sizes, so an id lookup can return any of the three.
            card.setId(75);
            card.setW(35);
            card.setH(53);
            card.setwPx(413);
            card.sethPx(626);

            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            card.setName("成人自考");
            card.setId(33);
            card.setwPx(360);
            card.sethPx(480);
            card.setW(30);
            card.setH(40);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            // 144 / 12 = 12 and 192 / 16 = 12 px per mm; the same 144 by 192 px appears under ids
            // 53, 104, 105 and 119.
            card.setName("英语四六级考试");
            card.setId(40);
            card.setwPx(144);
            card.sethPx(192);
            card.setW(12);
            card.setH(16);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            card.setName("英语四六级考试");
            card.setId(46);
            card.setwPx(240);
            card.sethPx(320);
            card.setW(20);
            card.setH(27);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            card.setName("港澳通行证");
            card.setId(75);
            card.setW(33);
            card.setH(48);
            card.setwPx(413);
            card.sethPx(531);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            card.setName("学位英语");
            card.setId(48);
            card.setwPx(390);
            card.sethPx(569);
            card.setW(33);
            card.setH(48);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            card.setName("英语 AB 级考试");
            card.setId(49);
            card.setwPx(390);
            card.sethPx(569);
            card.setW(33);
            card.setH(48);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            // "学位英语", "英语 AB 级考试" and this entry share 33 by 48 mm and 390 by 569 px; ids 99 and
            // 113 below keep 33 by 48 mm but use 567 px of height.
            card.setName("普通话水平测试");
            card.setId(50);
            card.setwPx(390);
            card.sethPx(569);
            card.setW(33);
            card.setH(48);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            card.setName("全国计算机考试");
            card.setId(53);
            card.setW(33);
            card.setH(48);
            card.setwPx(144);
            card.sethPx(192);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            card.setName("高考报名");
            card.setId(70);
            card.setwPx(420);
            card.sethPx(560);
            card.setW(36);
            card.setH(47);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            card.setName("护士执业资格考试");
            card.setId(94);
            card.setwPx(120);
            card.sethPx(210);
            card.setW(10);
            card.setH(13);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            card.setName("公务员考试报名");
            card.setId(95);
            card.setwPx(413);
            card.sethPx(531);
            card.setW(35);
            card.setH(45);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            card.setName("成人自考（本科）");
            card.setId(98);
            card.setwPx(480);
            card.sethPx(720);
            card.setW(41);
            card.setH(54);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            card.setName("自考学位外语考试");
            card.setId(99);
            card.setwPx(390);
            card.sethPx(567);
            card.setW(33);
            card.setH(48);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            card.setName("英语四级考试");
            card.setId(100);
            card.setwPx(480);
            card.sethPx(640);
            card.setW(41);
            card.setH(51);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            // The pixel size written in this name matches the wPx and hPx set just below; changing
            // one without the other would make the label disagree with the card.
            card.setName("英语 AB 级考试(144X192)");
            card.setId(104);
            card.setwPx(144);
            card.sethPx(192);
            card.setW(12);
            card.setH(16);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            card.setName("英语三级考试");
            card.setId(105);
            card.setwPx(144);
            card.sethPx(192);
            card.setW(12);
            card.setH(16);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            // The smallest preset in this list at 130 by 170 px; 130 / 10 = 13 and 170 / 14 ≈ 12.1
            // px per mm.
            card.setName("公务员考试");
            card.setId(106);
            card.setwPx(130);
            card.sethPx(170);
            card.setW(10);
            card.setH(14);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            card.setName("英语三级(5-30K)");
            card.setId(113);
            card.setW(33);
            card.setH(48);
            card.setwPx(390);
            card.sethPx(567);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            // Third "成人自考" entry; id 115 sets 41 by 54 mm and 480 by 640 px, the same values as id
            // 117 below.
            card.setName("成人自考");
            card.setId(115);
            card.setwPx(480);
            card.sethPx(640);
            card.setW(41);
            card.setH(54);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            card.setName("成人高考报名");
            card.setId(117);
            card.setwPx(480);
            card.sethPx(640);
            card.setW(41);
            card.setH(54);
            card.setResIcon(2131558406);
            examCards.add(card);

            card = new Card();
            card.setName("计算机初级考试");
            card.setId(119);
            card.setW(33);
            card.setH(48);
            card.setwPx(144);
            card.sethPx(192);
            card.setResIcon(2131558406);
            examCards.add(card);

        }
        // Later calls return these same 25 objects without rebuilding them.
        return examCards;
    }

    /**
     * Returns five cards built on first call, with ids 6, 16, 10, 101 and 24. Ids 16, 10 and 24
     * repeat idCardList sizes under shorter names, and id 6 matches "大二寸" in photoSizeList; all
     * are new Card objects, so editing one here leaves its twin in the other list unchanged.
     */
    public static List<Card> personalCardList() {
        if (personalCards == null) {
            personalCards = new ArrayList<>();
            /**
             * 个人资料类证件
             */
            Card card = new Card();
            // 35 by 53 mm and 413 by 626 px; 413 / 35 = 11.8 and 626 / 53 ≈ 11.8 px per mm.
            card.setName("结婚照");
            card.setId(6);
            card.setW(35);
            card.setH(53);
            card.setwPx(413);
            card.sethPx(626);
            card.setResIcon(2131558406);

            personalCards.add(card);

            card = new Card();
            card.setName("驾驶证");
            card.setId(16);
            card.setW(22);
            card.setH(32);
            card.setwPx(260);
            card.sethPx(378);
            card.setResIcon(2131558406);

            personalCards.add(card);
            card = new Card();
            card.setName("身份证");
            card.setId(10);
            card.setW(26);
            card.setH(32);
            card.setwPx(358);
            card.sethPx(441);
            card.setResIcon(2131558406);

            personalCards.add(card);

            card = new Card();
            // Id 101 with 358 by 441 px also appears as "社保证" in certificateList, again as a
            // separate object.
            card.setName("社保证");
            card.setId(101);
            card.setW(26);
            card.setH(32);
            card.setwPx(358);
            card.sethPx(441);
            card.setResIcon(2131558406);

            personalCards.add(card);

            card = new Card();
            card.setName("医保证");
            card.setId(24);
            card.setwPx(358);
            card.sethPx(411);
            card.setW(26);
            card.setH(32);
            card.setResIcon(2131558406);

            personalCards.add(card);

        }
        return personalCards;
    }

    /**
     * Returns five cards built on first call: four sizes followed by "更多规格". Ids repeat inside
     * this list: "二寸" and "小二寸" both use id 5 while differing in height (49 mm and 579 px against
     * 45 mm and 531 px), so telling them apart needs the name or the sizes.
     */
    public static List<Card> commonSizeList() {
        if (commonSizes == null) {
            commonSizes = new ArrayList<>();
            /**
             * 常用尺寸
             */
            Card card = new Card();
            card.setName("一寸");
            card.setId(1);
            card.setW(25);
            card.setH(35);
            card.setwPx(295);
            card.sethPx(413);
            card.setResIcon(2131558406);

            commonSizes.add(card);
            card = new Card();
            // 35 by 49 mm at 413 by 579 px; 579 / 49 ≈ 11.8 px per mm, matching the width ratio
            // 413 / 35 = 11.8.
            card.setName("二寸");
            card.setId(5);
            card.setW(35);
            card.setH(49);
            card.setwPx(413);
            card.sethPx(579);
            card.setResIcon(2131558406);

            commonSizes.add(card);
            card = new Card();
            card.setName("小一寸");
            card.setId(16);
            card.setW(22);
            card.setH(32);
            card.setwPx(260);
            card.sethPx(378);
            card.setResIcon(2131558406);

            commonSizes.add(card);

            card = new Card();
            card.setName("小二寸");
            card.setId(5);
            card.setW(35);
            card.setH(45);
            card.setwPx(413);
            card.sethPx(531);
            card.setResIcon(2131558406);

            commonSizes.add(card);
            // The last entry uses id 10086 and sets all four sizes to 0, so it carries no usable
            // size; code that scales, crops or divides by a card's width or height has to test for
            // this entry before doing so.
            card = new Card();
            card.setName("更多规格");
            card.setId(10086);
            card.setW(0);
            card.setH(0);
            card.setwPx(0);
            card.sethPx(0);
            card.setResIcon(2131558406);

            commonSizes.add(card);

        }
        return commonSizes;
    }

    /**
     * Returns seven print sizes built on first call, in ascending size except that "小二寸" comes
     * before "二寸". Ids repeat: 5 is used by both "小二寸" and "二寸", and 19 by both "三寸" and "五寸", so
     * the id alone does not pick a unique size here.
     */
    public static List<Card> photoSizeList() {
        if (photoSizes == null) {
            photoSizes = new ArrayList<>();
            /**
             * 个人照片类型照片
             */
            Card card = new Card();
            card.setName("一寸");
            card.setId(1);
            card.setW(25);
            card.setH(35);
            card.setwPx(295);
            card.sethPx(413);
            card.setResIcon(2131558406);

            photoSizes.add(card);

            card = new Card();
            card.setName("小二寸");
            card.setId(5);
            card.setW(35);
            card.setH(45);
            card.setwPx(413);
            card.sethPx(531);
            card.setResIcon(2131558406);

            photoSizes.add(card);
            card = new Card();
            card.setName("二寸");
            card.setId(5);
            card.setW(35);
            card.setH(49);
            card.setwPx(413);
            card.sethPx(579);
            card.setResIcon(2131558406);

            photoSizes.add(card);
            card = new Card();
            card.setName("大二寸");
            card.setId(6);
            card.setW(35);
            card.setH(53);
            card.setwPx(413);
            card.sethPx(626);
            card.setResIcon(2131558406);

            photoSizes.add(card);
            card = new Card();
            card.setName("三寸");
            card.setId(19);
            // 649 / 54 ≈ 12.0 px per mm across but 991 / 84 ≈ 11.8 down, so this card's two ratios
            // differ slightly.
            card.setW(54);
            card.setH(84);
            card.setwPx(649);
            card.sethPx(991);
            card.setResIcon(2131558406);

            photoSizes.add(card);
            card = new Card();
            card.setName("四寸");
            card.setId(20);
            // 76 mm × 11.8 ≈ 897 and 102 mm × 11.8 ≈ 1204, close to the stored 898 by 1205 px;
            // visaCardList holds the same 76 by 102 mm as 900 by 1200 px.
            card.setW(76);
            card.setH(102);
            card.setwPx(898);
            card.sethPx(1205);
            card.setResIcon(2131558406);

            photoSizes.add(card);
            card = new Card();
            card.setName("五寸");
            card.setId(19);
            // 89 mm × 11.8 ≈ 1050 and 127 mm × 11.8 ≈ 1499, the values stored here.
            card.setW(89);
            card.setH(127);
            card.setwPx(1050);
            card.sethPx(1499);
            card.setResIcon(2131558406);

            photoSizes.add(card);

        }
        return photoSizes;
    }

    /**
     * Returns 19 visa cards built on first call. "入台证" appears at index 1 and again at index 6
     * with identical values (id 81, 33 by 45 mm, 413 by 531 px); they are two separate objects, so
     * a lookup by id or name finds both and a display of the list shows the name twice.
     */
    public static List<Card> visaCardList() {
        if (visaCards == null) {
            visaCards = new ArrayList<>();
            /**
             * 签证时类型证件
             */
            Card card = new Card();
            // Id 75 is shared with two entries in examCardList, and this one stores 354 by 472 px
            // against 413 by 531 there for the "港澳通行证" name.
            card.setName("港澳通行证");
            card.setId(75);
            card.setW(33);
            card.setH(48);
            card.setwPx(354);
            card.sethPx(472);
            card.setResIcon(2131558406);

            visaCards.add(card);
            card = new Card();
            card.setName("入台证");
            card.setId(81);
            card.setW(33);
            card.setH(45);
            card.setwPx(413);
            card.sethPx(531);
            card.setResIcon(2131558406);

            visaCards.add(card);

            card = new Card();
            card.setName("入金证");
            card.setId(96);
            card.setW(33);
            card.setH(45);
            card.setwPx(354);
            card.sethPx(472);
            card.setResIcon(2131558406);

            visaCards.add(card);
            card = new Card();
            // A square preset: 51 by 51 mm at 600 by 600 px, about 11.8 px per mm. Ids 78 and 79
            // keep 51 by 51 mm but store 591 px per side.
            card.setName("美国签证");
            card.setId(7);
            card.setW(51);
            card.setH(51);
            card.setwPx(600);
            card.sethPx(600);
            card.setResIcon(2131558406);

            visaCards.add(card);

            card = new Card();
            card.setName("日本签证");
            card.setId(8);
            card.setW(45);
            card.setH(45);
            card.setwPx(531);
            card.sethPx(531);
            card.setResIcon(2131558406);

            visaCards.add(card);
            card = new Card();
            card.setName("越南签证");
            card.setId(9);
            card.setW(40);
            card.setH(60);
            card.setwPx(413);
            card.sethPx(531);
            card.setResIcon(2131558406);

            visaCards.add(card);
            card = new Card();
            card.setName("入台证");
            card.setId(81);
            card.setW(33);
            card.setH(45);
            card.setwPx(413);
            card.sethPx(531);
            card.setResIcon(2131558406);

            visaCards.add(card);
            card = new Card();
            card.setName("海外申请护照在线预约照片");
            card.setId(38);
            card.setW(33);
            card.setH(48);
            card.setwPx(390);
            card.sethPx(567);
            card.setResIcon(2131558406);

            visaCards.add(card);
            card = new Card();
            // 420 by 540 px for 35 by 45 mm is 12 px per mm each way, against 413 by 531 for the
            // same millimetre size in "泰国签证" and "马来西亚签证".
            card.setName("世界通用签证");
            card.setId(74);
            card.setW(35);
            card.setH(45);
            card.setwPx(420);
            card.sethPx(540);
            card.setResIcon(2131558406);

            visaCards.add(card);
            card = new Card();
            card.setName("泰国签证");
            card.setId(77);
            card.setW(35);
            card.setH(45);
            card.setwPx(413);
            card.sethPx(531);
            card.setResIcon(2131558406);

            visaCards.add(card);
            card = new Card();
            card.setName("印度签证");
            card.setId(78);
            card.setW(51);
            card.setH(51);
            card.setwPx(591);
            card.sethPx(591);
            card.setResIcon(2131558406);

            visaCards.add(card);
            card = new Card();
            card.setName("以色列签证");
            card.setId(79);
            card.setW(51);
            card.setH(51);
            card.setwPx(591);
            card.sethPx(591);
            card.setResIcon(2131558406);

            visaCards.add(card);
            card = new Card();
            card.setName("签证采集");
            card.setId(80);
            card.setW(30);
            card.setH(40);
            card.setwPx(354);
            card.sethPx(472);
            card.setResIcon(2131558406);

            visaCards.add(card);
            card = new Card();
            card.setName("马来西亚签证");
            card.setId(82);
            card.setW(35);
            card.setH(45);
            card.setwPx(413);
            card.sethPx(531);
            card.setResIcon(2131558406);

            visaCards.add(card);
            card = new Card();
            card.setName("新西兰签证");
            card.setId(83);
            card.setW(76);
            card.setH(102);
            card.setwPx(900);
            card.sethPx(1200);
            card.setResIcon(2131558406);

            visaCards.add(card);
            card = new Card();
            card.setName("意大利签证");
            card.setId(84);
            card.setW(35);
            card.setH(40);
            card.setwPx(413);
            card.sethPx(472);
            card.setResIcon(2131558406);

            visaCards.add(card);
            card = new Card();
            card.setName("阿根廷签证");
            card.setId(85);
            card.setW(40);
            card.setH(40);
            card.setwPx(472);
            card.sethPx(472);
            card.setResIcon(2131558406);

            visaCards.add(card);
            card = new Card();
            card.setName("巴西、冰岛签证");
            card.setId(86);
            card.setW(40);
            card.setH(50);
            card.setwPx(472);
            card.sethPx(590);
            card.setResIcon(2131558406);

            visaCards.add(card);
            card = new Card();
            card.setName("肯尼亚签证");
            card.setId(87);
            card.setW(50);
            card.setH(50);
            card.setwPx(591);
            card.sethPx(591);
            card.setResIcon(2131558406);

            visaCards.add(card);

        }
        return visaCards;
    }

    /**
     * Returns 16 certificate cards built on first call. Id 39 is used by both "会计从业资格证" (25 by 35
     * mm) and "执业药师(二寸)" (35 by 49 mm), and id 101 matches the "社保证" card in personalCardList.
     */
    public static List<Card> certificateList() {

        if (certificates == null) {
            certificates = new ArrayList<>();
            /**
             * 个人资格证书
             */
            Card card = new Card();
            card.setName("一级建造师证");
            card.setId(30);
            card.setW(25);
            card.setH(35);
            card.setwPx(295);
            card.sethPx(413);
            card.setResIcon(2131558406);

            certificates.add(card);
            card = new Card();
            // 413 / 23 ≈ 18.0 and 526 / 33 ≈ 15.9 px per mm, so this card's pixel size is not the
            // 11.8 px per mm used by most one-inch presets.
            card.setName("导游证");
            card.setId(14);
            card.setW(23);
            card.setH(33);
            card.setwPx(413);
            card.sethPx(526);
            card.setResIcon(2131558406);

            certificates.add(card);

            card = new Card();
            card.setName("教师资格证");
            card.setId(15);
            card.setW(25);
            card.setH(35);
            card.setwPx(295);
            card.sethPx(413);
            card.setResIcon(2131558406);

            certificates.add(card);
            card = new Card();
            card.setName("职业兽医资格证");
            card.setId(31);
            card.setW(20);
            card.setH(29);
            card.setwPx(230);
            card.sethPx(334);
            card.setResIcon(2131558406);

            certificates.add(card);

            card = new Card();
            card.setName("电子护照人像照片");
            card.setId(37);
            card.setW(33);
            card.setH(48);
            card.setwPx(390);
            card.sethPx(567);
            card.setResIcon(2131558406);

            certificates.add(card);
            card = new Card();
            card.setName("会计从业资格证");
            card.setId(39);
            card.setW(25);
            card.setH(35);
            card.setwPx(295);
            card.sethPx(413);
            card.setResIcon(2131558406);

            certificates.add(card);
            card = new Card();
            card.setName("执业药师(一寸)");
            card.setId(60);
            card.setW(25);
            card.setH(35);
            card.setwPx(295);
            card.sethPx(413);
            card.setResIcon(2131558406);

            certificates.add(card);
            card = new Card();
            // Same sizes as "二寸" in commonSizeList and photoSizeList, 35 by 49 mm and 413 by 579
            // px, but under id 39 rather than 5.
            card.setName("执业药师(二寸)");
            card.setId(39);
            card.setW(35);
            card.setH(49);
            card.setwPx(413);
            card.sethPx(579);
            card.setResIcon(2131558406);

            certificates.add(card);
            card = new Card();
            card.setName("执法证");
            card.setId(26);
            card.setW(26);
            card.setH(32);
            card.setwPx(358);
            card.sethPx(441);
            card.setResIcon(2131558406);

            certificates.add(card);
            card = new Card();
            card.setName("执业医师资格报名");
            card.setId(62);
            card.setW(35);
            card.setH(45);
            card.setwPx(413);
            card.sethPx(531);
            card.setResIcon(2131558406);

            certificates.add(card);
            card = new Card();
            card.setName("社保证");
            card.setId(101);
            card.setW(26);
            card.setH(32);
            card.setwPx(358);
            card.sethPx(441);
            card.setResIcon(2131558406);

            certificates.add(card);
            card = new Card();
            card.setName("保险职业认证");
            card.setId(109);
            card.setW(18);
            card.setH(31);
            card.setwPx(210);
            card.sethPx(370);
            card.setResIcon(2131558406);

            certificates.add(card);
            card = new Card();
            card.setName("注册会计师证");
            card.setId(110);
            card.setW(15);
            card.setH(19);
            // sethPx runs before setwPx here; the fields are independent, so the card still ends
            // at 220 by 353 px.
            card.sethPx(353);
            card.setwPx(220);
            card.setResIcon(2131558406);

            certificates.add(card);
            card = new Card();
            // 114 / 10 = 11.4 and 156 / 13 = 12 px per mm, one of the smallest pixel sizes in this
            // list.
            card.setName("事业单位招聘");
            card.setId(112);
            card.setW(10);
            card.setH(13);
            card.setwPx(114);
            card.sethPx(156);
            card.setResIcon(2131558406);

            certificates.add(card);
            card = new Card();
            card.setName("半身职业照");
            card.setId(114);
            card.setW(28);
            card.setH(40);
            card.setwPx(413);
            card.sethPx(531);
            card.setResIcon(2131558406);

            certificates.add(card);
            card = new Card();
            // Same 25 by 35 mm as the "一寸" presets but 1000 by 1400 px, 40 px per mm against 11.8,
            // so a millimetre size does not fix the pixel output across lists.
            card.setName("高清证件照");
            card.setId(116);
            card.setW(25);
            card.setH(35);
            card.setwPx(1000);
            card.sethPx(1400);
            card.setResIcon(2131558406);

            certificates.add(card);

        }
        // Later calls return this cached list with its 16 cards.
        return certificates;
    }

}
