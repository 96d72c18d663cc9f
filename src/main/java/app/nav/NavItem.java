/*
 * Serializable navigation entry holding an id, a title and an icon resource id.
 */
package app.nav;

import java.io.Serializable;

public class NavItem implements Serializable {

    public String title;
    public int iconRes;
    public int id = -1;

    public NavItem(int id,String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
        this.id = id;
    }
}
