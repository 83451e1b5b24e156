/*
 * Declares the Dagger Android injector subcomponent, and its builder, that injects dependencies
 * into a BillPaymentFragment.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.fragment.BillPaymentFragment;

import dagger.android.AndroidInjector;

public abstract class BillPaymentFragmentBuilder {

    public interface Subcomponent extends AndroidInjector<BillPaymentFragment> {
        abstract class Builder extends AndroidInjector.Builder<BillPaymentFragment> {}
    }
}
