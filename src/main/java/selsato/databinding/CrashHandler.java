package selsato.databinding;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Default handler of uncaught exceptions: writes the crash to crash.log in the app's files, then
 * hands it to the handler that was installed before (or ends the process when there was none).
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final CrashHandler INSTANCE = new CrashHandler();

    public Thread.UncaughtExceptionHandler defaultHandler;

    public Context context;

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashHandler", "uncaught exception in " + thread.getName(), throwable);
        if (context != null) {
            try (PrintWriter writer = new PrintWriter(new FileWriter(new File(context.getFilesDir(), "crash.log"), true))) {
                writer.println(System.currentTimeMillis() + " " + thread.getName());
                throwable.printStackTrace(writer);
            } catch (IOException e) {
                Log.e("CrashHandler", "crash log not written", e);
            }
        }
        // A second start-up in one process (tests) finds this handler already installed.
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }
}
