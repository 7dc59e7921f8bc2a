/*
 * Builds a Volley HurlStack whose HTTPS connections check servers against a single certificate
 * read from an app raw resource. createHurlStack passes the resource id to createSocketFactory.
 * That method loads the certificate into an empty key store, builds trust managers from the store
 * and returns a TLS socket factory. A failure to load the store throws IllegalStateException,
 * while a failure to get the trust manager factory or the TLS context returns null instead.
 */
package com.talnotra.skyeye.network;

import android.content.Context;
import android.content.res.Resources;

import com.android.volley.toolbox.HurlStack;
import com.talnotra.skyeye.App;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SslHurlStack extends HurlStack {

    /**
     * Raw resource id of the X.509 certificate; it is read only when createHurlStack runs.
     */
    private int certResId;

    public SslHurlStack(int certResId) {
        this.certResId = certResId;
    }

    public HurlStack createHurlStack() {
        // The null first argument means no URL rewriter is used.
        return new HurlStack(null, createSocketFactory(App.getInstance(), certResId));
    }

    public static SSLSocketFactory createSocketFactory(Context context, int certResId) {
        SSLSocketFactory socketFactory = null;
        KeyStore keyStore = null;
        try {
            keyStore = loadKeyStore(context, certResId);
        } catch (KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException e) {
            throw new IllegalStateException("Unable to load pinned certificate", e);
        }

        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = null;
        try {
            tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            // keyStore holds only the pinned certificate loaded above.
            tmf.init(keyStore);
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
            return socketFactory;
        }

        SSLContext sslContext = null;
        try {

            sslContext = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return socketFactory;
        }
        try {
            // Null key managers mean no client certificate is offered, and null randomness uses
            // the default source. A KeyManagementException is only logged, and the socket factory
            // is still taken from the context.
            sslContext.init(null, tmf.getTrustManagers(), null);
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        socketFactory = sslContext.getSocketFactory();
        return socketFactory;
    }

    private static KeyStore loadKeyStore(Context context, int certResId) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with a null stream and password creates an empty store, so the one entry under
        // alias "ca" is the only certificate it holds.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", loadCertificate(context, certResId));
        return keyStore;
    }

    private static Certificate loadCertificate(Context context, int certResId) {
        Resources resources = context.getResources();
        InputStream is = resources.openRawResource(certResId);
        CertificateFactory certificatefactory = null;
        Certificate cert = null;
        try {
            certificatefactory = CertificateFactory.getInstance("X.509");
            // Reads one certificate from the resource stream; on CertificateException this method
            // returns null.
            cert = certificatefactory.generateCertificate(is);
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        return cert;
    }
}
