// Stand-in for the Hover floating-menu library: a small overlay that shows one tab and expands to its content.
package io.mattcarroll.hover;

import android.view.View;

public interface Content {
    View getView();

    boolean isFullscreen();

    void onShown();

    void onHidden();
}
