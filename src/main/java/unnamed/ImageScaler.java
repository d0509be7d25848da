/*
 * Resizes an image by nearest-neighbour sampling. It reads every source pixel as ARGB, maps each
 * target pixel back to one source pixel by integer scaling, and builds a new image with alpha
 * kept.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Scales images to a given size by nearest neighbour, keeping alpha.
 */
public final class ImageScaler {

    private ImageScaler() {
    }

    public static final Image resize(Image src, int width, int height) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int[] srcPixels = new int[srcWidth * srcHeight];
        src.getRGB(srcPixels, 0, srcWidth, 0, 0, srcWidth, srcHeight);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int row = (y * srcHeight / height) * srcWidth;
            for (int x = 0; x < width; x++) {
                // Integer division floors; for width 2 scaled to 4, x = 0..3 picks source columns
                // 0, 0, 1, 1.
                pixels[y * width + x] = srcPixels[row + x * srcWidth / width];
            }
        }
        return Image.createRGBImage(pixels, width, height, true);
    }
}
