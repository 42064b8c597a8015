/*
 * Runs one fixed read-only query that lists every comment of one incidence id, newest first, with
 * the comment id, author code, author description from the users view, timestamp and text. execute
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

public class CENOPE_MET_INGE_COMENTARIOS implements IExecutorMethod 
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once setConnection sets this it stays true, and the pool is no longer used for this instance's
   * connection.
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
      // Releases a held pooled connection before switching; bSetConnection is still false at this
      // call.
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
    // Valid only after a successful execute; the stored layout is [[name, ResultSet]], and any
    // other name gives code 13.
    if ( strQueryName.equals( "CENOPE_QRY_INGE_COMENTARIOS") ) 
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
		// Closing the previous statement closes its ResultSet too, and returns a pooled connection
		// before prepare takes one.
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
      // The close runs before the new name and arguments are stored, so a close failure leaves the
      // old ones in place.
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
    // Statement message first, then the connection message that closeConnections wrote after
    // clearing strError.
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
  	if ( vArguments.size() != 1 ) 
		throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

	if( !openConnections() ) 
		throw new SQLException( strError );

	String 	strQueryQS 		= null;

			// The descending sort on FEC_HOR_COMENTARIO_TS returns the latest comment first; the
			// placeholder is bound in executeQuerys.
			strQueryQS = "SELECT " +
              "  a.ID_INGE_COMENTARIO , " +
              "  a.COD_USUARIO_COMENTARIO , " +
              "  b.descripcion , " +
              "  a.FEC_HOR_COMENTARIO_TS , " +
              "  a.DES_COMENTARIO " +
              "   FROM " +
              "  CENOPE_INGE_COMENTARIOS a , " +
              "  cenbdt_v_usuarios b " +
              "  WHERE " +
              "  a.ID_INGE_INCIDENCIA = ? " +
              "  and " +
              "  a.cod_usuario_comentario = b.CODIGO " +
              "  ORDER BY FEC_HOR_COMENTARIO_TS DESC";
						
		// Prepared before the argument block is inspected, so a bad block still leaves this
		// statement open until the next closeStatements.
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

    // Skipped entirely for a caller-supplied connection, which is reported as open.
    if( !bSetConnection )
    {
      try
      {
        if( conndbcenope == null ) 	
			conndbcenope = 	refPool.getConnection( "dbcenope", "CENOPE_MET_INGE_COMENTARIOS");	    }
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
			refPool.freeConnection( "dbcenope", "CENOPE_MET_INGE_COMENTARIOS", conndbcenope );
      }
      catch( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if freeing failed, so the next call takes a fresh pooled connection.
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

		if ( vQueryArgument.size() != 1 )
			throw ( new GcqsQuerySystemException( 
      	  	1L,
              	"Invalid number of arguments" ) );		
		// The single String value is parsed as a double and truncated toward zero, e.g. "17.6"
		// binds 17; non-numeric text or a non-String ends as code -2 through the generic catch.
		ps.setLong(1, new Double( (String) vQueryArgument.get( 0 )).longValue() );

      vResultSetQuery = new Vector( 2 );

      vResultSetQuery.add ( 0, "CENOPE_QRY_INGE_COMENTARIOS" );
      
	  vResultSetQuery.add ( 1, ps.executeQuery() );
      
	  vResultSetAux.add( 0, vResultSetQuery );

      // Assigned only after executeQuery succeeds, in the [name, ResultSet] layout getResultSet
      // reads.
      this.vResultSet = vResultSetAux;
      return true;
    }
    catch ( SQLException sqlex )
    {
      throw ( new GcqsQuerySystemException( -1L, sqlex.toString() ) );
    }
    catch ( GcqsQuerySystemException ex )
    {
      // Keeps the code-1 count error from being rewrapped as -2 by the catch below.
      throw ( ex );
    }
    catch ( Exception ex )
    {
      throw ( new GcqsQuerySystemException( -2L, ex.toString() ) );
    }
  }


}
