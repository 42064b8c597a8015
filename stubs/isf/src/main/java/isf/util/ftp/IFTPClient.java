/*
 * Stand-in for isf.util.ftp.IFTPClient of the isf framework: the FTP protocol operations on one
 * connection. Remote names are relative to the current remote folder. A refused command raises
 * IOException with the server's reply.
 */
package isf.util.ftp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;

public interface IFTPClient
{
  void open(InetAddress host, int port) throws IOException;

  void login(String user, String password) throws IOException;

  /** Cierra la sesion y la conexion, si estan abiertas. */
  void close() throws IOException;

  String getCurrentPath() throws IOException;

  void setCurrentPath(String path) throws IOException;

  void goCurrentPathUp() throws IOException;

  void setModeAscii() throws IOException;

  void setModeBinary() throws IOException;

  void retrieve(String remote, OutputStream out) throws IOException;

  void store(String remote, InputStream in) throws IOException;

  void append(String remote, InputStream in) throws IOException;

  /** Guarda con un nombre que elige el servidor. */
  void storeUnique(InputStream in) throws IOException;

  void delete(String remote) throws IOException;

  void removeDir(String remote) throws IOException;

  void rename(String from, String to) throws IOException;

  /** Nombres de la carpeta path (la actual si es null). */
  String[] listNames(String path) throws IOException;
}
