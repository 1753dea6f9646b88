/*
 * Fixed integer-to-label dictionaries for project, company, diary, safety and relationship fields.
 * Helpers list a dictionary's labels, map a label back to its code, and look up a label by code.
 * Each map is a LinkedHashMap filled when the class loads, so iteration and getValues follow the
 * order of the put calls.
 */
package com.valsario.jianyitong.ui.index.create.info;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InfoDictionaries {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 项目分类字典
    public static final Map<Integer, String> PROJECT_CATEGORIES = new LinkedHashMap<Integer, String>() {{
        put(1, "房屋建筑");
        put(2, "市政工程");
        put(3, "公路交通");
        put(4, "水利水电");
        put(5, "其他");
    }};

    // 建设类型字典
    public static final Map<Integer, String> BUILD_ACTIONS = new LinkedHashMap<Integer, String>() {{
        put(1, "新建");
        put(2, "扩建");
        put(3, "改建");
        put(4, "迁建");
        put(5, "恢复");
    }};

    // 投资类型字典
    public static final Map<Integer, String> INVESTMENT_MODES = new LinkedHashMap<Integer, String>() {{
        put(1, "自建");
        put(2, "建设--转让（BT）");
        put(3, "建设--经营--转让（BOT）");
        put(4, "建设--拥有--经营（BOO）");
        put(5, "建设--拥有--经营--转让（BOOT）");
        put(6, "代建制");
        put(7, "其它");
    }};

    // 结构型式字典
    public static final Map<Integer, String> STRUCTURE_TYPES = new LinkedHashMap<Integer, String>() {{
        put(1, "砖木结构");
        put(2, "砖混结构");
        put(3, "钢筋混凝土结构");
        put(4, "钢结构");
        put(5, "框架结构");
        put(6, "剪力墙结构");
        put(7, "框剪结构");
        put(8, "框筒结构");
        put(9, "其它");
    }};

    // 工程等级字典
    public static final Map<Integer, String> GRADES = new LinkedHashMap<Integer, String>() {{
        put(1, "I级");
        put(2, "II级");
        put(3, "III级");
        put(4, "IV级");
        put(5, "V级");
    }};

    // 企业性质字典
    public static final Map<Integer, String> COMPANY_TYPES = new LinkedHashMap<Integer, String>() {{
        put(1, "有限责任公司（自然人投资或控股）");
        put(2, "股份有限公司");
        put(3, "国有企业");
        put(4, "私有企业");
        put(5, "其他");
    }};

    // 日志状态字典
    public static final Map<Integer, String> DIARY_STATUSES = new LinkedHashMap<Integer, String>() {{
        // Keys here are not contiguous and 1 is absent. A list position from getValues therefore
        // cannot be turned into a key by adding 1: index 1 is key 2.
        put(0, "全部类型的项目");
        put(2, "缺少日志的项目");
        put(3, "补交日志的项目");
        put(4, "日志为空的项目");
    }};

    // 安全分类字典
    public static final Map<Integer, String> SAFETY_CATEGORIES = new LinkedHashMap<Integer, String>() {{
        // Keys step by 10 and 0 stands for 全部, so key 0 is a real entry and not a missing value.
        put(0, "全部");
        put(10, "塔机");
        put(20, "升降机");
        put(30, "环境");
        put(40, "汛期");
    }};

    // 亲属关系字典
    public static final Map<Integer, String> RELATIONSHIPS = new LinkedHashMap<Integer, String>() {{
        put(1, "父母");
        put(2, "配偶");
        put(3, "朋友");
        put(4, "亲戚");
        put(5, "其他");
    }};

    // 所有制形式字典
    public static final Map<Integer, String> OWNERSHIP_TYPES = new LinkedHashMap<Integer, String>() {{
        // Some labels here also appear in COMPANY_TYPES under different keys: 国有企业 is 1 here but 3
        // there. The map passed to findKeyByValue decides which code is returned.
        put(1, "国有企业");
        put(2, "私有企业");
        put(3, "有限责任公司");
        put(4, "股份有限责任公司");
        put(5, "其他");
    }};

    // 通过值获取对应的键
    public static int findKeyByValue(Map<Integer, String> map, String value) {
        if (PatchProxy.isSupport(new Object[]{map, value}, null, changeQuickRedirect, true, 7974, new Class[]{Map.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{map, value}, null, changeQuickRedirect, true, 7974, new Class[]{Map.class, String.class}, Integer.TYPE)).intValue();
        }
        // Scans in insertion order, and the first exact match wins: BUILD_ACTIONS with 扩建 returns
        // 2. A miss, including a null value, returns 0, which is also the key of 全部 in
        // SAFETY_CATEGORIES and of 全部类型的项目 in DIARY_STATUSES.
        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return 0;
    }

    // 获取所有值列表
    public static List<String> getValues(Map<Integer, String> map) {
        if (PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, 7973, new Class[]{Map.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, 7973, new Class[]{Map.class}, List.class);
        }
        // Builds a new list on each call. A label's list index is not its key: in GRADES, II级 sits
        // at index 1 but has key 2.
        List<String> list = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            list.add(entry.getValue());
        }
        return list;
    }

    // 获取指定键对应的值
    public static String lookupLabel(Map<Integer, String> map, int key) {
        if (PatchProxy.isSupport(new Object[]{map, new Integer(key)}, null, changeQuickRedirect, true, 7975, new Class[]{Map.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{map, new Integer(key)}, null, changeQuickRedirect, true, 7975, new Class[]{Map.class, Integer.TYPE}, String.class);
        }
        // Returns null when the key is absent, for example key 1 in DIARY_STATUSES or any key that
        // is not a multiple of 10 in SAFETY_CATEGORIES.
        return map.get(key);
    }
}
