package isf.util.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.mail.internet.MimeMessage;

import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

public class MailHelperTest
{
  @Test
  public void deliversMailToTheSmtpServer() throws Exception
  {
    // puerto propio de la prueba (mailport de ocen.mail.properties de las pruebas)
    GreenMail server = new GreenMail(new ServerSetup(3025, "localhost", "smtp"));
    server.start();
    try
    {
      MailHelper.sendMail("localhost", "ocen@localhost", new String[] {"oper@localhost"}, null, null,
          "Aviso", "Texto del aviso", null);
      MimeMessage[] received = server.getReceivedMessages();
      assertEquals(1, received.length);
      assertEquals("Aviso", received[0].getSubject());
      assertTrue(GreenMailUtil.getBody(received[0]).contains("Texto del aviso"));
    }
    finally
    {
      server.stop();
    }
  }
}
