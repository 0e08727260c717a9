// Stand-in for MVVMHabit's BindingConsumer: a bound action with one argument.
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
