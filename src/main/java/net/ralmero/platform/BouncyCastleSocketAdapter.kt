/*
 * OkHttp socket adapter for BouncyCastle JSSE sockets. It sets the ALPN protocol list on a
 * BCSSLSocket's parameters and reads back the negotiated protocol. Whether it is supported follows
 * BouncyCastlePlatform.isSupported. The companion holds a shared factory that builds adapters per
 * socket.
 */
package net.ralmero.platform

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast throws for sockets that aren't from BouncyCastle, so matchesSocket must be
        // checked first; null and empty both become null.
        val protocol = (sslSocket as BCSSLSocket).applicationProtocol
        return if (protocol == null || protocol == "") null else protocol
    }

    override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

    override fun configureTlsExtensions(
            sslSocket: SSLSocket,
            hostname: String?,
            protocols: List<Protocol>
    ) {
        // Only BouncyCastle sockets take the protocols; any other socket is left as it is.
        if (!matchesSocket(sslSocket)) return

        val sslParameters = (sslSocket as BCSSLSocket).parameters
        // This read-modify-write keeps the socket's other parameters and replaces only
        // applicationProtocols.
        sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()

        sslSocket.parameters = sslParameters
    }

    companion object {
        /**
         * One shared factory instance, which makes a new BouncyCastleSocketAdapter for each socket
         * it claims.
         */
        val factory = BouncyCastleSocketAdapterFactory()
    }
}
