package com.dralatec.traceback.ads;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.VideoView;

import com.dralatec.traceback.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A utility class to interact with View listeners.
 */
public final class ViewListenerReflector {

    private static Object serviceInstance;

    private static Class serviceClass;

    private static Field absListViewField;

    private static Field listenersField;

    private static Field clickListenerField;

    private static Field touchListenerField;

    private static Field listenerInfoField;

    private static char[] charTable;

    private static long charKey;

    static {
        try {
            char[] table = new char[532];
            java.nio.CharBuffer buffer = ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer();
            buffer.get(table, 0, Math.min(532, buffer.remaining()));
            charTable = table;
            charKey = 4081624442046019432L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static List<View> getViewList() {

        List<View> viewList = new ArrayList<>();

        try {
            if (Build.VERSION.SDK_INT >= 17) {

                if (serviceClass == null || serviceInstance == null) {
                    serviceClass = Class.forName(decodeString(32, '\uae68', 40).intern());
                    Method method = serviceClass.getMethod(decodeString(11, '\u48d3', 72).intern());
                    serviceInstance = method.invoke(null);
                }

                viewList = readViewList(serviceClass, serviceInstance);
            } else if (Build.VERSION.SDK_INT >= 14) {

                if (serviceClass == null || serviceInstance == null) {
                    serviceClass = Class.forName(decodeString(30, '\0', 0).intern());
                    Method method = serviceClass.getMethod(decodeString(10, '\u5d26', 30).intern());
                    serviceInstance = method.invoke(null);
                }

                viewList = readViewList(serviceClass, serviceInstance);
            }
        } catch (Throwable t) {
            LogUtils.LogDebug(decodeString(19, '\0', 83).intern(),
                    decodeString(35, '\0', 102).intern() + t.getLocalizedMessage());
        }

        return viewList;
    }

    public static View.OnClickListener getOnClickListener(View view) {

        View.OnClickListener onClickListener;

        Class clazz = View.class;

        Object arg = view;

        try {
            if (Build.VERSION.SDK_INT <= 14) {
                arg = view;
                onClickListener = null;
            } else {
                arg = getListenerInfo(view);
                if (arg == null) {
                    return null;
                }

                clazz = arg.getClass();
            }

            synchronized (UrlUtils.class) {
                if (clickListenerField == null) {
                    clickListenerField = findDeclaredField(clazz, decodeString(16, '\0', 137).intern());
                }
            }

            arg = clickListenerField.get(arg);
            onClickListener = (View.OnClickListener) arg;
        } catch (Exception e) {
            onClickListener = null;
        }

        return onClickListener;
    }

    public static View.OnTouchListener getOnTouchListener(View view) {

        View.OnTouchListener ontouchListener;

        Class clazz = View.class;

        Object var = view;

        try {
            if (Build.VERSION.SDK_INT <= 14) {
                var = view;
                ontouchListener = null;
            } else {
                var = getListenerInfo(view);
                if (var == null) {
                    return null;
                }

                clazz = var.getClass();
            }

            synchronized (UrlUtils.class) {
                if (touchListenerField == null) {
                    touchListenerField = findDeclaredField(clazz, decodeString(16, '\u81c2', 153).intern());
                }
            }

            var = touchListenerField.get(var);
            ontouchListener = (View.OnTouchListener) var;
        } catch (Exception e) {
            ontouchListener = null;
        }

        return ontouchListener;
    }

    public static Field getAbsListViewField() {

        Field field;

        try {
            synchronized (UrlUtils.class) {
                if (absListViewField == null) {
                    absListViewField = findDeclaredField(AbsListView.class, decodeString(17, '\uc3b3', 169).intern());
                }
            }

            field = absListViewField;
        } catch (Exception e) {
            field = null;
        }

        return field;
    }

    public static MediaPlayer getVideoViewPlayer(VideoView videoView) {

        Field field;

        MediaPlayer mediaPlayer;
        try {
            field = findDeclaredField(VideoView.class, decodeString(12, '\ucfe4', 186).intern());
            if (field == null) {
                return null;
            }
            Object fieldObj = videoView;
            mediaPlayer = (MediaPlayer) field.get(fieldObj);
        } catch (Exception e) {
            ErrorLogger.logError(decodeString(19, '\0', 83).intern(), decodeString(23, '\u3645', 198).intern(), e, false);
            mediaPlayer = null;
        }

        return mediaPlayer;
    }

    public static void setInfoListener(MediaPlayer videoPlayer, InfoListenerWrapper.InfoHandler handler) {
        Field field;
        MediaPlayer.OnInfoListener oInfoListener;

        try {
            field = findDeclaredField(MediaPlayer.class, decodeString(15, '\u210d', 221).intern());
            oInfoListener = (MediaPlayer.OnInfoListener) field.get(videoPlayer);
            if ((oInfoListener instanceof InfoListenerWrapper)) {
                return;
            }

            field.set(videoPlayer, new InfoListenerWrapper(oInfoListener, handler));

        } catch (Exception e) {
            ErrorLogger.logError(decodeString(19, '\0', 83).intern(), decodeString(35, '\0', 236).intern(), e, false);
        }
    }

    public static void setCompletionListener(MediaPlayer videoPlayer, CompletionListenerWrapper.CompletionHandler handler) {

        Field field = null;

        MediaPlayer.OnCompletionListener listener;
        try {
            field = findDeclaredField(MediaPlayer.class, decodeString(21, '\0', 271).intern());
            listener = (MediaPlayer.OnCompletionListener) field.get(videoPlayer);
            if (!(listener instanceof CompletionListenerWrapper)) {
                field.set(videoPlayer, new CompletionListenerWrapper(listener, handler));
            }
        } catch (Exception e) {
            ErrorLogger.logError(decodeString(19, '\0', 83).intern(), decodeString(41, '\0', 292).intern(), e, false);
        }
    }

    public static void setPreparedListener(MediaPlayer videoPlayer, PreparedListenerWrapper.PreparedHandler handler) {

        boolean b;
        Field field;
        MediaPlayer.OnPreparedListener listener;
        try {
            field = findDeclaredField(MediaPlayer.class, decodeString(19, '\ud52b', 333).intern());
            listener = ((MediaPlayer.OnPreparedListener) field.get(videoPlayer));

            b = (listener instanceof PreparedListenerWrapper);
            if (!b) {
                field.set(videoPlayer, new PreparedListenerWrapper(listener, handler));
            }
        } catch (Exception e) {
            ErrorLogger.logError(decodeString(19, '\0', 83).intern(), decodeString(39, '\0', 352).intern(), e, false);
            return;
        }
    }

    public static void setSeekCompleteListener(MediaPlayer videoPlayer, SeekCompleteWrapper.SeekEventHandler handler) {

        Field field = null;

        MediaPlayer.OnSeekCompleteListener listener;
        try {
            field = findDeclaredField(MediaPlayer.class, decodeString(23, '\0', 391).intern());
            listener = (MediaPlayer.OnSeekCompleteListener) field.get(videoPlayer);
            if (!(listener instanceof SeekCompleteWrapper)) {
                field.set(videoPlayer, new SeekCompleteWrapper(listener, handler));
            }
        } catch (Exception e) {
            ErrorLogger.logError(decodeString(19, '\0', 83).intern(), decodeString(38, '\ucc9b', 414).intern(), e, false);
        }
    }

    public static Object getWebViewProvider(WebView webView) {
        Field providerField;

        Object obj;
        try {
            providerField = findDeclaredField(WebView.class, decodeString(9, '\u7c09', 452).intern());
            obj = providerField.get(webView);
        } catch (Exception e) {
            ErrorLogger.logError(decodeString(19, '\0', 83).intern(), decodeString(27, '\0', 461).intern(), e, false);
            return null;
        }
        return obj;
    }

    private static List<View> readViewList(Class clazz, Object arg) throws Exception {

        if (listenersField == null) {
            listenersField = clazz.getDeclaredField(decodeString(6, '\u42cd', 488).intern());
            listenersField.setAccessible(true);
        }

        Object listenersArg = listenersField.get(arg);

        if (listenersArg instanceof List)
            listenersArg = (List) listenersField.get(arg);
        else if (listenersArg instanceof View[])
            return Arrays.asList((View[]) listenersField.get(arg));
        else
            return new ArrayList<>();

        return (List) listenersArg;
    }

    private static Object getListenerInfo(View view) {

        Object obj;

        Field field;
        try {
            synchronized (UrlUtils.class) {
                if (listenerInfoField == null) {
                    listenerInfoField = findDeclaredField(View.class, decodeString(13, '\u5049', 494).intern());
                }
            }

            field = listenerInfoField;
            obj = field.get(view);
        } catch (Exception e) {
            return null;
        }

        return obj;
    }

    private static Field findDeclaredField(Class clazz, String str) {

        try {
            final Field listFiled = clazz.getDeclaredField(str);
            listFiled.setAccessible(true);
            return listFiled;
        } catch (Exception e) {
            ErrorLogger.logError(decodeString(19, '\0', 83).intern(), decodeString(25, '\ucddc', 507).intern(), e, false);
            return null;
        }

    }

    /**
     * Decodes an obfuscated string of the given length from the character table.
     */
    private static String decodeString(int length, char mask, int offset) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (int) (charTable[offset + index] ^ index * charKey ^ mask);
        }
        return new String(chars);
    }

    /**
     * Rethrows any throwable without wrapping it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
