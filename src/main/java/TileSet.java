/*
 * Holds one Gfx sheet and passes most calls straight through to it. Three methods add their own
 * work. drawAt can rotate the position using the flags field and then passes the same flags to the
 * draw. buildFrames cuts every module out of one source image into its own RGB image, through the
 * shared static Gfx.pixelBuffer. loadScreen sets the static Gfx.loadX and loadY before loading, so
 * the sheet is loaded with that origin.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class TileSet
{

    /**
     * Passed to the sheet as draw flags by drawAt; if bit 2 or bit 4 (mask 6) is set, drawAt also
     * swaps the coordinates.
     */
    public int flags;
    public Gfx sheet;

    public TileSet()
    {
        sheet = new Gfx();
    }

    public final void drawFrame(Graphics g, int i, int j, int k, int l, int i1)
    {
        sheet.drawFrame(g, i, j, k, l, i1);
    }

    public final void setRegion(int i, int j, int k, int l)
    {
        sheet.setRegion(i, j, k, l);
    }

    public final void reset()
    {
        sheet.reset();
    }

    public final void setCell(int i, int j)
    {
        sheet.setCell(i, j);
    }

    public final int measure(int i)
    {
        return sheet.measure(i);
    }

    public final void drawItem(Graphics g, int i, int j, int k, int l)
    {
        sheet.drawItem(g, i, j, k, l);
    }

    public final void drawAt(Graphics g, int i, int j, int k)
    {
        // rotated drawing: swap the coordinates and mirror against the 240 pixel edge
        if ((flags & 6) != 0)
        {
            // Example: j=10, k=20 and a frame width of 30 give j=20 and k=240-10-30-1=199.
            int l = j;
            j = k;
            k = 240 - l - sheet.getWidth(i) - 1;
        }
        sheet.drawItem(g, i, j, k, flags);
    }

    public final void advance(int i)
    {
        sheet.advance(i);
    }

    public final int lookupCell(int i, int j)
    {
        return sheet.lookupCell(i, j);
    }

    public final int getOffset(int i)
    {
        return sheet.getOffset(i);
    }

    public final int getHeight(int i)
    {
        return sheet.getHeight(i);
    }

    public final int getCount()
    {
        // Reads the sheet's frameCount field directly rather than through a Gfx method.
        return sheet.frameCount;
    }

    public final int indexOf(int i, int j)
    {
        return sheet.indexOf(i, j);
    }

    public final void fillInts(int ai[], int i, int j, int k, int l)
    {
        sheet.fillInts(ai, i, j, k, l);
    }

    public final void drawText(Graphics g, String s, int i, int j, int k)
    {
        sheet.drawText(g, s, i, j, k);
    }

    public final void loadBytes(byte abyte0[], int i)
    {
        sheet.loadBytes(abyte0, i);
    }

    public final int[] getArray(int i)
    {
        return sheet.getArray(i);
    }

    public final void buildFrames(Image image)
    {
        // Replaces any earlier images with a single row that holds one slot per module.
        sheet.moduleImages = new Image[1][sheet.moduleCount];
        for(int i = 0; i < sheet.moduleCount; i++)
        {
            // The & 0xffff masks read each stored module value as an unsigned 16-bit number.
            GameScreen.shiftImagePixels(image, Gfx.pixelBuffer, 0, sheet.moduleWidth[i] & 0xffff, sheet.moduleX[i] & 0xffff, sheet.moduleY[i] & 0xffff, sheet.moduleWidth[i] & 0xffff, sheet.moduleHeight[i] & 0xffff);
            // The image is built from the buffer straight away, before the next pass of the loop
            // fills it with the next module.
            sheet.moduleImages[0][i] = Image.createRGBImage(Gfx.pixelBuffer, sheet.moduleWidth[i] & 0xffff, sheet.moduleHeight[i] & 0xffff, true);
        }

    }

    public final void drawLabel(Graphics g, String s, int i, int j, int k)
    {
    	sheet.drawLabel(g, s, i, j, k);
    }

    public final void loadScreen(String s, int i, int j)
    {
        // These are static fields of Gfx, so they are set before load is called and they affect
        // every sheet.
        Gfx.loadX = i;
        Gfx.loadY = j;
        sheet.load(s);
    }
  
}
