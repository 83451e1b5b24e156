/*
 * Builds the application-wide object graph and one injector per screen for seven activities and
 * seventeen support-library fragments. builder() collects the Application, and build() creates
 * this component, whose initialize() chains memoized providers from the Application context
 * through preferences, config and Gson up to a single shared DataStore. inject(MfloosApplication)
 * installs two dispatching injectors whose class-keyed maps hold one subcomponent-builder provider
 * per screen. When a screen is injected, a fresh builder is seeded with that screen and built. The
 * resulting subcomponent asks a view-model factory for a model made from the shared DataStore,
 * plus the shared PreferencesHelper for three activities, and the screen itself, then hands that
 * model to a per-screen binder or injector helper.
 */
package ralvenor.krm.com.WeldeRo.di.component;

import ralvenor.krm.com.WeldeRo.ApplicationInjector;
import ralvenor.krm.com.WeldeRo.MfloosApplication;
import ralvenor.krm.com.WeldeRo.data.Config;
import ralvenor.krm.com.WeldeRo.data.ConfigModule;
import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.data.DefaultConfig;
import ralvenor.krm.com.WeldeRo.data.DefaultDataStore;
import ralvenor.krm.com.WeldeRo.data.DefaultDataStoreFactory;
import ralvenor.krm.com.WeldeRo.data.prefs.PreferencesHelper;
import ralvenor.krm.com.WeldeRo.data.prefs.SharedPreferencesHelperFactory;
import ralvenor.krm.com.WeldeRo.di.activity.BillPaymentFragmentBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.CancelMfloosRemittanceFragmentBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.CancelRemittanceFragmentBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.CashWithdrawFragmentBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.ChangePasswordFragmentBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.ContactUsFragmentBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.DepositMfloosFragmentBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.ForgotPasswordActivityBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.LocationFragmentBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.LoginActivityBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.MainActivityBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.NavigationActivityBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.OtpActivityBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.QrScanFragmentBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.RegistrationActivityBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.RemittanceStatusFragmentBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.ResetPasswordActivityBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.SendMfloosFragmentBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.SendToMomaizFragmentBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.SendToNameFragmentBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.SettingMenuFragmentBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.SuccessFragmentBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.TransferBetweenFragmentBuilder;
import ralvenor.krm.com.WeldeRo.di.activity.TransferToBankAccountFragmentBuilder;
import ralvenor.krm.com.WeldeRo.di.factory.ApiModule_Factory;
import ralvenor.krm.com.WeldeRo.di.factory.ApplicationContextModule_Factory;
import ralvenor.krm.com.WeldeRo.di.factory.BillPaymentViewModelModule;
import ralvenor.krm.com.WeldeRo.di.factory.BillPaymentViewModelModule_Factory;
import ralvenor.krm.com.WeldeRo.di.factory.MFloosCancelRemittanceViewModelModule;
import ralvenor.krm.com.WeldeRo.di.factory.MFloosCancelRemittanceViewModelModule_Factory;
import ralvenor.krm.com.WeldeRo.di.factory.CancelExpressRemittanceViewModelModule;
import ralvenor.krm.com.WeldeRo.di.factory.CancelExpressRemittanceViewModelModule_Factory;
import ralvenor.krm.com.WeldeRo.di.factory.CashWithdrawalViewModelModule;
import ralvenor.krm.com.WeldeRo.di.factory.CashWithdrawalViewModelModule_Factory;
import ralvenor.krm.com.WeldeRo.di.factory.ChangePasswordViewModelModule;
import ralvenor.krm.com.WeldeRo.di.factory.ChangePasswordViewModelModule_Factory;
import ralvenor.krm.com.WeldeRo.di.factory.ContactUsViewModelModule;
import ralvenor.krm.com.WeldeRo.di.factory.ContactUsViewModelModule_Factory;
import ralvenor.krm.com.WeldeRo.di.factory.DepositMfloosViewModelModule;
import ralvenor.krm.com.WeldeRo.di.factory.DepositMfloosViewModelModule_Factory;
import ralvenor.krm.com.WeldeRo.di.factory.ForgotPasswordViewModelFactory;
import ralvenor.krm.com.WeldeRo.di.factory.ForgotPasswordViewModelModule;
import ralvenor.krm.com.WeldeRo.di.factory.GsonModule_Factory;
import ralvenor.krm.com.WeldeRo.di.factory.LoginModule;
import ralvenor.krm.com.WeldeRo.di.factory.LoginViewModelFactory;
import ralvenor.krm.com.WeldeRo.di.factory.MainModule;
import ralvenor.krm.com.WeldeRo.di.factory.MainViewModelFactory;
import ralvenor.krm.com.WeldeRo.di.factory.NavigationModule;
import ralvenor.krm.com.WeldeRo.di.factory.NavigationViewModelFactory;
import ralvenor.krm.com.WeldeRo.di.factory.OtpModule;
import ralvenor.krm.com.WeldeRo.di.factory.OtpViewModelFactory;
import ralvenor.krm.com.WeldeRo.di.factory.PrimaryViewModelFactory;
import ralvenor.krm.com.WeldeRo.di.factory.PrimaryViewModelModule;
import ralvenor.krm.com.WeldeRo.di.factory.RegistrationModule;
import ralvenor.krm.com.WeldeRo.di.factory.RegistrationViewModelFactory;
import ralvenor.krm.com.WeldeRo.di.factory.RepositoryModule_Factory;
import ralvenor.krm.com.WeldeRo.di.factory.ResetPasswordModule;
import ralvenor.krm.com.WeldeRo.di.factory.ResetPasswordViewModelFactory;
import ralvenor.krm.com.WeldeRo.di.factory.ScreenModule;
import ralvenor.krm.com.WeldeRo.di.factory.ScreenViewModelFactory;
import ralvenor.krm.com.WeldeRo.di.factory.LocationViewModelFactory;
import ralvenor.krm.com.WeldeRo.di.factory.SecondaryViewModelModule;
import ralvenor.krm.com.WeldeRo.di.factory.SendMfloosRemittanceViewModelModule;
import ralvenor.krm.com.WeldeRo.di.factory.SendMfloosRemittanceViewModelModule_Factory;
import ralvenor.krm.com.WeldeRo.di.factory.SendToMomaizViewModelModule;
import ralvenor.krm.com.WeldeRo.di.factory.SendToMomaizViewModelModule_Factory;
import ralvenor.krm.com.WeldeRo.di.factory.SendToANameViewModelModule;
import ralvenor.krm.com.WeldeRo.di.factory.SendToANameViewModelModule_Factory;
import ralvenor.krm.com.WeldeRo.di.factory.ServiceModule_Factory;
import ralvenor.krm.com.WeldeRo.di.factory.SettingsViewModelModule;
import ralvenor.krm.com.WeldeRo.di.factory.SettingsViewModelModule_Factory;
import ralvenor.krm.com.WeldeRo.di.factory.AppModule;
import ralvenor.krm.com.WeldeRo.di.factory.StringModule_Factory;
import ralvenor.krm.com.WeldeRo.di.factory.MessageViewModelModule;
import ralvenor.krm.com.WeldeRo.di.factory.MessageViewModelModule_Factory;
import ralvenor.krm.com.WeldeRo.di.factory.TransferViewModelModule;
import ralvenor.krm.com.WeldeRo.di.factory.TransferViewModelModule_Factory;
import ralvenor.krm.com.WeldeRo.di.factory.BeneficiaryViewModelModule;
import ralvenor.krm.com.WeldeRo.di.factory.BeneficiaryViewModelModule_Factory;
import ralvenor.krm.com.WeldeRo.view.activities.ForgotPasswordActivity;
import ralvenor.krm.com.WeldeRo.view.activities.ForgotPasswordInjector;
import ralvenor.krm.com.WeldeRo.view.activities.LoginActivity;
import ralvenor.krm.com.WeldeRo.view.activities.LoginInjector;
import ralvenor.krm.com.WeldeRo.view.activities.MainActivity;
import ralvenor.krm.com.WeldeRo.view.activities.MainInjector;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationInjector;
import ralvenor.krm.com.WeldeRo.view.activities.OtpActivity;
import ralvenor.krm.com.WeldeRo.view.activities.OtpInjector;
import ralvenor.krm.com.WeldeRo.view.activities.RegistrationActivity;
import ralvenor.krm.com.WeldeRo.view.activities.RegistrationInjector;
import ralvenor.krm.com.WeldeRo.view.activities.ResetPasswordActivity;
import ralvenor.krm.com.WeldeRo.view.activities.ResetPasswordInjector;
import ralvenor.krm.com.WeldeRo.view.fragment.BillPaymentFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.BillPaymentFragmentBinder;
import ralvenor.krm.com.WeldeRo.view.fragment.CancelMfloosRemittanceFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.CancelMfloosRemittanceFragmentBinder;
import ralvenor.krm.com.WeldeRo.view.fragment.CancelRemittanceFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.CancelRemittanceFragmentBinder;
import ralvenor.krm.com.WeldeRo.view.fragment.CashWithdrawFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.CashWithdrawFragmentBinder;
import ralvenor.krm.com.WeldeRo.view.fragment.ChangePasswordFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.ChangePasswordFragmentBinder;
import ralvenor.krm.com.WeldeRo.view.fragment.ContactUsFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.ContactUsFragmentBinder;
import ralvenor.krm.com.WeldeRo.view.fragment.DepositMfloosFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.DepositMfloosFragmentBinder;
import ralvenor.krm.com.WeldeRo.view.fragment.FragmentViewModelSetter;
import ralvenor.krm.com.WeldeRo.view.fragment.LocationFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.LocationFragmentMembersInjector;
import ralvenor.krm.com.WeldeRo.view.fragment.QrScanFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.QrScanFragmentBinder;
import ralvenor.krm.com.WeldeRo.view.fragment.RemittanceStatusFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.RemittanceStatusFragmentMembersInjector;
import ralvenor.krm.com.WeldeRo.view.fragment.SendMfloosFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.SendMfloosFragmentMembersInjector;
import ralvenor.krm.com.WeldeRo.view.fragment.SendToMomaizFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.SendToMomaizFragmentMembersInjector;
import ralvenor.krm.com.WeldeRo.view.fragment.SendToNameFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.SettingMenuFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.SettingMenuFragmentBinder;
import ralvenor.krm.com.WeldeRo.view.fragment.SuccessFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.SuccessFragmentBinder;
import ralvenor.krm.com.WeldeRo.view.fragment.TransferBetweenFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.TransferBetweenFragmentBinder;
import ralvenor.krm.com.WeldeRo.view.fragment.TransferToBankAccountFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.TransferToBankAccountFragmentBinder;
import ralvenor.krm.com.WeldeRo.viewmodel.BillPaymentViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.MFloosCancelRemittanceViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.CancelExpressRemittanceViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.CashWithdrawalViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.ChangePasswordViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.ContactUsViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.DepositMfloosViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.ForgotPasswordViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.LoginViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.MainViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.NavigationViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.OtpViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.HasebViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.RegistrationViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.InquireRemittanceViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.ResetPasswordViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.LocationViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.SendMfloosRemittanceViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.SendToMomaizViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.SendToANameViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.SettingsViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.MessageViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.TransferViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.BeneficiaryViewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Application component that wires every activity and fragment to its view model.
 */
