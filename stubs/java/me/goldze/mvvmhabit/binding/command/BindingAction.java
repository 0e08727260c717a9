// Stand-in for MVVMHabit's BindingAction: a bound action without argument.
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
