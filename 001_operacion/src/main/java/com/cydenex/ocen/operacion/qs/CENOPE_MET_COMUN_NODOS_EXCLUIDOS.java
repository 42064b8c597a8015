/*
 * Runs a single lookup that returns, in column LISTA, a comma-separated list of ids for one
 * module: the ids from CENOPE_COMUN_NODOS_EXCLUIDOS plus the instance ids whose relation to that
 * module has vigente = 0. Arguments are set through init or through the execute overloads that
 * take a method name. Each execute closes the previous statement and, in pooled mode, the
 * connection. It then checks the argument blocks, prepares the SQL on a pooled or injected
 * connection and binds the module id to both placeholders. The result is kept as a vector of
 * name/ResultSet pairs, which getResultSet and getResults expose until the next execute or
 * closeStatements.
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

public class CENOPE_MET_COMUN_NODOS_EXCLUIDOS implements IExecutorMethod 
{
  //Error
  private String strError = null;

  //Nombre del m?todo a ejecutar 
  private String strMethodName = null;

  //Vector con los elementos contenidos en los bloques a ejecutar
  private Vector  vArguments = null;

  //Vector que contendr? los conjuntos de registros, 
  //obtenidos como resultado de la ejecuci?n del m?todo
  private Vector  vResultSet = null;

  //Indicador de si la conexi?n fue insertada externamente o no
  private boolean bSetConnection = false;

  //Idioma del usuario
  private String strLanguageUser = null;

  //Sentencia preparada 
  private PreparedStatement  psQuery = null;

  //Referencia al pool de conexiones
  private Pool refPool = Pool.getInstance();

  //Conexiones
  private Connection conndbcenope = null;

  public void init(String     strMethod,
                   Vector     vArgumentValues,
                   long       lUserId,
                   String     strUserName,
                   long       lProfileId,
                   String     strLanguage,
                   String     strCountry)
  {
    this.strMethodName    = strMethod;
    // strLanguage must not be null because it is upper-cased; the value is used only as
    // replacement text in prepare.
    this.strLanguageUser  = strLanguage.toUpperCase();
    this.vArguments       = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    // A null argument is ignored and pooled mode continues; otherwise any pooled connection is
    // returned first so it is not lost when the field is overwritten.
    if (conn != null)
    {
      this.closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // One entry at index 0, matching the single query this class runs.
    vMaxNumberOfRecords.add(0,new Integer(0));

    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Requires a prior successful execute, otherwise vResultSet is null; any other name raises
    // NameNotFoundException with code 13.
    if (strQueryName.equals("CENOPE_QRY_COMUN_NODOS_EXCLUIDOS"))
      return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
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
      // Closing first releases the previous statement and pooled connection, so prepare starts
      // from a null connection and fetches a new one; this also closes any ResultSet handed out
      // earlier.
      this.closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      // SQLException from closing or preparing is wrapped with code -1.
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing happens before the new method name and arguments are stored, so a failed close
      // leaves the old values in place.
      this.closeStatements();
      this.strMethodName  = strMethod;
      this.vArguments     = vArgumentsParam;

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
    return this.vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    boolean   bError        = false;

    this.strError = new String();

    //Cerrar sentencia preparada
    try
    {
      if (this.psQuery != null)
        this.psQuery.close();
    }
    catch (SQLException sqlex)
    {
      this.strError += "Msg=" + sqlex.getMessage() + ", " +
                       "Error code=" + sqlex.getErrorCode() + ", " +
                       "State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Nulled even when close failed.
    this.psQuery = null;

    //Cerrar conexiones
    String strStmtError = strError;
    // closeConnections resets strError, so the statement errors are saved first and prepended
    // afterwards; the thrown message lists statement errors, then pool errors.
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk)
      return;
    else
      throw new SQLException(this.strError);
  }

  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
  {
    // Exactly one argument block is required because one query runs; a vector holding two blocks
    // fails here with code 6 before any connection is taken.
    if( this.vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    }

    if (!this.openConnections())
      throw new SQLException(this.strError);

    // UNION ALL keeps duplicates, so an id present in both tables appears twice. XMLAGG appends a
    // comma after each id and RTRIM strips the trailing one: ids 5 and 9 give "5,9".
    String sQuery = "select RTRIM (XMLAGG (XMLELEMENT (E,ID_SECUENCIAL_ELEMENTOS|| ',')).EXTRACT ('//text()'), ',') AS LISTA  "+
                       " FROM  " +
                       " ( select ID_SECUENCIAL_ELEMENTOS from CENOPE_COMUN_NODOS_EXCLUIDOS WHERE ID_COMUN_MODULOS = ? "+
                        "   UNION ALL "+
                        "   SELECT ID_BDI_INST AS ID_SECUENCIAL_ELEMENTOS FROM cenope_bdi_rel_mod_inst WHERE ID_COMUN_MODULOS = ? "+
                        "   and vigente = 0 )";
   sQuery  = replaceLanguage(sQuery, "LAN_i18N",this.strLanguageUser);
   //Preparar las sentencias
   this.psQuery = this.conndbcenope.prepareStatement(sQuery
                                                   ,nBrowseMode
                                                   ,ResultSet.CONCUR_READ_ONLY);
   // Under JDBC a max-rows value of 0 means no row limit.
   this.psQuery.setMaxRows(0);
  }

 //Sustituye todas las apariciones de aOldPattern por aNewPattern
 public static String replaceLanguage(String   aInput, 
                                         String   aOldPattern, 
                                         String   aNewPattern) 
{ 
                
                // An empty pattern would match at every index, so the input is returned unchanged.
                if ( aOldPattern.equals("") ) { 
                              return aInput; 
                }

                StringBuffer result = new StringBuffer(); 
                int startIdx = 0; 
                int idxOld = 0;
                // Scanning resumes after each match, so inserted text is never rescanned:
                // replacing "ab" with "abab" in "xab" gives "xabab" and stops.
                while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) { 
                              result.append( aInput.substring(startIdx, idxOld) ); 
                              result.append( aNewPattern ); 
                              startIdx = idxOld + aOldPattern.length();
                } 

                result.append( aInput.substring(startIdx) ); 
                return result.toString(); 
}      

  private boolean openConnections()
  {
    boolean bOk = true;

    this.strError = new String();

    if (!this.bSetConnection)
    {
      try
      {
        // An existing connection is reused; only a null field triggers a pool request for
        // "dbcenope", tagged with this class name.
        if (this.conndbcenope == null)
          this.conndbcenope = this.refPool.getConnection("dbcenope","CENOPE_MET_COMUN_NODOS_EXCLUIDOS");

      }
      catch (Exception excp)
      {
        // Failure is reported through the return value and strError rather than thrown; prepare
        // turns it into an SQLException.
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;

    this.strError = new String();

    if (!this.bSetConnection)
    {
      //Liberar conexi?n
      try
      {
        if (this.conndbcenope != null)
          this.refPool.freeConnection("dbcenope","CENOPE_MET_COMUN_NODOS_EXCLUIDOS",this.conndbcenope);

      }
      catch (Exception excp)
      {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even when freeing failed, so the next openConnections requests a new connection.
      this.conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux  = new Vector(1);
      Vector vQueryArgument = null;


      vQueryArgument  = (Vector) vArguments.get(0);
      // The single block must hold exactly one value, the module id, which is bound to both
      // placeholders.
      if (vQueryArgument.size() != 1 )
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      // Each value must be a String; it is parsed as a double and truncated, so "42" and "42.9"
      // both bind 42. A non-String or non-numeric value is caught below and reported as code -2.
      this.psQuery.setLong(1,(new Double((String) vQueryArgument.get(0))).longValue());
      this.psQuery.setLong(2,(new Double((String) vQueryArgument.get(0))).longValue());

      Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0,"CENOPE_QRY_COMUN_NODOS_EXCLUIDOS");
        // The SQL runs here once per execute, and its ResultSet stays open until the next
        // closeStatements closes the statement.
        vResultSetQuery.add(1,this.psQuery.executeQuery());

      vResultSetAux.add(0,vResultSetQuery);
      
      this.vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }
}
