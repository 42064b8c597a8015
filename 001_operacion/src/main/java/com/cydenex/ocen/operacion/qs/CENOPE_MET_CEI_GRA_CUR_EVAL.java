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
 * This runs the single query CENOPE_QRY_CEI_GRA_CUR_EVAL. Results are a Vector of [name,
 * ResultSet] pairs, and the ResultSet stays open until closeStatements.
 */
public class CENOPE_MET_CEI_GRA_CUR_EVAL implements IExecutorMethod{

        //Variables de uso general
        private String             strError        = null;  //Acumula los errores
        private String             strMethodName   = null;  //Alojan el nombre y los parametros de la ejecucion
        private Vector             vArguments      = null;
        private Vector             vResultSet      = null;  //Contiene el vector con los resultados
        private boolean            bSetConnection  = false; //Para saber si se le ha instalado una conexion
        private PreparedStatement  ps              = null;
        private Pool               refPool         = Pool.getInstance();

        //Variables de las bases de datos
        private Connection connDbCENOPE = null;

        /**
         * Only the method name and argument blocks are kept. User, profile and locale are not used
         * here.
         */
        public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
        {
                this.strMethodName = strMethod;
                this.vArguments    = vArgumentValues;
        }
        
        
        /**
         * Metodo para inyectar la conexion desde el exterior
         */
        public void setConnection(Connection conn)
        {
                // A null connection is ignored, and the current connection and mode stay.
                if(conn == null) return;

                // The flag is still false at this point, so any connection taken from the pool is
                // freed before the injected one replaces it.
                this.closeConnections();

                this.connDbCENOPE = conn;
                // Nothing here resets this flag. From now on this class never opens or frees the
                // connection, and the caller owns it.
                this.bSetConnection = true;    
        }
        
        /**
         * Todos los QS deben tener informacin sobre el numero maximo de registros que pueden devolver. Para los que no tiene limites
         * se utiliza un valor de 0 indicando que den todos los registros.
         * Este vector debe coincidir en orden con el vector de getResults
         */
        public Vector getMaxNumberOfRecords()
        {
                Vector vMaxNumberOfRecords = new Vector(1);
                // There is one entry, in the same order as the single query in getResults; 0 means
                // no limit.
                vMaxNumberOfRecords.add(0,new Integer(0));        
                
                return vMaxNumberOfRecords;
        }

        /**
         * Este metodo permite obtener el resultset devuelto por una query para
         * propositos no genericos
         * @param strQueryName nombre de la query, el mismo que se registro en el vector de resultsets
         */
        public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
        {
                // vResultSet is filled only by a successful execute. The name must match the one
                // stored at index 0 in executeQuerys; any other name gives error 13.
                if(strQueryName.equals("CENOPE_QRY_CEI_GRA_CUR_EVAL")){
            		return (java.sql.ResultSet)((Vector)this.vResultSet.get(0)).get(1);
        		}
        		else{
            		throw new NameNotFoundException(13L,strQueryName);
        	    }    
        }

        /**
         * Metodo para ejecutar el QS con los parametros actuales
         */
        public boolean execute() throws GcqsQuerySystemException
        {
                // Forward-only is the default; use execute(int) when the result set must be
                // scrollable.
                return(this.execute(ResultSet.TYPE_FORWARD_ONLY));
        }

        /**
         * Permite al usuario indicar el modo de apertura que se quiere utilizar
         */
        public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
        {
                boolean bResult = false;

                try{
                        this.closeStatements();
                        this.prepare(nBrowseMode);
                        bResult = this.executeQuerys();
                }catch(GcqsQuerySystemException ex){
                        // The exception is rethrown as-is so its code is not replaced by -1.
                        throw ex;
                }catch(SQLException ex){
                        throw new GcqsQuerySystemException(-1L,ex.toString());
                } 

                return(bResult);
        }

