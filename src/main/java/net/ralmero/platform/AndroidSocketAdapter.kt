package net.ralmero.platform

import android.net.ssl.SSLSockets
import android.os.Build
import d1.c_2
import java.io.IOException
import javax.net.ssl.SSLSocket
import n4.o_2
import net.ralmero.platform.m_2

class AndroidSocketAdapter : m_2 {
    override fun isSupported(): Boolean {
        o_2.a
        // The SSLSockets and application-protocol calls need Android 10 (Q), so older releases
        // report unsupported.
        return c_2.r() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    override fun a(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

    override fun e(
            sslSocket: SSLSocket,
            sniHostname: String?,
            protocols: List<*>
    ) {
        try {
            n4.k_2.b(sslSocket)

            val sslParameters = sslSocket.sslParameters
            o_2.a
            sslParameters.applicationProtocols = c_2.p(protocols).toTypedArray()

            sslSocket.sslParameters = sslParameters

        } catch (iae: IllegalArgumentException) {
            // Wrapped so callers that handle I/O failures also catch this.
            throw IOException("Android internal error", iae)
        }
    }

    override fun b(sslSocket: SSLSocket): String? {
        val protocol = sslSocket.applicationProtocol
        // An empty protocol means none was negotiated and is reported as null.
        return if (protocol == null || protocol == "") null else protocol
    }

}
