import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public final class GameScreen extends GameCanvas
{

    TileSet title = new TileSet();

    public GameScreen(MIDlet m, Display d) throws Exception
    {
        super(d);
        RecordStore rs = RecordStore.openRecordStore("GloftMORA", true);
        if (rs.getNumRecords() > 0)
        {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
            for (int i = 0; i < GameData.stateTable.length; i++)
                GameData.stateTable[i] = in.readInt();
        }
        rs.closeRecordStore();
        title.loadScreen("/title.bin", 0, 0);
        title.buildFrames(Image.createImage("/title.png"));
    }

    protected void paint(Graphics g)
    {
        g.setColor(GameData.paletteTable[0]);
        g.fillRect(0, 0, getWidth(), getHeight());
        title.drawFrame(g, 0, getWidth() / 2, getHeight() / 2, 0, Graphics.HCENTER | Graphics.VCENTER);
    }

    public static void saveRecords() throws Exception
    {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(b);
        for (int i = 0; i < GameData.stateTable.length; i++)
            out.writeInt(GameData.stateTable[i]);
        byte data[] = b.toByteArray();
        RecordStore rs = RecordStore.openRecordStore("GloftMORA", true);
        if (rs.getNumRecords() == 0)
            rs.addRecord(data, 0, data.length);
        else
            rs.setRecord(1, data, 0, data.length);
        rs.closeRecordStore();
    }

    public static void shiftImagePixels(Image image, int ai[], int i, int j, int k, int l, int i1, int j1)
    {
        image.getRGB(ai, i, j, k, l, i1, j1);
    }

}
