/*
 * Each request to the screen goes through emit into one event of UIChangeLiveData, and the page
 * observes those events through getUC. The lifecycle hooks are empty here for subclasses to
 * override, and onStateChanged drives them. model is set only by the two-argument constructor and
 * is null otherwise.
 */
package com.jalbero.library_mvvm.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.jalbero.library_mvvm.bus.event.SingleLiveEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of every page view model. The page adds it as an observer of its lifecycle, which calls
 * onCreate/onResume/onPause/onStop/onDestroy, and observes getUC() to carry out what the view model
 * asks of the screen: the loading dialog, starting a page, finishing. These requests may be made
 * from any thread.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleEventObserver {
    protected BaseModel model;
    private final UIChangeLiveData uc = new UIChangeLiveData();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public BaseViewModel(@NonNull Application application, BaseModel model) {
        super(application);
        this.model = model;
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    /**
     * Shows the loading dialog with the default text 请稍后....
     */
    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        emit(uc.showDialogEvent, title);
    }

    public void dismissDialog() {
        // Void events carry null; observers react to the event itself, not to its value.
        emit(uc.dismissDialogEvent, null);
    }

    /**
     * The page gets a map with the class under ParameterField.CLASS and, when given, the bundle
     * under ParameterField.BUNDLE.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        emit(uc.startActivityEvent, params);
    }

    public void finish() {
        emit(uc.finishEvent, null);
    }

    public void registerRxBus() {
    }

    public void removeRxBus() {
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // ON_START and ON_ANY fall through to default and have no hook.
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_STOP:
                onStop();
                break;
            case ON_DESTROY:
                onDestroy();
                break;
            default:
                break;
        }
    }

    private static <T> void emit(MutableLiveData<T> event, T value) {
        // On the main thread setValue delivers at once. Elsewhere postValue hands the value to the
        // main thread, and if several posts arrive before it runs, only the last one is delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    /**
     * The event fields are private, but BaseViewModel can reach them, so only its methods fire
     * them. Pages get the events through the getters to observe them.
     */
    public static final class UIChangeLiveData {
        private final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }
    }

    /**
     * Keys of the map that startActivity emits. The page reads the class, and the bundle when
     * present, under them.
     */
    public static final class ParameterField {
        public static final String CLASS = "CLASS";
        public static final String BUNDLE = "BUNDLE";
    }
}
