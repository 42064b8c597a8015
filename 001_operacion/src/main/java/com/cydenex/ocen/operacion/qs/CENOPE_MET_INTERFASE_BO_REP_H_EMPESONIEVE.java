/*
 * Runs one fixed, parameterless query and returns one text column, Registro, for each configured
 * measurement element. Each value joins the element id, the formatted value and its timestamp,
 * taken from a window of days that ends at today's midnight. init or an execute overload supplies
 * the method name and argument blocks. execute then releases the previous statement and
 * connection, prepare validates the arguments, takes a pooled connection and prepares the SQL, and
 * executeQuerys keeps the open ResultSet for getResultSet and getResults. The ResultSet remains
 * open, and the pooled connection held, until the next execute or closeStatements.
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

////////////////////////////////////////////////////////////////////////////////////
public class CENOPE_MET_INTERFASE_BO_REP_H_EMPESONIEVE implements IExecutorMethod{

private String strError=null;
private String strMethodName=null;
private Vector vArguments =null;
/**
 * A single entry holding the query name and its open ResultSet; null before the first successful
 * execute, which getResultSet relies on.
 */
private Vector vResultSet=null;
/**
 * When true, the pool is no longer used and the open and close helpers skip the connection,
 * leaving its closing to the caller that supplied it.
 */
private boolean bSetConnection=false;

private PreparedStatement ps0=null;

private Pool refPool=Pool.getInstance();
private Connection conndbcenope=null;


/**
 * Method "init".
 *
 * @param strMethod The method name
 * @param vArgumentValues The vectors with mapped blocks and query information
 * @param lUserId The user identifier
 * @param strUserName The user name
 * @param lProfileId The user profile identifier
 * @param strLanguage The language
 * @param strCountry The country
 */
public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
{
strMethodName = strMethod;
vArguments = vArgumentValues;
}

/**
 * Method "setConnection".
 * <br>The method invoked if the user want set database connection .
 *
 * @param conn The database connection
 *
 */


public void setConnection(Connection conn)
{

  if (conn!=null)
  {
  // bSetConnection is still false here, so any pooled connection already held is returned before
  // the caller's connection takes its place; null is ignored.
  closeConnections();
  conndbcenope=conn;
  bSetConnection=true;
  }
}

public Vector getMaxNumberOfRecords()
{
   Vector vMaxNumberOfRecords=new Vector(1);
   vMaxNumberOfRecords.add(0,new Integer(0));
   return vMaxNumberOfRecords;
}

public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
{
   // This is the only accepted query name; the ResultSet is at index 1 of the entry built by
   // executeQuerys.
   if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_H_EMPESONIEVE"))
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
  // Closing first releases the old statement with its ResultSet and returns the pooled connection,
  // so every run takes a new connection from the pool.
  closeStatements();
  prepare(nBrowseMode);
  return executeQuerys();
  }
  catch (GcqsQuerySystemException ex){throw ex;}
  catch (SQLException ex){throw new GcqsQuerySystemException(-1,ex.toString());}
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
  strMethodName=strMethod;
  vArguments=vArgumentsParam;
  prepare(nBrowseMode);
  return executeQuerys();
  }
  catch (GcqsQuerySystemException ex){throw ex;}
  catch (SQLException ex){throw new GcqsQuerySystemException(-1,ex.toString());}
}

public Vector getResults()
{
return vResultSet;
}

public void closeStatements() throws SQLException
{
  strError= new String();
 
  boolean bError= false;
  try
  {
  if (ps0!=null)
   ps0.close();
  }
   catch (SQLException sqlex)
  {
   strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+
   "\r\n";
   bError=true;
  }
 
 
  ps0=null;
 
  // The connection is released even when a statement failed to close; either failure ends
  // in one SQLException.
  String strStmtError = strError;
  boolean bConnOk = closeConnections();
  // strError is reset inside closeConnections, hence the saved copy; a failed close and a failed
  // release together give two Msg lines in one SQLException.
  strError = strStmtError + strError;
  if ((!bError)&&(bConnOk))
   return;
  else throw new SQLException(strError);

}

