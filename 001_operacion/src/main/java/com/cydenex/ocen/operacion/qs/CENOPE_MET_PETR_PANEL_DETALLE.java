/*
 * Runs six fixed read-only queries against the "dbcenope" connection and hands their result sets
 * back by query name. A caller stores the method name, language and argument blocks with init, may
 * supply its own connection through setConnection, and then calls one of the execute overloads.
 * Each execute first closes the statements of the previous run and, in pooled mode, gives the
 * connection back to the pool. Then prepare reopens a connection and builds the six statements,
 * and executeQuerys runs them in order. The results are kept as six [name, ResultSet] pairs, read
 * through getResults or getResultSet, until the next execute or closeStatements closes them.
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

public class CENOPE_MET_PETR_PANEL_DETALLE implements IExecutorMethod {
  /**
   * Collects error text from openConnections, closeConnections and closeStatements, and each of
   * those methods resets it first.
   */
  private String strError=null;
  private String strMethodName=null;
  private Vector vArguments=null;
  private Vector vResultSet=null;
  /**
   * True once a caller supplied a connection. From then on the pool is neither asked for a
   * connection nor given one back.
   */
  private boolean bSetConnection=false;
  private String strLanguageUser=null;
  /**
   * There is one statement per query, and its index matches the argument block and the result
   * slot. It is null when closed or not yet prepared.
   */
  private PreparedStatement ps0=null;
  private PreparedStatement ps1=null;
  private PreparedStatement ps2=null;
  private PreparedStatement ps3=null;
  private PreparedStatement ps4=null;
  private PreparedStatement ps5=null;
  private Pool refPool=Pool.getInstance();
  private Connection conndbcenope=null;

  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) 
    {
    strMethodName=strMethod;
    // Single quotes are doubled because replaceLanguage pastes the language into quoted SQL
    // literals. For example, es becomes ES, and a value O'X would become O''X.
    strLanguageUser=strLanguage.toUpperCase().replace("'", "''");
    vArguments=vArgumentValues;
    }

  public void setConnection(Connection conn) 
   {
   if (conn!=null)
    {
    // Any connection this object took from the pool is returned before the caller's connection is
    // used. If a caller connection was already set, closeConnections does nothing and the old
    // reference is simply replaced.
    closeConnections();
    conndbcenope=conn;
    bSetConnection=true;
    }
   }

  public Vector getMaxNumberOfRecords() 
   {
   // Holds six zeros, one per query, in the same order as the result slots.
   Vector vMaxNumberOfRecords=new Vector(6);
   vMaxNumberOfRecords.add(0, new Integer(0));
   vMaxNumberOfRecords.add(1, new Integer(0));
   vMaxNumberOfRecords.add(2, new Integer(0));
   vMaxNumberOfRecords.add(3, new Integer(0));
   vMaxNumberOfRecords.add(4, new Integer(0));
   vMaxNumberOfRecords.add(5, new Integer(0));
   return vMaxNumberOfRecords;    
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
   {
   // Each result slot is a two-element Vector holding the query name at 0 and its ResultSet at 1.
   // The name picks the slot, and CENOPE_QRY_BDT_USUARIOS is matched by this first test, giving
   // slot 0. vResultSet is null until an execute succeeds.
   if (strQueryName.equals("CENOPE_QRY_BDT_USUARIOS"))
    {
    return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    }
   else if (strQueryName.equals("CENOPE_QRY_BDT_USUARIOS"))
     {
     return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
     }
   else if (strQueryName.equals("CENOPE_QRY_DEIN_AREAS_AUTORIZ"))
     {
     return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
     }
   else if (strQueryName.equals("CENOPE_QRY_PETR_ESTADOS"))
     {
     return (ResultSet) ((Vector) vResultSet.get(3)).get(1);
     }
   else if (strQueryName.equals("CENOPE_QRY_PETR_TIPOS_PERMISO"))
     {
     return (ResultSet) ((Vector) vResultSet.get(4)).get(1);
     }
   else if (strQueryName.equals("CENOPE_QRY_PETR_TIPOS_ACCION"))
     {
     return (ResultSet) ((Vector) vResultSet.get(5)).get(1);
     }
   else 
    {
    // An unknown name raises code 13, carrying the name.
    throw new NameNotFoundException(13,strQueryName);
    }
   }

  public boolean execute() throws GcqsQuerySystemException 
   {
   // Defaults to a forward-only cursor.
   return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
   {
   try 
    {
    // Closing first also frees a pooled connection, so prepare takes a fresh one. The previous
    // run's result sets close along with their statements.
    closeStatements();
    prepare(nBrowseMode);
    return executeQuerys();
    }
   catch (GcqsQuerySystemException ex) {throw ex;}
   catch (SQLException ex) {throw new GcqsQuerySystemException(-1,ex.toString());}
   }

  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException 
   {
   return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
   }

  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException 
   {
   try 
    {
    closeStatements();
    // Replaces the method name and argument blocks stored by init, so a later no-argument execute
    // reuses these.
    strMethodName=strMethod;
    vArguments=vArgumentsParam;
    prepare(nBrowseMode);
    return executeQuerys();
    }
   catch (GcqsQuerySystemException ex) {throw ex;}
   catch (SQLException ex) {throw new GcqsQuerySystemException(-1,ex.toString());}
   }

  public Vector getResults() 
   {
   return vResultSet;
   }

  public void closeStatements() throws SQLException 
   {
   // Each statement is closed in its own try, so one failure does not stop the rest. Every
   // statement is nulled either way, and the messages pile up in strError.
   strError=new String();
   boolean bError=false;
   try 
    {
    if (ps0!=null)
     {
     ps0.close();
     }
    }
   catch (SQLException sqlex)
    {
    strError=strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
    bError=true;
    }
   ps0=null;
   try 
    {
    if (ps1!=null)
     {
     ps1.close();
     }
    }
   catch (SQLException sqlex)
    {
    strError=strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
    bError=true;
    }
   ps1=null;
   try 
    {
    if (ps2!=null)
     {
     ps2.close();
     }
    }
   catch (SQLException sqlex)
    {
    strError=strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
    bError=true;
    }
   ps2=null;
   try 
    {
    if (ps3!=null)
     {
     ps3.close();
     }
    }
   catch (SQLException sqlex)
    {
    strError=strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
    bError=true;
    }
   ps3=null;
   try 
    {
    if (ps4!=null)
     {
     ps4.close();
     }
    }
   catch (SQLException sqlex)
    {
    strError=strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
    bError=true;
    }
   ps4=null;
   try 
    {
    if (ps5!=null)
     {
     ps5.close();
     }
    }
   catch (SQLException sqlex)
    {
    strError=strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
    bError=true;
    }
   ps5=null;
   // The connection is released even when a statement failed to close; either failure ends
   // in one SQLException.
   String strStmtError = strError;
   boolean bConnOk = closeConnections();
   strError = strStmtError + strError;
   if (!bError && bConnOk)
    {
    return;
    }
   else
    {
    throw new SQLException(strError);
    }
   }

  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException 
   {
   // There is one argument block per query, in query order, so exactly six are required.
   if (vArguments.size()!=6)
    {  
    throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    }
   if (!openConnections())
    {
    throw new SQLException(strError);
    }
String sQueryToken0;
String sQueryToken1;
String sQueryToken2;
String sQueryToken3;
String sQueryToken4;
String sQueryToken5;
// PatternTemplateSQL expands the IN placeholder from a String array. The LAN_i18N replacement
// changes nothing here because the text has no such token.
sQueryToken0= "SELECT CENBDT_V_USUARIOS.CODIGO AS ID "
+",    CENBDT_V_USUARIOS.DESCRIPCION AS NAME "
+",    CENBDT_V_USUARIOS_CL.DESCRIPCION AS LOGIN"
+",    (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = CENBDT_V_USUARIOS.CODIGO) AS TELEFONO"
+",    (SELECT CENBDE_EMPRESA.NOM_EMPRESA "
+"    FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA"
+"    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA"
+"    AND CENBDT_CONFIG_USU.USER_ID = CENBDT_V_USUARIOS.CODIGO) AS EMPRESA"
+"    FROM CENBDT_V_USUARIOS , CENBDT_V_USUARIOS_CL"
+"    WHERE CENBDT_V_USUARIOS.CODIGO IN ( ? )"
+"    AND CENBDT_V_USUARIOS_CL.CODIGO = CENBDT_V_USUARIOS.CODIGO"
+"   ORDER BY lower(NAME) , LOGIN";
sQueryToken0=replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
Vector vQueryArgument=(Vector)vArguments.get(0);
// Block 0 must hold exactly one value, the array for the IN list.
if (vQueryArgument.size()!=1)
 {
 throw new GcqsQuerySystemException(1,"Invalid number of arguments");
 }
boolean bArrayExpected=false;
try 
 {
 PatternTemplateSQL ptSQL0=new PatternTemplateSQL(sQueryToken0);
 // Set after the template is built, so a failed String[] cast below reports code 11 (array
 // expected) rather than code 12.
 bArrayExpected=true;
 if (((String[])vQueryArgument.get(0)).length==0)
  {
  // An empty array is refused with code 19 before this query's statement is prepared.
  throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
  }
 ptSQL0.setArgumentArray(0,((String[])vQueryArgument.get(0)),0);
 try 
  {
  // nBrowseMode applies to queries 0 to 5.
  ps0=conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
  // Under JDBC, zero means no row limit.
  ps0.setMaxRows(0);
  }
 catch (NotEnoughArgumentsException neaex){throw new SQLException(neaex.toString());}
 }
catch (ClassCastException ex) {throw new GcqsQuerySystemException(bArrayExpected?11:12,(bArrayExpected?"An array value":"A primitive value")+" was expected");}
// Uses the same SQL and the same rules as query 0, but reads argument block 1 and fills ps1.
sQueryToken1= "SELECT CENBDT_V_USUARIOS.CODIGO AS ID "
+",    CENBDT_V_USUARIOS.DESCRIPCION AS NAME "
+",    CENBDT_V_USUARIOS_CL.DESCRIPCION AS LOGIN"
+",    (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = CENBDT_V_USUARIOS.CODIGO) AS TELEFONO"
+",    (SELECT CENBDE_EMPRESA.NOM_EMPRESA "
+"    FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA"
+"    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA"
+"    AND CENBDT_CONFIG_USU.USER_ID = CENBDT_V_USUARIOS.CODIGO) AS EMPRESA"
+"    FROM CENBDT_V_USUARIOS , CENBDT_V_USUARIOS_CL"
+"    WHERE CENBDT_V_USUARIOS.CODIGO IN ( ? )"
+"    AND CENBDT_V_USUARIOS_CL.CODIGO = CENBDT_V_USUARIOS.CODIGO"
+"   ORDER BY lower(NAME) , LOGIN";
sQueryToken1=replaceLanguage(sQueryToken1,"LAN_i18N",strLanguageUser);
Vector vQueryArgument1=(Vector)vArguments.get(1);
if (vQueryArgument1.size()!=1)
 {
 throw new GcqsQuerySystemException(1,"Invalid number of arguments");
 }
boolean bArrayExpected1=false;
try 
 {
 PatternTemplateSQL ptSQL1=new PatternTemplateSQL(sQueryToken1);
 bArrayExpected1=true;
 if (((String[])vQueryArgument1.get(0)).length==0)
  {
  throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
  }
 ptSQL1.setArgumentArray(0,((String[])vQueryArgument1.get(0)),0);
 try 
  {
  ps1=conndbcenope.prepareStatement(ptSQL1.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
  ps1.setMaxRows(0);
  }
 catch (NotEnoughArgumentsException neaex){throw new SQLException(neaex.toString());}
 }
catch (ClassCastException ex) {throw new GcqsQuerySystemException(bArrayExpected1?11:12,(bArrayExpected1?"An array value":"A primitive value")+" was expected");}
// LAN_i18N sits inside a quoted literal and is replaced by the escaped user language. Rows whose
// COD_IDIOMA is null match for every language.
sQueryToken2= "SELECT COD AS CODIGO, DES AS DESCRIPCION "
+" FROM CENBDT_TABLA  "
+" WHERE IDTAB ='O1S' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";
sQueryToken2=replaceLanguage(sQueryToken2,"LAN_i18N",strLanguageUser);
// Queries 2 to 5 bind no values, so their text goes straight to prepareStatement.
ps2=conndbcenope.prepareStatement(sQueryToken2,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
ps2.setMaxRows(0);
sQueryToken3= "SELECT ID_ESTADO, DES_ESTADO, FILTRA_PDEF, REG_PERSISTENTE "
+" FROM CENOPE_PETR_ESTADOS "
+" ORDER BY ID_ESTADO";
sQueryToken3=replaceLanguage(sQueryToken3,"LAN_i18N",strLanguageUser);
ps3=conndbcenope.prepareStatement(sQueryToken3,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
ps3.setMaxRows(0);
sQueryToken4= "SELECT ID_TIPO_PER, COD_TIPO_PER, DES_TIPO, PELIGRO "
+" FROM CENOPE_PETR_TIPO_PERMISO";
sQueryToken4=replaceLanguage(sQueryToken4,"LAN_i18N",strLanguageUser);
ps4=conndbcenope.prepareStatement(sQueryToken4,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
ps4.setMaxRows(0);
// After replacement, the language reaches CENBDT_TRASLATE_TEXT as a string literal.
sQueryToken5= "SELECT ID_TIPO_ACC, CENBDT_TRASLATE_TEXT (DES_TIPO_ACC, 'LAN_i18N') as DES_TIPO_ACC "
+" FROM CENOPE_PETR_TIPO_ACCION";
sQueryToken5=replaceLanguage(sQueryToken5,"LAN_i18N",strLanguageUser);
ps5=conndbcenope.prepareStatement(sQueryToken5,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
ps5.setMaxRows(0);
   }

/**
 * Replaces each non-overlapping occurrence from left to right. For example, ("A 'X' X", "X", "ES")
 * gives "A 'ES' ES". An empty pattern returns the input unchanged, since indexOf would keep
 * matching it at startIdx without advancing.
 */
public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
 {
    if (aOldPattern.equals("")) 
     {
      return aInput;
     }
    final StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
     {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      // Moves past the match, so inserted text is never searched again, even when the pattern
      // occurs inside its replacement.
      startIdx = idxOld + aOldPattern.length();
     }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  private boolean openConnections() 
   {
   boolean bOk=true;
   strError=new String();
   // A caller-supplied connection is used as it is. Only in pooled mode, and only when no
   // connection is held, does this ask the pool.
   if (!bSetConnection)
    {
    try 
     {
     if (conndbcenope==null)
      {
conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_PETR_PANEL_DETALLE");
      }
     }
    catch (Exception excp) 
     {
     // The failure is reported through strError and the false return, which prepare turns into an
     // SQLException.
     strError=strError+"Msg="+excp.getMessage()+"\r\n";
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
     if (conndbcenope!=null)
      {
refPool.freeConnection("dbcenope","CENOPE_MET_PETR_PANEL_DETALLE",conndbcenope);
      }
     }
    catch (Exception excp) 
     {
     strError=strError+"Msg="+excp.getMessage()+"\r\n";
     bOk=false;
     }
    // Nulled even if freeing failed, so the next openConnections asks the pool again.
    conndbcenope=null;    
    }
   return bOk;
   }

  private boolean executeQuerys() throws GcqsQuerySystemException 
   {
   try
    {
    // Results go into a local Vector and replace vResultSet only after all six queries ran. A
    // failure part way through leaves the earlier vResultSet in place.
    Vector vResultSetAux=new Vector(6);
    Vector vResultSetQuery=new Vector(2);
vResultSetQuery.add(0,"CENOPE_QRY_BDT_USUARIOS");
vResultSetQuery.add(1,ps0.executeQuery());
vResultSetAux.add(0,vResultSetQuery);
    Vector vResultSetQuery1=new Vector(2);
vResultSetQuery1.add(0,"CENOPE_QRY_BDT_USUARIOS");
vResultSetQuery1.add(1,ps1.executeQuery());
vResultSetAux.add(1,vResultSetQuery1);
    // Blocks 2 to 5 must be empty. Each block is checked just before its own query, so queries 0
    // and 1 have already run by the time block 2 is rejected.
    Vector vQueryArgument=(Vector)vArguments.get(2); 
    if (vQueryArgument.size()!=0)
     {
     throw new GcqsQuerySystemException(1,"Invalid number of arguments");
     }
    Vector vResultSetQuery2=new Vector(2);
vResultSetQuery2.add(0,"CENOPE_QRY_DEIN_AREAS_AUTORIZ");
vResultSetQuery2.add(1,ps2.executeQuery());
vResultSetAux.add(2,vResultSetQuery2);
    Vector vQueryArgument1=(Vector)vArguments.get(3); 
    if (vQueryArgument1.size()!=0)
     {
     throw new GcqsQuerySystemException(1,"Invalid number of arguments");
     }
    Vector vResultSetQuery3=new Vector(2);
vResultSetQuery3.add(0,"CENOPE_QRY_PETR_ESTADOS");
vResultSetQuery3.add(1,ps3.executeQuery());
vResultSetAux.add(3,vResultSetQuery3);
    Vector vQueryArgument2=(Vector)vArguments.get(4); 
    if (vQueryArgument2.size()!=0)
     {
     throw new GcqsQuerySystemException(1,"Invalid number of arguments");
     }
    Vector vResultSetQuery4=new Vector(2);
vResultSetQuery4.add(0,"CENOPE_QRY_PETR_TIPOS_PERMISO");
vResultSetQuery4.add(1,ps4.executeQuery());
vResultSetAux.add(4,vResultSetQuery4);
    Vector vQueryArgument3=(Vector)vArguments.get(5); 
    if (vQueryArgument3.size()!=0)
     {
     throw new GcqsQuerySystemException(1,"Invalid number of arguments");
     }
    Vector vResultSetQuery5=new Vector(2);
vResultSetQuery5.add(0,"CENOPE_QRY_PETR_TIPOS_ACCION");
vResultSetQuery5.add(1,ps5.executeQuery());
vResultSetAux.add(5,vResultSetQuery5);
vResultSet=vResultSetAux;
    }
   catch (SQLException sqlex) {throw new GcqsQuerySystemException(-1,sqlex.toString());}
   catch (GcqsQuerySystemException ex) {throw ex;}
   catch (Exception ex) {throw new GcqsQuerySystemException(-2,ex.toString());}
   // Reached only when all six queries ran, because every failure leaves by exception: SQL errors
   // as code -1 and other exceptions as code -2.
   return true;
   }
  }
