package com.cydenex.ocen.operacion.indisp_ws;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import org.apache.xml.security.Init;
import org.apache.xml.security.c14n.Canonicalizer;

/** * Certificar signs an XML document and produces an m:Security element holding a ds:Signature * (SignedInfo, SignatureValue and KeyInfo with the X509 certificate data). */
public class Certificar
{
	static
	{
		// Runs once per class load. The Apache XML Security library must be initialised before
		// Canonicalizer.getInstance is called in canonizar.
		Init.init();
	}

	/** * sign the document; the keys are loaded from the system properties when not set yet. */
	public String Certificar(String queFirmar) throws Exception {

		// Keys are loaded lazily from the key store only if either one is missing. After that they
		// stay on this instance and every later call reuses them.
		if (privateKey == null || cert == null) {
			estableceKeys();
		}
		// Get the document.
		byte[] docBytes = queFirmar.getBytes();
		// Canonicalize the document.
		byte[] canonizedDocBytes = canonizar(docBytes);
		
		// The digest is taken over the canonical bytes, so differences that c14n removes
		// (attribute order, whitespace inside tags) do not change DigestValue.
		byte[] digt = getDigest(canonizedDocBytes);
		// SignedInfo carries the digest, and the RSA signature is computed over SignedInfo, not
		// over the document directly.
		String xmlSignedInfo = getSignedInfo(digt);
		byte[] xmlSignedInfoBytes = xmlSignedInfo.getBytes();
		// Canonicalize the SignedInfo Node.
		byte[] canonizedInfo = canonizar(xmlSignedInfoBytes);

		byte[] sig = firma(canonizedInfo);
		// Create the signature document.
		String xmlSignatureDoc = getFirmaDoc(xmlSignedInfo, sig);

		String xmlSecurityDoc = getSecurityDoc(xmlSignatureDoc);

		return xmlSecurityDoc;
	}
	
	/** * sign the document with the given private key and certificate. */
	public String firma(String queFirmar, PrivateKey userPrivateKey, X509Certificate certificado) throws Exception {
		// Overwrites the instance keys. Later calls without keys on this instance keep using these
		// rather than the key store.
		privateKey = userPrivateKey;
		cert = certificado;
		
		return Certificar(queFirmar);
	}

	// Instance vars
	/** * the private key */
	private PrivateKey privateKey;
	/** * the certificate */
	private X509Certificate cert;
	/** * canonize an XML document * * @param doc - the document as XML bytes * @returns the canonized * document as bytes */
	private byte[] canonizar(byte[] doc) throws Exception {
		// This URI must match the CanonicalizationMethod and Transform algorithms declared in
		// getSignedInfo.
		Canonicalizer canonizador = Canonicalizer.getInstance("http://www.w3.org/TR/2001/REC-xml-c14n-20010315");
		return canonizador.canonicalize(doc);
	}

	/** * get the SHA1 digest * * @param input - the input to digest * @returns the digest bytes */
	private byte[] getDigest(byte[] input) throws NoSuchAlgorithmException {
		// Must stay in step with the DigestMethod sha1 declared in SignedInfo.
		MessageDigest mdig = MessageDigest.getInstance("SHA1");
		return mdig.digest(input);
	}

	/** * do the signature * * @param input - the data to sign * @return the signature */
	private byte[] firma(byte[] input) throws Exception {
		byte[] sig = null;
		// Must stay in step with the SignatureMethod rsa-sha1 declared in SignedInfo.
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(privateKey);
		signature.update(input);
		sig = signature.sign();
		return sig;
	}

	/** * wrap the ds:Signature * * @param firmaDoc - the * ds:Signature * @return the m:Security xml document */
	public String getSecurityDoc(String firmaDoc) {
		StringBuffer buf = new StringBuffer();
		buf.append("<m:Security xmlns:m=\"http://schemas.xmlsoap.org/ws/2002/04/secext\">\n");
		buf.append(firmaDoc);
		buf.append("\n</m:Security>\n");
		return buf.toString();
	}

