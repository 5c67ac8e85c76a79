// Stand-in for android.viewbinding.ViewBinding (com.android.databinding:viewbinding, not served by any
// registry). The real data-binding runtime 9.5.0 makes ViewDataBinding implement this interface.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
