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

/** * Firmador signs an XML document and produces an m:Security element holding a ds:Signature * (SignedInfo, SignatureValue and KeyInfo with the X509 certificate data). */
public class Firmador
{
	static
	{
		Init.init();
	}

	/** * sign the document; the keys are loaded from the system properties when not set yet. */
	public String firmar(String queFirmar) throws Exception {

		// The key store is read only when no key or certificate is set yet. Keys set through firma
		// persist on this instance.
		if (privateKey == null || cert == null) {
			estableceKeys();
		}
		
		// Get the document.
		byte[] docBytes = queFirmar.getBytes("UTF-8");
		

		// Canonicalize the document.
		byte[] canonizedDocBytes = canonizar(docBytes);
		
		// Hashing the canonical form makes DigestValue independent of formatting that c14n
		// normalizes.
		byte[] digt = getDigest(canonizedDocBytes);
		

		// The digest goes into SignedInfo, and SignedInfo is what the private key signs.
		String xmlSignedInfo = getSignedInfo(digt);
		

		byte[] xmlSignedInfoBytes = xmlSignedInfo.getBytes();
		
		// Canonicalize the SignedInfo Node.
		byte[] canonizedInfo = canonizar(xmlSignedInfoBytes);

		byte[] sig = firma(canonizedInfo);
		
		// Create the signature document.
		String xmlSignatureDoc = getFirmaDoc(xmlSignedInfo, sig);
		

		// The result is the m:Security element, not the whole signed document.
		String xmlSecurityDoc = getSecurityDoc(xmlSignatureDoc);
		

		return xmlSecurityDoc;
	}
	
	/** * sign the document with the given private key and certificate. */
	public String firma(String queFirmar, PrivateKey userPrivateKey, X509Certificate certificado) throws Exception {
		// Replaces any previously loaded key pair for this and all later calls on this instance.
		privateKey = userPrivateKey;
		cert = certificado;
		
		return firmar(queFirmar);
	}

	// Instance vars
	/** * the private key */
	private PrivateKey privateKey;
	/** * the certificate */
	private X509Certificate cert;
	/** * canonize an XML document * * @param doc - the document as XML bytes * @returns the canonized * document as bytes */
	private byte[] canonizar(byte[] doc) throws Exception {
		// Must be the same algorithm as the CanonicalizationMethod and Transform written into
		// SignedInfo.
		Canonicalizer canonizador = Canonicalizer.getInstance("http://www.w3.org/TR/2001/REC-xml-c14n-20010315");
		return canonizador.canonicalize(doc);
	}

	/** * get the SHA1 digest * * @param input - the input to digest * @returns the digest bytes */
	private byte[] getDigest(byte[] input) throws NoSuchAlgorithmException {
		// SHA-1 output must match the DigestMethod declared in SignedInfo.
		MessageDigest mdig = MessageDigest.getInstance("SHA1");
		return mdig.digest(input);
	}

	/** * do the signature * * @param input - the data to sign * @return the signature */
	private byte[] firma(byte[] input) throws Exception {
		byte[] sig = null;
		// RSA with SHA-1, matching the rsa-sha1 SignatureMethod. The key must be an RSA key.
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
		// Relies on cert being set by firmar or firma before this is called.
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
		// Uses the standard JSSE key store properties. All three must be present, and the password
		// must not be null.
		String keyStore = System.getProperty("javax.net.ssl.keyStore");
		String storePass = System.getProperty("javax.net.ssl.keyStorePassword");
		String storeType = System.getProperty("javax.net.ssl.keyStoreType");
		KeyStore ks = KeyStore.getInstance(storeType);
		ks.load(new FileInputStream(keyStore), storePass.toCharArray());
		Enumeration en = ks.aliases();
		String alias = null;
		// Takes only the first alias the store lists. Other entries are ignored.
		if (en.hasMoreElements()) {
			alias = (String) en.nextElement();
		}
		// The same password unlocks both the store and the key entry.
		privateKey = (PrivateKey) ks.getKey(alias, storePass.toCharArray());
		cert = (X509Certificate) ks.getCertificate(alias);		
	}
}
