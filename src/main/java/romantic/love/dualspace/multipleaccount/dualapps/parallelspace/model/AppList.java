/*
 * Holder for one entry of the fetched app list, filled from app_name.
 */
package romantic.love.dualspace.multipleaccount.dualapps.parallelspace.model;

public class AppList {
    public String appName;
}
