package isf.util.ftp;

import java.io.File;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * Local stand-in FTP server (Apache FtpServer) for running the FTP jobs: one user with write
 * rights whose home is a local folder.
 * Start: mvn -f stubs/isf/pom.xml test-compile exec:java -Dexec.classpathScope=test
 *        -Dexec.mainClass=isf.util.ftp.LocalFtpServer [-Dexec.args="2121 target/ftp ocen ocen"]
 * (port, home folder, user, password; the defaults are these).
 */
public class LocalFtpServer
{
  public static void main(String[] args) throws Exception
  {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 2121;
    File home = new File(args.length > 1 ? args[1] : "target/ftp");
    home.mkdirs();
    start(port, home, args.length > 2 ? args[2] : "ocen", args.length > 3 ? args[3] : "ocen");
    System.out.println("FTP stand-in on localhost:" + port + ", home " + home.getAbsolutePath());
  }

  /** Arranca el servidor (port 0: uno libre) y lo devuelve; el puerto, con port(server). */
  static FtpServer start(int port, File home, String name, String password) throws FtpException
  {
    FtpServerFactory factory = new FtpServerFactory();
    UserManager users = new PropertiesUserManagerFactory().createUserManager();
    BaseUser user = new BaseUser();
    user.setName(name);
    user.setPassword(password);
    user.setHomeDirectory(home.getAbsolutePath());
    user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
    users.save(user);
    factory.setUserManager(users);
    ListenerFactory listener = new ListenerFactory();
    listener.setPort(port);
    factory.addListener("default", listener.createListener());
    FtpServer server = factory.createServer();
    server.start();
    return server;
  }

  static int port(FtpServer server)
  {
    return ((DefaultFtpServer)server).getListener("default").getPort();
  }
}
