package androidx.victortech.material;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/** The app's toasts: a message on a coloured card. */
public final class Toasty {

    /** type: 0 error (red), 1 success (green), 2 info (amber). */
    private static final int ERROR = 0;
    private static final int SUCCESS = 1;

    private Toasty() {
    }

    /** Shows message as a short toast of the given type. */
    public static void makeText(Context context, CharSequence message, int type) {
        makeText(context, false, message, type);
    }

    /** Shows message as a toast of the given type; long keeps it up for Toast.LENGTH_LONG. */
    public static void makeText(Context context, boolean isLong, CharSequence message, int type) {
        int duration = isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, message, duration);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable card = new GradientDrawable();
        card.setColor(colorOf(type));
        card.setCornerRadius(8 * density);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);
        text.setPadding(padH, padV, padH, padV);
        text.setBackground(card);
        toast.setView(text);
        toast.show();
    }

    private static int colorOf(int type) {
        switch (type) {
            case ERROR:
                return Color.parseColor("#D50000");
            case SUCCESS:
                return Color.parseColor("#388E3C");
            default:
                return Color.parseColor("#FFA900");
        }
    }

    /** Shows dialog unless its activity is already finishing. */
    public static void showDialog(Activity activity, Dialog dialog) {
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
