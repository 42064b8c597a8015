package com.cydenex.ocen.bdi.comun.helper;

import isf.util.ftp.FTPClientFactory;
import isf.util.ftp.IFTPClient;
import isf.util.ftp.UnavailableFTPClientException;
import isf.util.log.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;

/**
 * Descarga de ficheros por FTP con el cliente del framework: abrir la conexion (maquina o
 * maquina:puerto), fijar el directorio remoto y el local, traer los ficheros que encajan en una
 * plantilla (mget) y cerrar.
 */
public class CenBdiFTPHelper
{
	private static final int _FTP_PORT = 21;

	private IFTPClient client = null;
	private String localDirectory = ".";

	public CenBdiFTPHelper()
	{
	}

	/**
	 * Conecta y valida al usuario; el modo es "bin" (binario) o "asc"/"ascii". Devuelve false si
	 * el servidor no acepta la conexion o el usuario; sin cliente FTP lanza
	 * UnavailableFTPClientException.
	 */
	public boolean openFTPConnection(String strHost, String strUser, String strPassword, String strMode)
		throws UnavailableFTPClientException, IOException
	{
		String strName = strHost;
		int iPort = _FTP_PORT;
		int iColon = strHost.lastIndexOf(':');
		if (iColon > 0)
		{
			strName = strHost.substring(0, iColon);
			iPort = Integer.parseInt(strHost.substring(iColon + 1));
		}
		client = FTPClientFactory.getInstance().getFTPClient();
		try
		{
			client.open(InetAddress.getByName(strName), iPort);
			client.login(strUser, strPassword);
			if (strMode != null && strMode.toLowerCase().startsWith("asc"))
				client.setModeAscii();
			else
				client.setModeBinary();
			return true;
		}
		catch (IOException e)
		{
			Log.getInstance().error("FTP connection to " + strHost + " failed: " + e.toString());
			try
			{
				closeFTPConnection();
			}
			catch (IOException eClose)
			{
				Log.getInstance().warning("FTP close: " + eClose.toString());
			}
			return false;
		}
	}

	/**
	 * Directorio remoto de trabajo y directorio local donde se dejan los ficheros (se crea si no
	 * existe).
	 */
	public void setFTPRemoteAndLocalDirectories(String strRemote, String strLocal) throws IOException
	{
		if (strRemote != null && strRemote.length() > 0)
		{
			client.setCurrentPath(strRemote);
		}
		localDirectory = strLocal;
		new File(strLocal).mkdirs();
	}

	/**
	 * Trae al directorio local los ficheros remotos que encajan en la plantilla; devuelve cuantos.
	 */
	public int mget(String strPlantilla) throws IOException
	{
		CenBdiPlantillaNameFilter filter = new CenBdiPlantillaNameFilter(strPlantilla);
		String[] names = client.listNames(client.getCurrentPath());
		int iCount = 0;
		for (int i = 0; names != null && i < names.length; i++)
		{
			String strName = new File(names[i]).getName();
			if (filter.accept(null, strName))
			{
				OutputStream out = new FileOutputStream(new File(localDirectory, strName));
				try
				{
					client.retrieve(strName, out);
				}
				finally
				{
					out.close();
				}
				iCount++;
			}
		}
		Log.getInstance().trace("FTP mget " + strPlantilla + ": " + iCount + " files to " + localDirectory);
		return iCount;
	}

	public void closeFTPConnection() throws IOException
	{
		if (client != null)
		{
			IFTPClient closing = client;
			client = null;
			closing.close();
		}
	}
}
