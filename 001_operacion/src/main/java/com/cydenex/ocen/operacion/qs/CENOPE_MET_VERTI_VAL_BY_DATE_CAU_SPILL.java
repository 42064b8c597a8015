/*
 * Computes the same filtered, unit-converted sum as its sibling executor, with one difference:
 * each value takes VALOR first and falls back to ROLLING, then 0. A run goes through init, then
 * execute, which frees the previous statement and connection, then prepare, which checks
 * arguments, gets a connection and binds the statement, then executeQuerys, which stores the open
 * ResultSet. getResultSet hands it back only under the query name
 * CENOPE_QRY_VERTI_VAL_BY_DATE_CAU_SPILL.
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
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_VERTI_VAL_BY_DATE_CAU_SPILL
	implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	/**
	 * Replaced only when a query succeeds; it holds one entry, a pair of query name and ResultSet.
	 */
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
	

//  	----------------
//  	-	PUBLIC
//  	----------------
	public void	init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName = strMethod;
		// Upper-cased for the LAN_i18N substitution in prepare; a null language fails here.
		strLanguageUser = strLanguage.toUpperCase();
		this.vArguments = vArgumentValues;
	}

	public void setConnection( Connection conn )
	{
		if ( conn != null )
		{
			// bSetConnection is still false at this point, so a pooled connection already held
			// goes back to the pool first.
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add( 0, new Integer(0) );
		return vMaxNumberOfRecords;
	}
	
	public java.sql.ResultSet getResultSet (String strQueryName) 
		throws NameNotFoundException
	{
		if (strQueryName.equals ("CENOPE_QRY_VERTI_VAL_BY_DATE_CAU_SPILL"))
			return (java.sql.ResultSet) ((Vector) this.vResultSet.get (0)).get (1);
		throw new NameNotFoundException (13,strQueryName);
	}

	public boolean execute()
		throws GcqsQuerySystemException
	{
		return execute( java.sql.ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( int nBrowseMode )
		throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare( nBrowseMode );
			return executeQuerys();
		}
		catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch( SQLException ex )
		{
			// Errors from closing, opening or binding arrive as SQLException and are reported with
			// code -1.
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}

	public boolean execute( String strMethod, Vector vArgumentsParam )
		throws GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode )
		throws GcqsQuerySystemException
	{
		try
		{
			// The old statement and connection are released before the new method name and
			// arguments are stored, so if releasing fails the previous arguments stay in place.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare( nBrowseMode );
			return executeQuerys();
		}
		catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}
	
	public Vector getResults()
	{
		return this.vResultSet;
	}
	
	public void closeStatements()
		throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if ( this.preparedStatement != null )
				this.preparedStatement.close();
		}
		catch( SQLException sqlex )
		{
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		this.preparedStatement = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Throws when the statement close or the connection release failed, carrying both messages
		// joined.
		if ( !bError && bConnOk )
		{
			;
		}
		else
		{
			throw new SQLException( strError );
		}
	}