        /**
         * Metodo para ejecutar el QS con parametros
         */
        public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
        {
                return(this.execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY));
        }

        /**
         * Ejecuta el QS para un modo de apertura
         */
        public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
        {
                boolean bResult = false;

                try{
                        // This releases the previous statement and any pooled connection before a
                        // new statement is prepared.
                        this.closeStatements();
                        this.strMethodName = strMethod;
                        this.vArguments    = vArgumentsParam;
                        this.prepare(nBrowseMode);

                        bResult = this.executeQuerys();
                }catch(GcqsQuerySystemException ex){
                        throw ex;
                }catch(SQLException ex){
                        throw new GcqsQuerySystemException(-1L,ex.toString());
                }

                return(bResult);
        }

        /**
         * @returns Vector
         * Devuelve el una coleccion de lo vectores de resultados para que cada QS los trate
         */
        public Vector getResults()
        {
                return(this.vResultSet);
        }

        /**
         * Libera todos los recursos una vez finalizada la ejecucion.
         */
        public void closeStatements() throws SQLException
        {
                boolean bError = false;
                this.strError  = new String();

                //Liberamos los statements
                try{ if(this.ps!=null) this.ps.close();}catch(SQLException sqlex){strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
                // ps is dropped even if close failed, so a later call will not retry closing it.
                this.ps=null;

                //Cerramos las conexiones cuando no se han instalado desde el exterior
                String strStmtError = strError;
                boolean bConnOk = this.closeConnections();
                strError = strStmtError + strError;
                if(bError==false && bConnOk) return;

                // Reached when closing the statement or releasing the connection failed.
                throw new SQLException(strError);
        }

        /**
         * Prepara la query con el modo de apertura indicado y en modo de solo lectura
         */
        private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
        {
                // Exactly one argument block is accepted, because only one query is prepared.
                if(this.vArguments.size()!=1)
                        throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

                //Abrimos las conexiones cuando no se han instalado desde el exterior
                if(this.openConnections()==false) throw new SQLException(this.strError);

                //Query 0
                this.ps = this.connDbCENOPE.prepareStatement(
                                                "SELECT " +
                                                   "CCG.ID_GRA, " +
                                                   "CCGC.ID_GRA_CUR, " +
                                                   "CCGC.VAL_PAR_GRA_CUR, " +
                                                   "CCGCT.ID_GRA_CUR_TRA, " +
                                                   "CCGCT.LIM_INF_PAR_X, " +
                                                   "CCGCT.LIM_SUP_PAR_X, " +
                                                   "CCGCT.COE_GRA_CUR_TRA_A, " +
                                                   "CCGCT.COE_GRA_CUR_TRA_B, " +
                                                   "CCGCT.COE_GRA_CUR_TRA_C " +
                                              "FROM " +
                                                   "CENOPE_CEI_GRA CCG, " +
                                                   "CENOPE_CEI_GRA_FAM_CON CCGFC, " +
                                                   "CENOPE_CEI_GRA_CUR CCGC, " +
                                                   "CENOPE_CEI_GRA_CUR_TRA CCGCT, " +
                                                   "CENOPE_CEI_GRU_EVE CCGE, " +
                                                   "CENOPE_CEI_CON CCC " +
                                              "WHERE " +
                                                   "CCG.ID_SER = ? " +
                                                   "AND CCG.ID_GRA = CCGFC.ID_GRA " +
                                                   "AND CCGFC.ID_GRA_FAM_CON = CCGC.ID_GRA_FAM_CON " +
                                                   "AND CCGC.ID_GRA_CUR = CCGCT.ID_GRA_CUR " +
                                                   "AND CCGC.FLG_GRA_CUR_ON = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO') " +
                                                   "AND CCGCT.LIM_INF_PAR_X IS NOT NULL " +
                                                   "AND CCGCT.LIM_SUP_PAR_X IS NOT NULL " +
                                                   "AND CCGCT.COE_GRA_CUR_TRA_A IS NOT NULL " +
                                                   "AND CCGCT.COE_GRA_CUR_TRA_B IS NOT NULL " +
                                                   "AND CCGCT.COE_GRA_CUR_TRA_C IS NOT NULL " +
                                                   "AND CCGE.ID_GRU_EVE = ? " +
                                                   "AND CCGC.FEC_INI_VAL_TS = (SELECT MAX(FEC_INI_VAL_TS) FROM CENOPE_CEI_GRA_CUR WHERE ID_GRA_FAM_CON = CCGC.ID_GRA_FAM_CON AND VAL_PAR_GRA_CUR = CCGC.VAL_PAR_GRA_CUR AND FEC_INI_VAL_TS <= CCGE.FEC_INI_PER_TS) " +
                                                   "AND CCGFC.ID_GRA_FAM = ? " +
                                                   "AND CCGFC.ID_CON = CCC.ID_CON " +
                                                   "AND CCC.FEC_INI_VAL_CON_TS = (SELECT MAX(FEC_INI_VAL_CON_TS) FROM CENOPE_CEI_CON WHERE FEC_INI_VAL_CON_TS <= CCGE.FEC_INI_PER_TS AND ID_CON IN (SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE ID_SECUENCIAL_ELEMENTOS = CCGE.ID_SECUENCIAL_ELEMENTOS)) " +
                                              "ORDER BY " +
                                              	"CCG.ID_GRA, CCGC.ID_GRA_CUR, CCGC.VAL_PAR_GRA_CUR, LIM_INF_PAR_X, LIM_SUP_PAR_X",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
                // The query keeps only the latest curve version whose FEC_INI_VAL_TS is not after
                // the event group's FEC_INI_PER_TS, per family-condition and parameter value. It
                // keeps only curves whose flag equals the global constant, and only segments with
                // both limits and all three coefficients set. Rows come ordered by graph, curve,
                // parameter value and limits. A limit of 0 leaves the row count unbounded,
                // matching getMaxNumberOfRecords.
                this.ps.setMaxRows(0);
        }

        /***************************/
        /* Metodos de ENTRADA/SALIDA de datos */
        /***************************/
        private boolean openConnections()
        {
                boolean bOk = true;

                //Inicializamos el buffer de errores
                this.strError = new String();

                //Abrimos las conexiones cuando no se han instalado desde el exterior
                if(this.bSetConnection==false){
                        try{
                                // A pooled connection still held from an earlier run is reused
                                // rather than taking another.
                                if(this.connDbCENOPE==null) this.connDbCENOPE = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_GRA_CUR_EVAL");

                        }catch(Exception excp){
                                strError += "Msg=" + excp.getMessage() + "\r\n";
                                bOk = false;
                        }
                }

                return(bOk);
        }

        private boolean closeConnections()
        {
                boolean bOk = true;

                //Inicializamos el buffer de errores
                this.strError = new String();
                if(this.bSetConnection==false){
                        try{
                                //Liberamos las conexiones a las BBDD
                                if(this.connDbCENOPE!=null) this.refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_GRA_CUR_EVAL",this.connDbCENOPE);

                        }catch(Exception excp){
                                strError += "Msg=" + excp.getMessage() + "\r\n";
                                bOk = false;
                        }
                        // The field is cleared even when the release failed, so the next open
                        // takes a fresh connection.
                        this.connDbCENOPE = null;
                }

                return(bOk);
        }

        /***************************/
        /* Metodos de PROCESO DE DATOS */
        /***************************/
        private boolean executeQuerys() throws GcqsQuerySystemException
        {
                boolean bOk = true;

                try{                        
                        Vector vResultSetAux   = new Vector(1);
                        Vector vResultSetQuery = null;
                        Vector vQueryArgument  = null;

                        //Query 0: CENOPE_QRY_CEI_GRA_CUR_EVAL
                        vQueryArgument = (Vector)this.vArguments.get(0);
                        // The block must hold exactly three strings, bound in placeholder order:
                        // ID_SER, ID_GRU_EVE, ID_GRA_FAM. Swapping them changes the result without
                        // any error.
                        if(vQueryArgument.size()!=3) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

                        //Coge los parametros
                        this.ps.setLong  ( 1,new Double((String)vQueryArgument.get(0)).longValue() );
                        // Each value is parsed as a double and then truncated, so "12.9" binds 12
                        // and "1e2" binds 100. A non-numeric string or a non-String element
                        // surfaces as error code -2.
                        this.ps.setLong  ( 2,new Double((String)vQueryArgument.get(1)).longValue() );
                        this.ps.setLong  ( 3,new Double((String)vQueryArgument.get(2)).longValue() );

                        //Ejecuta la consulta
                        vResultSetQuery  = new Vector(2);
                        vResultSetQuery.add(0,"CENOPE_QRY_CEI_GRA_CUR_EVAL");
                        vResultSetQuery.add(1,this.ps.executeQuery());

                        //Registramos los resultados
                        vResultSetAux.add(0,vResultSetQuery);
                        // The results are replaced only after executeQuery returns, so a failed
                        // run leaves the previous results in place.
                        this.vResultSet = vResultSetAux;

                }catch(SQLException sqlex){
                        throw new GcqsQuerySystemException(-1L,sqlex.toString());
                }catch(GcqsQuerySystemException ex){
                        throw ex;
                }catch(Exception ex){
                        throw new GcqsQuerySystemException(-2L,ex.toString());
                }

                // bOk is never cleared, so the method either returns true or throws.
                return(bOk);
        }
}
