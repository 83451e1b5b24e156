/*
 * Builds a lazy, shared graph for the app's screens, services and receivers. The database, the API
 * client and each use case are created on first use and then reused. of() keeps one Injector per
 * application context. inject() fills fields by the target's class. The factory passes constructor
 * arguments, then gives every BaseViewModel the preferences and a ResourceProvider.
 */
package com.weldero.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldero.core.utility.BaseViewModel
import com.weldero.data.local.PreferencesHelper
import com.weldero.data.local.database.AppDatabase
import com.weldero.data.remote.ApiClient
import com.weldero.domain.usecase.DashboardUseCase
import com.weldero.domain.usecase.LocalCases
import com.weldero.domain.usecase.NotificationUseCase
import com.weldero.domain.usecase.ReminderUseCase
import com.weldero.ui.forgetpassword.ForgotPasswordViewModel
import com.weldero.ui.login.login.LoginViewModel
import com.weldero.ui.otp.OtpViewModel
import com.weldero.ui.notification.MyFirebaseMessagingService
import com.weldero.ui.notification.NotificationViewModel
import com.weldero.ui.smartpass.SmartPassViewModel
import com.weldero.utils.AlarmReceiver
import com.weldero.utils.ErrorMessages
import resources.ResourceProvider
import collector.DataCollector
import com.weldero.domain.usecase.CommonCases
import com.weldero.domain.usecase.MfloosServiceUseCase
import com.weldero.revmap.presentation.benficariesServices.BeneficiaryViewModel
import com.weldero.ui.dashboard.DashboardActivity
import com.weldero.ui.dashboard.DashboardViewModel
import com.weldero.ui.mfloosservice.revamp.haseb.HasebViewModel
import com.weldero.ui.otherservices.changepassword.ChangePasswordViewModel
import com.weldero.ui.settings.SettingsViewModel
import com.weldero.ui.splash.SplashActivity
import repositories.BeneficiaryRepository

/**
 * Does by hand what Hilt would have done for the newer generation: one instance per application
 * holds the preferences and the use cases, sets the injected fields of activities, services and
 * receivers ([inject]) and builds the view models with their constructor arguments
 * ([viewModelFactory]). The base activities call both.
 */
class Injector private constructor(private val app: Context) {

    /**
     * Each value is built on first access and reused. Kotlin's default lazy mode synchronises that
     * first build, so all threads share one instance.
     */
    val preferences by lazy { PreferencesHelper(app) }
    private val database by lazy { AppDatabase.getInstance(app) }
    private val api by lazy { ApiClient(app) }
    /**
     * localCases is shared by the dashboard use case, every DataCollector that inject builds, and
     * the Login, Otp, Dashboard, Haseb and SmartPass view models.
     */
    val localCases by lazy { LocalCases(database.activityModelDao(), database.dashboardDao()) }
    val dashboardUseCase by lazy { DashboardUseCase(api, localCases, preferences) }
    val notificationUseCase by lazy { NotificationUseCase(database.notificationDao()) }
    val reminderUseCase by lazy { ReminderUseCase(database.reminderDao()) }
    val errorMessages by lazy { ErrorMessages(app) }
    private val mfloosServiceUseCase by lazy { MfloosServiceUseCase(api) }
    private val beneficiaryRepository by lazy { BeneficiaryRepository(api) }
    private val commonCases by lazy { CommonCases(api) }

    /** Sets the fields Hilt would have injected; one branch per class. */
    fun inject(target: Any) {
        // Targets that match no branch are left untouched. A DashboardActivity gets a new
        // DataCollector on each call, built over the shared dashboard use case, localCases and
        // preferences.
        when (target) {
            is SplashActivity -> target.preferencesHelpers = preferences
            is DashboardActivity -> target.dataCollector = DataCollector(dashboardUseCase, localCases, preferences)
            is MyFirebaseMessagingService -> {
                target.useCase = notificationUseCase
                target.preferencesHelpers = preferences
            }
            is AlarmReceiver -> target.mUseCase = reminderUseCase
            else -> Unit
        }
    }

    /** Builds each view model of the newer screens; one branch per class, the rest need no arguments. */
    val viewModelFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // when compares Class objects by equality, so a subclass of a listed view model falls
            // to the else branch. That branch builds the class reflectively, which needs a public
            // no-argument constructor.
            val model: ViewModel = when (modelClass) {
                LoginViewModel::class.java -> LoginViewModel(dashboardUseCase, app, localCases, errorMessages)
                ForgotPasswordViewModel::class.java -> ForgotPasswordViewModel(dashboardUseCase)
                OtpViewModel::class.java -> OtpViewModel(dashboardUseCase, localCases)
                DashboardViewModel::class.java -> DashboardViewModel(dashboardUseCase, localCases)
                SettingsViewModel::class.java -> SettingsViewModel(dashboardUseCase)
                ChangePasswordViewModel::class.java -> ChangePasswordViewModel(dashboardUseCase)
                HasebViewModel::class.java -> HasebViewModel(mfloosServiceUseCase, localCases, preferences)
                BeneficiaryViewModel::class.java -> BeneficiaryViewModel(beneficiaryRepository, commonCases)
                NotificationViewModel::class.java -> NotificationViewModel(notificationUseCase)
                SmartPassViewModel::class.java -> SmartPassViewModel(dashboardUseCase, localCases)
                else -> modelClass.newInstance()
            }
            // Each BaseViewModel, whether built with arguments or reflectively, gets these two
            // fields only after construction, so they are not yet set while its constructor runs.
            if (model is BaseViewModel) {
                model.preferencesHelper = preferences
                model.resourceProvider = ResourceProvider(app)
            }
            // The cast succeeds because each branch builds exactly the class it matched, and
            // newInstance builds the requested class.
            return modelClass.cast(model)!!
        }
    }

    companion object {
        /**
         * Read and written only inside the synchronized of().
         */
        private var instance: Injector? = null

        /** The injector of the application [context] belongs to. */
        @JvmStatic
        @Synchronized
        fun of(context: Context): Injector {
            // Keying on the application context means every activity, service or receiver of one
            // app gets the same injector.
            val app = context.applicationContext
            // The first call creates and stores the injector, and later calls with the same
            // application context reuse it. A different application context replaces it with a new
            // one, dropping the old graph.
            return instance?.takeIf { it.app === app } ?: Injector(app).also { instance = it }
        }
    }
}
