/*
 * Runs three parameterised queries for one numeric code and one date. PLAN returns
 * CENOPE_INGE_TRAMOS rows whose incidence detail matches a CENOPE_DEGE_DETALLE row. NOT_PLAN
 * returns tramos whose detail user code appears in no CENOPE_DEGE_DETALLE row. EVENTS returns
 * CENOPE_RELA_APUNTES entries linked to an incidence. PLAN and NOT_PLAN also compute ENER and
 * FLAG_RELATORIO and keep only incidences whose COD_MODO_FUNCIONAM equals the VALOR of global
 * constant 'OPE_function_generation'. Each execute releases earlier statements and any pooled
 * connection, borrows a connection, prepares all three statements, then binds and runs them in
 * order. It stores each ResultSet under its query name for getResultSet.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_SEHO_ENER_INDISP implements isf.domain.gcqs.IExecutorMethod{


   /**
    * Holds error text from closeStatements, openConnections and closeConnections; each of them
    * resets it to empty before appending.
    */
   private String          strError             =   null;
   private String          strMethodName        =   null;
   private Vector          vArguments           =   null;
   private Vector          vResultSet           =   null;
   /**
    * Becomes true once setConnection gets a non-null connection and is never reset; from then on
    * the pool is not used for open or close.
    */
   private boolean         bSetConnection       =   false;
   /**
    * The three statements below are prepared together in prepare and closed together in
    * closeStatements; closing one also closes the ResultSet it produced for the caller.
    */
   private PreparedStatement psPlan        		=   null;
   private PreparedStatement psNotPlan        		=   null;
   private PreparedStatement psEvents        	=   null;
   private Pool              refPool            =   null;
   /**
    * Either a connection borrowed from the pool under "dbcenope" or one set through setConnection.
    */
   private Connection        conndbcenope       =   null;


   public CENOPE_MET_SEHO_ENER_INDISP()
   {
        super();
        refPool     =   Pool.getInstance();
   }
  /************************************************************************************************************************
      (init) Funcion para inicializar atributos
  ************************************************************************************************************************/
   
   public void init(String strMethod,java.util.Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
   { 
        strMethodName   =   strMethod;
        // vArguments must hold three blocks, one per query in the order PLAN, NOT_PLAN, EVENTS,
        // each with two Strings: a numeric code and a date.
        vArguments      =   vArgumentValues;
   }
   /************************************************************************************************************************
      (setConnection) Funcion para fijar una conexión nueva a la base de datos.
   ************************************************************************************************************************/
   
   public void setConnection(Connection conn)
   {
       // A null connection is ignored.
       if (conn!=null)
       {
            // On the first call a pooled connection is still owned here and is returned before the
            // external one is stored; once bSetConnection is true this does nothing.
            closeConnections();
            conndbcenope    =   conn;
            bSetConnection  =   true;
       }
   }
  /************************************************************************************************************************
      (getMaxNumberOfRecords) Funcion para pedir el número máximo de filas para cada consulta.
   ************************************************************************************************************************/
   
   public Vector getMaxNumberOfRecords()
   {
        // Holds one zero per query, in the same order as the results; zero matches setMaxRows(0),
        // meaning no row limit.
        Vector vMaxNumberOfRecords = new Vector(3);
        vMaxNumberOfRecords.add(0,new Integer(0)); 
        vMaxNumberOfRecords.add(1,new Integer(0)); 
        vMaxNumberOfRecords.add(2,new Integer(0)); 
        return (vMaxNumberOfRecords);
   }
  /************************************************************************************************************************
      (getResultSet) Funcion para busca el resulset con el nombre pedido.
   ************************************************************************************************************************/
   public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
   {
        // Indexes follow the add order in executeQuerys: PLAN 0, NOT_PLAN 1, EVENTS 2. Valid only
        // after a successful execute; before that vResultSet is null. An unknown name gives
        // NameNotFoundException code 13.
        if (strQueryName.equals("CENOPE_QRY_SEHO_ENER_INDISP_PLAN"))
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
        else if (strQueryName.equals("CENOPE_QRY_SEHO_ENER_INDISP_NOT_PLAN"))
            return (ResultSet) ((Vector)vResultSet.get(1)).get(1);
        else if (strQueryName.equals("CENOPE_QRY_SEHO_ENER_INDISP_EVENTS"))
            return (ResultSet) ((Vector)vResultSet.get(2)).get(1);
        else            
            throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);               
   }
  /************************************************************************************************************************
      (execute) Funcion para ejecutar todas las queries del método.
   ************************************************************************************************************************/
   
    public boolean execute()throws isf.util.GcqsQuerySystemException
    {
                // Uses forward-only browsing by default; the int overload passes the caller's
                // ResultSet type to all three prepareStatement calls.
                return (execute(ResultSet.TYPE_FORWARD_ONLY));
    }
    public boolean execute(int nBrowseMode)throws isf.util.GcqsQuerySystemException
    {        
            try 
            {            
                // Closing first releases the three previous statements, their ResultSets and any
                // pooled connection; prepare then borrows again.
                closeStatements();
                prepare(nBrowseMode);
                return (executeQuerys());
            }
            catch (isf.util.GcqsQuerySystemException ex) {
                throw ex;
            }        
            catch (java.sql.SQLException ex)
            {
                // JDBC failures from closing or preparing come back as code -1 with the
                // SQLException text.
                throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
            }        
    }
    public boolean execute(String strMethod,java.util.Vector vArgumentsParam)throws isf.util.GcqsQuerySystemException
    {        
                return (execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY));
    }
    public boolean execute(String strMethod,java.util.Vector vArgumentsParam,int nBrowseMode)throws isf.util.GcqsQuerySystemException
    {
        try
        {
            // The old statements are closed before the new method name and arguments replace the
            // stored ones.
            closeStatements();
            strMethodName   =   strMethod;
            vArguments      =   vArgumentsParam;
            prepare(nBrowseMode);
            return (executeQuerys());
        }
        catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        }        
        catch (java.sql.SQLException ex)
        {
            throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
        }            
    }
    public Vector getResults()
    {
            return (vResultSet);
    }
    public void closeStatements() throws java.sql.SQLException
    {
            strError            =   new String();
            boolean bError      =   false;
            SQLException sqlex  =   null;
            try{
                    if (psPlan != null) 
                        psPlan.close();
            }
            catch (SQLException ex){
                    sqlex       =   ex;
                    strError    =   strError + "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
                    bError      =   true;
            }
            // Each close has its own try and each field is nulled even if its close threw, so one
            // failure does not stop the other statements from closing.
            psPlan     =   null;
            try{
                    if (psNotPlan != null) 
                        psNotPlan.close();
            }
            catch (SQLException ex){
                    sqlex       =   ex;
                    strError    =   strError + "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
                    bError      =   true;
            }
            psNotPlan     =   null;
            try{
                    if (psEvents != null) 
                        psEvents.close();
            }
            catch (SQLException ex){
                    sqlex       =   ex;
                    strError    =   strError + "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
                    bError      =   true;
            }
            psEvents     =   null;
            // The connection is released even when a statement failed to close; either failure ends
            // in one SQLException.
            String strStmtError = strError;
            // closeConnections clears strError, so the statement messages are saved first and put
            // in front of its message; if psPlan and psEvents both fail and the pool release
            // fails, the text has three lines in that order.
            boolean bConnOk = closeConnections();
            strError = strStmtError + strError;
            if (bError || !bConnOk)
                  throw new java.sql.SQLException(strError);
    }
   /************************************************************************************************************************
      (prepare) Preparación de la consulta
   *************************************************************************************************************************/
   
   private void prepare(int nBrowseMode) throws SQLException,isf.util.GcqsQuerySystemException
   {
      // There must be one argument block per query, so three; otherwise code 6.
      if (vArguments.size()!=3)
         throw new isf.util.GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
      // A pool failure comes back as false with its text in strError, rethrown as SQLException and
      // wrapped by execute as code -1.
      if (!openConnections())
          throw new SQLException(strError);
      // Oracle date subtraction gives days, so times 24 gives hours, and ENER is the truncated
      // ENE_INDISPONIBLE per hour of the tramo. For example, 120.456 over a 12-hour tramo gives
      // 120.45/12 = 10.0375. FLAG_RELATORIO is 1 when the outer join to CENOPE_INGE_REL_RELA finds
      // a linked ID_RELA_APUNTES, else 0. The parameters are the node code and then a date that
      // must fall inside the tramo.
      psPlan   =   conndbcenope.prepareStatement(  "SELECT DISTINCT CENOPE_INGE_TRAMOS.FEC_HOR_INI_TS AS FEC_INI , CENOPE_INGE_TRAMOS.FEC_HOR_FIN_TS AS FEC_FIN , "+
         									  		"  TRUNC ( CENOPE_INGE_TRAMOS.ENE_INDISPONIBLE , 2 ) / ( ( CENOPE_INGE_TRAMOS.FEC_HOR_FIN_TS - CENOPE_INGE_TRAMOS.FEC_HOR_INI_TS ) *24 ) AS ENER "+ 	  		                   
                                                    "   , DECODE ( CENOPE_INGE_REL_RELA.ID_RELA_APUNTES , NULL , 0 , 1 ) AS FLAG_RELATORIO "+
                                                    "  FROM CENOPE_INGE_TRAMOS , CENOPE_INGE_DETALLE , CENOPE_DEGE_DETALLE , CENOPE_INGE_REL_RELA , "+
                                                    "  CENOPE_INGE_FUNCION_GRUPO , CENBDT_V_OPE_TIPO_FUNCION , CENBDT_GLOBAL_CTE "+
                                                    "  WHERE CENOPE_INGE_DETALLE.ID_INGE_INCIDENCIA=CENOPE_INGE_TRAMOS.ID_INGE_INCIDENCIA "+
                                                    "  AND CENOPE_INGE_DETALLE.COD_INGE_DETALLE_USU= CENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU "+
                                                    "  AND CENOPE_INGE_DETALLE.COD_NODO_ASOCIADO = CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO "+
                                                    "  AND CENOPE_INGE_DETALLE.COD_NODO_ASOCIADO = ? "+
                                                    "  AND ? BETWEEN CENOPE_INGE_TRAMOS.FEC_HOR_INI_TS AND CENOPE_INGE_TRAMOS.FEC_HOR_FIN_TS "+
                                                    "  AND CENOPE_INGE_REL_RELA.ID_INGE_INCIDENCIA ( + ) = CENOPE_INGE_TRAMOS.ID_INGE_INCIDENCIA "+
                                                    "  AND CENOPE_INGE_FUNCION_GRUPO.ID_INGE_INCIDENCIA=CENOPE_INGE_DETALLE.ID_INGE_INCIDENCIA "+
                                                    "  AND cenope_inge_funcion_grupo.COD_MODO_FUNCIONAM =CENBDT_V_OPE_TIPO_FUNCION.CODIGO "+
                                                    "  AND CENBDT_V_OPE_TIPO_FUNCION.CODIGO=CENBDT_GLOBAL_CTE.VALOR "+
                                                    "  AND CENBDT_GLOBAL_CTE.GLOBAL_CTE = 'OPE_function_generation' "+
                                                    "  ORDER BY FEC_HOR_INI_TS ASC"	,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
       // Zero means no limit on the rows returned.
       psPlan.setMaxRows(0);
       // Has the same columns and parameter order as PLAN but no DISTINCT. It keeps tramos whose
       // COD_INGE_DETALLE_USU is absent from CENOPE_DEGE_DETALLE and compares the date with
       // TO_DATE of the tramo bounds.
       psNotPlan   =   conndbcenope.prepareStatement(  "SELECT CENOPE_INGE_TRAMOS.FEC_HOR_INI_TS AS FEC_INI , CENOPE_INGE_TRAMOS.FEC_HOR_FIN_TS AS FEC_FIN , "+
         									  		"  TRUNC ( CENOPE_INGE_TRAMOS.ENE_INDISPONIBLE , 2 ) / ( ( CENOPE_INGE_TRAMOS.FEC_HOR_FIN_TS - CENOPE_INGE_TRAMOS.FEC_HOR_INI_TS ) *24 ) AS ENER "+ 	  		                   
                                                    "   , DECODE ( CENOPE_INGE_REL_RELA.ID_RELA_APUNTES , NULL , 0 , 1 ) AS FLAG_RELATORIO "+
                                                    "  FROM CENOPE_INGE_TRAMOS , CENOPE_INGE_DETALLE , CENOPE_INGE_REL_RELA , "+
                                                    "  CENOPE_INGE_FUNCION_GRUPO , CENBDT_V_OPE_TIPO_FUNCION , CENBDT_GLOBAL_CTE "+
                                                    "  WHERE CENOPE_INGE_DETALLE.ID_INGE_INCIDENCIA=CENOPE_INGE_TRAMOS.ID_INGE_INCIDENCIA "+
                                                    "  AND CENOPE_INGE_DETALLE.COD_NODO_ASOCIADO =? "+
                                                    "  and CENOPE_INGE_DETALLE.COD_INGE_DETALLE_USU NOT IN  "+ 
													"  ( SELECT COD_DEGE_DESCARGOS_USU FROM CENOPE_DEGE_DETALLE ) "+  
                                                    "  AND ? BETWEEN TO_DATE(FEC_HOR_INI_TS) AND TO_DATE(FEC_HOR_FIN_TS) "+
                                                    "  AND CENOPE_INGE_REL_RELA.ID_INGE_INCIDENCIA ( + ) = CENOPE_INGE_TRAMOS.ID_INGE_INCIDENCIA "+
                                                    "  AND CENOPE_INGE_FUNCION_GRUPO.ID_INGE_INCIDENCIA=CENOPE_INGE_DETALLE.ID_INGE_INCIDENCIA "+
                                                    "  AND cenope_inge_funcion_grupo.COD_MODO_FUNCIONAM =CENBDT_V_OPE_TIPO_FUNCION.CODIGO "+
                                                    "  AND CENBDT_V_OPE_TIPO_FUNCION.CODIGO=CENBDT_GLOBAL_CTE.VALOR "+
                                                    "  AND CENBDT_GLOBAL_CTE.GLOBAL_CTE = 'OPE_function_generation' "+
                                                      "  ORDER BY FEC_HOR_INI_TS ASC"	,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    
		psNotPlan.setMaxRows(0);            
       // Covers apuntes for installation ? that are active at date ?, joined through
       // CENOPE_INGE_REL_RELA to incidences present in CENOPE_INGE_TRAMOS. FEC_FIN is the start
       // plus 1/1440 of a day, one minute; a 10:00 start gives 10:01. With no DISTINCT, an apunte
       // appears once per matching tramo row.
       psEvents   =   conndbcenope.prepareStatement(	"SELECT   CENOPE_RELA_APUNTES.FEC_HOR_INI AS FEC_INI , "+
												  		"  CENOPE_RELA_APUNTES.FEC_HOR_INI+ ( 1/1440 ) AS FEC_FIN , "+
												  		"  CENOPE_RELA_APUNTES.ID_RELA_APUNTES "+
												  		"  FROM   CENOPE_RELA_APUNTES , CENOPE_INGE_REL_RELA , CENOPE_INGE_TRAMOS "+
												  		"  WHERE   CENOPE_RELA_APUNTES.ID_RELA_APUNTES = CENOPE_INGE_REL_RELA.ID_RELA_APUNTES AND "+
												  		"  CENOPE_RELA_APUNTES.COD_INSTALACION =? AND   ? BETWEEN CENOPE_RELA_APUNTES.FEC_HOR_INI AND CENOPE_RELA_APUNTES.FEC_HOR_FIN AND "+
												  		"  CENOPE_INGE_REL_RELA.ID_INGE_INCIDENCIA = CENOPE_INGE_TRAMOS.ID_INGE_INCIDENCIA"									  		                                      
, nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psEvents.setMaxRows(0);       

   }
   /************************************************************************************************************************
      (openConnections) Obtiene una conexión del pool si no se ha fijado una externamente.
   *************************************************************************************************************************/
   
   private boolean openConnections()
   {
            boolean bOk =   true;
            strError    =   new String();
            if (!bSetConnection)
            {
                try 
                {
                    // Reuses a connection still held; closeStatements normally clears it, so each
                    // execute borrows afresh.
                    if (conndbcenope == null)
                        conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_SEHO_ENER_INDISP");                    
                }
                catch (Exception excp) 
                {
                    strError    =   strError + "Msg="+excp.getMessage()+"\r\n";
                    bOk         =   false;            
                }
            }
            return bOk;
   }
   /************************************************************************************************************************
      (closeConnections) Devuelve la conexión al pool si no se ha fijado una externamente.
   *************************************************************************************************************************/
   
   private boolean closeConnections()
   {
            boolean bOk =   true;
            strError    =   new String();
            if (!bSetConnection)
            {
                try 
                {
                    // Only a pooled connection is returned; an external one is left to whoever set
                    // it.
                    if (conndbcenope != null) 
                        refPool.freeConnection("dbcenope","CENOPE_MET_SEHO_ENER_INDISP",conndbcenope);
                }
                catch (Exception excp) 
                {
                    strError    =   strError + "Msg="+excp.getMessage()+"\r\n";
                    bOk         =   false;            
                }
                // Cleared even when freeConnection threw, so the next open borrows a new
                // connection.
                conndbcenope    =   null;
            }
            return bOk;
   }
   /************************************************************************************************************************
      (executeQuerys) Ejecución de la consulta
   *************************************************************************************************************************/
    
   private boolean executeQuerys()throws isf.util.GcqsQuerySystemException
   {
        try {
            java.util.Vector vResultSetAux      =   new Vector(3);
            Vector vQueryArgument               =   null;          
            Vector vResultSetQuery              =   null;
           
            vQueryArgument  =   (Vector) vArguments.get(0);
            // Each block must hold exactly two values; otherwise code 1.
            if (vQueryArgument.size() !=2)
                throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");          
            // The code is parsed as a Double and truncated to long, so "12", "12.0" and "12.9" all
            // bind 12. A non-numeric string throws NumberFormatException, which is reported as
            // code -2.
            psPlan.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
            // The date string goes through DateConverse.stringToDate and is bound as a
            // java.sql.Date built from its millisecond value.
            psPlan.setDate(2,new java.sql.Date((isf.util.DateConverse.stringToDate((String)vQueryArgument.get(1))).getTime()));
            vResultSetQuery   =   new Vector(2);
            // Each result entry is a two-element Vector, [query name, ResultSet]; getResultSet
            // reads element 1.
            vResultSetQuery.add(0,"CENOPE_QRY_SEHO_ENER_INDISP_PLAN");
            // Each query runs before the next block is checked. If a later block fails, earlier
            // ResultSets stay open on their statements until the next closeStatements, and
            // vResultSet is not replaced.
            vResultSetQuery.add(1,psPlan.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);          

            vQueryArgument  =   (Vector) vArguments.get(1);
            if (vQueryArgument.size() !=2)
                throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");          
            // Block 1 has the same layout as block 0, bound to NOT_PLAN's node code and date.
            psNotPlan.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
            psNotPlan.setDate(2,new java.sql.Date((isf.util.DateConverse.stringToDate((String)vQueryArgument.get(1))).getTime()));
            vResultSetQuery   =   new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_SEHO_ENER_INDISP_NOT_PLAN");
            vResultSetQuery.add(1,psNotPlan.executeQuery());
            vResultSetAux.add(1,vResultSetQuery);          

            vQueryArgument  =   (Vector) vArguments.get(2);
            if (vQueryArgument.size() !=2)
                throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");          
            // For EVENTS the first value binds COD_INSTALACION rather than a node code; it is
            // still converted through Double to long.
            psEvents.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
            psEvents.setDate(2,new java.sql.Date((isf.util.DateConverse.stringToDate((String)vQueryArgument.get(1))).getTime()));
            vResultSetQuery   =   new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_SEHO_ENER_INDISP_EVENTS");
            vResultSetQuery.add(1,psEvents.executeQuery());
            vResultSetAux.add(2,vResultSetQuery);          
            // Set only after all three queries have run, so readers never see a partial set.
            vResultSet    =   vResultSetAux;
            return (true);
          }
          catch (java.sql.SQLException sqlex)
          {
                // SQL errors from binding or running any query become code -1.
                throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString());
          }
          catch (isf.util.GcqsQuerySystemException ex) 
          {
                throw ex;
          }
          catch (Exception ex)
          {
                 // Other failures, such as ClassCastException for a block that is not a Vector of
                 // Strings or a bad number, become code -2.
                 throw new isf.util.GcqsQuerySystemException(-2,ex.toString());
          }
        }
}
