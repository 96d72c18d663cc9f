package app.nav;

public interface SpaceItemListener {

    /**
     * Fired before updateSpaceItems(-1) when the centre button is clicked.
     */
    void onCentreButtonClick();

    void onItemClick(int itemIndex, String itemName);

    void onItemReselected(int itemIndex, String itemName);
}
