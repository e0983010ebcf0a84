/*
 * Deferred adapter factory that claims Conscrypt sockets while the Conscrypt platform is supported
 * and gives each one a ConscryptSocketAdapter.
 */
package net.ralmero.platform

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.android.ConscryptSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.conscrypt.Conscrypt

class ConscryptSocketAdapterFactory : DeferredSocketAdapter.Factory {
  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    // The && short-circuits, so isConscrypt is called only when Conscrypt is supported.
    return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
  }

  /**
   * Returns a new ConscryptSocketAdapter on every call, whichever socket is passed in.
   */
  override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
}
