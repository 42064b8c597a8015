/*
 * Runs one fixed, parameterised SQL query that lists documents with their document type,
 * beneficiary view, argument type and the element tree they hang from, and returns the open
 * ResultSet under the query name. A caller supplies the method name and argument blocks through
 * init or an execute overload. Each execute closes the previous statement, then prepare checks the
 * single block of nine strings, gets a connection and binds them, and executeQuerys stores the
 * result. bSetConnection decides whether the connection is pooled and freed here or supplied and
 * owned by the caller. getResultSet and getResults read what the last successful execute stored.
 */
package com.cydenex.ocen.sap.qs;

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

public class CENSAP_VC_DOCUMENTS_LISTA implements IExecutorMethod {
  //Variables globales
  private String strError=null;
  private String strMethodName=null;
  private Vector vArguments=null;
  /**
   * One-element vector holding a pair: the query name and its ResultSet.
   */
  private Vector vResultSet=null;
  /**
   * True once setConnection gets a non-null connection; from then on this class neither takes nor
   * frees connections.
   */
  private boolean bSetConnection=false;
  /**
   * Closing this statement also closes the ResultSet held in vResultSet, so each new execute
   * invalidates the previous result.
   */
  private PreparedStatement statement=null;
  private Pool refPool;
  private Connection connection=null;

  public CENSAP_VC_DOCUMENTS_LISTA()
  {
    refPool=Pool.getInstance();
  }

//- INTERFAZ IExecutorMethod -------------------------------------------------------------------------------------

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName=strMethod;
    vArguments=vArgumentValues;
  }    

