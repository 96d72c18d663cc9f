package app.nav;

public interface SpaceLongClickListener {

    void onCentreLongClick();

    /**
     * itemName is the title of the NavItem at itemIndex in spaceItems.
     */
    void onItemLongClick(int itemIndex, String itemName);
}
