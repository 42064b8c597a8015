/*
 * Runs one read-only query that returns the thermographic indicator values of one element for one
 * year, each row carrying its cause, parent cause, module id, translated parent-cause description,
 * date and value, ordered by module, parent cause, cause and date. init stores the upper-cased
 * user language, which is bound as the first SQL parameter; the argument block supplies the
 * element id and the year. Each execute closes the previous statement and releases the pooled
 * connection, prepares the fixed SQL, binds the three parameters and runs it, leaving the
 * statement open until the next execute or closeStatements. A static helper for replacing
 * substrings is also provided.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Metodo deslocalizado para obter a lista de Indicadores Termográficos
 * 
 * @stereotype query method 
 */
 
public class CENOPE_MET_PAME_TERMO_INDIS
implements IExecutorMethod
{
	/**
	 * Collects failure lines from the latest open, close or statement close; each of them resets
	 * it, and it is passed on as the SQLException message.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;

	/**
	 * Set by setConnection; from then on the caller owns conndbcenope, and the pool is neither
	 * asked for a connection nor given one back.
	 */
	private boolean bSetConnection = false;
	// - Declaracion dos ps0
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	// - Declaracion das conectividades
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// Upper-cased once here and bound on every later run; the execute overload taking a method
		// name does not change it, so init must come first with a non-null language.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Called before the flag is set, so a pool connection already held is freed first;
			// later calls leave the caller's connection alone.
			closeConnections();
			
			// - Asignacion da conectividade
			conndbcenope = conn;
			
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));

		return(vMaxNumberOfRecords);
	}

	public ResultSet getResultSet(String strQueryName)
	throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_PAME_TERMO_INDIS"))
		{
			// Valid only after a successful execute: vResultSet is [[query name, ResultSet]], so
			// get(0).get(1) is the open result set.
			return((ResultSet)((Vector)vResultSet.get(0)).get(1));
		}
		
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute()
	throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)
	throws GcqsQuerySystemException
	{
		try
		{
			// Releases the previous statement, which under JDBC also closes its result set, and
			// the pooled connection before preparing again.
			closeStatements();
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements()
	throws SQLException
	{
		strError = new String();
		boolean bError = false;

		// - Cerrado dos ps0
		try
		{
			if (ps0 != null)
			{
				ps0.close();
			}
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";

			bError = true;
		}
		ps0 = null;
  	
		// closeConnections overwrites strError, so the statement-close message is kept here and
		// joined back in front.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
		{
			throw new SQLException(strError);	
		}
	}

	private void prepare(int nBrowseMode)
	throws SQLException, GcqsQuerySystemException
	{
		// One argument block is required because one query runs; the size of the block itself is
		// checked later in executeQuerys.
		if (vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		if (!openConnections())
		{
			throw new SQLException(strError);
		}

		// After the language, the second parameter is the element id and the third the year
		// compared with TO_CHAR(FECHA, 'YYYY'), so only rows of that calendar year are returned;
		// scalar subqueries add module id, parent cause, parent description and cause code to each
		// TABLE_INDIS row.
		String sQueryToken0 = "" 
+"SELECT  "
+" (SELECT CENOPE_COMUN_CAUSA_INGE_DEGE.ID_COMUN_MODULOS  "
+" FROM CENOPE_COMUN_CAUSA, CENOPE_COMUN_CAUSA_INGE_DEGE  "
+" WHERE CENOPE_COMUN_CAUSA.ID_CAUSA = TABLE_INDIS.ID_CAUSA  "
+" AND CENOPE_COMUN_CAUSA.ID_CAUSA_PADRE = CENOPE_COMUN_CAUSA_INGE_DEGE.ID_CAUSA) AS ID_COMUN_MODULOS,  "
+" (SELECT ID_CAUSA_PADRE  "
+" FROM CENOPE_COMUN_CAUSA  "
+" WHERE CENOPE_COMUN_CAUSA.ID_CAUSA = TABLE_INDIS.ID_CAUSA) AS ID_CAUSA_PADRE,  "
+" (SELECT CENBDT_TRASLATE_TEXT (CENOPE_COMUN_CAUSA_INGE_DEGE.DES_CAUSA, ?)AS DES_CAUSA  "
+" FROM CENOPE_COMUN_CAUSA, CENOPE_COMUN_CAUSA_INGE_DEGE  "
+" WHERE CENOPE_COMUN_CAUSA.ID_CAUSA = TABLE_INDIS.ID_CAUSA  "
+" AND CENOPE_COMUN_CAUSA.ID_CAUSA_PADRE = CENOPE_COMUN_CAUSA_INGE_DEGE.ID_CAUSA) AS DES_CAUSA_PADRE,  "
+" TABLE_INDIS.ID_CAUSA,  "
+" (SELECT CODIGO  "
+" FROM CENOPE_COMUN_CAUSA  "
+" WHERE CENOPE_COMUN_CAUSA.ID_CAUSA = TABLE_INDIS.ID_CAUSA) AS DESCRIPTION,  "
+" TABLE_INDIS.FECHA,  "
+" TABLE_INDIS.VALOR  "
+" FROM\t\t  "
+" (SELECT  "
+" FECHA,  "
+" ID_CAUSA,  "
+" VALOR  "
+" FROM CENOPE_PAME_TERMO_INDIS  "
+" WHERE ID_SECUENCIAL_ELEMENTOS = ?  "
+" AND TO_CHAR(FECHA, '" + "YYYY" + "') = ? ) TABLE_INDIS  "
+" ORDER BY ID_COMUN_MODULOS ASC, ID_CAUSA_PADRE, ID_CAUSA, FECHA ASC";

		// - O idioma pasase como primeiro parametro da sentenza SQL:
		//			CENOPE_COMUN_CAUSA_INGE_DEGE.DES_CAUSA
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit under JDBC, matching the 0 reported by getMaxNumberOfRecords.
		ps0.setMaxRows(0);
	}

	/**
	 * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right. Example:
	 * ("a-b-c", "-", "+") appends "a" and "+", then "b" and "+", then the tail "c", giving
	 * "a+b+c"; ("aaa", "aa", "x") gives "xa".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		
    	// An empty pattern would match at startIdx without ever advancing it, so the input is
    	// returned unchanged instead.
    	if ( aOldPattern.equals("") ) {
      		return aInput;
    	}
	
	    StringBuffer result = new StringBuffer();
	    int startIdx = 0;
	    int idxOld = 0;
	    
	    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
	    	
	      // Copies the text between the end of the previous match and this match.
	      result.append( aInput.substring(startIdx, idxOld) );
      	  result.append( aNewPattern );

	      //Reset the startIdx to just after the current match, to see 
	      //if there are any further matches.
    	  startIdx = idxOld + aOldPattern.length();
	    }
    
    	//the final chunk will go to the end of aInput
	    result.append( aInput.substring(startIdx) );
    
    	return result.toString();
  	}

	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			// - Apertura da conectividade conndbcenope
			try
			{
				// Only a missing connection is taken from the "dbcenope" pool; one already held is
				// reused.
				if (conndbcenope == null)
				{
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PAME_TERMO_INDIS");
				}
			}
			catch (Exception excp)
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
			// - Cerrado da conectividade conndbcenope
			try
			{
				if (conndbcenope != null)
				{
					refPool.freeConnection("dbcenope", "CENOPE_MET_PAME_TERMO_INDIS", conndbcenope);
				}
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when freeing failed, so the next run asks the pool for a new
			// connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;

			vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold two Strings, the element id and the year; any other size is code
			// 1, raised after the statement was already prepared.
			if (vQueryArgument.size() != 2)
			{
			   	throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
		
			ps0.setString(1, strLanguageUser);
			// The id is parsed as a Double and truncated, so "12" and "12.0" bind 12 and "12.7"
			// also binds 12; non-numeric text throws NumberFormatException, reported as code -2.
			ps0.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());
			// Bound as text and compared with the four-digit string from TO_CHAR, so it must be
			// written exactly that way, without spaces or extra digits.
			ps0.setString(3, (String)vQueryArgument.get(1));

			// - CENOPE_QRY_PAME_TERMO_INDIS CUERPO:
				Vector vResultSetQuery = new Vector(2); // (1.Field name (Query name), 2.ResultSet)
				vResultSetQuery.add(0, "CENOPE_QRY_PAME_TERMO_INDIS");
				// vResultSet is replaced only after executeQuery returns, so a failed run does not
				// overwrite it.
				vResultSetQuery.add(1, ps0.executeQuery());
				vResultSetAux.add(0, vResultSetQuery);
		
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}	
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
