/*
 * Stand-in for isf.util.mail.MailHelper of the isf framework: sends a mail through SMTP
 * (javax.mail). The host is the one the caller passes (localhost when null); the port is
 * "mailport" of ocen.mail.properties, 2525 (the local stand-in server) when absent.
 */
package isf.util.mail;

import java.io.File;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import isf.util.PropertiesLoader;
import isf.util.ResourceFileNotFound;

public class MailHelper
{
  /** Fichero de configuracion del correo */
  public static final String FILE_PROPERTIES = "ocen.mail.properties";
  private static final String DEFAULT_PORT = "2525";

  private MailHelper()
  {
  }

  /** Envia el correo sin autenticacion. */
  public static void sendMail(String host, String from, String[] to, String[] cc, String[] bcc,
      String subject, String text, String[] files) throws AddressException, MessagingException
  {
    sendMail(host, from, to, cc, bcc, subject, text, files, null, null, null);
  }

  /**
   * Envia el correo.
   * @param subject asunto, ya codificado (MimeUtility.encodeText) si hace falta
   * @param files rutas de los ficheros adjuntos (o null)
   * @param contentType tipo del texto ("text/plain; charset=UTF-8" si es null)
   * @param user usuario SMTP (sin autenticacion si es null)
   * @param password clave SMTP
   */
  public static void sendMail(String host, String from, String[] to, String[] cc, String[] bcc,
      String subject, String text, String[] files, String contentType, String user, String password)
      throws AddressException, MessagingException
  {
    Properties props = new Properties();
    props.put("mail.smtp.host", host == null ? "localhost" : host);
    props.put("mail.smtp.port", port());
    if (user != null) props.put("mail.smtp.auth", "true");
    Session session = Session.getInstance(props);

    MimeMessage message = new MimeMessage(session);
    message.setFrom(new InternetAddress(from));
    addRecipients(message, Message.RecipientType.TO, to);
    addRecipients(message, Message.RecipientType.CC, cc);
    addRecipients(message, Message.RecipientType.BCC, bcc);
    message.setSubject(subject);

    MimeMultipart multipart = new MimeMultipart();
    MimeBodyPart body = new MimeBodyPart();
    body.setContent(text == null ? "" : text, contentType == null ? "text/plain; charset=UTF-8" : contentType);
    multipart.addBodyPart(body);
    for (int i = 0; files != null && i < files.length; i++)
    {
      MimeBodyPart attachment = new MimeBodyPart();
      attachment.setDataHandler(new DataHandler(new FileDataSource(files[i])));
      attachment.setFileName(new File(files[i]).getName());
      multipart.addBodyPart(attachment);
    }
    message.setContent(multipart);
    message.saveChanges();

    if (user != null)
    {
      Transport transport = session.getTransport("smtp");
      transport.connect(user, password);
      try
      {
        transport.sendMessage(message, message.getAllRecipients());
      }
      finally
      {
        transport.close();
      }
    }
    else
      Transport.send(message);
  }

  private static void addRecipients(MimeMessage message, Message.RecipientType type, String[] addresses)
      throws MessagingException
  {
    for (int i = 0; addresses != null && i < addresses.length; i++)
      message.addRecipient(type, new InternetAddress(addresses[i]));
  }

  private static String port()
  {
    try
    {
      return PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES).getProperty("mailport", DEFAULT_PORT).trim();
    }
    catch (ResourceFileNotFound e)
    {
      return DEFAULT_PORT;
    }
  }
}
