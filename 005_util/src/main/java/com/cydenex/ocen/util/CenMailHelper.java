/*
 * Sends e-mail through JavaMail using settings from the ocen.mail.mail_bdi.properties file.
 * Callers set the sender, recipient lists, subject, body and attachment map in fields, then call
 * one of the send methods. The constructor reads the SMTP host and sender once, while each send
 * re-reads the port and authentication settings, sets mail debugging via enableDebug, builds or
 * delegates the message, and logs it through infoMail. The plain-text sendMail variants hand off
 * to MailHelper; the attachment and HTML variants build a MimeMultipart themselves and write host,
 * port and auth into the JVM-wide system properties. Address and messaging failures become
 * CenBusinessRuleException with code -100 and a text taken from the error bundle.
 */
package com.cydenex.ocen.util;

import isf.servlets.BusinessRuleException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.util.mail.MailHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class CenMailHelper {
	
	private static final String _szFilePropertiesBDI = "ocen.mail.mail_bdi.properties";
	
	private static final String CEN_ERR_MESSAGING = "MessagingError";
	
	private static final String CEN_ERR_ADDRESS = "AddressError";
	
	private static final String CTE_MAIL_SERVER = "mailserver";
	
	private static final String CTE_MAIL_PORT = "mailport";
	
	private static final String CTE_MAIL_AUTH = "mailauth";
	
	private static final String CTE_MAIL_USER = "mailuser";
	
	private static final String CTE_MAIL_PWD = "mailpwd";
	
	private static final String CTE_FROM = "from";
	
	private String host = null;

	private String from = null;
	
	private String bufTo[] = null;
	
	private String bufCc[] = null;
	
	private String bufBcc[] = null;
	
	private String subject = null;

	private String text = null;

	/**
	 * Maps attachment file names to their content streams; the attachment senders iterate it, so
	 * it must be non-null before they run.
	 */
	private Map hNomBytesFich = null;

	/**
	 * Supplies the messages for the AddressError and MessagingError keys; ResourceBundle.getString
	 * throws MissingResourceException if a key is absent.
	 */
	private ResourceBundle errorBundle = null;
	
	/**
	 * Host and sender are read here only once, so a later change to the properties file affects
	 * port and auth (re-read on each send) but not these two for an existing instance; setFrom can
	 * still override the sender.
	 */
	public CenMailHelper(ResourceBundle errorBundle) {
		this.errorBundle = errorBundle;
		
		Properties propiedades = PropertiesLoader.getInstance().getProperties(_szFilePropertiesBDI);
		
		host = propiedades.getProperty(CTE_MAIL_SERVER); 
		from = propiedades.getProperty(CTE_FROM);
		
		bufTo = null;
		bufCc = null;
		bufBcc = null;
		subject = null;
		text = null;
		
		hNomBytesFich = null;
	}

	
	/**
	 * Sends the stored text to bufTo and bufBcc through MailHelper. When mailauth parses as true
	 * and mailuser plus a non-empty mailpwd both exist, the overload taking credentials is used;
	 * otherwise, including auth with missing credentials, the call goes without them.
	 */
	public void sendMail() throws CenBusinessRuleException {

		try {
			enableDebug();
			
			Properties propiedades = PropertiesLoader.getInstance().getProperties(_szFilePropertiesBDI);
			
			String szAuth = propiedades.getProperty(CTE_MAIL_AUTH); 
			
			boolean bAuth = false;
			if (szAuth != null) {
				// new Boolean(String) yields true only for "true" in any letter case, so values
				// such as "yes" or "1" leave authentication off.
				bAuth = new Boolean(szAuth).booleanValue();
			}
			
			if (bAuth) {
				String szUser = propiedades.getProperty(CTE_MAIL_USER);
				String szPwd = propiedades.getProperty(CTE_MAIL_PWD);

				if ((szUser == null) || (szPwd == null) || (szPwd.equals(""))) {
					MailHelper.sendMail(host, from, bufTo, null, bufBcc, subject, text, null);
				} 
				else {
					MailHelper.sendMail(host, from, bufTo, null, bufBcc, subject, text, null, null, szUser, szPwd);
				}
			}
			else {
				MailHelper.sendMail(host, from, bufTo, null, bufBcc, subject, text, null);
			}
			
			infoMail();
		}
		catch (AddressException e) {
			throw Exception_helper.convertToCenBusinessRuleException(
					e, -100, CEN_ERR_ADDRESS, errorBundle.getString(CEN_ERR_ADDRESS));
		}
		catch (MessagingException e) {
			throw Exception_helper.convertToCenBusinessRuleException(
					e, -100, CEN_ERR_MESSAGING, errorBundle.getString(CEN_ERR_MESSAGING));
		}
		
		return;
	}

	
	/**
	 * Replaces bufTo with a one-element array holding to, and that array stays in the field for
	 * later calls. The subject parameter shadows the field and is sent as given, without the
	 * suffix setSubject appends; message is the body, and the text field is not read.
	 */
	public void sendMail(String to, String subject, String message) throws BusinessRuleException {
		bufTo = new String[1];
		bufTo[0] = to;
		
		try {
			enableDebug();
			
			Properties propiedades = PropertiesLoader.getInstance().getProperties(_szFilePropertiesBDI);
			
			String szAuth = propiedades.getProperty(CTE_MAIL_AUTH); 
			
			boolean bAuth = false;
			if (szAuth != null) {
				bAuth = new Boolean(szAuth).booleanValue();
			}
			
			if (bAuth) {
				String szUser = propiedades.getProperty(CTE_MAIL_USER);
				String szPwd = propiedades.getProperty(CTE_MAIL_PWD);
				
				if ((szUser == null) || (szPwd == null) || (szPwd.equals(""))) {
					MailHelper.sendMail(host, from, bufTo, null, bufBcc, subject, message, null);
				}
				else {
					MailHelper.sendMail(host, from, bufTo, null, bufBcc, subject, message, null, null, szUser, szPwd);
				}
			}
			else {
				MailHelper.sendMail(host, from, bufTo, null, bufBcc, subject, message, null);
			}
			
			infoMail();
		}
		catch (AddressException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, 
					CEN_ERR_ADDRESS, errorBundle.getString(CEN_ERR_ADDRESS));
		}
		catch (MessagingException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, 
					CEN_ERR_MESSAGING, errorBundle.getString(CEN_ERR_MESSAGING));
		}
		
		return;
	}
	
	
	/**
	 * Builds the message directly rather than through MailHelper: a plain-text body part followed
	 * by one part per entry of hNomBytesFich, each named by its map key, then sends it with
	 * Transport.send.
	 */
	public void sendMailAttachment() throws BusinessRuleException {
		String nomFich = null;
		String fileType = null;
		InputStream is = null;
		Authenticator authenticator = null;
		
		Log logInstance = Log.getInstance();
		
		// These are the JVM-wide system properties, not a copy, so the host, port and auth values
		// written here stay set for every later session built from System.getProperties in the
		// same process.
		Properties props = System.getProperties();
		props.put("mail.smtp.host", host);
		try {
				enableDebug();
				
				Properties propiedades = PropertiesLoader.getInstance().getProperties(_szFilePropertiesBDI);

				String szPort = propiedades.getProperty(CTE_MAIL_PORT); 
				if (szPort != null) {
					// Port is only written when mailport is present; otherwise whatever an earlier
					// send left, or JavaMail's default, applies.
					props.put("mail.smtp.port", szPort);
					Log.getInstance().detail("Puerto: "+szPort);
				}

				String szAuth = propiedades.getProperty(CTE_MAIL_AUTH); 
				
				boolean bAuth = false;
				if (szAuth != null) {
					bAuth = new Boolean(szAuth).booleanValue();
				}

				if (bAuth) {
					// mail.smtp.auth is turned on even when no credentials follow; in that case
					// the Authenticator stays null and the session is created without one.
					props.put("mail.smtp.auth", "true");
					
					String szUser = propiedades.getProperty(CTE_MAIL_USER);
					String szPwd = propiedades.getProperty(CTE_MAIL_PWD);
					
					if ((szUser == null) || (szPwd == null) || (szPwd.equals(""))) {
					}
					else {
						// The anonymous Authenticator can capture szUser and szPwd because neither
						// local is reassigned, which makes them effectively final.
						authenticator = new Authenticator() {
							protected PasswordAuthentication getPasswordAuthentication() {
								return new PasswordAuthentication(szUser, szPwd);
							}
						};
					}
				}
				else {
				}

				// A new session is created on each call from the current system properties, so the
				// values just written apply to this send.
				Session session = Session.getInstance(props, authenticator);

				Message message = new MimeMessage(session);
				message.setFrom(new InternetAddress(from));

				// bufTo must be non-null here; null or blank entries are skipped, so an array of
				// only blanks adds no TO recipients.
				for (int i=0; i < bufTo.length; i++) {
						String to = bufTo[i];
						if (to != null && !"".equals(to.trim())) {
								message.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
						}
				}
				addRecipients(message, Message.RecipientType.CC, bufCc);
				addRecipients(message, Message.RecipientType.BCC, bufBcc);
				
				message.setSubject(subject);

				// The body goes first, and each attachment is added after it as its own part of
				// the same multipart.
				BodyPart messageBodyPart = new MimeBodyPart();
	            messageBodyPart.setText(text);

	            Multipart multipart = new MimeMultipart();
	            multipart.addBodyPart(messageBodyPart);

			 	Set setKeys = hNomBytesFich.keySet();
		  		Iterator itKeys = setKeys.iterator();
		  			
		  		while (itKeys.hasNext()) {
		  			nomFich = (String) itKeys.next();
		  			// The extension is whatever follows the last dot: "report.pdf" has its dot at
		  			// index 6, giving "pdf". A name with no dot gives lastIndexOf -1, so
		  			// substring(0) passes the whole name to getMimeType, which falls back to
		  			// text/plain unless the MIME_TYPE table has that name.
		  			fileType = nomFich.substring(nomFich.lastIndexOf('.') + 1);
					is = (ByteArrayInputStream) hNomBytesFich.get(nomFich);
					messageBodyPart = new MimeBodyPart();
					DataSource source = new ByteArrayDataSource(is, getMimeType(fileType));
					messageBodyPart.setDataHandler(new DataHandler(source));
		            messageBodyPart.setFileName(nomFich);
					multipart.addBodyPart(messageBodyPart);
			 	}
		  			
		  		message.setContent(multipart);

				Transport.send (message);

				infoMail();
		}
		catch (AddressException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_ADDRESS, errorBundle.getString(CEN_ERR_ADDRESS));
		}
		catch (MessagingException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_MESSAGING, errorBundle.getString(CEN_ERR_MESSAGING));
		}
		finally {
			// An IOException while closing becomes a BusinessRuleException, and because it is
			// thrown from finally it replaces any exception already leaving the try block.
			try {
				if (is != null) {
					is.close();
				}
			}
			catch (IOException ioe) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ioe.toString() + "]");
				throw new BusinessRuleException(ioe.toString(), -100L);
			}
		}
		
		return;
	}

	
	/**
	 * Sends the HTML text with a single attachment read from iFile and named strFileName, whose
	 * extension picks the MIME type. This method closes the caller's stream when it finishes,
	 * whether the send succeeded or not.
	 */
	public void sendMailHTMLAttachment(String strFileName, InputStream iFile) throws BusinessRuleException {
		String nomFich = strFileName;
		String fileType = null;
		Authenticator authenticator = null;
		Log logInstance = Log.getInstance();
		
		Properties props = System.getProperties();
		props.put("mail.smtp.host", host);
		try {
				enableDebug();
				
				Properties propiedades = PropertiesLoader.getInstance().getProperties(_szFilePropertiesBDI);

				String szPort = propiedades.getProperty(CTE_MAIL_PORT); 
				if (szPort != null) {
					props.put("mail.smtp.port", szPort);
					Log.getInstance().detail("Puerto: "+szPort);
				}

				String szAuth = propiedades.getProperty(CTE_MAIL_AUTH); 
				
				boolean bAuth = false;
				if (szAuth != null) {
					bAuth = new Boolean(szAuth).booleanValue();
				}

				if (bAuth) {
					props.put("mail.smtp.auth", "true");
					
					String szUser = propiedades.getProperty(CTE_MAIL_USER);
					String szPwd = propiedades.getProperty(CTE_MAIL_PWD);
					
					if ((szUser == null) || (szPwd == null) || (szPwd.equals(""))) {
					}
					else {
						authenticator = new Authenticator() {
							protected PasswordAuthentication getPasswordAuthentication() {
								return new PasswordAuthentication(szUser, szPwd);
							}
						};
					}
				}
				else {
				}

				Session session = Session.getInstance(props, authenticator);

				Message message = new MimeMessage(session);
				message.setFrom(new InternetAddress(from));

				for (int i=0; i < bufTo.length; i++) {
						String to = bufTo[i];
						if (to != null && !"".equals(to.trim())) {
								message.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
						}
				}
				addRecipients(message, Message.RecipientType.CC, bufCc);
				addRecipients(message, Message.RecipientType.BCC, bufBcc);
				
				message.setSubject(subject);

				BodyPart messageBodyPart = new MimeBodyPart();
				// The "text/html" content type makes the body HTML, where sendMailAttachment uses
				// setText for plain text.
				messageBodyPart.setContent(text, "text/html");

	            Multipart multipart = new MimeMultipart();
	            multipart.addBodyPart(messageBodyPart);

	            fileType = nomFich.substring(nomFich.lastIndexOf('.') + 1);
				messageBodyPart = new MimeBodyPart();
				DataSource source = new ByteArrayDataSource(iFile, getMimeType(fileType));
				messageBodyPart.setDataHandler(new DataHandler(source));
	            messageBodyPart.setFileName(nomFich);
				multipart.addBodyPart(messageBodyPart);
		  		
		  		message.setContent(multipart);

				Transport.send (message);
				
				infoMail();
		}
		catch (AddressException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_ADDRESS, errorBundle.getString(CEN_ERR_ADDRESS));
		}
		catch (MessagingException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_MESSAGING, errorBundle.getString(CEN_ERR_MESSAGING));
		}
		finally {
			try {
				if (iFile != null) {
					iFile.close();
				}
			}
			catch (IOException ioe) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ioe.toString() + "]");
				throw new BusinessRuleException(ioe.toString(), -100L);
			}
		}
		
		return;
	}
	
	
	/**
	 * Sends the text field as the only part of a multipart with an HTML body; hNomBytesFich is not
	 * read, even when it is set.
	 */
	public void sendMailHTML() throws BusinessRuleException {
		InputStream is = null;
		Authenticator authenticator = null;
		Log logInstance = Log.getInstance();
		
		Properties props = System.getProperties();
		props.put("mail.smtp.host", host);
		try {
				enableDebug();
				
				Properties propiedades = PropertiesLoader.getInstance().getProperties(_szFilePropertiesBDI);

				
				String szPort = propiedades.getProperty(CTE_MAIL_PORT); 
				if (szPort != null) {
					props.put("mail.smtp.port", szPort);
				}

				String szAuth = propiedades.getProperty(CTE_MAIL_AUTH); 
				
				boolean bAuth = false;
				if (szAuth != null) {
					bAuth = new Boolean(szAuth).booleanValue();
				}

				if (bAuth) {
					props.put("mail.smtp.auth", "true");
					
					String szUser = propiedades.getProperty(CTE_MAIL_USER);
					String szPwd = propiedades.getProperty(CTE_MAIL_PWD);
					
					if ((szUser == null) || (szPwd == null) || (szPwd.equals(""))) {
					}
					else {
						authenticator = new Authenticator() {
							protected PasswordAuthentication getPasswordAuthentication() {
								return new PasswordAuthentication(szUser, szPwd);
							}
						};
					}
				}
				else {
				}

				Session session = Session.getInstance(props, authenticator);

				Message message = new MimeMessage(session);
				message.setFrom(new InternetAddress(from));

				for (int i=0; i < bufTo.length; i++) {
						String to = bufTo[i];
						if (to != null && !"".equals(to.trim())) {
								message.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
						}
				}
				addRecipients(message, Message.RecipientType.CC, bufCc);
				addRecipients(message, Message.RecipientType.BCC, bufBcc);
				
				message.setSubject(subject);


				BodyPart messageBodyPart = new MimeBodyPart();
				messageBodyPart.setContent(text, "text/html");
	            Multipart multipart = new MimeMultipart();
	            multipart.addBodyPart(messageBodyPart);


		  		message.setContent(multipart);

				Transport.send (message);
				
				infoMail();
		}
		catch (AddressException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_ADDRESS, errorBundle.getString(CEN_ERR_ADDRESS));
		}
		catch (MessagingException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_MESSAGING, errorBundle.getString(CEN_ERR_MESSAGING));
		}
		finally {
			try {
				if (is != null) {
					is.close();
				}
			}
			catch (IOException ioe) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ioe.toString() + "]");
				throw new BusinessRuleException(ioe.toString(), -100L);
			}
		}
		
		return;
	}

	
	/**
	 * Same flow as sendMailAttachment but with an HTML body, and attachment values need only be
	 * InputStream instances.
	 */
	public void sendMailHTMLAttachment() throws BusinessRuleException  {
		String nomFich = null;
		String fileType = null;
		InputStream is = null;
		Authenticator authenticator = null;
		
		Log logInstance = Log.getInstance();		
		Properties props = System.getProperties();
		props.put("mail.smtp.host", host);
		try {
				enableDebug();
				
				Properties propiedades = PropertiesLoader.getInstance().getProperties(_szFilePropertiesBDI);

				String szPort = propiedades.getProperty(CTE_MAIL_PORT); 
				if (szPort != null) {
					props.put("mail.smtp.port", szPort);
				}

				String szAuth = propiedades.getProperty(CTE_MAIL_AUTH); 
				
				boolean bAuth = false;
				if (szAuth != null) {
					bAuth = new Boolean(szAuth).booleanValue();
				}

				if (bAuth) {
					props.put("mail.smtp.auth", "true");
					
					String szUser = propiedades.getProperty(CTE_MAIL_USER);
					String szPwd = propiedades.getProperty(CTE_MAIL_PWD);
					
					if ((szUser == null) || (szPwd == null) || (szPwd.equals(""))) {
					}
					else {
						authenticator = new Authenticator() {
							protected PasswordAuthentication getPasswordAuthentication() {
								return new PasswordAuthentication(szUser, szPwd);
							}
						};
					}
				}
				else {
				}

				Session session = Session.getInstance(props, authenticator);

				Message message = new MimeMessage(session);
				message.setFrom(new InternetAddress(from));

				for (int i=0; i < bufTo.length; i++) {
						String to = bufTo[i];
						if (to != null && !"".equals(to.trim())) {
								message.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
						}
				}
				addRecipients(message, Message.RecipientType.CC, bufCc);
				addRecipients(message, Message.RecipientType.BCC, bufBcc);
				
				message.setSubject(subject);

				BodyPart messageBodyPart = new MimeBodyPart();
				messageBodyPart.setContent(text, "text/html");

	            Multipart multipart = new MimeMultipart();
	            multipart.addBodyPart(messageBodyPart);

			 	Set setKeys = hNomBytesFich.keySet();
		  		Iterator itKeys = setKeys.iterator();
		  			
		  		while (itKeys.hasNext()) {
		  			nomFich = (String) itKeys.next();
		  			fileType = nomFich.substring(nomFich.lastIndexOf('.') + 1);
					is = (InputStream) hNomBytesFich.get(nomFich);
					messageBodyPart = new MimeBodyPart();
					DataSource source = new ByteArrayDataSource(is, getMimeType(fileType));
					messageBodyPart.setDataHandler(new DataHandler(source));
		            messageBodyPart.setFileName(nomFich);
					multipart.addBodyPart(messageBodyPart);
			 	}
		  			
		  		message.setContent(multipart);

				Transport.send (message);

				infoMail();
		}
		catch (AddressException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_ADDRESS, errorBundle.getString(CEN_ERR_ADDRESS));
		}
		catch (MessagingException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_MESSAGING, errorBundle.getString(CEN_ERR_MESSAGING));
		}
		finally {
			try {
				if (is != null) {
					is.close();
				}
			}
			catch (IOException ioe) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ioe.toString() + "]");
				throw new BusinessRuleException(ioe.toString(), -100L);
			}
		}

		return;
	}

	/**
	 * Adds each non-blank address of addresses (none when it is null) to the message as a
	 * recipient of the given type.
	 */
	private static void addRecipients(Message message, Message.RecipientType type, String[] addresses) throws MessagingException {
		if (addresses != null) {
			for (int i=0; i < addresses.length; i++) {
				String address = addresses[i];
				if (address != null && !"".equals(address.trim())) {
					message.addRecipient(type, new InternetAddress(address));
				}
			}
		}
	}
		
	/**
	 * Resolves a content type for a file extension. The BDI MIME_TYPE table is checked first with
	 * the extension upper-cased, so "pdf" is looked up as "PDF". Only when that lookup yields null
	 * do the fixed comparisons run, and those match lower case exactly, so an unlisted or
	 * upper-case extension such as "PDF" ends as text/plain. A null fileType throws
	 * NullPointerException at toUpperCase.
	 */
	public static String getMimeType(String fileType) {
		String mimeTypeCte = null;
		String mimeTypeResul = null;

		mimeTypeCte = CenUtilShared.getCteValueChildBDI("MIME_TYPE", fileType.toUpperCase()); 
		
		if (mimeTypeCte != null) {
			mimeTypeResul = mimeTypeCte;
		}
		else {
			if (fileType.equals("jpg")) {
				mimeTypeResul = "image/jpeg";
			}
			else if (fileType.equals("bmp")) {
				mimeTypeResul = "image/bmp";
			}
			else if (fileType.equals("wmf")) {
				mimeTypeResul = "application/x-msmetafile";
			}
			else if (fileType.equals("xls")) {
				mimeTypeResul = "application/x-msexcel";
			}				
			else if (fileType.equals("xlsx")) {
				mimeTypeResul = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
			}
			else if (fileType.equals("zip")) {
				mimeTypeResul = "application/zip";
			}
			else if (fileType.equals("pdf")) {
				mimeTypeResul = "application/pdf";
			}
			else {
				mimeTypeResul = "text/plain";
			}
		
		}
		
		return mimeTypeResul;
	} 
	
	public String[] getBufBcc() {
		return bufBcc;
	}

	public void setBufBcc(String[] bufBcc) {
		this.bufBcc = bufBcc;
	}

	public String[] getBufCc() {
		return bufCc;
	}

	public void setBufCc(String[] bufCc) {
		this.bufCc = bufCc;
	}

	public String[] getBufTo() {
		return bufTo;
	}

	public void setBufTo(String[] bufTo) {
		this.bufTo = bufTo;
	}

	public Map getHNomBytesFich() {
		return hNomBytesFich;
	}

	public void setHNomBytesFich(Map nomBytesFich) {
		hNomBytesFich = nomBytesFich;
	}

	public String getSubject() {
		return subject;
	}

	/**
	 * Appends the OCEN_MAIL_SUBJECT_ENV constant, passed through String_helper.nullToEmpty, to
	 * every subject set here. A null subject argument becomes the text "null" followed by that
	 * suffix, because string concatenation converts null that way.
	 */
	public void setSubject(String subject) {
		this.subject = subject + String_helper.nullToEmpty(CenUtilShared.getCteValueBDI("OCEN_MAIL_SUBJECT_ENV"));
	}

	
	public String getText() {
		return text;
	}

	
	public void setText(String text) {
		this.text = text;
	}


	public String getFrom() {
		return from;
	}
	
	
	public void setFrom(String from) {
		this.from = from;
	}

	
	/**
	 * Called at the start of each send. MAIL_DEBUG equal to "1" turns JavaMail debug output on for
	 * the whole JVM, and any other value, including a missing one, turns it off.
	 */
	public void enableDebug() {
		Properties props = System.getProperties();
		String valor = CenUtilShared.getCteValueBDI("MAIL_DEBUG");
		if ("1".equals(valor)) {
			props.setProperty("mail.debug", "true");
		} else {
			props.setProperty("mail.debug", "false");
		}
	}
	
	
	/**
	 * Only logs the send. Arrays.toString prints "null" for a null bufTo, and the catch keeps a
	 * failure while building the log line from reaching the caller after the mail has already
	 * gone.
	 */
	private void infoMail() {
		try {
			Log.getInstance().detail("Mail sent to " + Arrays.toString(bufTo) + ". Subject \"" + subject + "\"");
		} catch (Exception e) {
			Log.getInstance().detail("Mail sent. Subject \"" + subject + "\"");
		}
	}

}
