// Stand-in for the Vserv ad SDK, which can't be had here: it shows no ad and starts the game at once.
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager
{

    public static boolean startMainApp;

    public VservManager(MIDlet m, Hashtable h)
    {
        ((GloftMORA) m).constructorMainApp();
    }

    public void showAtStart()
    {
        startMainApp = true;
        GloftMORA.instance.startMainApp();
    }

}
