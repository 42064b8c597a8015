package com.cydenex.ocen.bdi.comun.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.util.CenBusinessRuleException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Informes genericos: arbol central - modulos - grupos del elemento elegido, codigos de los
 * nodos y funciones internas del texto de las celdas (fechas del informe y codigos del nodo).
 * El arbol es un Hashtable id de central -> (id de modulo -> (id de grupo -> codigo del grupo));
 * las tablas de central y de modulo llevan ademas el codigo (COD_FUNCIONAL) de su nodo.
 */
public class CenBdiReportGenericHelper
{
	/** Valor de una celda que no se ha podido calcular */
	public static final String _STR_ERROR = "#ERROR#";

	private static final String _DEFAULT_DATE_MASK = "dd/MM/yyyy";

	private static final String _SQL_ELEMENT =
		"SELECT COD_FUNCIONAL, COD_TIPO_ELEMENTO, COD_FUNCIONAL_PADRE FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ?";
	private static final String _SQL_PARENT =
		"SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_FUNCIONAL = ?";
	private static final String _SQL_CHILDREN =
		"SELECT ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_FUNCIONAL_PADRE = ? "
		+ "AND COD_TIPO_ELEMENTO = ? ORDER BY COD_FUNCIONAL";

	// Constantes globales con el nombre de cada funcion interna
	private static final String[] _FUNCTIONS = {"BDI_report_fun_fecha_actual", "BDI_report_fun_fecha_inicio",
		"BDI_report_fun_fecha_fin", "BDI_report_fun_central", "BDI_report_fun_modulo", "BDI_report_fun_grupo",
		"BDI_report_fun_fun_gru", "BDI_report_fun_des_gra_fam"};

	/** Tabla de un nodo del arbol con el codigo del nodo */
	static class NodeTable extends Hashtable
	{
		final String code;

		NodeTable(String code)
		{
			this.code = code;
		}
	}

	private CenBdiReportGenericHelper()
	{
	}

	/**
	 * Arbol de la central del elemento (la central es su ascendiente del nivel 1, o el mismo);
	 * vacio si el elemento no cuelga de ninguna central.
	 */
	public static Hashtable getVirtualTreeContents(Connection conn, long lIdSecElemento)
		throws SQLException, CenBusinessRuleException
	{
		Hashtable htTree = new Hashtable();
		String strLevel1 = CenBdiShared.getCodTipoElementoNivel1();
		long lId = lIdSecElemento;
		// Con un limite de niveles por si el arbol tuviera un ciclo
		for (int iLevel = 0; iLevel < 100; iLevel++)
		{
			String[] element = readElement(conn, lId);
			if (element == null)
			{
				return htTree;
			}
			if (strLevel1.equals(element[1]))
			{
				NodeTable htModules = new NodeTable(element[0]);
				Vector vModules = children(conn, element[0], CenBdiShared.getCodTipoElementoNivel2());
				for (int i = 0; i < vModules.size(); i++)
				{
					Object[] module = (Object[]) vModules.get(i);
					NodeTable htGroups = new NodeTable((String) module[1]);
					Vector vGroups = children(conn, (String) module[1], CenBdiShared.getCodTipoElementoNivel3());
					for (int j = 0; j < vGroups.size(); j++)
					{
						Object[] group = (Object[]) vGroups.get(j);
						htGroups.put(group[0], group[1]);
					}
					htModules.put(module[0], htGroups);
				}
				htTree.put(Long.valueOf(lId), htModules);
				return htTree;
			}
			Long idParent = element[2] == null ? null : (Long) queryFirst(conn, _SQL_PARENT, element[2]);
			if (idParent == null)
			{
				return htTree;
			}
			lId = idParent.longValue();
		}
		return htTree;
	}

	/**
	 * Codigos de central, modulo y grupo del nodo segun el arbol ("" en los niveles por debajo
	 * del nodo); vacio si el nodo no esta en el arbol.
	 */
	public static Vector getCodsCentralModuloGrupo(long lIdSecElemento, Hashtable htTree)
	{
		Vector vCodes = new Vector(3);
		Long id = Long.valueOf(lIdSecElemento);
		for (Enumeration eCentral = htTree.keys(); eCentral.hasMoreElements();)
		{
			Object idCentral = eCentral.nextElement();
			NodeTable htModules = (NodeTable) htTree.get(idCentral);
			if (id.equals(idCentral))
			{
				return codes(vCodes, htModules.code, "", "");
			}
			for (Enumeration eModule = htModules.keys(); eModule.hasMoreElements();)
			{
				Object idModule = eModule.nextElement();
				NodeTable htGroups = (NodeTable) htModules.get(idModule);
				if (id.equals(idModule))
				{
					return codes(vCodes, htModules.code, htGroups.code, "");
				}
				if (htGroups.containsKey(id))
				{
					return codes(vCodes, htModules.code, htGroups.code, (String) htGroups.get(id));
				}
			}
		}
		return vCodes;
	}