//----------------------------------------------------------------------------------------------------------------

  public void setConnection(Connection conn)
  {
    // A null connection is ignored, leaving the current connection and mode as they are.
    if (conn!=null)
    {
      // While still in pooled mode, this returns any held pool connection before the caller's
      // connection replaces it.
      closeConnections();
      connection=conn;
      bSetConnection=true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    // Reports a single limit of 0, the same value prepare passes to setMaxRows, where JDBC reads 0
    // as no limit.
    Vector vMaxNumberOfRecords=new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Only this exact name is accepted and any other raises error 13; valid only after a
    // successful execute has filled vResultSet.
    if (strQueryName.equals("CENSAP_VC_DOCUMENTS_LISTA"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Frees the previous statement and any pooled connection, so each run gets a fresh pooled
      // connection.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      // SQL failures from closing or preparing become code -1.
      throw new GcqsQuerySystemException(-1,ex.toString());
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
      closeStatements();

      // The new method name and arguments replace those given to init.
      strMethodName=strMethod;
      vArguments=vArgumentsParam;
      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    strError=new String();
  
    boolean bError=false;
    try
    {
      if (statement!=null) statement.close();
    }
    catch(SQLException sqlex)
    {
      strError+="Msg="+sqlex.getMessage()+
                ", Error code="+sqlex.getErrorCode()+
                ", State="+sqlex.getSQLState()+
                "\r\n";

      bError=true;
    }


    
    // Cleared even when close failed, so the same statement is not closed again.
    statement=null;


    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError, so the statement error is saved just before and put back
    // in front afterwards.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) throw new SQLException(strError);
  }

 
//--------------------------------------------------------------------------------------------------------------------

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is allowed, matching the single query.
    if (vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

    // The connection is taken before the nine-argument check, so a bad block leaves it held until
    // the next closeStatements.
    if (!openConnections()) throw new SQLException(strError);

    Vector vQueryArgument=(Vector)vArguments.get(0);
    if (vQueryArgument.size()!=9) throw new GcqsQuerySystemException(1,"Invalid number of arguments");

    boolean bArrayExpected=false;
    try
    {
      // Each filter is skipped when its flag is 0. For example, arguments 2 and 3 of "0" and "7"
      // match every argument type, while "1" and "7" keep only type 7. Dates must be YYYY-MM-DD
      // text.
      String strSQL=(
 "SELECT DOC.ID_DOCUMENT,   \t TDOC.DESCRIPCION AS TYPE_DOCUMENT,   \t DOC.BENEFICIARY,   \t DOC.TYPE_BENEFICIARY,   \t TBEN.VISTA,   \t DOC.EMISSION_DATE,   \t DOC.NUM_DOCUMENT,   \t DOC.INITIAL_DATE,   \t DOC.END_DATE,   \t DOC.ACTIVE,   \t DECODE( DOC.DESCRIPTION, NULL, '', SUBSTR(DOC.DESCRIPTION, 0 , 50)) AS DESCRIPTION,   \t DOC.OPTIMIST_LOCK,   \t TARG.DESCRIPCION AS TYPE_ARGUMENT,   \t TARG.ORDEN AS ORDER_ARGUMENT,    DECODE(ELEM.COD_TIPO_ELEMENTO, ? , ELEM.NOM_FUNCIONAL, '') AS DERIVACION,    DECODE(ELEM.COD_TIPO_ELEMENTO, ? , ELEM.COD_FUNCIONAL, '') AS COD_DERIVACION    FROM CENSAP_VC_DOCUMENT DOC,   \t CENBDT_V_SAP_VC_TYPE_DOCUMENT TDOC,   \t CENBDT_V_SAP_VC_TYPE_ARGUMENT TARG,   \t CENBDT_V_SAP_VC_TBENEFICIARY TBEN,   \t CENSAP_VC_DOCUMENT_ARG ARG,    (select id_Secuencial_elementos, id_secuencial_inventario, NOM_FUNCIONAL, COD_TIPO_ELEMENTO, COD_FUNCIONAL   \t FROM CENBDE_V_ELEMENTOS   \t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?   \t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) ELEM   WHERE DOC.TYPE_DOCUMENT = TDOC.CODIGO    AND TBEN.CODIGO (+) = DOC.TYPE_BENEFICIARY    AND DOC.ID_NODE = ELEM.ID_SECUENCIAL_ELEMENTOS    AND ARG.ID_DOCUMENT = DOC.ID_DOCUMENT    AND TARG.CODIGO = ARG.TYPE_ARGUMENT    AND ( 0 = ? OR TARG.CODIGO = ? )    AND ( 0 = ? OR DOC.ACTIVE = ? )    AND ( 0 = ? OR EMISSION_DATE BETWEEN TO_DATE(?, 'YYYY-MM-DD') AND TO_DATE(?, 'YYYY-MM-DD') )"
      );

      // Each argument is cast to String; a non-String value throws ClassCastException and, with
      // bArrayExpected false, is reported as error 12.
      bArrayExpected=false; String strArg0=(String)vQueryArgument.get(0);
      bArrayExpected=false; String strArg1=(String)vQueryArgument.get(1);
      bArrayExpected=false; String strArg2=(String)vQueryArgument.get(2);
      bArrayExpected=false; String strArg3=(String)vQueryArgument.get(3);
      bArrayExpected=false; String strArg4=(String)vQueryArgument.get(4);
      bArrayExpected=false; String strArg5=(String)vQueryArgument.get(5);
      bArrayExpected=false; String strArg6=(String)vQueryArgument.get(6);
      bArrayExpected=false; String strArg7=(String)vQueryArgument.get(7);
      bArrayExpected=false; String strArg8=(String)vQueryArgument.get(8);

      statement=connection.prepareStatement(strSQL,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
      statement.setMaxRows(0);
      // strArg0 fills both DECODE placeholders because both derived columns compare the element
      // type with the same code.
      statement.setString(1,strArg0);
      statement.setString(2,strArg0);
      // Binds the start element id for the CONNECT BY tree; the following pairs are flag and
      // value, and the last three are the date flag, the start date and the end date.
      statement.setString(3,strArg1);
      statement.setString(4,strArg2);
      statement.setString(5,strArg3);
      statement.setString(6,strArg4);
      statement.setString(7,strArg5);
      statement.setString(8,strArg6);
      statement.setString(9,strArg7);
      statement.setString(10,strArg8);
    }
    catch(ClassCastException ex)
    {
      throw new GcqsQuerySystemException(bArrayExpected?11:12,(bArrayExpected?"An array value":"A primitive value")+" was expected");
    }
  }

  private boolean openConnections()
  {
    boolean bOk=true;
    strError=new String();

    if (!bSetConnection)
    {
      try
      {
        // Reuses a connection still held from earlier; the pool is asked only when none is held.
        if (connection==null) connection=refPool.getConnection("dbcensap","CENSAP_VC_DOCUMENTS_LISTA");
      }
      catch(Exception excp)
      {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk=true;
    strError=new String();

    if (!bSetConnection)
    {
      try
      {
        // Only pooled connections are returned; a caller-supplied one is left open.
        if (connection!=null) refPool.freeConnection("dbcensap","CENSAP_VC_DOCUMENTS_LISTA",connection);
      }
      catch(Exception excp)
      {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
      // Cleared even when freeing failed, so the next open asks the pool again.
      connection=null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux=new Vector(1);
      Vector vResultSetQuery=new Vector(2);
      vResultSetQuery.add(0,"CENSAP_VC_DOCUMENTS_LISTA");
      // The ResultSet stays open for the caller and lives only until the next closeStatements.
      vResultSetQuery.add(1,statement.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      // vResultSet is replaced only after executeQuery has returned.
      vResultSet=vResultSetAux;
      return true;
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch(Exception ex)
    {
      // Any other failure, such as a null statement, becomes code -2.
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
  }
  

}
