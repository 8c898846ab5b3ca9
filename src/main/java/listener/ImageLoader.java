/*
 * Extends the XPopup image loader contract with three operations: loading an image into a
 * PhotoView, building the viewer's view for a given page position, and finding the cached file for
 * a uri. The uri is typed as Object, so implementations decide which source types they accept.
 */
package listener;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public interface ImageLoader extends XPopupImageLoader {
    /**
     * The uri and photoView are annotated non-null; sourceView may be null.
     */
    void loadImage(@NonNull Object uri, @NonNull PhotoView photoView, @Nullable ImageView sourceView);

    View createImageView(int position, @NonNull Object uri, @NonNull ImageViewerPopupView popupView, @NonNull PhotoView snapshotView, @NonNull ProgressBar progressBar);

    /**
     * Needs a Context as well as the uri, and both are annotated non-null.
     */
    File getCacheFile(@NonNull Context context, @NonNull Object uri);
}
