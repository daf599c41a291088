/*
 * Entry point of the MIDlet: the first startApp shows a start-up ad through VservManager, and once
 * VservManager.startMainApp is set, each startApp call goes to startMainApp, which builds the
 * GameScreen the first time and resumes it afterwards. The Hashtable of ad settings is built once
 * per start-up flow, and isStartInstanceRunning stops repeat startApp calls from building a second
 * VservManager. pauseApp forwards to pauseMainApp only after the game has started. destroyApp
 * saves records and shuts the canvas down only if an engine exists.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GloftMORA extends MIDlet {

	public static GloftMORA instance;
    public static GameScreen gameEngine = null;
	static Hashtable configHashTable;

	static MIDlet vservMidlet;
	static boolean isStartInstanceRunning;

	public final void startMainApp()
	{
		int keyCodes[] = {
				-6, -7, -5, -1, -2, -3, -4
		};
		// If the constructor throws, gameEngine stays null and the next start tries again; if init
		// throws, the field is already assigned, so later starts call resume.
		if (gameEngine == null)
			try
			{
				gameEngine = new GameScreen(this, Display.getDisplay(this));
				gameEngine.init();
			}
			catch(Exception exception)
			{
                                      System.out.println(exception.getMessage());
                                exception.printStackTrace();
			}
		else
			gameEngine.resume();
	}

	public final void pauseMainApp()
	{
	}

	public final void destroyApp(boolean flag)
	{
		// With no engine the game never started, so there is nothing to save or shut down.
		if(gameEngine != null)
		{
			try
			{
				GameScreen.saveRecords();
			}
			catch(Exception _ex) { }
			GameCanvas.shutdown();
		}
	}

	public final void pauseApp()
	{
		// Vserv code for onPause: the game is only paused once it has been started
		if (!VservManager.startMainApp) {
			return;
		}
		pauseMainApp();
	}

	public void constructorMainApp()
	{
		// Vserv code for passing the instance
		instance = this;
	}

	protected void startApp() {

		if (VservManager.startMainApp) {
			startMainApp();
			return;
		}
		if (isStartInstanceRunning) {
			return;
		}
		isStartInstanceRunning = true;

			configHashTable = new Hashtable();

			// parameters passed to initialize VservManager
			configHashTable.put("staticAdOnlyOnFailure", "false");
			configHashTable.put("staticAdTemplate", "staticAd_start.txt");
			configHashTable.put("zoneId", "YOUR_ZONE_ID");

			configHashTable.put("viewMandatory", "true");
			configHashTable.put("staticAdPosition", "0");
			configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
			// Allowed ad sizes as width x height pairs separated by "|".
			configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
			
			configHashTable.put("showAds", "true");
			VservManager vservManager = new VservManager(this, configHashTable);
			vservManager.showAtStart();
	}

	}
