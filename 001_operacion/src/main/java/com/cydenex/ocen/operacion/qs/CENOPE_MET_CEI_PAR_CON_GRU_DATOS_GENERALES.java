/*
 * Runs one fixed hierarchical SQL query on the "dbcenope" connection and hands the open ResultSet
 * back through the generic executor interface. Callers call init, or an execute overload that
 * takes a method name and arguments, optionally setConnection, then execute, then read the result
 * with getResults or with getResultSet under the name CENOPE_QRY_CEI_PAR_CON_GRU. Each execute
 * closes the previous statement and, unless a connection was injected, frees and then takes back a
 * pooled connection. It then prepares the query with the user's language spliced in, binds the
 * single numeric argument and stores the result. Error text from opening and closing accumulates
 * in strError, which the helpers share.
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

/******************************************************************************************
  ESTE MÉTODO SE UTILIZA PARA OBTENER LOS PARÁMETROS MODIFICABLES DE LOS GRUPOS DE CÁLCULO
  DE UN APLICATIVO.
******************************************************************************************/
public class CENOPE_MET_CEI_PAR_CON_GRU_DATOS_GENERALES implements IExecutorMethod{

	/**
	 * Error text built by closeStatements, openConnections and closeConnections; the last two
	 * reset it before appending, so a caller must copy it before calling the other.
	 */
	private String strError      = null;
	private String strMethodName = null;

	private Vector vArguments = null;
	private Vector vResultSet = null;

	/**
	 * True once a caller has injected a connection; from then on the pool is not used and the
	 * injected connection is never freed here.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser=null;
    
	/**
	 * Statement behind the current result; closing it in closeStatements also closes the ResultSet
	 * handed out by the previous execute.
	 */
	private PreparedStatement psQuery = null;

	private Pool refPool          = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_CEI_PAR_CON_GRU_DATOS_GENERALES(){
	}


	public void init(String  strMethod,          Vector  vArgumentValues,
			         long    lUserId,            String  strUserName,
                     long    lProfileId,         String  strLanguage,
                     String strCountry) {

            strMethodName  = strMethod;
            // Uppercased, with single quotes doubled, because replaceLanguage splices the value
            // into a quoted SQL literal; a null language throws NullPointerException here.
            strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
            vArguments   = vArgumentValues;
	}


	/**
	 * A null connection is ignored. Otherwise any pooled connection still held is freed first,
	 * while bSetConnection is still false, so it is not lost when replaced.
	 */
	public void setConnection(Connection  conn) {

		if (conn != null){
			closeConnections();

			conndbcenope    = conn;
            bSetConnection = true;
		}
	}


	public Vector getMaxNumberOfRecords(){

		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}


	/**
	 * Only valid after a successful execute, since vResultSet is null before that; any other query
	 * name throws NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName)
	throws NameNotFoundException{

		if (strQueryName.equals("CENOPE_QRY_CEI_PAR_CON_GRU"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L
                                           ,strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException{

		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
    
	public boolean execute(int nBrowseMode)
	                       throws GcqsQuerySystemException{

		try{

			// closeStatements must run before prepare so the old statement and pooled connection
			// are released before new ones are taken; SQLExceptions are wrapped with code -1,
			// while executor errors pass through unchanged.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex){

			throw ex;
		}
		catch(SQLException ex){

			throw new GcqsQuerySystemException(-1L
				                              ,ex.toString());
		}
	}


	public boolean execute(String  strMethod
                          ,Vector  vArgumentsParam)
	throws GcqsQuerySystemException{

		return execute(strMethod
			          ,vArgumentsParam
				      ,ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Same as the browse-mode overload, but it first replaces the method name and argument blocks,
	 * so one instance can be reused without calling init again.
	 */
	public boolean execute(String  strMethod
                          ,Vector  vArgumentsParam
			              ,int nBrowseMode)
			               throws GcqsQuerySystemException{

		try{

			closeStatements();

			strMethodName = strMethod;
			vArguments    = vArgumentsParam;

			prepare(nBrowseMode);

			return(executeQuerys());
		}
		catch(GcqsQuerySystemException ex){

			throw ex;
		}
		catch(SQLException ex){

			throw new GcqsQuerySystemException(-1L
				                              ,ex.toString());
		}
	}


