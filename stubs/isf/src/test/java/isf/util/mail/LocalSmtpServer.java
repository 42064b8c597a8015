package isf.util.mail;

import javax.mail.Address;
import javax.mail.internet.MimeMessage;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Local stand-in SMTP server (greenmail) for running the mail jobs: listens on localhost at the
 * port given (2525 by default, MailHelper's default) and prints every mail it receives.
 * Start: mvn -f stubs/isf/pom.xml test-compile exec:java -Dexec.classpathScope=test
 *        -Dexec.mainClass=isf.util.mail.LocalSmtpServer [-Dexec.args=2525]
 */
public class LocalSmtpServer
{
  public static void main(String[] args) throws Exception
  {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 2525;
    GreenMail server = new GreenMail(new ServerSetup(port, "localhost", "smtp"));
    server.start();
    System.out.println("SMTP stand-in on localhost:" + port);
    int shown = 0;
    while (true)
    {
      MimeMessage[] received = server.getReceivedMessages();
      for (; shown < received.length; shown++)
      {
        StringBuffer to = new StringBuffer();
        Address[] recipients = received[shown].getAllRecipients();
        for (int i = 0; recipients != null && i < recipients.length; i++) to.append(' ').append(recipients[i]);
        System.out.println("Mail from " + received[shown].getFrom()[0] + " to" + to + ": " + received[shown].getSubject());
      }
      Thread.sleep(1000);
    }
  }
}
