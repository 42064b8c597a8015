/*
 * Lists the documents linked to an entity, with type and status descriptions in the requested
 * language, through one read-only query on the dbcenshp connection. Each execute releases the
 * previous statement and any pooled connection. Then prepare checks the argument blocks and builds
 * the statement, and executeQuerys binds the arguments and stores the result set under the query
 * name in vResultSet. A connection given through setConnection is used as is and never returned to
 * the pool by this class.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_DOCUMENT_LIST_BY_ENTITY implements IExecutorMethod
{
  private					String					strError								= null;
  private					String					strMethodName						= null;
  private					Vector					vArguments							= null;
  /**
   * A single entry holding the query name and its ResultSet; null until the first successful run.
   */
  private					Vector					vResultSet							= null;
  /**
   * Once true it is never reset, so pool handling is skipped from then on.
   */
  private					boolean					bSetConnection						= false;
  private					PreparedStatement		psDocumentList						= null;
  private					Pool					refPool								= isf.db.Pool.getInstance();
  private					Connection				conndbcenshp						= null;

  public void init ( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long  lProfileId, String strLanguage, String strCountry )
  {
    strMethodName = strMethod;
	vArguments    = vArgumentValues;	
  }

  /**
   * Frees any pooled connection while bSetConnection is still false, then adopts the caller's
   * connection; null is ignored.
   */
  public void setConnection( Connection conn )
  {
    if ( conn != null )
	{
	  closeConnections();
      conndbcenshp  = conn;	  
	  bSetConnection = true;
    }	
  }

  /**
   * One zero entry for the single query.
   */
  public Vector getMaxNumberOfRecords()
  {	
    Vector vMaxNumberOfRecords = new Vector(1);
	
    vMaxNumberOfRecords.add(0,new Integer(0));
	
    return vMaxNumberOfRecords;
  }
  
  /**
   * Only this query's name is known, mapping to slot 0; any other name throws code 13.
   */
  public java.sql.ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
  {
   
    if ( strQueryName.equals("CENSHP_DOCUMENT_LIST_BY_ENTITY") )
	{
	  return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
	}
	else 
	  {
		throw new NameNotFoundException(13, strQueryName);   
      }
  }
  
  public boolean execute() throws GcqsQuerySystemException
  {
	int nBrowseMode = ResultSet.TYPE_FORWARD_ONLY;
	
    return execute(nBrowseMode);
  }
  
  /**
   * Closing first also closes the ResultSet from the previous run; SQLExceptions are rethrown as
   * code -1.
   */
  public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) 
    { 
      throw ex; 
    }
    catch (SQLException ex) 
    { 
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
  {
	int nBrowseMode = ResultSet.TYPE_FORWARD_ONLY;
	
    return execute(strMethod,vArgumentsParam,nBrowseMode);
  }
  
  /**
   * Arguments are replaced only after closeStatements succeeds.
   */
  public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
	  closeStatements();
      strMethodName = strMethod;
	  vArguments    = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) { throw ex; }
    catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  /**
   * The statement is nulled even if closing fails, and the connection is still released; all
   * messages are thrown as one SQLException.
   */
  public void closeStatements() throws  SQLException
  {
    strError = new String();
    boolean bError = false;
   
	try
	{
	  if ( psDocumentList != null )
      {
	    psDocumentList.close();
	  }
	}
	catch(SQLException sqlex)
	{
	  strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";      
	  bError = true;
	}
    psDocumentList = null;
   
    // closeConnections resets strError, so the statement message is saved and put back in front.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( bError || ( !bConnOk) )
    {
      throw new SQLException(strError);
    }
  }


  /**
   * Exactly one argument block is allowed, or the call fails with code 6.
   */
  private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
  {
	if ( vArguments.size() != 1 )
	{
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }

    // se abre la conexión con la BD.
    if ( !openConnections() )
    {
      throw new SQLException(strError);
    }                                

	// The type and status subqueries keep rows whose language code equals the bound language, and
	// NVL lets rows without a language code match too. DECODE makes entity id 0 match every entity
	// and any other id match only itself. Rows are sorted by document code, then version.
	psDocumentList = conndbcenshp.prepareStatement("SELECT   " +
    		"\tB.ID_DOCUM AS ID_DOCUM,   " +
    		"\tB.COD_DOCUM AS COD_DOCUM ,   " +
    		"\tB.TITULO_DOCUM AS TITULO_DOCUM ,   " +
    		"\tB.VERSION_DOCUM AS VERSION_DOCUM ,   " +
    		"\tB.FECHA_ELABORACION FECHA_ELABORACION ,   " +
    		"\tTD.DESCRIPCION DES_TIPO_DOCUM ,   " +
    		"\tED.DESCRIPCION DES_ESTADO_DOCUM,   " +
    		"\tB.TIPO_ALMACENAMIENTO,   " +
    		"\tB.PATH_DOCUM,   " +
    		"\tB.COD_EXTERNO,   " +
    		"\t(SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = B.NODO) AS DES_NODO   " +
    		"FROM CENBDT_V_DOC_ENTIDADES_DOCUM A ,   " +
    		"\t CENBDT_V_DOC_DOCUMENTOS B,   " +
    		"\t(SELECT CODIGO, DESCRIPCION FROM CENBDT_V_TIPO_DOCUM WHERE NVL(COD_IDIOMA, ? ) = ? ) TD ,   " +
    		"\t(SELECT CODIGO, DESCRIPCION FROM CENBDT_V_ESTADO_DOCUM WHERE NVL(COD_IDIOMA, ? ) = ? ) ED   " +
    		"WHERE A.ID_DOCUM = B.ID_DOCUM AND   " +
    		"\t A.ID_ENTIDAD = DECODE(? , 0, ID_ENTIDAD, ? ) AND   " +
    		"\t B.COD_TIPO_DOCUM = TD.CODIGO AND   " +
    		"\t B.COD_ESTADO_DOCUM = ED.CODIGO   " +
    		"ORDER BY B.COD_DOCUM , B.VERSION_DOCUM ASC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // Zero means no row limit in JDBC.
    psDocumentList.setMaxRows(0);	
  }

  /**
   * A pool connection is taken only when none was supplied and none is held; failures come back as
   * false with the message in strError.
   */
  private boolean openConnections()
  {
	boolean bOk = true;
    strError = new String();

	if ( !bSetConnection )
	{
	  try
	  {
	    if ( conndbcenshp == null )
        {
          conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_DOCUMENT_LIST_BY_ENTITY");
        }		
	  }
	  catch(Exception excp)
	  { 
	    strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }	
	}
    return bOk;
  }

  /**
   * The field is cleared even if freeing fails, so the next open takes a fresh connection.
   */
  private boolean closeConnections()
  {
	boolean bOk = true;

    strError = new String();
    if ( !bSetConnection )
	{
      try
      {
        if ( conndbcenshp != null )
        {
          refPool.freeConnection("dbcenshp", "CENSHP_DOCUMENT_LIST_BY_ENTITY", conndbcenshp);
        }
      }
      catch(Exception excp)
      { 
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenshp  = null;	  
	}

    return bOk;
  }

  /**
   * The block must hold two strings, the language code and the entity id; any other size gives
   * code 1, and other failures give -1 for SQL errors or -2 otherwise.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
	Vector vQueryArgument;
    Vector vResultSetQuery;

	Vector vResultSetAux = new Vector(1);
    try
    {
	  vQueryArgument = (Vector) vArguments.get(0);

	  if ( vQueryArgument.size() != 2 )
	  {
	    throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	  }
	
	// The same language string fills all four NVL placeholders, as both the fallback and the
	// compared value.
	psDocumentList.setString ( 1, (String) vQueryArgument.get(0) );
	psDocumentList.setString ( 2, (String) vQueryArgument.get(0) );
	psDocumentList.setString ( 3, (String) vQueryArgument.get(0) );
	psDocumentList.setString ( 4, (String) vQueryArgument.get(0) );
	// The entity id passes through Double and is truncated: "42.0" binds as 42, and 0 lists the
	// documents of every entity.
	psDocumentList.setLong ( 5, (new Double((String) vQueryArgument.get(1))).longValue() );
	psDocumentList.setLong ( 6, (new Double((String) vQueryArgument.get(1))).longValue() );

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENSHP_DOCUMENT_LIST_BY_ENTITY");
      vResultSetQuery.add(1,psDocumentList.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      // Published only after the query has run.
      vResultSet  = vResultSetAux;

      return true;
    }
	catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
    catch (GcqsQuerySystemException ex) { throw ex; } 
    catch (Exception ex)
	{
	  throw new GcqsQuerySystemException(-2, ex.toString());
	}
  }
}
