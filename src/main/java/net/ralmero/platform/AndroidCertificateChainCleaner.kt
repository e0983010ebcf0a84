/*
 * Lets OkHttp clean a server's certificate chain using Android's X509TrustManagerExtensions. That
 * class checks the chain against the hostname and returns the chain it built up to a trusted root.
 * A failed check is rethrown as SSLPeerUnverifiedException, with the original exception kept as
 * its cause. Two cleaners are equal only when they wrap the same trust manager instance.
 */
package net.ralmero.platform

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

class AndroidCertificateChainCleaner(
        private val trustManager: X509TrustManager,
        private val trustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

    override fun clean(
            chain: List<Certificate>,
            hostname: String
    ): List<Certificate> {
        try {
            @Suppress("UNCHECKED_CAST")
            val cert = (chain as List<X509Certificate>).toTypedArray()

            return trustManagerExtensions.checkServerTrusted(cert, "RSA", hostname)
        } catch (ce: CertificateException) {
            return SSLPeerUnverifiedException(ce.message).apply {
                initCause(ce)
            }.let { throw it }
        }
    }

    /**
     * Comparing by identity matches hashCode's use of identityHashCode, so equals and hashCode
     * agree.
     */
    override fun equals(other: Any?): Boolean {
        return other is AndroidCertificateChainCleaner && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }
}
