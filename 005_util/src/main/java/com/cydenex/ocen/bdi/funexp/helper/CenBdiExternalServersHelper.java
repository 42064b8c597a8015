package com.cydenex.ocen.bdi.funexp.helper;

import com.cydenex.ocen.bdi.persistence.CenbdtServidoresExternos;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.BusinessRuleException;
import isf.util.ftp.FTPClientFactory;
import isf.util.ftp.IFTPClient;
import isf.util.ftp.UnavailableFTPClientException;

import java.io.IOException;
import java.net.InetAddress;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Operaciones sobre los servidores externos de ficheros (CENBDT_SERVIDORES_EXTERNOS: maquina,
 * puerto, usuario, clave y ruta), a traves de FTP.
 */
public class CenBdiExternalServersHelper
{
	/**
	 * Borra de la ruta del servidor lIdServidor los ficheros cuyo nombre cumple el patron de
	 * opts; devuelve los nombres borrados.
	 */
	public static List deleteFiles(CenRqHeaderData header, long lIdServidor, CenBdiExternalServersData opts)
		throws SQLException, BusinessRuleException
	{
		CenbdtServidoresExternos server = CenbdtServidoresExternos.read(header.getConn(), lIdServidor);
		if (server == null) throw new BusinessRuleException("External server not found: " + lIdServidor, -100);
		Pattern pattern = globPattern(opts.getFileNamePattern());
		List lstDeleted = new ArrayList();
		IFTPClient ftp = null;
		try
		{
			ftp = FTPClientFactory.getInstance().getFTPClient();
			ftp.open(InetAddress.getByName(server.getNombreMaquina()), (int) server.getPuerto());
			ftp.login(server.getUsuario(), server.getPassword());
			if (server.getRutaAcceso().length() > 0) ftp.setCurrentPath(server.getRutaAcceso());
			String[] names = ftp.listNames(null);
			for (int i = 0; i < names.length; i++)
			{
				String sName = names[i].substring(names[i].lastIndexOf('/') + 1);
				if (!pattern.matcher(sName).matches()) continue;
				ftp.delete(sName);
				lstDeleted.add(sName);
			}
		}
		catch (IOException e)
		{
			throw new BusinessRuleException(e.toString(), -100);
		}
		catch (UnavailableFTPClientException e)
		{
			throw new BusinessRuleException(e.toString(), -100);
		}
		finally
		{
			try
			{
				if (ftp != null) ftp.close();
			}
			catch (IOException e)
			{
				// the files are already deleted; a failed logout changes nothing
			}
		}
		return lstDeleted;
	}

	/** Patron de nombre con '*' (cualquier texto) y '?' (un caracter) como expresion regular */
	private static Pattern globPattern(String sGlob)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < sGlob.length(); i++)
		{
			char c = sGlob.charAt(i);
			if (c == '*') sb.append(".*");
			else if (c == '?') sb.append('.');
			else sb.append(Pattern.quote(String.valueOf(c)));
		}
		return Pattern.compile(sb.toString());
	}
}
