import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

public abstract class GameCanvas extends Canvas implements Runnable
{

    static boolean running;
    Display display;

    public GameCanvas(Display d)
    {
        display = d;
    }

    public final void init()
    {
        setFullScreenMode(true);
        display.setCurrent(this);
        running = true;
        new Thread(this).start();
    }

    public final void resume()
    {
        display.setCurrent(this);
        repaint();
    }

    public static void shutdown()
    {
        running = false;
    }

    public final void run()
    {
        while (running)
        {
            repaint();
            try
            {
                Thread.sleep(50);
            }
            catch (InterruptedException e) { }
        }
    }

}
