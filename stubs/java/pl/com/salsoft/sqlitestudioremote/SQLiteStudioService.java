// Stand-in for SQLiteStudio's remote-database service (pl.com.salsoft.sqlitestudioremote), written from the app's callers.
// The real service opens the app's databases to a desktop SQLiteStudio over the network; this one
// only keeps whether it was started, and opens nothing.
package pl.com.salsoft.sqlitestudioremote;

import android.content.Context;

public class SQLiteStudioService {

    private static SQLiteStudioService instance;

    private boolean running;

    private SQLiteStudioService() {
    }

    public static synchronized SQLiteStudioService instance() {
        if (instance == null)
            instance = new SQLiteStudioService();
        return instance;
    }

    public void start(Context context) {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