public final class DaggerAppComponent implements ApplicationComponent {
  /**
   * Holds the StringModule_Factory created from the component's AppModule. It is not wrapped in
   * DoubleCheck, so each get() goes back through that factory, and its only consumer here is
   * repositoryFactoryProvider.
   */
  private StringModule_Factory appModuleProvider;

  /**
   * Factory for the preferences layer, built from the memoized Context and appModuleProvider. It
   * is not memoized itself; single-instance behaviour comes one level up, where cacheProvider
   * wraps the ServiceModule_Factory that uses it.
   */
  private SharedPreferencesHelperFactory repositoryFactoryProvider;

  /**
   * The one PreferencesHelper of this component, because DoubleCheck keeps the first result.
   * Login, Main and Navigation view models receive it directly, and DefaultDataStore receives it
   * as one of its four inputs.
   */
  private Provider<PreferencesHelper> cacheProvider;

  /**
   * Memoized DefaultConfig wrapped around ConfigModule.create(); its only consumer is
   * configProvider, which adds the AppModule on top of it.
   */
  private Provider<DefaultConfig> defaultConfigProvider;

  /**
   * Memoized Config produced through ApiModule_Factory from the AppModule and the DefaultConfig;
   * within this class only DefaultDataStore consumes it.
   */
  private Provider<Config> configProvider;

  /**
   * One Gson instance for the component's lifetime, from GsonModule_Factory; here it is used only
   * to build DefaultDataStore.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Memoized DefaultDataStore combining context, preferences, config and Gson; screens never read
   * it directly but reach it through dataStoreProvider.
   */
  private Provider<DefaultDataStore> defaultDataStoreProvider;

  /**
   * The DataStore every view-model factory in this class receives. Because of DoubleCheck all
   * subcomponents share one instance for as long as this component lives, so state held in it is
   * visible across screens.
   */
  private Provider<DataStore> dataStoreProvider;

  /**
   * Each builder provider below returns a new, unseeded subcomponent builder on every get(), so a
   * builder is never reused between two screen instances. The dispatching injectors look these
   * providers up by the screen's class.
   */
  private Provider<LoginActivityBuilder.Subcomponent.Builder> loginActivityBuilderProvider;

  private Provider<ForgotPasswordActivityBuilder.Subcomponent.Builder>
      forgotPasswordActivityBuilderProvider;

  private Provider<ResetPasswordActivityBuilder.Subcomponent.Builder>
      resetPasswordActivityBuilderProvider;

  private Provider<RegistrationActivityBuilder.Subcomponent.Builder>
      registrationActivityBuilderProvider;

  /**
   * Backs MainActivity; its subcomponent is one of the three that pass the shared
   * PreferencesHelper to their view-model factory.
   */
  private Provider<MainActivityBuilder.Subcomponent.Builder> mainActivityBuilderProvider;

  /**
   * Backs NavigationActivity; like the Main and Login ones, its view model gets both the DataStore
   * and the PreferencesHelper.
   */
  private Provider<NavigationActivityBuilder.Subcomponent.Builder>
      navigationActivityBuilderProvider;

  private Provider<OtpActivityBuilder.Subcomponent.Builder> otpActivityBuilderProvider;

  /**
   * Fragment builder providers follow the activity rule: a fresh builder per get(), registered
   * under the fragment class in getMapOfClassOfAndProviderOfFactoryOfFragment.
   */
  private Provider<ChangePasswordFragmentBuilder.Subcomponent.Builder>
      changePasswordFragmentBuilderProvider;

  /**
   * Backs QrScanFragment, whose subcomponent uses PrimaryViewModelModule and
   * PrimaryViewModelFactory rather than QR-named types.
   */
  private Provider<QrScanFragmentBuilder.Subcomponent.Builder> qrScanFragmentBuilderProvider;

  private Provider<DepositMfloosFragmentBuilder.Subcomponent.Builder>
      depositMfloosFragmentBuilderProvider;

  private Provider<SendMfloosFragmentBuilder.Subcomponent.Builder>
      sendMfloosFragmentBuilderProvider;

  private Provider<BillPaymentFragmentBuilder.Subcomponent.Builder>
      billPaymentFragmentBuilderProvider;

  private Provider<TransferToBankAccountFragmentBuilder.Subcomponent.Builder>
      transferToBankAccountFragmentBuilderProvider;

  private Provider<CashWithdrawFragmentBuilder.Subcomponent.Builder>
      cashWithdrawFragmentBuilderProvider;

  /**
   * Backs LocationFragment, whose subcomponent pairs SecondaryViewModelModule with
   * LocationViewModelFactory.
   */
  private Provider<LocationFragmentBuilder.Subcomponent.Builder>
      locationFragmentBuilderProvider;

  private Provider<ContactUsFragmentBuilder.Subcomponent.Builder>
      contactUsFragmentBuilderProvider;

  private Provider<SuccessFragmentBuilder.Subcomponent.Builder> successFragmentBuilderProvider;

  private Provider<TransferBetweenFragmentBuilder.Subcomponent.Builder>
      transferBetweenFragmentBuilderProvider;

  private Provider<SettingMenuFragmentBuilder.Subcomponent.Builder>
      settingMenuFragmentBuilderProvider;

  /**
   * Backs CancelMfloosRemittanceFragment; not to be confused with
   * cancelRemittanceFragmentBuilderProvider, which serves a different fragment class and module.
   */
  private Provider<CancelMfloosRemittanceFragmentBuilder.Subcomponent.Builder>
      cancelMfloosRemittanceFragmentBuilderProvider;

  private Provider<SendToMomaizFragmentBuilder.Subcomponent.Builder>
      sendToMomaizFragmentBuilderProvider;

  /**
   * Backs SendToNameFragment, the one fragment whose view model is installed through
   * FragmentViewModelSetter.
   */
  private Provider<SendToNameFragmentBuilder.Subcomponent.Builder>
      sendToNameFragmentBuilderProvider;

  private Provider<CancelRemittanceFragmentBuilder.Subcomponent.Builder>
      cancelRemittanceFragmentBuilderProvider;

  /**
   * Backs RemittanceStatusFragment, whose subcomponent uses ScreenModule and
   * ScreenViewModelFactory.
   */
  private Provider<RemittanceStatusFragmentBuilder.Subcomponent.Builder>
      remittanceStatusFragmentBuilderProvider;

  /**
   * Wraps the Application given to Builder.application; contextProvider is its only consumer.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized Context obtained through ApplicationContextModule_Factory from the AppModule and the
   * Application; shared by the preferences factory and DefaultDataStore.
   */
  private Provider<Context> contextProvider;

  /**
   * Private so the only way to obtain a component is builder().build(), which has already checked
   * that the Application is present and supplied the AppModule.
   */
  private DaggerAppComponent(Builder builder) {
    // Every provider field is assigned here, before the constructor returns, so no caller of
    // inject can ever see one of them still null.
    initialize(builder);
  }

