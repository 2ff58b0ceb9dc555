// Stand-in for Banner 1.x (com.youth.banner) page click listener, written for this project.
package com.youth.banner.listener;

/** Told the index of the tapped banner page. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
