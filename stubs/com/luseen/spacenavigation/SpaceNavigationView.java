/*
 * Stand-in for SpaceNavigationView (com.luseen.spacenavigation, not served): a bottom bar with a
 * centre button over a bump, built from the app's own parts in app/nav. Items are added to spaceItems
 * before the bar is laid out; clicks and long clicks reach spaceOnClickListener and
 * spaceOnLongClickListener.
 */
package com.luseen.spacenavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import app.nav.CentreClickListener;
import app.nav.CentreLongClickListener;
import app.nav.ItemClickListener;
import app.nav.ItemLongClickListener;
import app.nav.LayoutRequester;
import app.nav.NavBumpView;
import app.nav.NavImageButton;
import app.nav.NavItem;
import app.nav.NavShadowView;
import app.nav.SpaceItemListener;
import app.nav.SpaceLongClickListener;

public class SpaceNavigationView extends RelativeLayout {
    /** Click listener. */
    public SpaceItemListener spaceOnClickListener;
    /** Long-click listener. */
    public SpaceLongClickListener spaceOnLongClickListener;
    /** Whether the centre button can be the selected item. */
    public boolean isCentreButtonSelectable;
    /** The items, left to right. */
    public List<NavItem> spaceItems = new ArrayList<>();
    private int selected = -2;
    private boolean built;

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (built || w == 0) {
            return;
        }
        built = true;
        int bump = h / 2;
        NavShadowView shadow = new NavShadowView(getContext());
        shadow.viewWidth = w;
        shadow.viewHeight = h;
        shadow.curveWidth = h;
        addView(shadow, new LayoutParams(w, h));
        NavBumpView background = new NavBumpView(getContext(), Color.WHITE);
        background.width = h;
        background.depth = bump;
        LayoutParams bumpParams = new LayoutParams(h, bump);
        bumpParams.addRule(CENTER_HORIZONTAL);
        addView(background, bumpParams);
        LinearLayout items = new LinearLayout(getContext());
        items.setBackgroundColor(Color.WHITE);
        items.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams itemParams = new LayoutParams(w, h - bump);
        itemParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(items, itemParams);
        for (int index = 0; index < spaceItems.size(); index++) {
            if (index == (spaceItems.size() + 1) / 2) {
                items.addView(new View(getContext()), new LinearLayout.LayoutParams(h, 1));
            }
            NavImageButton item = new NavImageButton(getContext());
            item.setImageResource(spaceItems.get(index).iconRes);
            item.setOnClickListener(new ItemClickListener(this, index));
            item.setOnLongClickListener(new ItemLongClickListener(this, index));
            items.addView(item, new LinearLayout.LayoutParams(0, h - bump, 1));
        }
        NavImageButton centre = new NavImageButton(getContext());
        // The bar's colours are fixed in this stub, white behind and this indigo for the centre
        // button, unlike SpaceNavigationView, which reads them from XML attributes such as
        // centre_button_color.
        centre.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        centre.setOnClickListener(new CentreClickListener(this));
        centre.setOnLongClickListener(new CentreLongClickListener(this));
        LayoutParams centreParams = new LayoutParams(bump, bump);
        centreParams.addRule(CENTER_HORIZONTAL);
        addView(centre, centreParams);
        post(new LayoutRequester(this));
    }

    /** Selects the item at index (-1: the centre button) and tells the click listener. */
    public void updateSpaceItems(int index) {
        boolean reselected = index == selected;
        selected = index;
        if (spaceOnClickListener == null || index < 0) {
            return;
        }
        if (reselected) {
            spaceOnClickListener.onItemReselected(index, spaceItems.get(index).title);
        } else {
            spaceOnClickListener.onItemClick(index, spaceItems.get(index).title);
        }
    }
}
