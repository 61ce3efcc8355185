/*
 * Static logging helpers gated by level. Each public method checks one flag, and most then compute
 * the caller's simple class name and a message prefixed with the file, method and line of stack
 * frames. All flags come from one level number derived from enabled, first when the class loads
 * and again on each configure call.
 */
package app.torvania.support;

public class Logger {
    private static boolean enabled = true;
    /**
     * Declaration order matters: level reads enabled and the flags below read level, so those
     * fields must stay after it.
     */
    private static int level = enabled ? 2 : 7;
    private static boolean noTrace = false;
    /**
     * With level 2 every flag is true (1 is below 6, 5, 4, 3 and 2), and with level 7 every flag
     * is false, so the levels are either all on or all off.
     */
    private static boolean verboseEnabled = level - 1 < 6;
    private static boolean debugEnabled = level - 1 < 5;
    private static boolean infoEnabled = level - 1 < 4;
    private static boolean warnEnabled = level - 1 < 3;
    private static boolean errorEnabled = level - 1 < 2;
    private static int baseDepth = 4;
    private static int extraDepth = 1;

    public static void configure(boolean enable, boolean traceEnabled, int addExtraDepth) {
        // Recomputes level and every flag. extraDepth sets how many frames buildMessage prints,
        // and traceEnabled false makes buildMessage return msg unchanged.
        extraDepth = addExtraDepth;
        noTrace = !traceEnabled;
        enabled = enable;
        level = enable ? 2 : 7;
        verboseEnabled = level - 1 < 6;
        debugEnabled = level - 1 < 5;
        infoEnabled = level - 1 < 4;
        warnEnabled = level - 1 < 3;
        errorEnabled = level - 1 < 2;
    }

    public static void warn(String msg) {
        if (warnEnabled) {
            callerClassName();
            buildMessage(msg);
        }
    }

    public static void verbose(String msg) {
        if (verboseEnabled) {
            callerClassName();
            buildMessage(msg);
        }
    }

    public static void verboseWithException(String msg, Exception exception) {
        if (verboseEnabled) {
            callerClassName();
            buildMessage(msg);
        }
    }
    
    public static void warnWithException(String msg, Exception exception) {
        if (warnEnabled) {
            callerClassName();
            buildMessage(msg);
        }
    }

    public static void verboseWithThrowable(String msg, Throwable throwable) {
        if (verboseEnabled) {
            callerClassName();
            buildMessage(msg);
        }
    }

    private static String callerClassName() {
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String callerClassName = "";
        // baseDepth counts from the innermost frame, so it points at the Logger's caller only
        // while the current call chain stays as it is; adding a wrapper method shifts it. The
        // regex strips everything up to the last dot, turning "a.b.Foo" into "Foo".
        if (stackTrace.length > baseDepth) {
            callerClassName = stackTrace[baseDepth].getClassName();
            callerClassName = callerClassName.replaceAll(".*\\.", "");
        }
        return callerClassName;
    }

    public static void info(String msg) {
        if (infoEnabled) {
            callerClassName();
            buildMessage(msg);
        }
    }

    public static void debug(final String msg) {
        if (debugEnabled) {
            callerClassName();
            buildMessage(msg);
        }
    }

    public static void debugWithTag(String tag, String msg) {
        if (debugEnabled) {
            buildMessage(msg);
        }
    }

    public static void error(String msg, Throwable throwable) {
        if (errorEnabled) {
            callerClassName();
            buildMessage(msg);
        }
    }

    public static void debugWithThrowable(String msg, Throwable th) {
        if (debugEnabled) {
            callerClassName();
            buildMessage(msg);
        }
    }

    private static String buildMessage(String msg) {
        if(noTrace){
            return msg;
        }
        int depth = baseDepth;
        int depthEx = depth + extraDepth;
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        StringBuilder buffer = new StringBuilder();
        for(int index = depth; index < depthEx && stack.length > index; index++) {
            if(stack[index].getLineNumber()==1){
                depthEx++;
                continue;
            }
            buffer.append('[');
            buffer.append(stack[index].getFileName());
            buffer.append(":");
            buffer.append(stack[index].getMethodName());
            buffer.append(":");
            buffer.append(stack[index].getLineNumber());
            buffer.append("] ");
        }
        buffer.append(msg);
        return buffer.toString();
    }
}
