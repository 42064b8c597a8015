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
 * Runs three queries on one maintenance job: the detail, its comments and its history list.
 * Arguments come as three blocks in that order: block 0 holds one numeric String, block 1 a String
 * id and a String[] of values for the IN list, and block 2 one numeric String.
 */
public class CENOPE_MET_TRAB_MANT implements IExecutorMethod 
{
  private String strError=null;
  private String strMethodName=null;
  private Vector vArguments=null;
  private Vector vResultSet=null;
  private boolean bSetConnection=false;
  private String strLanguageUser=null;
  private PreparedStatement ps0=null;
  private PreparedStatement ps1=null;
  private PreparedStatement ps2=null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;
  
  /**
   *
   * Provides the necessary tools for the execution of the method
   *
   * @param strMethod Method name
   * @param vArgumentValues Arguments for the queries of the method
   * @param lUserId User Identifier
   * @param strUserName User name
   * @param lProfileId Profile identifier
   * @param strLanguage Language code
   * @param strCountry Country code
   */
  public void init(String strMethod,
                   Vector vArgumentValues,
                   long lUserId,
                   String strUserName,
                   long lProfileId,
                   String strLanguage,
                   String strCountry)
    {
      strMethodName=strMethod;
      // strLanguage must not be null, or toUpperCase throws.
      strLanguageUser=strLanguage.toUpperCase();
      vArguments=vArgumentValues;
    }
  
  /**
   *
   * Assigns a connection available as specific for the method operations
   *
   * @param conn java.sql.Connection Connection object.
   */
  public void setConnection(Connection conn)
    {
      if (conn!=null)
      {
        // Releases any pool connection held before adopting the caller's. Afterwards
        // openConnections and closeConnections leave it alone, and a null argument changes
        // nothing.
        closeConnections();
        conndbcenope = conn;
        bSetConnection=true;
      }
    }

  /**
   *
   * Gets the maximum number of records for each query of the method
   *
   * @return Vector with the maximum number of records
   * for each query of the method
   */
  public Vector getMaxNumberOfRecords()
    {
      // Not implemented
      Vector vMaxNumberOfRecords=new Vector(3);
      // One zero entry per query, in query order.
      vMaxNumberOfRecords.add(0, new Integer(0));
      vMaxNumberOfRecords.add(1, new Integer(0));
      vMaxNumberOfRecords.add(2, new Integer(0));
      return vMaxNumberOfRecords;
    }

  /**
   *
   * Gets the resultset belonging to the queryname
   *
   * @param strQueryName Query name within the method.
   * @throws NameNotFoundException in case the querid doesn't exist
   * in the method belonging to it.
   *
   * @return java.sql.ResultSet
   */
  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
    {
      if (strQueryName.equals("CENOPE_QRY_TRAB_MANT_DETAIL"))
        return (java.sql.ResultSet)(((Vector)vResultSet.get(0)).get(1));
      if (strQueryName.equals("CENOPE_QRY_TRAB_MANT_COMENTS"))
        return (java.sql.ResultSet)(((Vector)vResultSet.get(1)).get(1));
      if (strQueryName.equals("CENOPE_QRY_TRAB_MANT_HCO_LIST"))
        return (java.sql.ResultSet)(((Vector)vResultSet.get(2)).get(1));
      throw new NameNotFoundException(13L, strQueryName);
    }

