package com.ralvovio.scratch

import com.ralvovio.demo.*
import com.ralvovio.presentation.bean.TicketEditor
import com.ralvovio.presentation.bean.UserEditor
import com.ralvovio.stub.PanelServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataScratchTest {
    @Test
    fun flow() {
        val s = PanelServer.start()
        System.setProperty("ralvovio.endpoint", s.url())
        s.addAccount("a@b.cd", "password1", 10.0)
        s.addNode("Tokyo 1", "1.2.3.4", 443, 0)
        println("first run " + AppSettings.isFirstRun() + " " + AppSettings.isFirstRun())
        val host = RemoteConfigManager.fetchConfigFromHostList().flatMap { RemoteConfigManager.getHostsObservable() }.toBlocking().first()
        println("host=$host base=${RemoteConfigManager.getHostBase()} list=${RemoteConfigManager.getHostList()} captcha=${RemoteConfigManager.getCaptchaLogin()} code=${RemoteConfigManager.isCodeRegister()} pay=${RemoteConfigManager.getPaymentConfig()?.alipay}")
        println("version=" + RemoteConfigManager.getVersion().toBlocking().first()?.versionName + " stored=" + NotificationStore.getVersion()?.versionName)
        try { ApiRepository.signIn(UserEditor().apply { email = "a@b.cd"; password = "bad" }).toBlocking().first() } catch (e: Exception) { println("wrong pw -> ${e.javaClass.simpleName}: ${e.message}") }
        ApiRepository.signIn(UserEditor().apply { email = "a@b.cd"; password = "password1" }).toBlocking().first()
        println("logged=${SessionHolder.isLoggedIn()} cookie=${SessionHolder.cookie()} acct=${AccountManager.email()}/${AccountManager.password()}")
        ApiRepository.info().toBlocking().first()
        println("user=${SessionHolder.getUser()?.email} money=${SessionHolder.balance} sub=${SessionHolder.subLink()?.ss} vip=${SessionHolder.currentUser().isVip()} ${SessionHolder.currentUser().balances}")
        println("balance=" + ApiRepository.balance().toBlocking().first())
        println("plans=" + ApiRepository.plans().toBlocking().first().size)
        ApiRepository.createTicket(TicketEditor().apply { title = "t"; content = "c" }).toBlocking().first()
        val t = ApiRepository.tickets().toBlocking().first()
        println("tickets=${t.size} ${t[0].title} detail=${ApiRepository.ticketDetail(t[0].id).toBlocking().first().content}")
        println("share=" + ApiRepository.shareUrl().toBlocking().first())
        val lines = AppSettings.merge(LineItem.create(1, SessionHolder.subLink()?.ss)).toBlocking().first()
        println("lines=${lines.map { it.name }} kept=${AppSettings.getLines()?.size}")
        println("ping=" + Pinger.ping(s.url(), 2).toBlocking().first())
        try { Pinger.ping("http://127.0.0.1:1", 1).toBlocking().first() } catch (e: Exception) { println("unreachable -> $e") }
        s.expireSessions()
        try { ApiRepository.info().toBlocking().first() } catch (e: Exception) { println("expired -> ${e.javaClass.simpleName}: ${e.message}") }
        println("enc=" + TextCipher.decrypt(TextCipher.encrypt("hello")) + " hash=" + KeyHasher.hash("x").take(8))
        s.stop()
    }
}
