package net.ralmero.platform

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.android.ConscryptSocketAdapter as j
import okhttp3.internal.platform.android.DeferredSocketAdapter.Factory as k_2
import okhttp3.internal.platform.android.SocketAdapter as m_2
import org.conscrypt.Conscrypt

class ConscryptSocketAdapterFactory : k_2 {
  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    // The && short-circuits, so isConscrypt is called only when Conscrypt is supported.
    return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
  }

  override fun create(sslSocket: SSLSocket): m_2 = j()
}