//  	------------------
//  	-	PRIVATE
//  	------------------
	private void prepare( int nBrowseMode )
		throws SQLException, GcqsQuerySystemException
	{
		if ( this.vArguments.size() != 1 )
			throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

		if ( !openConnections() )
			throw new SQLException( this.strError );
		// Unlike the sibling query, NVL(VAL.VALOR, NVL(VAL.ROLLING, 0)) prefers VALOR. A row
		// outside the default unit is divided by its unit factor when MULTIPLICA is 1 and
		// multiplied otherwise, so 200 with factor 10 gives 20 or 2000.
		String sqlQuery = "SELECT NVL(SUM(TABLA.VALOR), 0) AS VALOR "+
  								"  FROM   (SELECT DECODE(VERTI.COD_UNIDAD, "+
  										"(SELECT COD_UNIDAD FROM CENOPE_PDR_UNIDAD_MEDIDA WHERE UNI_POR_DEFECTO=1), "+
  										"   NVL(VAL.VALOR, NVL(VAL.ROLLING, 0)), "+
  										"   DECODE((SELECT MULTIPLICA FROM CENOPE_PDR_UNIDAD_MEDIDA WHERE COD_UNIDAD = VERTI.COD_UNIDAD), 1, "+
  										"   NVL(VAL.VALOR, NVL(VAL.ROLLING, 0)) "+
  										"   / (SELECT VALOR FROM CENOPE_PDR_UNIDAD_MEDIDA WHERE COD_UNIDAD = VERTI.COD_UNIDAD), "+
  										"   NVL(VAL.VALOR, NVL(VAL.ROLLING, 0)) "+
  										"   * (SELECT VALOR FROM CENOPE_PDR_UNIDAD_MEDIDA WHERE COD_UNIDAD = VERTI.COD_UNIDAD))) AS VALOR "+
  								"  FROM CENOPE_VERTI_VERTIDOS_H VERTI, "+
  								"   CENOPE_VERTI_VALORES_H VAL "+
  								"  WHERE VERTI.ID_VERTI_H = VAL.ID_VERTI_H "+
  								"  AND VERTI.ID_DERIVACION = ? "+
  								"  AND ( VERTI.COD_CAUSA = ? OR VERTI.ID_CAUSA = ? ) "+
  								"  AND VAL.FECHA_TS >= ? AND VAL.FECHA_TS < ? "+
  								"  AND VERTI.COD_ESTADO IN (SELECT COD FROM CENBDT_TABLA WHERE IDTAB = 'O1X' AND NVL(COD_ALTER, 0) = 1) "+
  								"  AND VERTI.ID_VERTI_H IN (? )) TABLA";
  		// The query has no LAN_i18N marker, so the text comes back unchanged.
  		sqlQuery = replaceLanguage( sqlQuery, "LAN_i18N", this.strLanguageUser );
		Vector queryArgs = (Vector) this.vArguments.get(0);
		// Five single strings are required, then the ID_VERTI_H array, which makes six entries in
		// all.
		if (!(queryArgs.size ()==6))
			throw new GcqsQuerySystemException (1,"Invalid number of arguments");
		boolean bArrayExpected = false;
		try
		{
			PatternTemplateSQL patternSql = new PatternTemplateSQL(sqlQuery);
			bArrayExpected = false;
			String strArg0 = (String) queryArgs.get(0);
			patternSql.setArgument (0, "?", 1);
			bArrayExpected = false;
			String strArg1 = (String) queryArgs.get(1);
			patternSql.setArgument (1, "?", 1);
			bArrayExpected = false;
			String strArg2 = (String) queryArgs.get(2);
			patternSql.setArgument (2, "?", 1);
			bArrayExpected = false;
			String strArg3 = (String) queryArgs.get(3);
			patternSql.setArgument (3,"TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected = false;
			String strArg4 = (String) queryArgs.get(4);
			patternSql.setArgument (4,"TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			// Set before the array cast so a wrong type here is reported with code 11 instead of
			// 12.
			bArrayExpected = true;
			String[] astrArg5 = (String[]) queryArgs.get(5);
			if (astrArg5.length == 0) throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );
			// One mark per id widens the single IN placeholder; two ids need two bind positions.
			String[] astrMarks5 = new String[astrArg5.length];
			for (int i = 0; i < astrMarks5.length; i++)
				astrMarks5[i] = "?";
			patternSql.setArgumentArray (5, astrMarks5, 1);
			try
			{
			this.preparedStatement = this.conndbcenope.prepareStatement (patternSql.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
			preparedStatement.setMaxRows (0);
			// The scalars fill positions 1 to 5 in argument order and the ids follow, so two ids
			// bind at 6 and 7.
			int nParam = 1;
			preparedStatement.setString (nParam++, strArg0);
			preparedStatement.setString (nParam++, strArg1);
			preparedStatement.setString (nParam++, strArg2);
			preparedStatement.setString (nParam++, strArg3);
			preparedStatement.setString (nParam++, strArg4);
			for (int i = 0; i < astrArg5.length; i++)
				preparedStatement.setString (nParam++, astrArg5[i]);
			}
			catch ( NotEnoughArgumentsException neaex )
			{
				// Becomes SQLException so execute maps it to code -1.
				throw new SQLException( neaex.toString() );
			}
		}
		catch (ClassCastException ex)
		{
			// An argument of the wrong kind (single value vs. array) was supplied
			throw new GcqsQuerySystemException (bArrayExpected?11:12, (bArrayExpected?"An array value":"A primitive value")+" was expected");
		}
	}
	
	// Replaces every occurrence of aOldPattern in aInput with aNewPattern
	public static String replaceLanguage( String aInput, String aOldPattern,	String aNewPattern)
	{
		// An empty pattern would match at the same index forever, so the input is returned
		// unchanged.
		if ( aOldPattern.equals("") )
		{
			return aInput;
		}
		StringBuffer result= new StringBuffer();
		int startIdx= 0;
		int idxOld= 0;
		while ((idxOld= aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			startIdx= idxOld+aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	
	private boolean openConnections()
	{
		boolean bOk = true;
		this.strError = new String();
		// A given connection is used as it is; a pool connection is fetched only when none is held
		// yet.
		if ( !this.bSetConnection )
		{
			try
			{
				if ( this.conndbcenope == null )
				{
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_VERTI_VAL_BY_DATE_CAU_SPILL");
				}
			}
			catch( Exception excp )
			{
				this.strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	private boolean closeConnections()
	{
		boolean bOk = true;
		this.strError = new String();
		// A connection from setConnection is left open and kept; only a pool connection is freed
		// and set to null.
		if ( !this.bSetConnection )
		{
			try
			{
				if ( this.conndbcenope != null )
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_VERTI_VAL_BY_DATE_CAU_SPILL", this.conndbcenope);
			}
			catch( Exception excp )
			{
				this.strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			this.conndbcenope = null;
		}
		return bOk;
	}
	
	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add( 0, "CENOPE_QRY_VERTI_VAL_BY_DATE_CAU_SPILL");
			vResultSetQuery.add( 1, this.preparedStatement.executeQuery() );
			vResultSetAux.add( 0, vResultSetQuery );
			this.vResultSet = vResultSetAux;
			return true;
		}
		catch( SQLException sqlex )
		{
			// SQL failures map to code -1 and any other exception to -2; the earlier vResultSet is
			// kept on failure.
			throw new GcqsQuerySystemException( -1, sqlex.toString() );
		}
		catch( Exception ex )
		{
			throw new GcqsQuerySystemException( -2, ex.toString() );
		}
	}
}
