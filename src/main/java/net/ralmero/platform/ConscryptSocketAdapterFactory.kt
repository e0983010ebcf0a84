package net.ralmero.platform

import javax.net.ssl.SSLSocket
import net.ralmero.platform.j
import net.ralmero.platform.k_2
import net.ralmero.platform.m_2
import org.conscrypt.Conscrypt

class ConscryptSocketAdapterFactory : k_2 {
  override fun a(sslSocket: SSLSocket): Boolean {
    n4.h.d
    // The && short-circuits, so isConscrypt is called only when n4.f_2.b() is true.
    return n4.f_2.b() && Conscrypt.isConscrypt(sslSocket)
  }

  override fun b(sslSocket: SSLSocket): m_2 = j()
}
