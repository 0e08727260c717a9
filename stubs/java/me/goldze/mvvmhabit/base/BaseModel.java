// Stand-in for MVVMHabit's BaseModel: the model type parameter of BaseViewModel (the app uses it only as a type).
package me.goldze.mvvmhabit.base;

public class BaseModel {
}
