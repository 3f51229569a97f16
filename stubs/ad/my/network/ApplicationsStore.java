// Stand-in for the publisher's ad network app list (ad.my.network.ApplicationsStore): shared lists of app links and icons.
package ad.my.network;

import java.util.ArrayList;

public class ApplicationsStore {
    public static ArrayList links = new ArrayList();
    public static ArrayList icons = new ArrayList();
    public static int clickedIndex;
    public static String clickedUrl;
}