  /**
   *
   * Method intented for executing all the queries of the method in
   * browse_mode_disabled browse mode
   *
   * @return true indicating that all the query objects have finished
   * with execution.
   * @throws GcqsQuerySystemException in case errors occur during
   * the execution
   */
  public boolean execute()
    throws GcqsQuerySystemException
    {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

  /**
   * Method intented for executing all the queries of the method in the
   * specified resultset mode.
   * @param nBrowseMode Browse mode
   * @return true indicating that all the query objects have finished
   * with execution.
   * @throws GcqsQuerySystemException in case errors occur during
   * the execution
   */
  public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException
    {
      try
      {
        closeStatements();
        prepare(nBrowseMode);
        return executeQuerys();
      }
      catch(GcqsQuerySystemException ex)
      {throw ex;}
      catch(SQLException ex)
      {throw new GcqsQuerySystemException(-1L,
                                          ex.toString());}
    }

  /**
   *
   * Method intented for executing all the queries of the method in
   * BROWSE_MODE_DISABLED browse mode.
   *
   * @param Arguments to execute the method queries.
   * @return true indicating that all the query objects have finished
   * with execution.
   * @throws GcqsQuerySystemException in case errors occur during
   * the execution
   */
  public boolean execute(String strMethod,
                         Vector vArgumentsParam)
    throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

  /**
   *
   * Method intented for executing all the queries of the method in
   * the specified resultset mode
   *
   * @param BrowseMode
   * @return true indicating that all the query objects have finished
   * with execution.
   * @throws GcqsQuerySystemException in case errors occur during
   * the execution.
   */
  public boolean execute(String strMethod,
                         Vector vArgumentsParam,
                         int nBrowseMode)
    throws GcqsQuerySystemException
    {
      try
      {
        strMethodName=strMethod;
        vArguments=vArgumentsParam;
        // Closes all three statements and a pooled connection before preparing again.
        closeStatements();
        prepare(nBrowseMode);
        return executeQuerys();
      }
      catch(GcqsQuerySystemException ex)
      {throw ex;}
      catch(SQLException ex)
      {throw new GcqsQuerySystemException(-1L,
                                          ex.toString());}
    }

  /**
   *
   * Method intended for getting a set of agrupated resultsets obtained after
   * the execution of the queries of the method.
   *
   * @return Vector of resultsets obtained after the execution the queries of
   * the method.
   */
  public Vector getResults()
    {return vResultSet;}

  /**
   *
   * Method intented for closing the statements of the method and, if they
   * aren't set by the invocator, close the connections of the method
   *
   * @throws SQLException if there are errors during the closing of connections
   * and close of statements.
   */
  public void closeStatements()
    throws SQLException
    {
      strError=new String();
      boolean bError=false;
      try{if (ps0!=null) ps0.close();}
      catch(SQLException sqlex)
      {
           strError=strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
           bError=true;
      }
      ps0=null;
      // Each statement is closed even when an earlier close failed; the messages accumulate in
      // strError.
      try{if (ps1!=null) ps1.close();}
      catch(SQLException sqlex)
      {
           strError=strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
           bError=true;
      }
      ps1=null;
      try{if (ps2!=null) ps2.close();}
      catch(SQLException sqlex)
      {
           strError=strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
           bError=true;
      }
      ps2=null;
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError==true||(bConnOk==false))
           throw new java.sql.SQLException(strError);
    }

