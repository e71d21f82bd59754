/*
 * Wraps the platform's default X509 trust manager so that TlsSocketFactory can install it in its
 * TLS context. The constructor selects the delegate once, and the three X509 methods then pass
 * their arguments straight through, so a rejected chain surfaces as the delegate's
 * CertificateException.
 */
package com.fenneLin.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Forwards every check to the first X509 trust manager of the platform's default factory, made
 * from the given trust store (the system's default trust store when null).
 */
final class DefaultTrustManager implements X509TrustManager {
    final TlsSocketFactory factory;
    // platform trust manager that performs the actual certificate checks
    private final X509TrustManager delegate;
	DefaultTrustManager(TlsSocketFactory factory, KeyStore truststore) throws NoSuchAlgorithmException, KeyStoreException {
        this.factory = factory;
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(truststore);
        X509TrustManager found = null;
        // Takes the first X509 manager in the factory's order and ignores any others.
        for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                found = (X509TrustManager) trustManager;
                break;
            }
        }
        // Without one, construction fails with KeyStoreException, which TlsSocketFactory's
        // constructor declares and passes on.
        if (found == null) {
            throw new KeyStoreException("No X509TrustManager available");
        }
        this.delegate = found;
    }
    @Override
	public final X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
    @Override
	public final void checkClientTrusted(
            X509Certificate[] chain,
            String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }
    @Override
	public final void checkServerTrusted(
            X509Certificate[] chain,
            String authType) throws CertificateException {
        // Server chains from TLS handshakes on TlsSocketFactory's sockets are judged here.
        delegate.checkServerTrusted(chain, authType);
    }
}
