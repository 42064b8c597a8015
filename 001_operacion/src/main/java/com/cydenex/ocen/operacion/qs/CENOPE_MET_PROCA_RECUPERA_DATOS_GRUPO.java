/*
 * For one plan and one element identifier, reads the time segments of the matching groups and the
 * fuel-mix rows of those groups, as two read-only result sets in that order. Before preparing, the
 * caller's language, upper-cased with single quotes doubled, replaces the LAN_i18N marker in the
 * segment query. execute closes the previous statements, prepares both queries, then binds and
 * runs them in turn from two argument blocks. getResultSet picks either result by query name. A
 * pooled "dbcenope" connection is returned on each close, while one injected through setConnection
 * is never freed by this class.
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

public class CENOPE_MET_PROCA_RECUPERA_DATOS_GRUPO implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	/**
	 * Kept escaped for use inside the SQL literal 'LAN_i18N' that replaceLanguage fills in.
	 */
	private String strLanguageUser = null;

	private PreparedStatement psGrupos = null;
	private PreparedStatement psMix = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init ( String strMethod , Vector vArgumentValues , long lUserId , String strUserName , long lProfileId , String strLanguage , String strCountry )
	{
		strMethodName = strMethod;
    // Doubling a single quote keeps it inside the SQL string literal; for example "es" becomes
    // "ES" and "o'x" becomes "O''X".
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection ( Connection conn )
	{
		if ( conn != null )
		{
			// Returns any pooled connection held so far before the injected one replaces it,
			// because once the flag is set closeConnections would skip it.
			closeConnections(); // libera connecsiones
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		// One zero per query, index 0 for the segments and index 1 for the mix, in the same order
		// as the results vector.
		Vector vMaxNumberOfRecords = new Vector ( 2 );

		vMaxNumberOfRecords.add ( 0 , new Integer ( 0 ) );
		vMaxNumberOfRecords.add ( 1 , new Integer ( 0 ) );

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet ( String strQueryName ) throws NameNotFoundException
	{
				// The results vector holds [name, ResultSet] pairs, segments at 0 and mix at 1, so
				// each result set is read from index 1 of its pair.
				if ( strQueryName.equals ( "CENOPE_QRY_PROCA_RECUPERA_DATOS_GRUPO" ) )
				{
					return ( ResultSet ) ( ( Vector ) vResultSet.get ( 0 ) ).get ( 1 );
				}
				else if ( strQueryName.equals ( "CENOPE_QRY_PROCA_RECUPERA_MIX_COMB" ) )
				{
					return ( ResultSet ) ( ( Vector ) vResultSet.get ( 1 ) ).get ( 1 );
				}
				else
				{
					throw new NameNotFoundException ( 13 , strQueryName );
				}
	}

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

	public boolean execute ( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first also closes both result sets handed out by the previous run and
			// returns a pooled connection, which prepare then reopens.
			closeStatements();
			prepare ( nBrowseMode );
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( SQLException ex )
		{
			throw new GcqsQuerySystemException ( -1 , ex.toString() );
		}
	}

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
	public boolean execute ( String strMethod , Vector vArgumentsParam , int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Name and arguments are replaced only after the old statements close, so a failure
			// there keeps the previous ones.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare ( nBrowseMode );
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( SQLException ex )
		{
			throw new GcqsQuerySystemException ( -1 , ex.toString() );
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Both statements are closed even when the first close fails; all messages are gathered and
	 * reported together in one SQLException.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if ( psGrupos != null )
			{
				psGrupos.close();
			}
		}
		catch ( SQLException sqlex )
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psGrupos = null;

		try
		{
			if ( psMix != null )
			{
				psMix.close();
			}
		}
		catch ( SQLException sqlex )
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psMix = null;

		// closeConnections clears strError on entry, so the statement errors are saved and put in
		// front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError || ( bConnOk == false ) ) throw new SQLException ( strError );
	}

	private void prepare ( int nBrowseMode ) throws SQLException , GcqsQuerySystemException
	{
		// Two argument blocks are required, one per query and in query order; any other count
		// fails with code 6.
		if ( vArguments.size() != 2 )
		{
			throw new GcqsQuerySystemException ( 6 , "Arguments blocks and number queries do not match" );
		}

		if ( openConnections() == false ) throw new SQLException ( strError );

		// DISPONIBILIDAD comes from POT_DISP/POT_MAX: a null or zero available power gives 3, a
		// ratio below 1 gives 2 and a ratio of 1 or more gives 1; for example 50 of 100 gives 2
		// and 120 of 100 gives 1. The element identifier is compared after TRIM.
		String sQueryGrupos="SELECT   TR.ID_TRAMO_GRUPO , TR.ID_PROCA_GRUPOS , GR.ID_PROCA_CJTO_GRUPOS , TR.FEC_INI_TRAMO_TS , TR.FEC_FIN_TRAMO_TS ,    TEMP.DISPONIBILIDAD ,    (CENBDT_TRASLATE_VIEWID('O63', 'DES', TEMP.DISPONIBILIDAD, 'LAN_i18N')) AS DES_DISPONIBILIDAD,    TR.POT_MAX , TR.POT_MIN , TR.POT_IMP , TR.POT_DISP , TR.SEMIBANDA , TR.GRAD_SAL , TR.GRAD_DIS ,    TR.TIEMPO_AVV , TR.TIEMPO_ARR , TR.OPTIMIST_LOCK   FROM CENOPE_PROCA_GRUPOS GR , CENOPE_PROCA_TRAMOS_GRUPOS TR , CENOPE_PROCA_CJTO_GRUPOS CJTO ,   \t ( SELECT ID_TRAMO_GRUPO , DECODE ( NVL ( POT_DISP , 0 ) / POT_MAX , 0 , 3 , DECODE ( TRUNC ( POT_DISP/POT_MAX ) , 0 , 2 , 1 ) ) AS DISPONIBILIDAD   \t \t\t FROM CENOPE_PROCA_TRAMOS_GRUPOS ) TEMP   WHERE CJTO.ID_PLAN = ? AND TRIM ( GR.ID_SECUENCIAL_ELEMENTOS ) = ?    AND GR.ID_PROCA_GRUPOS = TR.ID_PROCA_GRUPOS    AND CJTO.ID_PROCA_CJTO_GRUPOS = GR.ID_PROCA_CJTO_GRUPOS    AND TEMP.ID_TRAMO_GRUPO = TR.ID_TRAMO_GRUPO   ORDER BY TR.FEC_INI_TRAMO_TS";

    sQueryGrupos = replaceLanguage(sQueryGrupos, "LAN_i18N", strLanguageUser);
		psGrupos = conndbcenope.prepareStatement ( sQueryGrupos , nBrowseMode , ResultSet.CONCUR_READ_ONLY );
		// Under JDBC a maximum of 0 rows means no limit.
		psGrupos.setMaxRows ( 0 );
		String sQueryMix="SELECT MIX.ID_PROCA_MIX_CMB_GRUPOS , MIX.N_SUBTIPO_COMBUSTIBLE , MIX.DES_SUBTIPO_COMBUSTIBLE ,   MIX.DES_CORT_SUBTIPO , MIX.N_COMBUSTIBLE , MIX.DES_COMBUSTIBLE , MIX.PORC_LIM_EMISION , MIX.PORC_UTILIZ_OPR ,   MIX.PORC_DISP_CENTRAL , MIX.PORC_PLAN , GRUPOS.DES_NOTA_MIX_CMB   FROM CENOPE_PROCA_MIX_CMB_GRUPOS MIX , ( SELECT GRU.ID_PROCA_GRUPOS AS ID_PROCA_GRUPOS , GRU.DES_NOTA_MIX_CMB   \t \t\t\t\t FROM CENOPE_PROCA_GRUPOS GRU , CENOPE_PROCA_CJTO_GRUPOS CJTO   \t\t\t\t\t WHERE CJTO.ID_PLAN = ?   \t\t\t\t\t AND GRU.ID_SECUENCIAL_ELEMENTOS = ?   \t\t\t\t\t AND GRU.ID_PROCA_CJTO_GRUPOS = CJTO.ID_PROCA_CJTO_GRUPOS ) GRUPOS   WHERE GRUPOS.ID_PROCA_GRUPOS = MIX.ID_PROCA_GRUPOS";
    sQueryMix = replaceLanguage(sQueryMix, "LAN_i18N", strLanguageUser);
		psMix = conndbcenope.prepareStatement ( sQueryMix , nBrowseMode , ResultSet.CONCUR_READ_ONLY );
		psMix.setMaxRows ( 0 );
	}

  /**
   * Replaces every non-overlapping occurrence of the pattern, scanning left to right; for example
   * "LAN_i18N" replaced by "ES" turns "'LAN_i18N'" into "'ES'". The early return for an empty
   * pattern also prevents an endless loop, since indexOf would keep matching at startIdx without
   * advancing it.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    if (aOldPattern.equals("")) {
      return aInput; //an empty pattern would have no effect
    }
    StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      //grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring(startIdx, idxOld) );
      //add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );
      //reset the startIdx to just after the current match, to see 
      //if there are any further matches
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
		if ( bSetConnection == false )
		{
			try
			{
				// Only asks the pool when no connection is held, so the same one is reused until
				// closeConnections returns it.
				if ( conndbcenope == null ) conndbcenope = refPool.getConnection ( "dbcenope" , "CENOPE_MET_PROCA_RECUPERA_DATOS_GRUPO" );
			}
			catch ( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if ( bSetConnection == false )
		{
			try
			{
				if ( conndbcenope != null ) refPool.freeConnection ( "dbcenope" , "CENOPE_MET_PROCA_RECUPERA_DATOS_GRUPO" , conndbcenope );
			}
			catch ( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing fails, so the next open asks the pool again.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector ( 2 );
			Vector vQueryArgument = ( Vector ) vArguments.get ( 0 );
			// The first block holds the plan identifier and the element identifier; the plan goes
			// through Double so "7.0" binds 7, while the element stays text to match the trimmed
			// column.
			if ( vQueryArgument.size() == 2 )
			{
				psGrupos.setLong ( 1 , new Double ( ( String ) vQueryArgument.get ( 0 ) ).longValue() );
				psGrupos.setString ( 2 , ( String ) vQueryArgument.get ( 1 ) );
			}
			else
			{
				throw new GcqsQuerySystemException ( 1 , "Invalid number of arguments" );
			}
			Vector vResultSetQuery = new Vector ( 2 );
			vResultSetQuery.add ( 0 , "CENOPE_QRY_PROCA_RECUPERA_DATOS_GRUPO" );
			vResultSetQuery.add ( 1 , psGrupos.executeQuery() );
			vResultSetAux.add ( 0 , vResultSetQuery );
			// The second block binds the two positions of the mix query, both parsed as numbers;
			// "7" and "7.0" both bind 7, and unparsable text ends in the catch-all with code -2.
			Vector vQueryArgument1 = ( Vector ) vArguments.get ( 1 );
			if ( vQueryArgument1.size() == 2 )
			{
				psMix.setLong ( 1 , new Double ( ( String ) vQueryArgument1.get ( 0 ) ).longValue() );
				psMix.setLong ( 2 , new Double ( ( String ) vQueryArgument1.get ( 1 ) ).longValue() );
			}
			else
			{
				throw new GcqsQuerySystemException ( 1 , "Invalid number of arguments" );
			}
			Vector vResultSetQuery1 = new Vector ( 2 );
			vResultSetQuery1.add ( 0 , "CENOPE_QRY_PROCA_RECUPERA_MIX_COMB" );
			vResultSetQuery1.add ( 1 , psMix.executeQuery() );
			vResultSetAux.add ( 1 , vResultSetQuery1 );
			// Published only after both queries succeed, so a failure in the second leaves the
			// previous results vector in place even though the first query has already run.
			vResultSet = vResultSetAux;

			return true;
		}
		catch ( SQLException sqlex )
		{
			throw new GcqsQuerySystemException ( -1 , sqlex.toString() );
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new GcqsQuerySystemException ( -2 , ex.toString() );
		}
	}
}
