package core;

import android.app.Activity;

import java.util.Stack;

/**
 * The screens that stand open, the newest on top: each screen pushes itself when created and the
 * top entry goes when one is destroyed.
 */
public final class ContextHolder {
    public static ContextHolder instance;
    public static Stack<Activity> activityStack;
}
