package net.ralmero.platform

import d1.c_2
import javax.net.ssl.SSLSocket
import n4.o_2
import net.ralmero.platform.m_2
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : m_2 {

    override fun a(sslSocket: SSLSocket): Boolean {
        return false
    }

    override fun b(sslSocket: SSLSocket): String? {
        // A socket that is not a BCSSLSocket throws ClassCastException here.
        val protocol = (sslSocket as BCSSLSocket).applicationProtocol
        // An empty protocol is reported as null, meaning none was negotiated.
        return if (protocol == null || protocol == "") null else protocol
    }

    override fun isSupported(): Boolean = n4.e.d

    override fun e(
            sslSocket: SSLSocket,
            sniHostname: String?,
            protocols: List<*>
    ) {
        // a() always returns false, so this returns before any protocols are set.
        if (!a(sslSocket)) return

        val sslParameters = (sslSocket as BCSSLSocket).parameters
        o_2.a
        sslParameters.applicationProtocols = c_2.p(protocols).toTypedArray()

        sslSocket.parameters = sslParameters
    }

    companion object {
        val factory = BouncyCastleSocketAdapterFactory()
    }
}
