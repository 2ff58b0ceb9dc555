// Stand-in for Banner 1.x (com.youth.banner) page click listener, written for this project.
package com.youth.banner.a;

/** Told the index of the tapped banner page. */
public interface b_2 {
    void a(int position);
}
