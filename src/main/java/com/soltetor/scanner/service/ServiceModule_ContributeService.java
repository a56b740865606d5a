/*
 * Registers a factory for a subcomponent that injects ServicesBroadcastReceiver instances, placing
 * it in Dagger's Android injector map under the receiver's class so an injector lookup for that
 * receiver finds it. Objects bound inside that subcomponent live in the PerService scope.
 */
package com.soltetor.scanner.service;

import com.soltetor.scanner.di.PerService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceModule_ContributeService.ServicesBroadcastReceiverSubcomponent.class)
public abstract class ServiceModule_ContributeService {
    private ServiceModule_ContributeService() {}

    @Binds
    @IntoMap
    @ClassKey(ServicesBroadcastReceiver.class)
    @SuppressWarnings("unused")
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ServicesBroadcastReceiverSubcomponent.Factory builder);

    @PerService
    @Subcomponent
    public interface ServicesBroadcastReceiverSubcomponent extends AndroidInjector<ServicesBroadcastReceiver> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ServicesBroadcastReceiver> {}
    }
}
