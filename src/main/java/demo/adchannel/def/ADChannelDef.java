/*
 * Holds the string keys that name each ad channel, shared as public static fields with short
 * lowercase values.
 */
package demo.adchannel.def;

public class ADChannelDef {

    /* 广告渠道类型 */

    public static String CSJ = "csj";
    public static String GDT = "gdt";
    public static String TOPON = "topon";
    public static String SIGMOB = "sigmob";
    public static String KS = "ks";
    public static String DEEPLINK = "deeplink";
    public static String QUICK = "quick";
    public static String GOOGLE = "gl";
}
