package com.cydenex.ocen.bdi.comun.helper;

/**
 * Datos de la interfaz que se lanza, que recibe como ultimo argumento el metodo que la atiende:
 * su codigo e id de CENBDT_INTERFASE y, si el que la lanza los da, el nombre del fichero de
 * salida y el usuario y la clave del servidor.
 */
public class CenBdiInterfaceData
{
	private String interfaceCod;
	private long interfaceId;
	private String fileName;
	private String user;
	private String password;

	public CenBdiInterfaceData(long lInterfaceId, String strInterfaceCod)
	{
		interfaceId = lInterfaceId;
		interfaceCod = strInterfaceCod;
	}

	public String getInterfaceCod()
	{
		return interfaceCod;
	}

	public long getInterfaceId()
	{
		return interfaceId;
	}

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String strFileName)
	{
		fileName = strFileName;
	}

	public String getUser()
	{
		return user;
	}

	public String getPassword()
	{
		return password;
	}

	public void setCredentials(String strUser, String strPassword)
	{
		user = strUser;
		password = strPassword;
	}
}
