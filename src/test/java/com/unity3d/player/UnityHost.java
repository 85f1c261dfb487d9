/*
 * Entry point run as a test: it opens the launcher activity and then calls each method named in
 * the "calls" system property by reflection, printing every result. Arguments are converted from
 * text, a matching public method is chosen by parameter types, String parameters get the raw word,
 * and the main looper is drained after each call.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * The start: Robolectric brings up MyGameApplication and UnityPlayerActivity, then this plays the
 * Unity engine and makes each ";"-separated call of -Dcalls ("Class.method arg arg") by name.
 * Args are typed by their form: 5 int, 5L long, 5.0 double, true/false boolean, else String;
 * a method whose parameter is a String at that place takes the word as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    @Test
    public void run() throws Exception {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        System.out.println("UnityPlayerActivity opened");
        // With no property, the empty string splits into one blank entry, which is skipped.
        for (String call : System.getProperty("calls", "").split(";")) {
            if (!call.isBlank()) System.out.println(call.trim() + " -> " + invoke(call.trim().split("\\s+")));
        }
    }

    private static Object invoke(String[] words) throws Exception {
        // With lastIndexOf, "EasEvent.OnEvent" splits into class EasEvent and method OnEvent; a
        // word without a dot makes substring(0, -1) throw.
        int dot = words[0].lastIndexOf('.');
        Class<?> type = Class.forName("com.unity3d.player." + words[0].substring(0, dot));
        String name = words[0].substring(dot + 1);
        Object[] args = new Object[words.length - 1];
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            String w = words[i + 1];
            // For example "5" becomes int, "-5L" becomes long -5, "1.5" or ".5" becomes double,
            // and "1." stays a String; an integer beyond int range makes parseInt throw
            // NumberFormatException.
            if (w.matches("-?\\d+")) { args[i] = Integer.parseInt(w); types[i] = int.class; }
            else if (w.matches("-?\\d+L")) { args[i] = Long.parseLong(w.substring(0, w.length() - 1)); types[i] = long.class; }
            else if (w.matches("-?\\d*\\.\\d+")) { args[i] = Double.parseDouble(w); types[i] = double.class; }
            else if (w.matches("true|false")) { args[i] = Boolean.parseBoolean(w); types[i] = boolean.class; }
            else { args[i] = w; types[i] = String.class; }
        }
        // An exact type match always replaces the current choice; otherwise the first method found
        // whose parameters each equal the parsed type or are String is kept, so with several loose
        // fits the result depends on the order getMethods returns them in.
        Method method = null;
        for (Method m : type.getMethods()) {
            Class<?>[] params = m.getParameterTypes();
            if (!m.getName().equals(name) || params.length != args.length) continue;
            boolean fits = true;
            for (int i = 0; i < args.length; i++) fits &= params[i] == types[i] || params[i] == String.class;
            if (Arrays.equals(params, types) || (fits && method == null)) method = m;
        }
        if (method == null) throw new NoSuchMethodException(String.join(" ", words));
        Class<?>[] params = method.getParameterTypes();
        // A String parameter receives the word as it was typed, so in "EasEvent.OnEvent abc123
        // level 5" the last argument is "5", not the int 5.
        for (int i = 0; i < args.length; i++) if (params[i] == String.class) args[i] = words[i + 1];
        // An instance method needs a no-argument constructor; static methods are called with a
        // null target.
        Object target = Modifier.isStatic(method.getModifiers()) ? null : type.getDeclaredConstructor().newInstance();
        Object result = method.invoke(target, args);
        // Work that the call posted to the main looper runs before its result is printed.
        shadowOf(Looper.getMainLooper()).idle();
        return method.getReturnType() == void.class ? "void" : result;
    }
}
