// Stand-in for moe.codeest.enviews.ENPlayView (enviews 2.0, not served by any registry). The real
// view draws an animated play button; the stand-in is a plain View the app can click and hide.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing and has no play() or pause(), which the library's view uses to animate its button.
 */
public class ENPlayView extends View {

    public ENPlayView(Context context) {
        super(context);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
