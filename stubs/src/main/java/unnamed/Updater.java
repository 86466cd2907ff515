// Stand-in for the update checker the plug-in calls (stubs/, see README): it asks no server, so it finds no update.
package unnamed;

public class Updater {

	public static void init() {
	}
}
