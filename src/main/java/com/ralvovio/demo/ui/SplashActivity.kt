/*
 * Launch screen: after ConfigLoader.load succeeds it decides when to route, then sends the user to
 * home or login and closes itself. A first run waits out a countdown of 2 and routes without
 * fetching remote config. Later runs fetch config from the host list off the main thread and
 * initialise analytics on each result. They then route on the main thread. Loginless mode or a
 * logged-in session leads home; otherwise the user goes to login.
 */
package com.ralvovio.demo.ui

import android.os.Bundle
import android.view.View
import com.ralvovio.demo.Analytics
import com.ralvovio.demo.AppSettings
import com.ralvovio.demo.ConfigLoader
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import com.ralvovio.demo.Navigator
import com.ralvovio.demo.Observables
import com.ralvovio.demo.R
import com.ralvovio.demo.RemoteConfigManager
import com.ralvovio.demo.SessionHolder
import com.ralvovio.demo.WindowStyler

/**
 * 启动页：配置加载 + 路由分发
 */
class SplashActivity : ParentActivity() {

    companion object

    /**
     *  启动时间
     */
    private var startTime = 0L

    /**
     * 打印启动错误
     */
    private fun logLaunchError(throwable: Throwable) {
        throwable.printStackTrace()
    }


    /**
     * 跳转到登录页面
     */
    private fun navigateToLogin() {
        Navigator.navigate(getLoginIntent())
        finish()
    }


    /**
     * 跳转到首页
     */
    private fun navigateToHome() {
        Navigator.navigateHome(this, false)
        finish()
    }

    /**
     * 检查跳转逻辑
     */
    private fun checkAndRoute() {
        // The first run skips the config fetch; countdown errors are only printed.
        if (AppSettings.isFirstRun()) {
            Observables.countdown(2)
                .doOnFinish {
                    routeByUserState()
                }
                .subscribe({}, { it.printStackTrace() })
        } else {
            val insideMode = RemoteConfigManager.isInside()
            // In inside mode routing happens at once and the fetch runs only to initialise
            // analytics; otherwise routing waits for the hosts to load, or for the fetch to fail.
            if (insideMode) {
                routeByUserState()
            }
            RemoteConfigManager.fetchConfigFromHostList()
                .flatMap { RemoteConfigManager.getHostsObservable() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext { Analytics.initialize(applicationContext) }
                .subscribe(
                    {
                        if (!insideMode) {
                            routeByUserState()
                        }
                    },
                    {
                        // Outside inside mode a failed fetch still routes, so failure does not
                        // hold the user on this screen; analytics is not initialised in that case.
                        logConfigError(it)
                        if (!insideMode) {
                            routeByUserState()
                        }
                    }
                )
        }
    }


    /**
     * 打印配置加载错误
     */
    private fun logConfigError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        startTime = System.currentTimeMillis()
        WindowStyler.applyStyle(this)

        findViewById<View>(R.id.textName)?.animate()?.alpha(1F)?.setDuration(1000)?.start()
        // Routing starts only after this load succeeds; on failure the error is just printed and
        // no route is taken.
        ConfigLoader.load(this)
            .subscribe(
                {
                    checkAndRoute()
                },
                {
                    logLaunchError(it)
                }
            )
    }

    /**
     * 跳转到首页或登录页
     */
    fun routeByUserState() {
        // Loginless mode goes home without checking the session.
        if (RemoteConfigManager.isLoginless()) {
            navigateToHome()
            return
        }

        if (SessionHolder.getSession().isLoggedIn()) {
            navigateToHome()
        } else {
            navigateToLogin()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }

    override fun isImmersionEnabled(): Boolean {
        return true
    }

}