  /**
   * Returns a new Builder on each call; application() must be called on it before build(),
   * otherwise build() throws IllegalStateException.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the 24 builder providers first and then the singleton chain. Within the chain each
   * create call receives provider fields assigned on earlier lines, so the assignments must stay
   * in dependency order or a null provider would be handed to a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous provider instantiates an inner, non-static builder class, which is tied to
    // this component instance; that link is how each subcomponent later reaches dataStoreProvider
    // and cacheProvider, which are fully assigned by the time any builder is requested.
    this.loginActivityBuilderProvider =
        new Provider<LoginActivityBuilder.Subcomponent.Builder>() {
          @Override
          public LoginActivityBuilder.Subcomponent.Builder get() {
            // A new builder per call, so each LoginActivity injection starts with null module and
            // activity fields.
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.forgotPasswordActivityBuilderProvider =
        new Provider<ForgotPasswordActivityBuilder.Subcomponent.Builder>() {
          @Override
          public ForgotPasswordActivityBuilder.Subcomponent.Builder get() {
            return new ForgotPasswordActivitySubcomponentBuilder();
          }
        };
    this.resetPasswordActivityBuilderProvider =
        new Provider<ResetPasswordActivityBuilder.Subcomponent.Builder>() {
          @Override
          public ResetPasswordActivityBuilder.Subcomponent.Builder get() {
            return new ResetPasswordActivitySubcomponentBuilder();
          }
        };
    this.registrationActivityBuilderProvider =
        new Provider<RegistrationActivityBuilder.Subcomponent.Builder>() {
          @Override
          public RegistrationActivityBuilder.Subcomponent.Builder get() {
            return new RegistrationActivitySubcomponentBuilder();
          }
        };
    this.mainActivityBuilderProvider =
        new Provider<MainActivityBuilder.Subcomponent.Builder>() {
          @Override
          public MainActivityBuilder.Subcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.navigationActivityBuilderProvider =
        new Provider<NavigationActivityBuilder.Subcomponent.Builder>() {
          @Override
          public NavigationActivityBuilder.Subcomponent.Builder get() {
            return new NavigationActivitySubcomponentBuilder();
          }
        };
    this.otpActivityBuilderProvider =
        new Provider<OtpActivityBuilder.Subcomponent.Builder>() {
          @Override
          public OtpActivityBuilder.Subcomponent.Builder get() {
            // The OTP screen's builder is created the same way; nothing is shared between
            // successive OtpActivity injections except the component-level singletons.
            return new OtpActivitySubcomponentBuilder();
          }
        };
    this.changePasswordFragmentBuilderProvider =
        new Provider<ChangePasswordFragmentBuilder.Subcomponent.Builder>() {
          @Override
          public ChangePasswordFragmentBuilder.Subcomponent.Builder get() {
            // Fragment builders are created identically to activity builders; the fragment base
            // type only matters once the map is consumed by the fragment injector.
            return new ChangePasswordFragmentSubcomponentBuilder();
          }
        };
    this.qrScanFragmentBuilderProvider =
        new Provider<QrScanFragmentBuilder.Subcomponent.Builder>() {
          @Override
          public QrScanFragmentBuilder.Subcomponent.Builder get() {
            return new QrScanFragmentSubcomponentBuilder();
          }
        };
    this.depositMfloosFragmentBuilderProvider =
        new Provider<DepositMfloosFragmentBuilder.Subcomponent.Builder>() {
          @Override
          public DepositMfloosFragmentBuilder.Subcomponent.Builder get() {
            return new DepositMfloosFragmentSubcomponentBuilder();
          }
        };
    this.sendMfloosFragmentBuilderProvider =
        new Provider<SendMfloosFragmentBuilder.Subcomponent.Builder>() {
          @Override
          public SendMfloosFragmentBuilder.Subcomponent.Builder get() {
            return new SendMfloosFragmentSubcomponentBuilder();
          }
        };
    this.billPaymentFragmentBuilderProvider =
        new Provider<BillPaymentFragmentBuilder.Subcomponent.Builder>() {
          @Override
          public BillPaymentFragmentBuilder.Subcomponent.Builder get() {
            return new BillPaymentFragmentSubcomponentBuilder();
          }
        };
    this.transferToBankAccountFragmentBuilderProvider =
        new Provider<TransferToBankAccountFragmentBuilder.Subcomponent.Builder>() {
          @Override
          public TransferToBankAccountFragmentBuilder.Subcomponent.Builder get() {
            return new TransferToBankAccountFragmentSubcomponentBuilder();
          }
        };
    this.cashWithdrawFragmentBuilderProvider =
        new Provider<CashWithdrawFragmentBuilder.Subcomponent.Builder>() {
          @Override
          public CashWithdrawFragmentBuilder.Subcomponent.Builder get() {
            return new CashWithdrawFragmentSubcomponentBuilder();
          }
        };
    this.locationFragmentBuilderProvider =
        new Provider<LocationFragmentBuilder.Subcomponent.Builder>() {
          @Override
          public LocationFragmentBuilder.Subcomponent.Builder get() {
            return new LocationFragmentSubcomponentBuilder();
          }
        };
    this.contactUsFragmentBuilderProvider =
        new Provider<ContactUsFragmentBuilder.Subcomponent.Builder>() {
          @Override
          public ContactUsFragmentBuilder.Subcomponent.Builder get() {
            return new ContactUsFragmentSubcomponentBuilder();
          }
        };
    this.successFragmentBuilderProvider =
        new Provider<SuccessFragmentBuilder.Subcomponent.Builder>() {
          @Override
          public SuccessFragmentBuilder.Subcomponent.Builder get() {
            return new SuccessFragmentSubcomponentBuilder();
          }
        };
    this.transferBetweenFragmentBuilderProvider =
        new Provider<TransferBetweenFragmentBuilder.Subcomponent.Builder>() {
          @Override
          public TransferBetweenFragmentBuilder.Subcomponent.Builder get() {
            return new TransferBetweenFragmentSubcomponentBuilder();
          }
        };
    this.settingMenuFragmentBuilderProvider =
        new Provider<SettingMenuFragmentBuilder.Subcomponent.Builder>() {
          @Override
          public SettingMenuFragmentBuilder.Subcomponent.Builder get() {
            return new SettingMenuFragmentSubcomponentBuilder();
          }
        };
    this.cancelMfloosRemittanceFragmentBuilderProvider =
        new Provider<CancelMfloosRemittanceFragmentBuilder.Subcomponent.Builder>() {
          @Override
          public CancelMfloosRemittanceFragmentBuilder.Subcomponent.Builder get() {
            return new CancelMfloosRemittanceFragmentSubcomponentBuilder();
          }
        };
    this.sendToMomaizFragmentBuilderProvider =
        new Provider<SendToMomaizFragmentBuilder.Subcomponent.Builder>() {
          @Override
          public SendToMomaizFragmentBuilder.Subcomponent.Builder get() {
            return new SendToMomaizFragmentSubcomponentBuilder();
          }
        };
    this.sendToNameFragmentBuilderProvider =
        new Provider<SendToNameFragmentBuilder.Subcomponent.Builder>() {
          @Override
          public SendToNameFragmentBuilder.Subcomponent.Builder get() {
            return new SendToNameFragmentSubcomponentBuilder();
          }
        };
    this.cancelRemittanceFragmentBuilderProvider =
        new Provider<CancelRemittanceFragmentBuilder.Subcomponent.Builder>() {
          @Override
          public CancelRemittanceFragmentBuilder.Subcomponent.Builder get() {
            return new CancelRemittanceFragmentSubcomponentBuilder();
          }
        };
    this.remittanceStatusFragmentBuilderProvider =
        new Provider<RemittanceStatusFragmentBuilder.Subcomponent.Builder>() {
          @Override
          public RemittanceStatusFragmentBuilder.Subcomponent.Builder get() {
            // Last of the builder providers; from here on the code builds the singleton dependency
            // chain.
            return new RemittanceStatusFragmentSubcomponentBuilder();
          }
        };
    // InstanceFactory returns the same Application on every get(); builder.application is non-null
    // here because Builder.build() checked it first.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck keeps the first Context produced, so every later consumer in the chain shares
    // that same object.
    this.contextProvider =
        DoubleCheck.provider(
            ApplicationContextModule_Factory.create(builder.appModule, applicationProvider));
    // Must be assigned before repositoryFactoryProvider, which takes it as an argument on the next
    // line.
    this.appModuleProvider = StringModule_Factory.create(builder.appModule);
    // Requires contextProvider and appModuleProvider to be set already; moving this above either
    // of them would pass null into the factory.
    this.repositoryFactoryProvider =
        SharedPreferencesHelperFactory.create(contextProvider, appModuleProvider);
    // Memoized, so the preferences helper is built at most once, on the first cacheProvider.get()
    // call, whichever consumer makes it.
    this.cacheProvider =
        DoubleCheck.provider(
            ServiceModule_Factory
                .create(builder.appModule, repositoryFactoryProvider));
    // ConfigModule.create() is called with no AppModule argument, unlike the other module-backed
    // entries in this chain.
    this.defaultConfigProvider = DoubleCheck.provider(ConfigModule.create());
    // Depends on defaultConfigProvider from the previous line, so it cannot be moved above it.
    this.configProvider =
        DoubleCheck.provider(
            ApiModule_Factory.create(builder.appModule, defaultConfigProvider));
    // Gson depends only on the AppModule, so its position is free as long as it stays above
    // defaultDataStoreProvider.
    this.gsonProvider = DoubleCheck.provider(GsonModule_Factory.create(builder.appModule));
    // Takes the four memoized providers above (context, preferences, config, Gson), so it has to
    // be assigned after all of them.
    this.defaultDataStoreProvider =
        DoubleCheck.provider(
            DefaultDataStoreFactory.create(
                contextProvider, cacheProvider, configProvider, gsonProvider));
    // The DataStore handed to screens is derived from DefaultDataStore through
    // RepositoryModule_Factory and memoized, so every view-model factory receives the same
    // instance.
    this.dataStoreProvider =
        DoubleCheck.provider(
            RepositoryModule_Factory.create(builder.appModule, defaultDataStoreProvider));
  }

  /**
   * The only injection entry point on the component itself; the application holds no injectors
   * from this component until this runs, so it has to happen before any activity or fragment is
   * dispatched.
   */
  @Override
  public void inject(MfloosApplication app) {
    // The helper's return value is ignored; only its side effects on the application matter.
    injectMfloosApplication(app);
  }

