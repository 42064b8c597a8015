/*
 * Runs one fixed Oracle query that takes no parameters and returns, for every measurement
 * configured under code 3625, one text column Registro per reading in a trailing window of days.
 * Callers store the argument blocks through init or the two-argument execute, call execute, and
 * then read the ResultSet through getResultSet or getResults. Each execute first closes the
 * previous statement and returns the pooled connection. Then prepare takes a connection again and
 * builds the statement, and executeQuerys runs it. The connection comes from the dbcenope pool
 * unless setConnection supplied one, which the class then never frees to the pool.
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
 * MET_INTERFASE_BO_H_GRENERAB is the method that is going to  execute the Query CENOPE_QRY_INTERFASE_BO_H_GRENERAB that obtains 
 * the measurements of the configured units as tab-separated records.
 */
public class CENOPE_MET_INTERFASE_BO_H_GRENERAB implements IExecutorMethod
{
  //Declaring class attributes
  private String strError;
	private String strMethodName;
	/**
	 * Argument blocks, one per query; prepare requires exactly one block, and that block must be
	 * an empty Vector because the query has no parameters.
	 */
	private Vector vArguments;
  /**
   * One entry per query, each a two-element Vector of query name and open ResultSet; null until
   * the first successful execute.
   */
  private Vector vResultSet;
	/**
	 * Set once setConnection gets a non-null connection and never cleared, so from then on
	 * openConnections and closeConnections leave conndbcenope alone and the caller owns it.
	 */
	private boolean bSetConnection;

  //Declaring QRY attributes and variables
  private PreparedStatement	ps0;
  private Pool refPool = Pool.getInstance();
  /**
   * Either a pooled connection, taken in openConnections and then freed and nulled in
   * closeConnections, or the caller's connection from setConnection.
   */
  private Connection conndbcenope;

