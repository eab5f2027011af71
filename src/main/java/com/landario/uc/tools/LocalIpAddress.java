package com.landario.uc.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.landario.uc.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * Lazily created singleton. excludedAddresses is static and is rebuilt on every getMobileAddress
 * call.
 */
public class LocalIpAddress {
    private static LocalIpAddress singleton = null;
    private static Vector<String> excludedAddresses = new Vector<String>();

    private final static Pattern IPV4_PATTERN = Pattern.compile(
            "^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$" );

    public static synchronized LocalIpAddress getSingleton() {
        if (singleton == null) {
            singleton = new LocalIpAddress();
        }
        return singleton;
    }

    public String getWifiAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ip = Formatter.formatIpAddress(wifiInfo.getIpAddress());
        return ip;
    }

    public ArrayList<String> getMobileAddress(Context mContext) {

        ArrayList<String> mList = new ArrayList<>();
        // Rebuild the exclusions first, so that addresses of IMS/MMS networks connected right now
        // are skipped.
        refreshExcludedAddresses(mContext);

        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface interface1 : interfaces) {
                List<InetAddress> addrs = Collections.list(interface1.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        // Upper-cased so it compares equal to the upper-cased entries added by
                        // getLegacyLinkAddress.
                        String sAddr = addr.getHostAddress().toUpperCase();
                        // The current Wi-Fi address is skipped, so the result holds only
                        // non-loopback, non-Wi-Fi IPv4 addresses.
                        if (!excludedAddresses.contains(sAddr) && !getWifiAddress(mContext).equals(sAddr)) {
                            if (addr instanceof Inet6Address) {
                                continue;
                            } else {
                                // Also drops any textual address containing a colon, even when it
                                // is not an Inet6Address.
                                if (addr.getHostAddress().indexOf(':') > 0) {
                                    continue;
                                }
                                Log.i("sAddr=" + sAddr);
                                mList.add(sAddr);
                            }
                        }
                    }
                }
            }
        } catch (NullPointerException | SocketException ex) {
            Log.e(ex);
        } // for now eat exceptions
        return mList;
    }

    public ArrayList<String> getEhternetList() {
        ArrayList<String> mList = new ArrayList<>();

        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            NetworkInterface intf;
            while (interfaces.hasMoreElements()) {
                intf = interfaces.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();

                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet6Address) {
                        continue;
                    }

                    if (!inetAddress.isLoopbackAddress() && inetAddress.isSiteLocalAddress() && !inetAddress.isLinkLocalAddress()) {
                        // Clearing here drops any non-site-local addresses that were found
                        // earlier.
                        mList.clear();
                        mList.add(inetAddress.getHostAddress());
                        Log.d("find : " + inetAddress.getHostAddress() + "[" + intf.getDisplayName() + "]");
                        return mList;
                    } else if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress() && !inetAddress.isSiteLocalAddress()) {
                        mList.add(inetAddress.getHostAddress());
                        Log.d("find : " + inetAddress.getHostAddress() + "[" + intf.getDisplayName() + "]");
                    }
                }
            }

        } catch (SocketException ex) {
            Log.e(ex);
        } // for now eat exceptions
        return mList;
    }

    public static boolean isIPv4Address(String input) {
        return IPV4_PATTERN.matcher(input).matches();
    }

    /**
     * True when the type name contains "ims" or "mms" (case-sensitive), when the extra info
     * contains "ims" in any case, or when the type is 11 or TYPE_MOBILE_MMS. Null info or a null
     * type name gives false.
     */
    private boolean isImsNetwork(NetworkInfo networkInfo) {
        if (networkInfo == null) {
            return false;
        }

        if (networkInfo.getTypeName() == null) {
            return false;
        }

        try {
            if ((networkInfo.getTypeName().contains("ims") == true)
                    || (networkInfo.getType() == 11)
                    || ((networkInfo.getExtraInfo() != null) && (networkInfo.getExtraInfo().toLowerCase().contains("ims") == true))
                    || (networkInfo.getTypeName().contains("mms") == true)
                    || (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE_MMS)) {
                return true;
            }
        } catch (NullPointerException ex) {
            Log.e(ex);
        }
        return false;
    }

    private String getLinkAddressList(LinkProperties linkProperties) {
        if (linkProperties == null) {
            return null;
        }

        Iterator<LinkAddress> it = linkProperties.getLinkAddresses().iterator();

        if (it.hasNext() == false) {
            return null;
        }

        String rs = "";
        while (it.hasNext()) {
            String addr = it.next().getAddress().getHostAddress();
            rs += addr;

            if (it.hasNext()) {
                rs += ", ";
            }
        }

        return rs;
    }

    private void refreshExcludedAddresses(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Cleared first, so addresses of networks that have since disconnected stop being
        // excluded.
        excludedAddresses.clear();

        // From API 23 on, networks are walked as Network objects. Older versions use
        // getAllNetworkInfo and a reflective lookup by network type.
        if (Build.VERSION.SDK_INT >= 23) {
            // Marshmallow 이상
            Network networks[] = connectivityManager.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                if (isImsNetwork(networkInfo) && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                    String str = getLinkAddressList(linkProperties);
                    // Keeps each entry once.
                    if (!excludedAddresses.contains(str)) {
                        excludedAddresses.add(str);
                    }
                }
            }
        } else {
            // Marshmallow 미만
            NetworkInfo networkInfos[] = connectivityManager.getAllNetworkInfo();
            for (NetworkInfo networkInfo : networkInfos) {

                if (isImsNetwork(networkInfo) && networkInfo.isConnected()) {
                    String str = getLegacyLinkAddress(context, networkInfo.getType());
                    if (!excludedAddresses.contains(str)) {
                        excludedAddresses.add(str);
                    }
                }
            }
        }
    }

    /**
     * Returns the first address that is not loopback or link-local, upper-cased. It returns ""
     * when there is none or when any reflective step fails.
     */
    private String getLegacyLinkAddress(Context context, int networkType) {//한개만 받으므로 list로 안받아도됨.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return "";
        }

        Class<ConnectivityManager> connectivityManagerClass = ConnectivityManager.class;

        try {
            // getLinkProperties(int) is called through reflection
            Method getLinkPropertiesMethod
                    = connectivityManagerClass.getMethod("getLinkProperties", Integer.TYPE);

            if (getLinkPropertiesMethod == null) {
                return "";
            }

            Object linkProperties = getLinkPropertiesMethod.invoke(connectivityManager, networkType);

            if (linkProperties == null) {
                return "";
            }

            Method getAddressesMethod = linkProperties.getClass().getMethod("getAddresses");//없으면 NoSuchMethodException;

            if (getAddressesMethod != null) {
                Collection<InetAddress> inetList = (Collection<InetAddress>) getAddressesMethod.invoke(linkProperties);

                if (inetList != null && inetList.size() > 0) {
                    for (InetAddress inet : inetList) {
                        if (inet.isLoopbackAddress() || inet.isLinkLocalAddress()) {
                            continue;
                        }

                        String sAddr = inet.getHostAddress().toUpperCase();

                        if (TextUtils.isEmpty(sAddr) == false) {
                            return sAddr;
                        } else {
                            Log.w("nothing");
                        }
                    }
                } else {
                    Log.w("nothing");
                }
            } else {
                Log.w("nothing");
            }

        } catch (NullPointerException | NoSuchMethodException | SecurityException | IllegalArgumentException | IllegalAccessException |
                InvocationTargetException ex) {
            Log.e(ex);
        }
        return "";
    }
}