  /**
   * Builds a fresh activity injector and a fresh fragment injector and passes each to
   * ApplicationInjector. A second call would replace them with new injectors backed by the same
   * provider fields, and therefore the same singletons.
   */
  private MfloosApplication injectMfloosApplication(MfloosApplication instance) {
    // Activities are wired first, then fragments; the two calls are independent, so their relative
    // order carries no dependency.
    ApplicationInjector.setActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    ApplicationInjector.setFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  /**
   * Keyed by exact activity class: a subclass or a newly added activity missing here has no entry,
   * so the dispatching injector finds no factory for it. Adding a screen means a provider field,
   * its assignment in initialize and a put here.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOfActivity() {
    // The capacity 7 matches the seven put calls. Each value is cast to raw Provider because a
    // Provider of a specific builder type is not a Provider<AndroidInjector.Factory<?>> under Java
    // generics; the unchecked cast means a mismatched provider would surface only when that screen
    // is injected.
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>
            newMapBuilder(7)
        .put(LoginActivity.class, (Provider) loginActivityBuilderProvider)
        .put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivityBuilderProvider)
        .put(ResetPasswordActivity.class, (Provider) resetPasswordActivityBuilderProvider)
        .put(RegistrationActivity.class, (Provider) registrationActivityBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivityBuilderProvider)
        .put(NavigationActivity.class, (Provider) navigationActivityBuilderProvider)
        .put(OtpActivity.class, (Provider) otpActivityBuilderProvider)
        .build();
  }

  /**
   * A new DispatchingAndroidInjector over the activity map; the second map, keyed by String, is
   * empty, so lookups here go by Class only.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOfActivity(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Same structure for support-library fragments, one entry for each of the 17 fragment builder
   * providers assigned in initialize.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOfFragment() {
    // Capacity 17 equals the number of put calls below; LocationFragment, SendToNameFragment and
    // RemittanceStatusFragment are included even though their subcomponents install view models
    // through differently named helpers.
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>
            newMapBuilder(17)
        .put(ChangePasswordFragment.class, (Provider) changePasswordFragmentBuilderProvider)
        .put(QrScanFragment.class, (Provider) qrScanFragmentBuilderProvider)
        .put(DepositMfloosFragment.class, (Provider) depositMfloosFragmentBuilderProvider)
        .put(SendMfloosFragment.class, (Provider) sendMfloosFragmentBuilderProvider)
        .put(BillPaymentFragment.class, (Provider) billPaymentFragmentBuilderProvider)
        .put(
            TransferToBankAccountFragment.class,
            (Provider) transferToBankAccountFragmentBuilderProvider)
        .put(CashWithdrawFragment.class, (Provider) cashWithdrawFragmentBuilderProvider)
        .put(LocationFragment.class, (Provider) locationFragmentBuilderProvider)
        .put(ContactUsFragment.class, (Provider) contactUsFragmentBuilderProvider)
        .put(SuccessFragment.class, (Provider) successFragmentBuilderProvider)
        .put(TransferBetweenFragment.class, (Provider) transferBetweenFragmentBuilderProvider)
        .put(SettingMenuFragment.class, (Provider) settingMenuFragmentBuilderProvider)
        .put(
            CancelMfloosRemittanceFragment.class,
            (Provider) cancelMfloosRemittanceFragmentBuilderProvider)
        .put(SendToMomaizFragment.class, (Provider) sendToMomaizFragmentBuilderProvider)
        .put(SendToNameFragment.class, (Provider) sendToNameFragmentBuilderProvider)
        .put(CancelRemittanceFragment.class, (Provider) cancelRemittanceFragmentBuilderProvider)
        .put(RemittanceStatusFragment.class, (Provider) remittanceStatusFragmentBuilderProvider)
        .build();
  }

  /**
   * Fragment counterpart of the activity injector, typed to android.support.v4.app.Fragment, so
   * only fragments of that class hierarchy can be dispatched through it.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOfFragment(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Collects the inputs of build(); only application() can be set from outside, and appModule
   * stays null until build() supplies it.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    /**
     * Shared by every module-backed factory in initialize(); one AppModule instance per component.
     */
    private AppModule appModule;

    /**
     * Required; build() refuses to create a component while this is null.
     */
    private Application application;

    @Override
    public Builder application(Application application) {
      // Preconditions.checkNotNull throws NullPointerException at once, so passing null fails here
      // rather than later in build().
      this.application = Preconditions.checkNotNull(application);
      // Returns this so the call can be chained straight into build().
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // This Builder has no setter for appModule, so the default AppModule is always used.
      if (appModule == null) {
        // A fresh AppModule per component; every factory in initialize() that takes
        // builder.appModule receives this same instance.
        this.appModule = new AppModule();
      }
      // Reached only when application() was never called, since that setter itself rejects null.
      if (application == null) {
        throw new IllegalStateException(
            Application.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; initialize reads builder.appModule and builder.application, and
      // the component keeps no reference to the builder afterwards.
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Created anew by loginActivityBuilderProvider for every LoginActivity injection; seedInstance
   * must be called before build() or build() throws.
   */
  private final class LoginActivitySubcomponentBuilder
      extends LoginActivityBuilder.Subcomponent.Builder {
    /**
     * Left null until build() supplies a default LoginModule; this class has no other assignment
     * to it.
     */
    private LoginModule module;

    /**
     * The activity captured by seedInstance; its non-null value is what build() checks.
     */
    private LoginActivity activity;

    @Override
    public LoginActivityBuilder.Subcomponent build() {
      // Defaulting runs before the activity check, so even a builder that then fails the check has
      // created its module.
      if (module == null) {
        this.module = new LoginModule();
      }
      // Catches build() called without a prior seedInstance, throwing IllegalStateException with
      // the class's canonical name.
      if (activity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      // The subcomponent copies module and activity out of this builder, so a later seedInstance
      // on the same builder does not change an already built subcomponent.
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity activity) {
      // Null is rejected immediately with a NullPointerException from Preconditions, before
      // build() could ever see it.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity subcomponent: it holds only the module and the seeded activity and reaches the
   * shared singletons through the enclosing component's provider fields.
   */
  private final class LoginActivitySubcomponentImpl
      implements LoginActivityBuilder.Subcomponent {
    private LoginModule module;

    private LoginActivity activity;

    /**
     * Private, so only LoginActivitySubcomponentBuilder.build() creates it, after its module
     * default and activity check have run.
     */
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Asks LoginViewModelFactory on every call, passing the module, the shared DataStore, the
     * shared PreferencesHelper and the seeded activity; nothing here caches the result, so each
     * inject call asks the factory again.
     */
    private LoginViewModel loginViewModel() {
      return LoginViewModelFactory.provideViewModel(
          module,
          dataStoreProvider.get(),
          cacheProvider.get(),
          activity);
    }

    /**
     * Only copies references; the view model is not created here but on demand inside inject.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivitySubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * The view model is built against the activity seeded at build time, while LoginInjector
     * receives the instance passed to inject; these coincide when the subcomponent is seeded with
     * and then injects the same activity, as the dispatching injector does.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginInjector.inject(instance, loginViewModel());
      return instance;
    }

    /**
     * Implements the subcomponent interface; the dispatching injector calls this after build()
     * with the activity being created.
     */
    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }
  }

  /**
   * Builder for ForgotPasswordActivity; same lifecycle as the Login builder: seed first, then
   * build.
   */
  private final class ForgotPasswordActivitySubcomponentBuilder
      extends ForgotPasswordActivityBuilder.Subcomponent.Builder {
    /**
     * Defaulted to a new ForgotPasswordViewModelModule in build() when still null.
     */
    private ForgotPasswordViewModelModule module;

    private ForgotPasswordActivity activity;

    @Override
    public ForgotPasswordActivityBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new ForgotPasswordViewModelModule();
      }
      // Missing seedInstance is reported as IllegalStateException naming ForgotPasswordActivity.
      if (activity == null) {
        throw new IllegalStateException(
            ForgotPasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new ForgotPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ForgotPasswordActivity activity) {
      // Rejects null right away; a null activity never reaches build().
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Holds the ForgotPassword module and seeded activity; shared state comes only from the
   * enclosing component.
   */
  private final class ForgotPasswordActivitySubcomponentImpl
      implements ForgotPasswordActivityBuilder.Subcomponent {
    private ForgotPasswordViewModelModule module;

    private ForgotPasswordActivity activity;

    private ForgotPasswordActivitySubcomponentImpl(ForgotPasswordActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Only the DataStore and the seeded activity go to the factory; this screen, unlike Login, is
     * not given the PreferencesHelper.
     */
    private ForgotPasswordViewModel forgotPasswordViewModel() {
      return ForgotPasswordViewModelFactory.provideViewModel(
          module,
          dataStoreProvider.get(),
          activity);
    }

    /**
     * Plain field copy from the builder; ordering relative to the view-model call is guaranteed
     * because inject can only run after construction.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ForgotPasswordActivitySubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * Builds the view model and hands it to ForgotPasswordInjector together with the instance
     * being injected.
     */
    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      ForgotPasswordInjector.inject(instance, forgotPasswordViewModel());
      return instance;
    }

    @Override
    public void inject(ForgotPasswordActivity activity) {
      injectForgotPasswordActivity(activity);
    }
  }

  /**
   * Builder for ResetPasswordActivity, created fresh per injection by
   * resetPasswordActivityBuilderProvider.
   */
  private final class ResetPasswordActivitySubcomponentBuilder
      extends ResetPasswordActivityBuilder.Subcomponent.Builder {
    /**
     * Stays null until build() supplies a ResetPasswordModule.
     */
    private ResetPasswordModule module;

    private ResetPasswordActivity activity;

    @Override
    public ResetPasswordActivityBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new ResetPasswordModule();
      }
      // Guards against build() without a seeded activity.
      if (activity == null) {
        throw new IllegalStateException(
            ResetPasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new ResetPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ResetPasswordActivity activity) {
      // Null activities are refused here with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one ResetPasswordActivity; it carries only the module and the seeded
   * activity.
   */
  private final class ResetPasswordActivitySubcomponentImpl
      implements ResetPasswordActivityBuilder.Subcomponent {
    private ResetPasswordModule module;

    private ResetPasswordActivity activity;

    private ResetPasswordActivitySubcomponentImpl(ResetPasswordActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * ResetPasswordViewModelFactory receives the module, the shared DataStore and the seeded
     * activity; no PreferencesHelper is passed.
     */
    private ResetPasswordViewModel resetPasswordViewModel() {
      return ResetPasswordViewModelFactory.provideViewModel(
          module,
          dataStoreProvider.get(),
          activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ResetPasswordActivitySubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * A new call to the factory per inject; the result goes straight to ResetPasswordInjector.
     */
    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
      ResetPasswordInjector.inject(instance, resetPasswordViewModel());
      return instance;
    }

    @Override
    public void inject(ResetPasswordActivity activity) {
      injectResetPasswordActivity(activity);
    }
  }

  /**
   * Builder for RegistrationActivity; seedInstance must precede build().
   */
  private final class RegistrationActivitySubcomponentBuilder
      extends RegistrationActivityBuilder.Subcomponent.Builder {
    /**
     * Defaults to a new RegistrationModule inside build().
     */
    private RegistrationModule module;

    private RegistrationActivity activity;

    @Override
    public RegistrationActivityBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new RegistrationModule();
      }
      // Reports a missing RegistrationActivity with IllegalStateException.
      if (activity == null) {
        throw new IllegalStateException(
            RegistrationActivity.class.getCanonicalName() + " must be set");
      }
      return new RegistrationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegistrationActivity activity) {
      // Immediate null check, so build() only ever sees a real activity or null from never
      // seeding.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one RegistrationActivity instance.
   */
  private final class RegistrationActivitySubcomponentImpl
      implements RegistrationActivityBuilder.Subcomponent {
    private RegistrationModule module;

    private RegistrationActivity activity;

    private RegistrationActivitySubcomponentImpl(RegistrationActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Uses RegistrationViewModelFactory with the module, the shared DataStore and the seeded
     * activity.
     */
    private RegistrationViewModel registrationViewModel() {
      return RegistrationViewModelFactory.provideViewModel(
          module,
          dataStoreProvider.get(),
          activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegistrationActivitySubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * Passes the freshly requested view model to RegistrationInjector for the given instance.
     */
    private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
      RegistrationInjector.inject(instance, registrationViewModel());
      return instance;
    }

    @Override
    public void inject(RegistrationActivity activity) {
      injectRegistrationActivity(activity);
    }
  }

  /**
   * Builder for MainActivity; the same seed-then-build order applies.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityBuilder.Subcomponent.Builder {
    /**
     * Defaults to a new MainModule in build().
     */
    private MainModule module;

    private MainActivity activity;

    @Override
    public MainActivityBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new MainModule();
      }
      // Reports a missing MainActivity as IllegalStateException.
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      // Null is rejected at once with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one MainActivity; both shared singletons it needs come from the enclosing
   * component.
   */
  private final class MainActivitySubcomponentImpl
      implements MainActivityBuilder.Subcomponent {
    private MainModule module;

    private MainActivity activity;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * One of the three activity view models that also receive the shared PreferencesHelper,
     * alongside the DataStore and the seeded activity.
     */
    private MainViewModel mainViewModel() {
      return MainViewModelFactory.provideViewModel(
          module,
          dataStoreProvider.get(),
          cacheProvider.get(),
          activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * Each inject requests a new view model from MainViewModelFactory and hands it to
     * MainInjector.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainInjector.inject(instance, mainViewModel());
      return instance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }
  }

  /**
   * Builder for NavigationActivity, obtained fresh from navigationActivityBuilderProvider.
   */
  private final class NavigationActivitySubcomponentBuilder
      extends NavigationActivityBuilder.Subcomponent.Builder {
    /**
     * Defaults to a new NavigationModule during build().
     */
    private NavigationModule module;

    private NavigationActivity activity;

    @Override
    public NavigationActivityBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new NavigationModule();
      }
      // build() without seedInstance ends here with IllegalStateException.
      if (activity == null) {
        throw new IllegalStateException(
            NavigationActivity.class.getCanonicalName() + " must be set");
      }
      return new NavigationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NavigationActivity activity) {
      // Null check happens on seeding, not on build.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one NavigationActivity instance.
   */
  private final class NavigationActivitySubcomponentImpl
      implements NavigationActivityBuilder.Subcomponent {
    private NavigationModule module;

    private NavigationActivity activity;

    private NavigationActivitySubcomponentImpl(NavigationActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private NavigationViewModel navigationViewModel() {
      // Like Main and Login, passes both the shared DataStore and the shared PreferencesHelper
      // with the seeded activity.
      return NavigationViewModelFactory.provideViewModel(
          module,
          dataStoreProvider.get(),
          cacheProvider.get(),
          activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NavigationActivitySubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * The view model goes to NavigationInjector for the instance passed to inject.
     */
    private NavigationActivity injectNavigationActivity(NavigationActivity instance) {
      NavigationInjector.inject(instance, navigationViewModel());
      return instance;
    }

    @Override
    public void inject(NavigationActivity activity) {
      injectNavigationActivity(activity);
    }
  }

  /**
   * Builder for OtpActivity; same seed-then-build contract as the other activity builders.
   */
  private final class OtpActivitySubcomponentBuilder
      extends OtpActivityBuilder.Subcomponent.Builder {
    /**
     * Defaults to a new OtpModule inside build().
     */
    private OtpModule module;

    private OtpActivity activity;

    @Override
    public OtpActivityBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new OtpModule();
      }
      // Missing OtpActivity is reported as IllegalStateException.
      if (activity == null) {
        throw new IllegalStateException(OtpActivity.class.getCanonicalName() + " must be set");
      }
      return new OtpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OtpActivity activity) {
      // Refuses null with NullPointerException from Preconditions.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one OtpActivity; it is the last of the seven activity subcomponents.
   */
  private final class OtpActivitySubcomponentImpl
      implements OtpActivityBuilder.Subcomponent {
    private OtpModule module;

    private OtpActivity activity;

    private OtpActivitySubcomponentImpl(OtpActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * OtpViewModelFactory receives the module, the shared DataStore and the seeded activity,
     * without the PreferencesHelper.
     */
    private OtpViewModel otpViewModel() {
      return OtpViewModelFactory.provideViewModel(
          module,
          dataStoreProvider.get(),
          activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OtpActivitySubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * Requests a view model per inject and hands it to OtpInjector.
     */
    private OtpActivity injectOtpActivity(OtpActivity instance) {
      OtpInjector.inject(instance, otpViewModel());
      return instance;
    }

    @Override
    public void inject(OtpActivity activity) {
      injectOtpActivity(activity);
    }
  }

  /**
   * Builds the change-password fragment subcomponent. Its module defaults to
   * ChangePasswordViewModelModule, and the fragment must be seeded before build().
   */
  private final class ChangePasswordFragmentSubcomponentBuilder
      extends ChangePasswordFragmentBuilder.Subcomponent.Builder {
    /**
     * Null until build() supplies a ChangePasswordViewModelModule.
     */
    private ChangePasswordViewModelModule module;

    /**
     * The fragment captured by seedInstance; build() requires it.
     */
    private ChangePasswordFragment fragment;

    @Override
    public ChangePasswordFragmentBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new ChangePasswordViewModelModule();
      }
      // Throws IllegalStateException naming ChangePasswordFragment when seedInstance was skipped.
      if (fragment == null) {
        throw new IllegalStateException(ChangePasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new ChangePasswordFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangePasswordFragment fragment) {
      // Null is rejected immediately with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for one ChangePasswordFragment; fragment subcomponents follow the same shape as
   * the activity ones.
   */
  private final class ChangePasswordFragmentSubcomponentImpl
      implements ChangePasswordFragmentBuilder.Subcomponent {
    private ChangePasswordViewModelModule module;

    private ChangePasswordFragment fragment;

    private ChangePasswordFragmentSubcomponentImpl(ChangePasswordFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Calls the module's provideChangePasswordViewModel through its factory class with the shared
     * DataStore and the seeded fragment.
     */
    private ChangePasswordViewModel changePasswordViewModel() {
      return ChangePasswordViewModelModule_Factory.provideChangePasswordViewModel(
          module,
          dataStoreProvider.get(),
          fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChangePasswordFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.fragment = builder.fragment;
    }

    /**
     * The view model reaches the fragment through ChangePasswordFragmentBinder.setViewModel rather
     * than an Injector class, which is the pattern most fragments here use.
     */
    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      ChangePasswordFragmentBinder.setViewModel(instance, changePasswordViewModel());
      return instance;
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }
  }

  /**
   * Builder for QrScanFragment; its module type is PrimaryViewModelModule.
   */
  private final class QrScanFragmentSubcomponentBuilder
      extends QrScanFragmentBuilder.Subcomponent.Builder {
    /**
     * Defaulted in build() to a new PrimaryViewModelModule.
     */
    private PrimaryViewModelModule module;

    private QrScanFragment fragment;

    @Override
    public QrScanFragmentBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new PrimaryViewModelModule();
      }
      // Reports a missing QrScanFragment with IllegalStateException.
      if (fragment == null) {
        throw new IllegalStateException(QrScanFragment.class.getCanonicalName() + " must be set");
      }
      return new QrScanFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QrScanFragment fragment) {
      // Null fragments are refused during seeding.
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for one QrScanFragment instance.
   */
  private final class QrScanFragmentSubcomponentImpl
      implements QrScanFragmentBuilder.Subcomponent {
    private PrimaryViewModelModule module;

    private QrScanFragment fragment;

    private QrScanFragmentSubcomponentImpl(QrScanFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * QrScanFragment receives a HasebViewModel, produced by PrimaryViewModelFactory, and not a
     * QR-specific view model type.
     */
    private HasebViewModel primaryViewModel() {
      return PrimaryViewModelFactory.provideViewModel(
          module,
          dataStoreProvider.get(),
          fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final QrScanFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.fragment = builder.fragment;
    }

    /**
     * The HasebViewModel is handed to QrScanFragmentBinder for the instance being injected.
     */
    private QrScanFragment injectQrScanFragment(QrScanFragment instance) {
      QrScanFragmentBinder.setViewModel(instance, primaryViewModel());
      return instance;
    }

    @Override
    public void inject(QrScanFragment fragment) {
      injectQrScanFragment(fragment);
    }
  }

  /**
   * Builds the deposit fragment subcomponent. Its module defaults to DepositMfloosViewModelModule,
   * and the fragment must be seeded before build().
   */
  private final class DepositMfloosFragmentSubcomponentBuilder
      extends DepositMfloosFragmentBuilder.Subcomponent.Builder {
    /**
     * Null until build() defaults it to a DepositMfloosViewModelModule.
     */
    private DepositMfloosViewModelModule module;

    private DepositMfloosFragment fragment;

    @Override
    public DepositMfloosFragmentBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new DepositMfloosViewModelModule();
      }
      if (fragment == null) {
        // Throws IllegalStateException naming DepositMfloosFragment if seedInstance was skipped.
        throw new IllegalStateException(DepositMfloosFragment.class.getCanonicalName() + " must be set");
      }
      return new DepositMfloosFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DepositMfloosFragment fragment) {
      // Immediate NullPointerException on a null fragment.
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for one DepositMfloosFragment instance.
   */
  private final class DepositMfloosFragmentSubcomponentImpl
      implements DepositMfloosFragmentBuilder.Subcomponent {
    private DepositMfloosViewModelModule module;

    private DepositMfloosFragment fragment;

    private DepositMfloosFragmentSubcomponentImpl(
        DepositMfloosFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The factory receives the module, the shared DataStore and the seeded fragment; a new call is
     * made on every inject.
     */
    private DepositMfloosViewModel depositMfloosViewModel() {
      return DepositMfloosViewModelModule_Factory.provideDepositMfloosViewModel(
          module,
          dataStoreProvider.get(),
          fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DepositMfloosFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.fragment = builder.fragment;
    }

    /**
     * Installs the view model through DepositMfloosFragmentBinder.setViewModel.
     */
    private DepositMfloosFragment injectDepositMfloosFragment(DepositMfloosFragment instance) {
      DepositMfloosFragmentBinder.setViewModel(instance, depositMfloosViewModel());
      return instance;
    }

    @Override
    public void inject(DepositMfloosFragment fragment) {
      injectDepositMfloosFragment(fragment);
    }
  }

  /**
   * Builds the send fragment subcomponent. Its module defaults to
   * SendMfloosRemittanceViewModelModule, and the fragment must be seeded before build().
   */
  private final class SendMfloosFragmentSubcomponentBuilder
      extends SendMfloosFragmentBuilder.Subcomponent.Builder {
    /**
     * Defaulted in build() to a new SendMfloosRemittanceViewModelModule.
     */
    private SendMfloosRemittanceViewModelModule module;

    private SendMfloosFragment fragment;

    @Override
    public SendMfloosFragmentBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new SendMfloosRemittanceViewModelModule();
      }
      if (fragment == null) {
        // Reports a missing SendMfloosFragment as IllegalStateException.
        throw new IllegalStateException(SendMfloosFragment.class.getCanonicalName() + " must be set");
      }
      return new SendMfloosFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SendMfloosFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for one SendMfloosFragment instance.
   */
  private final class SendMfloosFragmentSubcomponentImpl
      implements SendMfloosFragmentBuilder.Subcomponent {
    private SendMfloosRemittanceViewModelModule module;

    private SendMfloosFragment fragment;

    private SendMfloosFragmentSubcomponentImpl(SendMfloosFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Returns a SendMfloosRemittanceViewModel built from the module, the shared DataStore and the
     * seeded fragment.
     */
    private SendMfloosRemittanceViewModel sendMfloosViewModel() {
      return SendMfloosRemittanceViewModelModule_Factory.provideSendMfloosRemittanceViewModel(
          module,
          dataStoreProvider.get(),
          fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SendMfloosFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.fragment = builder.fragment;
    }

    /**
     * Unlike most fragments, uses SendMfloosFragmentMembersInjector.injectViewModel instead of a
     * Binder to install the view model.
     */
    private SendMfloosFragment injectSendMfloosFragment(SendMfloosFragment instance) {
      SendMfloosFragmentMembersInjector.injectViewModel(instance, sendMfloosViewModel());
      return instance;
    }

    @Override
    public void inject(SendMfloosFragment fragment) {
      injectSendMfloosFragment(fragment);
    }
  }

  /**
   * Builds the bill payment fragment subcomponent. Its module defaults to
   * BillPaymentViewModelModule, and the fragment must be seeded before build().
   */
  private final class BillPaymentFragmentSubcomponentBuilder
      extends BillPaymentFragmentBuilder.Subcomponent.Builder {
    /**
     * Null until build() supplies a BillPaymentViewModelModule.
     */
    private BillPaymentViewModelModule module;

    private BillPaymentFragment fragment;

    @Override
    public BillPaymentFragmentBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new BillPaymentViewModelModule();
      }
      if (fragment == null) {
        // Throws IllegalStateException naming BillPaymentFragment when no fragment was seeded.
        throw new IllegalStateException(BillPaymentFragment.class.getCanonicalName() + " must be set");
      }
      return new BillPaymentFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BillPaymentFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for one BillPaymentFragment instance.
   */
  private final class BillPaymentFragmentSubcomponentImpl
      implements BillPaymentFragmentBuilder.Subcomponent {
    private BillPaymentViewModelModule module;

    private BillPaymentFragment fragment;

    private BillPaymentFragmentSubcomponentImpl(BillPaymentFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Requests the BillPaymentViewModel with the module, the shared DataStore and the seeded
     * fragment.
     */
    private BillPaymentViewModel billPaymentViewModel() {
      return BillPaymentViewModelModule_Factory.provideBillPaymentViewModel(
          module,
          dataStoreProvider.get(),
          fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BillPaymentFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.fragment = builder.fragment;
    }

    /**
     * Installs the result through BillPaymentFragmentBinder.setViewModel.
     */
    private BillPaymentFragment injectBillPaymentFragment(BillPaymentFragment instance) {
      BillPaymentFragmentBinder.setViewModel(instance, billPaymentViewModel());
      return instance;
    }

    @Override
    public void inject(BillPaymentFragment fragment) {
      injectBillPaymentFragment(fragment);
    }
  }

  /**
   * Builds the bank-account transfer fragment subcomponent. Its module defaults to
   * BeneficiaryViewModelModule, and the fragment must be seeded before build().
   */
  private final class TransferToBankAccountFragmentSubcomponentBuilder
      extends TransferToBankAccountFragmentBuilder.Subcomponent.Builder {
    /**
     * Defaulted in build() to a new BeneficiaryViewModelModule, not a transfer-named module.
     */
    private BeneficiaryViewModelModule module;

    private TransferToBankAccountFragment fragment;

    @Override
    public TransferToBankAccountFragmentBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new BeneficiaryViewModelModule();
      }
      if (fragment == null) {
        // Reports a missing TransferToBankAccountFragment as IllegalStateException.
        throw new IllegalStateException(TransferToBankAccountFragment.class.getCanonicalName() + " must be set");
      }
      return new TransferToBankAccountFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TransferToBankAccountFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for one TransferToBankAccountFragment instance.
   */
  private final class TransferToBankAccountFragmentSubcomponentImpl
      implements TransferToBankAccountFragmentBuilder.Subcomponent {
    private BeneficiaryViewModelModule module;

    private TransferToBankAccountFragment fragment;

    private TransferToBankAccountFragmentSubcomponentImpl(TransferToBankAccountFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Despite the method name, the view model type is BeneficiaryViewModel, produced by
     * BeneficiaryViewModelModule_Factory from the shared DataStore and the seeded fragment.
     */
    private BeneficiaryViewModel transferToBankAccountViewModel() {
      return BeneficiaryViewModelModule_Factory.provideBeneficiaryViewModel(
          module,
          dataStoreProvider.get(),
          fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TransferToBankAccountFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.fragment = builder.fragment;
    }

    /**
     * Hands the BeneficiaryViewModel to TransferToBankAccountFragmentBinder for the given
     * instance.
     */
    private TransferToBankAccountFragment injectTransferToBankAccountFragment(
        TransferToBankAccountFragment instance) {
      TransferToBankAccountFragmentBinder.setViewModel(instance, transferToBankAccountViewModel());
      return instance;
    }

    @Override
    public void inject(TransferToBankAccountFragment fragment) {
      injectTransferToBankAccountFragment(fragment);
    }
  }

  /**
   * Builds the cash withdrawal fragment subcomponent. Its module defaults to
   * CashWithdrawalViewModelModule, and the fragment must be seeded before build().
   */
  private final class CashWithdrawFragmentSubcomponentBuilder
      extends CashWithdrawFragmentBuilder.Subcomponent.Builder {
    /**
     * Null until build() supplies a CashWithdrawalViewModelModule.
     */
    private CashWithdrawalViewModelModule module;

    private CashWithdrawFragment fragment;

    @Override
    public CashWithdrawFragmentBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new CashWithdrawalViewModelModule();
      }
      if (fragment == null) {
        // Throws IllegalStateException naming CashWithdrawFragment when seeding was skipped.
        throw new IllegalStateException(CashWithdrawFragment.class.getCanonicalName() + " must be set");
      }
      return new CashWithdrawFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CashWithdrawFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for one CashWithdrawFragment instance.
   */
  private final class CashWithdrawFragmentSubcomponentImpl
      implements CashWithdrawFragmentBuilder.Subcomponent {
    private CashWithdrawalViewModelModule module;

    private CashWithdrawFragment fragment;

    private CashWithdrawFragmentSubcomponentImpl(CashWithdrawFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Returns a CashWithdrawalViewModel from the module, the shared DataStore and the seeded
     * fragment.
     */
    private CashWithdrawalViewModel cashWithdrawViewModel() {
      return CashWithdrawalViewModelModule_Factory.provideCashWithdrawalViewModel(
          module,
          dataStoreProvider.get(),
          fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CashWithdrawFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.fragment = builder.fragment;
    }

    /**
     * Installs it through CashWithdrawFragmentBinder.setViewModel.
     */
    private CashWithdrawFragment injectCashWithdrawFragment(CashWithdrawFragment instance) {
      CashWithdrawFragmentBinder.setViewModel(instance, cashWithdrawViewModel());
      return instance;
    }

    @Override
    public void inject(CashWithdrawFragment fragment) {
      injectCashWithdrawFragment(fragment);
    }
  }

  /**
   * Builder for LocationFragment; its module type is SecondaryViewModelModule.
   */
  private final class LocationFragmentSubcomponentBuilder
      extends LocationFragmentBuilder.Subcomponent.Builder {
    /**
     * Defaulted in build() to a new SecondaryViewModelModule.
     */
    private SecondaryViewModelModule module;

    private LocationFragment fragment;

    @Override
    public LocationFragmentBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new SecondaryViewModelModule();
      }
      if (fragment == null) {
        // Reports a missing LocationFragment as IllegalStateException.
        throw new IllegalStateException(LocationFragment.class.getCanonicalName() + " must be set");
      }
      return new LocationFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LocationFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for one LocationFragment instance.
   */
  private final class LocationFragmentSubcomponentImpl
      implements LocationFragmentBuilder.Subcomponent {
    private SecondaryViewModelModule module;

    private LocationFragment fragment;

    private LocationFragmentSubcomponentImpl(LocationFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * LocationFragment receives a LocationViewModel from LocationViewModelFactory.
     */
    private LocationViewModel secondaryViewModel() {
      return LocationViewModelFactory.provideViewModel(
          module,
          dataStoreProvider.get(),
          fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LocationFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.fragment = builder.fragment;
    }

    /**
     * Installs the view model through LocationFragmentMembersInjector.injectViewModel rather than
     * a Binder.
     */
    private LocationFragment injectLocationFragment(LocationFragment instance) {
      LocationFragmentMembersInjector.injectViewModel(instance, secondaryViewModel());
      return instance;
    }

    @Override
    public void inject(LocationFragment fragment) {
      injectLocationFragment(fragment);
    }
  }

  /**
   * Builds the contact fragment subcomponent. Its module defaults to ContactUsViewModelModule, and
   * the fragment must be seeded before build().
   */
  private final class ContactUsFragmentSubcomponentBuilder
      extends ContactUsFragmentBuilder.Subcomponent.Builder {
    /**
     * Null until build() supplies a ContactUsViewModelModule.
     */
    private ContactUsViewModelModule module;

    private ContactUsFragment fragment;

    @Override
    public ContactUsFragmentBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new ContactUsViewModelModule();
      }
      if (fragment == null) {
        // Throws IllegalStateException naming ContactUsFragment when seeding was skipped.
        throw new IllegalStateException(ContactUsFragment.class.getCanonicalName() + " must be set");
      }
      return new ContactUsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ContactUsFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for one ContactUsFragment instance.
   */
  private final class ContactUsFragmentSubcomponentImpl
      implements ContactUsFragmentBuilder.Subcomponent {
    private ContactUsViewModelModule module;

    private ContactUsFragment fragment;

    private ContactUsFragmentSubcomponentImpl(ContactUsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Requests the ContactUsViewModel with the module, the shared DataStore and the seeded
     * fragment.
     */
    private ContactUsViewModel contactUsViewModel() {
      return ContactUsViewModelModule_Factory.provideContactUsViewModel(
          module,
          dataStoreProvider.get(),
          fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ContactUsFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.fragment = builder.fragment;
    }

    /**
     * Installs the result through ContactUsFragmentBinder.setViewModel.
     */
    private ContactUsFragment injectContactUsFragment(ContactUsFragment instance) {
      ContactUsFragmentBinder.setViewModel(instance, contactUsViewModel());
      return instance;
    }

    @Override
    public void inject(ContactUsFragment fragment) {
      injectContactUsFragment(fragment);
    }
  }

  /**
   * Builds the success fragment subcomponent. Its module defaults to MessageViewModelModule, and
   * the fragment must be seeded before build().
   */
  private final class SuccessFragmentSubcomponentBuilder
      extends SuccessFragmentBuilder.Subcomponent.Builder {
    /**
     * Defaulted in build() to a new MessageViewModelModule.
     */
    private MessageViewModelModule module;

    private SuccessFragment fragment;

    @Override
    public SuccessFragmentBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new MessageViewModelModule();
      }
      if (fragment == null) {
        // Reports a missing SuccessFragment as IllegalStateException.
        throw new IllegalStateException(SuccessFragment.class.getCanonicalName() + " must be set");
      }
      return new SuccessFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SuccessFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for one SuccessFragment instance.
   */
  private final class SuccessFragmentSubcomponentImpl
      implements SuccessFragmentBuilder.Subcomponent {
    private MessageViewModelModule module;

    private SuccessFragment fragment;

    private SuccessFragmentSubcomponentImpl(SuccessFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The success screen receives a MessageViewModel, built by MessageViewModelModule_Factory from
     * the shared DataStore and the seeded fragment.
     */
    private MessageViewModel successViewModel() {
      return MessageViewModelModule_Factory.provideMessageViewModel(
          module,
          dataStoreProvider.get(),
          fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SuccessFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.fragment = builder.fragment;
    }

    /**
     * Installs it through SuccessFragmentBinder.setViewModel.
     */
    private SuccessFragment injectSuccessFragment(SuccessFragment instance) {
      SuccessFragmentBinder.setViewModel(instance, successViewModel());
      return instance;
    }

    @Override
    public void inject(SuccessFragment fragment) {
      injectSuccessFragment(fragment);
    }
  }

  /**
   * Builds the between-accounts transfer fragment subcomponent. Its module defaults to
   * TransferViewModelModule, and the fragment must be seeded before build().
   */
  private final class TransferBetweenFragmentSubcomponentBuilder
      extends TransferBetweenFragmentBuilder.Subcomponent.Builder {
    /**
     * Null until build() supplies a TransferViewModelModule.
     */
    private TransferViewModelModule module;

    private TransferBetweenFragment fragment;

    @Override
    public TransferBetweenFragmentBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new TransferViewModelModule();
      }
      if (fragment == null) {
        // Throws IllegalStateException naming TransferBetweenFragment when seeding was skipped.
        throw new IllegalStateException(TransferBetweenFragment.class.getCanonicalName() + " must be set");
      }
      return new TransferBetweenFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TransferBetweenFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for one TransferBetweenFragment instance.
   */
  private final class TransferBetweenFragmentSubcomponentImpl
      implements TransferBetweenFragmentBuilder.Subcomponent {
    private TransferViewModelModule module;

    private TransferBetweenFragment fragment;

    private TransferBetweenFragmentSubcomponentImpl(
        TransferBetweenFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Returns a TransferViewModel built from the module, the shared DataStore and the seeded
     * fragment.
     */
    private TransferViewModel transferBetweenViewModel() {
      return TransferViewModelModule_Factory.provideTransferViewModel(
          module,
          dataStoreProvider.get(),
          fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TransferBetweenFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.fragment = builder.fragment;
    }

    /**
     * Installs it through TransferBetweenFragmentBinder.setViewModel.
     */
    private TransferBetweenFragment injectTransferBetweenFragment(TransferBetweenFragment instance) {
      TransferBetweenFragmentBinder.setViewModel(instance, transferBetweenViewModel());
      return instance;
    }

    @Override
    public void inject(TransferBetweenFragment fragment) {
      injectTransferBetweenFragment(fragment);
    }
  }

  /**
   * Builds the settings menu fragment subcomponent. Its module defaults to SettingsViewModelModule,
   * and the fragment must be seeded before build().
   */
  private final class SettingMenuFragmentSubcomponentBuilder
      extends SettingMenuFragmentBuilder.Subcomponent.Builder {
    /**
     * Defaulted in build() to a new SettingsViewModelModule.
     */
    private SettingsViewModelModule module;

    private SettingMenuFragment fragment;

    @Override
    public SettingMenuFragmentBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new SettingsViewModelModule();
      }
      if (fragment == null) {
        // Reports a missing SettingMenuFragment as IllegalStateException.
        throw new IllegalStateException(SettingMenuFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingMenuFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingMenuFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for one SettingMenuFragment instance.
   */
  private final class SettingMenuFragmentSubcomponentImpl
      implements SettingMenuFragmentBuilder.Subcomponent {
    private SettingsViewModelModule module;

    private SettingMenuFragment fragment;

    private SettingMenuFragmentSubcomponentImpl(SettingMenuFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The settings menu receives a SettingsViewModel from the module, the shared DataStore and the
     * seeded fragment.
     */
    private SettingsViewModel settingMenuViewModel() {
      return SettingsViewModelModule_Factory.provideSettingsViewModel(
          module,
          dataStoreProvider.get(),
          fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingMenuFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.fragment = builder.fragment;
    }

    /**
     * Installs it through SettingMenuFragmentBinder.setViewModel.
     */
    private SettingMenuFragment injectSettingMenuFragment(SettingMenuFragment instance) {
      SettingMenuFragmentBinder.setViewModel(instance, settingMenuViewModel());
      return instance;
    }

    @Override
    public void inject(SettingMenuFragment fragment) {
      injectSettingMenuFragment(fragment);
    }
  }

  /**
   * Builds the cancel remittance subcomponent with MFloosCancelRemittanceViewModelModule. It is
   * distinct from CancelRemittanceFragment, which has its own builder and module below.
   */
  private final class CancelMfloosRemittanceFragmentSubcomponentBuilder
      extends CancelMfloosRemittanceFragmentBuilder.Subcomponent.Builder {
    /**
     * Null until build() supplies an MFloosCancelRemittanceViewModelModule.
     */
    private MFloosCancelRemittanceViewModelModule module;

    private CancelMfloosRemittanceFragment fragment;

    @Override
    public CancelMfloosRemittanceFragmentBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new MFloosCancelRemittanceViewModelModule();
      }
      if (fragment == null) {
        // Throws IllegalStateException naming CancelMfloosRemittanceFragment when seeding was
        // skipped.
        throw new IllegalStateException(
            CancelMfloosRemittanceFragment.class.getCanonicalName() + " must be set");
      }
      return new CancelMfloosRemittanceFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CancelMfloosRemittanceFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for one CancelMfloosRemittanceFragment instance.
   */
  private final class CancelMfloosRemittanceFragmentSubcomponentImpl
      implements CancelMfloosRemittanceFragmentBuilder.Subcomponent {
    private MFloosCancelRemittanceViewModelModule module;

    private CancelMfloosRemittanceFragment fragment;

    private CancelMfloosRemittanceFragmentSubcomponentImpl(
        CancelMfloosRemittanceFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Returns an MFloosCancelRemittanceViewModel built from the module, the shared DataStore and
     * the seeded fragment.
     */
    private MFloosCancelRemittanceViewModel cancelMfloosRemittanceViewModel() {
      return MFloosCancelRemittanceViewModelModule_Factory.provideMFloosCancelRemittanceViewModel(
          module,
          dataStoreProvider.get(),
          fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CancelMfloosRemittanceFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.fragment = builder.fragment;
    }

    /**
     * Installs it through CancelMfloosRemittanceFragmentBinder.setViewModel.
     */
    private CancelMfloosRemittanceFragment injectCancelMfloosRemittanceFragment(
        CancelMfloosRemittanceFragment instance) {
      CancelMfloosRemittanceFragmentBinder.setViewModel(instance, cancelMfloosRemittanceViewModel());
      return instance;
    }

    @Override
    public void inject(CancelMfloosRemittanceFragment fragment) {
      injectCancelMfloosRemittanceFragment(fragment);
    }
  }

  /**
   * Builds the SendToMomaiz fragment subcomponent. Its module defaults to
   * SendToMomaizViewModelModule, and the fragment must be seeded before build().
   */
  private final class SendToMomaizFragmentSubcomponentBuilder
      extends SendToMomaizFragmentBuilder.Subcomponent.Builder {
    /**
     * Defaulted in build() to a new SendToMomaizViewModelModule.
     */
    private SendToMomaizViewModelModule module;

    private SendToMomaizFragment fragment;

    @Override
    public SendToMomaizFragmentBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new SendToMomaizViewModelModule();
      }
      if (fragment == null) {
        // Reports a missing SendToMomaizFragment as IllegalStateException.
        throw new IllegalStateException(SendToMomaizFragment.class.getCanonicalName() + " must be set");
      }
      return new SendToMomaizFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SendToMomaizFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for one SendToMomaizFragment instance.
   */
  private final class SendToMomaizFragmentSubcomponentImpl
      implements SendToMomaizFragmentBuilder.Subcomponent {
    private SendToMomaizViewModelModule module;

    private SendToMomaizFragment fragment;

    private SendToMomaizFragmentSubcomponentImpl(SendToMomaizFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Returns a SendToMomaizViewModel from the module, the shared DataStore and the seeded
     * fragment.
     */
    private SendToMomaizViewModel sendToMomaizViewModel() {
      return SendToMomaizViewModelModule_Factory.provideSendToMomaizViewModel(
          module,
          dataStoreProvider.get(),
          fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SendToMomaizFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.fragment = builder.fragment;
    }

    /**
     * Like the SendMfloos and Location fragments, uses a MembersInjector helper, here
     * SendToMomaizFragmentMembersInjector.injectViewModel.
     */
    private SendToMomaizFragment injectSendToMomaizFragment(SendToMomaizFragment instance) {
      SendToMomaizFragmentMembersInjector.injectViewModel(instance, sendToMomaizViewModel());
      return instance;
    }

    @Override
    public void inject(SendToMomaizFragment fragment) {
      injectSendToMomaizFragment(fragment);
    }
  }

  /**
   * Builds the send-to-name fragment subcomponent. Its module defaults to
   * SendToANameViewModelModule, and the fragment must be seeded before build().
   */
  private final class SendToNameFragmentSubcomponentBuilder
      extends SendToNameFragmentBuilder.Subcomponent.Builder {
    /**
     * Defaulted in build() to a new SendToANameViewModelModule.
     */
    private SendToANameViewModelModule module;

    private SendToNameFragment fragment;

    @Override
    public SendToNameFragmentBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new SendToANameViewModelModule();
      }
      if (fragment == null) {
        // Reports a missing SendToNameFragment as IllegalStateException.
        throw new IllegalStateException(SendToNameFragment.class.getCanonicalName() + " must be set");
      }
      return new SendToNameFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SendToNameFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for one SendToNameFragment instance.
   */
  private final class SendToNameFragmentSubcomponentImpl
      implements SendToNameFragmentBuilder.Subcomponent {
    private SendToANameViewModelModule module;

    private SendToNameFragment fragment;

    private SendToNameFragmentSubcomponentImpl(SendToNameFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Returns a SendToANameViewModel from the module, the shared DataStore and the seeded
     * fragment.
     */
    private SendToANameViewModel sendToNameViewModel() {
      return SendToANameViewModelModule_Factory.provideSendToANameViewModel(
          module,
          dataStoreProvider.get(),
          fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SendToNameFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.fragment = builder.fragment;
    }

    /**
     * The only fragment installed through FragmentViewModelSetter.setViewModel; it has neither a
     * Binder nor a MembersInjector of its own here.
     */
    private SendToNameFragment injectSendToNameFragment(SendToNameFragment instance) {
      FragmentViewModelSetter.setViewModel(instance, sendToNameViewModel());
      return instance;
    }

    @Override
    public void inject(SendToNameFragment fragment) {
      injectSendToNameFragment(fragment);
    }
  }

  /**
   * Builds the cancel remittance fragment subcomponent. Its module defaults to
   * CancelExpressRemittanceViewModelModule, and the fragment must be seeded before build().
   */
  private final class CancelRemittanceFragmentSubcomponentBuilder
      extends CancelRemittanceFragmentBuilder.Subcomponent.Builder {
    /**
     * Null until build() supplies a CancelExpressRemittanceViewModelModule.
     */
    private CancelExpressRemittanceViewModelModule module;

    private CancelRemittanceFragment fragment;

    @Override
    public CancelRemittanceFragmentBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new CancelExpressRemittanceViewModelModule();
      }
      if (fragment == null) {
        // Throws IllegalStateException naming CancelRemittanceFragment when seeding was skipped.
        throw new IllegalStateException(CancelRemittanceFragment.class.getCanonicalName() + " must be set");
      }
      return new CancelRemittanceFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CancelRemittanceFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for one CancelRemittanceFragment instance.
   */
  private final class CancelRemittanceFragmentSubcomponentImpl
      implements CancelRemittanceFragmentBuilder.Subcomponent {
    private CancelExpressRemittanceViewModelModule module;

    private CancelRemittanceFragment fragment;

    private CancelRemittanceFragmentSubcomponentImpl(
        CancelRemittanceFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * This fragment receives a CancelExpressRemittanceViewModel, which is a different type from
     * the one the CancelMfloosRemittanceFragment gets.
     */
    private CancelExpressRemittanceViewModel cancelRemittanceViewModel() {
      return CancelExpressRemittanceViewModelModule_Factory.provideCancelExpressRemittanceViewModel(
          module,
          dataStoreProvider.get(),
          fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CancelRemittanceFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.fragment = builder.fragment;
    }

    /**
     * Installs it through CancelRemittanceFragmentBinder.setViewModel.
     */
    private CancelRemittanceFragment injectCancelRemittanceFragment(
        CancelRemittanceFragment instance) {
      CancelRemittanceFragmentBinder.setViewModel(instance, cancelRemittanceViewModel());
      return instance;
    }

    @Override
    public void inject(CancelRemittanceFragment fragment) {
      injectCancelRemittanceFragment(fragment);
    }
  }

  /**
   * Builder for RemittanceStatusFragment; its module type is ScreenModule.
   */
  private final class RemittanceStatusFragmentSubcomponentBuilder
      extends RemittanceStatusFragmentBuilder.Subcomponent.Builder {
    /**
     * Defaulted in build() to a new ScreenModule.
     */
    private ScreenModule module;

    private RemittanceStatusFragment fragment;

    @Override
    public RemittanceStatusFragmentBuilder.Subcomponent build() {
      if (module == null) {
        this.module = new ScreenModule();
      }
      if (fragment == null) {
        // Reports a missing RemittanceStatusFragment as IllegalStateException.
        throw new IllegalStateException(RemittanceStatusFragment.class.getCanonicalName() + " must be set");
      }
      return new RemittanceStatusFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RemittanceStatusFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for one RemittanceStatusFragment instance, the last entry in the fragment map.
   */
  private final class RemittanceStatusFragmentSubcomponentImpl
      implements RemittanceStatusFragmentBuilder.Subcomponent {
    private ScreenModule module;

    private RemittanceStatusFragment fragment;

    private RemittanceStatusFragmentSubcomponentImpl(
        RemittanceStatusFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new factory call is made on each inject, taking ScreenModule, the shared DataStore and the
     * seeded fragment.
     */
    private InquireRemittanceViewModel remittanceStatusViewModel() {
      // ScreenViewModelFactory produces the InquireRemittanceViewModel. The factory name does not
      // follow the fragment name, unlike most screens here.
      return ScreenViewModelFactory.provideViewModel(
          module,
          dataStoreProvider.get(),
          fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RemittanceStatusFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.fragment = builder.fragment;
    }

    /**
     * Installs the InquireRemittanceViewModel through
     * RemittanceStatusFragmentMembersInjector.injectViewModel.
     */
    private RemittanceStatusFragment injectRemittanceStatusFragment(
        RemittanceStatusFragment instance) {
      RemittanceStatusFragmentMembersInjector.injectViewModel(instance, remittanceStatusViewModel());
      return instance;
    }

    /**
     * Called by the fragment dispatching injector after build(); the same fragment was seeded
     * beforehand, so the view model and its target refer to one instance.
     */
    @Override
    public void inject(RemittanceStatusFragment fragment) {
      injectRemittanceStatusFragment(fragment);
    }
  }
}
