/*
 * Base for screens that pair a data-binding layout with a view model and carry out that model's
 * requests. onCreateView takes the host activity as callBack when it implements FragmentCallBacks.
 * It then gets the view model from the fragment's or the activity's ViewModelProvider, registers
 * this fragment as the model's ViewModelCallBacks, and inflates the binding. Navigation requests
 * run here through this fragment's NavController. Tasks, loading and dialogs are passed on to
 * callBack unchanged.
 */
package com.lorsaza.base.ui.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.lorsaza.base.viewmodel.BaseViewModel;
import com.lorsaza.base.viewmodel.ViewModelCallBacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment
        implements ViewModelCallBacks {

    /**
     * Set in onCreateView, so the binding is null before the first view is created.
     */
    public B binder;

    private VM viewModel;

    // The activity, when it takes fragment calls (MainActivity)
    public FragmentCallBacks callBack;

    public abstract int inflateLayout();

    public abstract Class<VM> getViewModelClass();

    public abstract boolean navigationDrawerEnabled();

    public abstract boolean floatingActionButtonRequired();

    public abstract boolean isFullScreen();

    /**
     * Returning true takes the model from the activity's store. The model is then shared by each
     * fragment of that activity asking for the same class, and it outlives this fragment.
     */
    public boolean isLifecycleOwnerActivity() {
        return false;
    }

    /**
     * A null result means the screen has no button action; BaseActivity.getFloatingAction reads
     * it.
     */
    public Function0<Unit> floatingActionButton() {
        return null;
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The delegating methods below dereference callBack, so they need a host activity that
        // implements FragmentCallBacks.
        callBack = getActivity() instanceof FragmentCallBacks ? (FragmentCallBacks) getActivity() : null;
        viewModel = (isLifecycleOwnerActivity() ? new ViewModelProvider(requireActivity()) : new ViewModelProvider(this))
                .get(getViewModelClass());
        // With an activity-scoped model, each fragment that creates its view sets itself here, so
        // the last one becomes the receiver of the model's requests.
        viewModel.setActionCallBacks(this);
        binder = DataBindingUtil.inflate(inflater, inflateLayout(), container, false);
        // Uses the view's lifecycle rather than the fragment's, so bound LiveData stops updating
        // once the view is destroyed, even while the fragment stays on the back stack.
        binder.setLifecycleOwner(getViewLifecycleOwner());
        return binder.getRoot();
    }

    @Override
    public void onNavigateToActivity(Intent intent, boolean finishCurrent) {
        startActivity(intent);
        // The new activity is started before the current one is finished.
        if (finishCurrent) requireActivity().finish();
    }

    @Override
    public void onNavigateToActivity(Class<?> activityClass, boolean finishCurrent) {
        onNavigateToActivity(new Intent(requireContext(), activityClass), finishCurrent);
    }

    @Override
    public void onNavigateAction(NavDirections directions) {
        // findNavController searches up through parent fragments for a NavHostFragment and throws
        // IllegalStateException if there is none.
        NavHostFragment.findNavController(this).navigate(directions);
    }

    @Override
    public void onNavigateUp() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public void onNavigate(int navigationActionId, Bundle bundle) {
        NavHostFragment.findNavController(this).navigate(navigationActionId, bundle);
    }

    @Override
    public void performTask(Intent task, Object any) {
        callBack.performTask(task, any);
    }

    @Override
    public void showLoading(String message) {
        callBack.showLoading(message);
    }

    @Override
    public void showLoading(int resId) {
        callBack.showLoading(resId);
    }

    @Override
    public void hideLoading() {
        callBack.hideLoading();
    }

    @Override
    public AlertDialog showInfo(String title, String message, String positiveText, Function0<Unit> positiveAction,
                                String negativeText, Function0<Unit> negativeAction, boolean triggerActionOnDismiss, boolean cancelable) {
        return callBack.showInfo(title, message, positiveText, positiveAction, negativeText, negativeAction, triggerActionOnDismiss, cancelable);
    }

    @Override
    public AlertDialog showInfo(Integer title, int message, Integer positiveText, Function0<Unit> positiveAction,
                                Integer negativeText, Function0<Unit> negativeAction, boolean triggerActionOnDismiss, boolean cancelable) {
        return callBack.showInfo(title, message, positiveText, positiveAction, negativeText, negativeAction, triggerActionOnDismiss, cancelable);
    }

    @Override
    public AlertDialog showInfo(String message, int actionString, Function0<Unit> onclick) {
        return callBack.showInfo(message, actionString, onclick);
    }

    @Override
    public AlertDialog showInfo(String message, String actionString, Function0<Unit> onclick) {
        return callBack.showInfo(message, actionString, onclick);
    }

    @Override
    public AlertDialog showInfo(String message) {
        return callBack.showInfo(message);
    }

    @Override
    public AlertDialog showInfo(int message) {
        return callBack.showInfo(message);
    }
}
