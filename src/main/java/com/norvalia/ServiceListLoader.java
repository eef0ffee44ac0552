/*
 * Builds the grid of services that appear in the server's service list. initServiceMaps maps each
 * service id to a ServiceItem holding a name and an icon, for the secondary and tertiary lists and
 * for each of four themes, which share names but differ in icons. loadServiceNames then picks the
 * list for Constants.serviceLevel and the map for AppSettings.themeName, keeps only ids present in
 * ResponseString.getServiceList(), and publishes GridItems in Constants.serviceGridList. State is
 * static: the constructor sets the shared context, and both it and initServiceMaps must run before
 * loadServiceNames. sendSoapRequest posts a SOAP call and hands the reply to SoapResponseListener.
 */
package com.norvalia;

import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.callback.ResponseCallback;
import com.norvalia.model.AppConfig;
import com.norvalia.model.GridItem;
import com.norvalia.model.ResponseString;
import com.norvalia.model.ServiceItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.net.ssl.TrustManager;

public class ServiceListLoader extends BasePage {
    final h.I clientState = new h.I();
    final TrustManager[] trustManagers = new TrustManager[]{new ServiceTrustManager(this)};
    /**
     * Maps from service id to ServiceItem, filled by initServiceMaps; every theme map has the same
     * keys and names, and only the icons differ.
     */
    static HashMap<String, ServiceItem> yellowServiceMap;
    /**
     * Static, so each new ServiceListLoader replaces the context used by every static method and
     * by all instances.
     */
    static Context context;
    static HashMap<String, ServiceItem> secondaryServiceMap;
    static HashMap<String, ServiceItem> tertiaryServiceMap;
    static HashMap<String, ServiceItem> redServiceMap;
    static HashMap<String, ServiceItem> blueServiceMap;
    static HashMap<String, ServiceItem> greenServiceMap;
    static ServiceItem secondaryItem;
    static ServiceItem tertiaryItem;
    static ServiceItem redItem;
    static ServiceItem blueItem;
    static ServiceItem greenItem;
    static ServiceItem yellowItem;
    SessionManage sessionManager;
    static int[] iconIds;
    static String[] serviceNames;
    /**
     * Holds the last GridItem added by loadServiceNames.
     */
    static GridItem currentItem;

    public ServiceListLoader(Context context) {
        this.context = context;
    }

