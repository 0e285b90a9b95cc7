// A plain stand-in for the ReYun tracking SDK, which no registry serves: it tracks nothing.
package com.reyun.tracking.common;

public class ReYunConst {

    public static boolean DebugMode = false;
}
