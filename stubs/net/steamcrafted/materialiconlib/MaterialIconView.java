// Stand-in for the Material icon library: a clickable text view showing the layout's text instead of an icon.
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MaterialIconView extends AppCompatTextView {
    public MaterialIconView(Context context) {
        super(context);
        setClickable(true);
    }

    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
