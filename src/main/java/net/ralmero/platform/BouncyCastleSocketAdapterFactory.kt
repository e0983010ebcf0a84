/*
 * Deferred adapter factory that claims BouncyCastle sockets and makes a BouncyCastleSocketAdapter
 * for each one. This lets OkHttp choose the adapter only once it sees a socket.
 */
package net.ralmero.platform

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import okhttp3.internal.platform.BouncyCastlePlatform
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapterFactory : DeferredSocketAdapter.Factory {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        // Claims BouncyCastle JSSE sockets while BouncyCastle is on the class path.
        return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
    }

    /**
     * Returns a new adapter on every call, whatever socket is passed in.
     */
    override fun create(sslSocket: SSLSocket): SocketAdapter =
            BouncyCastleSocketAdapter()
}
