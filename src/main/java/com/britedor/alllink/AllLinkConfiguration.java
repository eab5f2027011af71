/*
 * Public static string constants naming configuration keys, grouped by their Sip, Regi, VoIP and
 * Logger prefixes, with each field's value being the key string itself. The fields are not final,
 * so any code can reassign them, changing the key seen by every later reader.
 */
package com.britedor.alllink;

public class AllLinkConfiguration {
    public static String KeySipRegistrarUri = "RegistrarUri";
    public static String KeySipPrivateUri = "PrivateUri";
    public static String KeySipPublicUri = "PublicUri";
    public static String KeySipPassword = "Password";
    public static String KeySipLocalPort = "LocalPort";
    public static String KeySipHomeDomain = "HomeDomain";
    public static String KeySipOutboundProxy = "OutboundProxy";
    public static String KeySipMtu = "SipMtu";
    public static String KeySipUseTls = "UseTls";
    public static String KeySipUserAgent = "UserAgent";

    public static String KeyRegiDeviceInfo = "DeviceInfo";

    public static String KeyVoIPUseSRTP = "UseSRTP";

    public static String KeyLoggerLevel = "Level";
    public static String KeyLoggerEnable = "Enable";
    public static String KeyLoggerEnableDebugWindow = "EnableDebugWindow";
}
