/*
 * Fragment version of the data-bound base. onCreateView inflates the binding; onViewCreated gets
 * the view model, binds it to the view, observes its UI events with the view's lifecycle and calls
 * the subclass hooks. A fragment's view can be destroyed and rebuilt while the fragment lives, so
 * setup is split in two. Per-fragment work (the lifecycle observer, registerRxBus, and the
 * matching removal in onDestroy) happens once. Per-view work (the binding variable, the observers,
 * the dialog, initData and initViewObservable) repeats for every view.
 */
package com.jalbero.library_base.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jalbero.library_base.ui.LoadingDialog;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.bus.Messenger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Fragment form of BaseActivity. The view model exists from the first onViewCreated on (null
 * before) and lives as long as the fragment; each new view is bound to it again.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    /**
     * Replaced on each onCreateView.
     */
    protected V binding;
    protected VM viewModel;
    /**
     * Tied to one view: built from the context on the first showDialog, then cleared and set to
     * null in onDestroyView so the next view builds its own.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, before any view exists; viewModel is still null here.
        initParam();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // True only on the first view of this instance. Later views, for example after returning
        // from the back stack, reuse the view model, so neither the lifecycle observer nor
        // registerRxBus is added twice.
        boolean created = viewModel == null;
        if (created) {
            viewModel = createViewModel();
            // Observes the fragment's lifecycle, not the view's, so the view model follows the
            // whole fragment.
            getLifecycle().addObserver(viewModel);
        }
        binding.setVariable(initVariableId(), viewModel);
        // Uses the view's lifecycle, so the binding stops updating when this view is destroyed
        // rather than when the fragment is.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The observers use getViewLifecycleOwner, so a destroyed view's observers are removed and
        // each new view adds one fresh set instead of piling up duplicates.
        observeUiChanges();
        if (created) {
            viewModel.registerRxBus();
        }
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        // Same direct-superclass rule as the activity: a subclass of a concrete subclass falls
        // back to BaseViewModel.
        Type type = getClass().getGenericSuperclass();
        Class<VM> modelClass = type instanceof ParameterizedType
                ? (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1]
                : (Class<VM>) BaseViewModel.class;
        // The provider is scoped to this fragment, so sibling fragments of the same activity get
        // separate instances.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(modelClass);
    }

    private void observeUiChanges() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.getShowDialogEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String title) {
                showDialog(title);
            }
        });
        uc.getDismissDialogEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                dismissDialog();
            }
        });
        uc.getStartActivityEvent().observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                startActivity((Class<?>) params.get(BaseViewModel.ParameterField.CLASS),
                        (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE));
            }
        });
        uc.getFinishEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                // The finish event closes the hosting activity, not just this fragment.
                requireActivity().finish();
            }
        });
    }

    /**
     * The layout id inflated in onCreateView.
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * The BR id of the view model variable in the layout.
     */
    public abstract int initVariableId();

    /**
     * Runs in onCreate, before any view or view model exists.
     */
    public void initParam() {
    }

    /**
     * Runs each time a view is made, once it is bound.
     */
    public void initData() {
    }

    /**
     * Runs after initData on every new view.
     */
    public void initViewObservable() {
    }

    /**
     * requireContext throws IllegalStateException if the fragment is detached.
     */
    public void showDialog(String title) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext());
        }
        loadingDialog.setMessage(title);
        loadingDialog.show();
    }

    /**
     * Does nothing before the first showDialog or after onDestroyView.
     */
    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // Same contract as the activity overload: a null bundle adds no extras.
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadingDialog != null) {
            loadingDialog.clear();
            // Nulled so the next view builds a new dialog from its current context.
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fragment destroyed before any view was created never got a view model.
        if (viewModel != null) {
            Messenger.getDefault().unregister(viewModel);
            viewModel.removeRxBus();
        }
    }
}
