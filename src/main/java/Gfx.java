import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class Gfx
{

    static int pixelBuffer[];
    static int loadX;
    static int loadY;
    int moduleCount;
    short moduleX[];
    short moduleY[];
    short moduleWidth[];
    short moduleHeight[];
    Image moduleImages[][];
    int frameCount;
    int frameOffset[];
    int pieceModule[];
    int pieceX[];
    int pieceY[];
    private int spacing;
    private int region[];
    private byte data[];
    private int pos;

    void load(String s)
    {
        try
        {
            InputStream in = getClass().getResourceAsStream(s);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i; (i = in.read()) >= 0; )
                out.write(i);
            loadBytes(out.toByteArray(), 0);
        }
        catch (IOException e) { }
    }

    void loadBytes(byte abyte0[], int i)
    {
        data = abyte0;
        pos = i;
        moduleCount = u8();
        moduleX = new short[moduleCount];
        moduleY = new short[moduleCount];
        moduleWidth = new short[moduleCount];
        moduleHeight = new short[moduleCount];
        for (int m = 0; m < moduleCount; m++)
        {
            moduleX[m] = (short) (s16() + loadX);
            moduleY[m] = (short) (s16() + loadY);
            moduleWidth[m] = s16();
            moduleHeight[m] = s16();
            if (pixelBuffer == null || pixelBuffer.length < moduleWidth[m] * moduleHeight[m])
                pixelBuffer = new int[moduleWidth[m] * moduleHeight[m]];
        }
        frameCount = u8();
        frameOffset = new int[frameCount + 1];
        int n = (data.length - pos) / 5;
        pieceModule = new int[n];
        pieceX = new int[n];
        pieceY = new int[n];
        for (int f = 0; f < frameCount; f++)
        {
            frameOffset[f + 1] = frameOffset[f] + u8();
            for (int p = frameOffset[f]; p < frameOffset[f + 1]; p++)
            {
                pieceModule[p] = u8();
                pieceX[p] = s16();
                pieceY[p] = s16();
            }
        }
    }

    private int u8()
    {
        return data[pos++] & 0xff;
    }

    private short s16()
    {
        pos += 2;
        return (short) (data[pos - 2] << 8 | data[pos - 1] & 0xff);
    }

    int getWidth(int i)
    {
        return moduleWidth[i];
    }

    int getHeight(int i)
    {
        return moduleHeight[i];
    }

    int getOffset(int i)
    {
        return frameOffset[i];
    }

    int lookupCell(int i, int j)
    {
        return pieceModule[frameOffset[i] + j];
    }

    int indexOf(int i, int j)
    {
        for (int k = frameOffset[i]; k < frameOffset[i + 1]; k++)
            if (pieceModule[k] == j)
                return k - frameOffset[i];
        return -1;
    }

    int[] getArray(int i)
    {
        int ai[] = new int[frameOffset[i + 1] - frameOffset[i]];
        System.arraycopy(pieceModule, frameOffset[i], ai, 0, ai.length);
        return ai;
    }

    void setCell(int i, int j)
    {
        pieceModule[i] = j;
    }

    void fillInts(int ai[], int i, int j, int k, int l)
    {
        ai[2] = ai[3] = 0;
        for (int p = frameOffset[i]; p < frameOffset[i + 1]; p++)
        {
            ai[2] = Math.max(ai[2], pieceX[p] + moduleWidth[pieceModule[p]]);
            ai[3] = Math.max(ai[3], pieceY[p] + moduleHeight[pieceModule[p]]);
        }
        ai[0] = j - shift(l, ai[2], Graphics.HCENTER, Graphics.RIGHT);
        ai[1] = k - shift(l, ai[3], Graphics.VCENTER, Graphics.BOTTOM);
    }

    private static int shift(int a, int n, int c, int e)
    {
        return (a & c) != 0 ? n / 2 : (a & e) != 0 ? n : 0;
    }

    int measure(int i)
    {
        int ai[] = new int[4];
        fillInts(ai, i, 0, 0, 0);
        return ai[2];
    }

    void drawItem(Graphics g, int i, int j, int k, int l)
    {
        int ai[] = { g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight() };
        if (region != null)
            g.clipRect(region[0], region[1], region[2], region[3]);
        g.drawRegion(moduleImages[0][i], 0, 0, moduleWidth[i], moduleHeight[i], l, j, k, Graphics.TOP | Graphics.LEFT);
        g.setClip(ai[0], ai[1], ai[2], ai[3]);
    }

    void drawFrame(Graphics g, int i, int j, int k, int l, int i1)
    {
        int ai[] = new int[4];
        fillInts(ai, i, j, k, i1);
        for (int p = frameOffset[i]; p < frameOffset[i + 1]; p++)
            drawItem(g, pieceModule[p], ai[0] + pieceX[p], ai[1] + pieceY[p], l);
    }

    void advance(int i)
    {
        spacing = i;
    }

    void drawText(Graphics g, String s, int i, int j, int k)
    {
        int w = 0;
        for (int c = 0; c < s.length(); c++)
            w += getWidth(s.charAt(c) - 32) + spacing;
        i -= shift(k, w, Graphics.HCENTER, Graphics.RIGHT);
        j -= shift(k, getHeight(0), Graphics.VCENTER, Graphics.BOTTOM);
        for (int c = 0; c < s.length(); c++)
        {
            drawItem(g, s.charAt(c) - 32, i, j, 0);
            i += getWidth(s.charAt(c) - 32) + spacing;
        }
    }

    void drawLabel(Graphics g, String s, int i, int j, int k)
    {
        for (int n; (n = s.indexOf('\n')) >= 0; j += getHeight(0))
        {
            drawText(g, s.substring(0, n), i, j, k);
            s = s.substring(n + 1);
        }
        drawText(g, s, i, j, k);
    }

    void setRegion(int i, int j, int k, int l)
    {
        region = new int[] { i, j, k, l };
    }

    void reset()
    {
        region = null;
        spacing = 0;
    }

}
