/*
 * Declares three native methods that take a Context, and runs a native class initializer when the
 * class loads.
 */
package com.calromex.virtual;

import android.content.Context;

import cn.xing.protect.NativeUtil;

public class zza {
    private native boolean zzzb(Context context);
    public static native void zzaa(Context context);
    public native void zzza(Context context);
    static {
        NativeUtil.classesInit0(1);
    }
    
}
