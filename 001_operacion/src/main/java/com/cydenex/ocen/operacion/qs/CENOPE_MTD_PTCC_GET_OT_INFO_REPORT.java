/*
 * Runs one read-only query on the dbcenope pool connection listing the OT rows of one
 * ID_PERM_TRABAJO. Rows joined to their selected grouping elements come first as tipo 0. The
 * permit's ungrouped OTs follow as tipo 1, labelled with a caller-supplied text and returned only
 * when the permit has more than one OT. execute closes anything left from an earlier run, prepare
 * checks for a single argument block and prepares the statement, and executeQuerys binds the
 * parameters and stores one [query name, ResultSet] pair. The statement and connection remain open
 * after execute so the ResultSet can be read, until closeStatements releases them.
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

public class CENOPE_MTD_PTCC_GET_OT_INFO_REPORT implements IExecutorMethod 
{
	private String				strError = null;
	private String				strMethodName = null;
	private Vector				vArguments = null;
	private Vector				vResultSet = null;
	private boolean				bSetConnection = false;
	/**
	 * Upper-cased language from init, used as the replacement text in prepare.
	 */
	private String				strLanguageUser = null;
	private PreparedStatement 	psOtInfo = null;
	
	private Pool				refPool = Pool.getInstance();
	private Connection			conndbcenope = null;
	
	public CENOPE_MTD_PTCC_GET_OT_INFO_REPORT() 
	{
    	super();
	}
	
	/**
	 * strLanguage must not be null, since it is upper-cased here.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
					 String strLanguage, String strCountry)
	{
		this.strMethodName = strMethod;
		this.strLanguageUser = strLanguage.toUpperCase();
		this.vArguments = vArgumentValues;
	}
	
	/**
	 * Frees any pooled connection before adopting the caller's; a null argument is ignored.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			closeConnections(); 
			conndbcenope = conn;
			
			bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		
		vMaxNumberOfRecords.add(0,new Integer(0));
		
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Only one query name is known; it reads the second element of the single stored pair, and any
	 * other name throws code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_PTCC_GET_OT_INFO_REPORT"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		
		throw new NameNotFoundException(13L,strQueryName);
	}
	
	public boolean execute ()
	   throws GcqsQuerySystemException 
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute (int nBrowseMode)
	   throws GcqsQuerySystemException 
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException se)
		{
			throw se;
		}
		catch (SQLException se)
		{
			throw new GcqsQuerySystemException(-1L,se.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) 
	   throws GcqsQuerySystemException 
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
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
		catch (GcqsQuerySystemException se)
		{
			throw se;
		}
		catch (SQLException se)
		{
			throw new GcqsQuerySystemException(-1L,se.toString());
		}
	}
	
	public Vector getResults() 
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException 
	{
		boolean bError = false;
		
		strError = new String();
		
		/**
		Closes the sql statement and releases the connection.
		Throws a SQLException object with the collected errors if any close failed.
		*/
		try
		{
			if (psOtInfo != null)
				psOtInfo.close();
		} 
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + 
							"State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
	
		psOtInfo = null;
	
		// Saved because closeConnections resets strError; the combined text goes into the thrown
		// SQLException.
		String strStatementError = strError;
		boolean bConnectionsOk = closeConnections();
		strError = strStatementError + strError;
	
		if ((bError == true) || (bConnectionsOk == false))
		{
			throw new SQLException(strError);
		}
	}

	/**
	 * Requires exactly one argument block; its values are bound later in executeQuerys.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
	{
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
											   "Arguments blocks and number queries do not match");
		
		if (openConnections() == false)
		{
			throw new SQLException(strError);
		}
		
		// Five placeholders: the permit id for the first branch, the label text twice as
		// DES_AGRUPACION and NOM_FUNCIONAL of the second branch, then the permit id for its filter
		// and for the HAVING count. Ordering by tipo puts all grouped rows before the ungrouped
		// ones.
		String sQuery =
"SELECT   0 as tipo,   ID_OT,   NUM_OT, DES_AGRUPACION,   "+
"NOM_FUNCIONAL   FROM   CENOPE_PTCC_OT PTCC_OT,   CENOPE_PTCC_OT_AGRUP PTCC_OT_AG,   "+
"CENBDE_ELEMENTOS   WHERE   PTCC_OT.ID_PERM_TRABAJO = ?   AND   PTCC_OT_AG.ID_PTCC_OT = PTCC_OT.ID_PTCC_OT   AND CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = PTCC_OT_AG.ID_SECUENCIAL_ELEMENTOS   AND SELECCIONADO = 1   "+
"UNION   "+
"SELECT   1 AS TIPO,   ID_OT,   NUM_OT, ? AS DES_AGRUPACION,   ? AS NOM_FUNCIONAL   FROM   CENOPE_PTCC_OT PTCC_OT   WHERE   "+
"PTCC_OT.ID_PERM_TRABAJO = ?   AND ID_PTCC_OT NOT IN (SELECT ID_PTCC_OT FROM CENOPE_PTCC_OT_AGRUP)   HAVING (SELECT COUNT(ID_PTCC_OT) FROM CENOPE_PTCC_OT WHERE ID_PERM_TRABAJO = ? ) > 1   "+
"order by tipo, num_ot, des_agrupacion";

		sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
		psOtInfo = conndbcenope.prepareStatement(sQuery, nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		
		psOtInfo.setMaxRows(0);
	}
	
    /**
     * Replaces every non-overlapping occurrence of aOldPattern from left to right; ("x LAN_i18N y
     * LAN_i18N", "LAN_i18N", "ES") gives "x ES y ES", and input without the pattern comes back
     * unchanged.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would match at startIdx on every pass without advancing, so the loop
        // would never end.
        if (aOldPattern.equals("")) {
          return aInput;
        }
        final StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
          result.append( aInput.substring(startIdx, idxOld) );
          result.append( aNewPattern );
          // Resuming after the match keeps a replacement that itself contains the pattern from
          // being matched again.
          startIdx = idxOld + aOldPattern.length();
        }
        result.append( aInput.substring(startIdx) );
        return result.toString();
    }
	
	private boolean openConnections()
	{
		boolean bOk = true;
		
		strError = new String();
	
		if (bSetConnection == false)
		{
			try
			{
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MTD_PTCC_GET_OT_INFO_REPORT");
			}
			catch (java.lang.Exception excp)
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
	
		if (bSetConnection == false)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MTD_PTCC_GET_OT_INFO_REPORT", conndbcenope);
			}
			catch (java.lang.Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				
				bOk = false;
			}
	
			conndbcenope = null;
		}
		
		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException 
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;
			Vector vQueryArgument = null;

			vQueryArgument = (Vector)vArguments.get(0);
							
			// The block must hold the label text at index 0 and the permit id string at index 1.
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1L,
												"Invalid number of arguments");
			
			// The permit id is parsed as a double and truncated, so "15.0" binds 15; a non-numeric
			// value is reported as code -2.
			psOtInfo.setLong(1,new Double((String)vQueryArgument.get(1)).longValue());    
			psOtInfo.setString(2,((String)vQueryArgument.get(0)));    
			psOtInfo.setString(3,((String)vQueryArgument.get(0)));    
			psOtInfo.setLong(4,new Double((String)vQueryArgument.get(1)).longValue());    
			psOtInfo.setLong(5,new Double((String)vQueryArgument.get(1)).longValue());    
			
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PTCC_GET_OT_INFO_REPORT");
			vResultSetQuery.add(1,psOtInfo.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Stored only after the query has run, so a failure leaves the previous results in
			// place.
			vResultSet = vResultSetAux;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (java.lang.Exception ex)
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	
		return true;
	}
}
