// Stand-in for the PrettyDialog library: a plain dialog with an icon, title, message and buttons.
package libs.mjn.prettydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Colours passed to the setters and to addButton are colour resource ids. */
public class PrettyDialog extends Dialog {
    private final ImageView icon;
    private final TextView title;
    private final TextView message;
    private final LinearLayout buttons;
    private Typeface typeface;

    public PrettyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.VERTICAL);
        root.addView(icon);
        root.addView(title);
        root.addView(message);
        root.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public PrettyDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public PrettyDialog setMessage(String text) {
        message.setText(text);
        return this;
    }

    /**
     * The icon stays empty until this is called and never reacts to taps. The PrettyDialog library
     * instead starts with a close icon that dismisses the dialog, and also offers setIcon
     * overloads that take a tint and a click callback.
     */
    public PrettyDialog setIcon(int drawableRes) {
        icon.setImageResource(drawableRes);
        return this;
    }

    public PrettyDialog setAnimationEnabled(boolean enabled) {
        getWindow().setWindowAnimations(enabled ? android.R.style.Animation_Dialog : 0);
        return this;
    }

    public PrettyDialog setMessageColor(int colourRes) {
        message.setTextColor(ContextCompat.getColor(getContext(), colourRes));
        return this;
    }

    public PrettyDialog setTitleColor(int colourRes) {
        title.setTextColor(ContextCompat.getColor(getContext(), colourRes));
        return this;
    }

    public PrettyDialog setIconTint(int colourRes) {
        icon.setColorFilter(ContextCompat.getColor(getContext(), colourRes));
        return this;
    }

    public PrettyDialog setGravity(int gravity) {
        getWindow().setGravity(gravity);
        return this;
    }

    /** Applies to the title, the message, existing buttons and buttons added later. */
    public PrettyDialog setTypeface(Typeface typeface) {
        this.typeface = typeface;
        title.setTypeface(typeface);
        message.setTypeface(typeface);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            ((Button) buttons.getChildAt(i)).setTypeface(typeface);
        }
        return this;
    }

    public PrettyDialog addButton(String text, int textColourRes, int backgroundColourRes,
                                  PrettyDialogCallback callback) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(getContext(), textColourRes));
        button.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColourRes));
        if (typeface != null) {
            button.setTypeface(typeface);
        }
        button.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick();
            }
        });
        buttons.addView(button, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }
}
