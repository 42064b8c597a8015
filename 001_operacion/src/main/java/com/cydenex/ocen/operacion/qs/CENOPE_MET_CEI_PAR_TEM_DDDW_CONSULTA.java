/*
 * Runs four read-only SELECT queries against the "dbcenope" connection and returns each result set
 * under a fixed query name. Arguments arrive through init or the two-argument execute. Each
 * execute first closes earlier statements and frees any pooled connection. prepare then checks the
 * four argument blocks, fills each SQL template and prepares a statement. executeQuerys runs the
 * four statements in order and stores name and ResultSet pairs in vResultSet. A connection passed
 * to setConnection replaces the pool and is not freed by this class. A pooled connection stays
 * held after execute until closeStatements runs.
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


/**
 * Implements the IExecutorMethod contract for one query method that groups four named queries; an
 * instance keeps statements, connection and results between calls, so calls must not overlap on
 * one instance.
 */
public class CENOPE_MET_CEI_PAR_TEM_DDDW_CONSULTA implements IExecutorMethod
{

	// Error info
  private String strError = null;
	// Query arguments
	private String strMethodName = null;
  /**
   * Expected to hold exactly four Vectors, one argument block per query, in the order Tip, TipMas,
   * Unit, TemValMas; prepare enforces the count.
   */
  private Vector vArguments = null;
	// Results of the query
  private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections skip the pool entirely; nothing in this
	 * class sets it back to false.
	 */
	private boolean bSetConnection = false;

	// User info
	private String strLanguageUser = null;

	// Prepared statements
	private PreparedStatement statementTip = null;
	/**
	 * Each statement is set by prepare and closed and nulled by closeStatements before the next
	 * prepare.
	 */
	private PreparedStatement statementTipMas = null;
	private PreparedStatement statementUnit = null;
	private PreparedStatement statementTemValMas = null;
	
  /**
   * Pool used with the key "dbcenope" and this class name, both for getConnection and for
   * freeConnection.
   */
  private Pool refPool = Pool.getInstance();
  /**
   * Either a pooled connection, which closeConnections frees and nulls, or the caller's connection
   * from setConnection.
   */
  private Connection conndbcenope = null;

	/*
	** Init ---------------------------------------------------------
	**
	*/
	public void init( String strMethod, Vector vArgumentValues, long lUserId,
		String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		// strLanguage must not be null, because the next line calls toUpperCase on it.
		this.strMethodName = strMethod;
		// The language is placed inside SQL string literals, so quotes are escaped
		this.strLanguageUser = strLanguage.toUpperCase().replace( "'", "''" );
		this.vArguments = vArgumentValues;
	}

