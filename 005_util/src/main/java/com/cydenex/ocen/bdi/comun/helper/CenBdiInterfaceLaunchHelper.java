package com.cydenex.ocen.bdi.comun.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.persistence.CenbdtInterfase;
import com.cydenex.ocen.bdi.persistence.CenbdtInterfaseFichSal;
import com.cydenex.ocen.bdi.persistence.CenbdtInterfaseOplink;
import com.cydenex.ocen.bdi.persistence.CenbdtInterfaseServlet;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Properties_helper;

import isf.util.log.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;

/**
 * Lanza las interfaces del BDI. La interfaz se busca en CENBDT_INTERFASE por su id o por su
 * codigo (COD_INTERFASE) y la atiende el metodo estatico que le registra
 * CenBdiStartupInterfacesLauncher: recibe los argumentos en el orden de la lista (las etiquetas
 * dicen que es cada uno) y un CenBdiInterfaceData, y devuelve la lista de resultados. Una interfaz
 * sin metodo registrado la atiende su clase (ID_CLASE_INTERFASE): 1 servlet, 2 fichero de salida,
 * 3 OpenLink (ver launchByClass). Una interfaz esta activa si existe y tiene metodo o clase.
 */
public class CenBdiInterfaceLaunchHelper
{
	private static final String _ERR_INTERFACE = "InterfaceNotActive";

	private static final String _SQL_BY_CODE = "SELECT ID_INTERFASE FROM CENBDT_INTERFASE WHERE COD_INTERFASE = ?";
	private static final String _SQL_BY_ID = "SELECT COD_INTERFASE FROM CENBDT_INTERFASE WHERE ID_INTERFASE = ?";
	private static final String _SQL_LABELS = "SELECT DATO FROM CENBDT_INTERF_LISTA_DATOS WHERE ID_DATO = ? ORDER BY ORDEN";
	private static final String _SETTINGS = "ocen.bdi.interfaces";
	private static final int _CLASS_SERVLET = 1;
	private static final int _CLASS_FILE = 2;
	private static final int _CLASS_OPENLINK = 3;

	private CenBdiInterfaceLaunchHelper()
	{
	}

	public static ArrayList launchInterface(CenRqHeaderData header, String strCodInterface, ArrayList lstArguments,
		ArrayList lstLabels) throws CenBusinessRuleException
	{
		CenBdiInterfaceData data = new CenBdiInterfaceData(getInterfaceId(header, strCodInterface), strCodInterface);
		return launch(header.getConn(), data, lstArguments.toArray(), lstLabels);
	}

	public static ArrayList launchInterface(CenRqHeaderData header, long lIdInterface, ArrayList lstArguments,
		ArrayList lstLabels) throws CenBusinessRuleException
	{
		return launch(header.getConn(), readInterface(header, lIdInterface), lstArguments.toArray(), lstLabels);
	}

	/**
	 * Como launchInterface, con el nombre del fichero que la interfaz debe generar.
	 */
	public static ArrayList launchInterfaceChangingFileName(CenRqHeaderData header, long lIdInterface,
		ArrayList lstArguments, ArrayList lstLabels, String strFileName) throws CenBusinessRuleException
	{
		CenBdiInterfaceData data = readInterface(header, lIdInterface);
		data.setFileName(strFileName);
		return launch(header.getConn(), data, lstArguments.toArray(), lstLabels);
	}

	public static ArrayList launchInterfaceByName(CenRqHeaderData header, String strCodInterface,
		ArrayList lstArguments, ArrayList lstLabels) throws CenBusinessRuleException
	{
		return launchInterface(header, strCodInterface, lstArguments, lstLabels);
	}

	/**
	 * Como launchInterfaceByName, con el usuario y la clave del servidor de la interfaz.
	 */
	public static ArrayList launchInterfaceByName(CenRqHeaderData header, String strCodInterface,
		ArrayList lstArguments, ArrayList lstLabels, String strUser, String strPassword) throws CenBusinessRuleException
	{
		CenBdiInterfaceData data = new CenBdiInterfaceData(getInterfaceId(header, strCodInterface), strCodInterface);
		data.setCredentials(strUser, strPassword);
		return launch(header.getConn(), data, lstArguments.toArray(), lstLabels);
	}

