/*
 * Base for data-bound activities. onCreate builds the binding, gets the view model, routes the
 * view model's UI-change events to the dialog, navigation and finish actions, and then calls the
 * subclass hooks. The hooks run in a fixed order: initParam first, then initData and
 * initViewObservable after the view model is bound and its bus is registered. onDestroy clears the
 * loading dialog, unregisters the view model from Messenger and calls removeRxBus, which pairs
 * with the registerRxBus call made in onCreate.
 */
package com.jalbero.library_base.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jalbero.library_base.ui.LoadingDialog;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.bus.Messenger;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Data-bound page with a view model. The view model's class is the second type argument of the
 * page's superclass (BaseViewModel for a raw subclass); it is bound under initVariableId(),
 * follows the page lifecycle and listens on the bus while the page lives.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity {
    /**
     * Set in onCreate from the layout id that initContentView returns; null until then.
     */
    protected V binding;
    protected VM viewModel;
    /**
     * Built on the first showDialog and reused by later calls, so one dialog instance serves the
     * whole page.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding and viewModel are still null here, so initParam must not touch them.
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        // Created after the binding exists, because the next line hands it to the layout.
        viewModel = createViewModel();
        binding.setVariable(initVariableId(), viewModel);
        // With an owner set, LiveData used in layout expressions updates the views while the
        // activity is active.
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        // The UI events are observed with this activity as owner, so LiveData delivers them only
        // while it is at least started and drops the observers on destroy.
        observeUiChanges();
        viewModel.registerRxBus();
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        // getGenericSuperclass sees only the direct superclass. If class B extends A and A extends
        // BaseActivity<X, Y>, B sees the plain class A and falls back to BaseViewModel.
        Type type = getClass().getGenericSuperclass();
        Class<VM> modelClass = type instanceof ParameterizedType
                ? (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1]
                : (Class<VM>) BaseViewModel.class;
        // A provider keyed to this activity returns the same view model across configuration
        // changes; the factory builds it only on the first get.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(modelClass);
    }

    private void observeUiChanges() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.getShowDialogEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                showDialog(title);
            }
        });
        uc.getDismissDialogEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                dismissDialog();
            }
        });
        uc.getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                // The map must hold a Class under CLASS. If BUNDLE is absent the cast yields null
                // and the page starts without extras.
                startActivity((Class<?>) params.get(BaseViewModel.ParameterField.CLASS),
                        (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE));
            }
        });
        uc.getFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                finish();
            }
        });
    }

    /**
     * The layout resource id handed to DataBindingUtil.setContentView.
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * The BR id of the view model variable in the layout.
     */
    public abstract int initVariableId();

    /**
     * Runs before the layout is set, e.g. to read the intent.
     */
    public void initParam() {
    }

    /**
     * Runs once the layout is set and the view model is bound.
     */
    public void initData() {
    }

    /**
     * Runs last in onCreate, after initData, so subclasses can observe view model fields that are
     * already set up.
     */
    public void initViewObservable() {
    }

    public void showDialog(String title) {
        // A finishing activity gets no new dialog, and an existing dialog keeps its old message.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // A second call while the dialog is up just sets the new message on the same instance.
        loadingDialog.setMessage(title);
        loadingDialog.show();
    }

    /**
     * Does nothing before the first showDialog.
     */
    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Overload used by the start-activity event; a null bundle adds no extras to the intent.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.clear();
        }
        // Undoes the bus registration from onCreate after super.onDestroy has run.
        Messenger.getDefault().unregister(viewModel);
        viewModel.removeRxBus();
    }
}
