/*
 * Declares the Dagger Android injector subcomponent, and its builder, that injects dependencies
 * into a CashWithdrawFragment.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.fragment.CashWithdrawFragment;

import dagger.android.AndroidInjector;

public abstract class CashWithdrawFragmentBuilder {

    public interface Subcomponent extends AndroidInjector<CashWithdrawFragment> {
        abstract class Builder extends AndroidInjector.Builder<CashWithdrawFragment> {}
    }
}
