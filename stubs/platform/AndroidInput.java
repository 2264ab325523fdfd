package platform;

import android.content.Context;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import core.InputProcessor;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for libGDX's AndroidInput (the backend's core.Input).
 * Touches on the content view and the activity's keys go straight to the processor, in screen
 * coordinates with y from the top. The object is also the lock around the processor and touch state.
 */
public class AndroidInput implements core.Input, View.OnTouchListener {
    public static final int MAX_POINTERS = 20;

    public final View view;
    public Vibrator vibrator;
    public InputProcessor processor;
    public final int[] touchX = new int[MAX_POINTERS];
    public final int[] touchY = new int[MAX_POINTERS];
    public final boolean[] touched = new boolean[MAX_POINTERS];
    public final Set<Integer> caughtKeys = new HashSet<>();

    public AndroidInput(View view, Vibrator vibrator) {
        this.view = view;
        this.vibrator = vibrator;
        view.setOnTouchListener(this);
    }

    @Override
    public synchronized void setCatchKey(int keycode, boolean catchKey) {
        if (catchKey) {
            caughtKeys.add(keycode);
        } else {
            caughtKeys.remove(keycode);
        }
    }

    public synchronized boolean isCatchKey(int keycode) {
        return caughtKeys.contains(keycode);
    }

    public void setOnscreenKeyboardVisible(boolean visible) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            manager.showSoftInput(view, 0);
        } else {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public synchronized boolean onTouch(View touchedView, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            for (int index = 0; index < event.getPointerCount(); index++) {
                int pointer = event.getPointerId(index);
                if (pointer >= MAX_POINTERS || !touched[pointer]) {
                    continue;
                }
                touchX[pointer] = (int) event.getX(index);
                touchY[pointer] = (int) event.getY(index);
                if (processor != null) {
                    processor.touchDragged(touchX[pointer], touchY[pointer], pointer);
                }
            }
            return true;
        }
        int index = event.getActionIndex();
        int pointer = event.getPointerId(index);
        if (pointer >= MAX_POINTERS) {
            return true;
        }
        int x = (int) event.getX(index);
        int y = (int) event.getY(index);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                touchX[pointer] = x;
                touchY[pointer] = y;
                touched[pointer] = true;
                if (processor != null) {
                    processor.touchDown(x, y, pointer, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                touchX[pointer] = x;
                touchY[pointer] = y;
                touched[pointer] = false;
                if (processor != null) {
                    processor.touchUp(x, y, pointer, 0);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** A key press from the activity; true when the key is caught, so Android does not act on it. */
    public synchronized boolean keyDown(int keycode, KeyEvent event) {
        if (processor != null) {
            processor.keyDown(keycode);
            // Android's delete key types no character; the text field expects a backspace.
            int character = keycode == KeyEvent.KEYCODE_DEL ? '\b' : event.getUnicodeChar();
            if (character != 0) {
                processor.keyTyped((char) character);
            }
        }
        return isCatchKey(keycode);
    }

    /** A key release from the activity; true when the key is caught. */
    public synchronized boolean keyUp(int keycode) {
        if (processor != null) {
            processor.keyUp(keycode);
        }
        return isCatchKey(keycode);
    }
}
