package isf.util.mail;

import java.util.HashSet;
import java.util.Set;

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
    // each mail once, by its Message-ID: the received list is ordered by mailbox, not by arrival
    Set<String> shown = new HashSet<String>();
    while (true)
    {
      for (MimeMessage mail : server.getReceivedMessages())
      {
        if (!shown.add(mail.getMessageID())) continue;
        StringBuffer to = new StringBuffer();
        Address[] recipients = mail.getAllRecipients();
        for (int i = 0; recipients != null && i < recipients.length; i++) to.append(' ').append(recipients[i]);
        System.out.println("Mail from " + mail.getFrom()[0] + " to" + to + ": " + mail.getSubject());
      }
      Thread.sleep(1000);
    }
  }
}