  /**
   * Only the method name and argument blocks are kept; the user, profile and locale values are not
   * stored.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId,String strUserName, long lProfileId,String strLanguage, String strCountry)
  {  
		strMethodName = strMethod;
    vArguments = vArgumentValues;

  }

	public void setConnection(Connection conn)
  {
    if (conn != null)
    {
        // Runs while bSetConnection is still false, so a pooled connection held from before goes
        // back to the pool before it is overwritten; the failure result is ignored.
        closeConnections();
        
        conndbcenope = conn;
        bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);

    // A single limit of zero, matching setMaxRows(0) in prepare, where zero means no row limit in
    // JDBC.
    vMaxNumberOfRecords.add(0,new Integer(0));
    
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // The name must match exactly, case included; the ResultSet is index 1 of the first entry
    // built by executeQuerys and is usable only after a successful execute and before the next
    // closeStatements.
    if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_GRENERAB"))
    return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
  else
     throw new NameNotFoundException(13L,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing first releases what a previous run left open; closing the statement also closes
      // the ResultSet a caller got from it, so earlier results must be read before executing
      // again.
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
      // Failures to close, open or prepare all arrive here as SQLException and are reported with
      // code -1.
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Runs before the new name and arguments are stored, so a close failure leaves the previous
      // arguments in place.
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
    catch (SQLException ex)
    {
        throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws SQLException
  {
		// strError is shared with openConnections and closeConnections, and each of them resets
		// it.
		strError = new String();
    boolean bError = false;

    try
    {
      if (ps0 != null)
				   ps0.close();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Cleared even when close failed, so the next prepare always builds a new statement.
    ps0 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
        throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    PatternTemplateSQL ptSQL0;
		int nNumberOfParameters = 0;

    // A single block is required because there is one query; an empty vArguments or two blocks
    // gives code 6.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

    if (!openConnections())
        throw new SQLException(strError);

    // The connection is already held here, so if this check fails the connection stays held until
    // the next closeStatements.
    Vector vQueryArgument = (Vector)vArguments.get(0);
    // nNumberOfParameters is zero, so a block holding any value gives code 1.
    if(vQueryArgument.size() != nNumberOfParameters)
    throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
     
    boolean bArrayExpected = false;

    try
    {
        // If the row at key 79 holds 3, readings from midnight three days back through midnight
        // today, both ends included, are selected. The second field is the function type of the
        // disposition whose id equals the code 4021 measurement at the same timestamp, or else the
        // first characteristic value for the element's inventory whose type is the code at key
        // 4010. A value of 12.5 is formatted and trimmed to 12.500000, using the session's decimal
        // character, and the timestamp reads YYYYMMDDHH24:MI:SS.
        ptSQL0 = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| "
                                       +"nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, "
                                       +"cenbdt_bo_config_medidas d where "
                                       +"d.id_elemento = melem.id_secuencial_elementos and "
                                       +"d.cod_config = 4021 /* Param Asseto en Vigor Hidro*/ and "
                                       +"b.cod_medida = d.cod_medida and "
                                       +"b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and "
                                       +"a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from "
                                       +"cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where "
                                       +"b.id_secuencial_inventario = melem.id_secuencial_inventario and "
                                       +"b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and "
                                       +"b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)||" 
                                       +" cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from "
                                       +"(select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, "
                                       +"a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, "
                                       +"cenbde_elementos a, cenbde_elementos b where med.cod_config = 3625 /* Param Indicadores. Energ Absorbida Bombeo por Grupo [Actual]per Gruppo */ and "
                                       +"med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and "
                                       +"a.cod_funcional_padre = b.cod_funcional ) melem, "
                                       +"cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( "
                                       +"SELECT TO_NUMBER ( CODIGO ) "
                                       +"FROM CENBDT_REF_COD_PARAM "
                                       +"WHERE COD_CLAVE = 79 "
                                       +") and trunc(sysdate, 'DD')");  
        try
        {
               
            // The statement is always read-only, and the browse mode sets whether it can scroll. A
            // NotEnoughArgumentsException from getCompleteForm becomes an SQLException, which
            // execute reports with code -1.
            ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            
            ps0.setMaxRows(0);
        }
        catch (NotEnoughArgumentsException neaex)
        {
          throw new SQLException(neaex.toString());
        }
    }
    catch (ClassCastException ex)
    {
      throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,(bArrayExpected ? "An array value" : "A primitive value")+ " was expected");
    }
  }

   private boolean openConnections()
  {
    boolean bOk = true;

    strError =  new String();

    // With a caller-supplied connection nothing is taken and the result is true.
    if (!bSetConnection)
    {
        try
        {
          if (conndbcenope == null)
              conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_H_GRENERAB");
        }
        catch (Exception excp)
        {
          // The pool's failure text is kept for prepare, which throws it as an SQLException.
          strError += "Msg=" + excp.getMessage() + "\r\n";

          bOk = false;
        }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;

    strError =  new String();

    if (!bSetConnection)
    {
      try
      {
        // Freed under the same pool and client names that were used to take it.
        if (conndbcenope != null)
           refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_H_GRENERAB",conndbcenope);            
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";

        bOk = false;
      }

      // Nulled even if freeing failed, so the same connection is not freed a second time.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
 
   try
		{
                  int nQueryNumber = 0;
                  // Sized for the single query; index nQueryNumber 0 is the position getResultSet
                  // reads.
                  Vector vResultSetAux = new Vector(1);
                  Vector vResultSetQuery = null;

                  vResultSetQuery = new Vector(2);
                  vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_H_GRENERAB");
                  // The ResultSet is handed over unread and stays tied to ps0 and the held
                  // connection.
                  vResultSetQuery.add(1,ps0.executeQuery());
                  vResultSetAux.add(nQueryNumber++,vResultSetQuery);

            // Assigned only after the query succeeds, so on failure vResultSet keeps its previous
            // vector.
            vResultSet = vResultSetAux;
		}
		catch (SQLException sqlex)
		{
                  throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
    catch (Exception ex)
		{
                  // Any failure other than SQLException gets code -2, which keeps it apart from
                  // SQL errors at -1.
                  throw new GcqsQuerySystemException(-2L,ex.toString());
		}
    

    return true;
  }
}