	/**
	 * La interfaz recibe el mapa de argumentos por etiqueta como unico argumento.
	 */
	public static ArrayList launchInterfaceByName(CenRqHeaderData header, String strCodInterface, HashMap arguments)
		throws CenBusinessRuleException
	{
		CenBdiInterfaceData data = new CenBdiInterfaceData(getInterfaceId(header, strCodInterface), strCodInterface);
		return launch(header.getConn(), data, new Object[] {arguments}, new ArrayList(arguments.keySet()));
	}

	/**
	 * Id de la interfaz con ese codigo; si no existe lanza CenBusinessRuleException.
	 */
	public static long getInterfaceId(CenRqHeaderData header, String strCodInterface) throws CenBusinessRuleException
	{
		Object id = query(header.getConn(), _SQL_BY_CODE, strCodInterface);
		if (id == null)
		{
			throw notActive(strCodInterface);
		}
		return ((Number) id).longValue();
	}

	public static boolean isInterfaceActive(CenRqHeaderData header, String strCodInterface, ResourceBundle errorBundle)
		throws CenBusinessRuleException
	{
		Object id = query(header.getConn(), _SQL_BY_CODE, strCodInterface);
		return id != null && (CenBdiStartupInterfacesLauncher.getLauncher(strCodInterface) != null
			|| interfaceClass(header.getConn(), ((Number) id).longValue()) != 0);
	}

	/**
	 * Id de la interfaz; si no existe o no esta activa lanza CenBusinessRuleException.
	 */
	public static long readInterfaceAndCheckIsActive(CenRqHeaderData header, String strCodInterface,
		ResourceBundle errorBundle) throws CenBusinessRuleException
	{
		long lId = getInterfaceId(header, strCodInterface);
		if (CenBdiStartupInterfacesLauncher.getLauncher(strCodInterface) == null
			&& interfaceClass(header.getConn(), lId) == 0)
		{
			throw notActive(strCodInterface);
		}
		return lId;
	}

	private static CenBdiInterfaceData readInterface(CenRqHeaderData header, long lIdInterface)
		throws CenBusinessRuleException
	{
		Object cod = query(header.getConn(), _SQL_BY_ID, Long.valueOf(lIdInterface));
		if (cod == null)
		{
			throw notActive(String.valueOf(lIdInterface));
		}
		return new CenBdiInterfaceData(lIdInterface, (String) cod);
	}

	static ArrayList launch(CenBdiInterfaceData data, Object[] arguments, ArrayList lstLabels)
		throws CenBusinessRuleException
	{
		return launch(null, data, arguments, lstLabels);
	}

	private static ArrayList launch(Connection conn, CenBdiInterfaceData data, Object[] arguments,
		ArrayList lstLabels) throws CenBusinessRuleException
	{
		Method method = CenBdiStartupInterfacesLauncher.getLauncher(data.getInterfaceCod());
		if (method == null && conn != null && interfaceClass(conn, data.getInterfaceId()) != 0)
		{
			Log.getInstance().trace("Launch interface " + data.getInterfaceCod() + " by class " + lstLabels);
			try
			{
				return launchByClass(conn, data, arguments, lstLabels);
			}
			catch (Exception e)
			{
				throw error(data.getInterfaceCod(), e);
			}
		}
		if (method == null || method.getParameterTypes().length != arguments.length + 1)
		{
			throw notActive(data.getInterfaceCod());
		}
		Object[] params = new Object[arguments.length + 1];
		System.arraycopy(arguments, 0, params, 0, arguments.length);
		params[arguments.length] = data;
		Log.getInstance().trace("Launch interface " + data.getInterfaceCod() + " " + lstLabels);
		try
		{
			Object result = method.invoke(null, params);
			if (result == null || result instanceof ArrayList)
			{
				return (ArrayList) result;
			}
			ArrayList lstResult = new ArrayList(1);
			lstResult.add(result);
			return lstResult;
		}
		catch (InvocationTargetException e)
		{
			if (e.getCause() instanceof CenBusinessRuleException)
			{
				throw (CenBusinessRuleException) e.getCause();
			}
			throw error(data.getInterfaceCod(), e.getCause());
		}
		catch (Exception e)
		{
			throw error(data.getInterfaceCod(), e);
		}
	}

