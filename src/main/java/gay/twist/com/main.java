package gay.twist.com;

/** The program's main module: it runs the process globals of every module once per process. */
public class main {
    private static boolean processGlobalsRun = false;

    public static void initializeProcessGlobals() throws Exception {
        if (processGlobalsRun)
            return;
        // The flag is set before the call, so a throw or a call back into this method never runs
        // the globals a second time.
        processGlobalsRun = true;
        twist._process_globals();
    }
}
