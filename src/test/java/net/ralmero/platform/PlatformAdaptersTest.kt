/*
 * Tests TLS socket adapters and the Android certificate chain cleaner on real but unconnected
 * SSLSocket objects from the BouncyCastle, Conscrypt and JDK SunJSSE providers. Each test makes
 * fresh sockets through socket(), so no handshake ever runs: the adapters can only set and read
 * parameters, and no protocol is ever selected. The chain test puts CleaningTrustManager in place
 * of the platform trust manager, and its calls list records each host the cleaner checks, in
 * order.
 */
package net.ralmero.platform

import android.app.Application
import android.net.http.X509TrustManagerExtensions
import java.io.IOException
import java.security.KeyStore
import java.security.Provider
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider
import org.conscrypt.Conscrypt
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** TLS adapters on real SSL sockets, and the chain cleaner. Conscrypt as first provider breaks JDK sockets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PlatformAdaptersTest {

    /**
     * The order is kept: the BouncyCastle test expects the ALPN names "h2" then "http/1.1", one
     * per Protocol in this list.
     */
    private val protocols = listOf(Protocol.HTTP_2, Protocol.HTTP_1_1)

    /**
     * init(null, null, null) takes the provider's default key managers, trust managers and random
     * source; the socket is never connected.
     */
    private fun socket(provider: Provider): SSLSocket =
            SSLContext.getInstance("TLS", provider).apply { init(null, null, null) }
                    .socketFactory.createSocket() as SSLSocket

    /**
     * SunJSSE's provider is looked up through a context and fed to socket(); none of the adapters
     * claim its sockets, so they serve as the foreign case.
     */
    private fun jdkSocket() = socket(SSLContext.getInstance("TLS", "SunJSSE").provider)

    @Test
    fun bouncyCastleFactoryClaimsItsSocketsAndItsAdapterSetsAlpn() {
        val socket = socket(BouncyCastleJsseProvider())
        val factory = BouncyCastleSocketAdapter.factory
        assertTrue(factory.matchesSocket(socket))
        // The same factory must turn down a socket from another provider.
        assertFalse(factory.matchesSocket(jdkSocket()))
        val adapter = factory.create(socket)
        adapter.configureTlsExtensions(socket, "example.com", protocols)
        // The cast reads the ALPN list through BouncyCastle's own parameters, which is where the
        // adapter writes it.
        assertArrayEquals(arrayOf("h2", "http/1.1"), (socket as BCSSLSocket).parameters.applicationProtocols)
        assertNull(adapter.getSelectedProtocol(socket)) // nothing negotiated yet
        val other = jdkSocket()
        adapter.configureTlsExtensions(other, "example.com", protocols) // left as it is
        // A fresh socket's applicationProtocols is an empty array, so a size of 0 shows the
        // adapter wrote nothing.
        assertEquals(0, other.sslParameters.applicationProtocols.size)
    }

    @Test
    fun conscryptFactoryClaimsOnlyConscryptSockets() {
        // newProvider() builds a Conscrypt provider without registering it, so the JDK's provider
        // order stays as it was.
        val socket = socket(Conscrypt.newProvider())
        val factory = ConscryptSocketAdapterFactory()
        assertTrue(factory.matchesSocket(socket))
        assertFalse(factory.matchesSocket(jdkSocket()))
        // The adapter made for a socket must agree with the factory that it matches that socket.
        assertTrue(factory.create(socket).matchesSocket(socket))
    }

    @Test
    fun android10AdapterRefusesASocketThatIsNotAPlatformOne() {
        val adapter = AndroidSocketAdapter()
        val socket = jdkSocket()
        assertFalse(adapter.matchesSocket(socket))
        // A socket this adapter does not match fails with an IOException whose cause is the
        // IllegalArgumentException, and its parameters stay untouched.
        val e = assertThrows(IOException::class.java) { adapter.configureTlsExtensions(socket, "example.com", protocols) }
        assertTrue(e.cause is IllegalArgumentException)
        assertEquals(0, socket.sslParameters.applicationProtocols.size)
        // Reading the selected protocol of a foreign socket gives null instead of throwing.
        assertNull(adapter.getSelectedProtocol(socket))
    }

    @Test
    fun chainCleanerReturnsTheTrustedChainOrFailsUnverified() {
        val trustManager = CleaningTrustManager()
        val cleaner = AndroidCertificateChainCleaner(trustManager, X509TrustManagerExtensions(trustManager))
        // Default algorithm with a null KeyStore means the platform's default trust store; its
        // first two accepted issuers make a two-item list that need not be a real chain, since the
        // fake trust manager never inspects it.
        val chain = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }.trustManagers.filterIsInstance<X509TrustManager>()
                .first().acceptedIssuers.take(2)
        // The input has two certificates and the result has one, so the cleaner returns the trust
        // manager's list, not its own input.
        assertEquals(chain.take(1), cleaner.clean(chain, "good.example"))
        val e = assertThrows(SSLPeerUnverifiedException::class.java) { cleaner.clean(chain, "bad.example") }
        // The CertificateException thrown for an untrusted host ends up as the cause of
        // SSLPeerUnverifiedException.
        assertTrue(e.cause is CertificateException)
        // Each clean makes one host-aware call, with "RSA" as the auth type.
        assertEquals(listOf("RSA good.example", "RSA bad.example"), trustManager.calls)
        // Two cleaners on the same trust manager compare equal even though each one wraps a new
        // X509TrustManagerExtensions.
        assertEquals(cleaner, AndroidCertificateChainCleaner(trustManager, X509TrustManagerExtensions(trustManager)))
    }

    /** Trusts good.example only and cleans a chain to its first certificate, called as Android's trust manager is. */
    class CleaningTrustManager : X509TrustManager {
        /**
         * One entry of "authType host" is added for each host-aware check, in call order.
         */
        val calls = mutableListOf<String>()

        /**
         * This overload is not part of X509TrustManager. Any host but good.example throws; for an
         * empty chain it returns an empty list.
         */
        fun checkServerTrusted(chain: Array<X509Certificate>, authType: String, host: String): List<X509Certificate> {
            calls += "$authType $host"
            if (host != "good.example") throw CertificateException("untrusted $host")
            return chain.take(1)
        }

        /**
         * The two-argument checks accept anything and record nothing, so calls lists only the
         * host-aware checks.
         */
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}

        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }
}
