/*
 * Holds the short string codes for each login or share platform; LoginByMob sends PF_WX as the
 * platform of its login reports.
 */
package demo.def;

public class PlatformTypeDef {

    public static String PF_WX = "wx";
    public static String PF_QQ = "qq";
    public static String PF_TT = "tt";
    public static String PF_KS = "ks";

    public static String PF_GDT = "gdt";

    public static String PF_XYX = "xyx";
    public static String PF_QUICK = "quick";
    public static String PF_PYQ = "pyq";
    public static String PF_QQKJ = "qqkj";
}
