package net.ralmero.platform

import javax.net.ssl.SSLSocket
import net.ralmero.platform.k_2
import net.ralmero.platform.m_2

class BouncyCastleSocketAdapterFactory : k_2 {

    override fun a(sslSocket: SSLSocket): Boolean {
        n4.e.d
        n4.d.d()
        // Always false, so this factory never claims a socket.
        return false
    }

    override fun b(sslSocket: SSLSocket): m_2 =
            BouncyCastleSocketAdapter()
}
