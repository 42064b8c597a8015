package com.cydenex.ocen.operacion.indisp_ws_new;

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

public class Firmador
{
	private PrivateKey privateKey; //clave privada del usuario
	private X509Certificate cert;	//certificado del usuario que se incluira en el documento
	
  	static 
  	{
       Init.init();
 	}

	public Firmador()
	{	
	}

 	/**
 	 * Metodo que firma 
 	 * 1.- Obtener clave privada: KeyStore
 	 * 2.- Obtener el certificado (X509Encoded): KeyStore
 	 * 3.- Canonizar el elemento <Body>: Canonicalizer
	 * 4.- Obtener el DigestValue: MessageDigest
	 * 5.- Construir el elemento <SignedInfo>: StringBuffer
	 * 6.- Canonizar el elemento <SignedInfo>: Canonicalizer
	 * 7.- Firmar
	 * 8.- Construir el documento de firma
	 * 9.- Construir el documento de seguridad    	
 	 	
 	 * @param queFirmar El documento que se va a firmar. Debe estar codificado en UTF-8 
 	 * @return El documento firmado
 	 */
	public String firmar(String queFirmar) throws Exception
	{
		//establecimiento de la clave privada y el cliente desde los parametros del sistema
		estableceKeys();
		
		return firmarConKeys(queFirmar);
	}
	
 	/**
 	 * Firma con la clave privada y el certificado ya establecidos (pasos 3 a 9 de firmar)
 	 */
	private String firmarConKeys(String queFirmar) throws Exception
	{
		//Obtener el <SignedInfo> canonizado
		//Digest
		byte[] doc = queFirmar.getBytes("UTF-8");
		byte[] docCano = canonizar(doc);
		byte[] digest = getDigest( docCano );
		
		//Informacion de la firma
		String signedInfo =  getSignedInfo(digest);
		byte[] singedInfoCano = canonizar(signedInfo.getBytes());
		
		//firma
		byte[] firmaValue = firma(singedInfoCano);
		
		//elemento Signature
		String firmaDoc = getFirmaDoc(signedInfo,firmaValue); 
		
		//elemento Security
		String secDoc = getSecurityDoc(firmaDoc);		
		return secDoc;
	}
	
 	/**
 	 * Igual que firmar pero usando el par de claves introducido
 	 * @param queFirmar El documento que se va a firmar. Debe estar codificado en UTF-8 
 	 * @param userPrivateKey Clave privada
 	 * @param certificado Certificado del usuario
 	 * @return El documento firmado
 	 */
	public String firma(String queFirmar,PrivateKey userPrivateKey,X509Certificate certificado) throws Exception
	{
		//establecimiento de la clave privada y el certificado recibidos
		privateKey = userPrivateKey;
		cert = certificado;
		
	  	return firmarConKeys(queFirmar);
	}
	
  	/**
 	 * Canoniza el XML
 	 */
	private byte[] canonizar(byte[] doc) throws Exception
	{
	    Canonicalizer canonizador = Canonicalizer.getInstance(
	        Canonicalizer.ALGO_ID_C14N_OMIT_COMMENTS);
	    return canonizador.canonicalize(doc);
	}
	
  	/**
 	 * Obtencion del DigestValue
 	 */
	private byte[] getDigest(byte[] input) throws NoSuchAlgorithmException
	{
		MessageDigest mdig = MessageDigest.getInstance("SHA1");
		return mdig.digest(input);
	}
	
  	/**
 	 * Firma
 	 */
	private byte[] firma(byte[] input) throws Exception
	{
		byte[] sig =  null;
	    Signature signature = Signature.getInstance("SHA1withRSA");
	    signature.initSign(privateKey);
	    signature.update(input);
	    sig=signature.sign();
		return sig;
	}


	
  	/**
 	 * Elemento Security que envuelve la firma
 	 */
	public String getSecurityDoc(String firmaDoc)
	{
		StringBuffer buf = new StringBuffer();
		buf.append("<m:Security xmlns:m=\"http://schemas.xmlsoap.org/ws/2002/04/secext\">\n");
		buf.append(firmaDoc);
		buf.append("\n</m:Security>\n");
		return buf.toString();
	}
	
  	/**
 	 * Informacion de la firma
 	 */
	private String getSignedInfo(byte[] digestValue)
	{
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
		sigInfo.append(Base64.encodeBytes(digestValue,8));
		sigInfo.append("</DigestValue>\n");
		sigInfo.append("</Reference>\n");
		sigInfo.append("</SignedInfo>\n");
		return sigInfo.toString();
	}
	
	
  	/**
 	 * Nodo Signature del documento de firma
 	 */
	private String getFirmaDoc(String signedInfo,byte[] firmaValue) throws CertificateEncodingException
	{
		StringBuffer sigValue = new StringBuffer();
		sigValue.append("<Signature xmlns=\"http://www.w3.org/2000/09/xmldsig#\">\n");
		sigValue.append(signedInfo);
		
		sigValue.append("   <SignatureValue>");
		sigValue.append(Base64.encodeBytes(firmaValue,8));
		sigValue.append("</SignatureValue>\n");
		sigValue.append("   <KeyInfo>\n");
		sigValue.append("    <X509Data>\n");
		sigValue.append("      <X509IssuerSerial>\n");
		sigValue.append("        <X509IssuerName>");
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
		sigValue.append(Base64.encodeBytes(cert.getEncoded(),8));
		sigValue.append("</X509Certificate>\n");
		sigValue.append("    </X509Data>\n");
		sigValue.append("  </KeyInfo>\n");		
		sigValue.append("</Signature>\n");
		return sigValue.toString();
	}
	
  	/**
	 * Establecer el par de claves desde los parametros del sistema  
	 */
	private void estableceKeys() throws Exception
	{
		String keyStore=System.getProperty("javax.net.ssl.keyStore");
		String storePass=System.getProperty("javax.net.ssl.keyStorePassword");
		String storeType=System.getProperty("javax.net.ssl.keyStoreType");
		
		KeyStore ks = KeyStore.getInstance(storeType);
		ks.load (new FileInputStream(keyStore), storePass.toCharArray());
	    Enumeration en = ks.aliases ();
	    
	   
	    //coge por defecto el primer alias
	    String alias=null;
		if(en.hasMoreElements())
			alias=(String)en.nextElement();
		privateKey = (PrivateKey) ks.getKey(alias, storePass.toCharArray());
    	cert = (X509Certificate) ks.getCertificate(alias);
	}


}
