/*
 * Empty Dagger module: it declares no bindings, so including it adds nothing to a component graph.
 */
package com.jaltaria.di;

import dagger.Module;

@Module
public abstract class ViewModelModule {
}
