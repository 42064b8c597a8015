/*
 * Looks up the earliest FECHA among CENBDM_MEDICION_S rows whose COD_MEDIDA appears in
 * CENBDT_V_SHP_MED_INFORME_DIA, counting only rows updated between a given date and now. Input is
 * a Vector with one block that carries one date string. Each execute releases the prior statement
 * and connection, prepares the query on a pooled or injected connection, binds the date and keeps
 * the open ResultSet under the name CENSHP_GET_FECHA_MEDIDAS_INFORME_DAGREGADO_QUERY. getResultSet
 * and getResults return that kept state and depend on a prior successful execute.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENSHP_GC_GET_FECHA_INI_RECALCULO_INFORME_DIARIO_AGREGADO_METHOD implements IExecutorMethod

{
    /**
     * Reset on entry by openConnections, closeConnections and closeStatements, so it only ever
     * describes the latest step.
     */
    private String strError=null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null; 

    /**
     * Becomes true in setConnection and stays true; from then on no pool call is made in either
     * direction.
     */
    private  boolean bSetConnection = false;
    // Declaramos las variables de PreparedStatement
    private PreparedStatement ps=null;    
    // Pool de conexiones
    private  Pool refPool = Pool.getInstance();
    // Connection declaration
	private Connection conndbcenshp=null;       

	
	public void init(String strMethod, Vector vArgumentValues,
		   long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
	 this.strMethodName = strMethod;
	 this.vArguments = vArgumentValues;
	}
	
	/**
	 * Null is ignored; a pooled connection is handed back before the field is replaced, and the
	 * supplied connection is left open.
	 */
	public void setConnection (Connection conn)
	{
	 if (conn !=null)
	 {
	  closeConnections();
	  conndbcenshp=conn;
	  this.bSetConnection = true;
	 }
	}

	public Vector getMaxNumberOfRecords()
	{
	  	// Numero maximo de registros por cada query. 
		// Con 0 se obtienen todos los registros.
	  Vector vMaxNumberOfRecords=new Vector(1);
	  vMaxNumberOfRecords.add(0,new Integer(0));  
	  return vMaxNumberOfRecords;
	}
	
	/**
	 * Throws NullPointerException if called before a successful execute, because vResultSet is
	 * still null; an unknown name gives code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
	  if (strQueryName.equals("CENSHP_GET_FECHA_MEDIDAS_INFORME_DAGREGADO_QUERY"))
	   return (ResultSet)((Vector)vResultSet.get(0)).get(1);
	  else
	  throw new NameNotFoundException(13L, strQueryName);
	 }

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first frees the earlier statement together with its ResultSet; SQLExceptions are
	 * rewrapped with code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
	  try
	  {
	 	this.closeStatements();
	 	// PASO 1 : Prepara las PreparedStatement.
	 	this.prepare(nBrowseMode);
	 	// PASO 2 : Ejecuta las PreparedStatement con la informacion de vArguments.
	 	return executeQuerys();
	  }
	  catch (GcqsQuerySystemException ex)
	  {	
	   throw ex;
	  }
	  catch (SQLException ex)
	  {
	   throw new GcqsQuerySystemException(-1L, ex.toString());
	  }	  
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The new method name and arguments must be stored before prepare, which checks vArguments.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
	  try
	  {
		this.closeStatements();
 	 	// PASO 2 : Ejecuta las PreparedStatements con la informacion de vArguments.
		this.strMethodName = strMethod;
	  	this.vArguments = vArgumentsParam;
	 	// PASO 1 : Prepara las PreparedStatements.
	  	this.prepare(nBrowseMode);
	  	return executeQuerys();
	  }
	  catch (GcqsQuerySystemException ex)
	  {	
	   throw ex;
	  }
	  catch (SQLException ex)
	  {
	   throw new GcqsQuerySystemException(-1L, ex.toString());
	  }	  
	}

	public Vector getResults()
	{
	  return vResultSet;
	}

	/**
	 * Closes the statement, then releases the connection, and throws one SQLException carrying
	 * both messages, e.g. "Msg=a, Error code=904, State=B\r\nMsg=c\r\n"; ps is cleared regardless.
	 */
	public void closeStatements() throws SQLException
	{
	  strError = new String();
	  boolean bError = false;
	  try
	  {
	  	if (ps != null)
	  	ps.close();
	  }
	  catch (SQLException sqlex)
	  {
	  	strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +  sqlex.getSQLState() + "\r\n";
	  	bError = true;
	  }
	  ps = null;
	  // Kept aside because closeConnections starts strError afresh.
	  String strStmtError = strError;
	  boolean bConnOk = closeConnections();
	  strError = strStmtError + strError;
	  if (bError || !bConnOk)
	  	throw new SQLException(strError);
	}

	/**
	 * One argument block is required or code 6 is thrown; concurrency is always read-only, and the
	 * scroll type is the one passed in.
	 */
	private void prepare(int nBrowseMode) throws SQLException,  GcqsQuerySystemException
	{
	  // Debe haber un bloque de argumentos por cada query del metodo.
	  if (vArguments.size() != 1)
	  {		  
	    throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");                      
	  }
 	 // Prepara las PreparedStatements con la conexion.
  	  if (!openConnections())
  	   throw new SQLException(strError);
	  // The start date fills both placeholders: FEC_HOR_ACT runs from it to sysdate, and
	  // cod_part_mes_agr from Cenbdm_F_MesAgr of it to Cenbdm_F_MesAgr(SYSDATE).
	  ps= conndbcenshp.prepareStatement("SELECT MIN(FECHA) AS FECHA_DESDE "+
										"  FROM   CENBDM_MEDICION_S "+
										"  WHERE   COD_MEDIDA IN (SELECT COD_MEDIDA "+
										"   \t\t\t\t FROM CENBDT_V_SHP_MED_INFORME_DIA) "+  
										"  AND   FEC_HOR_ACT BETWEEN ? AND sysdate "+
										"  AND   cod_part_mes_agr BETWEEN Cenbdm_F_MesAgr(? ) AND Cenbdm_F_MesAgr(SYSDATE)", nBrowseMode,ResultSet.CONCUR_READ_ONLY);	               										   
	  // A limit of zero means every row is returned, consistent with getMaxNumberOfRecords.
	  ps.setMaxRows(0);
	}

	/**
	 * A connection already held is kept; a pool connection is requested only when none is held and
	 * none was injected, and a pool error yields false with its message.
	 */
	private boolean openConnections()
	{
	  boolean bOk = true;
	  strError = new String();

	  // IMPORTANTE : Configuracion Pool - Connection.
  	  // Si la conexion se ha pasado con setConnection no se toma del pool.
	  if (!this.bSetConnection) {
	   try
	      {
			 if (conndbcenshp==null) conndbcenshp=refPool.getConnection("dbcenshp","CENSHP_GC_GET_FECHA_INI_RECALCULO_INFORME_DIARIO_AGREGADO_METHOD");
	      }
	      catch (Exception excp)
	      {
	   	     strError = strError + "Msg=" + excp.getMessage() + "\r\n";
	   	     bOk = false;
	      }
		}  
	  return bOk;
	}

	/**
	 * Gives the connection back with the same pool name and owner used to obtain it, then clears
	 * the field so the next open fetches a fresh one.
	 */
	private boolean closeConnections()
	{
	  boolean bOk = true;
	  strError = new String();
	  if (!this.bSetConnection) 
	  {
	   try
	   {
 	     if (conndbcenshp!=null) refPool.freeConnection("dbcenshp","CENSHP_GC_GET_FECHA_INI_RECALCULO_INFORME_DIARIO_AGREGADO_METHOD", conndbcenshp);
	    }
	    catch (Exception excp)
	    {
	   	  strError = strError + "Msg=" + excp.getMessage() + "\r\n";
	   	  bOk = false;
	    }
	    conndbcenshp=null;
	  }
	  return bOk;      
	}

	/**
	 * The block must contain exactly one element (code 1), a String parsed by
	 * DateConverse.stringLargerToDate; a wrong type or a parse failure becomes code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	  {
	  try
	  {
	   Vector vResultSetAux = new Vector(1);  
	   Vector vQueryArgument;
	   vQueryArgument = (Vector)vArguments.get(0);
	   //Arguments
	   if(vQueryArgument.size()!=1)
	   {
		throw new GcqsQuerySystemException(1L, "Invalid number of arguments");      
	   }
	   
		//Cargamos los parametros de entrada sobre el query.
	   	   	  	  
	   ps.setTimestamp(1,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime()));	   
	   // Parsed again so the second placeholder receives the identical instant.
	   ps.setTimestamp(2,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime()));
		// IMPORTANTE : Prepara el numero de ResultSet que pertenecen al mismo Query.
		Vector vResultSetQuery = new Vector(2); 
		// IMPORTANTE : Nombre con el que getResultSet busca el ResultSet.
		vResultSetQuery.add(0,"CENSHP_GET_FECHA_MEDIDAS_INFORME_DAGREGADO_QUERY");
		// IMPORTANTE : Ejecutamos el ResultSet.
		vResultSetQuery.add(1,ps.executeQuery());
		 // IMPORTANTE : Se debe crear e insertar el ResultSet.
   	    vResultSetAux.add(0,vResultSetQuery);
       	// Stored only once the query has run, as [[query name, ResultSet]]; the ResultSet remains
       	// open until closeStatements closes ps.
       	vResultSet = vResultSetAux;
		return true;
      }
      catch (SQLException sqlex)
      {
      	// SQL errors map to -1, other unexpected exceptions to -2, and query-system errors pass
      	// through unchanged.
      	throw new GcqsQuerySystemException(-1L, sqlex.toString());    
      }
	  catch (GcqsQuerySystemException ex)
	  {
	  	throw ex;
	  }
	  catch (Exception ex)
	  {
	  	throw new GcqsQuerySystemException(-2L, ex.toString());
	  }
	}
}
