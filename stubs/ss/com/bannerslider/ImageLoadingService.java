package ss.com.bannerslider;

import android.widget.ImageView;

/** Stand-in for com.ss.bannerslider:bannerslider (not served): loads one slide's picture. */
public interface ImageLoadingService {
    void loadImage(String url, ImageView imageView);
}