	public void setConnection( Connection conn )
	{
		// A null connection is ignored, leaving the current connection mode unchanged.
		if ( conn != null )
		{
			// Runs before the flag is set, so a connection taken earlier from the pool is returned
			// rather than dropped when the caller's connection replaces it.
			this.closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		// Four entries, the same count as the queries prepared by this class, each set to zero.
		Vector vMaxNumberOfRecords = new Vector(4);

		vMaxNumberOfRecords.add( 0, new Integer(0) );
		vMaxNumberOfRecords.add( 1, new Integer(0) );
		vMaxNumberOfRecords.add( 2, new Integer(0) );
		vMaxNumberOfRecords.add( 3, new Integer(0) );
		
		return vMaxNumberOfRecords;
	}

	/*
	** execute ---------------------------------------------------------
	**
	** - Obtention of the connections
	** - Replacing cultural dependency in the queries
	** - Generation of structures for the results
	** - Generation of a ResulSet Structure for each one of the querys
	*/
	public boolean execute()
		throws GcqsQuerySystemException
	{
		// Defaults to a forward-only result set type.
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute( int nBrowseMode )
		throws GcqsQuerySystemException
	{
		try
		{
			// Like the overload with a method name, this closes earlier statements before preparing
			// new ones.
			this.closeStatements();
			// prepare needs vArguments already set, normally by init; with null arguments its size
			// check throws a NullPointerException.
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			// Rethrown unchanged so its specific code, such as 6, 1, 11, 12 or 19 from prepare,
			// reaches the caller instead of being wrapped.
			throw ex;
		}
		catch (SQLException ex)
		{
			// SQL failures from closing or preparing, including wrapped
			// NotEnoughArgumentsException, surface as code -1.
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}

	/*
	** execute ---------------------------------------------------------
	**
	** - Closes any queries remaining from previous uses
	** - Obtention of the connections
	** - Replacing cultural dependency in the queries
	** - Generation of structures for the results
	** - Generation of a ResulSet Structure for each one of the querys
	*/
	public boolean execute( String strMethod, Vector vArgumentsParam )
		throws GcqsQuerySystemException
	{
		return this.execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}
	
	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode )
		throws GcqsQuerySystemException
	{
		try
		{
			this.closeStatements();
			// The new method name and arguments replace those given to init and stay in effect for
			// later calls to the one-argument execute.
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);

			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}

	/*
	** getResults ---------------------------------------------------------
	**
	*/
	public Vector getResults()
	{
		// Null until the first successful execute; otherwise a Vector of four Vectors, each
		// holding the query name at index 0 and its ResultSet at index 1.
		return this.vResultSet;
	}

	/*
	** getResultSet ---------------------------------------------------------
	**
	*/
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		// Names map to fixed positions 0 to 3 in vResultSet; called before any successful execute,
		// the lookup throws a NullPointerException instead of NameNotFoundException.
		if( strQueryName.equals( "CENOPE_QRY_CEI_PAR_TIP" ))
			return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
		else if( strQueryName.equals( "CENOPE_QRY_CEI_PAR_TIP_MAS" ))
			return (ResultSet)((Vector)this.vResultSet.get(1)).get(1);
		else if( strQueryName.equals( "CENOPE_QRY_CEI_PAR_UNI" ))
			return (ResultSet)((Vector)this.vResultSet.get(2)).get(1);
		else if( strQueryName.equals( "CENOPE_QRY_CEI_PAR_TEM_VAL_MAS" ))
			return (ResultSet)((Vector)this.vResultSet.get(3)).get(1);
		else
			throw new NameNotFoundException( 13, strQueryName );
	}

	/*
	** closeStatements ----------------------------------------------------
	**
	** - Closes any queries remaining from previous uses
	*/
	public void closeStatements() throws SQLException
	{
		// Fresh error text per call, so messages from an earlier close do not carry over.
		this.strError = new String();
		boolean bError = false;

		try
		{
			if( this.statementTip != null )
				this.statementTip.close();
		}
		catch(SQLException sqlex)
		{
    		// Each statement is closed in its own try so one failure still lets the remaining
    		// statements and the connection be closed.
    		this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
    			sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
    		bError=true;
		}

		// Nulled even when close failed, so the next prepare never reuses a statement that may be
		// half closed.
		this.statementTip = null;

		try
		{
			if( this.statementTipMas != null )
				this.statementTipMas.close();
		}
		catch(SQLException sqlex)
		{
    		this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
    			sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
    		bError=true;
		}

		this.statementTipMas = null;

		try
		{
			if( this.statementUnit != null )
				this.statementUnit.close();
		}
		catch(SQLException sqlex)
		{
    		this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
    			sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
    		bError=true;
		}

		this.statementUnit = null;

		try
		{
			if( this.statementTemValMas != null )
				this.statementTemValMas.close();
		}
		catch(SQLException sqlex)
		{
    		this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
    			sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
    		bError=true;
		}

		this.statementTemValMas = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement messages saved just above are put
		// back in front; with one statement failure and a pool failure the final text holds two
		// lines, statement first.
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if( bError || !bConnOk )
    		throw new SQLException( this.strError );
	}

	/*
	** prepare ---------------------------------------------------------
	**
	** - Generates every query from the template. These queries
	**   are the result of replacing the arguments into each position
	**   of the original query.
	*/
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		// One argument block is required per query; 3 or 5 blocks fail with code 6 before any
		// connection is opened.
		if( this.vArguments.size() != 4 )
			throw new GcqsQuerySystemException( 6,
							"Arguments blocks and number queries do not match" );

		// Takes a pooled connection only when none is held and none was supplied; the failure text
		// from openConnections becomes the SQLException message.
		if( !this.openConnections() )
    		throw new SQLException( this.strError );

		// The first and third placeholders both receive block element 1, so one flag switches
		// between the IN filter and "any non-null COD_PAR_CLA"; element 2 separately adds rows
		// whose COD_PAR_CLA is null.
		String sqlTip =
    			"SELECT ID_PAR_TIP, " +
    			"  \t DES_PAR_TIP, " +
    			"  \t COD_PAR_CLA, " +
    			"  \t FLG_CON_OTR_PAR, " +
    			"  \t FLG_PAR_LOC " +
    			"  FROM CENOPE_CEI_PAR_TIP " +
    			"  WHERE ( " +
    			"  \t ( 1 = ? AND COD_PAR_CLA IN ( ? ) ) " +
    			"  \t OR ( 0 = ? AND COD_PAR_CLA IS NOT NULL ) " +
    			"  \t OR ( 1 = ? AND COD_PAR_CLA IS NULL ) " +
    			"  \t )";

		sqlTip = this.replaceLanguage(
					sqlTip,
					"LAN_i18N",
					this.strLanguageUser );

		Vector argsTip = (Vector)this.vArguments.get(0);
		// Tip block layout: element 0 is a String array for the IN list, elements 1 and 2 are
		// single strings.
		if( argsTip.size() != 3 )
			throw new GcqsQuerySystemException( 1,
							"Invalid number of arguments" );

		// Set before each cast, so a ClassCastException reports code 11 when an array was expected
		// and 12 when a string was expected.
		boolean arrayExpectedTip = false;
		try
		{
			PatternTemplateSQL patternTip = new PatternTemplateSQL(sqlTip);

			arrayExpectedTip = false;		
			patternTip.setArgument( 0, (String)argsTip.get(1), 1 );

			arrayExpectedTip = true;
			// An empty IN list is rejected with code 19 here; this exception is not a
			// ClassCastException, so it passes through the catch below unchanged.
			if( ((String[])argsTip.get(0)).length == 0 )
				throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );
			patternTip.setArgumentArray( 1, (String[])argsTip.get(0), 0 );

			arrayExpectedTip = false;		
			patternTip.setArgument( 2, (String)argsTip.get(1), 1 );

			arrayExpectedTip = false;		
			patternTip.setArgument( 3, (String)argsTip.get(2), 1 );

			try
			{
				// nBrowseMode becomes the JDBC result set type, which is why the default overloads
				// pass TYPE_FORWARD_ONLY; concurrency is always read-only.
				this.statementTip = conndbcenope.prepareStatement( patternTip.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
				// In JDBC a limit of zero means no row limit.
				this.statementTip.setMaxRows( 0 );
			}
			catch (NotEnoughArgumentsException neaex)
			{
				// Wrapped as SQLException so that execute reports it with code -1.
				throw new SQLException( neaex.toString() );
			}
		}
		catch( ClassCastException ex )
		{
			throw new GcqsQuerySystemException(
					(arrayExpectedTip ? 11 : 12),
					(arrayExpectedTip ? "An array value" : "A primitive value") + " was expected" );
		}

		// For block [flag, String[] ids, flag, String[] codes], a flag that makes "0 = ?" true
		// removes that filter; otherwise the list restricts ID_PAR_TIP or COD_MAS. The language
		// code is inserted into the CENBDT_TRASLATE_VIEWID call.
		String sqlTipMas =
    			"SELECT " +
    			"   CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP_MAS, " +
    			"   CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP, " +
    			"   CENOPE_CEI_PAR_TIP_MAS.COD_MAS, " +
    			"   (CENBDT_TRASLATE_VIEWID('O73', 'DES', COD_MAS , 'LAN_i18N')) AS DES_MAS" +
    			"\t   FROM " +
    			"   CENOPE_CEI_PAR_TIP_MAS " +
    			"  WHERE (0 = ? OR ID_PAR_TIP IN ( ? )) " +
    			"   AND (0 = ? OR COD_MAS IN ( ? ))";

		sqlTipMas = this.replaceLanguage(
					sqlTipMas,
					"LAN_i18N",
					this.strLanguageUser );

		Vector argsTipMas = (Vector)this.vArguments.get(1);
		// TipMas block layout: single string, String array, single string, String array, in that
		// order.
		if( argsTipMas.size() != 4 )
			throw new GcqsQuerySystemException( 1,
							"Invalid number of arguments" );

		boolean arrayExpectedTipMas = false;
		try
		{
			PatternTemplateSQL patternTipMas = new PatternTemplateSQL(sqlTipMas);

			arrayExpectedTipMas = false;		
			patternTipMas.setArgument( 0, (String)argsTipMas.get(0), 1 );

			arrayExpectedTipMas = true;
			if( ((String[])argsTipMas.get(1)).length == 0 )
				throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );
			patternTipMas.setArgumentArray( 1, (String[])argsTipMas.get(1), 1 );

			arrayExpectedTipMas = false;		
			patternTipMas.setArgument( 2, (String)argsTipMas.get(2), 1 );

			arrayExpectedTipMas = true;
			if( ((String[])argsTipMas.get(3)).length == 0 )
				throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );
			patternTipMas.setArgumentArray( 3, (String[])argsTipMas.get(3), 0 );

