/*
 * Contract for per-platform TLS socket helpers: detecting supported sockets and factories,
 * configuring TLS with a hostname and protocol list, reading the selected protocol, and extracting
 * a trust manager.
 */
package net.ralmero.platform;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public interface SocketAdapter {

    boolean isSupportedSocket(SSLSocket socket);

    String getSelectedProtocol(SSLSocket socket);

    X509TrustManager buildTrustManager(SSLSocketFactory factory) throws IllegalAccessException;

    boolean matchesSocketFactory(SSLSocketFactory factory);

    void configureTls(SSLSocket socket, String hostname, List protocols);

    boolean isSupported();
}