    /**
     * Fills the grid list with the services the user may access, for the current service level and theme.
     */
    public static void loadServiceNames() {
        // Levels at or above the top level get the full, theme-dependent list; two below the top
        // gets the secondary list and one below gets the tertiary list. Any other level gets no
        // services.
        if (Constants.serviceLevel >= Constants.topServiceLevel) {
            serviceNames = BasePage.getServiceNames(context);
            // The names fetched above only set the array size; the array is replaced by an empty
            // one of that length, which the loop fills with names from the theme map.
            serviceNames = new String[serviceNames.length];
            iconIds = new int[BasePage.getGreenIcons().length];

            // Theme Red, Theme Blue and Theme Yellow choose their own maps; any other name takes
            // the green map through default, whose position in the switch does not matter because
            // it ends in break.
            switch (AppSettings.themeName) {
                case "Theme Red":
                    int j = 0;
                    for (int i = 0; i < serviceNames.length; i++) {
                        // Walks ids in BasePage order and packs matches to the front: with ids [A,
                        // B, C] and a server list [C, A], names become [A, C, null] and icons
                        // [iconA, iconC, 0]. getServiceIds and iconIds must be at least as long as
                        // serviceNames.
                        if (ServiceListLoader.contains(ResponseString.getServiceList(), BasePage.getServiceIds()[i])) {
                            ServiceItem item = redServiceMap.get(BasePage.getServiceIds()[i]);
                            serviceNames[j] = item.getName();
                            iconIds[j] = item.getIcon();
                            j++;
                        }
                    }
                    break;
                case "Theme Blue":
                    int i = 0;
                    for (int j1 = 0; j1 < serviceNames.length; j1++) {
                        if (ServiceListLoader.contains(ResponseString.getServiceList(), BasePage.getServiceIds()[j1])) {
                            ServiceItem item = blueServiceMap.get(BasePage.getServiceIds()[j1]);
                            serviceNames[i] = item.getName();
                            iconIds[i] = item.getIcon();
                            i++;
                        }
                    }
                    break;
                default:
                    int k = 0;
                    for (int j1 = 0; j1 < serviceNames.length; j1++) {
                        if (ServiceListLoader.contains(ResponseString.getServiceList(), BasePage.getServiceIds()[j1])) {
                            ServiceItem item = greenServiceMap.get(BasePage.getServiceIds()[j1]);
                            serviceNames[k] = item.getName();
                            iconIds[k] = item.getIcon();
                            k++;
                        }
                    }
                    break;
                case "Theme Yellow":
                    int l = 0;
                    for (int k1 = 0; k1 < serviceNames.length; k1++) {
                        if (ServiceListLoader.contains(ResponseString.getServiceList(), BasePage.getServiceIds()[k1])) {
                            ServiceItem item = yellowServiceMap.get(BasePage.getServiceIds()[k1]);
                            serviceNames[l] = item.getName();
                            iconIds[l] = item.getIcon();
                            l++;
                        }
                    }
                    break;
            }
        } else if (Constants.serviceLevel == Constants.topServiceLevel - 2) {
            serviceNames = BasePage.getSecondaryServiceNames(context);
            serviceNames = new String[serviceNames.length];
            iconIds = new int[BasePage.getServiceIcons().length];
            int j = 0;
            for (int i = 0; i < serviceNames.length; i++) {
                if (ServiceListLoader.contains(ResponseString.getServiceList(), BasePage.getSecondaryServiceIds()[i])) {
                    ServiceItem item = secondaryServiceMap.get(BasePage.getSecondaryServiceIds()[i]);
                    serviceNames[j] = item.getName();
                    iconIds[j] = item.getIcon();
                    j++;
                }
            }
        } else if (Constants.serviceLevel == Constants.topServiceLevel - 1) {
            serviceNames = BasePage.getTertiaryServiceNames(context);
            serviceNames = new String[serviceNames.length];
            iconIds = new int[BasePage.getServiceIcons().length];
            int j = 0;
            for (int i = 0; i < serviceNames.length; i++) {
                if (ServiceListLoader.contains(ResponseString.getServiceList(), BasePage.getTertiaryServiceIds()[i])) {
                    ServiceItem item = tertiaryServiceMap.get(BasePage.getTertiaryServiceIds()[i]);
                    serviceNames[j] = item.getName();
                    iconIds[j] = item.getIcon();
                    j++;
                }
            }
        } else {
            // Any other level yields empty arrays and therefore an empty grid list.
            serviceNames = new String[0];
            iconIds = new int[0];
        }

        int size = serviceNames.length;
        // A new list is assigned on each call, so code still holding the old list does not see the
        // update.
        Constants.serviceGridList = new ArrayList();
        for (int i = 0; i < size; i++) {
            // Skips the unfilled tail slots left by the packing above, and any item with no name
            // or a zero icon; in the example only A and C become GridItems, in id order rather
            // than server order.
            if (serviceNames[i] == null || iconIds[i] == 0) {
            } else {
                currentItem = new GridItem();
                currentItem.setName(serviceNames[i]);
                currentItem.setIcon(iconIds[i]);
                Constants.serviceGridList.add(currentItem);
            }
        }
    }

