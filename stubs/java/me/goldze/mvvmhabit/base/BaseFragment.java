// Stand-in for MVVMHabit's BaseFragment: a data-binding Fragment that inflates its layout, creates its ViewModel
// (the VM type argument), binds it, ties it to the fragment's lifecycle and carries out the ViewModel's UI events.
package me.goldze.mvvmhabit.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the layout in onCreateView, then in onViewCreated creates the ViewModel from the VM
 * type argument, binds it with the view's lifecycle and wires its UI events before initData,
 * initViewObservable and registerRxBus. Unlike MVVMHabit's BaseFragment, it has no initParam or
 * initViewModel hook, and its loading dialog is a plain ProgressDialog instead of a
 * MaterialDialog.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel<?>> extends Fragment {
    public V binding;
    public VM viewModel;
    private ProgressDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewDataBinding();
        registorUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
        viewModel.registerRxBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            viewModel.removeRxBus();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding() {
        Class<?> modelClass = BaseViewModel.class;
        for (Class<?> c = getClass(); c != null && c != BaseFragment.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > 1 && args[1] instanceof Class) {
                    modelClass = (Class<?>) args[1];
                    break;
                }
            }
        }
        viewModel = (VM) new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get((Class<? extends BaseViewModel<?>>) modelClass);
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        getLifecycle().addObserver(viewModel);
    }

    private void registorUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.getShowDialogEvent().observe(getViewLifecycleOwner(), this::showDialog);
        uc.getDismissDialogEvent().observe(getViewLifecycleOwner(), v -> dismissDialog());
        uc.getStartActivityEvent().observe(getViewLifecycleOwner(), clz -> startActivity(clz));
        uc.getFinishEvent().observe(getViewLifecycleOwner(), v -> requireActivity().finish());
    }

    public void showDialog(String title) {
        if (dialog == null) {
            dialog = new ProgressDialog(requireActivity());
            dialog.setIndeterminate(true);
        }
        dialog.setMessage(title);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(requireContext(), clz));
    }

    /** The layout id of the fragment. */
    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** The BR id of the layout's ViewModel variable. */
    public abstract int initVariableId();

    public void initData() {
    }

    public void initViewObservable() {
    }
}
