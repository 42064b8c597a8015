package com.cydenex.ocen.bdi.funexp.helper;

import com.cydenex.ocen.bdi.persistence.CenBdiSearchElementsData;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.BusinessRuleException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Busqueda de elementos del arbol BDI (CENBDE_ELEMENTOS) y de sus caracteristicas.
 * <p>
 * El elemento se identifica segun el tipo de identificador: 1 codigo funcional, 3 id secuencial
 * (ID_SECUENCIAL_ELEMENTOS); con empresa, solo entre los elementos de esa empresa
 * (ID_SECUENCIAL_EMPRESA).
 * <p>
 * Caracteristicas generales, cada una un par (codigo, valor):
 * <ul>
 * <li>1 nombre funcional: (id secuencial, nombre funcional)</li>
 * <li>3 tipo de elemento: (codigo del tipo, nombre del tipo)</li>
 * <li>4 codigo funcional: (id secuencial, codigo funcional)</li>
 * <li>7 codigo funcional en la empresa: (empresa, codigo funcional)</li>
 * <li>11 elemento padre: (codigo funcional del padre, id secuencial del padre)</li>
 * </ul>
 * Un elemento o un padre que no existe da el par ("-1", "-1").
 * <p>
 * Las caracteristicas tecnicas se piden por su clave de CENBDT_REF_COD_PARAM, cuyo codigo es el
 * tipo de resto (CENBDE_TIPO_RESTO) del valor guardado en CENBDE_VALOR_CARAC_TIPO para el
 * inventario del elemento.
 */
public class CenBdiSearchElementsHelper
{
	/** Tipos de identificador del elemento */
	public static final String _IDENTIF_COD_FUNCIONAL = "1";
	public static final String _IDENTIF_ID_SECUENCIAL = "3";

	/** Clases de caracteristica de cada entrada de getCharactsOfElements */
	public static final String _GENERAL = "GEN";
	public static final String _TECHNICAL = "TEC";

	/** Valor de lo que no se encuentra */
	public static final String _NOT_FOUND = "-1";

	/** Caracteristicas generales: id, descripcion, columna del codigo y columna del valor */
	private static final String[][] _GENERAL_CHARACTS = {
		{ "1", "Nombre funcional", "E.ID_SECUENCIAL_ELEMENTOS", "E.NOM_FUNCIONAL" },
		{ "3", "Tipo de elemento", "E.COD_TIPO_ELEMENTO", "T.NOM_TIPO_ELEMENTO" },
		{ "4", "Codigo funcional", "E.ID_SECUENCIAL_ELEMENTOS", "E.COD_FUNCIONAL" },
		{ "7", "Codigo funcional en la empresa", "E.ID_SECUENCIAL_EMPRESA", "E.COD_FUNCIONAL" },
		{ "11", "Elemento padre", "P.COD_FUNCIONAL", "P.ID_SECUENCIAL_ELEMENTOS" } };

	private static final String _SQL_ELEMENT_FROM =
		" FROM CENBDE_ELEMENTOS E "
		+ "LEFT JOIN CENBDE_TIPO_ELEMENTO T ON T.COD_TIPO_ELEMENTO = E.COD_TIPO_ELEMENTO "
		+ "LEFT JOIN CENBDE_ELEMENTOS P ON P.COD_FUNCIONAL = E.COD_FUNCIONAL_PADRE "
		+ "AND P.ID_SECUENCIAL_EMPRESA = E.ID_SECUENCIAL_EMPRESA ";

	private static final String _SQL_TECH_CHARACT =
		"SELECT T.DES_CARACTERISTICA, V.VALOR_CARACTERISTICA "
		+ "FROM CENBDE_ELEMENTOS E, CENBDE_VALOR_CARAC_TIPO V, CENBDE_TIPO_RESTO T, CENBDT_REF_COD_PARAM R "
		+ "WHERE V.ID_SECUENCIAL_INVENTARIO = E.ID_SECUENCIAL_INVENTARIO "
		+ "AND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO AND T.ID_TIPO_RESTO = R.CODIGO AND R.COD_CLAVE = ? AND ";

	/**
	 * Caracteristica general idCharGeneral del elemento identificado por identifType e identif
	 * (y la empresa, si viene): un Vector con su codigo y su valor.
	 */
	public Vector getGeneralCharact(CenRqHeaderData header, CenBdiSearchElementsData data)
		throws BusinessRuleException
	{
		String[] charact = generalCharact(data.getIdCharGeneral());
		Vector vResult = new Vector(2);
		String[] pair = null;
		if (charact != null)
		{
			try
			{
				pair = readGeneral(header.getConn(), charact, data.getIdentifType(), data.getIdentif(),
					data.getCompany());
			}
			catch (SQLException e)
			{
				throw new BusinessRuleException(e.toString(), -100);
			}
		}
		if (pair == null) pair = new String[] { _NOT_FOUND, _NOT_FOUND };
		vResult.addElement(pair[0]);
		vResult.addElement(pair[1]);
		return vResult;
	}

