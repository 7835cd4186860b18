/*
 * A factory contract with three ways to create a ViewModelStore2: from a Class, from a Class with
 * extras, or from a KClassRef with extras.
 */
package unnamed;

public interface ViewModelFactory2 {

    ViewModelStore2 create(Class cls);

    ViewModelStore2 createWithExtras(Class cls, ViewModelExtras extras);

    ViewModelStore2 createFromKClass(KClassRef clazz, ViewModelExtras extras);

}
