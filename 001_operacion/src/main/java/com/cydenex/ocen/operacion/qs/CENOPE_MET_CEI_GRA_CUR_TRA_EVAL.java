package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * This runs the single query CENOPE_QRY_CEI_GRA_CUR_TRA_EVAL, returning one [name, ResultSet] pair
 * that stays open until closeStatements.
 */
public class CENOPE_MET_CEI_GRA_CUR_TRA_EVAL implements IExecutorMethod{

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
         * User, profile and locale are ignored; only the method name and argument blocks are kept.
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
                // A null connection leaves the current connection and mode unchanged.
                if(conn == null) return;

                // Any pooled connection is freed while the flag is still false, before it is
                // replaced.
                this.closeConnections();

                this.connDbCENOPE = conn;
                // No code clears this flag, so the injected connection is never opened or freed by
                // this class from here on.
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
                // The single entry lines up with the single query in getResults; 0 means
                // unlimited.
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
                // Valid only after a successful execute has set vResultSet. Any name other than
                // the stored one gives error 13.
                if(strQueryName.equals("CENOPE_QRY_CEI_GRA_CUR_TRA_EVAL")){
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
                        // The exception is rethrown unchanged so its own code survives.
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
                        // This releases the previous statement and any pooled connection before
                        // the statement is prepared again.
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
                // ps is nulled even when close failed, so a later call will not retry closing it.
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
                // One argument block is required, matching the one prepared query.
                if(this.vArguments.size()!=1)
                        throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

                //Abrimos las conexiones cuando no se han instalado desde el exterior
                if(this.openConnections()==false) throw new SQLException(this.strError);

                //Query 0
                this.ps = this.connDbCENOPE.prepareStatement(
                                               "SELECT " +
                                                  "CCGCT.ID_GRA_CUR, " +
                                                  "CCGC.FLG_GRA_CUR_ON, " +
                                                  "CCGC.VAL_PAR_GRA_CUR, " +
                                                  "CCGC.FEC_INI_VAL_TS, " +
                                                  "CCGCT.LIM_INF_PAR_X, " +
                                                  "CCGCT.LIM_SUP_PAR_X, " +
                                                  "CCGCT.ORD_CUR_TRA, " +
                                                  "CCGCT.COE_GRA_CUR_TRA_A, " +
                                                  "CCGCT.COE_GRA_CUR_TRA_B, " +
                                                  "CCGCT.COE_GRA_CUR_TRA_C, " +
                                                  "(SELECT ID_GRA FROM CENOPE_CEI_GRA_FAM_CON WHERE ID_GRA_FAM_CON = CCGC.ID_GRA_FAM_CON) AS ID_GRA " +
                                              "FROM " +
                                                  "CENOPE_CEI_GRA_CUR CCGC, " +
                                                  "CENOPE_CEI_GRA_CUR_TRA CCGCT " +
                                              "WHERE " +
                                              		"CCGCT.ID_GRA_CUR = CCGC.ID_GRA_CUR AND " + 
                                              		" CCGC.ID_GRA_FAM_CON = ? " +
                                                  "AND CCGC.FEC_INI_VAL_TS = " +
                                                        "(SELECT MAX(GC.FEC_INI_VAL_TS) " +
                                                         "FROM CENOPE_CEI_GRA_CUR GC " +
                                                         "WHERE GC.ID_GRA_FAM_CON=?" +
                                                         " AND (GC.VAL_PAR_GRA_CUR = CCGC.VAL_PAR_GRA_CUR OR (GC.VAL_PAR_GRA_CUR IS NULL AND CCGC.VAL_PAR_GRA_CUR IS NULL)) AND GC.FEC_INI_VAL_TS <= ? ) " +
                                                  "AND (SELECT COUNT (GCT.ID_GRA_CUR_TRA) FROM CENOPE_CEI_GRA_CUR_TRA GCT WHERE GCT.ID_GRA_CUR = CCGCT.ID_GRA_CUR AND (GCT.COE_GRA_CUR_TRA_A IS NULL OR GCT.COE_GRA_CUR_TRA_B IS NULL OR GCT.COE_GRA_CUR_TRA_C IS NULL))=0 " +
                                              "ORDER BY " +
                                              	"CCGCT.ID_GRA_CUR, CCGCT.ORD_CUR_TRA",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
                // A curve is dropped entirely if any of its segments lacks a coefficient, because
                // of the COUNT = 0 check. Null VAL_PAR_GRA_CUR values match each other when the
                // latest version is picked. There is no active-flag filter; FLG_GRA_CUR_ON is
                // returned instead. Segments come in ORD_CUR_TRA order within each curve.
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
                                // A pooled connection still held from a previous run is reused.
                                if(this.connDbCENOPE==null) this.connDbCENOPE = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_GRA_CUR_TRA_EVAL");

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
                                if(this.connDbCENOPE!=null) this.refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_GRA_CUR_TRA_EVAL",this.connDbCENOPE);

                        }catch(Exception excp){
                                strError += "Msg=" + excp.getMessage() + "\r\n";
                                bOk = false;
                        }
                        // The field is cleared even if freeing failed, so the next open asks the
                        // pool again.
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

                        //Query 0: CENOPE_QRY_CEI_GRA_CUR_TRA_EVAL
                        vQueryArgument = (Vector)this.vArguments.get(0);
                        // The block must hold exactly two strings: the ID_GRA_FAM_CON and a date
                        // string for the validity cutoff.
                        if(vQueryArgument.size()!=2) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

                        //Coge los parametros
                        this.ps.setLong  (1,new Double((String)vQueryArgument.get(0)).longValue() );
                        // Argument 0 is bound twice because ID_GRA_FAM_CON appears both in the
                        // outer filter and in the latest-version subquery. Both must carry the
                        // same value.
                        this.ps.setLong  (2,new Double((String)vQueryArgument.get(0)).longValue() );
                        // The date string goes through DateConverse.stringToDate and is bound as a
                        // java.sql.Date. Any exception from the conversion surfaces as code -2.
                        this.ps.setDate  (3, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));

                        //Ejecuta la consulta
                        vResultSetQuery  = new Vector(2);
                        vResultSetQuery.add(0,"CENOPE_QRY_CEI_GRA_CUR_TRA_EVAL");
                        vResultSetQuery.add(1,this.ps.executeQuery());

                        //Registramos los resultados
                        vResultSetAux.add(0,vResultSetQuery);
                        // The results are swapped in only after executeQuery returns, so a failed
                        // run keeps the previous results.
                        this.vResultSet = vResultSetAux;

                }catch(SQLException sqlex){
                        throw new GcqsQuerySystemException(-1L,sqlex.toString());
                }catch(GcqsQuerySystemException ex){
                        throw ex;
                }catch(Exception ex){
                        throw new GcqsQuerySystemException(-2L,ex.toString());
                }

                // bOk stays true, so the method returns true or throws.
                return(bOk);
        }
}