			try
			{
				this.statementTipMas = conndbcenope.prepareStatement( patternTipMas.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
				this.statementTipMas.setMaxRows( 0 );
			}
			catch (NotEnoughArgumentsException neaex)
			{
				throw new SQLException( neaex.toString() );
			}
		}
		catch( ClassCastException ex )
		{
			throw new GcqsQuerySystemException(
					(arrayExpectedTipMas ? 11 : 12),
					(arrayExpectedTipMas ? "An array value" : "A primitive value") + " was expected" );
		}

		// Both language subqueries keep rows whose COD_IDIOMA is null or equals the user language
		// placed by replaceLanguage.
		String sqlUnit =
    			"SELECT " +
    			"COD_UNIDAD, " +
    			"  \t COD_MAGNITUD, " +
    			"  \t (SELECT MTL.ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA MTL WHERE MTL.COD_UNIDAD = CENBDT_UNIDAD.COD_UNIDAD AND (MTL.COD_IDIOMA IS NULL OR MTL.COD_IDIOMA = 'LAN_i18N'))AS ARV_UNIDAD, " +
    			"  \t (SELECT MTL.DES_UNIDAD FROM CENBDT_UNIDAD_IDIOMA MTL WHERE MTL.COD_UNIDAD = CENBDT_UNIDAD.COD_UNIDAD AND (MTL.COD_IDIOMA IS NULL OR MTL.COD_IDIOMA = 'LAN_i18N'))AS DES_UNIDAD, " +
    			"  \t CTE_FORMULA, " +
    			"  \t CTE_VALOR_SUM, " +
    			"  \t CTE_VALOR_MULT " +
    			"  FROM CENBDT_UNIDAD " +
    			"  WHERE 0 = ? " +
    			"OR COD_MAGNITUD IN ( ? )";
    			

