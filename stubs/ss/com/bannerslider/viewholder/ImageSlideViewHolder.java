package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

import ss.com.bannerslider.Slider;

/**
 * Stand-in for com.ss.bannerslider:bannerslider (not served): one slide's picture, loaded through
 * the service given to Slider.init.
 */
public class ImageSlideViewHolder {
    private final ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }

    public void bindImageSlide(String url) {
        Slider.getImageLoadingService().loadImage(url, imageView);
    }
}