    /**
     * Builds the lookup maps of service items for each service level and theme.
     */
    public static void initServiceMaps() {
        // Each map pairs the j-th name with the j-th icon and the j-th id, so for each list the
        // names, icons and ids must line up, and the icon and id arrays must be at least as long
        // as the names.
        secondaryServiceMap = new HashMap<>();
        String[] secondaryNames = BasePage.getSecondaryServiceNames(context);
        for (int j = 0; j < secondaryNames.length; j++) {
            secondaryItem = new ServiceItem();
            secondaryItem.setName(secondaryNames[j]);
            secondaryItem.setIcon(BasePage.getServiceIcons()[j]);
            ServiceListLoader.secondaryServiceMap.put(BasePage.getSecondaryServiceIds()[j], secondaryItem);
        }

        tertiaryServiceMap = new HashMap<>();
        // secondaryNames is reused here to hold the tertiary names.
        secondaryNames = BasePage.getTertiaryServiceNames(context);
        for (int j = 0; j < secondaryNames.length; j++) {
            tertiaryItem = new ServiceItem();
            tertiaryItem.setName(secondaryNames[j]);
            tertiaryItem.setIcon(BasePage.getServiceIcons()[j]);
            ServiceListLoader.tertiaryServiceMap.put(BasePage.getTertiaryServiceIds()[j], tertiaryItem);
        }

        greenServiceMap = new HashMap<>();
        // The four theme maps all reuse these names and ids; only the icon array differs.
        String[] serviceNames = BasePage.getServiceNames(context);
        for (int j = 0; j < serviceNames.length; j++) {
            greenItem = new ServiceItem();
            greenItem.setName(serviceNames[j]);
            greenItem.setIcon(BasePage.getGreenIcons()[j]);
            ServiceListLoader.greenServiceMap.put(BasePage.getServiceIds()[j], greenItem);
        }

        redServiceMap = new HashMap<>();
        for (int j = 0; j < serviceNames.length; j++) {
            redItem = new ServiceItem();
            redItem.setName(serviceNames[j]);
            redItem.setIcon(BasePage.getRedIcons()[j]);
            ServiceListLoader.redServiceMap.put(BasePage.getServiceIds()[j], redItem);
        }

        blueServiceMap = new HashMap<>();
        for (int j = 0; j < serviceNames.length; j++) {
            blueItem = new ServiceItem();
            blueItem.setName(serviceNames[j]);
            blueItem.setIcon(BasePage.getBlueIcons()[j]);
            ServiceListLoader.blueServiceMap.put(BasePage.getServiceIds()[j], blueItem);
        }

        yellowServiceMap = new HashMap<>();
        for (int j = 0; j < serviceNames.length; j++) {
            yellowItem = new ServiceItem();
            yellowItem.setName(serviceNames[j]);
            yellowItem.setIcon(BasePage.getYellowIcons()[j]);
            ServiceListLoader.yellowServiceMap.put(BasePage.getServiceIds()[j], yellowItem);
        }
    }

    public static boolean contains(String[] s, String e) {
        // Linear scan using equals; a null array throws NullPointerException, while a null e
        // matches a null element.
        return Arrays.asList(s).contains(e);
    }

    public void sendSoapRequest(String responseString, final String methodName, final String ETagsRespose, final String eTagsXML, String outputXML, final ResponseCallback callback) {

        try {
            // Shows the progress dialog on the static context before the request is built.
            BasePage.showProgressDialog(context);

            // The URL is the base URL, then service.asmx/, then methodName, e.g. UB_GetFieldList
            // gives .../service.asmx/UB_GetFieldList.
            ANRequest.PostRequestBuilder strReq = AndroidNetworking.post(AppConfig.getBaseUrl() + "service.asmx/" + methodName);
            strReq.setContentType("application/soap+xml");
            // outputXML is sent as the form parameter sRequest.
            strReq.addBodyParameter("sRequest", outputXML);
            strReq.setPriority(Priority.HIGH);
            // Tagged with methodName so that the call can be cancelled by that name.
            strReq.setTag(methodName);
            // The reply is handled asynchronously by SoapResponseListener, which receives the ETag
            // values, the callback and responseString.
            strReq.build().getAsString(new SoapResponseListener(this, ETagsRespose, eTagsXML, callback, responseString));
        } catch (Exception e) {
            // Errors while building the request are only printed; callback is not invoked here.
            e.printStackTrace();
        }
    }
}