	public Vector getResults(){
		return(vResultSet);
	}


	public void closeStatements() throws SQLException{

        strError=new String();
		boolean bError=false;


	
        try {
          
                if (psQuery!=null)
		            psQuery.close();
           


         }catch(SQLException sqlex){
               strError=strError+
                      "Msg="+sqlex.getMessage()+
                      ", Error code="+sqlex.getErrorCode()+
                      ", State="+sqlex.getSQLState()+
                      "\r\n";
              
              bError=true;
         };
          
       

        psQuery = null;


        // closeConnections resets strError, so the statement error text is saved and prepended,
        // giving one message that reports both failures.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError||!bConnOk)
           throw new SQLException(strError);

	}


	private void prepare(int nBrowseMode)
                        throws SQLException
                              ,GcqsQuerySystemException{

		String sQuery;

		// Exactly one argument block is expected, matching the single query; otherwise the error
		// code is 6.
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L
				                              ,"Arguments blocks and number queries do not match");

		if(!openConnections())
			throw new SQLException(strError);

		// Walks the tree chosen by the OPE_CEI_ID_ARBOL_CALC constant downward from its start
		// nodes and keeps descendants that are level-3 group elements with rows in
		// CENOPE_CEI_PAR_CON. All three placeholders get the same value: with 1 the walk starts
		// from every element of type ARE, with any other value only from the element with that id.
		// ELE_DECOD matches COD_MAS against constants; otherwise it uses one constant if the mask
		// has rows in CENOPE_CEI_PAR_CON_EST_MAS and an error constant if not.
		sQuery = "SELECT CCPC.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,   "+
         "\t CCPC.ID_PAR_CON AS ID_PAR_CON,   "+
         "\t CCPC.ID_PAR_GEN AS ID_PAR_GEN,   "+
         "\t (SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPC.ID_PAR_GEN) AS COD_PAR_GEN,   "+
         "\t (SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPC.ID_PAR_GEN) AS DES_PAR_GEN,   "+
         "\t CCPTM.ID_PAR_TIP,   "+
         "\t CCPTM.COD_MAS,     "+
         "CENBDT_TRASLATE_VIEWID('O73', 'DES', CCPTM.COD_MAS , 'LAN_i18N') AS DES_MAS,\t   "+
         "\t CCPC.ID_PAR_TIP_MAS,   "+
         "\t DECODE(CCPTM.COD_MAS,   "+
         "\t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU')," +  
         "   "+
         "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL')," +  
         "   "+
         "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO')," +
         "\t\t\t   "+
         "\t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_TIP_MAS = CCPC.ID_PAR_TIP_MAS), 0, 0, 1),   "+
         "\t\t\t 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CON_EST_MAS')," +  
         "   "+
         "\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')   "+
         "\t\t\t\t )   "+
         "\t ) AS ELE_DECOD,   "+
         "\t CCPC.FLG_PAR_CON_ADQ_MAN AS FLG_MODIFICACION,   "+
         "\t CCPC.OPTIMIST_LOCK AS LOCK_PAR_CON   "+
         "FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   "+
         "\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )" +  
         "   "+
         "\t ) TGRUPOS,   "+
         "\t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "+
         "\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "+
         "\t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1" +  
         "   "+
         "\t\t \t\t \t\t\t\t UNION   "+
         "\t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   "+
         "\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE   "+
         "\t ) TARBOL,   "+
         "\t CENOPE_CEI_PAR_CON CCPC,   "+
         "\t CENOPE_CEI_PAR_TIP_MAS CCPTM\t   "+
         "WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPC.ID_SECUENCIAL_ELEMENTOS   "+
         "\t AND CCPC.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS   "+
         "\t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";
		// Fills the language argument of CENBDT_TRASLATE_VIEWID; for example, with language "es"
		// the literal 'LAN_i18N' becomes 'ES'.
		sQuery=replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);

		psQuery = conndbcenope.prepareStatement(sQuery
                                                ,nBrowseMode
                                                ,ResultSet.CONCUR_READ_ONLY);

	    // In JDBC, zero means no row limit.
	    psQuery.setMaxRows(0);
	}
    
	/**
	 * Replaces every non-overlapping occurrence from left to right; for example, "x LAN_i18N y"
	 * with "EN" gives "x EN y". An empty pattern returns the input as is, because indexOf of ""
	 * would match at startIdx on every pass and the loop would never end.
	 */
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
		result.append(aInput.substring(startIdx, idxOld));
		result.append(aNewPattern);
		startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections(){
		boolean bOk = true;
		strError = new String();

		// Takes from the pool only when no connection was injected and none is held; a pool
		// failure is recorded in strError and returned as false rather than thrown.
		if(!bSetConnection){
			try{
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope"
						                                 ,"CENOPE_MET_CEI_PAR_CON_GRU_DATOS_GENERALES");
			}
			catch(Exception excp){
				strError = strError+
			               "Msg="+excp.getMessage()+
                           "\r\n";
				bOk = false;
			}
		}
		
		return(bOk);
	}

	private boolean closeConnections(){

		boolean bOk=true;
		strError=new String();

		//Si no hay setConnection se libera la conexión al pool
		if (!bSetConnection){
           
           	try{
           		if (conndbcenope!=null)
           			refPool.freeConnection("dbcenope"
           		                               ,"CENOPE_MET_CEI_PAR_CON_GRU_DATOS_GENERALES"
           			                               ,conndbcenope);
        	}
        	catch(Exception excp){
           		strError=strError+
                     "Msg="+excp.getMessage()+
                     "\r\n";

                bOk=false;
        	}
      
        	// Cleared even when freeing failed, so the next openConnections takes a fresh
        	// connection.
        	conndbcenope = null;
		
    	}

		return(bOk);
	}

	private boolean executeQuerys()
                                  throws GcqsQuerySystemException{

		try{
         
            Vector vResultSetQuery = null;
            Vector vResultSetAux   = new Vector(1);

            // Each argument block is itself a vector; this query needs exactly one value in it,
            // else the error code is 1.
            Vector vQueryArgument = (Vector)vArguments.get(0);
            String sParametroM = null;

            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L
                                                  ,"Invalid number of arguments");

            sParametroM = (String)vQueryArgument.get(0);
            // Parsed as a decimal and truncated: "245.0" binds 245, and "1.9" binds 1, which
            // selects the ARE branch. Text that is not a number throws NumberFormatException,
            // which the last catch reports as code -2.
            Double dbCodTipoElemento = new Double(sParametroM);
            psQuery.setLong(1,dbCodTipoElemento.longValue());
            psQuery.setLong(2,dbCodTipoElemento.longValue());
            psQuery.setLong(3,dbCodTipoElemento.longValue());
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_CEI_PAR_CON_GRU");
            vResultSetQuery.add(1, psQuery.executeQuery());
                

            // The layout getResultSet reads: element 0 of vResultSet is a pair of query name and
            // ResultSet.
            vResultSetAux.add(0, vResultSetQuery);

			// Replaced only after the query succeeds, so a failed execute leaves the previous
			// vector, whose ResultSet was already closed with the old statement.
			vResultSet = vResultSetAux;
			

		}
       
        catch(SQLException sqlex){

            throw new GcqsQuerySystemException(-1L
                                              ,sqlex.toString());
        } 

        catch(GcqsQuerySystemException ex){

            throw ex;
        }  

		catch(Exception ex){

			throw new GcqsQuerySystemException(-2L
				                              ,ex.toString());
		}  

		// Success always returns true; every failure leaves by an exception.
		return(true);
	}  

}