		sqlUnit = this.replaceLanguage(
					sqlUnit,
					"LAN_i18N",
					this.strLanguageUser );

		Vector argsUnit = (Vector)this.vArguments.get(2);
		// Unit block layout: element 0 is a single string for "0 = ?", element 1 a String array of
		// COD_MAGNITUD values.
		if( argsUnit.size() != 2 )
			throw new GcqsQuerySystemException( 1,
							"Invalid number of arguments" );

		boolean arrayExpectedUnit = false;
		try
		{
			PatternTemplateSQL patternUnit = new PatternTemplateSQL(sqlUnit);

			arrayExpectedUnit = false;		
			patternUnit.setArgument( 0, (String)argsUnit.get(0), 1 );

			arrayExpectedUnit = true;
			if( ((String[])argsUnit.get(1)).length == 0 )
				throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );
			patternUnit.setArgumentArray( 1, (String[])argsUnit.get(1), 1 );

			try
			{
				this.statementUnit = conndbcenope.prepareStatement( patternUnit.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
				this.statementUnit.setMaxRows( 0 );
			}
			catch (NotEnoughArgumentsException neaex)
			{
				throw new SQLException( neaex.toString() );
			}
		}
		catch( ClassCastException ex )
		{
			throw new GcqsQuerySystemException(
					(arrayExpectedUnit ? 11 : 12),
					(arrayExpectedUnit ? "An array value" : "A primitive value") + " was expected" );
		}

