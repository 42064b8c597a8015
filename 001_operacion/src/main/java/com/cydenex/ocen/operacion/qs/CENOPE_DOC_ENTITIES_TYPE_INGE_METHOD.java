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

/**
 * Runs one fixed query that lists the entities linked to a document for one entity type. The
 * result is kept as a one-element Vector holding [query name, open ResultSet].
 */
public class CENOPE_DOC_ENTITIES_TYPE_INGE_METHOD implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, this flag is never cleared here. From then on the connection is neither taken from
   * nor returned to the pool.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement ps0 = null;

  
  private Pool refPool = Pool.getInstance();  
  private Connection conndbcenope = null;
	
	public void init( 	String strMethodParam,
      								Vector vArgumentsParam,
                        long lUser,
                        String strLoginName,
                        long lProfile,
                        String strLanguage,
                        String strCountry ) {

    strMethodName = strMethodParam;
    // strLanguage must not be null. The upper-cased value is pasted into the SQL text in place of
    // LAN_i18N.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentsParam;

  }

  /**
   * Sets the connection.
   * This method allows an external control of the connection life cycle.
   * While an external connection is set, the connection is neither taken from
   * nor returned to the pool.
   */
  public void setConnection(Connection conn) {
    if(conn!=null){
      // Returns any pooled connection held before taking the external one. If an external
      // connection is already set, this does nothing and the old one is simply replaced. A null
      // argument is ignored.
      closeConnections();
      conndbcenope=conn;
      bSetConnection = true;
	  }
  }

/**
 * Returns the maximum number of records that a query can return
 *
 * @return Vector Holding a single element, 0
 *
*/  public Vector getMaxNumberOfRecords(){
        Vector vMaxNumberOfRecords=new Vector(1);
        // 0 matches setMaxRows(0) in prepare, which in JDBC means no row limit.
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
      }

/**
 * Returns the results of a query
 *
 * @return ResultSet Results of a query
 *
 * @param strQueryName Name of the query
*/  public ResultSet getResultSet(String strQueryName)throws NameNotFoundException{
        if(strQueryName.equals("CENOPE_DOC_ENTITIES_TYPE_INGE_QUERY")){
          // Only valid after a successful execute; until then vResultSet is null. Element 0 is
          // [name, ResultSet], so index 1 is the cursor.
          return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else{
          throw new NameNotFoundException(13,strQueryName);
        }
      }

/**
 * Executes the query
 *
 * @return boolean true when the query has been executed
 *
 * @throws GcqsQuerySystemException If a dabase error has happened, it contains an identifier and a error message
*/  public boolean execute() throws GcqsQuerySystemException{
        // Defaults to a forward-only cursor; pass another ResultSet type to execute(int) for
        // scrolling.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
      }

/**
 * Executes the query
 *
 * @param nBrowseMode It is useful to establish the way the list of queries are executed 
 *
 * @return boolean true when the query has been executed
 *
 * @throws GcqsQuerySystemException If a dabase error has happened, it contains an identifier and a error message
*/  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
        try{
          closeStatements();
          prepare(nBrowseMode);
          return executeQuerys();
        }
        catch(GcqsQuerySystemException ex){
          throw ex;
        }
        catch(SQLException ex){
          throw new GcqsQuerySystemException(-1,ex.toString());
        }
      }

/**
 * Executes the query
 *
 * @param strMethodName Name of the method to execute
 * @param vArguments Arguments needed for the execution fo the list of queries
 *
 * @return boolean true when the query has been executed
 *
 * @throws GcqsQuerySystemException If a dabase error has happened, it contains an identifier and a error message
*/  public boolean execute(String strMethodName,Vector vArguments)throws GcqsQuerySystemException{
        return execute(strMethodName, vArguments, ResultSet.TYPE_FORWARD_ONLY);
      }

/**
 * Executes the query
 *
 * @param strMethodName Name of the method to execute
 * @param vArguments Arguments needed for the execution fo the list of queries
 *
 * @return boolean true when the query has been executed
 *
 * @throws GcqsQuerySystemException If a dabase error has happened, it contains an identifier and a error message
*/  public boolean execute(String strMethodName,Vector vArguments,int nBrowseMode) throws GcqsQuerySystemException{
        try{

          // Close the cursors opened
          closeStatements();
 
					// executeQuerys binds its parameters from the Vector stored here.
					this.strMethodName = strMethodName;
	        this.vArguments = vArguments;
 
          // Prepare the sql sentences to be executed
          prepare(nBrowseMode);
	        return executeQuerys();
        }
        catch(GcqsQuerySystemException ex){
          throw ex;
        }
        catch(SQLException ex){
          throw new GcqsQuerySystemException(-1,ex.toString());
        }
      }

/**
 * Returns the query cursors
 *
 * @return Vector Query cursors
*/  public Vector getResults(){
        return vResultSet;
      }

