package isf.util.ftp;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.Test;

public class FTPCommandInterpreterTest
{
  @Test
  public void storesAFileAndReadsItBack() throws Exception
  {
    File home = Files.createTempDirectory("ftphome").toFile();
    File upload = Files.createTempDirectory("ftpup").toFile();
    File download = Files.createTempDirectory("ftpdown").toFile();
    Files.write(new File(upload, "alarmas.txt").toPath(), "A1;A2\n".getBytes("UTF-8"));

    FtpServerFactory factory = new FtpServerFactory();
    UserManager users = new PropertiesUserManagerFactory().createUserManager();
    BaseUser user = new BaseUser();
    user.setName("ocen");
    user.setPassword("ocen");
    user.setHomeDirectory(home.getAbsolutePath());
    user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
    users.save(user);
    factory.setUserManager(users);
    ListenerFactory listenerFactory = new ListenerFactory();
    listenerFactory.setPort(0);
    Listener listener = listenerFactory.createListener();
    factory.addListener("default", listener);
    FtpServer server = factory.createServer();
    server.start();
    try
    {
      FTPCommandInterpreter ftp = new FTPCommandInterpreter(FTPClientFactory.getInstance().getFTPClient());
      ftp.interpreteCommand("open localhost " + listener.getPort());
      ftp.interpreteCommand("login ocen ocen");
      ftp.interpreteCommand("lcd " + upload.getAbsolutePath());
      ftp.interpreteCommand("put alarmas.txt");
      ftp.interpreteCommand("lcd " + download.getAbsolutePath());
      ftp.interpreteCommand("mget alar*");
      ftp.interpreteCommand("bye");

      assertEquals("A1;A2\n", new String(Files.readAllBytes(new File(home, "alarmas.txt").toPath()), "UTF-8"));
      assertEquals("A1;A2\n", new String(Files.readAllBytes(new File(download, "alarmas.txt").toPath()), "UTF-8"));
    }
    finally
    {
      server.stop();
    }
  }
}
