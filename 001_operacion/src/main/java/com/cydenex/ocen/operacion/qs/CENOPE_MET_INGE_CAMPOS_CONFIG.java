/*
 * Runs one fixed read-only query that lists, for given profile and state lists, the active rows of
 * four sources, each row flagged with the source it came from. init or the argument-taking execute
 * supplies the arguments. execute first closes any earlier statement and pooled connection, then
 * prepare validates the arguments, opens a connection unless setConnection gave one, and prepares
 * the SQL. executeQuerys then runs it and stores the ResultSet under one query name. The statement
 * and a pooled connection stay held after execute until closeStatements or setConnection releases
 * them.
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

public class 
  CENOPE_MET_INGE_CAMPOS_CONFIG 
  implements IExecutorMethod 
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once setConnection has supplied a connection and never reset; from then on
   * openConnections and closeConnections leave the connection alone, so the caller owns it.
   */
  private boolean bSetConnection = false;

  private PreparedStatement	ps = null;


  private Pool refPool = Pool.getInstance();
  

  private Connection conndbcenope = null; 
  
  
  /**
   * Only stores the method name and argument blocks; the user, profile and locale parameters are
   * not used, and nothing touches the database until execute.
   */
  public void 
    init 
      ( 
        String strMethod, 
        Vector vArgumentValues, 
        long lUserId,
        String strUserName,
        long lProfileId,
        String strLanguage,
        String strCountry
      ) 
  {
    this.strMethodName = strMethod; 
    this.vArguments = vArgumentValues;
  }


  public void
    setConnection
      (
        Connection conn
      )
  {
    // A null connection is ignored. A pooled connection still held is returned first, because
    // closeConnections still sees bSetConnection false at this point.
    if ( conn != null ) 		
	{
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
	}
  }
  	

  public Vector 
    getMaxNumberOfRecords ()
  {
    Vector vMaxNumberOfRecords = new Vector( 1 );
    vMaxNumberOfRecords.add( 0, new Integer( 0 ) );  
    return vMaxNumberOfRecords;
  }

  
  public ResultSet 
    getResultSet
      (
        String strQueryName
      ) throws NameNotFoundException
  {
    // Works only after a successful execute, since vResultSet stays null until executeQuerys fills
    // it with the layout [[name, ResultSet]]; any other name gives code 13.
    if ( strQueryName.equals( "CENOPE_QRY_INGE_CAMPOS_CONFIG") ) 
    {
		return (ResultSet) ((Vector) vResultSet.get( 0 )).get( 1 );
    } 
	else 
    {
		throw new NameNotFoundException( 13L, strQueryName );
    }
  }
  
  public boolean
    execute
      (
      ) throws GcqsQuerySystemException
  {
    return this.execute( ResultSet.TYPE_FORWARD_ONLY );
  }
  
  
  public boolean
    execute
      (
        int nBrowseMode
      ) throws GcqsQuerySystemException
  {
    try
    {
		// Closing first releases the previous statement, which in JDBC also closes its ResultSet,
		// and returns a pooled connection before prepare takes one again.
		this.closeStatements();
		this.prepare( nBrowseMode );
		return executeQuerys();
    }
    catch ( GcqsQuerySystemException ex )
    {
		throw( ex );
    }
    catch ( SQLException ex )
    {
		throw ( new GcqsQuerySystemException( 
                  -1L, ex.toString() ) 
              );
    }      
  }


  public boolean
    execute
      (
        String strMethod, 
        Vector vArgumentsParam
      ) throws GcqsQuerySystemException
  {
    return this.execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
  }

  
  public boolean
    execute
      (
        String strMethod,
        Vector vArgumentsParam,    
        int nBrowseMode
      ) throws GcqsQuerySystemException
  {
    try
    {
      this.closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      this.prepare( nBrowseMode );
      return executeQuerys();
    }
    catch ( GcqsQuerySystemException ex )
    {
      throw( ex );
    }  
    catch ( SQLException ex )
    {
      throw ( new GcqsQuerySystemException( 
                -1L, ex.toString() ) 
            );
    }      
  }
  

  public Vector
    getResults
      (
      )
  {
    return( this.vResultSet );
  }

  
  public void
    closeStatements
      (
      ) throws SQLException
  {
    strError = new String ();
	boolean bError = false;

    try 
    {
      if ( ps != null ) ps.close();
    }
    catch( SQLException sqlex )
    {
      strError += "Msg=" + sqlex.getMessage() +
                ", Error code=" + sqlex.getErrorCode() + 
                ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
	ps = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections clears strError, so the statement message saved above is put in front of
    // the connection message; if both fail, the SQLException carries two Msg= lines, statement
    // first.
    strError = strStmtError + strError;
    if( ( !bError ) && bConnOk ) return;
	throw new SQLException( strError );
  }

  
  private void
    prepare
      (
        int nBrowseMode
      ) throws SQLException, GcqsQuerySystemException
  {
  	// One argument block is required because there is one query; any other count fails with code 6
  	// before a connection is opened.
  	if ( vArguments.size() != 1 ) 
		throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

	if( !openConnections() ) 
		throw new SQLException( strError );

	Vector 	vQueryArgument 	= null;
	boolean bArrayExpected 	= false;
	String 	strQueryQS 		= null;

    vQueryArgument = (Vector) vArguments.get( 0 );

    // The block must hold two String arrays: element 0 feeds the id_perfil lists and element 1 the
    // ID_INGE_ESTADO lists; any other size gives code 1.
    if ( vQueryArgument.size() != 2 )
     	throw ( new GcqsQuerySystemException( 1L,
     		"Invalid number of arguments" ) );

	try
	{

// Each branch sets exactly one flag column to 1, and UNION also drops duplicate rows. Ascending
// order puts 0 before 1 column by column, so entity rows (0,0,0,1) come first, then auxiliary
// (0,0,1,0), structural (0,1,0,0) and basic (1,0,0,0), each group sorted by ID_CAMPO.
PatternTemplateSQL	ptSQL = new PatternTemplateSQL( 
      "select    "+
				   "ID_INGE_ESTADO AS ID_ESTADO,    "+
				   "CODIGO AS ID_CAMPO,    " +
				   "DESCRIPCION AS DES_CAMPO,    " +
				   "1 AS CAMPO_BASICO,    " +
				   "0 AS CAMPO_ESTRUCTURAL,    "+
				   "0 AS CAMPO_AUX_PROPIO,    "+
				   "0 AS ENTIDAD_EXT    "+
        "FROM    "+ 
				  "CENOPE_INGE_CONFIG_MODIF_PERF , CENBDT_V_OPE_DEGE_CAMPOS_BASI    "+
       "WHERE id_perfil IN (? ) AND (CAMPO_BASICO = 1) AND ID_INGE_ESTADO IN (? ) AND ACTIVO = 1   "+
	 		 "UNION   "+
      "select    "+
				   "ID_INGE_ESTADO AS ID_ESTADO,    "+
				   "CODIGO AS ID_CAMPO,    " +
				   "DESCRIPCION AS DES_CAMPO,    " +
				   "0 AS CAMPO_BASICO,    " +
				   "1 AS CAMPO_ESTRUCTURAL,    "+
				   "0 AS CAMPO_AUX_PROPIO,    "+
				   "0 AS ENTIDAD_EXT    "+
				"FROM    "+
				  "CENOPE_INGE_CONFIG_MODIF_PERF , CENBDT_V_OPE_DEGE_CAMPOS_ESTR    "+
       "WHERE id_perfil IN (? ) AND (CAMPO_ESTRUCTURAL = 1) AND ID_INGE_ESTADO IN (? ) AND ACTIVO = 1   "+
	 		 "UNION   "+
      "select    "+
				   "ID_INGE_ESTADO AS ID_ESTADO,    "+
				   "CODIGO AS ID_CAMPO,    " +
				   "DESCRIPCION AS DES_CAMPO,    " +
				   "0 AS CAMPO_BASICO,    " +
				   "0 AS CAMPO_ESTRUCTURAL,    "+
				   "1 AS CAMPO_AUX_PROPIO,    "+
				   "0 AS ENTIDAD_EXT    "+
				"FROM    "+
				  "CENOPE_INGE_CONFIG_MODIF_PERF , CENBDT_V_OPE_DEGE_CAMPOS_AUX    "+
       "WHERE id_perfil IN (? ) AND (CAMPO_AUX_PROPIO = 1) AND ID_INGE_ESTADO IN (? ) AND ACTIVO = 1   "+
	 		 "UNION   "+
      "select    "+
				   "ID_INGE_ESTADO AS ID_ESTADO,    "+
				   "CODIGO AS ID_CAMPO,    " +
				   "DESCRIPCION AS DES_CAMPO,    " +
				   "0 AS CAMPO_BASICO,    " +
				   "0 AS CAMPO_ESTRUCTURAL,    "+
				   "0 AS CAMPO_AUX_PROPIO,    "+
				   "1 AS ENTIDAD_EXT    "+
				"FROM    "+
				  "CENOPE_INGE_CONFIG_MODIF_PERF , CENBDT_V_OPE_DEGE_ENTIDADES    "+
       "WHERE id_perfil IN (? ) AND (ENTIDAD_EXT = 1) AND ID_INGE_ESTADO IN (? ) AND ACTIVO = 1   "+
        "ORDER BY CAMPO_BASICO, CAMPO_ESTRUCTURAL, CAMPO_AUX_PROPIO, ENTIDAD_EXT, ID_CAMPO" );
		// Each UNION branch takes the profile list (argument 0) and the state list (argument 1)
		bArrayExpected = true;
		// Each array is checked just before it is bound, with code 19 for an empty one; with
		// profiles {"3","7"} and states {} the check for slot 1 fails and no statement is
		// prepared.
		if ( ((String []) vQueryArgument.get(  0 )).length == 0 ) 
		{ 
			throw new GcqsQuerySystemException( 19L,
				"Empty arrays not allowed" );
		}
		// Slots 0 to 7 follow the placeholder order in the SQL: even slots take the profile array
		// and odd slots the state array, so the same two arrays fill all four branches.
		ptSQL.setArgumentArray(  0,  (String [])  vQueryArgument.get(  0 ), 1 );
		bArrayExpected = true;
		if ( ((String []) vQueryArgument.get(  1 )).length == 0 ) 
		{ 
			throw new GcqsQuerySystemException( 19L,
				"Empty arrays not allowed" );
		}
		ptSQL.setArgumentArray(  1,  (String [])  vQueryArgument.get(  1 ), 1 );
		bArrayExpected = true;
		if ( ((String []) vQueryArgument.get(  0 )).length == 0 ) 
		{ 
			throw new GcqsQuerySystemException( 19L,
				"Empty arrays not allowed" );
		}
		ptSQL.setArgumentArray(  2,  (String [])  vQueryArgument.get(  0 ), 1 );
		bArrayExpected = true;
		if ( ((String []) vQueryArgument.get(  1 )).length == 0 ) 
		{ 
			throw new GcqsQuerySystemException( 19L,
				"Empty arrays not allowed" );
		}
		ptSQL.setArgumentArray(  3,  (String [])  vQueryArgument.get(  1 ), 1 );
		bArrayExpected = true;
		if ( ((String []) vQueryArgument.get(  0 )).length == 0 ) 
		{ 
			throw new GcqsQuerySystemException( 19L,
				"Empty arrays not allowed" );
		}
		ptSQL.setArgumentArray(  4,  (String [])  vQueryArgument.get(  0 ), 1 );
		bArrayExpected = true;
		if ( ((String []) vQueryArgument.get(  1 )).length == 0 ) 
		{ 
			throw new GcqsQuerySystemException( 19L,
				"Empty arrays not allowed" );
		}
		ptSQL.setArgumentArray(  5,  (String [])  vQueryArgument.get(  1 ), 1 );
		bArrayExpected = true;
		if ( ((String []) vQueryArgument.get(  0 )).length == 0 ) 
		{ 
			throw new GcqsQuerySystemException( 19L,
				"Empty arrays not allowed" );
		}
		ptSQL.setArgumentArray(  6,  (String [])  vQueryArgument.get(  0 ), 1 );
		bArrayExpected = true;
		if ( ((String []) vQueryArgument.get(  1 )).length == 0 ) 
		{ 
			throw new GcqsQuerySystemException( 19L,
				"Empty arrays not allowed" );
		}
		ptSQL.setArgumentArray(  7,  (String [])  vQueryArgument.get(  1 ), 1 );
		// executeQuerys binds nothing on the statement, so the completed template text is the
		// whole query sent to the database.
		strQueryQS 			= ptSQL.getCompleteForm();
			
		// The caller's browse mode and read-only concurrency apply to the ResultSet that
		// getResultSet later hands out.
		ps = conndbcenope.prepareStatement( strQueryQS, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    
		ps.setMaxRows( 0 );			

		} catch ( ClassCastException ex )
		{
			// Every cast in this try runs after bArrayExpected is set, so an element that is not a
			// String array is reported as code 11.
			throw new GcqsQuerySystemException( 
					(bArrayExpected)
						? 11L
						: 12L, 
					( (bArrayExpected)
						? "An array value"
						: "A primitive value" ) + " was expected" );
		} catch ( NotEnoughArgumentsException neaex)
		{
			throw new SQLException( neaex.toString() );
		}
  }


  private boolean 
    openConnections
      (
      )
  {
    boolean bOk = true;
    strError = new String();

    // A caller-supplied connection counts as open without a check; a pooled one already held is
    // reused instead of taking another.
    if( !bSetConnection )
    {
      try
      {
        if( conndbcenope == null ) 	
			conndbcenope = 	refPool.getConnection( "dbcenope", "CENOPE_MET_INGE_CAMPOS_CONFIG");	    }
      catch( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n"; 
        bOk = false;
      }
    }

    return bOk;
  }
  
  
  private boolean
    closeConnections
      (
      )
  {
    boolean bOk = true;
    strError = new String ();

    if( !bSetConnection )
    {
      try
      {
        // Only a pooled connection is returned to the pool, and the field is cleared even when
        // freeing failed, so a later openConnections takes a fresh one.
        if( conndbcenope != null ) 	
			refPool.freeConnection( "dbcenope", "CENOPE_MET_INGE_CAMPOS_CONFIG", conndbcenope );      
      }
      catch( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    } 
    return bOk;
  }
  
  
  private boolean 
    executeQuerys 
      (
      ) throws GcqsQuerySystemException
  {
    Vector vResultSetQuery = null, vResultSetAux = null; 
    try
    {
      vResultSetAux = new Vector( 1 );

      vResultSetQuery = new Vector( 2 );

      vResultSetQuery.add ( 0, "CENOPE_QRY_INGE_CAMPOS_CONFIG" );
      
	  vResultSetQuery.add ( 1, ps.executeQuery() );
      
	  vResultSetAux.add( 0, vResultSetQuery );

      // vResultSet is replaced only once executeQuery succeeds, with a one-element vector holding
      // the [name, ResultSet] pair that getResultSet reads.
      this.vResultSet = vResultSetAux;
      return true;
    }
    catch ( SQLException sqlex )
    {
      // SQL failures map to code -1 and any other exception to -2.
      throw ( new GcqsQuerySystemException( -1L, sqlex.toString() ) );
    }
    catch ( Exception ex )
    {
      throw ( new GcqsQuerySystemException( -2L, ex.toString() ) );
    }
  }
}
