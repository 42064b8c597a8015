/*
 * Runs one fixed read-only query that returns the rows for one comment id. It joins the users view
 * to add the author's description beside the author code, comment text and timestamp. execute
 * closes any earlier statement and pooled connection, then prepare opens a connection unless
 * setConnection gave one and prepares the SQL. executeQuerys binds the id, runs the query and
 * stores the ResultSet under one query name. The statement and a pooled connection stay held until
 * closeStatements or setConnection releases them.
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

public class 
  CENOPE_MET_INGE_COMENTARIO 
  implements IExecutorMethod 
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set for good by setConnection; afterwards the connection belongs to the caller and is neither
   * taken from nor returned to the pool.
   */
  private boolean bSetConnection = false;

  private PreparedStatement	ps = null;


  private Pool refPool = Pool.getInstance();
  

  private Connection conndbcenope = null; 
  
  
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
    if ( conn != null ) 		
	{
      // Returns a pooled connection still held before switching, since bSetConnection is still
      // false here.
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
    // Needs a prior successful execute, because vResultSet is null until then; other names give
    // code 13.
    if ( strQueryName.equals( "CENOPE_QRY_INGE_COMENTARIO") ) 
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
		// Closing the old statement also closes its ResultSet, so a ResultSet from an earlier run
		// is unusable after this.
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
    // closeConnections clears strError, so the saved statement message goes first in the combined
    // text.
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
  	// Only the number of blocks is checked here; the block's contents are checked in
  	// executeQuerys, after the statement is prepared.
  	if ( vArguments.size() != 1 ) 
		throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

	if( !openConnections() ) 
		throw new SQLException( strError );

	String 	strQueryQS 		= null;

			// The quoted alias keeps the label exactly DES_USUARIO_COMENTARIO; the single
			// placeholder is bound in executeQuerys, not here.
			strQueryQS = "SELECT  " +
							"COD_USUARIO_COMENTARIO, "+
							"DESCRIPCION AS \"DES_USUARIO_COMENTARIO\", "+
							"DES_COMENTARIO, "+
							"FEC_HOR_COMENTARIO_TS     "+
    						"FROM CENOPE_INGE_COMENTARIOS, CENBDT_V_USUARIOS     "+
    						"WHERE ID_INGE_COMENTARIO = ? AND COD_USUARIO_COMENTARIO = CODIGO";
						
		ps = conndbcenope.prepareStatement( strQueryQS, nBrowseMode,
			ResultSet.CONCUR_READ_ONLY );
    
		ps.setMaxRows( 0 );			

  }


  private boolean 
    openConnections
      (
      )
  {
    boolean bOk = true;
    strError = new String();

    // A caller-supplied connection counts as open without a check.
    if( !bSetConnection )
    {
      try
      {
        if( conndbcenope == null ) 	
			conndbcenope = 	refPool.getConnection( "dbcenope", "CENOPE_MET_INGE_COMENTARIO");	    }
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
        if( conndbcenope != null ) 	
			refPool.freeConnection( "dbcenope", "CENOPE_MET_INGE_COMENTARIO", conndbcenope );
      }
      catch( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The field is cleared even when freeing fails, so the next openConnections takes a fresh
      // pooled connection.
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

		Vector vQueryArgument = null;

		vQueryArgument = (Vector) vArguments.get( 0 );

		// A wrong count fails after prepare, so the prepared statement and connection stay open
		// until the next closeStatements.
		if ( vQueryArgument.size() != 1 )
			throw ( new GcqsQuerySystemException( 
      	  	1L,
              	"Invalid number of arguments" ) );		
		// The value must be a String; it is parsed as a double and truncated toward zero, so "42"
		// and "42.9" both bind 42, while "abc" raises NumberFormatException and a non-String a
		// ClassCastException, both ending as code -2.
		ps.setLong(1, new Double( (String) vQueryArgument.get( 0 )).longValue() );

      vResultSetQuery = new Vector( 2 );

      vResultSetQuery.add ( 0, "CENOPE_QRY_INGE_COMENTARIO" );
      
	  vResultSetQuery.add ( 1, ps.executeQuery() );
      
	  vResultSetAux.add( 0, vResultSetQuery );

      // vResultSet changes only after the query succeeds, holding the [name, ResultSet] pair that
      // getResultSet reads.
      this.vResultSet = vResultSetAux;
      return true;
    }
    catch ( SQLException sqlex )
    {
      throw ( new GcqsQuerySystemException( -1L, sqlex.toString() ) );
    }
    catch ( GcqsQuerySystemException ex )
    {
      // Rethrown as is, so the code-1 error above keeps its code instead of being wrapped as -2 by
      // the generic catch below.
      throw ( ex );
    }
    catch ( Exception ex )
    {
      throw ( new GcqsQuerySystemException( -2L, ex.toString() ) );
    }
  }


}
