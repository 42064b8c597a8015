/*
 * Builds an element code with one Oracle query and hands back the open ResultSet under a fixed
 * query name. The caller gives one argument block of five values through init or execute. prepare
 * checks the values and gets a pooled connection unless the caller supplied one. It then widens
 * the IN list to one placeholder per key in the array value and binds the values in placeholder
 * order. executeQuerys keeps the result as a single name and ResultSet pair in vResultSet. Each
 * execute first closes the previous statement, so earlier results must be read before the next
 * run.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_COMUN_OBTAIN_NEW_TECH_ENTITY_CODE_MONTH implements IExecutorMethod
{
    /**
     * Error text of the last step. openConnections and closeConnections each reset it, so
     * closeStatements saves the statement error before it calls closeConnections.
     */
    private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once a caller has supplied a connection. From then on, openConnections and
	 * closeConnections leave conndbcenope alone, so closing it is up to the caller.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	private PreparedStatement ps = null;

    private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
    }

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Frees a pooled connection held from an earlier run. This has to happen before
			// bSetConnection turns true, because closeConnections does nothing after that.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

    public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Only this exact name is known. The ResultSet is read from the first pair, so a
		// successful execute must come first.
		if (strQueryName.equals("CENOPE_QRY_COMUN_OBTAIN_NEW_TECH_ENTITY_CODE_MONTH"))  return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13L, strQueryName);
    }

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first drops the previous statement with its ResultSet and frees any pooled
			// connection, so prepare starts with a fresh connection.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) { throw ex; }
		catch(SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// The arguments are bound while preparing, so they must be set first
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) { throw ex; }
		catch(SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
	}

	public Vector getResults()
	{
		return vResultSet;
	}

    public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try {  if (ps != null)  ps.close(); }
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even when close failed, so the same statement is never closed twice.
		ps = null;
		// closeConnections resets strError, so the statement error is kept here and put in front
		// of any connection error. If either step failed, both messages go into one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)  throw new SQLException(strError);
	}

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if (!openConnections())  throw new SQLException(strError);

		String sQuery = "SELECT UNIQUE " +
			"SUBSTR ( D.COD_FUNCIONAL , 0 , NUM_POSICION ) " +
			"||'-'||TRIM ( TO_CHAR ( ? , '00000' ) ) " +
			"||'-'||TO_CHAR ( TO_DATE ( ? , 'YYYY-MM-DD HH24.MI.SS' ) , 'MMYY' ) CODIGO , " +  //Mes y ano de la fecha
			"E.NUM_NIVEL " +
			"   FROM CENOPE_COMUN_ADM_CODIGOS A , " +
			"   CENBDE_ELEMENTOS E , " +
			"   CENBDE_ELEMENTOS D , " +
			"   CENBDE_INVENTARIO I , " +
			"   CENBDE_VALOR_CARAC_TIPO V , " +
			"   CENBDT_REF_COD_PARAM R , " +
			"   CENBDE_TIPO_RESTO T " +
			"   WHERE E.ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS " +
			"   \t \t\t\tFROM CENBDE_V_ELEMENTOS " +
			"  \t\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = D.ID_SECUENCIAL_ELEMENTOS " +
			"  \t\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
			"  \t\t\t\t ) " +
			"   AND D.ID_SECUENCIAL_ELEMENTOS = ? " +
			"   AND I.ID_SECUENCIAL_INVENTARIO = E.ID_SECUENCIAL_INVENTARIO " +
			"   AND V.ID_SECUENCIAL_INVENTARIO = I.ID_SECUENCIAL_INVENTARIO " +
			"   AND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO " +
			"   AND R.COD_CLAVE IN ( ? ) " +
			"   AND T.COD_TIPO_ELEMENTO = I.COD_TIPO_ELEMENTO " +
			"   AND TO_CHAR ( T.ID_TIPO_RESTO ) = R.CODIGO " +
			"   AND A.COD_TECNOLOGIA = V.VALOR_CARACTERISTICA " +
			"   AND A.COD_ENTIDAD = ?  " +
			" ORDER BY E.NUM_NIVEL DESC";
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

		Vector vQueryArgument = (Vector) vArguments.get(0);
		// The block must hold five values, bound in this order: a number shown as five zero-padded
		// digits (42 gives 00042), a date string read as YYYY-MM-DD HH24.MI.SS, the element id, an
		// array of keys for COD_CLAVE, and the entity code.
		if (vQueryArgument.size() != 5)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		// Set before each cast so the ClassCastException handler knows what was expected. A String
		// in slot 3 gives code 11; an array in slot 0 gives code 12.
		boolean bArrayExpected = false;
		try
		{
			bArrayExpected = false;  String strArg0 = (String) vQueryArgument.get(0);
			bArrayExpected = false;  String strArg1 = (String) vQueryArgument.get(1);
			bArrayExpected = false;  String strArg2 = (String) vQueryArgument.get(2);
			bArrayExpected = true;
			String[] aArg3 = (String[]) vQueryArgument.get(3);
			// An empty array would leave IN ( ) with no placeholders, which is not valid SQL, so
			// it is refused.
			if (aArg3.length == 0)
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			bArrayExpected = false;  String strArg4 = (String) vQueryArgument.get(4);

			// For three keys this builds "? , ? , ?", so the query reads R.COD_CLAVE IN ( ? , ? ,
			// ? ) after the swap. Every later placeholder shifts by the key count.
			StringBuffer sbInList = new StringBuffer();
			for (int i = 0; i < aArg3.length; i++)
				sbInList.append((i > 0) ? " , ?" : "?");
			sQuery = replaceLanguage(sQuery, "R.COD_CLAVE IN ( ? )", "R.COD_CLAVE IN ( " + sbInList.toString() + " )");

			ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps.setMaxRows(0);
			// Bind positions follow the placeholder order in the text. With three keys, the entity
			// code lands at position 7.
			int index = 1;
			ps.setString(index++, strArg0);
			ps.setString(index++, strArg1);
			ps.setString(index++, strArg2);
			for (int i = 0; i < aArg3.length; i++)
				ps.setString(index++, aArg3[i]);
			ps.setString(index++, strArg4);
		}
		catch(ClassCastException ex) { throw new GcqsQuerySystemException((bArrayExpected) ? 11L : 12L, (bArrayExpected) ? "An array value was expected" : "A primitive value was expected"); }
	}

	public static String replaceLanguage(final String aInput, final String aOldPattern, final String aNewPattern)
	{
		// An empty pattern would match at every index without moving startIdx and loop forever, so
		// the input is returned unchanged.
		if ( aOldPattern.equals("")) return aInput;
		final StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Scans left to right and copies the text between matches, so matches never overlap:
		// replacing "ab" with "Z" in "xabyab" gives "xZyZ".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			result.append( aInput.substring( startIdx, idxOld ) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_OBTAIN_NEW_TECH_ENTITY_CODE_MONTH");
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try {  if (conndbcenope != null)  refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_OBTAIN_NEW_TECH_ENTITY_CODE_MONTH", conndbcenope);  }
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Set to null even when freeing failed, so the next openConnections asks the pool for
			// a new connection.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// The result holds one entry, a two-slot vector with the query name at index 0 and the
			// ResultSet at index 1. getResultSet reads this layout.
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_COMUN_OBTAIN_NEW_TECH_ENTITY_CODE_MONTH");
			vResultSetQuery.add(1, ps.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
		catch(Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
	}
}
