/*
 * Stand-in for isf.util.ftp.FilesFTPClient of the isf framework: file transfers between a local
 * folder (the local root) and the current remote folder of an IFTPClient. Downloads keep the
 * remote file's name in the local root; local names are read from the local root unless they
 * are absolute. Multiple-file forms take a pattern with * and ?. open(host) uses the port
 * "port" of isf.ftp.properties, 21 when absent.
 */
package isf.util.ftp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import isf.util.PropertiesLoader;
import isf.util.ResourceFileNotFound;

public class FilesFTPClient
{
  /** Fichero de configuracion del FTP */
  public static final String FILE_PROPERTIES = "isf.ftp.properties";

  private final IFTPClient client;
  private File localRoot;

  public FilesFTPClient(IFTPClient client, File localRoot)
  {
    this.client = client;
    this.localRoot = localRoot;
  }

  public File getLocalRoot() { return localRoot; }
  public void setLocalRoot(File localRoot) { this.localRoot = localRoot; }

  public void open(InetAddress host) throws IOException
  {
    String port = "21";
    try
    {
      port = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES).getProperty("port", port).trim();
    }
    catch (ResourceFileNotFound e)
    {
      // puerto FTP estandar
    }
    open(host, Integer.parseInt(port));
  }

  public void open(InetAddress host, int port) throws IOException { client.open(host, port); }
  public void login(String user, String password) throws IOException { client.login(user, password); }
  public void close() throws IOException { client.close(); }
  public String getCurrentPath() throws IOException { return client.getCurrentPath(); }
  public void setCurrentPath(String path) throws IOException { client.setCurrentPath(path); }
  public void goCurrentPathUp() throws IOException { client.goCurrentPathUp(); }
  public void setModeAscii() throws IOException { client.setModeAscii(); }
  public void setModeBinary() throws IOException { client.setModeBinary(); }
  public void delete(String remote) throws IOException { client.delete(remote); }
  public void removeDir(String remote) throws IOException { client.removeDir(remote); }
  public void rename(String from, String to) throws IOException { client.rename(from, to); }
  public String[] listPath() throws IOException { return client.listNames(null); }
  public String[] listPath(String path) throws IOException { return client.listNames(path); }

  /** Descarga remote a la carpeta local. */
  public void get(String remote) throws IOException
  {
    getFile(remote);
  }

  /** Descarga remote a la carpeta local y devuelve el fichero; si falla no deja copia. */
  public File getFile(String remote) throws IOException
  {
    File file = new File(localRoot, new File(remote).getName());
    OutputStream out = new FileOutputStream(file);
    boolean ok = false;
    try
    {
      client.retrieve(remote, out);
      ok = true;
    }
    finally
    {
      out.close();
      if (!ok) file.delete();
    }
    return file;
  }

  /** Descarga los ficheros remotos de la carpeta actual que casan con pattern. */
  public void getMultiple(String pattern) throws IOException
  {
    String[] names = matching(client.listNames(null), pattern);
    for (int i = 0; i < names.length; i++)
      getFile(names[i]);
  }

  public void deleteMultiple(String pattern) throws IOException
  {
    String[] names = matching(client.listNames(null), pattern);
    for (int i = 0; i < names.length; i++)
      client.delete(names[i]);
  }

  /** Sube el fichero local con su nombre. */
  public void put(String local) throws IOException
  {
    File file = local(local);
    InputStream in = new FileInputStream(file);
    try { client.store(file.getName(), in); } finally { in.close(); }
  }

  /** Sube los ficheros de la carpeta local que casan con pattern (p.e. "*.xml"). */
  public void putMultipleByExt(String pattern) throws IOException
  {
    String[] names = matching(localRoot.list(), pattern);
    for (int i = 0; i < names.length; i++)
      put(names[i]);
  }

  public void putAppend(String local) throws IOException
  {
    putAppend(local, local(local).getName());
  }

  /** Anade el fichero local al final del fichero remoto. */
  public void putAppend(String local, String remote) throws IOException
  {
    InputStream in = new FileInputStream(local(local));
    try { client.append(remote, in); } finally { in.close(); }
  }

  /** Sube el fichero local con un nombre que elige el servidor. */
  public void putUnique(String local) throws IOException
  {
    InputStream in = new FileInputStream(local(local));
    try { client.storeUnique(in); } finally { in.close(); }
  }

  public File[] listFilesInPath() throws IOException
  {
    return toFiles(null, client.listNames(null));
  }

  public File[] listFilesInPath(String path) throws IOException
  {
    return toFiles(path, client.listNames(path));
  }

  private File local(String name)
  {
    File file = new File(name);
    return file.isAbsolute() ? file : new File(localRoot, name);
  }

  private static File[] toFiles(String path, String[] names)
  {
    File[] files = new File[names.length];
    for (int i = 0; i < names.length; i++)
      files[i] = path == null ? new File(names[i]) : new File(path, new File(names[i]).getName());
    return files;
  }

  private static String[] matching(String[] names, String pattern)
  {
    StringBuffer regex = new StringBuffer();
    for (int i = 0; i < pattern.length(); i++)
    {
      char c = pattern.charAt(i);
      if (c == '*') regex.append(".*");
      else if (c == '?') regex.append('.');
      else regex.append(Pattern.quote(String.valueOf(c)));
    }
    Pattern glob = Pattern.compile(regex.toString());
    List result = new ArrayList();
    for (int i = 0; names != null && i < names.length; i++)
      if (glob.matcher(new File(names[i]).getName()).matches()) result.add(names[i]);
    return (String[])result.toArray(new String[result.size()]);
  }
}
