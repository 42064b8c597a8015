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
 * Runs one fixed report query on the pool "dbcenope" and returns its rows as one tab-separated
 * column named Registro.
 */
public class CENOPE_MET_INTERFASE_BO_REP_T_GRNDISP
	implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;

  private boolean bSetConnection = false;
  private PreparedStatement preparedStatement = null;
  private Pool refPool = Pool.getInstance();
  private Connection dbConnection = null;


  /**
   * <i>IExecutorMethod</i> implementation.
   * This method is run just after the creation of an <i>ExecutorMethod</i> 
   * object.
   *
   * @param	strMethod			The name of the method to execute.
   * @param    vArgumentValues		A vector containing the arguments 
   *			     				to use when creating the <i>ExecutorMethod</i> 
   * 			     				object.
   * @param	lUserId				The user identificator in the current session.
   * @param	strUserName			The user name in the current session.
   * @param	lProfileId			The user's profile identificator in the current session.
   * @param	strLanguage			The language in the current session.
   * @param	strCountry			The country code in the current session.
   */
  public void init(String strMethod, Vector vArgumentValues
			 , long lUserId, String strUserName, long lProfileId
			 , String strLanguage, String strCountry) {
    strMethodName	= strMethod;
    vArguments		= vArgumentValues;
  }

  /**
   * <i>IExecutorMethod</i> implementation.
   * This method allows setting a connection provided by caller.
   *
   * @param	conn				A connection previously obtainede by the caller.
   */
  public void setConnection(Connection conn) {
	// A null connection is ignored. Any pooled connection is freed first so it is not lost when
	// overwritten. From then on this object never returns the caller's connection to the pool.
	if(conn != null) {
	  closeConnections();
      dbConnection	  = conn;
      bSetConnection  = true;
	}
  }

  /**
   * Return the maximum number of records for queries.
   * @return	Vector containing the Integer values.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Zero means no row limit, matching setMaxRows(0) on the statement.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Return the <i>ResultSet</i> for a specific query.
   *
   * @param		strQueryName	The name of the query.
   *
   * @return    ResultSet			The <i>ResultSet</i> obtained from the query.
   *
   * @throws	NameNotFoundException
   *      						The specified name was not found in a vector of 
   *      						results.
   */
  public ResultSet getResultSet(String strQueryName)
	  					throws NameNotFoundException {
    // Only this exact name is accepted. Any other name, including different case, raises code 13.
    if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_GRNDISP")){
      // Valid only after a successful execute. Entry 0 holds the query name at index 0 and its
      // ResultSet at index 1.
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }	else {
      throw new NameNotFoundException(13L, strQueryName);
    }
  }

  /**
   * Execute a block of queries.
   *
   * @return	true, if the execution was OK; false, otherwise.
   *
   * @throws	GcqsQuerySystemException
   *    						An error occurred in the execution.
   */
  public boolean execute()
    			throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Execute a block of queries.
   *
   * @param      nBrowseMode	The kind of browse mode of result.
   *
   * @return	true, if the execution was OK; false, otherwise.
   *
   * @throws	GcqsQuerySystemException
   *    						An error occurred in the execution.
   */
  public boolean execute(int nBrowseMode)
    			throws GcqsQuerySystemException {
  	try {
  		closeStatements();
  		prepare(nBrowseMode);
  		return executeQuerys();	
  	} catch (GcqsQuerySystemException ex) {
  		// Rethrown unchanged so its own error code survives. Only SQLException is mapped to -1.
  		throw ex;
  	} catch (SQLException ex) {
  		throw new GcqsQuerySystemException(-1L
  														, ex.toString());
  	} 
  }

  /**
   * Execute a block of queries.
   * This method changes the Connection opened initially.
   *
   * @param    strMethod			Name of the method.
   * @param      vArgumentsParam	A vector with the argument values.
   *
   * @return	true, if the execution was OK; false, otherwise.
   *
   * @throws	GcqsQuerySystemException
   *    						An error occurred in the execution.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam)
    			throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Execute a block of queries.
   * This method changes the Connection opened initially.
   *
   * @param 	strMethod			Name of the method.
   * @param 	vArgumentsParam	A vector with the argument values.
   * @param      nBrowseMode		The kind of browse mode of result.
   *
   * @return	true, if the execution was OK; false, otherwise.
   *
   * @throws	GcqsQuerySystemException
   *    						An error occurred in the execution.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    			throws GcqsQuerySystemException {
  	try {
  		// Closes the previous statement, which also closes its ResultSet, and frees a pooled
  		// connection. Each run therefore takes a fresh connection from the pool.
  		closeStatements();	
  		strMethodName	= strMethod;
  		vArguments		= vArgumentsParam;
  		prepare(nBrowseMode);	
  		return executeQuerys();
  	} catch (GcqsQuerySystemException ex) {
  		throw ex;
  	} catch (SQLException ex) {
  		throw new GcqsQuerySystemException(-1L
  										  , ex.toString());
  	} 
  }

  /**
   * Return the vector of the results.
   *
   * @return	Vector			Executed queries data.
   */
  public Vector getResults() {
    return vResultSet;
  }

  /**
   * Close (desactivate) statement object and private connections.
   * The caller doesn't release a conecction object provided by itself.
   * That must be do it by the caller externally.
   *
   * @throws	SQLException
   *     						Failed during the close operation on the statement object.
   */	
  public void closeStatements() throws SQLException {
      strError  = new String();
      boolean	bError  = false;

      // Close all prepared statements.
      try {
          if (preparedStatement != null) preparedStatement.close();
      }
      catch (java.sql.SQLException sqlex)	{
          strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="+ sqlex.getSQLState() +"\r\n";
          bError	  = true;
      }
      // Cleared even when close fails, so a later run never reuses a broken statement.
      preparedStatement = null;

      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || (!bConnOk))	throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{

    // Exactly one argument block, one per query in this method.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L
      								,"Arguments blocks and number queries do not match");
    }   
	
	if (!openConnections()) throw new SQLException(strError);

    Vector vQueryArgument;
    vQueryArgument = (Vector)vArguments.get(0);
    // The SQL has no placeholders, so the single block must be empty.
    if (vQueryArgument.size() != 0){
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }

    PatternTemplateSQL 	   	patternSQL 								= null;
    boolean 			   	bArrayExpected 							= false;


    try {
            // Fields are joined with chr(9) separators. The value uses up to 9 integer and 6
            // decimal digits: 12.5 becomes "12.500000" with '.' as decimal character, and trim
            // drops the sign position. Larger values come out as '#'. The nvl takes the
            // disposition function_type and falls back to the first inventory characteristic when
            // it is null. The row window runs from midnight minus the parameter day count up to
            // today's midnight: with a count of 1, it covers yesterday plus exactly midnight
            // today.
            patternSQL = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| " +
					"nvl((select function_type from cenope_disposition_elem a, " +
							"cenbdm_medicion_s b, cenbdt_bo_config_medidas d " + 
							"where d.id_elemento = melem.id_secuencial_elementos " +
							"and d.cod_config = 4019 /* Param Asseto en Vigor */ " +
							"and b.cod_medida = d.cod_medida " +
							"and b.fecha = mc.fecha " +
							"and a.id_secuencial_elementos = melem.id_secuencial_elementos " +
							"and a.id_sec_disposition = b.valor ), " + 
					    "(select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, " +
							"cenbde_valor_carac_tipo b " +
							"where b.id_secuencial_inventario = melem.id_secuencial_inventario " +
							"and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param " + 
						                           "where cod_clave = 4010) " + 
							"and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))" +
						"||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || " +
						"TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro " +
					"from " + 
						"(select cod_medida, a.id_secuencial_elementos, " +
								"decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo " +
																"from cenbdt_REF_cod_param where cod_clave = 4006), " +
														"b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, " +
								"a.cod_funcional, a.id_secuencial_inventario,cod_origen " +
							"from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b " +
							"where med.cod_config = 3357 /* Param Indicadores. N\u00famero de Disparos por Grupo [Actual]per Gruppo */ " +
							"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS " + 
							"and a.cod_funcional_padre = b.cod_funcional ) melem, " +
						"cenbdm_medicion_s mc " +
					"where mc.COD_MEDIDA = melem.COD_MEDIDA and " +
							"mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER " +
											"( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) " +
							"and trunc(sysdate, 'DD')");

            try {
               preparedStatement = dbConnection.prepareStatement(patternSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
               // Zero means no JDBC row limit.
               preparedStatement.setMaxRows(0);
            }
            catch (NotEnoughArgumentsException neaex) {
                // Turned into SQLException so execute reports it as -1.
                throw new SQLException(neaex.toString());
            }
    }
    catch (ClassCastException ex) {
       // With bArrayExpected false, a cast failure is reported as code 12.
       throw new GcqsQuerySystemException((bArrayExpected ?
                                       11L :
                                       12L)
                                      , (bArrayExpected ? "An array value" :
                                         "A primitive value") + " was expected");
        }
	}

  private boolean openConnections() {
	boolean bOk     = true;
    strError   		= new String();

    // Note: If it is provided, dbConnection was already set.
    if (!bSetConnection) {
      try {
        // An already held pooled connection is reused, not requested again.
        if (dbConnection == null)
              dbConnection  = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRNDISP");
      }
      catch (java.lang.Exception excp) {
        strError   += "Msg=" + excp.getMessage() + "\r\n";
        bOk         = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
	boolean bOk     = true;
    strError   		= new String();

	// Close all private connections (taken by this object).
    // (Note: If they were provided, they are not closed).
    if (!bSetConnection) {
      try {
        // Only connections taken from the pool are freed. A provided one stays open for the
        // caller.
        if (dbConnection != null)
              refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRNDISP", dbConnection);
      }
      catch (java.lang.Exception excp) {
        strError   += "Msg=" + excp.getMessage() + "\r\n";
        bOk         = false;
      }
      // Cleared even if freeing fails, so the next open asks the pool again.
      dbConnection  = null;
    }
    return bOk;
  }

  private boolean executeQuerys () throws GcqsQuerySystemException {
  	try {	
  		Vector vResultSetAux;
  		Vector vResultSetQuery;
  		vResultSetAux = new Vector(1);
		vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_T_GRNDISP");
		vResultSetQuery.add(1, preparedStatement.executeQuery());
		vResultSetAux.add(0, vResultSetQuery);
  		// Replaced only after executeQuery succeeds. A failed run leaves earlier results in place.
  		vResultSet = vResultSetAux;
		return true;
  	} catch (SQLException sqlex) {
  		// SQL errors map to -1, anything else to -2.
  		throw new GcqsQuerySystemException(-1L
  										  , sqlex.toString());
  	} catch (Exception ex) {
  		throw new GcqsQuerySystemException(-2L
  										  , ex.toString());
  	}
  	
  }

}
