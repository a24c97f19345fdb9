// Stand-in for the Hover floating-menu library: a small overlay that shows one tab and expands to its content.
package io.mattcarroll.hover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/** Collapsed it shows the first section's tab view; a tap on the tab swaps in the content view. */
public class HoverView extends FrameLayout {
    private HoverMenu menu;
    private Content shownContent;

    public HoverView(Context context) {
        super(context);
    }

    public HoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenu(HoverMenu menu) {
        if (shownContent != null) {
            collapse();
        }
        removeAllViews();
        this.menu = menu;
    }

    public void collapse() {
        HoverMenu.Section section = firstSection();
        if (section == null) {
            return;
        }
        Content hidden = shownContent;
        shownContent = null;
        removeAllViews();
        View tab = section.getTabView();
        detach(tab);
        // The collapsed tab only reacts to a tap. It cannot be dragged or docked to a screen edge,
        // as it can in the Hover library.
        tab.setOnClickListener(v -> expand());
        addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        updateWindow(false);
        if (hidden != null) {
            hidden.onHidden();
        }
    }

    public void expand() {
        HoverMenu.Section section = firstSection();
        if (section == null || shownContent != null) {
            return;
        }
        Content content = section.getContent();
        View view = content.getView();
        removeAllViews();
        detach(view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shownContent = content;
        updateWindow(content.isFullscreen());
        content.onShown();
    }

    /**
     * Only section 0 is ever shown, so any other sections of the menu are never reached. The Hover
     * library's expanded menu instead shows one tab per section and switches between them.
     */
    private HoverMenu.Section firstSection() {
        return (menu == null || menu.getSectionCount() == 0) ? null : menu.getSection(0);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Full screen and focusable while showing full-screen content, else wrap content and unfocusable. */
    private void updateWindow(boolean fullscreen) {
        if (getParent() == null || !(getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        int size = fullscreen ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = size;
        params.height = size;
        if (fullscreen) {
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(this, params);
    }
}