		// Joins value rows to their TIP_MAS rows; the two optional filters work like those in the
		// TipMas query, first on COD_MAS and then on ID_PAR_TIP.
		String sqlTemValMas =
    			"SELECT " +
    			"   CENOPE_CEI_PAR_TEM_VAL_MAS.ID_PAR_TEM_VAL_MAS, " +
    			"   CENOPE_CEI_PAR_TEM_VAL_MAS.MAS_PAR_TEM_MAS, " +
    			"   CENOPE_CEI_PAR_TEM_VAL_MAS.VAL_PAR_TEM_MAS, " +
    			"   CENOPE_CEI_PAR_TIP_MAS.COD_MAS, " +
    			"   CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP, " +
    			"   CENOPE_CEI_PAR_TEM_VAL_MAS.ID_PAR_TIP_MAS " +
    			"  FROM CENOPE_CEI_PAR_TEM_VAL_MAS, " +
    			"   CENOPE_CEI_PAR_TIP_MAS " +
    			"  WHERE CENOPE_CEI_PAR_TEM_VAL_MAS.ID_PAR_TIP_MAS = CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP_MAS " +
    			"   AND (0 = ? OR CENOPE_CEI_PAR_TIP_MAS.COD_MAS IN ( ? )) " +
    			"   AND (0 = ? OR CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP IN ( ? ))";
    			

		sqlTemValMas = this.replaceLanguage(
					sqlTemValMas,
					"LAN_i18N",
					this.strLanguageUser );

		Vector argsTemValMas = (Vector)this.vArguments.get(3);
		// TemValMas block layout: single string, String array, single string, String array.
		if( argsTemValMas.size() != 4 )
			throw new GcqsQuerySystemException( 1,
							"Invalid number of arguments" );

		boolean arrayExpectedTemValMas = false;
		try
		{
			PatternTemplateSQL patternTemValMas = new PatternTemplateSQL(sqlTemValMas);

			arrayExpectedTemValMas = false;		
			patternTemValMas.setArgument( 0, (String)argsTemValMas.get(0), 1 );

			arrayExpectedTemValMas = true;
			if( ((String[])argsTemValMas.get(1)).length == 0 )
				throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );
			patternTemValMas.setArgumentArray( 1, (String[])argsTemValMas.get(1), 0 );

			arrayExpectedTemValMas = false;		
			patternTemValMas.setArgument( 2, (String)argsTemValMas.get(2), 1 );

