/*
 * Callbacks a MaterialShowcaseView makes when it starts fading in and after it is removed.
 */
package com.zennetia.gamebox.showcaseview;

public interface IShowcaseListener {
    void onShowcaseDisplayed(MaterialShowcaseView showcaseView);

    void onShowcaseDismissed(MaterialShowcaseView showcaseView);
}
