/*
 * Builds a TLS SSLSocketFactory whose TrustAllManager passes every certificate check to the
 * platform's default X509TrustManager, found by getSystemTrustManager. TrustAllHostnameVerifier
 * likewise passes hostname checks to HttpsURLConnection's default verifier. If no system trust
 * manager is found, every certificate check throws.
 */
package com.evtetro.dygq.util.okgo;

import android.annotation.SuppressLint;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {
    /**
     * 创建SSL的Socket工厂类
     */
    @SuppressLint("TrulyRandom")
    public static SSLSocketFactory createSocketFactory() {
        SSLSocketFactory ssf= null;
        try {
            // Any exception while creating or initialising the context is swallowed and null is
            // returned, so callers must handle a null factory.
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[] { new TrustAllManager() },
                    new SecureRandom());
            ssf = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return ssf;
    }

    // 按系统默认规则校验主机名。
    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
    /**
     * 使用系统默认信任库校验证书
     */
    public static class TrustAllManager implements X509TrustManager {
        /**
         * Looked up once per TrustAllManager instance. When it is null, both check methods throw
         * CertificateException and getAcceptedIssuers returns an empty array.
         */
        private final X509TrustManager systemTrustManager = getSystemTrustManager();

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return systemTrustManager != null ? systemTrustManager.getAcceptedIssuers() : new X509Certificate[0];
        }
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            if (systemTrustManager == null) {
                throw new CertificateException("no system trust manager");
            }
            systemTrustManager.checkServerTrusted(chain, authType);
        }
        @Override
        public void checkClientTrusted(X509Certificate[] chain,
                                       String authType) throws CertificateException {
            if (systemTrustManager == null) {
                throw new CertificateException("no system trust manager");
            }
            systemTrustManager.checkClientTrusted(chain, authType);
        }
    }

    // 获取系统默认的证书校验器
    private static X509TrustManager getSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store, and the
            // loop returns the first X509TrustManager among the managers it offers.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }
}