			arrayExpectedTemValMas = true;
			if( ((String[])argsTemValMas.get(3)).length == 0 )
				throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );
			patternTemValMas.setArgumentArray( 3, (String[])argsTemValMas.get(3), 1 );

			try
			{
				this.statementTemValMas = conndbcenope.prepareStatement( patternTemValMas.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
				this.statementTemValMas.setMaxRows( 0 );
			}
			catch (NotEnoughArgumentsException neaex)
			{
				throw new SQLException( neaex.toString() );
			}
		}
		catch( ClassCastException ex )
		{
			throw new GcqsQuerySystemException(
					(arrayExpectedTemValMas ? 11 : 12),
					(arrayExpectedTemValMas ? "An array value" : "A primitive value") + " was expected" );
		}
	}

	/*
	** replaceLanguage
	*/
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern)
	{
	  // An empty pattern is returned as is, because indexOf("") matches at startIdx every time and
	  // the loop below would never advance.
	  if ( aOldPattern.equals("") )
	  	return aInput;
	  
	  // the buffer to create...
	  StringBuffer result = new StringBuffer();
	  
	  // starting index within aInput of the last character examined:
	  int startIdx = 0;
	  
	  // the index of the beginning of aOldPattern in aInput:
	  int idxOld = 0;
	  
	  // is aOldPattern found in aInput?
	  while( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
	  {
	    // string up and including (startIdx .. before idxOld)
	    result.append( aInput.substring(startIdx, idxOld) );
	    // Replaces every non-overlapping match left to right; for "A = 'LAN_i18N'" with "ES" the
	    // result is "A = 'ES'".
	    result.append( aNewPattern );
	    
	    // new index
	    startIdx = idxOld + aOldPattern.length();
	  }
	  // Appends the text after the last match, or the whole input when there was no match.
	  result.append( aInput.substring(startIdx) );
	  return result.toString();
	}

  /*
  ** openConnections ---------------------------------------------------------
  **
  */
  private boolean openConnections()
  {
    boolean bOk= true;
    this.strError = new String();

    // With a caller-supplied connection nothing is opened and the result is always true.
    if( !this.bSetConnection )
    {
	    try
	    {
		    // Reuses a held pooled connection; since execute frees it first, each execute in
		    // practice takes a fresh one.
		    if( this.conndbcenope == null )
					this.conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_CEI_PAR_TEM_DDDW_CONSULTA" );
		  }
	    catch(Exception excp)
	    {
	      this.strError += "Msg=" + excp.getMessage() + "\r\n";
	      bOk= false;
	    }
		}

    return bOk;
  }

  /*
  ** closeConnections ---------------------------------------------------------
  **
  */
  private boolean closeConnections()
  {
    boolean bOk= true;
    this.strError = new String();

    // A connection given by setConnection belongs to the caller and is left open.
    if( !this.bSetConnection )
    {
	    try
	    {
				if( this.conndbcenope != null )
					this.refPool.freeConnection( "dbcenope", "CENOPE_MET_CEI_PAR_TEM_DDDW_CONSULTA", this.conndbcenope  );
		  }
	    catch(Exception excp)
	    {
	      this.strError+= "Msg="+excp.getMessage()+"\r\n";
	      bOk= false;
	    }

			// Cleared even when freeConnection failed, so the next openConnections asks the pool
			// for a new connection.
			this.conndbcenope = null;
	  }

    return bOk;
  }

	/*
	** executeQuerys ----------------------------------------------------
	**
	** - Execution of the query and creation of a ResultSet for the results
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Results are built in a local Vector and published only after all four queries
			// succeed, so a failure leaves the previous vResultSet in place.
			Vector vResultSetAux = new Vector(4);
			Vector resultTip = new Vector(2);
			resultTip.add( 0, "CENOPE_QRY_CEI_PAR_TIP" );
			resultTip.add( 1, statementTip.executeQuery() );
			vResultSetAux.add( 0, resultTip );
			Vector resultTipMas = new Vector(2);
			resultTipMas.add( 0, "CENOPE_QRY_CEI_PAR_TIP_MAS" );
			resultTipMas.add( 1, statementTipMas.executeQuery() );
			vResultSetAux.add( 1, resultTipMas );
			Vector resultUnit = new Vector(2);
			resultUnit.add( 0, "CENOPE_QRY_CEI_PAR_UNI" );
			resultUnit.add( 1, statementUnit.executeQuery() );
			vResultSetAux.add( 2, resultUnit );
			Vector resultTemValMas = new Vector(2);
			resultTemValMas.add( 0, "CENOPE_QRY_CEI_PAR_TEM_VAL_MAS" );
			resultTemValMas.add( 1, statementTemValMas.executeQuery() );
			vResultSetAux.add( 3, resultTemValMas );
		
			this.vResultSet = vResultSetAux;

			return true;
		}
		catch (SQLException sqlex)
		{
			// Database errors from any query become code -1; result sets already opened for
			// earlier queries in this call are not stored.
			throw new GcqsQuerySystemException( -1, sqlex.toString() );
		}
		catch (Exception ex)
		{
			// Any other failure during the four executions is reported as code -2.
			throw new GcqsQuerySystemException( -2, ex.toString() );
		}
	}

}