  /**
   *
   * Method intended for preparing every statement of the method
   *
   * @param nBrowseMode Browse mode
   * @throws SQLException in case there are errors during
   * prepareStatement operations
   * @throws GcqsQuerySystemException in case there are errors in the
   * arguments passed to the method.
   *
   */
  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
    {
      // Validating if arguments size was correct
      if (vArguments.size() != 3)
        throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      if (openConnections()==false)
         throw new SQLException(strError);
      String sQueryToken0="SELECT ID_TRAB_MANT,    OPTIMIST_LOCK,    SEND_RELA_JEFE_TURNO,    SEND_RELA_OPERADOR,    FECHA_INICIO,    ESTADO,    CODIGO,    VERSION,    ENVIO_SGM,    POSICION,    (SELECT COD_FUNCIONAL || '-' || NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TMAN.POSICION) AS DES_POSICION,    TLF_POSICION,    CT,    ID_TIPO_TRAB,    ID_ORIGEN,    DESCRIPCION,    AFECTA_VALIDACION,    FECHA_FIN,    SOLICITUD_MOVILIZ,    PERSONA_RESP,    TLF_RESP,    (SELECT NAME FROM GCSS_USER WHERE USER_ID = TMAN.USUARIO) AS USUARIO,   DECODE((select cenbde_inventario.modelo from cenbde_inventario, cenbde_elementos   where cenbde_inventario.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario   and cenbde_elementos.id_secuencial_elementos = TMAN.POSICION),   (select valor from cenbdt_global_cte where global_cte = 'OPE_MODELO_ENAGAS'), 1, 0) as ES_ENAGAS,   TRAB_SOLITARIO,   (SELECT ELEM.COD_ESTADO_ACTIVO || ELEM.COD_ESTADO_BORRADO    FROM CENBDE_ELEMENTOS ELEM    WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = TMAN.POSICION) AS ESTADO_POSICION,    (SELECT ELE.COD_ESTADO_ACTIVO || ELE.COD_ESTADO_BORRADO    FROM CENBDE_ELEMENTOS ELE    WHERE ELE.ID_SECUENCIAL_ELEMENTOS = TMAN.CT) AS ESTADO_CT   FROM CENOPE_TRAB_MANT TMAN   WHERE ID_TRAB_MANT = ?";
      // The shown query text holds no LAN_i18N marker, so this call leaves it unchanged; a marker
      // would take the upper-cased language code from init.
      sQueryToken0 = replaceLanguage ( sQueryToken0, "LAN_i18N", strLanguageUser ); 
      ps0=conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps0.setMaxRows(0);
      String sQueryToken1="SELECT ID_TRAB_MANT,    OPTIMIST_LOCK,    ID_TRAB_MANT_COMENT,    FECHA_TS,    (SELECT NAME FROM GCSS_USER WHERE USER_ID = TMAN_COM.USUARIO    ) AS USUARIO,    COMENTARIO   FROM CENOPE_TRAB_MANT_COMENTARIOS TMAN_COM   WHERE ID_TRAB_MANT = ?   AND COMENT_OPERADOR IN (? )";
      sQueryToken1 = replaceLanguage ( sQueryToken1, "LAN_i18N", strLanguageUser ); 
      // This block is read, checked and bound here rather than in executeQuerys, since the
      // statement text depends on the array length.
      Vector vQueryArgument=(Vector)vArguments.get(1);
      if (vQueryArgument.size() != 2)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // The flag is raised just before the array cast, so a ClassCastException reports which value
      // had the wrong type: code 12 for the id String, 11 for the array.
      boolean bArrayExpected=false;
      try
      {
        bArrayExpected=false;
        String strArgument0=(String)vQueryArgument.get(0);
        bArrayExpected=true;
        String[] aArgument1=(String[])vQueryArgument.get(1);
        // An IN list needs at least one value, so an empty array is rejected with code 19.
        if (aArgument1.length==0) 
          throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
        // One placeholder per array element; three values give "?, ?, ?", so the clause becomes
        // "IN (?, ?, ? )".
        StringBuffer sbPlaceholders=new StringBuffer("?");
        for (int i=1; i<aArgument1.length; i++)
          sbPlaceholders.append(", ?");
        // replaceLanguage serves here as a plain text replace. The pattern must match the query
        // text exactly, including the space before the closing parenthesis, or the single
        // placeholder stays and the extra bindings would fail.
        ps1=conndbcenope.prepareStatement(replaceLanguage(sQueryToken1, "IN (? )", "IN (" + sbPlaceholders.toString() + " )"), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps1.setMaxRows(0);
        // Parameter 1 is the job id and the array values follow from index 2, so a two-element
        // array fills parameters 2 and 3.
        ps1.setString(1, strArgument0);
        for (int i=0; i<aArgument1.length; i++)
          ps1.setString(i + 2, aArgument1[i]);
      }
      catch(ClassCastException ex)
      {throw new GcqsQuerySystemException(bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value")+" was expected");}
      String sQueryToken2="SELECT ID_TRAB_MANT_HCO,    CREATE_DATE_TS,    ID_TRAB_MANT,    VERSION,    (SELECT NAME FROM GCSS_USER WHERE USER_ID = TMAN_HCO.USUARIO    ) AS USUARIO   FROM CENOPE_TRAB_MANT_HCO TMAN_HCO   WHERE ID_TRAB_MANT = ?";
      sQueryToken2 = replaceLanguage ( sQueryToken2, "LAN_i18N", strLanguageUser ); 
      ps2=conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps2.setMaxRows(0);
    }
  /**
   *
   * Replaces every occurrence of a pattern in the input with a new text
   *
   *@param aInput Original string.
   *@param aOldPattern Pattern to replace
   *@param aNewPattern New text to insert
   *
   */
  public static String replaceLanguage ( String aInput, String aOldPattern, String aNewPattern )
     {
         // Without this guard an empty pattern would match at every index and startIdx would never
         // advance, so the loop would not end.
         if ( aOldPattern.equals ( "" ) ) 
         {
             return aInput;
          }
         // a buffer for the result
         StringBuffer result = new StringBuffer();
         // the index of last character, that's not copied yet to result
         int startIdx = 0;
         int idxOld = 0;
         // Scanning resumes after each inserted text, so the new text is never searched again;
         // replacing "a" with "aa" in "aXa" gives "aaXaa".
         while ( ( idxOld = aInput.indexOf ( aOldPattern, startIdx ) ) >= 0 ) {
             // copy characters from startIdx to the old pattern to result
             result.append ( aInput.substring ( startIdx, idxOld ) );
             // append new pattern to result
             result.append ( aNewPattern );
             // set startIdx after the old pattern
             startIdx = idxOld + aOldPattern.length();
          }
         // append the rest of the input after the last old pattern occurence
         result.append ( aInput.substring ( startIdx ) );
         return result.toString();
     }
  
  /**
   *
   * Method intented for openning global connections of the method
   *
   * @return true connections opened
   * @return false there were errors during the opening of connections
   *
   */
  private boolean openConnections()
    {
      boolean bOk=true;
      strError=new String();
      if (bSetConnection==false)
      {
        // conndbcenope
        try
        {if (conndbcenope==null)
          conndbcenope=refPool.getConnection("dbcenope", "CENOPE_MET_TRAB_MANT");
        }
        catch (Exception excp)
        {strError=strError + "Msg=" + excp.getMessage() + "\r\n";
         bOk=false;}
      }
      return bOk;
    }

  /**
   *
   * Method intended for closing global connections of the method.
   *
   * @return true connections closed.
   * @return false there were errors during the closing of connections,
   * some connections would be yet open.
   *
   */
  private boolean closeConnections()
    {
      boolean bOk=true;
      strError=new String();
      if (bSetConnection==false)
      {
        // conndbcenope
        try
        {if (conndbcenope!=null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_TRAB_MANT", conndbcenope);
        }
        catch (Exception excp)
        {strError=strError + "Msg=" + excp.getMessage() + "\r\n";
         bOk=false;}
        // Cleared even when the release failed, so the next openConnections asks the pool again.
        conndbcenope=null;
      }
      return bOk;
    }

  /**
   *
   * Method for executing the queries of the method.
   * It returns a true value if the execution is done.
   *
   * @throws GcqsQuerySystemException
   *
   *
   * @return true executed
   */
  private boolean executeQuerys()
    throws GcqsQuerySystemException
    {
      try
      {
        // Query CENOPE_QRY_TRAB_MANT_DETAIL
        Vector vResultSetAux=new Vector(3);
        Vector vQueryArgument=(Vector)vArguments.get(0);
        if (vQueryArgument.size() != 1)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        // Parsed as a double and then truncated, so "7.0" binds 7; a non-numeric value is rethrown
        // with code -2.
        ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
        Vector vResultSetQuery=new Vector(2);
        vResultSetQuery.add(0, "CENOPE_QRY_TRAB_MANT_DETAIL");
        vResultSetQuery.add(1, ps0.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);
        // Query CENOPE_QRY_TRAB_MANT_COMENTS
        Vector vResultSetQuery1=new Vector(2);
        vResultSetQuery1.add(0, "CENOPE_QRY_TRAB_MANT_COMENTS");
        // ps1 was already bound in prepare, so block 1 is not read here.
        vResultSetQuery1.add(1, ps1.executeQuery());
        vResultSetAux.add(1, vResultSetQuery1);
        // Query CENOPE_QRY_TRAB_MANT_HCO_LIST
        vQueryArgument=(Vector)vArguments.get(2);
        if (vQueryArgument.size() != 1)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        ps2.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
        Vector vResultSetQuery2=new Vector(2);
        vResultSetQuery2.add(0, "CENOPE_QRY_TRAB_MANT_HCO_LIST");
        vResultSetQuery2.add(1, ps2.executeQuery());
        vResultSetAux.add(2, vResultSetQuery2);
        // Results are replaced only after all three queries ran, so a failure leaves the earlier
        // results in place.
        vResultSet=vResultSetAux;
        return true;
      }
      catch(SQLException sqlex)
      {throw new GcqsQuerySystemException(-1L, sqlex.toString());}
      catch(GcqsQuerySystemException ex)
      {throw ex;}
      catch(Exception ex)
      {throw new GcqsQuerySystemException(-2L, ex.toString());}
    }

}
