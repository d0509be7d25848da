/*
 * Checks ImageScaler.resize on a 2 x 2 image with one half-transparent pixel by growing, shrinking
 * and squashing it. Exact ARGB arrays are compared, so alpha is checked along with colour.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.valvavik.MainCanvas.Host;
import javax.microedition.lcdui.Image;
import org.junit.Test;

public class ImageScalerTest {

    private static int[] pixels(Image image) {
        int[] rgb = new int[image.getWidth() * image.getHeight()];
        image.getRGB(rgb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return rgb;
    }

    @Test
    public void resizeTakesTheNearestSourcePixelAndKeepsAlpha() throws InterruptedException {
        Host.start(); // images need the emulator's device
        int a = 0x80ff0000, b = 0xff00ff00, c = 0xff0000ff, d = 0xffffffff;
        Image src = Image.createRGBImage(new int[] {a, b, c, d}, 2, 2, true);

        Image grown = ImageScaler.resize(src, 4, 3);
        assertEquals(4, grown.getWidth());
        assertEquals(3, grown.getHeight());
        // Rows y * 2 / 3 give source rows 0, 0, 1, and columns x * 2 / 4 give 0, 0, 1, 1.
        assertArrayEquals(new int[] {a, a, b, b, a, a, b, b, c, c, d, d}, pixels(grown));

        // Shrinking 4 x 3 to 2 x 2 takes rows 0 and 1 of grown, which both hold a, a, b, b, and
        // columns 0 and 2, so c and d drop out.
        assertArrayEquals(new int[] {a, b, a, b}, pixels(ImageScaler.resize(grown, 2, 2)));
        // For width 3, x * 2 / 3 gives source columns 0, 0, 1 from the first row.
        assertArrayEquals(new int[] {a, a, b}, pixels(ImageScaler.resize(src, 3, 1)));
    }
}