	/**
	 * Texto con las funciones internas NOMBRE(formato) cambiadas por su valor: fecha actual, de
	 * inicio y de fin del informe (con el formato entre parentesis o, si no hay, la mascara de
	 * la celda), codigos de central, modulo y grupo, funcion del grupo y familia de graficos. Los
	 * nombres son constantes globales BDI_report_fun_*. Un formato de fecha no valido da
	 * _STR_ERROR.
	 */
	public static String replaceValueInternalFunction(Connection conn, String strText, String strMask, Date dateBegin,
		Date dateEnd, Date fechaActual, String strCodFunGru, String strCodCentral, String strCodModulo,
		String strCodGrupo, String strDesGraFam) throws CenBusinessRuleException
	{
		Object[] values = {fechaActual, dateBegin, dateEnd, strCodCentral, strCodModulo, strCodGrupo, strCodFunGru,
			strDesGraFam};
		String strResult = strText;
		for (int i = 0; i < _FUNCTIONS.length; i++)
		{
			String strName = CenBdiShared.getCteValueWithOutException(_FUNCTIONS[i]);
			if (strName == null || strName.length() == 0)
			{
				continue;
			}
			for (int iPos = strResult.indexOf(strName + "("); iPos >= 0; iPos = strResult.indexOf(strName + "("))
			{
				int iOpen = iPos + strName.length();
				int iClose = strResult.indexOf(')', iOpen);
				if (iClose < 0)
				{
					return _STR_ERROR;
				}
				String strParam = strResult.substring(iOpen + 1, iClose).trim();
				String strValue;
				if (values[i] instanceof Date || i < 3)
				{
					if (values[i] == null)
						strValue = "";
					else
					{
						String strFormat = strParam.length() > 0 ? strParam : (strMask != null && strMask.length() > 0 ? strMask
							: _DEFAULT_DATE_MASK);
						try
						{
							strValue = new SimpleDateFormat(strFormat).format((Date) values[i]);
						}
						catch (IllegalArgumentException e)
						{
							return _STR_ERROR;
						}
					}
				}
				else
				{
					strValue = values[i] == null ? "" : values[i].toString();
				}
				strResult = strResult.substring(0, iPos) + strValue + strResult.substring(iClose + 1);
			}
		}
		return strResult;
	}

	private static Vector codes(Vector vCodes, String strCentral, String strModulo, String strGrupo)
	{
		vCodes.add(strCentral);
		vCodes.add(strModulo);
		vCodes.add(strGrupo);
		return vCodes;
	}

	/** COD_FUNCIONAL, COD_TIPO_ELEMENTO y COD_FUNCIONAL_PADRE del elemento, o null */
	static String[] readElement(Connection conn, long lId) throws SQLException
	{
		PreparedStatement ps = conn.prepareStatement(_SQL_ELEMENT);
		try
		{
			ps.setLong(1, lId);
			ResultSet rs = ps.executeQuery();
			String[] element = rs.next() ? new String[] {rs.getString(1), rs.getString(2), rs.getString(3)} : null;
			rs.close();
			return element;
		}
		finally
		{
			ps.close();
		}
	}

	/** Hijos directos del tipo dado: {id (Long), COD_FUNCIONAL} */
	private static Vector children(Connection conn, String strCodFuncional, String strCodTipo) throws SQLException
	{
		Vector v = new Vector();
		PreparedStatement ps = conn.prepareStatement(_SQL_CHILDREN);
		try
		{
			ps.setString(1, strCodFuncional);
			ps.setString(2, strCodTipo);
			ResultSet rs = ps.executeQuery();
			while (rs.next())
			{
				v.add(new Object[] {Long.valueOf(rs.getLong(1)), rs.getString(2)});
			}
			rs.close();
		}
		finally
		{
			ps.close();
		}
		return v;
	}

	private static Object queryFirst(Connection conn, String strSql, String key) throws SQLException
	{
		PreparedStatement ps = conn.prepareStatement(strSql);
		try
		{
			ps.setString(1, key);
			ResultSet rs = ps.executeQuery();
			Object result = rs.next() ? Long.valueOf(rs.getLong(1)) : null;
			rs.close();
			return result;
		}
		finally
		{
			ps.close();
		}
	}
}