/**
 * Closes the query cursors
*/  public void closeStatements() throws SQLException{
        strError = new String();
        boolean bError = false;

        // Closing cursor 0
        try {
          // Closing the statement also closes the ResultSet it returned, so callers must finish
          // reading before this runs.
          if(ps0!=null)
            ps0.close();
        }catch(SQLException sqlex){
          strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
          bError = true;
        }
 
        // Cleared even if close failed, so the next prepare always creates a new statement.
        ps0=null;
      	  
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if(bError || !bConnOk)
				throw new SQLException(strError);
      }





  /**
   * The sql sentence(s) is(are) prepared without being executed
   *
   * @param nBrowseMode Useful to establish the way the cursors are created
  */
  private void prepare(int nBrowseMode)
  throws SQLException, GcqsQuerySystemException
  {
    //Verify if the argument block and the set of queries are coherent

  	if( vArguments.size() !=1 )
    	throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

  	// If the connection is provided by an external source the connection it will not be opened
	  if(!openConnections())
      throw new SQLException(strError);

        // Binds two parameters: 1 is the document id and 2 is the entity type. The (+) outer join
        // on E keeps incidences without a motive, with DES_MOTIVO null. C is matched on the end
        // timestamp, so only the section ending with the incidence is joined.
        String sQueryToken0 = ""
+"SELECT   B.ID_INGE_DETALLE AS \"ID_ENTIDAD\""
+" ,   B.ID_INGE_DETALLE AS \"ID_DETAIL\""
+" ,   B.OPTIMIST_LOCK AS \"DETAIL_OL\""
+" ,   B.COD_INGE_DETALLE_USU AS \"COD_TRABAJO\""
+" ,   B.COD_NODO_ASOCIADO AS \"COD_NODO_ASOCIADO\""
+" ,   "
+" ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS \"DES_NODO_ASOCIADO\""
+" ,   B.IND_AGRUPACION AS \"IND_AGRUPACION\""
+" ,   'I' AS \"TIPO_TRABAJO\""
+" ,   A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\""
+" ,   "
+" ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_CENTRAL\""
+" ,   A.ID_INGE_INCIDENCIA AS \"ID_PRINCIPAL\""
+" ,   A.OPTIMIST_LOCK AS \"PRINCIPAL_OL\""
+" ,   A.ID_INGE_ESTADO AS \"ID_ESTADO\""
+" ,   D.DES_ESTADO AS \"DES_ESTADO\""
+" ,   A.FEC_HOR_INI_TS AS \"FEC_HOR_INI\""
+" ,   A.FEC_HOR_FIN_TS AS \"FEC_HOR_FIN\""
+" ,   A.FEC_HOR_SOLICITUD_TS AS \"FEC_HOR_SOLICITUD\""
+" ,   A.COD_USU_SOLICITUD AS \"COD_USU_SOLICITUD\""
+" ,   A.ID_INGE_REL_MOTIVO_TIPOGR AS \"ID_MOTIVO\""
+" ,   (CENBDT_TRASLATE_VIEWID('O1I', 'DES', E.COD_MOTIVOS, 'LAN_i18N')) AS \"DES_MOTIVO\""
+" ,   A.NUM_INDISP AS \"NUM_INDISP\""
+" ,   TRUNC ( B.POT_NOMINAL , 2 ) AS \"POT_NOMINAL\""
+" ,   TRUNC ( C.POT_DISPONIBLE , 2 ) AS \"POT_DISPONIBLE\""
+" ,   TRUNC ( ( B.POT_NOMINAL - C.POT_DISPONIBLE ) , 2 ) AS \"POT_INDISPONIBLE\""
+" ,   ( SELECT TRUNC ( SUM ( ENE_INDISPONIBLE ) , 2 ) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA ) AS \"ENE_INDISPONIBLE\""
+" ,   A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO"
+" ,   0 AS \"TRAMO\""
+" "
+"  FROM   CENOPE_INGE_INCIDENCIAS A"
+" ,   CENOPE_INGE_DETALLE B"
+" ,   CENOPE_INGE_TRAMOS C"
+" ,   CENOPE_INGE_ESTADOS D"
+" ,   CENOPE_INGE_REL_MOTIVO_TIPOGR E"
+" ,   CENBDT_V_DOC_ENTIDADES_DOCUM "
+"  WHERE "
+"   CENBDT_V_DOC_ENTIDADES_DOCUM.ID_DOCUM = ? "
+"   AND CENBDT_V_DOC_ENTIDADES_DOCUM.ID_TIPO_ENTIDAD = ? "
+"   AND B.ID_INGE_DETALLE = CENBDT_V_DOC_ENTIDADES_DOCUM.ID_ENTIDAD "
+"   AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA "
+"   AND A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA "
+"   AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE "
+"   AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR (+) "
+"   AND (A.ID_INGE_ESTADO = D.ID_INGE_ESTADO AND B.ID_INGE_DETALLE = CENBDT_V_DOC_ENTIDADES_DOCUM.ID_ENTIDAD) "
+"   AND A.FEC_HOR_FIN_TS = C.FEC_HOR_FIN_TS "
+"  ORDER BY ID_DETAIL, FEC_HOR_INI ASC,FEC_HOR_FIN DESC, IND_AGRUPACION , COD_TRABAJO ASC";

      // Replace the language identifiers of the queries with the user's language
      sQueryToken0=replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);      


			// nBrowseMode is used as the JDBC result-set type, and the cursor is always read-only.
			ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps0.setMaxRows(0);
    
  }

  /**
   * Substitutes an old pattern for another one in a string
   *
   * @param aInput Original string where the substitution is made
   * @param aOldPattern Old pattern to be changed
   * @param aNewPattern New pattern to be included
   *
   * @return String The string with every occurrence of the old pattern replaced
  */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // An empty pattern would match at the same index forever, so the input is returned unchanged.
    // For example, ("x 'LAN_i18N'", "LAN_i18N", "ES") gives "x 'ES'".
    if (aOldPattern.equals("")) {
      return aInput;
    }

    final StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    // Matches are replaced left to right without overlap, and replaced text is never rescanned.
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      //grab a part of aInput which does not include aOldPattern
      result.append(aInput.substring(startIdx, idxOld));
      //add aNewPattern to take place of aOldPattern
      result.append(aNewPattern);

      //reset the startIdx to just after the current match, to see
      //if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    //the final chunk will go to the end of aInput
    result.append(aInput.substring(startIdx));
    return result.toString();
  }


	private boolean openConnections() {
    boolean bOk = true;

    strError = new String();
		// db connections pool
    if(!bSetConnection)
    {
      //The connection is opened in case it doesn't exists a previous one
      try{
        // An existing connection is reused, so repeated prepares hold at most one pooled
        // connection.
        if(conndbcenope==null)
      	  conndbcenope = refPool.getConnection("dbcenope", "CENOPE_DOC_ENTITIES_TYPE_INGE_METHOD");
      	}
  	  catch(Exception excp){
  	    // The failure is recorded rather than thrown; prepare turns it into an SQLException
  	    // carrying this message.
  	    strError += "Msg=" + excp.getMessage() + "\r\n";
  	    bOk = false;
  	  }  
    }

    return bOk;
  }

	private boolean closeConnections() {
    boolean bOk = true;

    strError = new String();

    // db connections pool
    if(!bSetConnection)
    {
      //The connection taken from the pool is returned to it
      try{
        if(conndbcenope !=null)
	    	  refPool.freeConnection("dbcenope", "CENOPE_DOC_ENTITIES_TYPE_INGE_METHOD", conndbcenope);
    	}
    	catch(Exception excp){
      	strError += "Msg=" + excp.getMessage() + "\r\n";
      	bOk = false;
    	}
      // Cleared even if freeing failed, so the next open asks the pool for a fresh connection.
      conndbcenope=null;
    }
    
    return bOk;
  }








