package cn.xing.protect;

/**
 * Stand-in for the protector's runtime, which loaded the native method bodies. The bodies are
 * Java now, so there is nothing to load.
 */
public class NativeUtil {
    public static void classesInit0(int index) {
    }

    public static void classes5Init0(int index) {
    }
}