private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
{

  Vector vQueryArgument=null;
  
 
  // One argument block per query is required; the check precedes opening a connection, so a
  // mismatch holds none.
  if (vArguments.size()!=1)
    throw new GcqsQuerySystemException(6,
    "Arguments blocks and number queries do not match");

 
 
  // open connection with datababse
if (!openConnections())
  throw new SQLException(strError);
 


  vQueryArgument=(Vector)vArguments.get(0);

  // The SQL takes no parameters, so the block must be empty; failing here leaves the just-opened
  // connection held until the next closeStatements.
  if(vQueryArgument.size()!=0)
     throw new GcqsQuerySystemException(1,
     "Invalid number of arguments");

  boolean bArrayExpected=false;
  
  try
  {
      
// Produces element id, tab (CHR 9), the value formatted with up to nine integer and six decimal
// digits and trimmed, tab, and the date as YYYYMMDDHH24:MI:SS (CHR 58 is a colon), for measures
// under code 3641. The window is inclusive: a day count of 3 under COD_CLAVE 79 returns rows from
// three days before today's midnight up to that midnight.
PatternTemplateSQL ptSQL0=new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS"+
"|| chr(9) || trim(to_char(mc.VALOR,'999999999D999999')) "+
"|| chr(9) || TO_CHAR (mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) "+
"|| 'MI' || CHR ( 58 ) || 'SS' ) as Registro "+
"from "+
"("+
"select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen "+  
"from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "+
"where med.cod_config =3641 /* Param Indicadores. Peso Nieve por Embalse [Actual] per Nodi Idrolici */ "+
"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS "+
"and a.cod_funcional_padre = b.cod_funcional "+
") "+
"melem, "+
"cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA "+
"and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
      
      

  try
  {
   // nBrowseMode is passed as the JDBC result set type, read-only; a template error is rethrown as
   // an SQLException, which execute reports as code -1.
   ps0=conndbcenope.prepareStatement (ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
   ps0.setMaxRows(0);
 
  }
   catch (NotEnoughArgumentsException neaex){throw new SQLException(neaex.toString());}
  
  
  
  

  


 
  }
  catch (ClassCastException ex) {throw new GcqsQuerySystemException(bArrayExpected?11:12,
                         (bArrayExpected?"An array value":"A primitive value") +" was expected");}




}

private boolean openConnections()
{

  boolean bOk=true;
  strError = new String();
   



  if (!bSetConnection)
  {
  
 

   try
   {


  
   if (conndbcenope==null)   
    conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_H_EMPESONIEVE");
     

   }
   catch (Exception excp)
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
  strError = new String();




if (!bSetConnection)
{
   try
   {


   if(conndbcenope!=null)
    refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_H_EMPESONIEVE",conndbcenope);


   }
   catch (Exception excp)
   {
    strError+="Msg="+excp.getMessage()+"\r\n";
    bOk=false;
   }


  // Cleared even when the release failed, so openConnections next time always requests a new
  // pooled connection.
  conndbcenope=null;

}
return bOk;

}

private boolean executeQuerys() throws GcqsQuerySystemException
{
 try
 {
 Vector vResultSetAux=new Vector(1);
 Vector vResultSetQuery=null;
 
 
 
 vResultSetQuery=new Vector(2);
 vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_REP_H_EMPESONIEVE");
 // The query executes here; vResultSet changes only after it returns, and SQL failures map to code
 // -1, anything else to -2.
 vResultSetQuery.add(1,ps0.executeQuery());
 vResultSetAux.add(0,vResultSetQuery);

 vResultSet= vResultSetAux;
 return true;
 }
    
   catch (SQLException sqlex) {throw new GcqsQuerySystemException(-1,sqlex.toString());}
   catch (Exception ex)       {throw new GcqsQuerySystemException(-2,ex.toString());}
    

 }

}
////////////////////////////////////////////////////////////////////////////////////