/**
 * Binds the arguments, runs the query and publishes the cursor. Any failure is rethrown as
 * GcqsQuerySystemException: SQL errors use -1, and other errors such as bad numbers or casts use
 * -2.
 */
private boolean executeQuerys()
throws GcqsQuerySystemException{
  try{
    Vector vResultSetAux= new Vector(1);
    Vector vResultSetQuery=null;
    Vector vQueryArgument=null;

    // query: CENOPE_DOC_ENTITIES_TYPE_INGE_QUERY
    //Setting input parameters
  	vQueryArgument = (Vector)vArguments.get(0);
  	// The single argument block must hold exactly two values, the document id and the entity type.
  	if(vQueryArgument.size()!=2)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
    // Values must be numeric Strings. They are parsed as double, then truncated: "12.9" binds 12
    // and "1e3" binds 1000.
    ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
    ps0.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
    // executing the query
    vResultSetQuery= new Vector(2);
    vResultSetQuery.add(0,"CENOPE_DOC_ENTITIES_TYPE_INGE_QUERY");
    // The ResultSet stays open and belongs to ps0 until closeStatements.
    vResultSetQuery.add(1,ps0.executeQuery());
    vResultSetAux.add(0,vResultSetQuery);

    // Replaced only on success; a failed run keeps the previous results.
    vResultSet = vResultSetAux;
    return true;
    }
  catch(SQLException sqlex){
		throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
  catch(GcqsQuerySystemException ex){
	  throw ex;
    }
  catch(Exception ex){
  	throw new GcqsQuerySystemException(-2, ex.toString());
  	}
  }
 }