	/**
	 * Caracteristicas generales (lstGenCharact) y tecnicas (lstTechCharact) de los elementos de
	 * lstId, en ese orden. Cada caracteristica encontrada son cinco entradas seguidas: el
	 * identificador del elemento, GEN o TEC, la descripcion de la caracteristica, su id y su
	 * valor. Las que el elemento no tiene no dan entradas.
	 */
	public Vector getCharactsOfElements(CenRqHeaderData header, CenBdiSearchElementsData data)
		throws BusinessRuleException
	{
		Vector vResult = new Vector();
		Vector lstId = data.getLstId();
		Vector lstGen = data.getLstGenCharact();
		Vector lstTech = data.getLstTechCharact();
		try
		{
			for (int i = 0; lstId != null && i < lstId.size(); i++)
			{
				String sId = (String) lstId.elementAt(i);
				for (int j = 0; lstGen != null && j < lstGen.size(); j++)
				{
					String[] charact = generalCharact((String) lstGen.elementAt(j));
					String[] pair = charact == null ? null
						: readGeneral(header.getConn(), charact, data.getIdentifType(), sId, data.getCompany());
					if (pair != null && pair[1] != null)
						addEntry(vResult, sId, _GENERAL, charact[1], charact[0], pair[1]);
				}
				for (int j = 0; lstTech != null && j < lstTech.size(); j++)
				{
					String sCharact = (String) lstTech.elementAt(j);
					readTechnical(header.getConn(), data.getIdentifType(), sId, data.getCompany(), sCharact, vResult);
				}
			}
		}
		catch (SQLException e)
		{
			throw new BusinessRuleException(e.toString(), -100);
		}
		return vResult;
	}

	private static String[] generalCharact(String sId)
	{
		for (int i = 0; i < _GENERAL_CHARACTS.length; i++)
			if (_GENERAL_CHARACTS[i][0].equals(sId)) return _GENERAL_CHARACTS[i];
		return null;
	}

	/** Condicion sobre E que identifica el elemento, con sus valores como parametros */
	private static String whereElement(String sIdentifType, String sCompany)
	{
		String sWhere = _IDENTIF_COD_FUNCIONAL.equals(sIdentifType) ? "E.COD_FUNCIONAL = ?" : "E.ID_SECUENCIAL_ELEMENTOS = ?";
		if (sCompany != null && sCompany.trim().length() > 0) sWhere += " AND E.ID_SECUENCIAL_EMPRESA = ?";
		return sWhere;
	}

	private static int setElement(PreparedStatement ps, int iIndex, String sIdentif, String sCompany)
		throws SQLException
	{
		ps.setString(iIndex++, sIdentif);
		if (sCompany != null && sCompany.trim().length() > 0) ps.setLong(iIndex++, Long.parseLong(sCompany.trim()));
		return iIndex;
	}

	/** Codigo y valor de la caracteristica general, o null si el elemento o su padre no existen */
	private static String[] readGeneral(Connection conn, String[] charact, String sIdentifType, String sIdentif,
		String sCompany) throws SQLException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;
		try
		{
			ps = conn.prepareStatement("SELECT " + charact[2] + ", " + charact[3] + _SQL_ELEMENT_FROM + "WHERE "
				+ whereElement(sIdentifType, sCompany));
			setElement(ps, 1, sIdentif, sCompany);
			rs = ps.executeQuery();
			if (!rs.next()) return null;
			String sCode = text(rs, 1);
			String sValue = text(rs, 2);
			if (sCode == null && sValue == null) return null;
			return new String[] { sCode, sValue };
		}
		finally
		{
			if (rs != null) rs.close();
			if (ps != null) ps.close();
		}
	}

	private static void readTechnical(Connection conn, String sIdentifType, String sIdentif, String sCompany,
		String sCharact, Vector vResult) throws SQLException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;
		try
		{
			ps = conn.prepareStatement(_SQL_TECH_CHARACT + whereElement(sIdentifType, sCompany));
			ps.setLong(1, Long.parseLong(sCharact.trim()));
			setElement(ps, 2, sIdentif, sCompany);
			rs = ps.executeQuery();
			while (rs.next())
				addEntry(vResult, sIdentif, _TECHNICAL, rs.getString(1), sCharact, rs.getString(2));
		}
		finally
		{
			if (rs != null) rs.close();
			if (ps != null) ps.close();
		}
	}

	/** Texto de la columna; los numeros en su forma simple, como los da Oracle ("10", no "1E+1") */
	private static String text(ResultSet rs, int iColumn) throws SQLException
	{
		Object value = rs.getObject(iColumn);
		if (value instanceof BigDecimal) return ((BigDecimal) value).stripTrailingZeros().toPlainString();
		return value == null ? null : value.toString();
	}

	private static void addEntry(Vector vResult, String sId, String sKind, String sDesc, String sCharact, String sValue)
	{
		vResult.addElement(sId);
		vResult.addElement(sKind);
		vResult.addElement(sDesc);
		vResult.addElement(sCharact);
		vResult.addElement(sValue);
	}
}
