/*
 * OkHttp socket adapter that configures TLS through Android's SSLSockets API, which needs Android
 * Q or later. For any socket the platform supports, it turns on session tickets and sets the ALPN
 * protocol list. After the handshake, it reports which protocol was chosen.
 */
package net.ralmero.platform

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

class AndroidSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean {
        return Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

    override fun configureTlsExtensions(
            sslSocket: SSLSocket,
            hostname: String?,
            protocols: List<Protocol>
    ) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)

            val sslParameters = sslSocket.sslParameters
            // alpnProtocolNames turns the Protocol list into the name strings offered during ALPN.
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()

            // getSSLParameters returns a copy, so the edited parameters must be set back on the
            // socket before they take effect.
            sslSocket.sslParameters = sslParameters

        } catch (iae: IllegalArgumentException) {
            // The platform's IllegalArgumentException is rethrown as an IOException, so it
            // surfaces as a connection I/O failure.
            throw IOException("Android internal error", iae)
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val protocol = sslSocket.applicationProtocol
        // Both null and an empty string mean no protocol was negotiated, and both are reported as
        // null.
        return if (protocol == null || protocol == "") null else protocol
    }

}