	/**
	 * La interfaz por su clase. Servlet: POST a la URL servlet.url.<codigo> de
	 * ocen.bdi.interfaces.properties de los argumentos como parametros etiqueta=valor (un bean como
	 * sus propiedades, etiqueta.propiedad=valor; con
	 * autenticacion basica si se dan usuario y clave); la respuesta, en la forma de los ficheros de
	 * datos de OpenLink (sus filas, o los objetos de la clase que nombra), da los valores. Fichero de
	 * salida: escribe en file.folder el fichero (el nombre dado o <codigo>.txt), una linea por tanda
	 * de las etiquetas de ida (CAMPOS_IDA) con los valores separados por ';', las fechas con
	 * FORMATO_FECHA y los decimales con SEPARADOR_DECIMALES. OpenLink: el servidor OpenLink (en
	 * local, el de openlink.folder) devuelve los valores de las etiquetas de vuelta (CAMPOS_VUELTA).
	 * Devuelve [valores, etiquetas de vuelta, argumentos, etiquetas de ida, texto de error].
	 */
	private static ArrayList launchByClass(Connection conn, CenBdiInterfaceData data, Object[] arguments,
		ArrayList lstLabels) throws Exception
	{
		CenbdtInterfase row = CenbdtInterfase.read(conn, data.getInterfaceId());
		ArrayList lstValues = new ArrayList();
		ArrayList lstOutLabels = new ArrayList();
		if (row.getIdClaseInterfase() == _CLASS_SERVLET)
		{
			lstOutLabels = labels(conn, CenbdtInterfaseServlet.read(conn, data.getInterfaceId()).getCamposVuelta());
			StringBuffer sbBody = new StringBuffer();
			for (int i = 0; i < arguments.length; i++)
			{
				sbBody.append(i == 0 ? "" : "&").append(formField(String.valueOf(lstLabels.get(i)), arguments[i]));
			}
			HttpURLConnection http = (HttpURLConnection) new URL(Properties_helper.getPropertyFromNode(_SETTINGS,
				"servlet.url." + data.getInterfaceCod())).openConnection();
			http.setRequestMethod("POST");
			http.setDoOutput(true);
			if (data.getUser() != null)
			{
				http.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(
					(data.getUser() + ":" + data.getPassword()).getBytes("UTF-8")));
			}
			OutputStream out = http.getOutputStream();
			out.write(sbBody.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = http.getInputStream();
			lstValues.addAll(openlink.OpenLinkServer.values(java.util.Arrays.asList(new String(in.readAllBytes(), "UTF-8")
				.split("\r?\n")), null, null, lstOutLabels));
			in.close();
		}
		else if (row.getIdClaseInterfase() == _CLASS_FILE)
		{
			int iRun = labels(conn, CenbdtInterfaseFichSal.read(conn, data.getInterfaceId()).getCamposIda()).size();
			File file = new File(Properties_helper.getPropertyFromNode(_SETTINGS, "file.folder"),
				data.getFileName() != null ? data.getFileName() : data.getInterfaceCod() + ".txt");
			file.getParentFile().mkdirs();
			SimpleDateFormat fmtDate = new SimpleDateFormat(row.getFormatoFecha().length() > 0
				? row.getFormatoFecha() : "yyyy-MM-dd HH:mm:ss");
			DecimalFormatSymbols symbols = new DecimalFormatSymbols();
			symbols.setDecimalSeparator(row.getSeparadorDecimales().length() > 0 ? row.getSeparadorDecimales().charAt(0) : '.');
			DecimalFormat fmtNumber = new DecimalFormat("0.##########", symbols);
			PrintWriter writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
			for (int i = 0; i < arguments.length; i++)
			{
				Object value = arguments[i];
				writer.print(value == null ? "" : value instanceof Date ? fmtDate.format((Date) value)
					: value instanceof Double || value instanceof Float ? fmtNumber.format(value) : String.valueOf(value));
				writer.print(iRun > 0 && (i + 1) % iRun == 0 || i + 1 == arguments.length ? "\n" : ";");
			}
			writer.close();
			lstValues.add(file.getPath());
			lstOutLabels.add("FICHERO");
		}
		else
		{
			lstOutLabels = labels(conn, CenbdtInterfaseOplink.read(conn, data.getInterfaceId()).getCamposVuelta());
			lstValues.addAll(new openlink.OpenLinkServer(Properties_helper.getPropertyFromNode(_SETTINGS,
				"openlink.folder")).call(data.getInterfaceCod(), data.getFileName(), lstLabels, arguments, lstOutLabels));
		}
		ArrayList lstResult = new ArrayList(5);
		lstResult.add(lstValues);
		lstResult.add(lstOutLabels);
		lstResult.add(new ArrayList(java.util.Arrays.asList(arguments)));
		lstResult.add(lstLabels);
		lstResult.add("");
		return lstResult;
	}