	/** * create the signedInfo portion of the signature * * @param digestValue * - the digest value * @return the signedinfo as a String */
	private String getSignedInfo(byte[] digestValue) {
		StringBuffer sigInfo = new StringBuffer();
		sigInfo.append("<SignedInfo xmlns=\"http://www.w3.org/2000/09/xmldsig#\">\n");
		sigInfo.append("<CanonicalizationMethod Algorithm=\"http://www.w3.org/TR/2001/REC-xml-c14n-20010315\"/>\n");
		sigInfo.append("<SignatureMethod Algorithm=\"http://www.w3.org/2000/09/xmldsig#rsa-sha1\">\n");
		sigInfo.append("</SignatureMethod>\n");
		sigInfo.append("<Reference URI=\"SOAP-ENV:Envelope/SOAP-ENV:Body/*\">\n");
		sigInfo.append("<Transforms>\n");
		sigInfo.append("<Transform Algorithm=\"http://www.w3.org/TR/2001/REC-xml-c14n-20010315\">\n");
		sigInfo.append("</Transform>\n");
		sigInfo.append("</Transforms>\n");
		sigInfo.append("<DigestMethod Algorithm=\"http://www.w3.org/2000/09/xmldsig#sha1\"/>\n");
		sigInfo.append("<DigestValue>");
		sigInfo.append(Base64.encodeBytes(digestValue, 8));
		sigInfo.append("</DigestValue>\n");
		sigInfo.append("</Reference>\n");
		sigInfo.append("</SignedInfo>\n");
		return sigInfo.toString();
	}

	/** * assemble the ds:Signature * * @param signedInfo - the SignedInfo as a string * @param firmaValue - the signature bytes * @return the Signature xml document */
	private String getFirmaDoc(String signedInfo, byte[] firmaValue) throws CertificateEncodingException {
		StringBuffer sigValue = new StringBuffer();
		sigValue.append("<Signature xmlns=\"http://www.w3.org/2000/09/xmldsig#\">\n");
		sigValue.append(signedInfo);
		sigValue.append("   <SignatureValue>");
		sigValue.append(Base64.encodeBytes(firmaValue, 8));
		sigValue.append("</SignatureValue>\n");
		sigValue.append("   <KeyInfo>\n");
		sigValue.append("    <X509Data>\n");
		sigValue.append("      <X509IssuerSerial>\n");
		sigValue.append("        <X509IssuerName>");
		// Requires cert to be set. Certificar loads or receives it before this is reached.
		sigValue.append(cert.getIssuerDN().getName());
		sigValue.append("</X509IssuerName>\n");
		sigValue.append("        <X509SerialNumber>");
		sigValue.append(cert.getSerialNumber());
		sigValue.append("</X509SerialNumber>\n");
		sigValue.append("      </X509IssuerSerial>\n");
		sigValue.append("      <X509SubjectName>");
		sigValue.append(cert.getSubjectDN());
		sigValue.append("</X509SubjectName>\n");
		sigValue.append("      <X509Certificate>");
		sigValue.append(Base64.encodeBytes(cert.getEncoded(), 8));
		sigValue.append("</X509Certificate>\n");
		sigValue.append("    </X509Data>\n");
		sigValue.append("  </KeyInfo>\n");
		sigValue.append("</Signature>\n");
		return sigValue.toString();
	}

	/** * set the keys from the system properties. */
	private void estableceKeys() throws Exception {
		// All three JSSE key store properties must be set. A missing password fails at
		// toCharArray.
		String keyStore = System.getProperty("javax.net.ssl.keyStore");
		String storePass = System.getProperty("javax.net.ssl.keyStorePassword");
		String storeType = System.getProperty("javax.net.ssl.keyStoreType");
		KeyStore ks = KeyStore.getInstance(storeType);
		ks.load(new FileInputStream(keyStore), storePass.toCharArray());
		Enumeration en = ks.aliases();
		String alias = null;
		// Only the first alias the store enumerates is used. With several entries, which one that
		// is depends on the key store.
		if (en.hasMoreElements()) {
			alias = (String) en.nextElement();
		}
		// The store password doubles as the key password, so the key entry must share it.
		privateKey = (PrivateKey) ks.getKey(alias, storePass.toCharArray());
		cert = (X509Certificate) ks.getCertificate(alias);		
	}
}