	/**
	 * etiqueta=valor; un objeto sin toString propio (un bean) va como sus propiedades,
	 * etiqueta.propiedad=valor.
	 */
	private static String formField(String strLabel, Object value) throws Exception
	{
		if (value == null || value.getClass().getMethod("toString").getDeclaringClass() != Object.class)
		{
			return URLEncoder.encode(strLabel, "UTF-8") + '=' + URLEncoder.encode(String.valueOf(value), "UTF-8");
		}
		StringBuffer sbFields = new StringBuffer();
		for (java.beans.PropertyDescriptor property : java.beans.Introspector.getBeanInfo(value.getClass(), Object.class)
			.getPropertyDescriptors())
		{
			if (property.getReadMethod() != null)
			{
				sbFields.append(sbFields.length() == 0 ? "" : "&").append(formField(strLabel + "." + property.getName(),
					property.getReadMethod().invoke(value)));
			}
		}
		return sbFields.toString();
	}

	/** Clase de la interfaz (1 servlet, 2 fichero de salida, 3 OpenLink) o 0 si no tiene. */
	private static int interfaceClass(Connection conn, long lIdInterface) throws CenBusinessRuleException
	{
		try
		{
			CenbdtInterfase row = CenbdtInterfase.read(conn, lIdInterface);
			int iClass = row == null ? 0 : (int) row.getIdClaseInterfase();
			return iClass >= _CLASS_SERVLET && iClass <= _CLASS_OPENLINK ? iClass : 0;
		}
		catch (SQLException e)
		{
			throw error(String.valueOf(lIdInterface), e);
		}
	}

	/** Etiquetas de la lista de datos en su orden. */
	private static ArrayList labels(Connection conn, long lIdDato) throws SQLException
	{
		ArrayList lstLabels = new ArrayList();
		PreparedStatement ps = conn.prepareStatement(_SQL_LABELS);
		try
		{
			ps.setLong(1, lIdDato);
			ResultSet rs = ps.executeQuery();
			while (rs.next())
			{
				lstLabels.add(rs.getString(1));
			}
			rs.close();
		}
		finally
		{
			ps.close();
		}
		return lstLabels;
	}

	private static Object query(Connection conn, String strSql, Object key) throws CenBusinessRuleException
	{
		try
		{
			PreparedStatement ps = conn.prepareStatement(strSql);
			try
			{
				ps.setObject(1, key);
				ResultSet rs = ps.executeQuery();
				Object result = rs.next() ? rs.getObject(1) : null;
				rs.close();
				return result;
			}
			finally
			{
				ps.close();
			}
		}
		catch (SQLException e)
		{
			throw error(String.valueOf(key), e);
		}
	}

	private static CenBusinessRuleException notActive(String strCodInterface)
	{
		String strMessage = "Interface not found or not active: " + strCodInterface;
		CenBdiLogMonitor.paramError(strMessage);
		return new CenBusinessRuleException(-100, _ERR_INTERFACE, strMessage);
	}

	private static CenBusinessRuleException error(String strCodInterface, Throwable e)
	{
		String strMessage = CenBdiLogMonitor.standardMessage("Error in interface " + strCodInterface + ": " + e, e);
		CenBdiLogMonitor.businessError(strMessage);
		return new CenBusinessRuleException(-100, "ErrorWhileExecutingMethod", strMessage);
	}
}
